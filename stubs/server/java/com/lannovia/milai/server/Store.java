// Part of the stand-in for the app's API server: its state, one JSON tree copied from the seed file
// api-seed.json (users, items, topics, raiders, orders …), and the small helpers the routes read and
// write it with. Scalars are kept and sent as strings, as the app's beans read them.
package com.lannovia.milai.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

final class Store {

    /** The time format of the state and the replies, "yyyy-MM-dd HH:mm:ss". */
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static JsonObject seed;

    final JsonObject db;
    /** This server's own address, "http://127.0.0.1:port/". */
    final String base;

    Store(String base) {
        this.base = base;
        this.db = seed().deepCopy();
    }

    private static synchronized JsonObject seed() {
        if (seed == null) {
            try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/api-seed.json"),
                    StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(in).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("api-seed.json", e);
            }
        }
        return seed;
    }

    /** The named collection (created empty when the seed has none). */
    JsonArray a(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    JsonObject obj(String name) {
        return db.getAsJsonObject(name);
    }

    List<JsonObject> all(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a(coll)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject find(String coll, String key, String value) {
        List<JsonObject> l = all(coll, o -> s(o, key).equals(value));
        return l.isEmpty() ? null : l.get(0);
    }

    JsonObject byId(String coll, String id) {
        return find(coll, "id", id);
    }

    String nextId(String coll) {
        int max = 0;
        for (JsonElement e : a(coll)) {
            max = Math.max(max, n(e.getAsJsonObject(), "id"));
        }
        return String.valueOf(max + 1);
    }

    /** Appends a record to a collection, giving it the next id. */
    JsonObject add(String coll, JsonObject o) {
        o.addProperty("id", nextId(coll));
        a(coll).add(o);
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        return toInt(s(o, k));
    }

    static int toInt(String v) {
        return (int) money(v);
    }

    static double money(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String yuan(double v) {
        return String.format("%.2f", v);
    }

    /** An object from key/value pairs: Integer values stay numbers, other scalars become strings. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Integer) {
            return new JsonPrimitive((Integer) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(json(x));
            }
            return a;
        }
        return new JsonPrimitive(v == null ? "" : String.valueOf(v));
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (JsonElement e : a) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    static boolean has(JsonObject o, String arrayKey, String value) {
        return strings(o.getAsJsonArray(arrayKey)).contains(value);
    }

    /** Adds or removes a value in one of the object's string arrays. */
    static void mark(JsonObject o, String arrayKey, String value, boolean on) {
        if (!o.has(arrayKey)) {
            o.add(arrayKey, new JsonArray());
        }
        JsonArray a = o.getAsJsonArray(arrayKey);
        a.remove(new JsonPrimitive(value));
        if (on) {
            a.add(value);
        }
    }

    /** Page (from 1) of a list. */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }
}
