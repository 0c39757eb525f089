/*
 * Takes each XML or plain document part of a message and finds the Dokument whose anhangIdPdf
 * matches it. When that is a WebJAb document with XML content that is not taken from an ERVBox
 * message, the rule validates the message's StrJAb DOM against RuleUtils.JAB_4_SCHEMA. Only
 * BILANZ_VERSION 04.00 is accepted. Any other version, or any lookup or validation exception,
 * fails the rule with the id of the part being processed.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.util.xml.SimpleNamespaceContext;
import at.gv.justiz.erv.commons.util.xml.XPathUtil;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Messages;
import at.gv.justiz.erv.commons.validation.api.Part;
import at.gv.justiz.erv.commons.validation.api.PartArt;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.ervwertebereich.v3_0.ContentType;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.erv.fb.validierung.util.ERVBoxUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.xml.transform.dom.DOMSource;
import javax.xml.validation.Validator;
import javax.xml.xpath.XPath;

import org.springframework.util.xml.SimpleSaxErrorHandler;
import org.w3c.dom.Document;

public class Rule1201 extends Rule implements RuleConstants {

    @Override
    public Result validate(final Message message) {
        // Tracks the part being processed so the catch can name it; a failure before the first
        // part keeps the initial value.
        String anhangID = "";
        try {
            final List<Dokument> dokumente = Cache.getDokumente(env(), message);
            Collection<Part> partsCollection = Messages.getPartsWithArt(message, PartArt.XMLDOKUMENT);
            // XMLDOKUMENT parts are listed before DOKUMENT parts.
            partsCollection.addAll(Messages.getPartsWithArt(message, PartArt.DOKUMENT));
            List<Part> partsList = new ArrayList<Part>(partsCollection);

            for (Part part : partsList) {
                anhangID = part.getAnhangId();
                // Takes any document whose PDF attachment id equals the part's id. A part with no
                // match gets null and is skipped by the check below.
                Dokument dokument =
                        dokumente.stream().filter(d -> part.getAnhangId().equals(d.getAnhangIdPdf())).findAny().orElse(null);
                ContentType contentType = null;
                // The part's own content type takes precedence and the document's is the fallback.
                // With neither, contentType stays null and the part is skipped.
                if (part.getContentType() != null) {
                    contentType = ContentType.fromValue(part.getContentType());
                } else if (dokument != null && dokument.getContentType() != null) {
                    contentType = ContentType.fromValue(dokument.getContentType());
                }
                // nur für WebJAb-Dokumente mit XML-Inhalt relevant
                if (dokument != null
                        && RuleUtils.isWebJAbDoktyp(dokument.getDokTyp())
                        && ! ERVBoxUtil.isDokumentAusERVBoxMessage(part, dokument)
                        && ContentType.APPLICATION_XML.equals(contentType)) {
                    // The StrJAb DOM is fetched for the whole message rather than per part, so
                    // every qualifying part validates the same document.
                    Document document = Cache.getStrJAb(env(), message);
                    String ns = document.getDocumentElement().getNamespaceURI();
                    XPath xpath4dom =
                            XPathUtil.getXPathForDOM(new SimpleNamespaceContext(new String[] {"fb", ns}));
                    String version = xpath4dom
                            .evaluate("/fb:UEBERMITTLUNG/fb:ALLGEMEINE_ANGABEN/fb:BILANZ_VERSION", document);
                    if (!version.equals("04.00")) {
                        throw new UnsupportedOperationException("Nicht unterstützte Bilanz-Version.");
                    }
                    // validieren
                    Validator validator = RuleUtils.JAB_4_SCHEMA.newValidator();
                    validator.setErrorHandler(new SimpleSaxErrorHandler(null));

                    // Schema errors surface as exceptions from validate, and the catch turns them
                    // into a failure for this part.
                    validator.validate(new DOMSource(document));
                }
            }

        } catch (Exception e) {
            return result(anhangID);
        }

        return ok();
    }

}
