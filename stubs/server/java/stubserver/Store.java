package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * The stand-in server's in-memory data: tables of JSON rows (field names as the app's models
 * read them), stored files, verification codes and tokens. Seeded from seed.json: each top-level
 * array becomes a table, "files" maps a key to base64 content. Endpoints run one at a time
 * (the server holds the store's lock), so plain collections are used.
 */
public final class Store {
    public static final String SEED = "stubserver/seed.json";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Long> sequences = new HashMap<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final Map<String, JsonObject> codes = new LinkedHashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private final Map<String, Long> userTokens = new HashMap<>();
    /** "kind:userId:itemId" of each flag that is on, with the time it was turned on. */
    private final Map<String, Long> toggles = new HashMap<>();
    private final Random random = new Random();

    /** A store filled from seed.json (classpath, else stubs/server/resources under user.dir). */
    public static Store seeded() {
        Store store = new Store();
        store.loadSeed(SEED);
        return store;
    }

    /** Adds the tables of a seed file, as load() does. */
    void loadSeed(String resource) {
        load(readSeed(resource));
    }

    /**
     * Reads a seed file from the classpath, else from stubs/server/resources under user.dir
     * (for seed.json, -Dstubserver.seed names another file).
     */
    static JsonObject readSeed(String resource) {
        InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
        try {
            if (in == null) {
                String file = new File(System.getProperty("user.dir"), "stubs/server/resources/" + resource).getPath();
                if (resource.equals(SEED)) {
                    file = System.getProperty("stubserver.seed", file);
                }
                in = Files.newInputStream(new File(file).toPath());
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }

    void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("toggles")) {
                // "kind:userId:itemId@time", as toggle() sets them (a like already given, ...)
                for (JsonElement t : e.getValue().getAsJsonArray()) {
                    String[] parts = t.getAsString().split("@");
                    toggles.put(parts[0], parts.length > 1 ? Long.parseLong(parts[1]) : 0L);
                }
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = table(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            } else if (e.getKey().equals("files")) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
                }
            }
        }
    }

    // ---- tables ----

    /** The rows of a table (created empty on first use); the list itself is the table. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a row, giving it the next id in idField (one above the highest so far). */
    public JsonObject insert(String table, String idField, JsonObject row) {
        long max = sequences.getOrDefault(table, 0L);
        for (JsonObject r : table(table)) {
            if (r.has(idField)) {
                max = Math.max(max, r.get(idField).getAsLong());
            }
        }
        sequences.put(table, max + 1);
        row.addProperty(idField, max + 1);
        table(table).add(row);
        return row;
    }

    public JsonObject find(String table, String field, Object value) {
        for (JsonObject r : table(table)) {
            if (matches(r, field, value)) {
                return r;
            }
        }
        return null;
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) {
            if (test.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    public static boolean matches(JsonObject row, String field, Object value) {
        JsonElement v = row.get(field);
        if (v == null || v.isJsonNull() || value == null) {
            return false;
        }
        if (value instanceof Number) {
            try {
                return v.getAsLong() == ((Number) value).longValue();
            } catch (RuntimeException e) {
                return false;
            }
        }
        return v.getAsString().equals(String.valueOf(value));
    }

    /** Copy of a row, for replies that add viewer-specific fields. */
    public static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    /** A copy of each row, as copy() makes it. */
    public static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            out.add(copy(row));
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject r : rows) {
            array.add(r);
        }
        return array;
    }

    /** Now as the old API's models hold a time: epoch milliseconds as decimal text. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    // ---- toggles (zam, collect, ...) keyed by kind, user and item ----

    /** Flips the flag and returns its new state. */
    public boolean toggle(String kind, long userId, long itemId) {
        String key = kind + ":" + userId + ":" + itemId;
        if (toggles.remove(key) != null) {
            return false;
        }
        toggles.put(key, System.currentTimeMillis());
        return true;
    }

    public boolean isOn(String kind, long userId, long itemId) {
        return toggles.containsKey(kind + ":" + userId + ":" + itemId);
    }

    /** When the flag was turned on (epoch milliseconds), 0 if it is off. */
    public long onSince(String kind, long userId, long itemId) {
        return toggles.getOrDefault(kind + ":" + userId + ":" + itemId, 0L);
    }

    public int countOn(String kind, long itemId) {
        int n = 0;
        String suffix = ":" + itemId;
        for (String key : toggles.keySet()) {
            if (key.startsWith(kind + ":") && key.endsWith(suffix)) {
                n++;
            }
        }
        return n;
    }

    // ---- files ----

    public void putFile(String key, byte[] content) {
        files.put(key, content);
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    public boolean deleteFile(String key) {
        return files.remove(key) != null;
    }

    // ---- tokens ----

    public String newUploadToken() {
        String token = "upload-" + UUID.randomUUID();
        uploadTokens.add(token);
        return token;
    }

    public boolean isUploadToken(String token) {
        return token != null && uploadTokens.contains(token);
    }

    /** The session token of a user (made at login, kept until the server stops). */
    public String userToken(long userId) {
        for (Map.Entry<String, Long> e : userTokens.entrySet()) {
            if (e.getValue() == userId) {
                return e.getKey();
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        userTokens.put(token, userId);
        return token;
    }

    /** The user id a session token belongs to, or -1. */
    public long userIdOfToken(String token) {
        Long id = token == null ? null : userTokens.get(token);
        return id == null ? -1 : id;
    }

    // ---- verification codes ----

    /**
     * Makes a 6-digit code for a phone number or e-mail address and keeps it; returns its id.
     */
    public String newCode(String target, String type) {
        String codeId = UUID.randomUUID().toString();
        JsonObject code = new JsonObject();
        code.addProperty("codeId", codeId);
        code.addProperty("target", target);
        code.addProperty("type", type);
        code.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        code.addProperty("time", System.currentTimeMillis());
        codes.put(codeId, code);
        return codeId;
    }

    /** The code last sent to a phone number or address (what the user would read), or null. */
    public String lastCodeFor(String target) {
        String last = null;
        for (JsonObject c : codes.values()) {
            if (c.get("target").getAsString().equals(target)) {
                last = c.get("code").getAsString();
            }
        }
        return last;
    }

    /** True when codeId was sent to target with this code within 10 minutes. */
    public boolean checkCode(String codeId, String target, String code) {
        JsonObject c = codeId == null ? null : codes.get(codeId);
        return c != null
                && c.get("target").getAsString().equals(target)
                && c.get("code").getAsString().equals(code)
                && System.currentTimeMillis() - c.get("time").getAsLong() < 10 * 60 * 1000L;
    }
}
