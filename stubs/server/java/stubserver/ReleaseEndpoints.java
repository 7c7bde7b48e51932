package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Publishing a sentence and what it is picked with (new API): releaseSentence, the hot labels,
 * the user's albums (list, search, create), authors and books (create, an author's books),
 * the topics to pick (list, create) and the card images offered as network covers. Writes go
 * to the store's tables (sentences, albums, authors, books, topics, hotLabels) that the feeds
 * and searches read; release-seed.json adds the hot labels and card images.
 */
final class ReleaseEndpoints {
    private ReleaseEndpoints() {
    }

    static final String SEED = "stubserver/release-seed.json";

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        final String neu = StubServer.NEW_API;

        server.route(neu, "releaseSentence", r -> {
            // the administrator's recommendation (recommendContent) carries no user
            long userId = r.has("recommendContent") && !r.has("userId") ? 0
                    : Accounts.id(Accounts.user(store, r.requiredNumber("userId", "用户")));
            String content = r.has("sentenceContent") ? r.required("sentenceContent", "句子内容")
                    : r.required("recommendContent", "句子内容");
            if (content.length() < 10) {
                throw new StubServer.Failure("内容过短，不适合摘录！");
            }
            JsonObject s = new JsonObject();
            s.addProperty("sentenceContent", content);
            s.addProperty("picSrc", r.required("picSrc", "封面"));
            s.addProperty("classifyId", r.number("classifyId", 0));
            String labels = labels(r.str("labelStr"));
            s.addProperty("labelStr", labels);
            s.addProperty("authorId", 0);
            s.addProperty("authorName", "");
            s.addProperty("bookId", 0);
            s.addProperty("bookName", "");
            long authorId = r.number("authorId", 0);
            if (authorId > 0) {
                JsonObject author = existing(store, "authors", "authorId", authorId, "作者不存在");
                s.addProperty("authorId", authorId);
                s.addProperty("authorName", text(author, "authorName"));
                s.addProperty("authorPicSrc", text(author, "authorPicSrc"));
            }
            long bookId = r.number("bookId", 0);
            if (bookId > 0) {
                JsonObject book = existing(store, "books", "bookId", bookId, "作品不存在");
                s.addProperty("bookId", bookId);
                s.addProperty("bookName", text(book, "bookName"));
            }
            long albumId = r.number("albumId", 0);
            s.addProperty("albumId", albumId > 0 ? albumId : 0);
            if (albumId > 0) {
                JsonObject album = existing(store, "albums", "albumId", albumId, "专辑不存在");
                if (!Store.matches(album, "userId", userId)) {
                    throw new StubServer.Failure("只能收录到自己的专辑");
                }
                count(album, "sentenceCount");
            }
            long topicId = r.number("topicId", 0);
            s.addProperty("topicId", topicId > 0 ? topicId : 0);
            if (topicId > 0) {
                count(existing(store, "topics", "topicId", topicId, "话题不存在"), "sentenceCount");
            }
            s.addProperty("userId", userId);
            s.addProperty("imgType", r.str("imgType") == null ? "" : r.str("imgType"));
            s.addProperty("imgAuthor", r.str("imgAuthor") == null ? "" : r.str("imgAuthor"));
            s.addProperty("isRecruit", 0);
            s.addProperty("createTime", System.currentTimeMillis());
            s.addProperty("zamCount", 0);
            s.addProperty("collectCount", 0);
            s.addProperty("shareCount", 0);
            store.insert("sentences", "sentenceId", s);
            for (String label : labels.isEmpty() ? new String[0] : labels.split("，")) {
                JsonObject row = store.find("hotLabels", "labelName", label);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("labelName", label);
                    row.addProperty("useCount", 0);
                    store.table("hotLabels").add(row);
                }
                count(row, "useCount");
                if (store.find("sentenceLabels", "labelName", label) == null) {
                    JsonObject sentenceLabel = new JsonObject();
                    sentenceLabel.addProperty("labelName", label);
                    store.insert("sentenceLabels", "labelId", sentenceLabel);
                }
            }
            return "发布成功";
        });

        server.route(neu, "getHotLabels", r -> {
            List<JsonObject> rows = new ArrayList<>(store.table("hotLabels"));
            rows.sort((a, b) -> Long.compare(b.get("useCount").getAsLong(), a.get("useCount").getAsLong()));
            JsonArray names = new JsonArray();
            for (JsonObject row : rows.subList(0, Math.min(20, rows.size()))) {
                names.add(row.get("labelName").getAsString());
            }
            return names;
        });

        server.route(neu, "getUserAlbums", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> rows = store.where("albums", a -> Store.matches(a, "userId", userId));
            rows.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
            return Store.array(r.page(rows));
        });

        server.route(neu, "searchUserAlbum", r -> {
            long userId = r.requiredNumber("userId", "用户");
            String key = r.required("searchStr", "搜索关键字").toLowerCase(Locale.ROOT);
            return Store.array(store.where("albums", a -> Store.matches(a, "userId", userId)
                    && text(a, "albumName").toLowerCase(Locale.ROOT).contains(key)));
        });

        server.route(neu, "createAlbum", r -> {
            long userId = Accounts.id(Accounts.user(store, r.requiredNumber("userId", "用户")));
            String name = r.required("albumName", "专辑名称");
            if (!store.where("albums", a -> Store.matches(a, "userId", userId) && Store.matches(a, "albumName", name)).isEmpty()) {
                throw new StubServer.Failure("专辑已存在");
            }
            JsonObject a = new JsonObject();
            a.addProperty("albumName", name);
            a.addProperty("albumDesc", r.str("albumDesc") == null ? "" : r.str("albumDesc"));
            a.addProperty("userId", userId);
            a.addProperty("albumImgUrl", r.required("albumImgUrl", "专辑封面"));
            a.addProperty("sentenceCount", 0);
            a.addProperty("createTime", System.currentTimeMillis());
            a.addProperty("updateTime", System.currentTimeMillis());
            return store.insert("albums", "albumId", a);
        });

        server.route(neu, "createAuthor", r -> {
            String name = r.required("authorName", "作者姓名");
            if (store.find("authors", "authorName", name) != null) {
                throw new StubServer.Failure("作者已存在");
            }
            long type = r.requiredNumber("authorType", "作者分类");
            if (type < 1 || type > 5) {
                throw new StubServer.Failure("请选择作者分类");
            }
            JsonObject a = new JsonObject();
            a.addProperty("authorName", name);
            a.addProperty("authorDesc", r.required("authorDesc", "作者描述"));
            a.addProperty("authorType", type);
            a.addProperty("authorPicSrc", r.str("authorPicSrc") == null ? "" : r.str("authorPicSrc"));
            return store.insert("authors", "authorId", a);
        });

        server.route(neu, "createBook", r -> {
            String name = r.required("bookName", "作品名称");
            JsonObject b = new JsonObject();
            b.addProperty("bookName", name);
            b.addProperty("bookIntroduce", r.required("bookIntroduce", "作品描述"));
            b.addProperty("sourceType", r.requiredNumber("sourceType", "作品分类"));
            b.addProperty("bookPicSrc", r.required("bookPicSrc", "作品封面"));
            long authorId = r.number("authorId", -1);
            b.addProperty("authorId", authorId > 0 ? authorId : -1);
            b.addProperty("authorName", "");
            if (authorId > 0) {
                b.addProperty("authorName", text(existing(store, "authors", "authorId", authorId, "作者不存在"), "authorName"));
            }
            if (!store.where("books", x -> Store.matches(x, "bookName", name)
                    && Store.matches(x, "authorName", b.get("authorName").getAsString())).isEmpty()) {
                throw new StubServer.Failure("作品已存在");
            }
            return store.insert("books", "bookId", b);
        });

        server.route(neu, "getAuthorBooks", r -> {
            long authorId = r.requiredNumber("authorId", "作者");
            return Store.array(store.where("books", b -> Store.matches(b, "authorId", authorId)));
        });

        server.route(neu, "getSelectableTopics", r -> {
            List<JsonObject> rows = store.where("topics", t -> !Store.matches(t, "isAdopt", 0));
            rows.sort((a, b) -> Long.compare(b.get("updateTime").getAsLong(), a.get("updateTime").getAsLong()));
            return Store.array(r.page(rows));
        });

        server.route(neu, "createTopic", r -> {
            long userId = Accounts.id(Accounts.user(store, r.requiredNumber("userId", "用户")));
            String name = r.required("topicName", "话题名称");
            if (store.find("topics", "topicName", name) != null) {
                throw new StubServer.Failure("话题已存在");
            }
            JsonObject t = new JsonObject();
            t.addProperty("topicName", name);
            t.addProperty("topicDesc", r.required("topicDesc", "话题描述"));
            t.addProperty("imgUrl", r.required("imgUrl", "话题封面"));
            t.addProperty("userId", userId);
            t.addProperty("isAdopt", 1);
            t.addProperty("sentenceCount", 0);
            t.addProperty("lookCount", 0);
            t.addProperty("createTime", System.currentTimeMillis());
            t.addProperty("updateTime", System.currentTimeMillis());
            return store.insert("topics", "topicId", t);
        });

        server.route(neu, "getCardImages", r -> {
            long classifyId = r.number("classifyId", 0);
            return Store.array(r.page(store.where("cardImages", i -> classifyId <= 0 || Store.matches(i, "classifyId", classifyId))));
        });
    }

    /** The labels trimmed, blank ones dropped, joined with "，" as the label picker joins them. */
    private static String labels(String labelStr) {
        StringBuilder sb = new StringBuilder();
        if (labelStr != null) {
            for (String part : labelStr.split("[，,]")) {
                String label = part.trim();
                if (!label.isEmpty()) {
                    sb.append(sb.length() > 0 ? "，" : "").append(label);
                }
            }
        }
        return sb.toString();
    }

    private static JsonObject existing(Store store, String table, String idField, long id, String missing) {
        JsonObject row = store.find(table, idField, id);
        if (row == null) {
            throw new StubServer.Failure(missing);
        }
        return row;
    }

    private static void count(JsonObject row, String field) {
        long n = row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsLong() : 0;
        row.addProperty(field, n + 1);
        if (row.has("updateTime")) {
            row.addProperty("updateTime", System.currentTimeMillis());
        }
    }

    private static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
