/*
 * Limits how many ANTRAG and ERGAENZUNGSANTRAG documents a submission may hold. The branch taken
 * depends on whether the Antrag is a follow-up, meaning its Antragsdaten fr value is a good
 * string, and, if not, whether RuleUtils sees a bank submission. Each branch counts ANTRAG in
 * counter11 and ERGAENZUNGSANTRAG in counter123, skips the types listed for that branch, and
 * counts every other type in counterRest. result() is returned on the first violated condition,
 * otherwise ok().
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.fb.util.StringUtil;
import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Antrag;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0103 extends Rule implements RuleConstants
{
    @Override
    @SuppressWarnings("rawtypes")
    public Result validate(Message msg)
    {
        List doks = Cache.getDokumente(env(), msg);
        int counter11 = 0;
        int counter123 = 0;
        int counterRest = 0;
        Antrag antrag = Cache.getAntrag(env(), msg);
        // Requires a cached Antrag with Antragsdaten. The fr value alone selects the follow-up
        // branch.
        boolean isFolgeantrag = StringUtil.isGoodString(antrag.getAntragsdaten().getFr());
        if (!isFolgeantrag) {
        	if (RuleUtils.isBankenEinreichung(antrag)) {
            	// In bank submissions, BANKBESTAETIGUNG, MUSTERZEICHNUNG and AUSWEISKOPIE
            	// documents are neither counted nor limited.
            	for (int i = 0; i < doks.size(); i++)
	            {
	                Dokument dok = (Dokument)doks.get(i);
	                switch (dok.getDokTyp())
	                {
	                    case ANTRAG:
	                        counter11++;
	                        break;
	                    case BANKBESTAETIGUNG: 
	                    case MUSTERZEICHNUNG:
	                    case AUSWEISKOPIE:
	                        break;
	                    case ERGAENZUNGSANTRAG: 	
	                        counter123++;
	                        break;
	                    default:
	                        counterRest++;
	                        break;
	                }
	            }
            	// With no other documents, this passes exactly when counter11 + counter123 is at
            	// most 1. For example, (0,1) escapes through the inner test, while (1,1) and (0,2)
            	// fail.
            	if (counterRest == 0) {
            		if (counter11 > 1 || counter123 > 0) {
            			if (!(counter11 == 0 && counter123 <= 1)) {
            				return result();
            			}
            		}
            	} else {
            		// When other documents are present, exactly one of the two must be too: (1,0)
            		// and (0,1) pass, while (0,0) and (1,1) fail.
            		if (!((counter11 == 1 && counter123 == 0) || (counter123 == 1 && counter11 == 0))) {
            			return result();
            		}
            	}
        	} else {
	        	// Outside bank submissions, the long case list below is skipped in the same way,
	        	// so only types missing from it raise counterRest.
	        	for (int i = 0; i < doks.size(); i++)
	            {
	                Dokument dok = (Dokument)doks.get(i);
	                switch (dok.getDokTyp())
	                {
	                    case ANTRAG:
	                        counter11++;
	                        break;
	                    case BESTAETIGUNGSVERMERK:
	                    case ERGEBNISVERWENDUNGSBESCHLUSS:
	                    case JAHRESABSCHLUSS:
	                    case KONZERNABSCHLUSS:
	                    case LAGEBERICHT:
	                    case MITTEILUNG:
	                    case PROTOKOLL_DER_GENERALVERSAMMLUNG:
	                    case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
	                    case PROTOKOLL_DER_HAUPTVERSAMMLUNG:
	                    case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS:
	                    case SCHLUSSBILANZ:
	                    case BERICHT_DES_AUFSICHTSRATES:
	                    case LAGEBERICHT_KONZERNABSCHLUSS:
	                    case PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
	                    case PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS:
	                    case BESTAETIGUNGSVERMERK_ZUM_KONZERNABSCHLUSS:
	                    case EINSPRUCH:
	                    case CORPORATE_GOVERNANCE_BERICHT:
	                    case CORPORATE_GOVERNANCE_BERICHT_KONSOLIDIERT:
	                    case ZAHLUNGSBERICHT_STAATLICHE_STELLEN:
	                    case ZAHLUNGSBERICHT_STAATLICHE_STELLEN_KONSOLIDERT:
	                    case LIQUIDATIONSSCHLUSSBILANZ:
	                    case JAHRESABSCHLUSS_BERICHTIGT:
	                    case KONZERNABSCHLUSS_BERICHTIGT:
	                    case NICHTFINANZIELLER_BERICHT:
	                    case NICHTFINANZIELLER_BERICHT_KONSOLIDERT:
	                    case SONSTIGE_ANGABEN:
	                    case ANHANG_ZUM_JAHRESABSCHLUSS:
	                    case JAHRESABSCHLUSS_UNVOLLSTAENDIG:
	                    case KONZERNABSCHLUSS_UNVOLLSTAENDIG:
	                    case ERTRAGSTEUERINFORMATIONSBERICHT:
	                    case LAGEBERICHT_MIT_NACHHALTIGKEITSERKLAERUNG:
	                    case KONZERNLAGEBERICHT_MIT_KONSOLIDIERTER_NACHHALTIGKEITSERKLAERUNG:
	                    case KONSOLIDIERTER_NACHHALTIGKEITSBERICHT_EINES_DRITTLAND_MUTTERU:
	                    case ZUSICHERUNGSVERMERK_ZUR_NACHHALTIGKEITSBERICHTERSTATTUNG:
	                    case ZUSICHERUNGSVERMERK_ZUM_KONSOLIDIERTEN_NACHHALTIGKEITSBERICHT:
	                    case JAHRESFINANZBERICHT:
	                    case CBCR_ANGABEN:
	                        break;
	                    case ERGAENZUNGSANTRAG: 	
	                        counter123++;
	                        break;
	                    default:
	                        counterRest++;
	                        break;
	                }
	            }
	            // Having both types at once fails here, before counterRest is looked at.
	            if(counter11 > 0 && counter123 > 0)
	            {
	                return result();
	            }
	            else 
	            {
	                // Together with the test above, this again allows at most one of the two when
	                // nothing else is counted. For example, (0,1) passes and (0,2) fails.
	                if (counterRest == 0) {
	                    if (counter11 > 1 || counter123 > 1) {
	                        return result();
	                    }
	                } else {
	                    if (!((counter11 == 1 && counter123 == 0) || (counter123 == 1 && counter11 == 0))) {
	                        return result();
	                    }
	                }
	            }
        	}            
        } else {
        	// The follow-up branch skips no types, so every document other than the two counts
        	// toward counterRest.
        	for (int i = 0; i < doks.size(); i++)
            {
                Dokument dok = (Dokument)doks.get(i);
                switch (dok.getDokTyp())
                {
                	
	                case ANTRAG:
	                    counter11++;
	                    break;
	                case ERGAENZUNGSANTRAG:	
	                    counter123++;
	                    break;
	                default:
	                    counterRest++;
	                    break;
            	}
            }
        	// Same outcome as the bank branch when nothing else is counted: the sum of the two
        	// counters must not exceed 1.
        	if (counterRest == 0) {
        		if (counter11 > 1 || counter123 > 0) {
        			if (!(counter11 == 0 && counter123 <= 1)) {
        				return result();
        			}
        		}
        	} else {
        		// Unlike the first-time branches, (0,0) passes here as well. With or without other
        		// documents, the follow-up rule therefore reduces to counter11 + counter123 <= 1;
        		// for example, (1,1) fails.
        		if(!(counter11 == 1 && counter123 == 0) && !(counter123 == 1 && counter11 == 0) && !(counter123 == 0 && counter11 == 0)) {
        			return result();
        		}
        	}
       
        }

        return ok();
    }
}
