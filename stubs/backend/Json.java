/*
 * Stands in for the app's backend server: the answer envelope it sends (int code, 0 = success,
 * String msg) and its paging by `page` with the page count in `total` / `totalPageSize`.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class Json {

    /** Rows per page of every paged list. */
    static final int PAGE_SIZE = 5;

    private Json() {
    }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = ok(msg);
        o.add("data", data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            a.add(row);
        }
        return a;
    }

    /**
     * One page of rows: `page` is 1-based and defaults to 1; the page count goes under
     * totalKey ("total" or "totalPageSize"), 0 for no rows.
     */
    static JsonObject page(List<JsonObject> rows, Params p, String totalKey) {
        int page = Math.max(1, p.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(rows.size(), from + PAGE_SIZE);
        JsonObject o = ok("获取成功", array(rows.subList(from, to)));
        o.addProperty(totalKey, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return o;
    }
}
