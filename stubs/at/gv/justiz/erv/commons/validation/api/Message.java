// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

import java.util.List;

/**
 * One submission: its parts.
 */
public class Message {

    private final List<Part> parts;

    public Message(List<Part> parts) {
        this.parts = parts;
    }

    public List<Part> getParts() {
        return parts;
    }
}
