/*
 * Checks each document for exemptions claimed without a reason. Wherever a Befreiung field is J
 * (ignoring case) but its matching Begruendung is null or blank after trimming, a readable area
 * name is added to a comma-separated list. The areas cover the income-tax report, three
 * annual-accounts data pairs and three group data pairs. The first document with at least one such
 * gap is reported together with that list; otherwise ok() is returned.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

public class Rule0167 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);
		
        // Collects the area names for the current document. It is declared outside the loop, but
        // the method returns as soon as it becomes non-empty, so it only ever holds the gaps of a
        // single document.
        String fehlerbereich = "";
		
		for (Dokument dok : dokumente) {
			
			// A reason of only spaces counts as missing because it is trimmed before the empty
			// test. A Befreiung value other than J needs no reason at all.
			if(dok.getErtragsteuerinformationsbericht() != null && dok.getErtragsteuerinformationsbericht().getErtragsteuerBefreiung() != null 
					&& "J".equalsIgnoreCase(dok.getErtragsteuerinformationsbericht().getErtragsteuerBefreiung()) && (dok.getErtragsteuerinformationsbericht().getErtragsteuerBegruendung() == null
					|| dok.getErtragsteuerinformationsbericht().getErtragsteuerBegruendung().trim().isEmpty())) {
                // Adds a separator only when an earlier area is already listed, so the text never
                // starts with a comma.
                if (fehlerbereich.length() != 0) {
                    fehlerbereich = fehlerbereich + ", ";
                }
                fehlerbereich = fehlerbereich + "Ertragsteuerinformationsbericht";
			}
            // The three annual-accounts pairs are checked only when the data object exists; a
            // missing object adds nothing rather than failing.
            if (dok.getJahresabschlussdaten() != null) {
                if (dok.getJahresabschlussdaten().getNachhaltigkeitsberichtBefreiung() != null
                        && "J".equalsIgnoreCase(dok.getJahresabschlussdaten().getNachhaltigkeitsberichtBefreiung()) && (dok.getJahresabschlussdaten().getNachhaltigkeitsberichtBegruendung() == null
                        || dok.getJahresabschlussdaten().getNachhaltigkeitsberichtBegruendung().trim().isEmpty())) {
                    if (fehlerbereich.length() != 0) {
                        fehlerbereich = fehlerbereich + ", ";
                    }
                    fehlerbereich = fehlerbereich + "Nachhaltigkeitsbericht";
                }
                if (dok.getJahresabschlussdaten().getBerichtZahlungStaatlicheStellenBefreiung() != null
                        && "J".equalsIgnoreCase(dok.getJahresabschlussdaten().getBerichtZahlungStaatlicheStellenBefreiung()) && (dok.getJahresabschlussdaten().getBerichtZahlungStaatlicheStellenBegruendung() == null
                        || dok.getJahresabschlussdaten().getBerichtZahlungStaatlicheStellenBegruendung().trim().isEmpty())) {
                    if (fehlerbereich.length() != 0) {
                        fehlerbereich = fehlerbereich + ", ";
                    }
                    fehlerbereich = fehlerbereich + "Bericht Zahlung an Staatliche Stellen";
                }
            }
            // The group data pairs follow the same pattern, with the same absent-means-nothing
            // rule.
            if (dok.getKonzerndaten() != null) {
                if (dok.getKonzerndaten().getKonzernberichterstattungBefreiung() != null
                        && "J".equalsIgnoreCase(dok.getKonzerndaten().getKonzernberichterstattungBefreiung()) && (dok.getKonzerndaten().getKonzernberichterstattungBegruendung() == null
                        || dok.getKonzerndaten().getKonzernberichterstattungBegruendung().trim().isEmpty())) {
                    if (fehlerbereich.length() != 0) {
                        fehlerbereich = fehlerbereich + ", ";
                    }
                    fehlerbereich = fehlerbereich + "Konzernberichterstattung";
                }
                if (dok.getKonzerndaten().getKonsolNachhaltigkeitsberichtBefreiung() != null
                        && "J".equalsIgnoreCase(dok.getKonzerndaten().getKonsolNachhaltigkeitsberichtBefreiung()) && (dok.getKonzerndaten().getKonsolNachhaltigkeitsberichtBegruendung() == null
                        || dok.getKonzerndaten().getKonsolNachhaltigkeitsberichtBegruendung().trim().isEmpty())) {
                    if (fehlerbereich.length() != 0) {
                        fehlerbereich = fehlerbereich + ", ";
                    }
                    fehlerbereich = fehlerbereich + "konsol. Nachhaltigkeitsbericht";
                }
                if (dok.getKonzerndaten().getKonsolBerichtZahlungStaatlicheStellenBefreiung() != null
                        && "J".equalsIgnoreCase(dok.getKonzerndaten().getKonsolBerichtZahlungStaatlicheStellenBefreiung()) && (dok.getKonzerndaten().getKonsolBerichtZahlungStaatlicheStellenBegruendung() == null
                        || dok.getKonzerndaten().getKonsolBerichtZahlungStaatlicheStellenBegruendung().trim().isEmpty())) {
                    if (fehlerbereich.length() != 0) {
                        fehlerbereich = fehlerbereich + ", ";
                    }
                    fehlerbereich = fehlerbereich + "konsol. Bericht Zahlung an Staatliche Stellen";
                }
            }
			// The check runs after all seven pairs of a document, so one result names every gap of
			// that document. Example: gaps in Nachhaltigkeitsbericht and Konzernberichterstattung
			// give "Nachhaltigkeitsbericht, Konzernberichterstattung".
			if (fehlerbereich.length() != 0) {
				// Unlike the other rules, the result carries two arguments, the attachment id
				// first and then the area list.
				return result(new Object[]{dok.getAnhangIdMetadaten(), fehlerbereich});
			}
		}
		
		return ok();
	}
}
