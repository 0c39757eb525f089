/*
 * Checks the Groessenklasse of certain document types. Six listed types must carry one of "G",
 * "M", "K" or "W". LIQUIDATIONSSCHLUSSBILANZ may omit the class, but if it has one, it must be one
 * of the same four. Documents of any other type are not checked here. The first failing document's
 * metadata id is returned.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0121 extends Rule implements RuleConstants
{
    @Override
    public Result validate(Message msg)
    {
        List dokumente = Cache.getDokumente(env(), msg);

        for (int i = 0; i < dokumente.size(); i++)
        {
            if (dokumente.get(i) != null)
            {
                Dokument dok = (Dokument)dokumente.get(i);

                if (dok.getDokTyp() == JAHRESABSCHLUSS
                    || dok.getDokTyp() == PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS
                    || dok.getDokTyp() == PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS
                    || dok.getDokTyp() == JAHRESABSCHLUSS_BERICHTIGT || dok.getDokTyp() == JAHRESABSCHLUSS_UNVOLLSTAENDIG
                    || dok.getDokTyp() == JAHRESFINANZBERICHT)
                {
                    String gkl = dok.getGroessenKlasse();
                    // Null and empty both count as missing and fail for these six types.
                    if (gkl == null || "".equals(gkl))
                    {
                        return result(dok.getAnhangIdMetadaten());
                    }
                    // The comparison is exact and case-sensitive, so "g" or " G" fails just like
                    // "X".
                    if (!"G".equals(gkl) && !"M".equals(gkl) && !"K".equals(gkl) && !"W".equals(gkl))
                    {
                        return result(dok.getAnhangIdMetadaten());
                    }
                }
                else
                {
                    if (dok.getDokTyp() == LIQUIDATIONSSCHLUSSBILANZ)
                    {
                        String gkl = dok.getGroessenKlasse();
                        // For this type an absent class passes. For example, null or an empty
                        // string passes, while "X" fails below.
                        if (gkl != null && !"".equals(gkl))
                        {
                            if (!"G".equals(gkl) && !"M".equals(gkl) && !"K".equals(gkl)
                                && !"W".equals(gkl))
                            {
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
