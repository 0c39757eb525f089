/*
 * For documents whose type RuleUtils.isDoktypmitKonsNachhaltKAB accepts, requires
 * getKonsolNachhaltigkeitsberichtAnwendbar in the group data to be exactly one character. The
 * first failing document is reported.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0164 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);
		
		
		for (Dokument dok : dokumente) {
			// Missing Konzerndaten fails the document just like a null, empty or longer value; the
			// character itself is not checked.
			if(RuleUtils.isDoktypmitKonsNachhaltKAB(dok.getDokTyp())) 
					if(dok.getKonzerndaten() == null || dok.getKonzerndaten().getKonsolNachhaltigkeitsberichtAnwendbar() == null 
													|| dok.getKonzerndaten().getKonsolNachhaltigkeitsberichtAnwendbar().length() != 1) 
												return result(dok.getAnhangIdMetadaten());
		}
		return ok();
	}
}
