package com.sellerio.lc.maiwang.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * JSON helpers for the server's replies (fastjson, through the beans' setters).
 */
public class JSONUtils {

    /** True when the text is a JSON object or array. */
    public static boolean isJsonCorrect(String s) {
        if (s == null || s.trim().isEmpty()) {
            return false;
        }
        try {
            Object value = JSON.parse(s);
            return value instanceof com.alibaba.fastjson.JSONObject || value instanceof com.alibaba.fastjson.JSONArray;
        } catch (Exception e) {
            return false;
        }
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
