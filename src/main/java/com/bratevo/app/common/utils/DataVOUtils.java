package com.bratevo.app.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Converts between objects, JSON strings and parameter maps with Gson.
 */
public class DataVOUtils {

    /**
     * Gson instances are thread-safe, so one is shared.
     */
    private static final Gson GSON = new Gson();

    /**
     * null for a null object.
     */
    public static String jsonValue(Object object) {
        return object == null ? null : GSON.toJson(object);
    }

    /**
     * The object's fields as a map (numbers come back as Double, as Gson reads them).
     */
    public static HashMap<String, Object> mapValue(Object object) {
        // Null for a null object. For example, a field id = 3 comes back as 3.0.
        return GSON.fromJson(jsonValue(object), new TypeToken<HashMap<String, Object>>() {
        }.getType());
    }

    /**
     * null when the string is not JSON of that class.
     */
    public static <T> T buildObject(String json, Class<T> cls) {
        try {
            // A null json gives null as well.
            return GSON.fromJson(json, cls);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
