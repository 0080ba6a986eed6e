/*
 * Stands in for the app's backend server: its accounts and what hangs on them, kept in memory.
 * Main accounts (register / profile update, login by MD5 password or SMS code, third-party login,
 * password reset, avatar, BMI report, feedback, collections, enrolments) and the ring-lake game's
 * own accounts (register, login, password reset, personnel list by the caller's level). SMS codes
 * are made per phone and purpose and checked, once, where they are used; tokens are issued at
 * login and checked where a request sends one.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.regex.Pattern;

final class Accounts {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String DEFAULT_HEAD = "http://img.example/head/default.png";

    static final class User {
        int rId;
        String mobile = "";
        String passwordMd5 = "";
        String platformKey = "";
        String nickname = "";
        String headImg = DEFAULT_HEAD;
        String birth = "";
        int sex;
        int height;
        int weight;
    }

    static final class Member {
        int rId;
        String password = "";
        String pic = DEFAULT_HEAD;
        JsonObject info = new JsonObject();

        String get(String key) {
            return Content.str(info, key);
        }
    }

    private final Content content;
    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final List<Member> members = new ArrayList<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, Member> ringSessions = new HashMap<>();
    /** "M|mobile|type" or "H|mobile|type" to the last code sent. */
    private final Map<String, String> codes = new HashMap<>();
    /** mobile to the last code sent to it: the SMS the phone would receive. */
    private final Map<String, String> outbox = new HashMap<>();
    /** rId to contId to the type it was collected under, oldest first. */
    private final Map<Integer, LinkedHashMap<Integer, String>> collections = new HashMap<>();
    /** rId to the contIds of the events enrolled in, and the forms sent. */
    private final Map<Integer, Set<Integer>> enrolments = new HashMap<>();
    private final List<Map<String, String>> applications = new ArrayList<>();
    private final List<String> suggestions = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();

    Accounts(Content content) {
        this.content = content;
        for (JsonObject seed : content.list("users")) {
            User u = newUser();
            u.mobile = Content.str(seed, "mobile");
            u.passwordMd5 = md5(Content.str(seed, "password"));
            u.nickname = Content.str(seed, "nickname");
            u.birth = Content.str(seed, "birth");
            u.sex = seed.get("sex").getAsInt();
            u.height = seed.get("height").getAsInt();
            u.weight = seed.get("weight").getAsInt();
        }
        for (JsonObject seed : content.list("ringMembers")) {
            Member m = newMember();
            m.password = Content.str(seed, "password");
            m.info = seed.deepCopy();
            m.info.remove("password");
            m.info.remove("bdateOffset");
            m.info.remove("ldateOffset");
            m.info.addProperty("bdate", Content.daysFromToday(seed.get("bdateOffset").getAsInt()));
            m.info.addProperty("ldate", Content.daysFromToday(seed.get("ldateOffset").getAsInt()));
        }
    }

    private User newUser() {
        User u = new User();
        u.rId = users.size() + 1;
        users.add(u);
        return u;
    }

    private Member newMember() {
        Member m = new Member();
        m.rId = members.size() + 1;
        members.add(m);
        return m;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private User userByMobile(String mobile) {
        for (User u : users) {
            if (!mobile.isEmpty() && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private Member memberBy(String key, String value) {
        for (Member m : members) {
            if (!value.isEmpty() && m.get(key).equals(value)) {
                return m;
            }
        }
        return null;
    }

    // ---- SMS codes ----

    private JsonObject makeCode(String prefix, Params p, boolean registered) {
        String mobile = p.get("mobile");
        String type = p.get("type");
        if (!MOBILE.matcher(mobile).matches()) {
            return Json.fail(1, "手机号格式不正确");
        }
        // type 2 registers a new phone, types 1 (login) and 3 (password reset) need a known one
        if (type.equals("2") && registered) {
            return Json.fail(1, "该手机号已注册");
        }
        if ((type.equals("1") || type.equals("3")) && !registered) {
            return Json.fail(1, "该手机号未注册");
        }
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            return Json.fail(1, "验证码类型错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(prefix + "|" + mobile + "|" + type, code);
        outbox.put(mobile, code);
        JsonObject o = Json.ok("验证码已发送");
        o.addProperty("data", code);
        return o;
    }

    /** Uses up the code sent to mobile for type; false if none was sent or it differs. */
    private boolean useCode(String prefix, String mobile, String type, String typed) {
        String key = prefix + "|" + mobile + "|" + type;
        String code = codes.get(key);
        if (code == null || !code.equals(typed)) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    JsonObject sendCode(Params p) {
        return makeCode("M", p, userByMobile(p.get("mobile")) != null);
    }

    JsonObject ringSendCode(Params p) {
        return makeCode("H", p, memberBy("mobile", p.get("mobile")) != null);
    }

    /** The last SMS code sent to mobile, or null. */
    String lastCode(String mobile) {
        return outbox.get(mobile);
    }

    // ---- tokens ----

    private static final Object INVALID = new Object();

    private Object session(Map<String, ?> map, Params p) {
        String token = p.get("token");
        if (token.isEmpty()) {
            return null;
        }
        Object who = map.get(token);
        return who == null ? INVALID : who;
    }

    private static JsonObject expired() {
        return Json.fail(2, "登录已失效，请重新登录");
    }

    private static JsonObject notLoggedIn() {
        return Json.fail(2, "请先登录");
    }

    /** Runs action with the caller (null when no token is sent); a token that is not valid fails. */
    JsonObject withUser(Params p, Function<User, JsonObject> action) {
        Object who = session(sessions, p);
        return who == INVALID ? expired() : action.apply((User) who);
    }

    JsonObject withRingUser(Params p, Supplier<JsonObject> action) {
        return session(ringSessions, p) == INVALID ? expired() : action.get();
    }

    /** Runs action with the logged-in caller; fails without a valid token. */
    private JsonObject loggedIn(Params p, Function<User, JsonObject> action) {
        Object who = session(sessions, p);
        if (who == null) {
            return notLoggedIn();
        }
        return who == INVALID ? expired() : action.apply((User) who);
    }

    Set<Integer> collected(User u) {
        return u == null ? Collections.<Integer>emptySet() : collectionsOf(u).keySet();
    }

    private LinkedHashMap<Integer, String> collectionsOf(User u) {
        return collections.computeIfAbsent(u.rId, k -> new LinkedHashMap<>());
    }

    // ---- main accounts ----

    private JsonObject loginAnswer(User u, String sign) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        JsonObject o = Json.ok("登录成功");
        o.addProperty("rId", u.rId);
        o.addProperty("nickname", u.nickname);
        o.addProperty("headImg", u.headImg);
        o.addProperty("sex", u.sex);
        o.addProperty("birth", u.birth);
        o.addProperty("height", u.height);
        o.addProperty("weight", u.weight);
        o.addProperty("mobile", u.mobile);
        o.addProperty("sign", sign);
        o.addProperty("token", token);
        return o;
    }

    /** register.do: a new account, or with rid and token a profile update of that account. */
    JsonObject register(Params p) {
        if (!p.get("rid").isEmpty() || !p.get("token").isEmpty()) {
            return loggedIn(p, u -> {
                if (!String.valueOf(u.rId).equals(p.get("rid"))) {
                    return Json.fail(1, "无权修改该用户");
                }
                if (!p.get("nickName").isEmpty()) {
                    u.nickname = p.get("nickName");
                }
                if (!p.get("birth").isEmpty()) {
                    u.birth = p.get("birth");
                }
                u.sex = p.getInt("sex", u.sex);
                u.height = p.getInt("height", u.height);
                u.weight = p.getInt("weight", u.weight);
                return Json.ok("修改成功");
            });
        }
        String mobile = p.get("mobile");
        if (!MOBILE.matcher(mobile).matches()) {
            return Json.fail(1, "手机号格式不正确");
        }
        if (userByMobile(mobile) != null) {
            return Json.fail(1, "该手机号已注册");
        }
        if (p.get("password").isEmpty()) {
            return Json.fail(1, "密码不能为空");
        }
        if (!useCode("M", mobile, "2", p.get("yzm"))) {
            return Json.fail(1, "验证码错误");
        }
        User u = newUser();
        u.mobile = mobile;
        u.passwordMd5 = p.get("password").toLowerCase();
        u.nickname = p.get("nickName").isEmpty() ? "用户" + mobile.substring(7) : p.get("nickName");
        u.birth = p.get("birth");
        u.sex = p.getInt("sex", 0);
        u.height = p.getInt("height", 0);
        u.weight = p.getInt("weight", 0);
        return Json.ok("注册成功");
    }

    /** login.do: type 1 by username (phone or nickname) and MD5 password, type 2 by phone and SMS code. */
    JsonObject login(Params p) {
        if (p.get("type").equals("2")) {
            User u = userByMobile(p.get("mobile"));
            if (u == null) {
                return Json.fail(1, "该手机号未注册");
            }
            if (!useCode("M", p.get("mobile"), "1", p.get("yzm"))) {
                return Json.fail(1, "验证码错误");
            }
            return loginAnswer(u, p.get("sign"));
        }
        String name = p.get("username");
        for (User u : users) {
            boolean named = !name.isEmpty() && (name.equals(u.mobile) || name.equals(u.nickname));
            if (named && u.passwordMd5.equalsIgnoreCase(p.get("password"))) {
                return loginAnswer(u, p.get("sign"));
            }
        }
        return Json.fail(1, "用户名或密码错误");
    }

    /** loginThird.do: finds or creates the account of platform `type` and id `appkey`. */
    JsonObject loginThird(Params p) {
        if (p.get("appkey").isEmpty() || p.get("type").isEmpty()) {
            return Json.fail(1, "第三方账号信息不完整");
        }
        String key = p.get("type") + ":" + p.get("appkey");
        User found = null;
        for (User u : users) {
            if (u.platformKey.equals(key)) {
                found = u;
            }
        }
        if (found == null) {
            found = newUser();
            found.platformKey = key;
            found.nickname = p.get("nickname");
            found.headImg = p.get("headImg").isEmpty() ? DEFAULT_HEAD : p.get("headImg");
            found.sex = p.getInt("sex", 0);
        }
        return loginAnswer(found, p.get("sign"));
    }

    JsonObject resetPassword(Params p) {
        User u = userByMobile(p.get("mobile"));
        if (u == null) {
            return Json.fail(1, "该手机号未注册");
        }
        if (p.get("password").isEmpty()) {
            return Json.fail(1, "密码不能为空");
        }
        if (!useCode("M", p.get("mobile"), "3", p.get("yzm"))) {
            return Json.fail(1, "验证码错误");
        }
        u.passwordMd5 = p.get("password").toLowerCase();
        return Json.ok("修改成功");
    }

    private String storeImage(String prefix, int rId, String base64) {
        String b64 = base64.substring(base64.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) {
            return null;
        }
        String name = prefix + rId + "_" + (images.size() + 1) + ".png";
        images.put(name, bytes);
        return "http://api.example/api/img/" + name;
    }

    byte[] image(String name) {
        return images.get(name);
    }

    JsonObject uploadHeadImg(Params p) {
        return loggedIn(p, u -> {
            String url = storeImage("head", u.rId, p.get("headImgFile"));
            if (url == null) {
                return Json.fail(1, "图片上传失败");
            }
            u.headImg = url;
            JsonObject o = Json.ok("上传成功");
            o.addProperty("data", url);
            return o;
        });
    }

    /** getBMI.do: BMI from the account's height (cm) and weight (kg), graded by the Chinese adult scale. */
    JsonObject bmi(Params p) {
        return loggedIn(p, u -> {
            JsonObject d = new JsonObject();
            d.addProperty("height", u.height);
            d.addProperty("weight", u.weight);
            if (u.height <= 0 || u.weight <= 0) {
                d.addProperty("bmi", "0.0");
                d.addProperty("health", "未知");
                d.addProperty("illness", "暂无身高体重数据");
                d.addProperty("opinion", "请先在个人信息中完善身高和体重");
                return Json.ok("获取成功", d);
            }
            double bmi = u.weight / Math.pow(u.height / 100.0, 2);
            d.addProperty("bmi", String.format("%.1f", bmi));
            if (bmi < 18.5) {
                d.addProperty("health", "偏瘦");
                d.addProperty("illness", "体重过低，易出现乏力、免疫力下降");
                d.addProperty("opinion", "均衡饮食，适当增加蛋白质摄入，配合力量训练");
            } else if (bmi < 24) {
                d.addProperty("health", "正常");
                d.addProperty("illness", "无明显症状");
                d.addProperty("opinion", "保持现有作息，每周运动三次以上");
            } else if (bmi < 28) {
                d.addProperty("health", "超重");
                d.addProperty("illness", "易疲劳，血压、血脂偏高风险增加");
                d.addProperty("opinion", "控制饮食热量，坚持有氧运动，如快走、游泳");
            } else {
                d.addProperty("health", "肥胖");
                d.addProperty("illness", "心血管疾病、糖尿病风险明显增加");
                d.addProperty("opinion", "在医生指导下减重，每天进行30分钟以上有氧运动");
            }
            return Json.ok("获取成功", d);
        });
    }

    JsonObject suggest(Params p) {
        return loggedIn(p, u -> {
            if (p.get("suggest").isEmpty()) {
                return Json.fail(1, "反馈内容不能为空");
            }
            suggestions.add(u.rId + ": " + p.get("suggest"));
            return Json.ok("提交成功");
        });
    }

    // ---- collections ----

    private int contId(Params p) {
        // collect.do is sent with "conid" by most screens and "conId" by one
        return p.get("conid").isEmpty() ? p.getInt("conId", -1) : p.getInt("conid", -1);
    }

    JsonObject collect(Params p) {
        return loggedIn(p, u -> {
            int id = contId(p);
            if (content.item(id) == null) {
                return Json.fail(1, "内容不存在");
            }
            LinkedHashMap<Integer, String> mine = collectionsOf(u);
            if (mine.remove(id) != null) {
                return Json.ok("取消收藏");
            }
            mine.put(id, p.get("type"));
            return Json.ok("收藏成功");
        });
    }

    JsonObject isCollect(Params p) {
        return withUser(p, u -> Json.ok(collected(u).contains(contId(p)) ? "已收藏" : "未收藏"));
    }

    JsonObject collectList(Params p) {
        return loggedIn(p, u -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<Integer, String> e : collectionsOf(u).entrySet()) {
                JsonObject v = content.view(content.item(e.getKey()), collected(u));
                if (!e.getValue().isEmpty()) {
                    v.addProperty("type", e.getValue());
                }
                rows.add(0, v);
            }
            return Json.page(rows, p, "total");
        });
    }

    // ---- enrolments ----

    JsonObject apply(Params p) {
        return loggedIn(p, u -> {
            JsonObject event = content.event(p.getInt("conId", -1));
            if (event == null) {
                return Json.fail(1, "活动不存在");
            }
            if ("0".equals(Content.str(content.view(event, collected(u)), "isApply"))) {
                return Json.fail(1, "报名已截止");
            }
            if (p.get("name").isEmpty() || p.get("phone").isEmpty()) {
                return Json.fail(1, "请完善报名信息");
            }
            Set<Integer> mine = enrolments.computeIfAbsent(u.rId, k -> new LinkedHashSet<>());
            if (!mine.add(event.get("contId").getAsInt())) {
                return Json.fail(1, "您已报名该活动");
            }
            Map<String, String> form = new LinkedHashMap<>();
            for (String key : new String[]{"conId", "name", "papers", "papersnumber", "birth", "phone", "job", "email",
                    "address", "postcode", "bestresult", "onemember", "project"}) {
                form.put(key, p.get(key));
            }
            applications.add(form);
            return Json.ok("报名成功");
        });
    }

    /** getCompetition.do / getDayCompetition.do; with `rid` only the events that account enrolled in. */
    JsonObject calendar(Params p, boolean month) {
        return withUser(p, u -> {
            Set<Integer> mine = null;
            if (!p.get("rid").isEmpty()) {
                if (u == null || !String.valueOf(u.rId).equals(p.get("rid"))) {
                    return notLoggedIn();
                }
                mine = enrolments.getOrDefault(u.rId, Collections.<Integer>emptySet());
            }
            return month ? content.eventMonth(p, mine) : content.eventDay(p, collected(u), mine);
        });
    }

    // ---- ring-lake accounts ----

    private static final String[] MEMBER_FIELDS = {"username", "mobile", "name", "mz", "birth", "sex", "idtype",
            "idcard", "org", "email", "address", "bdate", "ldate", "zb", "stage"};

    JsonObject ringRegister(Params p) {
        for (String key : MEMBER_FIELDS) {
            if (p.get(key).isEmpty()) {
                return Json.fail(1, "请完善资料");
            }
        }
        if (p.get("password").isEmpty()) {
            return Json.fail(1, "密码不能为空");
        }
        if (!MOBILE.matcher(p.get("mobile")).matches()) {
            return Json.fail(1, "手机号格式不正确");
        }
        if (memberBy("username", p.get("username")) != null) {
            return Json.fail(1, "用户名已存在");
        }
        if (memberBy("mobile", p.get("mobile")) != null) {
            return Json.fail(1, "该手机号已注册");
        }
        if (!useCode("H", p.get("mobile"), "2", p.get("yzm"))) {
            return Json.fail(1, "验证码错误");
        }
        Member m = newMember();
        String pic = p.get("headImgFile").isEmpty() ? null : storeImage("ring", m.rId, p.get("headImgFile"));
        if (pic == null) {
            members.remove(m);
            return Json.fail(1, "头像上传失败");
        }
        m.pic = pic;
        m.password = p.get("password");
        for (String key : MEMBER_FIELDS) {
            m.info.addProperty(key, p.get(key));
        }
        // a new member is an ordinary one, waiting for review
        m.info.addProperty("level", "2");
        m.info.addProperty("s2", "0");
        return Json.ok("注册成功");
    }

    JsonObject ringLogin(Params p) {
        String name = p.get("username");
        for (Member m : members) {
            boolean named = !name.isEmpty() && (name.equals(m.get("username")) || name.equals(m.get("mobile")));
            if (named && m.password.equals(p.get("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                ringSessions.put(token, m);
                JsonObject o = Json.ok("登录成功");
                o.addProperty("rId", String.valueOf(m.rId));
                o.addProperty("name", m.get("name"));
                o.addProperty("sex", m.get("sex"));
                o.addProperty("pic", m.pic);
                o.addProperty("level", m.get("level"));
                o.addProperty("zb", m.get("zb"));
                o.addProperty("stage", m.get("stage"));
                o.addProperty("sign", p.get("sign"));
                o.addProperty("token", token);
                return o;
            }
        }
        return Json.fail(1, "用户名或密码错误");
    }

    JsonObject ringResetPassword(Params p) {
        Member m = memberBy("mobile", p.get("mobile"));
        if (m == null) {
            return Json.fail(1, "该手机号未注册");
        }
        if (p.get("password").isEmpty()) {
            return Json.fail(1, "密码不能为空");
        }
        if (!useCode("H", p.get("mobile"), "3", p.get("yzm"))) {
            return Json.fail(1, "验证码错误");
        }
        m.password = p.get("password");
        return Json.ok("修改成功");
    }

    /**
     * selectHuanMember.do: level 0 sees everyone (group filter type1), level 1 only its own group,
     * level 2 only itself; type2 filters by review state.
     */
    JsonObject ringMembers(Params p) {
        Object who = session(ringSessions, p);
        if (who == null) {
            return notLoggedIn();
        }
        if (who == INVALID || !String.valueOf(((Member) who).rId).equals(p.get("rid"))) {
            return expired();
        }
        Member caller = (Member) who;
        String level = caller.get("level");
        String group = level.equals("1") ? caller.get("zb") : p.get("type1");
        List<JsonObject> rows = new ArrayList<>();
        for (Member m : members) {
            boolean visible = level.equals("0") || level.equals("1") ? true : m == caller;
            boolean groupOk = group.isEmpty() || group.equals(m.get("zb"));
            boolean stateOk = p.get("type2").isEmpty() || p.get("type2").equals(m.get("s2"));
            if (visible && groupOk && stateOk) {
                JsonObject row = m.info.deepCopy();
                row.remove("level");
                row.remove("username");
                rows.add(row);
            }
        }
        return Json.page(rows, p, "total");
    }
}
