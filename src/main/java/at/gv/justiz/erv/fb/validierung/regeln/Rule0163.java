/*
 * For each document whose group data marks it as a parent company (Mutterunternehmen J, ignoring
 * case), requires getKonzernberichterstattungAnwendbar to be J. The first failing document is
 * reported.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0163 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);
		
		
		for (Dokument dok : dokumente) {
			// Any value other than J counts as a failure, including N, empty or null. Documents
			// without Konzerndaten, or with another Mutterunternehmen value, are skipped.
			if(dok.getKonzerndaten() != null && dok.getKonzerndaten().getMutterunternehmen() != null && "J".equalsIgnoreCase(dok.getKonzerndaten().getMutterunternehmen())) 
					if(dok.getKonzerndaten().getKonzernberichterstattungAnwendbar() == null || !"J".equalsIgnoreCase(dok.getKonzerndaten().getKonzernberichterstattungAnwendbar()))
						return result(dok.getAnhangIdMetadaten());
		}

		return ok();
	}
}
