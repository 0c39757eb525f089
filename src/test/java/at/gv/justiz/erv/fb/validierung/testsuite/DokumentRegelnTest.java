/*
 * Validates submissions built with Einreichung and asserts the rule ids or texts that document
 * metadata triggers. The cases cover the allowed mix of applications and other documents per
 * header, single annual accounts with one balance sheet date, the size class, conditional flag
 * checks, and exemptions with their reasons. Most cases start from the passing JAB or KAB metadata
 * and change one element by string replacement, so each finding traces back to that one change.
 */
package at.gv.justiz.erv.fb.validierung.testsuite;

import static at.gv.justiz.erv.fb.validierung.testsuite.Einreichung.JAB;
import static at.gv.justiz.erv.fb.validierung.testsuite.Einreichung.XML;
import static org.junit.jupiter.api.Assertions.assertEquals;

import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rules on the documents of a submission and their metadata.
 */
class DokumentRegelnTest {

    private static final String STICHTAG = "<BilanzStichtag>2025-12-31</BilanzStichtag>";

    /** JAb metadata with the given part in place of the size class */
    private static String jab(String groessenKlasse) {
        // An empty argument removes the size class entirely.
        return JAB.replace("<GroessenKlasse>K</GroessenKlasse>", groessenKlasse);
    }

    private static List<String> jahresabschluss(String metadaten) {
        // Builds a single PDF document D1 of type 48 under the normal header.
        return Einreichung.normal().pdf("D1", 48, metadaten).regeln();
    }

    @Test
    void mixOfApplicationDocumentsDependsOnTheKindOfSubmission() {
        // Two type 11 documents, or type 11 together with type 123, both raise Rule0103.
        assertEquals(List.of("Rule0103"), Einreichung.normal().pdf("D1", 11, "").pdf("D2", 11, "").regeln());
        assertEquals(List.of("Rule0103"), Einreichung.normal().pdf("D1", 11, "").pdf("D2", 123, "").regeln());
        // any other document needs exactly one application, except in a follow-up application
        assertEquals(List.of("Rule0103"), Einreichung.normal().pdf("D1", 85, "").regeln());
        // Under this header, which has Fr instead of Antragscode and Sitz, a type 85 document
        // alone passes.
        String folgeantrag = "<Einschreiter><Code>R123456</Code></Einschreiter><Antragsdaten><Fn>123456a</Fn><Fr>1 Fr 12/26</Fr></Antragsdaten>";
        assertEquals(List.of(), Einreichung.mitKopf(folgeantrag).pdf("D1", 85, "").regeln());
        // for a bank, annual accounts are no neutral document; a bank confirmation is
        String bank = "<Einschreiter><Code>Z340001</Code></Einschreiter><Antragsdaten><ReferenzIBAN>AT611904300234573201</ReferenzIBAN></Antragsdaten>";
        // The bank header has a Z code and a ReferenzIBAN instead of Fn. Under it, annual accounts
        // alone fail Rule0103, while type 11 with type 13 passes.
        assertEquals(List.of("Rule0103"), Einreichung.mitKopf(bank).pdf("D1", 48, JAB).regeln());
        assertEquals(List.of(), Einreichung.normal().pdf("D1", 48, JAB).regeln());
        assertEquals(List.of(), Einreichung.mitKopf(bank).pdf("D1", 11, "").pdf("D2", 13, "").regeln());
    }

    @Test
    void annualAccountsOnceWithOneBalanceSheetDate() {
        // Two type 48 documents give exactly one finding, and its text names MD2, the metadata of
        // the second document.
        List<Result> zweimal = Einreichung.normal().pdf("D1", 48, JAB).pdf("D2", 48, JAB).befunde();
        assertEquals(1, zweimal.size());
        assertEquals("Ein Dokument mit Doktyp 48 darf nur einmal eingereicht werden (Metadaten MD2).", zweimal.get(0).getText());

        // A type 27 document fails Rule0116 if its BilanzStichtag differs from that of the annual
        // accounts or is missing.
        assertEquals(List.of("Rule0116"),
                Einreichung.normal().pdf("D1", 48, JAB).pdf("D2", 27, "<BilanzStichtag>2024-12-31</BilanzStichtag>").regeln());
        assertEquals(List.of("Rule0116"), Einreichung.normal().pdf("D1", 48, JAB).pdf("D2", 27, "").regeln());
    }

