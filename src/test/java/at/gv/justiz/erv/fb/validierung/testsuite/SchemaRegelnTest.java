/*
 * Builds submissions whose header, metadata, archive reference or income-tax parts break their
 * schemas, and asserts the rule ids, texts or extended info of the findings. ervBox wraps inner
 * metadata as Base64 inside an ERVBox transfer envelope, and the assertions show the rules
 * checking the decoded content. The Justizarchiv case builds its parts by hand so it can set ESEF
 * metadata and a content type on them.
 */
package at.gv.justiz.erv.fb.validierung.testsuite;

import static at.gv.justiz.erv.fb.validierung.testsuite.Einreichung.XML;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.ResultWithExtendedInfo;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The rules that check parts against their schemas: header, metadata, archive references and the
 * income-tax report.
 */
class SchemaRegelnTest {

    private static final String ERVBOX_NS = "http://erv.justiz.brz.gv.at/ervuebermittlung_anhangmetadata/v1_0";

    private static final String ERTRAGSTEUER = "<FBErtragsteuerIB xmlns=\"ns://erv.justiz.gv.at/Fdb/ErtragsteuerAngaben/V1_1\">"
            + "<Ertragsteuerinformationsbericht><ErtragsteuerinformationsberichtNotwendig>N</ErtragsteuerinformationsberichtNotwendig>"
            + "</Ertragsteuerinformationsbericht></FBErtragsteuerIB>";

    private static final String STICHTAG = "<BilanzStichtag>2025-12-31</BilanzStichtag>";

    private static String ervBox(String innereMetadaten, String referenz) {
        // The inner metadata is Base64-encoded into Metadaten, followed by the reference element.
        // An empty reference leaves the envelope without ERVBoxReferenz.
        return "<AnhangMetadatenERVBoxTransfer xmlns=\"" + ERVBOX_NS + "\"><DateispezifischeMetadaten><Metadaten>"
                + Base64.getEncoder().encodeToString(innereMetadaten.getBytes(StandardCharsets.UTF_8))
                + "</Metadaten></DateispezifischeMetadaten>" + referenz + "</AnhangMetadatenERVBoxTransfer>";
    }

    @Test
    void headerAndCourtFeeHeaderDocumentsMustFitTheirSchema() {
        // A header with only an empty Antragsdaten fails Rule0001.
        assertEquals(List.of("Rule0001"), Einreichung.mitKopf("<Antragsdaten/>").pdf("D1", 11, "").regeln());

        String fbEinreichungOhneEinschreiter = "<FBEinreichung xmlns=\"ns://erv.justiz.gv.at/Fdb/Einreichung\"><Antragsdaten/></FBEinreichung>";
        // FBEinreichung sent as document content without Einschreiter fails Rule0601 instead.
        assertEquals(List.of("Rule0601"),
                Einreichung.normal().dokument("D1", 11, "", XML, fbEinreichungOhneEinschreiter).regeln());
    }

    @Test
    void metadataSchemaErrorsAreListed() {
        // The metadata is added by hand because metadaten always includes DokDatum.
        Einreichung einreichung = Einreichung.normal()
                .part(PartArt.METADATEN, "M1", "D1", XML, "<FBMetadaten xmlns=\"ns://erv.justiz.gv.at/Fdb/V1_10\"><DokTyp>11</DokTyp></FBMetadaten>")
                .part(PartArt.DOKUMENT, "D1", "", Einreichung.PDF, "%PDF-1.4");

        List<Result> befunde = einreichung.befunde();

        assertEquals(1, befunde.size());
        assertEquals("Rule0101", befunde.get(0).getRuleId());
        // The schema errors arrive as extended info on the Rule0101 result, and one of them names
        // the missing DokDatum.
        List<?> fehler = ((ResultWithExtendedInfo) befunde.get(0)).getExtendedInfo();
        assertTrue(fehler.toString().contains("DokDatum"), fehler.toString());
    }

    @Test
    void ervBoxMetadataIsReadFromItsBase64ContentAndMustBeComplete() {
        String referenz = "<ERVBoxReferenz>ERVBOX-4711</ERVBoxReferenz>";
        assertEquals(List.of(), Einreichung.normal()
                .part(PartArt.METADATEN, "M1", "D1", XML, ervBox(Einreichung.metadaten(11, ""), referenz))
                .part(PartArt.DOKUMENT, "D1", "", Einreichung.PDF, "%PDF-1.4").regeln());

        // the rules see the inner metadata: a size class on an application
        assertEquals(List.of("Rule0120"), Einreichung.normal()
                .part(PartArt.METADATEN, "M1", "D1", XML, ervBox(Einreichung.metadaten(11, "<GroessenKlasse>K</GroessenKlasse>"), referenz))
                .part(PartArt.DOKUMENT, "D1", "", Einreichung.PDF, "%PDF-1.4").regeln());

        // Without ERVBoxReferenz the envelope fails Rule0101.
        assertEquals(List.of("Rule0101"), Einreichung.normal()
                .part(PartArt.METADATEN, "M1", "D1", XML, ervBox(Einreichung.metadaten(11, ""), ""))
                .part(PartArt.DOKUMENT, "D1", "", Einreichung.PDF, "%PDF-1.4").regeln());
    }

