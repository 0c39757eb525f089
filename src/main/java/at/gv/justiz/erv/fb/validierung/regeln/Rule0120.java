/*
 * Rejects any non-null document whose type is outside seven listed types yet carries a non-empty
 * Groessenklasse, and reports that document's metadata id.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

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

				// These seven are the six types Rule0121 requires a class for, plus
				// LIQUIDATIONSSCHLUSSBILANZ, where the class is optional. For example, a
				// KONZERNABSCHLUSS with class "G" fails here.
				if (dok.getDokTyp() != JAHRESABSCHLUSS
						&& dok.getDokTyp() != PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS
						&& dok.getDokTyp() != PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS
						&& dok.getDokTyp() != LIQUIDATIONSSCHLUSSBILANZ && dok.getDokTyp() != JAHRESABSCHLUSS_BERICHTIGT
						&& dok.getDokTyp() != JAHRESABSCHLUSS_UNVOLLSTAENDIG && dok.getDokTyp() != JAHRESFINANZBERICHT)
				{
					// Null and empty both count as no class, so either one passes.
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