    @Test
    void sizeClassOnlyWhereItBelongsAllowedAndEqual() {
        assertEquals(List.of("Rule0120"), Einreichung.normal().pdf("D1", 11, "<GroessenKlasse>K</GroessenKlasse>").regeln());
        assertEquals(List.of("Rule0121"), jahresabschluss(jab("<GroessenKlasse>X</GroessenKlasse>")));
        // Removing the size class fails both Rule0121 and Rule0122, reported in that order.
        assertEquals(List.of("Rule0121", "Rule0122"), jahresabschluss(jab("")));
        // A type 137 document with size class M next to annual accounts with K fails only
        // Rule0122.
        assertEquals(List.of("Rule0122"), Einreichung.normal().pdf("D1", 48, JAB)
                .pdf("D2", 137, jab("<GroessenKlasse>M</GroessenKlasse>")).regeln());
        // a liquidation balance sheet may leave it out
        assertEquals(List.of(), Einreichung.normal().pdf("D1", 136, jab("")).regeln());
    }

    @Test
    void eventChecksOnTheMetadata() {
        assertEquals(List.of("Rule0150"), Einreichung.normal()
                .pdf("D1", 11, "<vonOeffentlichemInteresse>N</vonOeffentlichemInteresse>").regeln());
        assertEquals(List.of("Rule0151"), Einreichung.normal().pdf("D1", 11, "<Ertragsteuerinformationsbericht>"
                + "<ErtragsteuerinformationsberichtNotwendig>N</ErtragsteuerinformationsberichtNotwendig></Ertragsteuerinformationsbericht>").regeln());
        assertEquals(List.of("Rule0155"), Einreichung.normal()
                .pdf("D1", 11, "<BestaetigungUebereinstimmungOriginal>J</BestaetigungUebereinstimmungOriginal>").regeln());
        // replace changes every >J< in JAB. The only J there is
        // BestaetigungUebereinstimmungOriginal, so it becomes N.
        assertEquals(List.of("Rule0158"), jahresabschluss(JAB.replace(">J<", ">N<")));
        // size class G asks for both flags, whatever the public-interest value
        assertEquals(List.of("Rule0159", "Rule0162"), jahresabschluss(jab("<GroessenKlasse>G</GroessenKlasse>")));
        // Size class K with a needed income-tax report and RechtstraegerInfo MU fails Rule0160.
        assertEquals(List.of("Rule0160"), jahresabschluss(jab("<GroessenKlasse>K</GroessenKlasse><Ertragsteuerinformationsbericht>"
                + "<ErtragsteuerinformationsberichtNotwendig>J</ErtragsteuerinformationsberichtNotwendig>"
                + "<RechtstraegerInfo>MU</RechtstraegerInfo></Ertragsteuerinformationsbericht>")));
        // Public interest K with a payments report marked not applicable fails Rule0161.
        assertEquals(List.of("Rule0161"), jahresabschluss(jab("<GroessenKlasse>K</GroessenKlasse><vonOeffentlichemInteresse>K</vonOeffentlichemInteresse>"
                + "<Jahresabschlussdaten><BerichtZahlungStaatlicheStellen><BerichtZahlungStaatlicheStellenAnwendbar>N"
                + "</BerichtZahlungStaatlicheStellenAnwendbar></BerichtZahlungStaatlicheStellen></Jahresabschlussdaten>")));
        assertEquals(List.of("Rule0162"), jahresabschluss(jab("<GroessenKlasse>K</GroessenKlasse><vonOeffentlichemInteresse>B</vonOeffentlichemInteresse>")));
        // Setting Mutterunternehmen to J fails Rule0163.
        assertEquals(List.of("Rule0163"), jahresabschluss(JAB.replace("<Mutterunternehmen>N", "<Mutterunternehmen>J")));
        // Group accounts that have a balance sheet date and confirmation but no Konzerndaten fail
        // three rules, in this order.
        assertEquals(List.of("Rule0164", "Rule0165", "Rule0166"),
                Einreichung.normal().pdf("D1", 49, STICHTAG + "<BestaetigungUebereinstimmungOriginal>J</BestaetigungUebereinstimmungOriginal>").regeln());
        // Dropping the whole Konzerndaten block from the annual accounts fails Rule0180.
        assertEquals(List.of("Rule0180"), jahresabschluss(JAB.replace("<Konzerndaten><Mutterunternehmen>N</Mutterunternehmen></Konzerndaten>", "")));
    }

