// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

import java.io.IOException;
import java.io.InputStream;

public interface Part {

    PartArt getArt();

    String getAnhangId();

    String getReferenzId();

    String getContentType();

    /**
     * @return a fresh stream over the whole content on every call
     */
    InputStream getContent() throws IOException;
}
