/*
 * Checks the Ertragsteuerangaben attachments of a message in two passes. First the cached
 * Ertragsteuer entries must number at most one. Then every document of type CBCR_ANGABEN is
 * counted, must have an application/xml or absent content type, and must contain the marker text
 * FBErtragsteuerIB in its UTF-8 content. Each failure returns a result with a short German reason,
 * and the first failing check wins.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.io.IOException;
import java.util.List;

import org.apache.commons.io.IOUtils;

// Prüft, dass höchstens ein Ertragsteuerangaben-Anhang (Doktyp 181) als XML mit passendem Inhalt vorhanden ist
public class Rule0331 extends Rule implements RuleConstants {

	public Result validate(Message message) {
		
		List einreichungen = null;
		try {
			einreichungen = Cache.getErtragsteuerAngaben(env(), message);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// This is checked before the attachments. As in the neighbouring rules, a null list
		// means there are no Ertragsteuerangaben.
		if (einreichungen != null && einreichungen.size() > 1) {
			return result("zu viele Ertragsteuerangaben");
		}
		List<Dokument> dokumente = Cache.getDokumente(env(), message);
		int ertragsteuerangaben = 0;
		int richtigeAnhaenge = 0;
		for (Dokument dok : dokumente) {
			if (dok.getDokTyp() == CBCR_ANGABEN) {
				ertragsteuerangaben++;
				// A missing content type is tolerated; only a declared type other than
				// application/xml, in any letter case, fails.
				if (dok.getContentType() != null) {
					if (!dok.getContentType().equalsIgnoreCase("application/xml")) {
						return result("falscher Contenttype");
					}
				}
				try {
					String xml = IOUtils.toString(dok.getPdfStream(), "UTF-8");
					if (xml.contains("FBErtragsteuerIB")) {
						richtigeAnhaenge++;
					} else {
						return result("Keine Ertragsteuerangaben im Anhang");
					}
				} catch (IOException e) {
					return result("kein Ertragsteuerangaben-XML erkannt");
				}
			}
		}
		// Two well-formed attachments both pass the loop, so the surplus is caught only here.
		if (ertragsteuerangaben > 1) {
			return result("zu viele Ertragsteuerangaben");
		}
		if (ertragsteuerangaben != richtigeAnhaenge) {
			return result("keine Ertragsteuerangaben im Anhang");
		}
		return ok();
	}
}
