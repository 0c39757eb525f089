// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

public class RuleException extends RuntimeException {

    public RuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
