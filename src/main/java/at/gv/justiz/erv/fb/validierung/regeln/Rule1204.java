/*
 * Checks that the size class in the structured annual-accounts XML matches the size class stored
 * on the Dokument. Parts are matched to Dokumente by PDF attachment id. Only doc types accepted by
 * RuleUtils.isWebJAbDoktyp that are not from an ERVBox message and arrive as application/xml are
 * compared. The first mismatch or any exception returns a failure for that attachment id;
 * otherwise the rule passes.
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

import javax.xml.xpath.XPath;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Document;

/**
 * Geschäftsjahresart aus der JAB XML ("Größenklasse") muss übereinstimmen mit GKL aus DMA 
 */
public class Rule1204 extends Rule implements RuleConstants {

	@Override
	public Result validate(Message message) {
		// Updated per part so that both the mismatch return and the catch report the attachment id
		// of the part being checked.
		String anhangID = "";
		try {

			List<Dokument> dokumente = Cache.getDokumente(env(), message);
			Collection<Part> partsCollection = Messages.getPartsWithArt(message, PartArt.DOKUMENT);
			List<Part> partsList = new ArrayList<>(partsCollection);

			for (int i = 0; i < partsList.size(); i++) {
				Part part = partsList.get(i);

				anhangID = part.getAnhangId();
				
				Dokument dokument = dokumente.stream()  // convert list to stream
						.filter(d -> part.getAnhangId().equals(d.getAnhangIdPdf()))
						.findAny()
						.orElse(null);
				
				// A part without a content type is no XML document here.
				ContentType contentType = part.getContentType() == null ? null : ContentType.fromValue(part.getContentType());

				//prüfen, ob PDF aus ERVBox stammt
				if (dokument != null && RuleUtils.isWebJAbDoktyp(dokument.getDokTyp()) 
						&& !ERVBoxUtil.isDokumentAusERVBoxMessage(part, dokument)
											&& ContentType.APPLICATION_XML.equals(contentType)) {
					Document document = null;
					if (RuleUtils.isWebJAbDoktyp(dokument.getDokTyp())) {   //redundanz
						// The XML is fetched per message, not per part, so every matching part is
						// compared against the same document.
						document = Cache.getStrJAb(env(), message);
					}

					String nsDocument = document.getDocumentElement().getNamespaceURI();

					XPath xpath4document = XPathUtil.getXPathForDOM(new SimpleNamespaceContext("fb", nsDocument));
					// Yields an empty string when GROESSENKLASSE is absent, so a Dokument with a
					// non-empty size class then counts as a mismatch.
					String einordnung = xpath4document.evaluate("/fb:UEBERMITTLUNG/fb:ALLGEMEINE_ANGABEN/fb:GESCHAEFTSJAHR/fb:GROESSENKLASSE", document);

					//sonderfall Liquidationsschlussbilanz = 136
					if (
							( (dokument.getDokTyp() == LIQUIDATIONSSCHLUSSBILANZ) && StringUtils.isNotEmpty(dokument.getGroessenKlasse()) )   //dann hat größenklasse inhalt. und das muss übereinstimmen
							 || (dokument.getDokTyp() != LIQUIDATIONSSCHLUSSBILANZ)
							 )
					{
						// StringUtils.equals treats two nulls as equal and null versus empty as
						// unequal; a null size class on the Dokument against an empty XPath result
						// therefore fails.
						if (!StringUtils.equals(einordnung, dokument.getGroessenKlasse())) {
							return result(anhangID);
						}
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
