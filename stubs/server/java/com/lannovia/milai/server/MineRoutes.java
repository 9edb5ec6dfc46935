// Part of the stand-in for the app's API server, mine tab: profile, baby, collections, orders, coins and
// exchange, income, bank card and withdrawal, coupons, membership, team, messages, phone change,
// feedback, promotion materials.
package com.lannovia.milai.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.lannovia.milai.server.FindRoutes.SIZE;
import static com.lannovia.milai.server.FindRoutes.newest;
import static com.lannovia.milai.server.Routes.bad;
import static com.lannovia.milai.server.Routes.flag;
import static com.lannovia.milai.server.Routes.isMember;
import static com.lannovia.milai.server.Routes.useCode;
import static com.lannovia.milai.server.Store.n;
import static com.lannovia.milai.server.Store.o;
import static com.lannovia.milai.server.Store.page;
import static com.lannovia.milai.server.Store.s;

final class MineRoutes {

    static void register(Map<String, Routes.Route> m) {
        m.put("mine/getUserInfo", r -> Routes.userInfo(r.st, r.user()));
        m.put("mine/personalData", r -> {
            JsonObject u = r.user();
            JsonObject identity = nameOf(r.st, "3", s(u, "identity_id"));
            boolean real = !s(u, "real_name").isEmpty();
            return o("avatar", s(u, "avatar"), "nickname", s(u, "nickname"), "phone", s(u, "phone"),
                    "relationship_id", n(u, "identity_id"), "relationship_name", s(identity, "name"),
                    "is_user_authentication", real ? 1 : 0,
                    "user_bank_cards", real ? o("real_name", s(u, "real_name"), "id_card", s(u, "id_card")) : JsonNull.INSTANCE);
        });
        m.put("mine/realName", r -> {
            JsonObject u = r.user();
            String name = r.need("real_name", "请输入真实姓名");
            String id = r.need("id_card", "请输入身份证号");
            checkIdCard(id);
            u.addProperty("real_name", name);
            u.addProperty("id_card", id);
            r.message = "认证成功";
            return null;
        });
        m.put("mine/savePersonalData", r -> {
            JsonObject u = r.user();
            String nickname = r.need("nickname", "请输入昵称");
            if (r.i("identity") != 0 && nameOf(r.st, "3", r.s("identity")) == null) {
                throw bad("请选择身份");
            }
            if (!r.s("avatar").isEmpty()) {
                u.addProperty("avatar", r.s("avatar"));
            }
            u.addProperty("nickname", nickname);
            u.addProperty("identity_id", r.s("identity"));
            r.message = "保存成功";
            return null;
        });
        m.put("mine/getBabyInfo", r -> Routes.babyInfo(r.user()));
        m.put("mine/saveBabyInfo", r -> {
            JsonObject u = r.user();
            JsonObject baby = u.getAsJsonObject("baby");
            if (r.i("id") != n(baby, "id")) {
                throw bad("宝宝信息不存在");
            }
            String nickname = r.need("nickname", "请输入宝宝昵称");
            if (Routes.birthdayText(r.s("birthday")).isEmpty()) {
                throw bad("请选择宝宝生日");
            }
            boolean first = n(baby, "is_fill_in") == 0;
            baby.addProperty("avatar", r.s("avatar"));
            baby.addProperty("nickname", nickname);
            baby.addProperty("gender", r.i("gender"));
            baby.addProperty("birthday", r.s("birthday"));
            baby.addProperty("height", r.i("height"));
            baby.addProperty("weight", r.i("weight"));
            baby.addProperty("kindergarten", r.s("kindergarten"));
            baby.addProperty("is_fill_in", 1);
            if (!first) {
                return null;
            }
            int coin = r.st.obj("rewards").get("baby_info").getAsInt();
            Routes.addCoin(r.st, u, coin, "完善宝宝信息");
            return "首次完善宝宝信息，获得" + coin + "米来钻";
        });
        m.put("mine/CollectionApi", r -> {
            JsonObject u = r.user();
            String type = r.s("type");
            List<JsonObject> out = new ArrayList<>();
            List<String> marks = Store.strings(u.getAsJsonArray("collects"));
            for (int i = marks.size() - 1; i >= 0; i--) {
                String[] tid = marks.get(i).split(":");
                JsonObject res = tid[0].equals(type) ? Routes.resource(r.st, type, tid[1]) : null;
                if (res != null) {
                    out.add(type.equals("3") ? Routes.topicBean(r.st, res, u) : Routes.itemBean(r.st, res, u));
                }
            }
            return page(out, r.i("page"), SIZE);
        });
        m.put("mine/aboutUsApi", r -> s(r.st.db, "about_us"));
        m.put("mine/coinRule", r -> s(r.st.db, "coin_rule"));
        m.put("mine/ruleApi", r -> r.st.a("rules"));
        m.put("mine/customerService", r -> r.st.a("customer_service"));
        m.put("mine/feedBackApi", r -> {
            JsonObject u = r.user();
            r.st.add("feedbacks", o("user_id", s(u, "id"), "content", r.need("content", "请输入反馈内容"),
                    "images", FindRoutes.split(r.s("images")), "time", Store.now()));
            r.message = "感谢您的反馈";
            return null;
        });

        m.put("mine/orderList", r -> {
            JsonObject u = r.user();
            String status = r.s("status");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : newest(userRecords(r.st, "orders", u))) {
                JsonObject b = Routes.orderBean(r.st, order);
                String ps = s(b, "payment_status");
                boolean in;
                switch (status) {
                    case "2":
                        in = ps.equals("2") || ps.equals("5");
                        break;
                    case "3":
                        in = ps.equals("3") || ps.equals("6");
                        break;
                    case "":
                    case "0":
                        in = true;
                        break;
                    default:
                        in = ps.equals(status);
                }
                if (in && !s(order, "resource_type").equals("4")) {
                    out.add(b);
                }
            }
            return page(out, r.i("page"), SIZE);
        });
        m.put("mine/orderDetails", r -> Routes.orderBean(r.st, order(r, "id", r.s("order_id"))));
        m.put("mine/cancelOrder", r -> {
            JsonObject order = order(r, "id", r.s("order_id"));
            Routes.expire(order);
            if (!Routes.isOpen(order)) {
                throw bad("该订单不能取消");
            }
            Routes.lapse(order);
            r.message = "已取消";
            return null;
        });
        m.put("mine/deleteOrder", r -> {
            JsonObject order = order(r, "id", r.s("order_id"));
            Routes.expire(order);
            if (Routes.isOpen(order)) {
                throw bad("该订单不能删除");
            }
            r.st.a("orders").remove(order);
            r.message = "已删除";
            return null;
        });
        m.put("mine/groupShare", r -> {
            JsonObject u = r.user();
            JsonObject order = order(r, "id", r.s("id"));
            JsonObject b = Routes.orderBean(r.st, order);
            if (!s(b, "payment_status").equals("4")) {
                throw bad("该订单不在拼团中");
            }
            List<String> avatars = new ArrayList<>();
            for (JsonElement p : b.getAsJsonArray("group_people")) {
                avatars.add(s(p.getAsJsonObject(), "avatar"));
            }
            return o("type", s(b, "resource_type"), "picture", s(b, "picture"), "title", s(b, "title"),
                    "use_total", s(b, "count"), "share_url", r.st.base + "share/group/" + s(order, "id"),
                    "username", s(u, "nickname"), "people", s(b, "people"), "group_user", avatars, "tag", b.get("tag"));
        });

