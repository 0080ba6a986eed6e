/*
 * Stands in for the app's backend server: the form fields of one request ("" when absent).
 */
package backend;

import java.util.Map;

final class Params {

    private final Map<String, String> values;

    Params(Map<String, String> values) {
        this.values = values;
    }

    String get(String name) {
        String v = values.get(name);
        return v == null ? "" : v.trim();
    }

    int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    double getDouble(String name, double fallback) {
        try {
            return Double.parseDouble(get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
