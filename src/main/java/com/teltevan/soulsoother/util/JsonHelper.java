/*
 * Holds one shared Gson for serialising any object. Parsing reads its target type from the type
 * argument of the caller's anonymous subclass.
 */
package com.teltevan.soulsoother.util;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Gson in both directions. Parsing goes through an anonymous subclass, whose type argument names
 * the target type: new JsonHelper&lt;List&lt;X&gt;&gt;() {}.jsonParser(json).
 */
public class JsonHelper<T> {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Null when the text is not JSON of the type.
     */
    public T jsonParser(String json) {
        // getGenericSuperclass is a ParameterizedType only for a subclass such as new
        // JsonHelper<X>() {}. A plain instance fails on this cast, which is outside the try.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Any Gson failure, such as malformed text or a type mismatch, becomes null.
            return gson.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
