/*
 * Rejects the message when any non-null document of a type outside the excluded set has a
 * getErtragsteuerinformationsbericht object. Only the listed annual-accounts types and
 * JAHRESFINANZBERICHT may have one.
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

public class Rule0151 extends Rule implements RuleConstants {
	@Override
	public Result validate(Message msg) {
		List<Dokument> dokumente = Cache.getDokumente(env(), msg);

		final Set<Integer> exkludierteTypen = new HashSet<>(Arrays.asList(
				JAHRESABSCHLUSS, PROTOKOLL_DER_GENERALVERSAMMLUNG_MIT_JAHRESABSCHLUSS,
				PROTOKOLL_DER_HAUPTVERSAMMLUNG_MIT_JAHRESABSCHLUSS, JAHRESABSCHLUSS_BERICHTIGT,
				JAHRESABSCHLUSS_UNVOLLSTAENDIG, JAHRESFINANZBERICHT));
		
		// Presence alone counts here: any non-null report object fails the document, even one
		// whose fields are all empty. With several offenders, findAny decides which one is
		// reported.
		return dokumente.stream()
				.filter(Objects::nonNull)
				.filter(dok -> !exkludierteTypen.contains(dok.getDokTyp()))
				.filter(dok -> dok.getErtragsteuerinformationsbericht()!=null)
				.findAny()
				.map(dok -> result(dok.getAnhangIdMetadaten()))
				.orElse(ok());
	}
}
