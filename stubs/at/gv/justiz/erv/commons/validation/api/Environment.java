// stubs/: replacement for the outside validation library (at.gv.justiz.erv.commons.validation).
package at.gv.justiz.erv.commons.validation.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The store of one validation run, shared by its rules.
 */
public class Environment {

    private final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }
}
