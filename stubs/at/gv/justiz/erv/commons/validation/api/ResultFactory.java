// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

import java.text.MessageFormat;
import java.util.Properties;

/**
 * Makes findings: the text is the property named by the rule id, formatted with the rule's params.
 */
public class ResultFactory {

    private final Properties texts;

    ResultFactory(Properties texts) {
        this.texts = texts;
    }

    Result makeResult(String ruleId, Object... params) {
        return new Result(ruleId, false, MessageFormat.format(texts.getProperty(ruleId), params));
    }
}
