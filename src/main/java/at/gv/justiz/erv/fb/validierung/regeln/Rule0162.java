/*
 * Requires getBerichtZahlungStaatlicheStellenAnwendbar in the annual-accounts data for documents
 * that are of public interest or of size class G. The first document whose value is missing or of
 * the wrong length is reported; otherwise ok() is returned.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0162 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);
		
		
		// Either condition alone triggers the check. For example, size class G with no
		// public-interest value is still checked.
		for (Dokument dok : dokumente) {
			// Applies when the public-interest value is K, B, S or V, or the size class is G.
			if((dok.getVonOeffentlichemInteresse() != null && !dok.getVonOeffentlichemInteresse().isEmpty() && 
					("K".equalsIgnoreCase(dok.getVonOeffentlichemInteresse()) || "B".equalsIgnoreCase(dok.getVonOeffentlichemInteresse()) || 
									"S".equalsIgnoreCase(dok.getVonOeffentlichemInteresse()) || "V".equalsIgnoreCase(dok.getVonOeffentlichemInteresse())))
				|| (dok.getGroessenKlasse() != null && "G".equalsIgnoreCase(dok.getGroessenKlasse()))) {
									// The value must be exactly one character long, so both empty
									// and multi-character values fail. Which character it holds is
									// not checked here.
									if(dok.getJahresabschlussdaten() == null || dok.getJahresabschlussdaten().getBerichtZahlungStaatlicheStellenAnwendbar() == null 
															|| dok.getJahresabschlussdaten().getBerichtZahlungStaatlicheStellenAnwendbar().length() != 1) {
										return result(dok.getAnhangIdMetadaten());
									}
			}
		}
		
		return ok();
	}
}
