/*
 * Collects Part objects in insertion order and validates them through one Validation obtained from
 * ValidationProvider. The factory methods start with a header part E1. Each document call adds a
 * metadata part M{id} that refers to {id}, followed by the document itself, and the part adders
 * return this for chaining. befunde validates the list as it stands at call time, and regeln
 * reduces the results to rule ids.
 */
package at.gv.justiz.erv.fb.validierung.testsuite;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Validation;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Builds a submission from short inline XML and validates it through ValidationProvider.
 */
final class Einreichung {

    static final String XML = "application/xml";
    static final String PDF = "application/pdf";

    /** header of a normal submission */
    static final String KOPF = "<Einschreiter><Code>R123456</Code></Einschreiter>"
            + "<Antragsdaten><Fn>123456a</Fn><Antragscode>A001</Antragscode><Sitz>Wien</Sitz></Antragsdaten>";

    /** metadata of annual accounts (type 48 and its kind) that passes every rule */
    static final String JAB = "<BilanzStichtag>2025-12-31</BilanzStichtag><GroessenKlasse>K</GroessenKlasse>"
            + "<Konzerndaten><Mutterunternehmen>N</Mutterunternehmen></Konzerndaten>"
            + "<BestaetigungUebereinstimmungOriginal>J</BestaetigungUebereinstimmungOriginal>";

    /** metadata of group accounts (type 49) that passes every rule */
    static final String KAB = "<BilanzStichtag>2025-12-31</BilanzStichtag><Konzerndaten>"
            + "<konsolNachhaltigkeitsbericht><konsolNachhaltigkeitsberichtAnwendbar>N</konsolNachhaltigkeitsberichtAnwendbar></konsolNachhaltigkeitsbericht>"
            + "<konsolCorpGovBerichtNotwendig>N</konsolCorpGovBerichtNotwendig><konsolBerichtZahlungStaatlicheStellen>"
            + "<konsolBerichtZahlungStaatlicheStellenAnwendbar>N</konsolBerichtZahlungStaatlicheStellenAnwendbar>"
            + "</konsolBerichtZahlungStaatlicheStellen></Konzerndaten>"
            + "<BestaetigungUebereinstimmungOriginal>J</BestaetigungUebereinstimmungOriginal>";

    /**
     * Created once and shared by every submission in every test.
     */
    private static final Validation VALIDATION = ValidationProvider.validation();

    private final List<Part> parts = new ArrayList<>();

    static Einreichung mitKopf(String kopf) {
        // The header part has an empty reference id and wraps the given elements in FBEinreichung.
        return new Einreichung().part(PartArt.EINREICHUNG, "E1", "", XML,
                "<FBEinreichung xmlns=\"ns://erv.justiz.gv.at/Fdb/Einreichung\">" + kopf + "</FBEinreichung>");
    }

    static Einreichung normal() {
        return mitKopf(KOPF);
    }

    static String metadaten(int dokTyp, String weitere) {
        // DokDatum is fixed, so callers supply only the type plus further elements, which are
        // placed after DokTyp.
        return "<FBMetadaten xmlns=\"ns://erv.justiz.gv.at/Fdb/V1_10\"><DokDatum>2026-12-01</DokDatum><DokTyp>"
                + dokTyp + "</DokTyp>" + weitere + "</FBMetadaten>";
    }

    Einreichung part(PartArt art, String anhangId, String referenzId, String contentType, String inhalt) {
        // Content is encoded as UTF-8 bytes.
        return part(new TestEingangPart(art, anhangId, referenzId, contentType, inhalt.getBytes(StandardCharsets.UTF_8)));
    }

    Einreichung part(Part part) {
        parts.add(part);
        return this;
    }

    /** the metadata M{id} of a document, and the document {id} */
    Einreichung anhang(PartArt art, String id, int dokTyp, String metadaten, String contentType, String inhalt) {
        // The metadata part points at the document through its reference id and is added before
        // it.
        part(PartArt.METADATEN, "M" + id, id, XML, metadaten(dokTyp, metadaten));
        return part(art, id, "", contentType, inhalt);
    }

    Einreichung dokument(String id, int dokTyp, String metadaten, String contentType, String inhalt) {
        return anhang(PartArt.DOKUMENT, id, dokTyp, metadaten, contentType, inhalt);
    }

    Einreichung pdf(String id, int dokTyp, String metadaten) {
        // The content is only the PDF header line.
        return dokument(id, dokTyp, metadaten, PDF, "%PDF-1.4");
    }

    List<Result> befunde() {
        // Validates again on each call, so parts added after an earlier call are included.
        return VALIDATION.validate(new Message(parts));
    }

    /** the ids of the rules that found something, in the order they ran */
    List<String> regeln() {
        return befunde().stream().map(Result::getRuleId).collect(Collectors.toList());
    }
}
