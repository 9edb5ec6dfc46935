/*
 * Static wrappers around SharedPreferences opened through the application context. One set of
 * overloads uses the default file, and the others take a file name as their first argument. Each
 * write calls commit, so the value is on disk when the call returns. Missing keys read as -1 for
 * int and long, "" for strings, or the caller's default for booleans. Lists are saved as Gson JSON
 * arrays in the default file.
 */
package com.lannovia.milai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lannovia.milai.app.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：SpUtil
 */

public class SpUtil {

    /**
     * Name of the default preferences file used by the overloads that take no file name.
     */
    private static final String SHARED_PATH = "com.lannovia.milai"; //存放数据的文件名

    public static SharedPreferences getDefaultSharedPreferences() {
        return MyApplication.getContext().getSharedPreferences(SHARED_PATH,
                Context.MODE_PRIVATE);
    }

    public static void putInt(String key, int object) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.putInt(key, object);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public static int getInt(String key) {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences();
        // Returns -1 for a missing key, which cannot be told apart from a stored -1.
        return sharedPreferences.getInt(key, -1);
    }

    public static void putString(String key, String object) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.putString(key, object);
        editor.commit();
    }

    public static String getString(String key) {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences();
        // Returns an empty string, not null, when the key is missing.
        return sharedPreferences.getString(key, "");
    }

    public static void putBoolean(String key, boolean object) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.putBoolean(key, object);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences();
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static void putLong(String key, long object) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.putLong(key, object);
        editor.commit();
    }

    public static long getLong(String key) {
        SharedPreferences sharedPreferences = getDefaultSharedPreferences();
        return sharedPreferences.getLong(key, -1);
    }

    /**
     * sp_path names a separate preferences file, for example the "oss" file that OSSUtil uses for
     * its credentials.
     */
    public static void putString(String sp_path, String key, String object) {
        SharedPreferences.Editor editor = MyApplication.getContext().
                getSharedPreferences(sp_path, Context.MODE_PRIVATE).edit();
        editor.putString(key, object);
        editor.commit();
    }

    public static String getString(String sp_path, String key) {
        SharedPreferences sharedPreferences = MyApplication.getContext().
                getSharedPreferences(sp_path, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public static void putBoolean(String sp_path, String key, boolean object) {
        SharedPreferences.Editor editor = MyApplication.getContext().
                getSharedPreferences(sp_path, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, object);
        editor.commit();
    }

    public static boolean getBoolean(String sp_path, String key, boolean defValue) {
        SharedPreferences sharedPreferences = MyApplication.getContext().
                getSharedPreferences(sp_path, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defValue);
    }

    public static <T> void setDataList(String tag, List<T> datalist) {
        // A null or empty list is ignored, so any earlier value under the tag stays unchanged.
        if (null == datalist || datalist.size() <= 0)
            return;

        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        SharedPreferences.Editor editor = MyApplication.getContext().
                getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE).edit();
        // remove and putString are applied in the same commit, so the new JSON replaces the old
        // value.
        editor.remove(tag);
        editor.putString(tag, strJson);
        editor.commit();
    }

    public static <T> List<T> getDataList(String tag, Class<T> cls) {
        // Any exception during reading or parsing is caught, so the result is an empty or partly
        // filled list and never null.
        List<T> datalist = new ArrayList<>();
        String strJson = MyApplication.getContext().
                getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE).
                getString(tag, null);

        try {
            Gson gson = new Gson();
            // A missing key yields a null string here, and parsing it ends in the catch block.
            JsonElement jsonElement = new JsonParser().parse(strJson);
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (JsonElement obj : jsonArray) {
                // Each array element is converted to cls, so the stored JSON must match that
                // class.
                datalist.add(gson.fromJson(obj, cls));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datalist;
    }

    public static void clearData(String sp_path) {
        // Clears only the named file.
        MyApplication.getContext().getSharedPreferences(sp_path, Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * 清除默认数据
     */
    public static void clearData() {
        // Clears only the default file; named files such as "oss" are left untouched.
        getDefaultSharedPreferences().edit().clear().commit();
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences().edit();
        editor.remove(key);
        editor.commit();
    }
}
