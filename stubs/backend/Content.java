/*
 * Stands in for the app's backend server: its content (carousels, messages, news by type, venues,
 * competitions and activities, instructors, ring-lake news), read from stubs/backend/data.json,
 * with dates counted from today, and the list queries the app makes on it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class Content {

    /** Base of the article pages the web view loads (served by StubBackend as *.html). */
    static final String PAGE_URL = "http://api.example/api/page/";

    private final JsonObject root;
    /** Every item with a contId, by contId (ids are unique across the file). */
    private final Map<Integer, JsonObject> byId = new LinkedHashMap<>();

    private Content(JsonObject root) {
        this.root = root;
        for (String list : new String[]{"messages", "news", "venues", "events", "ringCarousels", "ringMessages", "ringNews"}) {
            for (JsonObject item : list(list)) {
                if (list.equals("venues")) {
                    item.addProperty("type", "8");
                }
                byId.put(item.get("contId").getAsInt(), item);
            }
        }
    }

    static Content load(Path file) throws IOException {
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Content(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = root.getAsJsonArray(name);
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static String daysFromToday(int days) {
        return today().plusDays(days).toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- views: the stored item plus the fields worked out per request ----

    /** A copy of any item, shaped for the lists that show it; isCollect for the caller. */
    JsonObject view(JsonObject item, Set<Integer> collected) {
        JsonObject v = item.deepCopy();
        int id = item.get("contId").getAsInt();
        v.addProperty("url", PAGE_URL + id + ".html");
        v.addProperty("isCollect", collected.contains(id) ? 1 : 0);
        if (item.has("daysAgo")) {
            v.remove("daysAgo");
            v.addProperty("publicDate", daysFromToday(-item.get("daysAgo").getAsInt()));
        }
        if (item.has("dayOffset")) {
            v.remove("dayOffset");
            JsonElement off = item.get("dayOffset");
            boolean fixed = off != null && !off.isJsonNull();
            String date = fixed ? daysFromToday(off.getAsInt()) : "待定";
            v.addProperty("date", date);
            v.addProperty("publicDate", date);
            // sign-up stays open until the day of the event
            v.addProperty("isApply", !fixed || off.getAsInt() >= 0 ? "1" : "0");
            v.addProperty("labelOne", str(item, "address"));
            v.addProperty("labelTwo", date);
            v.addProperty("labelThree", fixed ? "即日起至 " + daysFromToday(off.getAsInt()) : "待定");
        }
        if (!v.has("publicDate")) {
            v.addProperty("publicDate", "");
        }
        return v;
    }

    JsonObject item(int contId) {
        return byId.get(contId);
    }

    private List<JsonObject> views(List<JsonObject> items, Set<Integer> collected) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            out.add(view(item, collected));
        }
        return out;
    }

    private List<JsonObject> byType(String list, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : list(list)) {
            if (type.isEmpty() || type.equals(str(item, "type"))) {
                out.add(item);
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> items) {
        items.sort(Comparator.comparingInt(o -> o.has("daysAgo") ? o.get("daysAgo").getAsInt() : 0));
        return items;
    }

    private static Set<Integer> none() {
        return new TreeSet<>();
    }

    // ---- home ----

    JsonObject carousels() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list("carousels")) {
            JsonObject item = item(c.get("contId").getAsInt());
            JsonObject v = view(item, none());
            v.addProperty("type", str(c, "type"));
            rows.add(v);
        }
        return Json.ok("获取成功", Json.array(rows));
    }

    JsonObject recommends() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement id : root.getAsJsonArray("recommends")) {
            rows.add(view(item(id.getAsInt()), none()));
        }
        return Json.ok("获取成功", Json.array(rows));
    }

    JsonObject messages(Params p) {
        return Json.page(views(newestFirst(list("messages")), none()), p, "totalPageSize");
    }

    JsonObject ringLakeStatus() {
        return root.get("ringLakeOpen").getAsBoolean() ? Json.ok("环湖赛进行中") : Json.fail(1, "环湖赛未开放");
    }

    // ---- news ----

    JsonObject newsList(Params p, Set<Integer> collected) {
        return Json.page(views(newestFirst(byType("news", p.get("type"))), collected), p, "total");
    }

    JsonObject newsInfo(Params p) {
        JsonObject item = item(p.getInt("conId", -1));
        if (item == null || !list("news").contains(item)) {
            return Json.fail(1, "内容不存在");
        }
        return Json.ok("获取成功", view(item, none()));
    }

    /** getList.do: keyword in title, content or labels; type "" searches news, venues and events. */
    JsonObject search(Params p, Set<Integer> collected) {
        String keyword = p.get("title");
        String type = p.get("type");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject item : newestFirst(list("news"))) {
            hits.add(item);
        }
        hits.addAll(list("venues"));
        hits.addAll(list("events"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : hits) {
            boolean typeOk = type.isEmpty() || type.equals(str(item, "type"));
            boolean textOk = str(item, "title").contains(keyword) || str(item, "content").contains(keyword)
                    || str(item, "labelTag").contains(keyword);
            if (typeOk && textOk) {
                rows.add(view(item, collected));
            }
        }
        return Json.page(rows, p, "total");
    }

    // ---- venues ----

    /** flag 1 overall (the file's order), 2 nearest to latitude/longitude first, 3 best rated first. */
    JsonObject venues(Params p, Set<Integer> collected) {
        List<JsonObject> items = list("venues");
        double lat = p.getDouble("latitude", Double.NaN);
        double lng = p.getDouble("longitude", Double.NaN);
        int flag = p.getInt("flag", 1);
        if (flag == 3) {
            items.sort(Comparator.comparingDouble((JsonObject o) -> -o.get("appraise").getAsDouble()));
        } else if (flag == 2 || p.get("flag").isEmpty()) {
            sortByDistance(items, lat, lng);
        }
        return Json.page(views(items, collected), p, "total");
    }

    private static void sortByDistance(List<JsonObject> items, double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return;
        }
        items.sort(Comparator.comparingDouble(o -> distanceKm(lat, lng,
                Double.parseDouble(str(o, "latitude")), Double.parseDouble(str(o, "longitude")))));
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject venueInfo(Params p) {
        JsonObject item = item(p.getInt("conId", -1));
        if (item == null || !"8".equals(str(item, "type"))) {
            return Json.fail(1, "场馆不存在");
        }
        JsonArray data = new JsonArray();
        data.add(view(item, none()));
        return Json.ok("获取成功", data);
    }

    // ---- competitions (type 9) and activities (type 10) ----

    /** The events to list: those in `mine` (the caller's enrolments) when given, else of `type`. */
    private List<JsonObject> events(String type, Set<Integer> mine) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : list("events")) {
            boolean keep = mine != null ? mine.contains(item.get("contId").getAsInt())
                    : type.isEmpty() || type.equals(str(item, "type"));
            if (keep) {
                out.add(item);
            }
        }
        return out;
    }

    /** getCompetition.do: the yyyy-MM-dd days of month `date` (yyyy-MM) that have events. */
    JsonObject eventMonth(Params p, Set<Integer> mine) {
        Set<String> days = new TreeSet<>();
        for (JsonObject item : events("9", mine)) {
            String day = str(view(item, none()), "date");
            if (day.startsWith(p.get("date") + "-")) {
                days.add(day);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String day : days) {
            JsonObject o = new JsonObject();
            o.addProperty("date", day);
            rows.add(o);
        }
        return Json.ok("获取成功", Json.array(rows));
    }

    /** getDayCompetition.do: events by type, on `date` if given, nearest first if located. */
    JsonObject eventDay(Params p, Set<Integer> collected, Set<Integer> mine) {
        List<JsonObject> items = events(p.get("type"), mine);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : items) {
            JsonObject v = view(item, collected);
            if (p.get("date").isEmpty() || p.get("date").equals(str(v, "date"))) {
                rows.add(v);
            }
        }
        sortByDistance(rows, p.getDouble("latitude", Double.NaN), p.getDouble("longitude", Double.NaN));
        return Json.page(rows, p, "total");
    }

    JsonObject eventInfo(Params p) {
        JsonObject item = event(p.getInt("conId", -1));
        if (item == null) {
            return Json.fail(1, "活动不存在");
        }
        JsonArray data = new JsonArray();
        data.add(view(item, none()));
        return Json.ok("获取成功", data);
    }

    JsonObject event(int contId) {
        JsonObject item = item(contId);
        return item != null && item.has("dayOffset") ? item : null;
    }

    // ---- social sports instructors ----

    JsonObject instructors(Params p) {
        String keyword = p.get("search");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject item : list("instructors")) {
            if (str(item, "name").contains(keyword) || str(item, "project").contains(keyword)
                    || str(item, "instructorlevel").contains(keyword)) {
                rows.add(item.deepCopy());
            }
        }
        return Json.page(rows, p, "totalPageSize");
    }

    JsonObject instructorInfo(Params p) {
        for (JsonObject item : list("instructors")) {
            if (String.valueOf(item.get("inId").getAsInt()).equals(p.get("id"))) {
                JsonObject v = item.deepCopy();
                v.addProperty("headimg", str(item, "headImg"));
                return Json.ok("获取成功", v);
            }
        }
        return Json.fail(1, "指导员不存在");
    }

    // ---- ring-lake ----

    JsonObject ringCarousels() {
        return Json.ok("获取成功", Json.array(views(list("ringCarousels"), none())));
    }

    JsonObject ringMessages(Params p) {
        return Json.page(views(newestFirst(list("ringMessages")), none()), p, "total");
    }

    JsonObject ringNews(Params p) {
        return Json.page(views(newestFirst(byType("ringNews", p.get("type"))), none()), p, "total");
    }

    // ---- article pages for the web view ----

    String page(String id) {
        JsonObject item;
        try {
            item = item(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
        if (item == null) {
            return null;
        }
        JsonObject v = view(item, none());
        String body = v.has("text") ? str(v, "text") : "<p>" + escape(str(v, "content")) + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(str(v, "title"))
                + "</title></head><body><h3>" + escape(str(v, "title")) + "</h3><p>" + escape(str(v, "publicDate"))
                + "</p><img src=\"" + escape(str(v, "titleImg")) + "\" width=\"100%\"/>" + body + "</body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
