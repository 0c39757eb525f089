/*
 * Converse of the Befreiung check: an Ertragsteuer entry with a non-blank Begründung must carry
 * Befreiung 'J', compared case-insensitively, and the first entry that violates this fails the
 * message.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Ertragsteuerinformationsbericht;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

// Wird eine Begründung abgegeben, muss das Befreiungsfeld auf 'J' gesetzt werden
public class Rule0170 extends Rule implements RuleConstants {

	@SuppressWarnings("rawtypes")
	public Result validate(Message msg) {

		List dokumente = null;
		try {
			dokumente = Cache.getErtragsteuerAngaben(env(), msg);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		
		if (dokumente != null) {
			for (Object dok : dokumente) {
				Ertragsteuerinformationsbericht ertr = (Ertragsteuerinformationsbericht) dok;
				if (ertr.getErtragsteuerBegruendung() != null && !ertr.getErtragsteuerBegruendung().trim().isEmpty()) {
					// A null Befreiung makes equalsIgnoreCase return false, so it is reported like
					// any value other than 'J' or 'j'.
					if (!"J".equalsIgnoreCase(ertr.getErtragsteuerBefreiung())) {
						return result();
					}
				}
			}
		}
		return ok();
	}
}
