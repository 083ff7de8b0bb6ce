// Stand-in for ksoap2: small working replacement; builds a real SOAP envelope, posts it over HTTP and parses the reply body.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    /** True: the method element declares its namespace as default, so parameters are qualified too. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /** The first property of the reply, or null; throws the fault if the reply was one. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        // Only the first property is returned, even when the reply has several; ksoap2 returns a
        // Vector of all of them in that case.
        if (bodyIn instanceof SoapObject && !((SoapObject) bodyIn).values.isEmpty()) {
            return ((SoapObject) bodyIn).values.get(0);
        }
        return null;
    }

    @Override
    public String write() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        // The 2001 XSI namespace is used for every version; ksoap2 switches to the 1999 one for
        // VER10.
        sb.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:v=\"").append(env).append("\">");
        sb.append("<v:Header /><v:Body>");
        if (bodyOut instanceof SoapObject) {
            SoapObject so = (SoapObject) bodyOut;
            if (dotNet) {
                sb.append('<').append(so.name).append(" xmlns=\"").append(escape(so.namespace)).append("\">");
                writeProperties(sb, so);
                sb.append("</").append(so.name).append('>');
            } else {
                sb.append("<n0:").append(so.name).append(" xmlns:n0=\"").append(escape(so.namespace)).append("\">");
                writeProperties(sb, so);
                sb.append("</n0:").append(so.name).append('>');
            }
        }
        return sb.append("</v:Body></v:Envelope>").toString();
    }

    private static void writeProperties(StringBuilder sb, SoapObject so) {
        for (int i = 0; i < so.keys.size(); i++) {
            String key = so.keys.get(i);
            Object value = so.values.get(i);
            if (value == null) {
                sb.append('<').append(key).append(" i:nil=\"true\" />");
                continue;
            }
            // No i:type attribute is written, where ksoap2 by default types each value unless
            // implicitTypes is set.
            sb.append('<').append(key).append('>');
            if (value instanceof SoapObject) {
                writeProperties(sb, (SoapObject) value);
            } else {
                sb.append(escape(value.toString()));
            }
            sb.append("</").append(key).append('>');
        }
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @Override
    public void parse(InputStream in) throws IOException {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("bad SOAP reply: " + e.getMessage(), e);
        }
        Element body = child(root, "Body");
        Element content = body == null ? null : firstElement(body);
        if (content == null) {
            throw new IOException("SOAP reply has no body content");
        }
        if ("Fault".equals(content.getLocalName())) {
            // SOAP 1.2 Value and Text are folded into faultcode and faultstring; ksoap2 builds a
            // SoapFault12 for such replies.
            Element code = find(content, "faultcode", "Value");
            Element text = find(content, "faultstring", "Text");
            bodyIn = new SoapFault(code == null ? null : code.getTextContent().trim(),
                    text == null ? null : text.getTextContent().trim());
        } else {
            bodyIn = toSoapObject(content);
        }
    }

    private static SoapObject toSoapObject(Element e) {
        SoapObject so = new SoapObject(e.getNamespaceURI(), e.getLocalName());
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element)) {
                continue;
            }
            Element c = (Element) n;
            Object value;
            if (firstElement(c) != null) {
                value = toSoapObject(c);
            } else if ("true".equals(c.getAttributeNS(XSI, "nil"))) {
                value = null;
            } else {
                // Leaf values come back as plain Strings; ksoap2 gives SoapPrimitive here, so code
                // that casts to SoapPrimitive would fail.
                value = c.getTextContent();
            }
            so.addProperty(c.getLocalName(), value);
        }
        return so;
    }

    private static Element firstElement(Element e) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static Element child(Element e, String localName) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && localName.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    /** First descendant whose local name is one of the two given. */
    private static Element find(Element e, String name1, String name2) {
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                if (name1.equals(n.getLocalName()) || name2.equals(n.getLocalName())) {
                    return (Element) n;
                }
                Element inner = find((Element) n, name1, name2);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }
}
