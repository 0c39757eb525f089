/*
 * Validates type 48 and type 49 documents whose XML content is a minimal UEBERMITTLUNG, each
 * paired with the shared JAB or KAB metadata. The assertions show when Rule1201, Rule1202 and
 * Rule1204 fire.
 */
package at.gv.justiz.erv.fb.validierung.testsuite;

import static at.gv.justiz.erv.fb.validierung.testsuite.Einreichung.JAB;
import static at.gv.justiz.erv.fb.validierung.testsuite.Einreichung.KAB;
import static at.gv.justiz.erv.fb.validierung.testsuite.Einreichung.XML;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Structured annual and group accounts (UEBERMITTLUNG) against JAb 4.00.
 */
class BilanzTest {

    private static String uebermittlung(String version, String groessenKlasse) {
        // The second argument is inserted unchanged inside GESCHAEFTSJAHR, so callers can pass the
        // size class element, a wrongly named element, or nothing.
        return "<UEBERMITTLUNG xmlns=\"ns://erv.justiz.gv.at/Fdb/JAb/V4_00\"><ALLGEMEINE_ANGABEN><BILANZ_VERSION>" + version
                + "</BILANZ_VERSION><GESCHAEFTSJAHR>" + groessenKlasse + "</GESCHAEFTSJAHR></ALLGEMEINE_ANGABEN></UEBERMITTLUNG>";
    }

    private static List<String> jahresabschluss(String xml) {
        return Einreichung.normal().dokument("D1", 48, JAB, XML, xml).regeln();
    }

    private static List<String> konzernabschluss(String xml) {
        return Einreichung.normal().dokument("D1", 49, KAB, XML, xml).regeln();
    }

    @Test
    void annualAccountsMustFitJab400AndCarryTheSizeClassOfTheMetadata() {
        assertEquals(List.of(), jahresabschluss(uebermittlung("04.00", "<GROESSENKLASSE>K</GROESSENKLASSE>")));
        // Either a wrong element name or version 03.00 fails Rule1201.
        assertEquals(List.of("Rule1201"), jahresabschluss(uebermittlung("04.00", "<KLASSE>K</KLASSE>")));
        assertEquals(List.of("Rule1201"), jahresabschluss(uebermittlung("03.00", "<GROESSENKLASSE>K</GROESSENKLASSE>")));
        // JAB declares size class K in the metadata, so M in the document fails Rule1204 while K
        // passes.
        assertEquals(List.of("Rule1204"), jahresabschluss(uebermittlung("04.00", "<GROESSENKLASSE>M</GROESSENKLASSE>")));
    }

    @Test
    void aPartWithoutContentTypeIsNoAccountsDocument() {
        // With a null content type, a type 11 document with XML content raises no finding.
        assertEquals(List.of(), Einreichung.normal().dokument("D1", 11, "", null, "<Beilage/>").regeln());
    }

    @Test
    void groupAccountsMustFitJab400() {
        // Group accounts pass with an empty GESCHAEFTSJAHR, and fail Rule1202 on a wrong element
        // or version.
        assertEquals(List.of(), konzernabschluss(uebermittlung("04.00", "")));
        assertEquals(List.of("Rule1202"), konzernabschluss(uebermittlung("04.00", "<KLASSE>K</KLASSE>")));
        assertEquals(List.of("Rule1202"), konzernabschluss(uebermittlung("03.00", "")));
    }
}
