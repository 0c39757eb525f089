/*
 * Checks that the listed annual-accounts document types in a message each carry a size class and
 * that they all agree on it. It then checks that each JAHRESFINANZBERICHT document carries a size
 * class as well. The first document that breaks a check, in list order, is reported; otherwise
 * ok() is returned.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Rule0122 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);


		// Holds the reference size class, set by the first listed document that has one; it stays
		// null until then.
		String gkl = null;
		for (int i = 0; i < dokumente.size(); i++) {
			if (dokumente.get(i) != null) {

				Dokument dok = dokumente.get(i);
				if (dok.getDokTyp() == JAHRESABSCHLUSS
						|| dok.getDokTyp() == PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS
						|| dok.getDokTyp() == PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS
						|| dok.getDokTyp() == LIQUIDATIONSSCHLUSSBILANZ || dok.getDokTyp() == JAHRESABSCHLUSS_BERICHTIGT
						|| dok.getDokTyp() == JAHRESABSCHLUSS_UNVOLLSTAENDIG) {
					// A null or empty size class fails at once for every listed type except
					// LIQUIDATIONSSCHLUSSBILANZ, which may leave it out.
					if ((dok.getGroessenKlasse() == null || "".equals(dok.getGroessenKlasse()))
							&& dok.getDokTyp() != LIQUIDATIONSSCHLUSSBILANZ) {
						return result(dok.getAnhangIdMetadaten());
					}
					// Example: a JAHRESABSCHLUSS with M and then a JAHRESABSCHLUSS_BERICHTIGT with
					// G. The first sets gkl to M, the second differs, and its attachment id is
					// returned. The comparison is case-sensitive, so M and m also count as a
					// mismatch.
					String groessenKlasse = dok.getGroessenKlasse();
					// The first listed document with a value sets the reference class. A type 136
					// without one (null or empty) is skipped here, so it does not become the reference.
					if (gkl == null) {
						if (dok.getDokTyp() == LIQUIDATIONSSCHLUSSBILANZ && StringUtils.isNotEmpty(groessenKlasse)) {
							gkl = groessenKlasse;
						} else if (dok.getDokTyp() != LIQUIDATIONSSCHLUSSBILANZ) {
							gkl = groessenKlasse;
						}
					} else {
						// Once a reference exists, a type 136 without a size class is not compared.
						if (!gkl.equals(groessenKlasse) && (dok.getDokTyp() != LIQUIDATIONSSCHLUSSBILANZ || StringUtils.isNotEmpty(groessenKlasse)))
							return result(dok.getAnhangIdMetadaten());
					}
				}
			}
		}


		// This loop is reached only after the first one passed; JAHRESFINANZBERICHT size classes
		// are required here but never compared with gkl.
		for (int i = 0; i < dokumente.size(); i++) {
			if (dokumente.get(i) != null) {

				Dokument dok = dokumente.get(i);
				if (dok.getDokTyp() == JAHRESFINANZBERICHT) {
					if (dok.getGroessenKlasse() == null || "".equals(dok.getGroessenKlasse())) {
						return result(dok.getAnhangIdMetadaten());
					}
				}
			}
		}

        return ok();
	}
}
