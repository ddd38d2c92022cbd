// Stand-in for the BaseFramework library: values handed from one screen to the next on a jump.
package com.kongzue.baseframework.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Key/value bag passed with jump(...) and setResponse(...). Values are live objects (they are kept
 * in memory, not written into the Intent), so any object can be passed.
 */
public class JumpParameter {
    private final Map<String, Object> values = new HashMap<>();

    public JumpParameter put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /** The value's text, or null when the key is absent. */
    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** The value as an int (numbers and numeric text), or 0 when absent or not a number. */
    public int getInt(String key) {
        Object value = values.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /** The value as a boolean (a Boolean or the text "true"), false when absent. */
    public boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }
}
