// stubs/: replacement for the outside value-range library (at.gv.justiz.erv.ervwertebereich).
package at.gv.justiz.erv.ervwertebereich.v3_0;

/**
 * The content types of submitted parts.
 */
public enum ContentType {
    APPLICATION_XML("application/xml"),
    APPLICATION_PDF("application/pdf"),
    APPLICATION_ZIP("application/zip"),
    APPLICATION_XHTML_XML("application/xhtml+xml");

    private final String value;

    ContentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * @throws IllegalArgumentException for a value that is not listed
     */
    public static ContentType fromValue(String value) {
        for (ContentType contentType : values()) {
            if (contentType.value.equals(value)) {
                return contentType;
            }
        }
        throw new IllegalArgumentException(value);
    }
}
