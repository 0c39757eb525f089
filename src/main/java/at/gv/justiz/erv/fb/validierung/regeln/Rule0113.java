/*
 * Rejects a submission that holds a second document of any of sixteen limited types. It returns
 * result with that type and the trimmed metadata attachment id of the second occurrence. Each
 * limited type has its own counter and the counters are never summed. Types outside the switch are
 * not limited, and null list entries are skipped.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0113 extends Rule implements RuleConstants
{
    @Override
    public Result validate(Message msg)
    {
        List dokumente = Cache.getDokumente(env(), msg);

        // Each counter is changed only by the one case below that increments it, and it always
        // starts at zero for each validate call.
        int typ48 = 0;
        int typ49 = 0;
        int typ70 = 0;
        int typ73 = 0;
        int typ83 = 0;
        int typ127 = 0;
        int typ128 = 0;
        int typ136 = 0;
        int typ137 = 0;
        int typ138 = 0;
        int typ139 = 0;
        int typ140 = 0;
        int typ164 = 0;
        int typ165 = 0;
        int typ180 = 0;
        int typ181 = 0;

        // Documents are checked in list order, so the report names the second occurrence of
        // whichever limited type repeats first. For example, in the order JAHRESABSCHLUSS,
        // KONZERNABSCHLUSS, KONZERNABSCHLUSS, JAHRESABSCHLUSS, the KONZERNABSCHLUSS at index 2 is
        // reported and the loop stops there.
        for (int i = 0; i < dokumente.size(); i++)
        {
            // Null entries are skipped and count toward nothing.
            if (dokumente.get(i) != null)
            {
                Dokument dok = (Dokument)dokumente.get(i);
                switch (dok.getDokTyp())
                {
                    // The counter is incremented before the test, so the first occurrence passes
                    // and the second, at count 2, returns at once. No later entry is examined.
                    case JAHRESABSCHLUSS:
                        typ48++;
                        if (typ48 > 1)
                        {
                            // The metadata attachment id is trimmed here, so a repeated document
                            // must carry a non-null id.
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    // Consolidated types have their own counters, so one JAHRESABSCHLUSS plus one
                    // KONZERNABSCHLUSS passes this rule.
                    case KONZERNABSCHLUSS:
                        typ49++;
                        if (typ49 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    // The protocol types that name a statement are limited separately. A
                    // JAHRESABSCHLUSS next to one
                    // PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS is therefore not
                    // flagged here.
                    case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
                        typ70++;
                        if (typ70 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
                        typ73++;
                        if (typ73 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case SCHLUSSBILANZ:
                        typ83++;
                        if (typ83 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
                        typ127++;
                        if (typ127 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
                        typ128++;
                        if (typ128 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case LIQUIDATIONSSCHLUSSBILANZ:
                        typ136++;
                        if (typ136 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    // Corrected and incomplete variants are counted apart from the plain type, so
                    // one JAHRESABSCHLUSS with one JAHRESABSCHLUSS_BERICHTIGT passes.
                    case JAHRESABSCHLUSS_BERICHTIGT:
                        typ137++;
                        if (typ137 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case KONZERNABSCHLUSS_BERICHTIGT:
                        typ138++;
                        if (typ138 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case NICHTFINANZIELLER_BERICHT:
                        typ139++;
                        if (typ139 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case NICHTFINANZIELLER_BERICHT_KONSOLIDERT:
                        typ140++;
                        if (typ140 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case JAHRESABSCHLUSS_UNVOLLSTAENDIG:
                        typ164++;
                        if (typ164 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case KONZERNABSCHLUSS_UNVOLLSTAENDIG:
                        typ165++;
                        if (typ165 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case JAHRESFINANZBERICHT:
                        typ180++;
                        if (typ180 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    case CBCR_ANGABEN:
                        typ181++;
                        if (typ181 > 1)
                        {
                            return result(dok.getDokTyp(), dok.getAnhangIdMetadaten().trim());
                        }
                        break;
                    // Every other type, including ANTRAG and the plain protocol types, may appear
                    // any number of times as far as this rule goes.
                    default:
                        break;
                }
            }
        }

        // Reached only when no limited type occurs twice, which includes an empty document list.
        return ok();
    }
}
