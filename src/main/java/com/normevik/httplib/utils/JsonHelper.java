/*
 * Wraps one shared Gson instance for converting objects to JSON text and back.
 */
package com.normevik.httplib.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Gson 转换工具，解析失败时返回 null（列表返回空列表）。
 */
public class JsonHelper {

    private static final Gson GSON = new Gson();

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T transToObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            HttpLog.e("JsonHelper", "transToObject:" + e);
            return null;
        }
    }

    /**
     * Elements are converted one at a time, so a failure keeps those already added; e.g. a bad
     * third element returns the first two. Input that is not a JSON array returns an empty list.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        try {
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(GSON.fromJson(element, clazz));
            }
        } catch (Exception e) {
            HttpLog.e("JsonHelper", "jsonToArrayList:" + e);
        }
        return list;
    }
}
