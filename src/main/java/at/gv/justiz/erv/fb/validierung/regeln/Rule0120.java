package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

/**
 * A size class is only allowed on types 48, 70, 73, 136, 137, 164 and 180. Any other document that
 * has a non-empty size class fails.
 */
public class Rule0120 extends Rule implements RuleConstants
{
	@Override
	public Result validate(Message msg)
	{
		List dokumente = Cache.getDokumente(env(), msg);

		for (int i = 0; i < dokumente.size(); i++)
		{
			if (dokumente.get(i) != null)
			{
				Dokument dok = (Dokument) dokumente.get(i);

				if (dok.getDokTyp() != 48 && dok.getDokTyp() != 70 && dok.getDokTyp() != 73
						&& dok.getDokTyp() != 136 && dok.getDokTyp() != 137 && dok.getDokTyp() != 164
						&& dok.getDokTyp() != 180)
				{
					if (dok.getGroessenKlasse() != null && !"".equals(dok.getGroessenKlasse()))
					{
						return result(dok.getAnhangIdMetadaten());
					}
				}
			}
		}

		return ok();
	}
}
