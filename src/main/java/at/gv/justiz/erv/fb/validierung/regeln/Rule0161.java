/*
 * Requires a non-empty getCorpGovBerichtNotwendig in the annual-accounts data of every document
 * whose public-interest value is K, ignoring case. The first document lacking it is reported.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0161 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);
		
		
		// Missing annual-accounts data fails the same as a null or empty value. Documents with any
		// other public-interest value are skipped.
		for (Dokument dok : dokumente) {
			if(dok.getVonOeffentlichemInteresse() != null && !dok.getVonOeffentlichemInteresse().isEmpty() && "K".equalsIgnoreCase(dok.getVonOeffentlichemInteresse()))
					if(dok.getJahresabschlussdaten() == null || dok.getJahresabschlussdaten().getCorpGovBerichtNotwendig() == null || dok.getJahresabschlussdaten().getCorpGovBerichtNotwendig().isEmpty()) {
						return result(dok.getAnhangIdMetadaten());
			}
		}
		
		return ok();
	}
}
