/*
 * Adds only fromJson, which hands the text to the inherited jsonParser and returns its result
 * unchanged.
 */
package com.teltevan.soulsoother.common;

import com.teltevan.soulsoother.util.JsonHelper;

/**
 * The name ModifyFarActivity uses for util.JsonHelper: an anonymous subclass names the type,
 * new JsonConverter&lt;List&lt;X&gt;&gt;() {}.fromJson(json); toJson is JsonHelper's.
 */
public class JsonConverter<T> extends JsonHelper<T> {

    /**
     * Null when the text is not JSON of the type.
     */
    public T fromJson(String json) {
        return jsonParser(json);
    }
}