        m.put("mine/coinRecord", r -> {
            JsonObject u = r.user();
            return o("coin", s(u, "coin"), "list", page(newest(userRecords(r.st, "coin_records", u)), r.i("page"), SIZE));
        });
        m.put("mine/taskApi", r -> {
            JsonObject u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement t : r.st.a("tasks")) {
                JsonObject task = t.getAsJsonObject().deepCopy();
                task.addProperty("is_complete", flag(OtherRoutes.doneToday(u, s(task, "id"))));
                out.add(task);
            }
            return out;
        });
        m.put("mine/exchangeList", r -> page(r.st.all("goods", g -> true), r.i("page"), SIZE));
        m.put("mine/exchangeDetail", r -> {
            JsonObject u = r.user();
            JsonObject g = r.st.byId("goods", r.s("id"));
            if (g == null) {
                throw bad("商品不存在");
            }
            // price: the goods' price in coins; coin: the user's balance
            JsonObject b = g.deepCopy();
            b.addProperty("coin", s(u, "coin"));
            return b;
        });
        m.put("mine/confirmExchange", MineRoutes::exchange);
        m.put("mine/exchangeRecord", r -> page(newest(userRecords(r.st, "exchanges", r.user())), r.i("page"), SIZE));
        m.put("mine/exchangeRecordDetail", r -> {
            JsonObject u = r.user();
            JsonObject e = r.st.byId("exchanges", r.s("id"));
            if (!Routes.owns(u, e)) {
                throw bad("兑换记录不存在");
            }
            return e;
        });

        m.put("mine/memBerApi", r -> {
            JsonObject u = r.user();
            JsonObject d = r.st.obj("deduction");
            int yuan = Routes.deductionYuan(r.st, u);
            List<JsonObject> levels = new ArrayList<>();
            for (JsonElement l : r.st.a("member_levels")) {
                levels.add(o("id", s(l.getAsJsonObject(), "id"), "title", s(l.getAsJsonObject(), "title"),
                        "price", s(l.getAsJsonObject(), "price")));
            }
            return o("is_member", flag(isMember(u)), "ended_at", isMember(u) ? s(u, "member_end") : "",
                    "deduction_price", String.valueOf(yuan),
                    "deduction_info", "可用" + yuan * d.get("coin_per_yuan").getAsInt() + "米来钻抵扣" + yuan + "元",
                    "member_statement", s(r.st.db, "member_statement"), "member_list", levels,
                    "privilege", r.st.a("privileges"));
        });
        m.put("coupon/couponsApi", r -> {
            JsonObject u = r.user();
            JsonObject level = r.st.byId("member_levels", r.s("member_id"));
            List<JsonObject> valid = new ArrayList<>();
            List<JsonObject> expired = new ArrayList<>();
            for (JsonObject c : userRecords(r.st, "coupons", u)) {
                boolean ok = s(c, "end").compareTo(Store.today()) >= 0;
                if (r.i("status") == 1 && (level == null || !Routes.couponUsable(c, n(level, "price")))) {
                    continue;
                }
                (ok ? valid : expired).add(o("coupon_id", s(c, "id"), "coupon_name", s(c, "coupon_name"),
                        "price", s(c, "price"), "desc", s(c, "desc"), "validity_period", "有效期至" + s(c, "end")));
            }
            return o("valid", valid, "expired", expired);
        });
        m.put("coupon/deleteCouponApi", r -> {
            JsonObject u = r.user();
            JsonObject c = r.st.byId("coupons", r.s("coupon_id"));
            if (!Routes.owns(u, c)) {
                throw bad("优惠券不存在");
            }
            r.st.a("coupons").remove(c);
            r.message = "已删除";
            return null;
        });

        m.put("mine/teamApi", r -> {
            JsonObject u = r.user();
            String month = Store.today().substring(0, 8);
            List<JsonObject> all = Routes.team(r.st, u);
            List<JsonObject> monthNew = new ArrayList<>();
            List<JsonObject> monthMember = new ArrayList<>();
            for (JsonObject x : all) {
                if (s(x, "created_at").startsWith(month)) {
                    monthNew.add(x);
                    if (isMember(x)) {
                        monthMember.add(x);
                    }
                }
            }
            // 1 本月新增, 2 本月邀请注册, 3 本月邀请开通会员, 4 全部
            List<JsonObject> shown = r.i("type") == 3 ? monthMember : r.i("type") == 4 ? all : monthNew;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject x : page(newest(shown), r.i("page"), SIZE)) {
                JsonObject b = Routes.memberView(r.st, x, "member_name");
                b.addProperty("avatar", s(x, "avatar"));
                b.addProperty("nickname", s(x, "nickname"));
                b.addProperty("phone", s(x, "phone"));
                b.addProperty("time", s(x, "created_at"));
                list.add(b);
            }
            return o("total", String.valueOf(all.size()), "total_month_inc", String.valueOf(monthNew.size()),
                    "total_month_invite_register", String.valueOf(monthNew.size()),
                    "total_month_invite_member", String.valueOf(monthMember.size()), "list", list);
        });
        m.put("mine/reFerrerApi", r -> {
            JsonObject u = r.user();
            JsonObject ref = r.st.byId("users", s(u, "referrer_id"));
            if (ref == null) {
                return JsonNull.INSTANCE;
            }
            JsonObject b = Routes.memberView(r.st, ref, "member_name");
            int diff = n(ref, "member_id") - n(u, "member_id");
            b.addProperty("avatar", s(ref, "avatar"));
            b.addProperty("nickname", s(ref, "nickname"));
            b.addProperty("phone", s(ref, "phone"));
            b.addProperty("diff", diff > 0 ? "高您" + diff + "个等级" : "与您同级");
            return b;
        });
        m.put("mine/materialList", r -> page(materials(r.st, r.s("type"), r.s("keyword")), r.i("page"), SIZE));
        m.put("mine/materialNum", r -> {
            String k = r.s("keyword");
            String[] keys = {"writing_total", "question_total", "video_total", "audio_total"};
            JsonObject b = new JsonObject();
            for (int i = 0; i < keys.length; i++) {
                String type = String.valueOf(i + 2);
                b.addProperty(keys[i], String.valueOf(materials(r.st, type, k).size()));
            }
            return b;
        });

        m.put("mine/oldPhoneApi", r -> {
            JsonObject u = r.user();
            if (!r.s("phone").equals(s(u, "phone"))) {
                throw bad("手机号与当前账号不一致");
            }
            useCode(r.st, r.s("phone"), r.s("sms_code"), r.s("key"), 2);
            u.addProperty("old_phone_ok", "1");
            return null;
        });
        m.put("mine/replacePhoneApi", r -> {
            JsonObject u = r.user();
            if (!s(u, "old_phone_ok").equals("1")) {
                throw bad("请先验证原手机号");
            }
            if (r.st.find("users", "phone", r.s("phone")) != null) {
                throw bad("该手机号已被绑定");
            }
            useCode(r.st, r.s("phone"), r.s("sms_code"), r.s("key"), 3);
            u.addProperty("phone", r.s("phone"));
            u.remove("old_phone_ok");
            r.message = "手机号码修改成功";
            return null;
        });

        m.put("news/messageList", r -> {
            JsonObject u = r.user();
            List<JsonObject> mine = newest(userRecords(r.st, "messages", u));
            int unread = Routes.unread(r.st, u);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject msg : page(mine, r.i("page"), SIZE)) {
                list.add(msg.deepCopy());
                msg.addProperty("is_read", "1");
            }
            return o("count", String.valueOf(unread), "list", list);
        });
        m.put("news/deleteNews", r -> {
            JsonObject u = r.user();
            List<JsonObject> gone = r.s("id").isEmpty() ? userRecords(r.st, "messages", u)
                    : r.st.all("messages", x -> s(x, "id").equals(r.s("id")) && s(x, "user_id").equals(s(u, "id")));
            if (gone.isEmpty()) {
                throw bad("消息不存在");
            }
            for (JsonObject x : gone) {
                r.st.a("messages").remove(x);
            }
            r.message = "已删除";
            return null;
        });
        m.put("news/likeNewsApi", r -> page(newest(userRecords(r.st, "like_news", r.user())), r.i("page"), SIZE));
        m.put("news/deleteLikeNews", r -> {
            JsonObject u = r.user();
            JsonObject x = r.st.byId("like_news", r.s("news_id"));
            if (!Routes.owns(u, x)) {
                throw bad("消息不存在");
            }
            r.st.a("like_news").remove(x);
            r.message = "已删除";
            return null;
        });

        m.put("account/myIncomeApi", r -> {
            JsonObject u = r.user();
            return o("income", s(u, "income"), "day", Routes.incomeSince(r.st, u, Store.today()),
                    "month", Routes.incomeSince(r.st, u, Store.today().substring(0, 8)), "is_bind", flag(u.has("bank")));
        });
        m.put("account/incomeList", r -> page(newest(userRecords(r.st, "income_records", r.user())), r.i("page"), SIZE));
        m.put("account/myBankCardApi", r -> {
            JsonObject bank = bank(r.user());
            String card = s(bank, "bank_card");
            return o("bank_name", s(bank, "bank_name"), "card_number_first", card.substring(0, 4),
                    "card_number_end", card.substring(card.length() - 4));
        });
        m.put("binding/getBank", r -> r.st.a("banks"));
        m.put("binding/obtainBank", r -> {
            String card = r.need("bank_code", "请输入银行卡号");
            for (JsonElement b : r.st.a("banks")) {
                for (String bin : Store.strings(b.getAsJsonObject().getAsJsonArray("bin"))) {
                    if (card.startsWith(bin)) {
                        return o("id", s(b.getAsJsonObject(), "id"), "bank_name", s(b.getAsJsonObject(), "bank_name"));
                    }
                }
            }
            throw bad("无法识别该银行卡，请手动选择银行");
        });
        m.put("binding/bindBankCard", r -> {
            JsonObject u = r.user();
            String name = r.need("nickname", "请输入持卡人姓名");
            String id = r.need("id_code", "请输入身份证号");
            String card = r.need("bank_card", "请输入银行卡号");
            String bank = r.need("bank_name", "请选择开户银行");
            String phone = r.need("phone", "请输入预留手机号");
            checkIdCard(id);
            if (!card.matches("\\d{12,19}")) {
                throw bad("银行卡号格式不正确");
            }
            Routes.checkPhone(phone);
            u.add("bank", o("bank_name", bank, "bank_card", card, "branch_name", r.s("branch_name"), "phone", phone));
            u.addProperty("real_name", name);
            u.addProperty("id_card", id);
            r.message = "绑定成功";
            return null;
        });
        m.put("binding/withdrawDetail", r -> {
            JsonObject u = r.user();
            JsonObject b = r.st.obj("withdraw").deepCopy();
            JsonObject bank = u.getAsJsonObject("bank");
            String card = s(bank, "bank_card");
            b.addProperty("id", s(u, "id"));
            b.addProperty("bank_name", bank == null ? "未绑定银行卡" : s(bank, "bank_name"));
            b.addProperty("tail_number", card.length() < 4 ? "" : card.substring(card.length() - 4));
            b.addProperty("price", s(u, "income"));
            return b;
        });
        m.put("binding/withdraw", r -> {
            JsonObject u = r.user();
            double money = Store.money(r.need("money", "请输入提现金额"));
            if (money <= 0) {
                throw bad("请输入正确的提现金额");
            }
            if (money > Store.money(s(u, "income"))) {
                throw bad("余额不足");
            }
            if (r.i("type") == 3) {
                bank(u);
            } else if (r.i("type") != 1) {
                throw bad("请选择提现方式");
            }
            String ns = "TX" + System.currentTimeMillis();
            r.st.add("withdrawals", o("user_id", s(u, "id"), "type", r.s("type"), "money", Store.yuan(money),
                    "order_ns", ns, "time", Store.now(), "status", "审核中"));
            Routes.addIncome(r.st, u, -money, ns, r.i("type") == 3 ? "提现到银行卡" : "提现到微信");
            r.message = "提交成功";
            return null;
        });
    }

    static void checkIdCard(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            throw bad("身份证号格式不正确");
        }
    }

    static List<JsonObject> userRecords(Store st, String coll, JsonObject u) {
        return st.all(coll, x -> Routes.owns(u, x));
    }

    /** Promotion materials of a type whose title or content holds the keyword. */
    static List<JsonObject> materials(Store st, String type, String keyword) {
        return st.all("materials", x -> s(x, "type").equals(type) && FindRoutes.contains(keyword, s(x, "title"), s(x, "content")));
    }

    static JsonObject nameOf(Store st, String list, String id) {
        for (JsonElement e : st.obj("name_lists").getAsJsonArray(list)) {
            if (s(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's order whose key field (id, order_ns) has this value; 422 if there is none. */
    static JsonObject order(Routes.Req r, String key, String value) {
        JsonObject u = r.user();
        JsonObject order = r.st.find("orders", key, value);
        if (!Routes.owns(u, order)) {
            throw bad("订单不存在");
        }
        return order;
    }

    static JsonObject bank(JsonObject u) {
        if (!u.has("bank")) {
            throw bad("请先绑定银行卡");
        }
        return u.getAsJsonObject("bank");
    }

    static Object exchange(Routes.Req r) {
        JsonObject u = r.user();
        JsonObject g = r.st.byId("goods", r.s("id"));
        if (g == null) {
            throw bad("商品不存在");
        }
        String name = r.need("name", "请输入收货人姓名");
        String phone = r.s("phone");
        Routes.checkPhone(phone);
        String address = r.need("address", "请输入详细地址");
        String province = s(r.st.byId("provinces", r.s("province_id")), "name");
        String city = s(r.st.byId("cities", r.s("city_id")), "name");
        String area = s(r.st.byId("areas", r.s("area_id")), "name");
        if (province.isEmpty() || city.isEmpty() || area.isEmpty()) {
            throw bad("请选择所在地区");
        }
        int number = r.i("number");
        if (number < 1) {
            throw bad("请选择兑换数量");
        }
        if (number > n(g, "quantity")) {
            throw bad("库存不足");
        }
        int cost = number * n(g, "price");
        if (cost > n(u, "coin")) {
            throw bad("米来钻不足");
        }
        g.addProperty("quantity", String.valueOf(n(g, "quantity") - number));
        Routes.addCoin(r.st, u, -cost, "兑换" + s(g, "title"));
        r.st.add("exchanges", o("user_id", s(u, "id"), "status", "2", "image", s(g, "image"), "title", s(g, "title"),
                "introduction", s(g, "desc"), "price", s(g, "price"), "pay_price", String.valueOf(cost),
                "count", String.valueOf(number), "delivery_time", "", "tracking_number", "",
                "order_ns", "DH" + System.currentTimeMillis(), "payment_time", Store.now(), "name", name,
                "phone", phone, "address", province + city + area + address));
        r.message = "兑换成功";
        return null;
    }
}
