package at.gv.justiz.erv.fb.validierung.testsuite;

import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.fb.dataobjects.EingangPart;

/**
 * An incoming part built outside the receiving service, by the runner and the tests.
 */
public class TestEingangPart extends EingangPart {

    public TestEingangPart(PartArt art, String anhangId, String referenzId, String contentType, byte[] content) {
        // Passes every argument through unchanged; the content array is neither copied nor
        // checked.
        super(art, anhangId, referenzId, contentType, content);
    }
}
