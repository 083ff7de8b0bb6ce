// Stand-in for ksoap2: small working replacement; builds a real SOAP envelope, posts it over HTTP and parses the reply body.
package org.ksoap2;

import java.io.IOException;

public class SoapFault extends IOException {
    public final String faultcode;
    public final String faultstring;

    public SoapFault(String faultcode, String faultstring) {
        // The message is code plus string; ksoap2's getMessage gives faultstring alone.
        super(faultcode + ": " + faultstring);
        this.faultcode = faultcode;
        this.faultstring = faultstring;
    }
}
