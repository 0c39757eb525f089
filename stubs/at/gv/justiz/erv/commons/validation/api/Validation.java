// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs each rule once, in dependency order. A rule runs only when all its prerequisites ran and
 * passed; otherwise it is skipped and not reported. A rule that throws is aborted, not the run: it
 * counts as not passed and is reported with the exception's message.
 */
public class Validation {

    private final List<Rule> rules;

    private final Map<Rule, List<Rule>> prerequisites;

    private final ResultFactory resultFactory;

    Validation(List<Rule> rules, Map<Rule, List<Rule>> prerequisites, ResultFactory resultFactory) {
        this.rules = rules;
        this.prerequisites = prerequisites;
        this.resultFactory = resultFactory;
    }

    /**
     * @return the findings (results that are not ok), in the order the rules ran
     */
    public List<Result> validate(Message message) {
        Environment environment = new Environment();
        // rule -> passed; a skipped rule counts as not passed for the rules that wait on it
        Map<Rule, Boolean> done = new HashMap<>();
        List<Result> findings = new ArrayList<>();
        boolean progress = true;
        while (progress) {
            progress = false;
            for (Rule rule : rules) {
                List<Rule> before = prerequisites.getOrDefault(rule, List.of());
                if (done.containsKey(rule) || !before.stream().allMatch(done::containsKey)) {
                    continue;
                }
                progress = true;
                if (!before.stream().allMatch(done::get)) {
                    done.put(rule, false);
                    continue;
                }
                rule.prepare(environment, resultFactory);
                Result result;
                try {
                    result = rule.validate(message);
                } catch (RuntimeException e) {
                    result = new Result(rule.id, false, "Die Regel konnte nicht abgeschlossen werden: " + e.getMessage());
                }
                done.put(rule, result.isOk());
                if (!result.isOk()) {
                    findings.add(result);
                }
            }
        }
        return findings;
    }
}
