// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

import java.util.List;

/**
 * A finding with a list of details, such as the schema errors of a part.
 */
public class ResultWithExtendedInfo extends Result {

    private final List<?> extendedInfo;

    public ResultWithExtendedInfo(Result result, List<?> extendedInfo) {
        super(result.getRuleId(), result.isOk(), result.getText());
        this.extendedInfo = extendedInfo;
    }

    public List<?> getExtendedInfo() {
        return extendedInfo;
    }
}
