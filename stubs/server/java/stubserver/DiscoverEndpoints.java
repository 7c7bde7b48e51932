package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The new API behind the discover details and lists: the music playlist that follows a music,
 * music and radio lists, a radio item's text, an article's body and read count, the articles a
 * user liked, the home-screen widget's sentence of a classify. Tables "musics", "transceivers" and "articles" (home-seed.json, plus the music of
 * discover-seed.json); likes are the Store's "musicZam", "transceiverZam" and "articleZam".
 */
final class DiscoverEndpoints {
    private DiscoverEndpoints() {
    }

    static final String SEED = "stubserver/discover-seed.json";

    private static final java.util.Random RANDOM = new java.util.Random();

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        final String neu = StubServer.NEW_API;

        // The music after the given one, newest first, wrapping round to the start of the list.
        server.route(neu, "getMusicPlaylist", r -> {
            long musicId = r.requiredNumber("musicId", "音乐");
            long viewerId = r.number("userId", -1);
            List<JsonObject> all = newestFirst(store.where("musics", m -> intOf(m, "isOpen") == 1));
            int at = -1;
            for (int i = 0; i < all.size(); i++) {
                if (Store.matches(all.get(i), "musicId", musicId)) {
                    at = i;
                }
            }
            if (at < 0) {
                throw new StubServer.Failure("音乐不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 1; i < all.size(); i++) {
                rows.add(view(store, all.get((at + i) % all.size()), "music", "musicId", viewerId));
            }
            return Store.array(rows);
        });

        // creatorUserId > 0: the music that user liked (MineLikeActivity's music tab; no user makes
        // music); otherwise all open music.
        server.route(neu, "getMusicList", r -> {
            long creator = r.number("creatorUserId", -1);
            long viewerId = r.number("userId", creator);
            List<JsonObject> all = newestFirst(store.where("musics",
                    m -> creator <= 0 ? intOf(m, "isOpen") == 1 : store.isOn("musicZam", creator, m.get("musicId").getAsLong())));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : r.page(all)) {
                rows.add(view(store, m, "music", "musicId", viewerId));
            }
            return Store.array(rows);
        });

        // isUserLikeData: the radio items creatorUserId liked; otherwise the ones they made
        // (creatorUserId <= 0: all).
        server.route(neu, "getTransceiverList", r -> {
            long creator = r.number("creatorUserId", -1);
            long viewerId = r.number("userId", -1);
            boolean liked = "true".equals(r.str("isUserLikeData")) || "1".equals(r.str("isUserLikeData"));
            List<JsonObject> all = newestFirst(store.where("transceivers", t -> {
                if (liked) {
                    return store.isOn("transceiverZam", creator, t.get("transceiverId").getAsLong());
                }
                return creator <= 0 || Store.matches(t, "userId", creator);
            }));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : r.page(all)) {
                rows.add(view(store, t, "transceiver", "transceiverId", viewerId));
            }
            return Store.array(rows);
        });

        server.route(neu, "getTransceiverDetail", r -> {
            JsonObject t = row(store, "transceivers", "transceiverId", r.requiredNumber("transceiverId", "电台"));
            return t.has("articleContent") ? t.get("articleContent").getAsString() : "";
        });

        server.route(neu, "getArticleContent", r -> {
            JsonObject a = row(store, "articles", "articleId", r.requiredNumber("articleId", "文章"));
            return a.has("content") ? a.get("content").getAsString() : "";
        });

        server.route(neu, "addArticleReadCount", r -> {
            JsonObject a = row(store, "articles", "articleId", r.requiredNumber("articleId", "文章"));
            a.addProperty("lookCount", intOf(a, "lookCount") + 1);
            return "ok";
        });

        // The home-screen widget: one sentence of the classify, picked at random.
        server.route(neu, "getWidgetSentence", r -> {
            long classifyId = r.requiredNumber("classifyId", "分类");
            long viewerId = r.number("userId", -1);
            List<JsonObject> all = store.where("sentences", s -> Store.matches(s, "classifyId", classifyId));
            if (all.isEmpty()) {
                throw new StubServer.Failure("该分类暂无句子");
            }
            return HomeEndpoints.sentenceView(store, all.get(RANDOM.nextInt(all.size())), viewerId);
        });

        server.route(neu, "getLikedArticles", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> all = newestFirst(store.where("articles",
                    a -> store.isOn("articleZam", userId, a.get("articleId").getAsLong())));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : r.page(all)) {
                JsonObject v = view(store, a, "article", "articleId", userId);
                v.remove("content");
                // the list's item binding (item_article) reads the older names
                v.add("title", a.get("articleTitle"));
                v.add("sketchText", a.get("sketchContent"));
                v.addProperty("lookNum", intOf(a, "lookCount"));
                v.addProperty("commentNum", v.get("commentCount").getAsInt());
                v.addProperty("zamNum", v.get("zamCount").getAsInt());
                rows.add(v);
            }
            return Store.array(rows);
        });
    }

    private static JsonObject row(Store store, String table, String idKey, long id) {
        JsonObject row = store.find(table, idKey, id);
        if (row == null) {
            throw new StubServer.Failure("内容不存在");
        }
        return row;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort((a, b) -> Long.compare(longOf(b, "createTime"), longOf(a, "createTime")));
        return sorted;
    }

    /** A row with the viewer's like state and its comment count (comments of its itemType). */
    static JsonObject view(Store store, JsonObject row, String kind, String idKey, long viewerId) {
        long id = row.get(idKey).getAsLong();
        JsonObject v = Store.copy(row);
        v.addProperty("zamCount", intOf(row, "zamCount") + store.countOn(kind + "Zam", id));
        v.addProperty("isZam", store.isOn(kind + "Zam", viewerId, id) ? 1 : 0);
        int itemType = itemType(kind);
        if (itemType > 0) {
            v.addProperty("commentCount", store.where("sentenceComments",
                    c -> Store.matches(c, "itemType", itemType) && Store.matches(c, "postId", id)).size());
        }
        return v;
    }

    /** The comment itemType of each kind of post, as the message screens read it (1 is the sentence). */
    static int itemType(String kind) {
        switch (kind) {
            case "article":
                return 2;
            case "topic":
                return 3;
            case "music":
                return 4;
            case "transceiver":
                return 5;
            default:
                return 0;
        }
    }

    private static int intOf(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    private static long longOf(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsJsonPrimitive().isNumber()
                ? row.get(key).getAsLong() : 0;
    }
}
