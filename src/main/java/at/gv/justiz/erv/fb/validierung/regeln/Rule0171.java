/*
 * Requires a Befreiung value on each Ertragsteuer entry whose RechtstraegerInfo is MU, TA or ZA in
 * any letter case. Entries with another or a missing RechtstraegerInfo are never checked.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Ertragsteuerinformationsbericht;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

// Bei Rechtsträgerinfo MU, TA oder ZA muss die Angabe zur Befreiung vom Ertragsteuerinformationsbericht gemacht werden
public class Rule0171 extends Rule implements RuleConstants {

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
				if (ertr.getRechtstraegerInfo() != null && !ertr.getRechtstraegerInfo().isEmpty()) {
					if (ertr.getRechtstraegerInfo().equalsIgnoreCase("MU") || ertr.getRechtstraegerInfo().equalsIgnoreCase("TA") ||
							ertr.getRechtstraegerInfo().equalsIgnoreCase("ZA")) {
						// Only null or a zero-length string counts as missing. Unlike the
						// Begründung checks there is no trim, so " " passes, and any value, not
						// just 'J', satisfies the rule.
						if (ertr.getErtragsteuerBefreiung() == null || ertr.getErtragsteuerBefreiung().isEmpty()) {
							return result();
						}
					}
				}
			}
		}
		return ok();
	}
}
