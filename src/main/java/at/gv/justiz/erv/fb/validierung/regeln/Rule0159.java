/*
 * For documents whose type RuleUtils.isJAbDoktypNachhaltigkeitsbericht accepts and whose size
 * class is G (any case), requires a non-empty getNachhaltigkeitsberichtAnwendbar in the
 * annual-accounts data. The first failing document is reported.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0159 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);
		

		// Missing annual-accounts data counts the same as a missing value. Documents with another
		// size class, or none, are not checked.
		for (Dokument dok : dokumente) {
			if(RuleUtils.isJAbDoktypNachhaltigkeitsbericht(dok.getDokTyp()))
				if(dok.getGroessenKlasse() != null && !dok.getGroessenKlasse().isEmpty()
						&& "G".equalsIgnoreCase(dok.getGroessenKlasse())
						&& (dok.getJahresabschlussdaten() == null 
								|| dok.getJahresabschlussdaten().getNachhaltigkeitsberichtAnwendbar() == null 
								|| dok.getJahresabschlussdaten().getNachhaltigkeitsberichtAnwendbar().isEmpty()))
					return result(dok.getAnhangIdMetadaten());
		}

		return ok();
	}
}
