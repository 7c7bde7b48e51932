/*
 * Parses a response body into T. It reads the whole body as a string, re-reads that string through
 * a Gson JsonReader and lets the TypeAdapter build the value. Any parse failure is printed and
 * replaced by a RuntimeException with a fixed message.
 */
package com.teltevan.soulsoother.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return parseBody(value);
    }

    public T parseBody(ResponseBody responseBody) throws IOException {
        String bodyStr = responseBody.string();
        try {
            // getBytes() and the InputStreamReader both use the platform default charset, so the
            // string is encoded and decoded with the same charset.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(bodyStr.getBytes());
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            JsonReader jsonReader = gson.newJsonReader(inputStreamReader);
            return adapter.read(jsonReader);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("数据结构异常!");

        } finally {
            // Runs whether parsing succeeds or throws, so the body is always closed afterwards.
            responseBody.close();
        }
    }
}
