package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One API request: the query string and form fields as strings. For the new API the form field
 * "data" holds the request's JSON object, whose members become the parameters.
 */
public final class Request {
    private final Map<String, String> params = new HashMap<>();
    final String method;
    final String path;
    final byte[] body;

    private Request(String method, String path, byte[] body) {
        this.method = method;
        this.path = path;
        this.body = body;
    }

    static Request parse(HttpExchange exchange, byte[] body, boolean jsonData) {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body);
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        String data = request.params.get("data");
        if (jsonData && data != null && data.trim().startsWith("{")) {
            JsonObject json = JsonParser.parseString(data).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) {
                    request.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }
        return request;
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(key, value);
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean has(String key) {
        String v = params.get(key);
        return v != null && !v.isEmpty();
    }

    /** The value, or null when the key is absent. */
    public String str(String key) {
        return params.get(key);
    }

    /** The trimmed value; fails with "<label>不能为空" when it is absent or blank. */
    public String required(String key, String label) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new StubServer.Failure(label + "不能为空");
        }
        return v.trim();
    }

    public long number(String key, long otherwise) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            return otherwise;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Failure("参数格式错误: " + key);
        }
    }

    public long requiredNumber(String key, String label) {
        required(key, label);
        return number(key, 0);
    }

    /** Page of a list: 1-based "page" (or pageIndex/pageNum) and "pageSize" (default 15). */
    public <T> List<T> page(List<T> all) {
        long page = number("page", number("pageIndex", number("pageNum", 1)));
        long size = number("pageSize", 15);
        if (page < 1 || size < 1) {
            return new ArrayList<>();
        }
        long from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    public Map<String, String> params() {
        return Collections.unmodifiableMap(params);
    }
}
