/*
 * Checks every document from the message cache for Begründung texts that appear without the
 * matching Befreiung set to 'J'. Six text/flag pairs are inspected: one in the
 * Ertragsteuerinformationsbericht, two in the Jahresabschlussdaten and three in the Konzerndaten,
 * and each section is skipped when it is absent. Names of the offending reports are gathered into
 * one comma-separated string. The first document with any hit ends validation with its attachment
 * id and that string; otherwise ok() is returned.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

// Begründungen zum Ertragsteuerinformationsbericht, Nachhaltigkeitsbericht, Bericht über Zahlungen an Staatliche Stellen, zur Konzernberichterstattung,
// zum konsolidierten Nachhaltigkeitsbericht und zum konsolidierten Bericht über Zahlungen an staatliche Stellen sind nur zulässig,
// wenn die jeweilige Befreiung mit 'J' angegeben ist.
public class Rule0168 extends Rule implements RuleConstants {

	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);

		// Stays empty across iterations because the loop returns as soon as it becomes non-empty,
		// so each document starts with no collected names.
		String fehlerbereich = "";

		for (Dokument dok : dokumente) {
			// As in the other checks, a whitespace-only Begründung counts as none.
			if (dok.getErtragsteuerinformationsbericht() != null && dok.getErtragsteuerinformationsbericht().getErtragsteuerBegruendung() != null
					&& !dok.getErtragsteuerinformationsbericht().getErtragsteuerBegruendung().trim().isEmpty()
					&& !"J".equalsIgnoreCase(dok.getErtragsteuerinformationsbericht().getErtragsteuerBefreiung())) {

				// The separator is only prepended when a name is already present, so two hits give
				// "Nachhaltigkeitsbericht, Konzernberichterstattung".
				if (fehlerbereich.length() != 0) {
					fehlerbereich += ", ";
				}
				fehlerbereich += "Ertragsteuerinformationsbericht";
			}

			if (dok.getJahresabschlussdaten() != null) {
				// Befreiung is compared case-insensitively and a null Befreiung counts as not 'J':
				// Begründung "x" with Befreiung "j" passes, while with Befreiung null it is
				// reported.
				if (dok.getJahresabschlussdaten().getNachhaltigkeitsberichtBegruendung() != null
						&& !dok.getJahresabschlussdaten().getNachhaltigkeitsberichtBegruendung().trim().isEmpty()
						&& !"J".equalsIgnoreCase(dok.getJahresabschlussdaten().getNachhaltigkeitsberichtBefreiung())) {

					if (fehlerbereich.length() != 0) {
						fehlerbereich += ", ";
					}
					fehlerbereich += "Nachhaltigkeitsbericht";
				}
				if (dok.getJahresabschlussdaten().getBerichtZahlungStaatlicheStellenBegruendung() != null
						&& !dok.getJahresabschlussdaten().getBerichtZahlungStaatlicheStellenBegruendung().trim().isEmpty()
						&& !"J".equalsIgnoreCase(dok.getJahresabschlussdaten().getBerichtZahlungStaatlicheStellenBefreiung())) {

					if (fehlerbereich.length() != 0) {
						fehlerbereich += ", ";
					}
					fehlerbereich += "Bericht Zahlung an Staatliche Stellen";
				}
			}

			// Konzerndaten is checked independently of Jahresabschlussdaten, so one document may
			// report names from both sections.
			if (dok.getKonzerndaten() != null) {
				if (dok.getKonzerndaten().getKonzernberichterstattungBegruendung() != null
						&& !dok.getKonzerndaten().getKonzernberichterstattungBegruendung().trim().isEmpty()
						&& !"J".equalsIgnoreCase(dok.getKonzerndaten().getKonzernberichterstattungBefreiung())) {

					if (fehlerbereich.length() != 0) {
						fehlerbereich += ", ";
					}
					fehlerbereich += "Konzernberichterstattung";
				}
				if (dok.getKonzerndaten().getKonsolNachhaltigkeitsberichtBegruendung() != null
						&& !dok.getKonzerndaten().getKonsolNachhaltigkeitsberichtBegruendung().trim().isEmpty()
						&& !"J".equalsIgnoreCase(dok.getKonzerndaten().getKonsolNachhaltigkeitsberichtBefreiung())) {

					if (fehlerbereich.length() != 0) {
						fehlerbereich += ", ";
					}
					fehlerbereich += "konsol. Nachhaltigkeitsbericht";
				}
				if (dok.getKonzerndaten().getKonsolBerichtZahlungStaatlicheStellenBegruendung() != null
						&& !dok.getKonzerndaten().getKonsolBerichtZahlungStaatlicheStellenBegruendung().trim().isEmpty()
						&& !"J".equalsIgnoreCase(dok.getKonzerndaten().getKonsolBerichtZahlungStaatlicheStellenBefreiung())) {

					if (fehlerbereich.length() != 0) {
						fehlerbereich += ", ";
					}
					fehlerbereich += "konsol. Bericht Zahlung an Staatliche Stellen";
				}
			}

			// Reported per document: hits in a later document are never combined with those of an
			// earlier one.
			if (fehlerbereich.length() != 0) {
				return result(dok.getAnhangIdMetadaten(), fehlerbereich);
			}
		}

		return ok();
	}
}
