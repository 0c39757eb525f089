/*
 * Requires every document for which RuleUtils.isJAbDoktyp is true to carry a Bilanzstichtag, and
 * all of these dates to fall on the same day. The first such document's date is the reference, and
 * the first document that breaks either condition is reported by its metadata id.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;
import at.gv.justiz.erv.fb.validierung.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Rule0116 extends Rule implements RuleConstants
{
	@Override
	public Result validate(Message msg)
	{
        List dokumente = Cache.getDokumente(env(), msg);
        Date stichtag = null;
		
		for (int i = 0; i < dokumente.size(); i++)
		{
			if (dokumente.get(i) != null)
			{
				Dokument dok = (Dokument)dokumente.get(i);
				
				if (RuleUtils.isJAbDoktyp(dok.getDokTyp())) {
				    // A null or empty date fails at once, even if earlier documents all matched.
				    if (dok.getBilanzStichtag() == null ||  "".equals(dok.getBilanzStichtag())) {
				        return result(dok.getAnhangIdMetadaten());
				    } else {
				        Date bilanzstichtag = Util.parseDate(dok.getBilanzStichtag());
				        if (stichtag == null) {
				            stichtag = bilanzstichtag;
				        } else {
				            // Comparing yyyyMMdd strings ignores any time of day, so two parsed
				            // values on the same calendar day count as equal.
				            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				            if (!sdf.format(stichtag).equals(sdf.format(bilanzstichtag))) {
				                return result(dok.getAnhangIdMetadaten());
				            }
				        }
				    }
				}
			}
		}

		return ok();
	}
}