    @Test
    void exemptionsAndTheirReasonsGoTogether() {
        // The %s placeholder receives the Befreiung and Begruendung elements of the sustainability
        // report.
        String nachhaltigkeit = "<GroessenKlasse>K</GroessenKlasse><Jahresabschlussdaten><Nachhaltigkeitsbericht>"
                + "<NachhaltigkeitsberichtAnwendbar>J</NachhaltigkeitsberichtAnwendbar>%s</Nachhaltigkeitsbericht></Jahresabschlussdaten>";

        List<Result> ohneBegruendung = Einreichung.normal()
                .pdf("D1", 48, jab(String.format(nachhaltigkeit, "<Befreiung>J</Befreiung>"))).befunde();
        assertEquals(1, ohneBegruendung.size());
        // The text names MD1, the metadata of D1.
        assertEquals("Zur Befreiung (J) fehlt die Begründung: Nachhaltigkeitsbericht (Metadaten MD1).", ohneBegruendung.get(0).getText());

        // A reason without an exemption (Befreiung N) fails Rule0168, while an exemption with a
        // reason passes.
        assertEquals(List.of("Rule0168"), jahresabschluss(jab(String.format(nachhaltigkeit,
                "<Befreiung>N</Befreiung><Begruendung>nicht anwendbar</Begruendung>"))));
        assertEquals(List.of(), jahresabschluss(jab(String.format(nachhaltigkeit,
                "<Befreiung>J</Befreiung><Begruendung>Tochter eines Konzerns</Begruendung>"))));
    }

    @Test
    void eventChecksOnTheIncomeTaxReportData() {
        // The %s placeholder sits after the Notwendig flag J, inside the report element.
        String bericht = "<FBErtragsteuerIB xmlns=\"ns://erv.justiz.gv.at/Fdb/ErtragsteuerAngaben/V1_1\"><Ertragsteuerinformationsbericht>"
                + "<ErtragsteuerinformationsberichtNotwendig>J</ErtragsteuerinformationsberichtNotwendig>%s"
                + "</Ertragsteuerinformationsbericht></FBErtragsteuerIB>";

        assertEquals(List.of("Rule0169"), ertragsteuer(String.format(bericht, "<Befreiung>J</Befreiung>")));
        assertEquals(List.of("Rule0170"), ertragsteuer(String.format(bericht, "<Befreiung>N</Befreiung><Begruendung>keine</Begruendung>")));
        // RechtstraegerInfo TA alone fails Rule0171, but passes once an exemption and a reason are
        // added.
        assertEquals(List.of("Rule0171"), ertragsteuer(String.format(bericht, "<RechtstraegerInfo>TA</RechtstraegerInfo>")));
        assertEquals(List.of(), ertragsteuer(String.format(bericht, "<RechtstraegerInfo>TA</RechtstraegerInfo>"
                + "<Befreiung>J</Befreiung><Begruendung>Konzern</Begruendung>")));
    }

    private static List<String> ertragsteuer(String bericht) {
        // Adds the report as XML document X1 of type 181, with metadata MX1 holding only a balance
        // sheet date.
        return Einreichung.normal().anhang(PartArt.XMLDOKUMENT, "X1", 181, STICHTAG, XML, bericht).regeln();
    }
}
