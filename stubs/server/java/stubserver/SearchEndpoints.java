package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The new API's search: hot search words, and each kind searched by keyword ("searchStr") with
 * paging (page, pageSize): sentences (content, author, book; a hot word also matches labels),
 * authors, books (title or author), topics, albums, open catalogs and users (nickname, with
 * whether the viewer follows each). The kinds are searched in the store's tables, which other
 * endpoints write; search-seed.json adds rows whose ids are not taken yet and the hot words.
 */
final class SearchEndpoints {
    private SearchEndpoints() {
    }

    static final String SEED = "stubserver/search-seed.json";

    static void register(StubServer server) {
        final Store store = server.store();
        loadSeed(store);
        final String neu = StubServer.NEW_API;

        server.route(neu, "getHotSearch", r -> {
            List<JsonObject> rows = new ArrayList<>(store.table("hotSearches"));
            rows.sort((a, b) -> Long.compare(a.get("rank").getAsLong(), b.get("rank").getAsLong()));
            JsonArray words = new JsonArray();
            for (JsonObject row : rows) {
                words.add(row.get("word").getAsString());
            }
            return words;
        });

        server.route(neu, "searchSentence", r -> {
            String key = keyword(r);
            boolean hot = Boolean.parseBoolean(r.str("hotSearch"));
            long viewerId = r.number("userId", -1);
            List<JsonObject> found = store.where("sentences", s -> holds(s, key, "sentenceContent", "authorName", "bookName")
                    || (hot && holds(s, key, "labelStr")));
            JsonArray list = new JsonArray();
            for (JsonObject s : r.page(found)) {
                list.add(HomeEndpoints.sentenceView(store, s, viewerId));
            }
            return list;
        });

        server.route(neu, "searchAuthor", r -> {
            String key = keyword(r);
            return Store.array(r.page(store.where("authors", a -> holds(a, key, "authorName"))));
        });

        server.route(neu, "searchBook", r -> {
            String key = keyword(r);
            return Store.array(r.page(store.where("books", b -> holds(b, key, "bookName", "authorName"))));
        });

        server.route(neu, "searchTopic", r -> {
            String key = keyword(r);
            return withOwners(store, r.page(store.where("topics", t -> holds(t, key, "topicName", "topicDesc"))));
        });

        server.route(neu, "searchAlbum", r -> {
            String key = keyword(r);
            return withOwners(store, r.page(store.where("albums", a -> holds(a, key, "albumName", "albumDesc"))));
        });

        server.route(neu, "searchCatalog", r -> {
            String key = keyword(r);
            JsonArray list = new JsonArray();
            for (JsonObject c : r.page(store.where("catalogs", c -> !Store.matches(c, "isOpen", 0)
                    && holds(c, key, "catalogName", "catalogDesc")))) {
                list.add(ClassifyEndpoints.catalogView(store, c));
            }
            return list;
        });

        server.route(neu, "searchUser", r -> {
            String key = keyword(r);
            long viewerId = r.number("userId", -1);
            JsonArray list = new JsonArray();
            for (JsonObject u : r.page(store.where("users", u -> holds(u, key, "nickname")))) {
                long id = Accounts.id(u);
                JsonObject v = new JsonObject();
                v.addProperty("userId", id);
                v.addProperty("nickname", u.get("nickname").getAsString());
                v.addProperty("headUrl", text(u, "headImg"));
                v.addProperty("descStr", text(u, "descStr"));
                v.addProperty("isFollow", store.where("follows", f -> Store.matches(f, "userId", viewerId)
                        && Store.matches(f, "followUserId", id)).isEmpty() ? 0 : 1);
                v.addProperty("isVip", 0);
                list.add(v);
            }
            return list;
        });
    }

    /** The trimmed keyword; a blank one fails. */
    private static String keyword(Request r) {
        return r.required("searchStr", "搜索关键字").toLowerCase(Locale.ROOT);
    }

    private static boolean holds(JsonObject row, String key, String... fields) {
        for (String f : fields) {
            if (text(row, f).toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    /** Copies of the rows with their owner's nickname and head image. */
    private static JsonArray withOwners(Store store, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject v = Store.copy(row);
            JsonObject owner = row.has("userId") && !row.get("userId").isJsonNull()
                    ? store.find("users", "id", row.get("userId").getAsLong()) : null;
            if (owner != null) {
                v.addProperty("nickname", owner.get("nickname").getAsString());
                v.addProperty("headUrl", text(owner, "headImg"));
            }
            list.add(v);
        }
        return list;
    }

    /**
     * Adds the rows of search-seed.json (classpath, else stubs/server/resources under user.dir)
     * whose id (the row's first field) its table does not hold yet.
     */
    private static void loadSeed(Store store) {
        JsonObject seed = Store.readSeed(SEED);
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = store.table(e.getKey());
            for (JsonElement element : e.getValue().getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                Map.Entry<String, JsonElement> id = row.entrySet().iterator().next();
                if (store.find(e.getKey(), id.getKey(), id.getValue().getAsString()) == null) {
                    rows.add(row);
                }
            }
        }
    }
}
