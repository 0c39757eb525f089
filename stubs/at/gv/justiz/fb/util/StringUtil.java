// stubs/: replacement for the outside utility library (at.gv.justiz.fb.util).
package at.gv.justiz.fb.util;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * @return true when the value is not null and its text is not blank
     */
    public static boolean isGoodString(Object value) {
        return value != null && !value.toString().trim().isEmpty();
    }
}
