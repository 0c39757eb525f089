// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValidationBuilder {

    private final List<Rule> rules = new ArrayList<>();

    private final Map<Rule, List<Rule>> prerequisites = new HashMap<>();

    private ResultFactory resultFactory;

    public void addRule(Rule rule) {
        rules.add(rule);
    }

    /**
     * {@code after} runs only once {@code before} has run and passed.
     */
    public void addDependency(Rule before, Rule after) {
        prerequisites.computeIfAbsent(after, rule -> new ArrayList<>()).add(before);
    }

    public void setResultFactory(ResultFactory resultFactory) {
        this.resultFactory = resultFactory;
    }

    public Validation makeValidation() {
        return new Validation(rules, prerequisites, resultFactory);
    }
}
