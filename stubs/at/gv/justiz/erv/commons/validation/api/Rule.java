// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

/**
 * One check on a submission. {@link Validation} hands each rule the store of the current run and
 * the result factory before it calls {@link #validate(Message)}.
 */
public abstract class Rule {

    protected String id = getClass().getSimpleName();

    private Environment environment;

    private ResultFactory resultFactory;

    public abstract Result validate(Message message);

    void prepare(Environment environment, ResultFactory resultFactory) {
        this.environment = environment;
        this.resultFactory = resultFactory;
    }

    protected Environment env() {
        return environment;
    }

    protected Result ok() {
        return new Result(id, true, null);
    }

    protected Result result(Object... params) {
        return resultFactory.makeResult(id, params);
    }
}
