// Stand-in for ksoap2: small working replacement; builds a real SOAP envelope, posts it over HTTP and parses the reply body.
package org.ksoap2;

import java.io.IOException;
import java.io.InputStream;

/**
 * Writes the request as a String and parses an InputStream, where ksoap2 uses XmlSerializer and
 * XmlPullParser.
 */
public abstract class SoapEnvelope {
    public static final int VER10 = 100;
    public static final int VER11 = 110;
    public static final int VER12 = 120;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENV2003 = "http://www.w3.org/2003/05/soap-envelope";

    public final int version;
    public final String env;
    public Object bodyOut;
    /** The parsed reply body: a SoapObject, or a SoapFault. */
    public Object bodyIn;

    public SoapEnvelope(int version) {
        this.version = version;
        this.env = version == VER12 ? ENV2003 : ENV;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** The request document for bodyOut. */
    public abstract String write();

    /** Reads a reply document into bodyIn. */
    public abstract void parse(InputStream in) throws IOException;
}
