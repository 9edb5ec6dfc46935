// Part of the stand-in for the app's API server: the routes ("service/method" → answer) and what they
// share: the request with its form fields and user, the errors (401, 422), the views of users, items,
// topics, raiders and orders as the app's beans read them, log-in by SMS code and the billing stand-in.
package com.lannovia.milai.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static com.lannovia.milai.server.Store.has;
import static com.lannovia.milai.server.Store.n;
import static com.lannovia.milai.server.Store.o;
import static com.lannovia.milai.server.Store.s;

final class Routes {

    interface Route {
        Object call(Req r);
    }

    /** An answer other than 200: 401 (no or unknown token), 422 (bad input), 404. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError bad(String message) {
        return new ApiError(422, message);
    }

    /** One call: its form fields, the state, the reply's message. */
    static final class Req {
        final Store st;
        final Map<String, String> f;
        String message = "成功";

        Req(Store st, Map<String, String> f) {
            this.st = st;
            this.f = f;
        }

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            return Store.toInt(s(k));
        }

        /** The field, or 422 with this message when it is empty. */
        String need(String k, String message) {
            if (s(k).isEmpty()) {
                throw bad(message);
            }
            return s(k);
        }

        /** The logged-in user; 401 without a token or with an unknown one. */
        JsonObject user() {
            JsonObject u = userOrGuest();
            if (u == null) {
                throw new ApiError(401, "请先登录");
            }
            return u;
        }

