/*
 * Checks that the structured consolidated-accounts XML sent with a message conforms to the version
 * 04.00 schema held in RuleUtils. Each document part is matched to the Dokument with the same PDF
 * attachment id. Only parts whose doc type passes RuleUtils.isWebKAbDoktyp, that do not come from
 * an ERVBox message and that arrive as application/xml are validated against the XML that Cache
 * returns for the message. Any exception fails the rule for the last attachment id reached.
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

/**
 * Überprüfung der strukturierten KAb-Daten auf ihre Schemakonformität
 */
@SuppressWarnings("squid:S00112")
public class Rule1202 extends Rule implements RuleConstants {

	@Override
	public Result validate(Message message) {
		// Tracks the part being processed so that the catch below can name it in the failure
		// result; stays empty if the failure happens before the first part.
		String anhangID = "";
		try {

			List<Dokument> dokumente = Cache.getDokumente(env(), message);
			Collection<Part> partsCollection = Messages.getPartsWithArt(message, PartArt.DOKUMENT);
			List<Part> partsList = new ArrayList<>(partsCollection);

			for (Part part : partsList) {
				anhangID = part.getAnhangId();

				// If several Dokumente carry the same attachment id, findAny may return any of
				// them; with no match the part is skipped.
				Dokument dokument = dokumente.stream()  // convert list to stream
						.filter(d -> part.getAnhangId().equals(d.getAnhangIdPdf()))
						.findAny()
						.orElse(null);

				// A part without a content type is no XML document here. An unknown content type
				// makes fromValue throw, which ends up as a failure.
				ContentType contentType = part.getContentType() == null ? null : ContentType.fromValue(part.getContentType());

				//prüfen, ob PDF aus ERVBox stammt
				if (dokument != null 
						&& RuleUtils.isWebKAbDoktyp(dokument.getDokTyp())
						&& !ERVBoxUtil.isDokumentAusERVBoxMessage(part, dokument)
						&& ContentType.APPLICATION_XML.equals(contentType)) {
					Document document = Cache.getStrKAb(env(), message);

					// The namespace is taken from the root element, so the fb prefix below binds
					// to whatever namespace the document itself declares.
					String ns = document.getDocumentElement().getNamespaceURI();

					XPath xpath4dom = XPathUtil.getXPathForDOM(new SimpleNamespaceContext("fb", ns));
					// XPath evaluate yields an empty string when the element is missing, which
					// then leads to the unsupported-version branch and so to a failure.
					String version = xpath4dom.evaluate("/fb:UEBERMITTLUNG/fb:ALLGEMEINE_ANGABEN/fb:BILANZ_VERSION", document);
					if (version.equals("04.00")) {
						// The Schema is shared by all calls, but a Validator is not meant for
						// concurrent use, so each check makes its own; a schema violation throws
						// and ends in the catch.
						Validator validator = RuleUtils.JAB_4_SCHEMA.newValidator();
						validator.setErrorHandler(new SimpleSaxErrorHandler(null));
						validator.validate(new DOMSource(document));
					} else {
						throw new UnsupportedOperationException("Nicht unterstützte Bilanz-Version.");
					}

				}
			}

		}

		catch (Exception exception) {
			return result(anhangID);
		}
		return ok();
	}


}
