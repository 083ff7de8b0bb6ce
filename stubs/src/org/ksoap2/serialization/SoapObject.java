// Stand-in for ksoap2: small working replacement; builds a real SOAP envelope, posts it over HTTP and parses the reply body.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/** A named element with ordered properties; a value is a String, a nested SoapObject, or null. */
public class SoapObject {
    final String namespace;
    final String name;
    /**
     * Properties are readable only inside this package; ksoap2 offers getProperty and
     * getPropertyCount.
     */
    final List<String> keys = new ArrayList<String>();
    final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String key, Object value) {
        keys.add(key);
        values.add(value);
        return this;
    }

    /** Text form: name{key=value; key2=value2; }. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < keys.size(); i++) {
            sb.append(keys.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
