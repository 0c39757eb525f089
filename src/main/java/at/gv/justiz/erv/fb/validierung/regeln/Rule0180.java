/*
 * Requires Mutterunternehmen data in the Konzerndaten of every document whose Doktyp RuleUtils
 * classifies as Nachhaltigkeitsbericht. The first document that lacks Konzerndaten or has a null
 * or empty Mutterunternehmen fails with its attachment id.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

// Bei einem Nachhaltigkeitsbericht sind die Daten zum Mutterunternehmen im Element Konzerndaten anzugeben
public class Rule0180 extends Rule implements RuleConstants {

	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);

		for (Dokument dok : dokumente) {
			// Documents of other types are skipped entirely, even when they have no Konzerndaten.
			if (RuleUtils.isJAbDoktypNachhaltigkeitsbericht(dok.getDokTyp())) {
				if (dok.getKonzerndaten() == null || dok.getKonzerndaten().getMutterunternehmen() == null
						|| dok.getKonzerndaten().getMutterunternehmen().isEmpty()) {
					return result(dok.getAnhangIdMetadaten());
				}
			}
		}
		return ok();
	}
}
