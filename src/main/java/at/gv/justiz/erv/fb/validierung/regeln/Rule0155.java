/*
 * Rejects the message when a non-null document of a type outside the excluded set has a non-empty
 * getBestaetigungUebereinstimmungOriginal value. Documents of the excluded types are left to other
 * checks.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.model.Dokument;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class Rule0155 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);
		
		// This set is wider than in the neighbouring rules, adding the consolidated types and
		// LIQUIDATIONSSCHLUSSBILANZ. It matches exactly the type set for which Rule0158 requires
		// the value to be J.
		final Set<Integer> exkludierteTypen = new HashSet<>(Arrays.asList(
				JAHRESABSCHLUSS, KONZERNABSCHLUSS, PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS,
				PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS,
				PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_KONZERNABSCHLUSS,
				PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_KONZERNABSCHLUSS, LIQUIDATIONSSCHLUSSBILANZ,
				JAHRESABSCHLUSS_BERICHTIGT, KONZERNABSCHLUSS_BERICHTIGT, JAHRESABSCHLUSS_UNVOLLSTAENDIG,
				KONZERNABSCHLUSS_UNVOLLSTAENDIG, JAHRESFINANZBERICHT));
		
		// Null and empty both count as absent, so a blank value is accepted on any type outside
		// the set.
		return dokumente.stream()
				.filter(Objects::nonNull)
				.filter(dok -> !exkludierteTypen.contains(dok.getDokTyp()))
				.filter(dok -> dok.getBestaetigungUebereinstimmungOriginal()!=null && !dok.getBestaetigungUebereinstimmungOriginal().isEmpty())
				.findAny()
				.map(dok -> result(dok.getAnhangIdMetadaten()))
				.orElse(ok());
	}
}
