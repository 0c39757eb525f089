/*
 * Fails when any Ertragsteuer entry sets the Befreiung to 'J' in any letter case but leaves the
 * Begründung null or whitespace-only. The first such entry ends the check, and a null list is ok.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Ertragsteuerinformationsbericht;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

// Ist beim Ertragsteuerinformationsbericht eine Befreiung ('J') angegeben, muss auch eine Begründung angegeben werden
public class Rule0169 extends Rule implements RuleConstants {

	@SuppressWarnings("rawtypes")
	public Result validate(Message msg) {

		List dokumente = null;
		try {
			dokumente = Cache.getErtragsteuerAngaben(env(), msg);
		} catch (Exception e) {
			// Any exception from the cache lookup is rethrown unchecked, so the rule produces no
			// result of its own for it.
			throw new RuntimeException(e);
		}
		
		if (dokumente != null) {
			for (Object dok : dokumente) {
				Ertragsteuerinformationsbericht ertr = (Ertragsteuerinformationsbericht) dok;
				if (ertr.getErtragsteuerBefreiung() != null && "J".equalsIgnoreCase(ertr.getErtragsteuerBefreiung())) {
					if (ertr.getErtragsteuerBegruendung() == null || ertr.getErtragsteuerBegruendung().trim().isEmpty()) {
						return result();
					}
				}
			}
		}
		return ok();
	}
}
