/*
 * Fails a message whose Begehren map holds an AltesBegehren value once the current time is later
 * than a fixed cut-off parsed with format; otherwise it passes.
 */
package at.gv.justiz.erv.fb.validierung.regeln;

import at.gv.justiz.erv.commons.validation.api.Message;
import at.gv.justiz.erv.commons.validation.api.Result;
import at.gv.justiz.erv.commons.validation.api.Rule;
import at.gv.justiz.erv.fb.validierung.util.Cache;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Rule1007 extends Rule implements RuleConstants {

    @Override
    public Result validate(final Message message) {
        try {
            final HashMap<String, Object> begehren = Cache.getBegehren(env(), message);

            if (begehren != null && !begehren.isEmpty()) {
                for (Map.Entry m : begehren.entrySet()) {
                    if (m.getValue() instanceof AltesBegehren) {
                        Date gueltig_bis = format.parse("20260801");
                        Date heute = new Date();
                        // after is strict, so the exact cut-off instant still passes. A parse
                        // failure is caught and also fails the rule.
                        if (heute.after(gueltig_bis)) {
                            return result();
                        }
                    }
                }
            }
        } catch (Exception e) {
            return result();
        }
        return ok();
    }
}
