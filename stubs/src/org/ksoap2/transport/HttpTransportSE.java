// Stand-in for ksoap2: small working replacement; builds a real SOAP envelope, posts it over HTTP and parses the reply body.
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTransportSE {
    private static final int TIMEOUT_MS = 20000;

    private final String url;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    /** Posts the envelope and fills envelope.bodyIn from the reply (a SOAP fault may come with HTTP 500). */
    public void call(String soapAction, SoapEnvelope envelope) throws IOException {
        byte[] request = envelope.write().getBytes("UTF-8");
        String action = soapAction == null ? "" : soapAction;
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            if (envelope.version == SoapEnvelope.VER12) {
                conn.setRequestProperty("Content-Type",
                        "application/soap+xml;charset=utf-8;action=\"" + action + "\"");
            } else {
                conn.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
                conn.setRequestProperty("SOAPAction", "\"" + action + "\"");
            }
            conn.setFixedLengthStreamingMode(request.length);
            OutputStream out = conn.getOutputStream();
            try {
                out.write(request);
            } finally {
                out.close();
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in == null) {
                // This is a plain IOException, where ksoap2 throws HttpResponseException carrying
                // the status code.
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            try {
                envelope.parse(in);
            } catch (IOException e) {
                if (status >= 400) {
                    throw new IOException("HTTP request failed, HTTP status: " + status, e);
                }
                throw e;
            } finally {
                in.close();
            }
            if (status >= 400 && !(envelope.bodyIn instanceof SoapFault)) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
        } finally {
            conn.disconnect();
        }
    }
}
