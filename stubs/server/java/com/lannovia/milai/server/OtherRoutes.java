// Part of the stand-in for the app's API server: log-in and SMS codes, agreements, areas and option
// lists, interest labels, OSS upload credentials, coins for tasks, orders and their pay parameters (the
// billing stand-in: orders stay unpaid), and the game (levels, punch-in, questionnaire).
package com.lannovia.milai.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.lannovia.milai.server.Routes.bad;
import static com.lannovia.milai.server.Routes.flag;
import static com.lannovia.milai.server.Routes.isMember;
import static com.lannovia.milai.server.Routes.itemBeans;
import static com.lannovia.milai.server.Routes.marked;
import static com.lannovia.milai.server.Routes.useCode;
import static com.lannovia.milai.server.Store.n;
import static com.lannovia.milai.server.Store.o;
import static com.lannovia.milai.server.Store.s;

/**
 * Serves log-in, option lists, coins, orders and a level game by reading and changing JSON records
 * in the shared Store, raising errors through bad(). The upload credentials, prepay ids, nonces
 * and signatures it hands out are made from local random hex rather than obtained from the outside
 * services they imitate, so nothing they unlock exists beyond this server.
 */
final class OtherRoutes {

    static void register(Map<String, Routes.Route> m) {
        m.put("other/getCode", r -> {
            String phone = r.s("phone");
            if (r.i("type") == 3 && r.st.find("users", "phone", phone) != null) {
                throw bad("该手机号已被绑定");
            }
            String key = Routes.sendCode(r.st, phone, r.i("type"));
            r.message = "验证码已发送";
            return key;
        });
        m.put("login/bindStatus", r -> {
            useCode(r.st, r.s("phone"), r.s("sms_code"), null, 0);
            return Routes.userInfo(r.st, Routes.logIn(r.st, r.s("phone"), r.s("registration_id")));
        });
        m.put("login/bindPhone", r -> {
            String openid = r.need("openid", "微信授权失败");
            useCode(r.st, r.s("phone"), r.s("sms_code"), null, 0);
            boolean isNew = r.st.find("users", "phone", r.s("phone")) == null;
            JsonObject u = Routes.logIn(r.st, r.s("phone"), r.s("registration_id"));
            u.addProperty("openid", openid);
            u.addProperty("unionid", r.s("unionid"));
            if (isNew) {
                u.addProperty("nickname", r.s("wx_name").isEmpty() ? s(u, "nickname") : r.s("wx_name"));
                u.addProperty("avatar", r.s("wx_headimg").isEmpty() ? s(u, "avatar") : r.s("wx_headimg"));
                u.addProperty("gender", r.s("sex"));
            }
            return Routes.userInfo(r.st, u);
        });
        m.put("login/logOut", r -> {
            JsonObject u = r.user();
            if (!r.s("phone").equals(s(u, "phone"))) {
                throw bad("手机号与当前账号不一致");
            }
            useCode(r.st, r.s("phone"), r.s("sms_code"), r.s("key"), 5);
            u.addProperty("cancel_requested", Store.now());
            u.remove("token");
            r.message = "注销申请已提交";
            return null;
        });
        m.put("login/agreementApi", r -> {
            JsonElement text = r.st.obj("agreements").get(r.s("type"));
            if (text == null) {
                throw bad("协议不存在");
            }
            return text;
        });
        m.put("other/upDateVersion", r -> {
            JsonObject v = r.st.obj("version").deepCopy();
            v.addProperty("channel", r.s("channel"));
            return v;
        });
        m.put("other/getProvince", r -> names(r.st.all("provinces", x -> true)));
        m.put("other/getCity", r -> names(r.st.all("cities", x -> s(x, "province_id").equals(r.s("province_id")))));
        m.put("other/getArea", r -> names(r.st.all("areas", x -> s(x, "city_id").equals(r.s("city_id")))));
        m.put("other/getNameList", r -> {
            JsonArray list = r.st.obj("name_lists").getAsJsonArray(r.s("pid"));
            return list == null ? new JsonArray() : list;
        });
        m.put("other/getAuthenticationToken", r -> {
            r.need("only_number", "参数错误");
            String endpoint = r.st.base.substring(0, r.st.base.length() - 1);
            JsonObject oss = r.st.obj("oss");
            // Alibaba Cloud OSS accepts only temporary credentials issued by its STS service, but
            // these keys, secret and token are random hex made here. The real OSS would refuse
            // uploads signed with them, even though the expiry is set one hour ahead like a
            // genuine grant.
            return o("endpoint", endpoint, "base_url", r.st.base + s(oss, "bucket") + "/",
                    "appkey", "STS." + Routes.hex(16), "appsecret", Routes.hex(30), "token", Routes.hex(64),
                    "lasttime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        });
        m.put("other/obtainCoin", r -> {
            JsonObject u = r.user();
            JsonObject task = r.st.byId("tasks", r.s("type"));
            if (task == null) {
                throw bad("任务不存在");
            }
            if (doneToday(u, s(task, "id"))) {
                throw bad("今日已领取");
            }
            if (!u.has("tasks")) {
                u.add("tasks", new JsonObject());
            }
            u.getAsJsonObject("tasks").addProperty(s(task, "id"), Store.today());
            if (s(task, "id").equals("1")) {
                u.addProperty("punch_date", Store.today());
            }
            Routes.addCoin(r.st, u, n(task, "coin"), s(task, "title"));
            r.message = "获得" + s(task, "coin") + "米来钻";
            return null;
        });
        m.put("other/setBabyInfo", r -> {
            JsonObject u = r.user();
            String birthday = r.need("birthday", "请选择宝宝生日");
            if (Routes.birthdayText(birthday).isEmpty() || birthday.compareTo(Store.today()) > 0) {
                throw bad("宝宝生日不正确");
            }
            if (r.i("gender") != 1 && r.i("gender") != 2) {
                throw bad("请选择宝宝性别");
            }
            JsonObject baby = u.getAsJsonObject("baby");
            baby.addProperty("gender", r.i("gender"));
            baby.addProperty("birthday", birthday);
            r.message = "保存成功";
            return null;
        });
        m.put("other/tagList", r -> FindRoutes.labelGroups(r.st, null, r.s("sort")));
        m.put("other/addTag", r -> {
            JsonObject u = r.user();
            List<String> ids = FindRoutes.split(r.need("tag_ids", "至少选择一个标签"));
            for (String id : ids) {
                if (r.st.byId("labels", id) == null) {
                    throw bad("标签不存在");
                }
            }
            u.add("label_ids", Store.json(ids));
            nextLevel(r.st, u);
            r.message = "保存成功";
            return null;
        });
        m.put("other/payParams", OtherRoutes::payParams);

        m.put("game/gameDetail", OtherRoutes::gameDetail);
        m.put("game/gameStatus", r -> {
            JsonObject u = r.user();
            JsonObject g = game(r.st, u);
            return o("id", s(g, "level"), "is_complete", flag(complete(r.st, g)), "survey", s(g, "survey"));
        });
        m.put("game/setStatusApi", r -> {
            JsonObject g = game(r.st, r.user());
            if (!r.s("game_id").equals(s(g, "level"))) {
                throw bad("不是当前关卡");
            }
            if (!levelItems(r.st.byId("levels", s(g, "level"))).contains(r.s("id"))) {
                throw bad("该内容不属于本关");
            }
            Store.mark(g, "done", r.s("id"), true);
            return null;
        });
        m.put("game/questionnaireTag", r -> {
            r.user();
            JsonObject level = r.st.byId("levels", r.s("tag_id"));
            if (level == null) {
                throw bad("关卡不存在");
            }
            return level.get("questions");
        });
        m.put("game/saveQuestionnaire", OtherRoutes::saveQuestionnaire);
        m.put("game/gameShare", r -> {
            JsonObject u = r.user();
            JsonObject level = r.st.byId("levels", r.s("game_id"));
            if (level == null) {
                throw bad("关卡不存在");
            }
            return share(r.st, u, level);
        });
        m.put("game/gameRecord", r -> {
            JsonObject u = r.user();
            JsonObject g = game(r.st, u);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rec : FindRoutes.newest(MineRoutes.userRecords(r.st, "game_records", u))) {
                out.add(record(r.st, s(rec, "level_id"), "已完成", s(rec, "started_at"), s(rec, "ended_at")));
            }
            if (!s(g, "survey").equals("1")) {
                out.add(0, record(r.st, s(g, "level"), "进行中", s(g, "started_at"), ""));
            }
            return Store.page(out, r.i("page"), FindRoutes.SIZE);
        });
        m.put("game/notRemind", r -> {
            // post_id: the reminder switch (1 on; 0 off, as the punch dialog's "今日不再提醒" sends)
            JsonObject u = r.user();
            u.addProperty("remind", r.i("post_id") == 1 ? "1" : "0");
            u.addProperty("no_remind_date", r.i("post_id") == 1 ? "" : Store.today());
            return null;
        });
        m.put("game/punchRemind", r -> {
            JsonObject u = r.user();
            boolean remind = s(u, "remind").equals("1") && !s(u, "punch_date").equals(Store.today())
                    && !s(u, "no_remind_date").equals(Store.today());
            return o("is_remind", flag(remind), "avatar", s(u, "avatar"), "nickname", s(u, "nickname"),
                    "time", s(u, "remind_time"));
        });
        m.put("game/punchDetail", r -> {
            JsonObject u = r.user();
            // opening today's card is the punch-in; sharing it only earns the coins (task 1)
            u.addProperty("punch_date", Store.today());
            LocalDate d = LocalDate.now();
            JsonObject punch = r.st.obj("punch");
            JsonArray images = punch.getAsJsonArray("images");
            JsonArray messages = punch.getAsJsonArray("messages");
            return o("image", images.get(d.getDayOfYear() % images.size()), "year", String.valueOf(d.getYear()),
                    "month", String.format("%02d", d.getMonthValue()), "day", String.format("%02d", d.getDayOfMonth()),
                    "message", messages.get(d.getDayOfYear() % messages.size()), "nickname", s(u, "nickname"),
                    "qrcode_url", r.st.base + "invite/" + s(u, "id"));
        });
    }

    static List<JsonObject> names(List<JsonObject> l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) {
            out.add(o("id", s(x, "id"), "name", s(x, "name")));
        }
        return out;
    }

    static boolean doneToday(JsonObject u, String task) {
        return u.has("tasks") && s(u.getAsJsonObject("tasks"), task).equals(Store.today());
    }

    static Object payParams(Routes.Req r) {
        JsonObject u = r.user();
        int payType = r.i("pay_type");
        if (payType != 1 && payType != 2) {
            throw bad("请选择支付方式");
        }
        JsonObject order;
        if (!r.s("order_number").isEmpty()) {
            order = r.st.find("orders", "order_ns", r.s("order_number"));
            if (order != null) {
                Routes.expire(order);
            }
            if (!Routes.owns(u, order) || !s(order, "payment_status").equals("1")) {
                throw bad("订单不存在或已支付");
            }
        } else {
            order = newOrder(r, u);
        }
        order.addProperty("pay_type", String.valueOf(payType));
        JsonObject pay = r.st.obj("pay");
        String nonce = Routes.hex(32);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // A WeChat Pay prepay id is issued by WeChat Pay's ordering service. This one is random
        // hex with a "wx" prefix, so the WeChat SDK on the client cannot open a real payment with
        // it.
        String prepay = "wx" + Routes.hex(28);
        // WeChat Pay's APP signature appends the merchant API key to the parameter string before
        // hashing. This MD5 covers the parameters alone, so WeChat would not accept it.
        String sign = ApiServer.md5(("appid=" + s(pay, "app_id") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + s(pay, "partner_id") + "&prepayid=" + prepay + "&timestamp=" + time).getBytes(StandardCharsets.UTF_8));
        // Alipay app-pay strings are signed with the merchant's RSA key and name a sign_type. This
        // string carries neither and reuses the WeChat MD5 sign, so Alipay would reject it.
        String alipay = "app_id=" + s(pay, "alipay_app_id") + "&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + time
                + "&biz_content={\"out_trade_no\":\"" + s(order, "order_ns") + "\",\"total_amount\":\"" + s(order, "price")
                + "\"}&sign=" + sign;
        return o("order_number", s(order, "order_ns"), "partnerId", s(pay, "partner_id"), "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", time, "sign", sign, "parameter", alipay);
    }

    /** A new unpaid order for an item, a topic, or a member level (type 4). */
    static JsonObject newOrder(Routes.Req r, JsonObject u) {
        String type = r.s("type");
        JsonObject res = Routes.resource(r.st, type, r.s("resource_id"));
        if (res == null) {
            throw bad("内容不存在");
        }
        double price = Store.money(s(res, "price"));
        JsonObject way = null;
        int deduction = 0;
        String couponId = "";
        if (type.equals("4")) {
            if (r.i("coupon_id") != 0) {
                JsonObject c = r.st.byId("coupons", r.s("coupon_id"));
                if (!Routes.owns(u, c) || !Routes.couponUsable(c, price)) {
                    throw bad("优惠券不可用");
                }
                price -= Store.money(s(c, "price"));
                couponId = s(c, "id");
            }
            if (r.i("is_deduction") == 1) {
                deduction = Routes.deductionYuan(r.st, u);
                price -= deduction;
            }
        } else {
            if (marked(u, "bought", type, r.s("resource_id"))) {
                throw bad("您已购买该内容");
            }
            if (r.i("is_group") == 1) {
                way = r.st.byId("group_ways", r.s("group_id"));
                if (way == null || !s(res, "can_group").equals("1")) {
                    throw bad("请选择拼团方式");
                }
                price = Store.money(s(res, "group_price"));
            }
        }
        if (price <= 0) {
            throw bad("该内容无需支付");
        }
        JsonObject order = r.st.add("orders", o("user_id", s(u, "id"),
                "order_ns", "ML" + System.currentTimeMillis() + Routes.digits(3), "resource_type", type,
                "resource_id", r.s("resource_id"), "is_group", flag(way != null), "group_way_id", s(way, "id"),
                "people", way == null ? "0" : String.valueOf(n(way, "people") - 1), "group_user_ids", Arrays.asList(s(u, "id")),
                "price", Store.yuan(price), "coupon_id", couponId, "deduction", String.valueOf(deduction),
                "created_time", Store.now(), "deadline", Routes.deadline(30)));
        Routes.setStatus(order, 1);
        return order;
    }

    // ---- the game: levels of kits and cheats, a questionnaire, then interest labels, then the next level

    static JsonObject game(Store st, JsonObject u) {
        if (!u.has("game")) {
            u.add("game", newGame(s(st.a("levels").get(0).getAsJsonObject(), "id")));
        }
        return u.getAsJsonObject("game");
    }

    /** The game state at the start of a level: nothing done, no questionnaire, started today. */
    static JsonObject newGame(String levelId) {
        return o("level", levelId, "done", new JsonArray(), "survey", "0", "started_at", Store.today());
    }

    static List<String> levelItems(JsonObject level) {
        List<String> ids = Store.strings(level.getAsJsonArray("kit_ids"));
        ids.addAll(Store.strings(level.getAsJsonArray("cheats_ids")));
        return ids;
    }

    static boolean complete(Store st, JsonObject g) {
        return Store.strings(g.getAsJsonArray("done")).containsAll(levelItems(st.byId("levels", s(g, "level"))));
    }

    /** After the questionnaire and the labels, the user goes on to the next level (if any). */
    static void nextLevel(Store st, JsonObject u) {
        JsonObject g = u.getAsJsonObject("game");
        if (g == null || !s(g, "survey").equals("1")) {
            return;
        }
        JsonArray levels = st.a("levels");
        for (int i = 0; i < levels.size() - 1; i++) {
            if (s(levels.get(i).getAsJsonObject(), "id").equals(s(g, "level"))) {
                u.add("game", newGame(s(levels.get(i + 1).getAsJsonObject(), "id")));
                return;
            }
        }
    }

    static JsonObject record(Store st, String levelId, String status, String started, String ended) {
        JsonObject level = st.byId("levels", levelId);
        return o("id", levelId, "level", s(level, "level"), "status", status, "started_at", started,
                "ended_at", ended, "tag", level.get("tag"));
    }

    static Object gameDetail(Routes.Req r) {
        JsonObject u = r.user();
        JsonObject g = game(r.st, u);
        JsonObject level = r.st.byId("levels", r.i("tag_id") == 0 ? s(g, "level") : r.s("tag_id"));
        boolean current = level != null && s(level, "id").equals(s(g, "level"));
        if (level == null || !current && !reached(r.st, u).contains(s(level, "id"))) {
            throw bad("关卡未解锁");
        }
        List<JsonObject> kit = new ArrayList<>();
        List<JsonObject> cheats = new ArrayList<>();
        for (String id : levelItems(level)) {
            JsonObject item = r.st.byId("items", id);
            (s(item, "type").equals("2") ? kit : cheats).add(item);
        }
        return o("id", s(level, "id"), "title", s(level, "title"), "content", s(level, "content"),
                "level", s(level, "level"), "tag", level.get("tag"), "is_member", flag(isMember(u)),
                "is_message", flag(Routes.unread(r.st, u) > 0), "punch_time", s(u, "remind_time"),
                "is_punch", flag(s(u, "punch_date").equals(Store.today())),
                "is_complete", flag(!current || complete(r.st, g)), "survey", current ? s(g, "survey") : "1",
                "avatar", s(u, "avatar"), "nickname", s(u, "nickname"),
                "ended_at", LocalDate.parse(current ? s(g, "started_at") : Store.today()).plusDays(n(level, "days")) + " 截止",
                "cheats", itemBeans(r.st, cheats, u), "kit", itemBeans(r.st, kit, u), "coin", s(u, "coin"));
    }

    static List<String> reached(Store st, JsonObject u) {
        List<String> ids = new ArrayList<>();
        for (JsonObject rec : MineRoutes.userRecords(st, "game_records", u)) {
            ids.add(s(rec, "level_id"));
        }
        return ids;
    }

    static Object saveQuestionnaire(Routes.Req r) {
        JsonObject u = r.user();
        JsonObject g = game(r.st, u);
        if (!complete(r.st, g)) {
            throw bad("请先完成本关的锦囊和秘籍");
        }
        JsonArray options;
        try {
            options = JsonParser.parseString(r.need("options", "请完成问卷")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw bad("请完成问卷");
        }
        JsonObject level = r.st.byId("levels", s(g, "level"));
        if (options.size() != level.getAsJsonArray("questions").size()) {
            throw bad("请完成问卷");
        }
        for (JsonElement e : options) {
            int grade = n(e.getAsJsonObject(), "score_grade");
            if (grade < 1 || grade > 5) {
                throw bad("请为每一项打分");
            }
        }
        if (!s(g, "survey").equals("1")) {
            r.st.add("questionnaires", o("user_id", s(u, "id"), "level_id", s(level, "id"), "options", options));
            r.st.add("game_records", o("user_id", s(u, "id"), "level_id", s(level, "id"),
                    "started_at", s(g, "started_at"), "ended_at", Store.today()));
            g.addProperty("survey", "1");
            Routes.addCoin(r.st, u, r.st.obj("rewards").get("level").getAsInt(), "完成第" + s(level, "level") + "关");
        }
        return share(r.st, u, level);
    }

    static JsonObject share(Store st, JsonObject u, JsonObject level) {
        JsonObject g = game(st, u);
        boolean current = s(level, "id").equals(s(g, "level"));
        List<String> done = current ? Store.strings(g.getAsJsonArray("done")) : levelItems(level);
        int kits = 0;
        int cheats = 0;
        for (String id : levelItems(level)) {
            if (done.contains(id)) {
                if (s(st.byId("items", id), "type").equals("2")) {
                    kits++;
                } else {
                    cheats++;
                }
            }
        }
        JsonObject b = Routes.memberView(st, u, "member_name");
        b.addProperty("avatar", s(u, "avatar"));
        b.addProperty("nickname", s(u, "nickname"));
        b.addProperty("baby_name", s(u.getAsJsonObject("baby"), "nickname"));
        b.addProperty("count_kit", String.valueOf(kits));
        b.addProperty("count_cheats", String.valueOf(cheats));
        b.addProperty("message", s(level, "message"));
        b.addProperty("qrcode_url", st.base + "invite/" + s(u, "id"));
        b.addProperty("coin", s(u, "coin"));
        return b;
    }
}
