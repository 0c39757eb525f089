package at.gv.justiz.erv.fb.dataobjects;

import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * A part as it comes in with a submission. Besides the content it may carry the content type and
 * id of the document in the justice archive, and the ESEF metadata (AnhangMetadatenERVBoxTransfer
 * XML) that came with it.
 */
public class EingangPart implements Part {

    private final PartArt art;

    private final String anhangId;

    private final String referenzId;

    private final String contentType;

    private final byte[] content;

    /**
     * Set after construction, not through the constructor; stays null on a part that carried none.
     */
    private String contentTypeJustizArchiv;

    private String esefAnhangMetadaten;

    private String extArchivId;

    public EingangPart(PartArt art, String anhangId, String referenzId, String contentType, byte[] content) {
        this.art = art;
        this.anhangId = anhangId;
        this.referenzId = referenzId;
        this.contentType = contentType;
        this.content = content;
    }

    public PartArt getArt() {
        return art;
    }

    public String getAnhangId() {
        return anhangId;
    }

    public String getReferenzId() {
        return referenzId;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * Every call wraps the same array in a new stream at position 0, so one reader consuming its
     * stream leaves later readers unaffected. The array is kept as passed in, not copied.
     */
    public InputStream getContent() {
        return new ByteArrayInputStream(content);
    }

    public String getContentTypeJustizArchiv() {
        return contentTypeJustizArchiv;
    }

    public void setContentTypeJustizArchiv(String contentTypeJustizArchiv) {
        this.contentTypeJustizArchiv = contentTypeJustizArchiv;
    }

    public String getEsefAnhangMetadaten() {
        return esefAnhangMetadaten;
    }

    public void setEsefAnhangMetadaten(String esefAnhangMetadaten) {
        this.esefAnhangMetadaten = esefAnhangMetadaten;
    }

    public String getExtArchivId() {
        return extArchivId;
    }
}
