/*
 * Reads seven values of an FBEinreichung DOM with XPath into an immutable Antrag; the single
 * public method keeps no state and creates a fresh XPath on each call. Cache calls it once per run
 * on the parsed EINREICHUNG part.
 */
package at.gv.justiz.erv.fb.model.util;

import at.gv.justiz.erv.commons.util.xml.SimpleNamespaceContext;
import at.gv.justiz.erv.commons.util.xml.XPathUtil;
import at.gv.justiz.erv.commons.validation.api.RuleException;
import at.gv.justiz.erv.fb.model.Antrag;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;

/**
 * Turns the submission header (FBEinreichung) into an Antrag. An element that is absent gives an
 * empty string.
 */
public class AntragBuilder {

    public static Antrag build(Document fbEinreichung) {
        // The prefix is bound to the namespace of the document's root, as in the other builders.
        XPath xpath4dom = XPathUtil.getXPathForDOM(new SimpleNamespaceContext(
                "n1", fbEinreichung.getDocumentElement().getNamespaceURI()));
        // Each path is absolute from the root, so a document whose root is not FBEinreichung in
        // that namespace gives empty strings for all seven values rather than an error.
        try {
            return new Antrag(
                    new Antrag.Einschreiter(
                            xpath4dom.evaluate("/n1:FBEinreichung/n1:Einschreiter/n1:Code", fbEinreichung),
                            new Antrag.BpkDaten(xpath4dom.evaluate(
                                    "/n1:FBEinreichung/n1:Einschreiter/n1:BpkDaten/n1:FormularBezeichnung",
                                    fbEinreichung))),
                    new Antrag.Antragsdaten(
                            xpath4dom.evaluate("/n1:FBEinreichung/n1:Antragsdaten/n1:Fn", fbEinreichung),
                            xpath4dom.evaluate("/n1:FBEinreichung/n1:Antragsdaten/n1:Fr", fbEinreichung),
                            xpath4dom.evaluate("/n1:FBEinreichung/n1:Antragsdaten/n1:Antragscode", fbEinreichung),
                            xpath4dom.evaluate("/n1:FBEinreichung/n1:Antragsdaten/n1:Sitz", fbEinreichung),
                            xpath4dom.evaluate("/n1:FBEinreichung/n1:Antragsdaten/n1:ReferenzIBAN", fbEinreichung)));
        } catch (XPathExpressionException x) {
            // Only an XPath expression error gets here; RuleException is unchecked, so callers
            // such as Cache.cached store and rethrow it.
            throw new RuleException("FBEinreichung nicht lesbar", x);
        }
    }
}