        /** null for a guest (no token); 401 for an unknown token. */
        JsonObject userOrGuest() {
            String token = s("token");
            if (token.isEmpty()) {
                return null;
            }
            JsonObject u = st.find("users", "token", token);
            if (u == null) {
                throw new ApiError(401, "登录已失效，请重新登录");
            }
            return u;
        }
    }

    static final Map<String, Route> ALL = new HashMap<>();

    static {
        FindRoutes.register(ALL);
        MineRoutes.register(ALL);
        OtherRoutes.register(ALL);
    }

    private static final Random RANDOM = new Random();

    /** count random digits in this radix (lower-case letters above 9). */
    static String random(int count, int radix) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(Character.forDigit(RANDOM.nextInt(radix), radix));
        }
        return sb.toString();
    }

    static String digits(int count) {
        return random(count, 10);
    }

    static String hex(int count) {
        return random(count, 16);
    }

    // ---- users, log-in, SMS codes

    static void checkPhone(String phone) {
        if (phone.isEmpty()) {
            throw bad("请输入手机号");
        }
        if (!phone.matches("1\\d{10}")) {
            throw bad("手机号格式不正确");
        }
    }

    /** The SMS gateway stand-in: keeps the code, prints it, and answers with the key of this send. */
    static String sendCode(Store st, String phone, int type) {
        checkPhone(phone);
        String code = digits(6);
        String key = hex(16);
        st.add("sms", o("phone", phone, "type", type, "code", code, "key", key, "time", Store.now()));
        System.out.println("[短信] " + phone + " 验证码 " + code + "（类型 " + type + "）");
        return key;
    }

    /**
     * Checks and uses up a code sent to this phone. With a key, only the send that answered with
     * this key counts, and it must be of this type.
     */
    static void useCode(Store st, String phone, String code, String key, int type) {
        checkPhone(phone);
        if (code.isEmpty()) {
            throw bad("请输入验证码");
        }
        for (JsonObject sms : st.all("sms", x -> s(x, "phone").equals(phone))) {
            if (s(sms, "code").equals(code) && (key == null || s(sms, "key").equals(key) && n(sms, "type") == type)) {
                st.a("sms").remove(sms);
                return;
            }
        }
        throw bad("验证码错误");
    }

    static String lastCode(Store st, String phone) {
        List<JsonObject> l = st.all("sms", x -> s(x, "phone").equals(phone));
        return l.isEmpty() ? null : s(l.get(l.size() - 1), "code");
    }

    static JsonObject newUser(Store st, String phone) {
        JsonObject u = st.add("users", o("phone", phone, "nickname", "米来用户" + phone.substring(7),
                "avatar", "@/img/avatar_default.png", "gender", "0", "identity_id", "0", "member_id", "0",
                "member_end", "", "coin", "0", "income", "0.00", "real_name", "", "id_card", "",
                "referrer_id", "", "created_at", Store.now(), "remind", "1", "remind_time", "20:00"));
        u.add("baby", o("id", Integer.valueOf(u.get("id").getAsString()), "avatar", "", "nickname", "",
                "gender", 0, "birthday", "", "height", 0, "weight", 0, "kindergarten", "", "is_fill_in", 0));
        for (JsonElement c : st.a("coupon_templates")) {
            giveCoupon(st, u, c.getAsJsonObject());
        }
        for (JsonElement m : st.a("welcome_messages")) {
            JsonObject msg = m.getAsJsonObject().deepCopy();
            msg.addProperty("user_id", s(u, "id"));
            msg.addProperty("time", Store.now());
            msg.addProperty("is_read", "0");
            st.add("messages", msg);
        }
        return u;
    }

    static void giveCoupon(Store st, JsonObject u, JsonObject template) {
        st.add("coupons", o("user_id", s(u, "id"), "coupon_name", s(template, "coupon_name"),
                "price", s(template, "price"), "min_price", s(template, "min_price"), "desc", s(template, "desc"),
                "end", LocalDate.now().plusDays(n(template, "days")).toString()));
    }

    /** bindStatus and bindPhone: the user of this phone (made if new) with a new token. */
    static JsonObject logIn(Store st, String phone, String registrationId) {
        JsonObject u = st.find("users", "phone", phone);
        if (u == null) {
            u = newUser(st, phone);
        }
        u.addProperty("token", hex(32));
        u.addProperty("registration_id", registrationId);
        return u;
    }

    /** The test's log-in: a code sent and used, as the log-in screen does. */
    static JsonObject login(Store st, String phone) {
        sendCode(st, phone, 1);
        useCode(st, phone, lastCode(st, phone), null, 0);
        return userInfo(st, logIn(st, phone, ""));
    }

    // ---- views of the state as the beans read them

    static JsonObject level(Store st, JsonObject u) {
        return u == null ? null : st.byId("member_levels", s(u, "member_id"));
    }

    static boolean isMember(JsonObject u) {
        return u != null && !s(u, "member_id").equals("0") && !s(u, "member_id").isEmpty()
                && s(u, "member_end").compareTo(Store.today()) >= 0;
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    /** The record exists and is this user's (its user_id). */
    static boolean owns(JsonObject u, JsonObject x) {
        return x != null && s(x, "user_id").equals(s(u, "id"));
    }

    /** The user's "type:id" marks: likes, collects, bought. */
    static boolean marked(JsonObject u, String key, String type, String id) {
        return u != null && has(u, key, type + ":" + id);
    }

    static List<String> tags(Store st, JsonArray labelIds) {
        List<String> out = new ArrayList<>();
        for (String id : Store.strings(labelIds)) {
            JsonObject l = st.byId("labels", id);
            if (l != null) {
                out.add(s(l, "label_name"));
            }
        }
        return out;
    }

    /** ListBean, CollectionBean and the home lists' beans share these keys. */
    static JsonObject itemBean(Store st, JsonObject item, JsonObject u) {
        List<String> tags = tags(st, item.getAsJsonArray("label_ids"));
        return o("id", s(item, "id"), "picture", s(item, "picture"), "title", s(item, "title"),
                "desc", s(item, "content"), "price", s(item, "price"), "use_total", s(item, "use_total"),
                "tag", tags, "tag_arr", tags, "is_member", flag(isMember(u)),
                "is_buy", flag(marked(u, "bought", s(item, "type"), s(item, "id"))));
    }

    static List<JsonObject> itemBeans(Store st, List<JsonObject> items, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items) {
            out.add(itemBean(st, i, u));
        }
        return out;
    }

    /** The labels of a topic: those of its kits and cheats. */
    static JsonArray topicLabels(Store st, JsonObject t) {
        JsonArray ids = new JsonArray();
        for (String id : Store.strings(t.getAsJsonArray("item_ids"))) {
            JsonObject item = st.byId("items", id);
            if (item != null) {
                for (JsonElement l : item.getAsJsonArray("label_ids")) {
                    if (!ids.contains(l)) {
                        ids.add(l);
                    }
                }
            }
        }
        return ids;
    }

    static JsonObject topicBean(Store st, JsonObject t, JsonObject u) {
        return o("id", s(t, "id"), "picture", s(t, "picture"), "title", s(t, "title"), "desc", s(t, "desc"),
                "price", s(t, "price"), "use_total", s(t, "use_total"), "tag", tags(st, topicLabels(st, t)),
                "is_member", flag(isMember(u)), "is_buy", flag(marked(u, "bought", "3", s(t, "id"))));
    }

    static JsonObject memberView(Store st, JsonObject u, String nameKey) {
        JsonObject level = level(st, u);
        boolean member = isMember(u) && level != null;
        return o("is_member", flag(member), "member_id", member ? s(u, "member_id") : "0",
                nameKey, member ? s(level, "title") : "普通用户");
    }

    static JsonObject raiderBean(Store st, JsonObject r, JsonObject u) {
        JsonObject author = st.byId("users", s(r, "user_id"));
        List<String> likers = new ArrayList<>();
        for (String id : Store.strings(r.getAsJsonArray("like_ids"))) {
            likers.add(s(st.byId("users", id), "nickname"));
        }
        JsonObject b = memberView(st, author, "member_name");
        b.addProperty("id", s(r, "id"));
        b.addProperty("avatar", s(author, "avatar"));
        b.addProperty("user_name", s(author, "nickname"));
        b.addProperty("created_time", s(r, "created_time"));
        b.addProperty("content", s(r, "content"));
        b.addProperty("is_like", flag(u != null && has(r, "like_ids", s(u, "id"))));
        b.addProperty("like_total", String.valueOf(likers.size()));
        b.addProperty("like_people_name", String.join("、", likers));
        b.addProperty("share_url", st.base + "share/raider/" + s(r, "id"));
        b.add("tag", Store.json(tags(st, r.getAsJsonArray("label_ids"))));
        b.add("image", r.getAsJsonArray("images"));
        return b;
    }

    static List<JsonObject> raiderBeans(Store st, List<JsonObject> raiders, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : raiders) {
            out.add(raiderBean(st, r, u));
        }
        return out;
    }

    static String birthdayText(String birthday) {
        try {
            Period p = Period.between(LocalDate.parse(birthday.length() == 7 ? birthday + "-01" : birthday), LocalDate.now());
            return p.getYears() > 0 ? p.getYears() + "岁" + p.getMonths() + "个月" : p.getMonths() + "个月" + p.getDays() + "天";
        } catch (Exception e) {
            return "";
        }
    }

    static JsonObject babyInfo(JsonObject u) {
        JsonObject b = u.getAsJsonObject("baby").deepCopy();
        b.addProperty("birthday_date", birthdayText(s(b, "birthday")));
        return b;
    }

    static String incomeSince(Store st, JsonObject u, String since) {
        double sum = 0;
        for (JsonObject r : st.all("income_records", x -> s(x, "user_id").equals(s(u, "id"))
                && s(x, "coin_type").equals("1") && s(x, "create_time").compareTo(since) >= 0)) {
            sum += Store.money(s(r, "amount"));
        }
        return Store.yuan(sum);
    }

    static int unread(Store st, JsonObject u) {
        return st.all("messages", m -> s(m, "user_id").equals(s(u, "id")) && s(m, "is_read").equals("0")).size();
    }

    static List<JsonObject> team(Store st, JsonObject u) {
        return st.all("users", x -> s(x, "referrer_id").equals(s(u, "id")));
    }

    static JsonObject userInfo(Store st, JsonObject u) {
        JsonObject info = memberView(st, u, "member_name");
        JsonObject level = level(st, u);
        boolean member = s(info, "is_member").equals("1");
        JsonObject invite = st.obj("invite").deepCopy();
        invite.addProperty("nickname", s(u, "nickname"));
        invite.addProperty("url", st.base + "invite/" + s(u, "id"));
        String[] keys = {"nickname", "phone", "avatar", "gender", "real_name", "coin", "income"};
        for (String k : keys) {
            info.addProperty(k, s(u, k));
        }
        info.addProperty("access_token", s(u, "token"));
        info.addProperty("is_baby", flag(n(u.getAsJsonObject("baby"), "is_fill_in") == 1 || !s(u.getAsJsonObject("baby"), "birthday").isEmpty()));
        info.addProperty("is_bind", flag(!s(u, "phone").isEmpty()));
        info.addProperty("is_shaoguan", flag(u.has("label_ids")));
        info.add("baby_message", babyInfo(u));
        info.add("invite", invite);
        info.addProperty("day", incomeSince(st, u, Store.today()));
        info.addProperty("month", incomeSince(st, u, Store.today().substring(0, 8)));
        info.addProperty("message", "已邀请" + team(st, u).size() + "位妈妈");
        info.addProperty("vip_name", member ? s(level, "promotion_name") : "");
        info.addProperty("vip_message", member ? s(level, "promotion_message") : "");
        info.addProperty("wechat_unionid", s(u, "unionid"));
        info.addProperty("punch_reminder", n(u, "remind"));
        info.addProperty("vip_time", member ? (int) (LocalDate.parse(s(u, "member_end")).toEpochDay() - LocalDate.now().toEpochDay()) : 0);
        info.addProperty("is_message", unread(st, u) > 0 ? 1 : 0);
        return info;
    }

    // ---- orders and the billing stand-in

    static final String[] ORDER_STATUS = {"", "待支付", "已完成", "已取消", "拼团中", "拼团成功", "拼团失败"};

    static void setStatus(JsonObject order, int paymentStatus) {
        order.addProperty("payment_status", String.valueOf(paymentStatus));
        order.addProperty("status", ORDER_STATUS[paymentStatus]);
    }

    static long secondsLeft(JsonObject order) {
        String deadline = s(order, "deadline");
        if (deadline.isEmpty()) {
            return 0;
        }
        return Math.max(0, java.time.Duration.between(LocalDateTime.now(), LocalDateTime.parse(deadline, Store.TIME)).getSeconds());
    }

    /** Unpaid (1) or a group still filling (4): what lapses, can be cancelled, cannot be deleted. */
    static boolean isOpen(JsonObject order) {
        String ps = s(order, "payment_status");
        return ps.equals("1") || ps.equals("4");
    }

    /** An open order lapses: unpaid to 3 (failured_at), a group to 6 (canceled_at). */
    static void lapse(JsonObject order) {
        String ps = s(order, "payment_status");
        setStatus(order, ps.equals("1") ? 3 : 6);
        order.addProperty(ps.equals("1") ? "failured_at" : "canceled_at", Store.now());
    }

    /** An unpaid order lapses after its deadline, and so does a group that did not fill. */
    static void expire(JsonObject order) {
        if (isOpen(order) && secondsLeft(order) == 0) {
            lapse(order);
        }
    }

    static String deadline(int minutes) {
        return LocalDateTime.now().plusMinutes(minutes).format(Store.TIME);
    }

    /** What an order is for: an item (1 cheats, 2 kit), a topic (3) or a member level (4). */
    static JsonObject resource(Store st, String type, String id) {
        switch (type) {
            case "1":
            case "2":
                JsonObject item = st.byId("items", id);
                return item != null && s(item, "type").equals(type) ? item : null;
            case "3":
                return st.byId("topics", id);
            case "4":
                return st.byId("member_levels", id);
            default:
                return null;
        }
    }

    static JsonObject orderBean(Store st, JsonObject order) {
        expire(order);
        JsonObject res = resource(st, s(order, "resource_type"), s(order, "resource_id"));
        String[] keys = {"id", "order_ns", "resource_type", "resource_id", "is_group", "payment_status", "status",
            "price", "people", "created_time", "payment_time", "payment_method", "failured_at", "grouped_at", "canceled_at"};
        JsonObject b = new JsonObject();
        for (String k : keys) {
            b.addProperty(k, s(order, k));
        }
        boolean topic = s(order, "resource_type").equals("3");
        b.addProperty("count_down", String.valueOf(secondsLeft(order)));
        b.addProperty("picture", s(res, "picture"));
        b.addProperty("title", s(res, "title"));
        b.addProperty("content", topic ? s(res, "desc") : s(res, "content"));
        b.addProperty("count", s(res, "use_total"));
        b.add("tag", Store.json(res == null ? new ArrayList<>() : tags(st, topic ? topicLabels(st, res) : res.getAsJsonArray("label_ids"))));
        JsonArray people = new JsonArray();
        for (String id : Store.strings(order.getAsJsonArray("group_user_ids"))) {
            JsonObject p = st.byId("users", id);
            people.add(o("avatar", s(p, "avatar"), "name", s(p, "nickname")));
        }
        b.add("group_people", people);
        return b;
    }

    /** The yuan the user's coins can take off a membership: whole yuan, at most max_yuan. */
    static int deductionYuan(Store st, JsonObject u) {
        JsonObject d = st.obj("deduction");
        return Math.min(n(u, "coin") / d.get("coin_per_yuan").getAsInt(), d.get("max_yuan").getAsInt());
    }

    /** A coupon is usable until its end day, for a price of at least its min_price. */
    static boolean couponUsable(JsonObject c, double price) {
        return s(c, "end").compareTo(Store.today()) >= 0 && n(c, "min_price") <= price;
    }

    /** GroupOrderBean: the paid order, or the group it opened, as the pay screen shows it. */
    static JsonObject groupOrderBean(Store st, JsonObject order, JsonObject u) {
        boolean group = s(order, "payment_status").equals("4");
        return o("desc", group ? "拼团中，还差" + s(order, "people") + "人成团" : "支付成功，可在“我的订单”中查看",
                "share_url", st.base + "share/group/" + s(order, "id"), "user_name", s(u, "nickname"),
                "avatar", s(u, "avatar"), "people", s(order, "people"),
                "count_down", String.valueOf(secondsLeft(order)));
    }

    static void addCoin(Store st, JsonObject u, int coin, String title) {
        u.addProperty("coin", String.valueOf(n(u, "coin") + coin));
        st.add("coin_records", o("user_id", s(u, "id"), "title", title, "coin", (coin > 0 ? "+" : "") + coin,
                "coin_type", coin > 0 ? "1" : "2", "created_time", Store.now()));
    }

    static void addIncome(Store st, JsonObject u, double amount, String orderNs, String what) {
        u.addProperty("income", Store.yuan(Store.money(s(u, "income")) + amount));
        st.add("income_records", o("user_id", s(u, "id"), "amount", Store.yuan(Math.abs(amount)),
                "pay_price", (amount > 0 ? "+" : "-") + Store.yuan(Math.abs(amount)), "order_ns", orderNs,
                "create_time", Store.now(), "resource_type", what, "coin_type", amount > 0 ? "1" : "2"));
    }

    /**
     * The billing stand-in's "paid" (only a test calls it): the order counts as paid and does
     * what a payment does: the item, topic or membership is the user's, a group starts, the coupon
     * and the deducted coins are used, and the referrer earns a share.
     */
    static boolean markPaid(Store st, String orderNumber) {
        JsonObject order = st.find("orders", "order_ns", orderNumber);
        if (order == null || !s(order, "payment_status").equals("1")) {
            return false;
        }
        JsonObject u = st.byId("users", s(order, "user_id"));
        String type = s(order, "resource_type");
        order.addProperty("payment_time", Store.now());
        order.addProperty("payment_method", s(order, "pay_type").equals("2") ? "支付宝支付" : "微信支付");
        if (s(order, "is_group").equals("1")) {
            setStatus(order, 4);
            order.addProperty("deadline", deadline(24 * 60));
        } else {
            setStatus(order, 2);
        }
        if (type.equals("4")) {
            LocalDate from = isMember(u) ? LocalDate.parse(s(u, "member_end")) : LocalDate.now();
            u.addProperty("member_id", s(order, "resource_id"));
            u.addProperty("member_end", from.plusYears(1).toString());
        } else {
            Store.mark(u, "bought", type + ":" + s(order, "resource_id"), true);
            JsonObject res = resource(st, type, s(order, "resource_id"));
            res.addProperty("use_total", String.valueOf(n(res, "use_total") + 1));
        }
        JsonObject coupon = st.byId("coupons", s(order, "coupon_id"));
        if (coupon != null) {
            st.a("coupons").remove(coupon);
        }
        if (n(order, "deduction") > 0) {
            addCoin(st, u, -n(order, "deduction") * st.obj("deduction").get("coin_per_yuan").getAsInt(), "开通会员抵扣");
        }
        JsonObject referrer = st.byId("users", s(u, "referrer_id"));
        if (referrer != null) {
            addIncome(st, referrer, Store.money(s(order, "price")) * 0.1, orderNumber, "推广收益");
        }
        return true;
    }
}
