// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

import java.util.ArrayList;
import java.util.Collection;

public final class Messages {

    private Messages() {
    }

    /**
     * @return a new collection of the parts of that kind, in message order; callers may add to it
     */
    public static Collection<Part> getPartsWithArt(Message message, PartArt art) {
        Collection<Part> parts = new ArrayList<>();
        for (Part part : message.getParts()) {
            if (part.getArt() == art) {
                parts.add(part);
            }
        }
        return parts;
    }
}
