// Part of the stand-in for the app's API server, find tab: home, lists and details of cheats (type 1,
// 早教) and kits (type 2, 育儿), topics (type 3), raiders (type 4, 经验), labels, likes, collections, group
// buying, search.
package com.lannovia.milai.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.lannovia.milai.server.Routes.bad;
import static com.lannovia.milai.server.Routes.flag;
import static com.lannovia.milai.server.Routes.isMember;
import static com.lannovia.milai.server.Routes.itemBeans;
import static com.lannovia.milai.server.Routes.marked;
import static com.lannovia.milai.server.Routes.raiderBeans;
import static com.lannovia.milai.server.Routes.resource;
import static com.lannovia.milai.server.Routes.tags;
import static com.lannovia.milai.server.Store.has;
import static com.lannovia.milai.server.Store.n;
import static com.lannovia.milai.server.Store.o;
import static com.lannovia.milai.server.Store.page;
import static com.lannovia.milai.server.Store.s;

final class FindRoutes {

    static final int SIZE = 10;

    static void register(Map<String, Routes.Route> m) {
        m.put("home/homeApi", FindRoutes::home);
        m.put("public/CollectionApi", r -> {
            JsonObject u = r.user();
            String type = r.s("type");
            JsonObject res = type.equals("4") ? null : resource(r.st, type, r.s("id"));
            if (res == null) {
                throw bad("内容不存在");
            }
            boolean on = r.i("is_collect") == 1;
            if (marked(u, "collects", type, r.s("id")) != on) {
                Store.mark(u, "collects", type + ":" + r.s("id"), on);
                res.addProperty("collection_total", String.valueOf(n(res, "collection_total") + (on ? 1 : -1)));
            }
            r.message = on ? "收藏成功" : "已取消收藏";
            return null;
        });
        m.put("public/LikeApi", FindRoutes::like);
        m.put("public/LabelApi", r -> {
            JsonObject u = r.userOrGuest();
            String type = r.s("type");
            List<JsonObject> mine = userLabels(r.st, u, type);
            if (mine.isEmpty()) {
                mine = r.st.all("labels", l -> s(l, "type").equals(type) && s(l, "default").equals("1"));
            }
            List<JsonObject> out = new ArrayList<>();
            out.add(o("id", "0", "label_name", "推荐"));
            for (JsonObject l : mine) {
                out.add(o("id", s(l, "id"), "label_name", s(l, "label_name")));
            }
            return out;
        });
        m.put("public/ListApi", r -> {
            JsonObject u = r.userOrGuest();
            String type = r.s("type");
            String label = r.s("label_id");
            List<JsonObject> items = r.st.all("items", i -> s(i, "type").equals(type)
                    && (label.isEmpty() || label.equals("0") || has(i, "label_ids", label)));
            if (label.isEmpty() || label.equals("0")) {
                // 推荐: what matches the user's labels comes first
                List<JsonObject> mine = userLabels(r.st, u, type);
                items.sort(Comparator.comparing(i -> mine.stream().noneMatch(l -> has(i, "label_ids", s(l, "id")))));
            }
            return itemBeans(r.st, page(items, r.i("page"), r.i("limit") > 0 ? r.i("limit") : SIZE), u);
        });
        m.put("public/MoreLabelApi", r -> labelGroups(r.st, r.userOrGuest(), r.s("type")));
        m.put("public/SaveLabelApi", r -> {
            JsonObject u = r.user();
            String type = r.s("type");
            List<String> ids = split(r.need("label_name", "至少选择一个标签"));
            for (String id : ids) {
                if (!s(r.st.byId("labels", id), "type").equals(type)) {
                    throw bad("标签不存在");
                }
            }
            for (JsonObject l : userLabels(r.st, u, type)) {
                Store.mark(u, "label_ids", s(l, "id"), false);
            }
            for (String id : ids) {
                Store.mark(u, "label_ids", id, true);
            }
            r.message = "保存成功";
            return null;
        });
        m.put("public/detailsApi", FindRoutes::details);
        m.put("public/groupBookingWay", r -> {
            JsonObject item = r.st.byId("items", r.s("resource_id"));
            if (item == null || !s(item, "can_group").equals("1")) {
                throw bad("该内容不支持拼团");
            }
            List<JsonObject> ways = new ArrayList<>();
            for (JsonElement w : r.st.a("group_ways")) {
                ways.add(o("id", s(w.getAsJsonObject(), "id"), "name", s(w.getAsJsonObject(), "name")));
            }
            return o("group_price", s(item, "group_price"), "list", ways);
        });
        m.put("public/groupOrder", FindRoutes::memberGroup);
        m.put("public/paymentStatus", r -> {
            JsonObject u = r.user();
            JsonObject order = MineRoutes.order(r, "order_ns", r.s("order_number"));
            Routes.expire(order);
            switch (s(order, "payment_status")) {
                case "1":
                    throw bad("订单未支付");
                case "3":
                case "6":
                    throw bad("订单已失效");
                default:
                    return Routes.groupOrderBean(r.st, order, u);
            }
        });

        m.put("search/searchApi", r -> {
            JsonObject u = r.userOrGuest();
            return itemBeans(r.st, page(items(r.st, r.s("type"), textMatch(r.st, r.s("keyword"))), r.i("page"), SIZE), u);
        });
        m.put("search/kitTagSearch", r -> {
            JsonObject u = r.userOrGuest();
            return itemBeans(r.st, page(items(r.st, r.s("type"), labelMatch(r.s("tag"))), r.i("page"), SIZE), u);
        });
        m.put("search/topicTagSearch", r -> topicBeans(r.st, page(r.st.all("topics",
                topicLabelMatch(r.st, r.s("tag"))), r.i("page"), SIZE), r.userOrGuest()));
        m.put("search/raidersTagSearch", r -> raiderBeans(r.st, page(newest(r.st.all("raiders",
                labelMatch(r.s("tag")))), r.i("page"), SIZE), r.userOrGuest()));
        m.put("search/searchLabelApi", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : r.st.all("labels", l -> s(l, "hot").equals("1"))) {
                out.add(o("id", s(l, "id"), "label_name", s(l, "label_name")));
            }
            return out;
        });
        m.put("search/searchNumApi", r -> {
            r.userOrGuest();
            String k = r.s("keyword");
            return counts(r.st, textMatch(r.st, k), topicTextMatch(k), textMatch(r.st, k));
        });
        m.put("search/tagSearchNumber", r -> {
            r.userOrGuest();
            String tag = r.s("tag");
            return counts(r.st, labelMatch(tag), topicLabelMatch(r.st, tag), labelMatch(tag));
        });

        m.put("topic/topicApi", r -> {
            String k = r.s("keyword");
            return topicBeans(r.st, page(r.st.all("topics", topicTextMatch(k)),
                    r.i("page"), SIZE), r.userOrGuest());
        });
        m.put("topic/topicDetailsApi", FindRoutes::topicDetails);

        m.put("raider/raidersList", r -> {
            JsonObject u = r.i("is_mine") == 1 ? r.user() : r.userOrGuest();
            String k = r.s("keyword");
            List<JsonObject> raiders = newest(r.st.all("raiders", x -> (r.i("is_mine") != 1 || s(x, "user_id").equals(s(u, "id")))
                    && (r.i("resource_id") == 0 || s(x, "resource_id").equals(r.s("resource_id")))
                    && (contains(k, s(x, "content")) || tags(r.st, x.getAsJsonArray("label_ids")).contains(k))));
            if (r.i("is_home") == 1) {
                raiders.sort(Comparator.comparing(x -> -x.getAsJsonArray("like_ids").size()));
            }
            return raiderBeans(r.st, page(raiders, r.i("page"), SIZE), u);
        });
        m.put("raider/releaseLabelApi", r -> {
            r.user();
            JsonObject item = r.st.byId("items", r.s("resource_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : r.st.all("labels", l -> item == null ? s(l, "hot").equals("1") : has(item, "label_ids", s(l, "id")))) {
                out.add(o("id", s(l, "id"), "tag_name", s(l, "label_name")));
            }
            return out;
        });
        m.put("raider/releaseRaidersApi", r -> {
            JsonObject u = r.user();
            String content = r.need("content", "请输入攻略内容");
            JsonObject raider = r.st.add("raiders", o("user_id", s(u, "id"), "content", content,
                    "images", split(r.s("images")), "label_ids", split(r.need("tag_ids", "请选择标签")),
                    "resource_id", r.s("resource_id"), "created_time", Store.now(), "like_ids", new ArrayList<>()));
            JsonObject b = Routes.raiderBean(r.st, raider, u);
            JsonObject share = Routes.memberView(r.st, u, "member_name");
            share.addProperty("avatar", s(u, "avatar"));
            share.addProperty("username", s(u, "nickname"));
            share.addProperty("time", s(raider, "created_time"));
            share.addProperty("content", content);
            share.addProperty("message", "发布成功，分享给好友可获得米来钻");
            share.addProperty("share_url", s(b, "share_url"));
            share.add("image", raider.get("images"));
            return share;
        });
    }

    static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String x : csv.split(",")) {
            if (!x.trim().isEmpty()) {
                out.add(x.trim());
            }
        }
        return out;
    }

    static boolean contains(String keyword, String... texts) {
        return keyword.isEmpty() || Arrays.stream(texts).anyMatch(t -> t.contains(keyword));
    }

    static Predicate<JsonObject> textMatch(Store st, String k) {
        return x -> contains(k, s(x, "title"), s(x, "content")) || tags(st, x.getAsJsonArray("label_ids")).contains(k);
    }

    static Predicate<JsonObject> labelMatch(String labelId) {
        return x -> has(x, "label_ids", labelId);
    }

    /** A topic's keyword match: its title or desc (not its labels). */
    static Predicate<JsonObject> topicTextMatch(String k) {
        return t -> contains(k, s(t, "title"), s(t, "desc"));
    }

    /** A topic's label match: a label of its kits and cheats. */
    static Predicate<JsonObject> topicLabelMatch(Store st, String labelId) {
        return t -> Store.strings(Routes.topicLabels(st, t)).contains(labelId);
    }

    /** The cheats (type 1) or kit (type 2) of this id; null for another type or none. */
    static JsonObject item(Store st, String type, String id) {
        return type.equals("1") || type.equals("2") ? resource(st, type, id) : null;
    }

    static List<JsonObject> items(Store st, String type, Predicate<JsonObject> p) {
        return st.all("items", i -> s(i, "type").equals(type) && p.test(i));
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        l.sort(Comparator.comparing(x -> -n(x, "id")));
        return l;
    }

    /** SearchNumBean: how many kits, cheats, topics and raiders match. */
    static JsonObject counts(Store st, Predicate<JsonObject> item, Predicate<JsonObject> topic, Predicate<JsonObject> raider) {
        return o("kits_total", String.valueOf(items(st, "2", item).size()),
                "cheats_total", String.valueOf(items(st, "1", item).size()),
                "revered_book_total", String.valueOf(st.all("topics", topic).size()),
                "experience_total", String.valueOf(st.all("raiders", raider).size()));
    }

    static List<JsonObject> userLabels(Store st, JsonObject u, String type) {
        return u == null ? new ArrayList<>() : st.all("labels", l -> s(l, "type").equals(type) && has(u, "label_ids", s(l, "id")));
    }

    /** other.LabelBean: the labels of a type (all types when type is empty or 0) by classification. */
    static List<JsonObject> labelGroups(Store st, JsonObject u, String type) {
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject l : st.all("labels", l -> type.isEmpty() || type.equals("0") || s(l, "type").equals(type))) {
            JsonObject g = null;
            for (JsonObject x : groups) {
                if (s(x, "classification_name").equals(s(l, "classification")) && s(x, "type").equals(s(l, "type"))) {
                    g = x;
                }
            }
            if (g == null) {
                g = o("type", s(l, "type"), "classification_name", s(l, "classification"), "tag", new JsonArray());
                groups.add(g);
            }
            g.getAsJsonArray("tag").add(o("id", s(l, "id"), "label_name", s(l, "label_name"),
                    "status", flag(u != null && has(u, "label_ids", s(l, "id")))));
        }
        return groups;
    }

    static List<JsonObject> topicBeans(Store st, List<JsonObject> topics, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : topics) {
            out.add(Routes.topicBean(st, t, u));
        }
        return out;
    }

    static Object home(Routes.Req r) {
        JsonObject u = r.userOrGuest();
        Store st = r.st;
        List<JsonObject> byUse = st.all("items", i -> true);
        byUse.sort(Comparator.comparing(i -> -n(i, "use_total")));
        List<JsonObject> byNew = newest(st.all("items", i -> true));
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject t : page(st.all("topics", t -> true), 1, 3)) {
            JsonObject b = Routes.topicBean(st, t, u);
            List<String> tags = Store.strings(b.getAsJsonArray("tag"));
            b.addProperty("tag", tags.isEmpty() ? "" : tags.get(0));
            topics.add(b);
        }
        JsonElement ad = st.db.get("advertising");
        return o("is_message", flag(u != null && Routes.unread(st, u) > 0),
                "banner", st.a("banners"),
                "advertising", ad == null ? JsonNull.INSTANCE : ad,
                "hot", o("special_topic_arr", topics,
                        "cheats_arr", itemBeans(st, firstOfType(byUse, "1"), u),
                        "kit_arr", itemBeans(st, firstOfType(byUse, "2"), u)),
                "new", o("cheats_arr", itemBeans(st, firstOfType(byNew, "1"), u),
                        "kit_arr", itemBeans(st, firstOfType(byNew, "2"), u)));
    }

    static List<JsonObject> firstOfType(List<JsonObject> items, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items) {
            if (s(i, "type").equals(type) && out.size() < 4) {
                out.add(i);
            }
        }
        return out;
    }

    static Object like(Routes.Req r) {
        JsonObject u = r.user();
        String type = r.s("type");
        boolean on = r.i("is_like") == 1;
        r.message = on ? "点赞成功" : "已取消点赞";
        if (type.equals("4")) {
            JsonObject raider = r.st.byId("raiders", r.s("id"));
            if (raider == null) {
                throw bad("内容不存在");
            }
            if (on && !has(raider, "like_ids", s(u, "id")) && !s(raider, "user_id").equals(s(u, "id"))) {
                r.st.add("like_news", o("user_id", s(raider, "user_id"), "from_id", s(u, "id"),
                        "avatar", s(u, "avatar"), "nickname", s(u, "nickname"),
                        "content", "赞了你的攻略：" + s(raider, "content"), "time", Store.now()));
            }
            Store.mark(raider, "like_ids", s(u, "id"), on);
            return null;
        }
        JsonObject res = resource(r.st, type, r.s("id"));
        if (res == null) {
            throw bad("内容不存在");
        }
        if (marked(u, "likes", type, r.s("id")) != on) {
            Store.mark(u, "likes", type + ":" + r.s("id"), on);
            res.addProperty("like_total", String.valueOf(n(res, "like_total") + (on ? 1 : -1)));
        }
        return null;
    }

    static Object details(Routes.Req r) {
        JsonObject u = r.userOrGuest();
        String type = r.s("type");
        JsonObject item = item(r.st, type, r.s("id"));
        if (item == null) {
            throw bad("内容不存在");
        }
        item.addProperty("show_total", String.valueOf(n(item, "show_total") + 1));
        boolean open = marked(u, "bought", type, s(item, "id")) || s(item, "price").equals("0");
        boolean grouping = u != null && !r.st.all("orders", x -> s(x, "user_id").equals(s(u, "id"))
                && s(x, "resource_type").equals(type) && s(x, "resource_id").equals(s(item, "id"))
                && s(x, "payment_status").equals("4")).isEmpty();
        JsonObject b = new JsonObject();
        for (String k : new String[]{"id", "title", "content", "price", "use_total", "show_total", "like_total",
            "collection_total", "picture", "nickname", "group_price", "can_group"}) {
            b.addProperty(k, s(item, k));
        }
        b.addProperty("is_like", flag(marked(u, "likes", type, s(item, "id"))));
        b.addProperty("is_collection", flag(marked(u, "collects", type, s(item, "id"))));
        b.addProperty("is_buy", flag(marked(u, "bought", type, s(item, "id"))));
        b.addProperty("is_member", flag(isMember(u)));
        b.addProperty("is_original_button", flag(!open));
        b.addProperty("is_group_button", open ? "0" : grouping ? "2" : flag(s(item, "can_group").equals("1")));
        b.addProperty("share_url", r.st.base + "share/item/" + s(item, "id"));
        b.add("cheats_kit_children", item.get("children"));
        b.add("tag", Store.json(tags(r.st, item.getAsJsonArray("label_ids"))));
        return b;
    }

    /** A member opens a group for an item without paying (会员拼团). */
    static Object memberGroup(Routes.Req r) {
        JsonObject u = r.user();
        if (!isMember(u)) {
            throw bad("开通会员后才能发起会员拼团");
        }
        String type = r.s("type");
        JsonObject item = item(r.st, type, r.s("resource_id"));
        if (item == null) {
            throw bad("内容不存在");
        }
        JsonObject way = r.st.byId("group_ways", r.s("group_id"));
        if (way == null) {
            throw bad("请选择拼团方式");
        }
        if (marked(u, "bought", type, s(item, "id"))) {
            throw bad("您已拥有该内容");
        }
        JsonObject order = r.st.add("orders", o("user_id", s(u, "id"), "order_ns", "ML" + System.currentTimeMillis() + Routes.digits(3),
                "resource_type", type, "resource_id", s(item, "id"), "is_group", "1", "group_way_id", s(way, "id"),
                "price", "0.00", "people", String.valueOf(n(way, "people") - 1), "group_user_ids", Arrays.asList(s(u, "id")),
                "created_time", Store.now(), "payment_time", Store.now(), "payment_method", "会员拼团",
                "deadline", Routes.deadline(24 * 60)));
        Routes.setStatus(order, 4);
        return Routes.groupOrderBean(r.st, order, u);
    }

    static Object topicDetails(Routes.Req r) {
        JsonObject u = r.userOrGuest();
        JsonObject t = r.st.byId("topics", r.s("id"));
        if (t == null) {
            throw bad("专题不存在");
        }
        JsonObject b = new JsonObject();
        for (String k : new String[]{"price", "username", "picture", "title", "desc", "like_total", "collection_total"}) {
            b.addProperty(k, s(t, k));
        }
        b.addProperty("share_url", r.st.base + "share/topic/" + s(t, "id"));
        b.addProperty("make_money", "分享赚￥" + Store.yuan(Store.money(s(t, "price")) * 0.1));
        b.addProperty("is_like", flag(marked(u, "likes", "3", s(t, "id"))));
        b.addProperty("is_collection", flag(marked(u, "collects", "3", s(t, "id"))));
        b.addProperty("is_member", flag(isMember(u)));
        b.addProperty("is_buy", flag(marked(u, "bought", "3", s(t, "id"))));
        JsonArray kit = new JsonArray();
        JsonArray cheats = new JsonArray();
        for (String id : Store.strings(t.getAsJsonArray("item_ids"))) {
            JsonObject item = r.st.byId("items", id);
            if (item != null) {
                (s(item, "type").equals("2") ? kit : cheats).add(o("id", id, "picture", s(item, "picture"),
                        "title", s(item, "title"), "use_total", s(item, "use_total"),
                        "tag", tags(r.st, item.getAsJsonArray("label_ids"))));
            }
        }
        b.add("kit", kit);
        b.add("cheats", cheats);
        return b;
    }
}
