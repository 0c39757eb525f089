// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

public class FactoryException extends Exception {

    public FactoryException(String message) {
        super(message);
    }
}
