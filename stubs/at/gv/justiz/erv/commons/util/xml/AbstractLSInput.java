// stubs/: replacement for the outside utility library (at.gv.justiz.erv.commons.util.xml).
package at.gv.justiz.erv.commons.util.xml;

import java.io.InputStream;
import java.io.Reader;

import org.w3c.dom.ls.LSInput;

/**
 * An empty {@link LSInput}: subclasses override the getter that carries their input.
 */
public abstract class AbstractLSInput implements LSInput {

    public Reader getCharacterStream() {
        return null;
    }

    public void setCharacterStream(Reader characterStream) {
    }

    public InputStream getByteStream() {
        return null;
    }

    public void setByteStream(InputStream byteStream) {
    }

    public String getStringData() {
        return null;
    }

    public void setStringData(String stringData) {
    }

    public String getSystemId() {
        return null;
    }

    public void setSystemId(String systemId) {
    }

    public String getPublicId() {
        return null;
    }

    public void setPublicId(String publicId) {
    }

    public String getBaseURI() {
        return null;
    }

    public void setBaseURI(String baseURI) {
    }

    public String getEncoding() {
        return null;
    }

    public void setEncoding(String encoding) {
    }

    public boolean getCertifiedText() {
        return false;
    }

    public void setCertifiedText(boolean certifiedText) {
    }
}
