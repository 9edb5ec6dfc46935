/*
 * Static helpers that move data between JSON text and Java values, using org.json for reading
 * single fields or the status code and Gson for whole objects, maps and lists. Every method builds
 * its own parser or Gson instance, so there is no shared state and calls can come in any order.
 * Most methods turn bad input into a default (null, 0, "" or false) instead of throwing, but
 * parseJsonToList, getInstanceByJson, jsonToList, jsonToArrayList and isJson let parse errors
 * reach the caller.
 */
package com.lannovia.milai.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: Json解析工具类
 */
@SuppressWarnings("Duplicates")
public class JsonUtil {

    /**
     * 解析json 返回 状态码为200
     */
    public static boolean isSuccess(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optInt yields 0 when status_code is absent or not numeric, so such replies count as
            // failure, as does JSON that cannot be parsed.
            int code = jsonObject.optInt("status_code");
            if (code == 200) {
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int getCode(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing or non-numeric status_code comes back as 0 here.
            return jsonObject.optInt("status_code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when the text is not a JSON object, so Integer.MAX_VALUE marks unparsable
        // input apart from a missing code (0).
        return Integer.MAX_VALUE;
    }

    /**
     * 将Map对象转换成json
     */
    public static String parseMapToJson(Map<?, ?> map) {
        try {
            Gson gson = new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            // Serialization errors are swallowed, so callers must be ready for null.
            return null;
        }
    }

    /**
     * 将bean对象转换成json
     */
    public static String beanToJson(Object obj) {
        try {
            Gson gson = new Gson();
            return gson.toJson(obj);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将list对象转换成json
     */
    public static String listToJson(List list) {
        try {
            Gson gson = new Gson();
            return gson.toJson(list);
        } catch (Exception e) {
            return null;
        }
    }

    /*第一个参数为json串，第二个参数为要映射的实体域实体类的class类型。
     * 职责为 将json串转换为bean实体
     * */
    public static <T> T parseJsonToBean(String json, Class<T> type) {
        Gson gson = new Gson();
        T t = null;
        try {
            t = gson.fromJson(json, type);
        } catch (Exception e) {
            // The failure is only logged under the tag "dbg", and the caller gets null.
            Log.e("dbg", e.toString());
        }
        return t;
    }

    /**
     * 将json转换为Map
     */
    public static HashMap<String, Object> parseJsonToMap(String json) {
        Gson gson = new Gson();
        HashMap<String, Object> retMap = null;
        // With Object as the value type, Gson turns JSON numbers into Double, so {"n":1} gives the
        // value 1.0.
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            retMap = gson.fromJson(json, type);
        } catch (Exception e) {
        }
        return retMap;
    }

    /*不知道bean对应类时的list
    * 按传入的Type解析，统一使用List类型返回
    * */
    public static List<?> parseJsonToList(String json, Type type) {
        Gson gson = new Gson();
        List<?> list = null;
        // There is no try here, so a syntax error propagates, unlike in parseJsonToBean.
        list = gson.fromJson(json, type);
        return list;
    }

    /**
     * Description: 根据Key获取对应的fieldName<br>
     * Param : String json<br>
     *
     * @return String
     */
    public static String getFieldStringValue(String json, String key) {
        String fieldName = null;

        if (TextUtils.isEmpty(json)) {
            return fieldName;
        }

        // This is a plain substring test on the raw text, so it also passes when the key appears
        // only inside a value; getString then throws and null is returned.
        if (!json.contains(key)) {
            return "";
        }

        JSONObject obj;
        try {
            obj = new JSONObject(json);
            String field = obj.getString(key);
            return field;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fieldName;
    }

    /**
     * Description: 根据key获取fieldName值<br>
     * Param : String jsonStr<br>
     *
     * @return int<br>
     */
    public static int getFieldIntValue(String jsonStr, String key) {
        // 0 is returned for empty input, a missing key and a parse failure alike, so callers
        // cannot tell these apart from a real 0.
        int fieldName = 0;

        if (TextUtils.isEmpty(jsonStr)) {
            return fieldName;
        }

        if (!jsonStr.contains(key)) {
            return fieldName;
        }

        JSONObject obj;
        try {
            obj = new JSONObject(jsonStr);
            fieldName = obj.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fieldName;
    }

    /**
     * Description: 根据Key获取对应的String<br>
     * Param : String json<br>
     *
     * @return String
     */
    public static String getArrayFieldValue(String json, String key) {
        String fieldName = null;

        if (TextUtils.isEmpty(json)) {
            return fieldName;
        }

        if (!json.contains(key)) {
            return "";
        }

        JSONArray array;
        JSONObject obj;
        try {
            // The text must be a top-level array, and only its first element is read; an empty
            // array makes getJSONObject(0) throw, which gives null.
            array = new JSONArray(json);
            obj = array.getJSONObject(0);
            String field = obj.getString(key);
            return field;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fieldName;
    }

    public static Object getInstanceByJson(Class<?> class1, String json) {
        Gson gson = new Gson();
        Object obj = gson.fromJson(json, class1);
        return obj;
    }

    public static <T> List<T> jsonToList(String json, Class<T[]> type) {
        Gson gson = new Gson();
        T[] objects = gson.fromJson(json, type);
        // Arrays.asList gives a fixed-size list backed by the array, and it throws if Gson returns
        // null, for example for null input.
        return Arrays.asList(objects);
    }

    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> type) {
        //新建一个token
        Type token = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();

        Gson gson = new Gson();
        // Parsing first into generic JsonObject items and then converting each one into type gets
        // round generic erasure, which a TypeToken built from a type variable could not do.
        ArrayList<JsonObject> datas = gson
                .fromJson(json, token);
        ArrayList<T> list = new ArrayList<T>();
        for (JsonObject dataBean : datas) {
            T _t;
            gson = new Gson();
            _t = gson.fromJson(dataBean, type);
            list.add(_t);
        }

        return list;
    }

    public static boolean isJson(String input) {
        JsonElement el = new JsonParser().parse(input);
        // JSON primitives and null give false, while malformed text throws from the parser
        // instead.
        return (el.isJsonObject() || el.isJsonArray());
    }
}
