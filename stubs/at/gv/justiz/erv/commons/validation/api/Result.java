// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

/**
 * The outcome of one rule: passed, or a finding with its message text.
 */
public class Result {

    private final String ruleId;

    private final boolean ok;

    private final String text;

    public Result(String ruleId, boolean ok, String text) {
        this.ruleId = ruleId;
        this.ok = ok;
        this.text = text;
    }

    public String getRuleId() {
        return ruleId;
    }

    public boolean isOk() {
        return ok;
    }

    public String getText() {
        return text;
    }
}