    @Test
    void archiveReferencesMustFitTheirSchema() {
        String ohneArchivId = "<FBArchivreferenz xmlns=\"ns://erv.justiz.gv.at/Fdb/Archivreferenz\"><Archiv>CYBERDOC</Archiv></FBArchivreferenz>";
        List<Result> befunde = Einreichung.normal().pdf("D1", 11, "")
                .part(PartArt.ARCHIVREFERENZ, "A1", "", XML, ohneArchivId).befunde();

        assertEquals(1, befunde.size());
        assertEquals("Die Archivreferenz A1 entspricht nicht dem Schema Archivreferenz.xsd.", befunde.get(0).getText());
    }

    @Test
    void esefMetadataOfJusticeArchiveReferencesMustBeComplete() {
        String referenz = "<Justizarchivreferenz xmlns=\"ns://erv.justiz.gv.at/Fdb/Justizarchivreferenz\">"
                + "<ArchivId>JA-1</ArchivId><Contenttype>application/zip</Contenttype></Justizarchivreferenz>";
        List<TestEingangPart> parts = new java.util.ArrayList<>();
        for (String ervBoxReferenz : List.of("<ERVBoxReferenz>ERVBOX-4711</ERVBoxReferenz>", "")) {
            // Ids are derived from the list size before adding, giving J1 in the first pass and J2
            // in the second.
            TestEingangPart part = new TestEingangPart(PartArt.JUSTIZARCHIVREFERENZ, "J" + (parts.size() + 1), "", XML,
                    referenz.getBytes(StandardCharsets.UTF_8));
            part.setContentTypeJustizArchiv("application/zip");
            part.setEsefAnhangMetadaten(ervBox(Einreichung.metadaten(48, ""), ervBoxReferenz));
            parts.add(part);

            // Only the part without ERVBoxReferenz is expected to fail Rule0310.
            List<String> erwartet = ervBoxReferenz.isEmpty() ? List.of("Rule0310") : List.of();
            assertEquals(erwartet, Einreichung.normal().pdf("D1", 11, "").part(part).regeln());
        }

        // a complete one before does not hide the incomplete one after it
        List<Result> beide = Einreichung.normal().pdf("D1", 11, "").part(parts.get(0)).part(parts.get(1)).befunde();
        assertEquals(1, beide.size());
        // The single finding names J2.
        assertEquals("Die ESEF-Metadaten der Justizarchiv-Referenz J2 sind nicht lesbar oder unvollständig.", beide.get(0).getText());
    }

    @Test
    void incomeTaxReportMustFitItsSchemaAndComeOnceAsXml() {
        assertEquals(List.of(), Einreichung.normal()
                .anhang(PartArt.XMLDOKUMENT, "X1", 181, STICHTAG, XML, ERTRAGSTEUER).regeln());

        // Removing the Notwendig flag fails Rule0330.
        String ohneNotwendig = ERTRAGSTEUER.replaceAll("<ErtragsteuerinformationsberichtNotwendig>N</ErtragsteuerinformationsberichtNotwendig>", "");
        assertEquals(List.of("Rule0330"), Einreichung.normal()
                .anhang(PartArt.XMLDOKUMENT, "X1", 181, STICHTAG, XML, ohneNotwendig).regeln());

        List<Result> zweimal = Einreichung.normal()
                .anhang(PartArt.XMLDOKUMENT, "X1", 181, STICHTAG, XML, ERTRAGSTEUER)
                .anhang(PartArt.XMLDOKUMENT, "X2", 181, STICHTAG, XML, ERTRAGSTEUER).befunde();
        // With two reports, the second finding is Rule0331.
        assertEquals("Rule0331", zweimal.get(1).getRuleId());
        assertEquals("Ertragsteuerangaben (Doktyp 181): zu viele Ertragsteuerangaben.", zweimal.get(1).getText());

        List<Result> keinXml = Einreichung.normal()
                .anhang(PartArt.XMLDOKUMENT, "X1", 181, STICHTAG, "application/xhtml+xml", ERTRAGSTEUER).befunde();
        assertEquals(1, keinXml.size());
        // A content type of application/xhtml+xml gives exactly this one finding, even though the
        // content is the same as in the passing case.
        assertEquals("Ertragsteuerangaben (Doktyp 181): falscher Contenttype.", keinXml.get(0).getText());
    }
}
