/*
 * Checks the Begehren rules by validating a normal submission whose type 11 XML document D1 is an
 * inline request. Each request is built from a root name, a request namespace, company content and
 * an optional register extract. The asserted rule ids show which combinations pass and which fail
 * the schema (Rule1001). They also show that the other company element triggers Rule1007, and
 * whether KOZUM matches the group accounts' balance sheet date (Rule1006).
 */
package at.gv.justiz.erv.fb.validierung.testsuite;

import static at.gv.justiz.erv.fb.validierung.testsuite.Einreichung.KAB;
import static at.gv.justiz.erv.fb.validierung.testsuite.Einreichung.XML;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Requests (FBBegehren...) in the current and the old schema version, and the group balance sheet
 * date they name.
 */
class BegehrenTest {

    private static final String NS = "ns://firmenbuch.justiz.gv.at/Begehren/";

    private static String begehren(String root, String antragNs, String firma, boolean auszug) {
        // The default namespace is NS plus the root with any trailing Aenderung, Gruendung or
        // Loeschung removed, so FBBegehrenGmbHAenderung gives .../Begehren/FBBegehrenGmbH. KOZUM
        // is always 2025-12-31, the same date as the BilanzStichtag in KAB.
        return "<" + root + " xmlns=\"" + NS + root.replaceAll("(Aenderung|Gruendung|Loeschung)$", "")
                + "\" xmlns:a=\"" + NS + antragNs + "\" xmlns:t=\"" + NS + "FBTypen\"><a:FBAntrag><a:FIRMA>" + firma
                + "<a:KONZERNABSCHLUSS><a:KOZUM>2025-12-31</a:KOZUM></a:KONZERNABSCHLUSS></a:FIRMA></a:FBAntrag>"
                + (auszug ? "<t:FBAuszug><t:FN>123456a</t:FN></t:FBAuszug>" : "") + "</" + root + ">";
    }

    private static String gmbh(String root, String firma, boolean auszug) {
        return begehren(root, "FBAntragGmbH", firma, auszug);
    }

    private static Einreichung mit(String begehren) {
        return Einreichung.normal().dokument("D1", 11, "", XML, begehren);
    }

    @Test
    void requestsMustFitTheCurrentSchemaWithAnExtractWhereOneIsNeeded() {
        String firma = "<a:FIRMENNAME>Muster GmbH</a:FIRMENNAME>";
        // An amendment passes with an extract and fails Rule1001 without one, while a foundation
        // needs no extract.
        assertEquals(List.of(), mit(gmbh("FBBegehrenGmbHAenderung", firma, true)).regeln());
        assertEquals(List.of("Rule1001"), mit(gmbh("FBBegehrenGmbHAenderung", firma, false)).regeln());
        assertEquals(List.of(), mit(gmbh("FBBegehrenGmbHGruendung", firma, false)).regeln());
        assertEquals(List.of(), mit(begehren("FBBegehrenPSTGruendung", "FBBegehrenPST", firma, false)).regeln());
        // a company without its name fits neither the current nor the old version
        assertEquals(List.of("Rule1001"), mit(gmbh("FBBegehrenGmbHAenderung", "", true)).regeln());
    }

    @Test
    void oldVersionIsReadButNoLongerAcceptedAfterTheCutOffDate() {
        // FIRMENWORTLAUT in place of FIRMENNAME yields Rule1007 alone, not Rule1001.
        assertEquals(List.of("Rule1007"),
                mit(gmbh("FBBegehrenGmbHAenderung", "<a:FIRMENWORTLAUT>Muster GmbH</a:FIRMENWORTLAUT>", true)).regeln());
    }

    @Test
    void groupBalanceSheetDateEqualsTheRequestsKozum() {
        String firma = "<a:FIRMENNAME>Muster AG</a:FIRMENNAME>";
        String begehren = begehren("FBBegehrenAGAenderung", "FBBegehrenAG", firma, true);

        assertEquals(List.of(), mit(begehren).pdf("D2", 49, KAB).regeln());
        // Moving the group accounts' balance sheet date to 2025-06-30 makes it differ from KOZUM.
        assertEquals(List.of("Rule1006"), mit(begehren).pdf("D2", 49, KAB.replace("2025-12-31", "2025-06-30")).regeln());
    }
}
