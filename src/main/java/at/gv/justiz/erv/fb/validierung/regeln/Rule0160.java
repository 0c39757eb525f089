/*
 * Requires an ErtragsteuerBefreiung value whenever a document's income-tax report names the legal
 * entity as MU, TA or ZA, ignoring case. The first document lacking it is reported; otherwise ok()
 * is returned.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0160 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);
		
		
		// Example: RechtstraegerInfo ta with an empty ErtragsteuerBefreiung fails. Any other
		// RechtstraegerInfo value, or no report at all, skips the document.
		for (Dokument dok : dokumente) {
			if(dok.getErtragsteuerinformationsbericht() != null && dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo() != null && !dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo().isEmpty() 
					  && (dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo().equalsIgnoreCase("MU") || dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo().equalsIgnoreCase("TA") || dok.getErtragsteuerinformationsbericht().getRechtstraegerInfo().equalsIgnoreCase("ZA"))
					  && (dok.getErtragsteuerinformationsbericht().getErtragsteuerBefreiung() == null || dok.getErtragsteuerinformationsbericht().getErtragsteuerBefreiung().isEmpty())) {
					return result(dok.getAnhangIdMetadaten());
			}
		}

		return ok();
	}
}
