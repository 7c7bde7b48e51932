package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The new API behind the main screen and its tabs: the user's data centre, the home index (list
 * of days and one day's sentence, article, radio, music, topic and day sign), likes and share
 * counts, the day sign, the sentence classifies and classify channels, occasional sentences
 * (shuffled id list, then by ids), collecting a sentence, and sentence comments (itemType 1) with
 * their replies. Its tables come from home-seed.json; writes change them.
 */
final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static final String SEED = "stubserver/home-seed.json";

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        final String neu = StubServer.NEW_API;

        server.route(neu, "getUserData", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            JsonObject data = store.find("userData", "userId", userId);
            JsonObject v = data != null ? Store.copy(data) : new JsonObject();
            v.addProperty("fansNum", store.where("follows", f -> Store.matches(f, "followUserId", userId)).size());
            v.addProperty("followNum", store.where("follows", f -> Store.matches(f, "userId", userId)).size());
            v.addProperty("isVip", intOf(Accounts.user(store, userId), "isVip")); // membership: set only by a paid order (ScoreEndpoints)
            v.addProperty("userScore", intOf(Accounts.user(store, userId), "userScore"));
            return v;
        });

        server.route(neu, "getUserInfo", r -> {
            long userId = r.requiredNumber("userId", "用户");
            JsonObject v = Accounts.view(store, Accounts.user(store, userId), userId, false);
            v.addProperty("isVip", intOf(v, "isVip")); // membership: set only by a paid order (ScoreEndpoints)
            v.addProperty("userScore", intOf(v, "userScore"));
            return v;
        });

        server.route(neu, "getHomeIndexList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject index : store.table("homeIndexes")) {
                JsonObject v = new JsonObject();
                v.addProperty("indexId", index.get("indexId").getAsLong());
                v.addProperty("title", index.get("title").getAsString());
                v.addProperty("coverUrl", index.get("coverUrl").getAsString());
                v.addProperty("createTime", index.get("createTime").getAsLong());
                rows.add(v);
            }
            rows.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return Store.array(rows);
        });

        server.route(neu, "getHomeIndex", r -> {
            long indexId = r.requiredNumber("homeIndexId", "指数");
            long viewerId = r.number("userId", -1);
            JsonObject index = store.find("homeIndexes", "indexId", indexId);
            if (index == null) {
                throw new StubServer.Failure("指数不存在");
            }
            JsonObject v = new JsonObject();
            v.add("sentenceInfo", item(store, "sentences", "sentenceId", index, "sentence", viewerId));
            v.add("articleInfo", item(store, "articles", "articleId", index, "article", viewerId));
            v.add("transceiverInfo", item(store, "transceivers", "transceiverId", index, "transceiver", viewerId));
            v.add("musicInfo", item(store, "musics", "musicId", index, "music", viewerId));
            JsonObject topic = index.has("topicId") ? store.find("sentenceTopics", "topicId", index.get("topicId").getAsLong()) : null;
            v.add("topicInfo", topic == null ? null : Store.copy(topic));
            JsonObject sign = index.has("daySignId") ? store.find("daySigns", "daySignId", index.get("daySignId").getAsLong()) : null;
            v.add("daySignInfo", sign == null ? null : daySignView(store, sign, viewerId));
            return v;
        });

        zamRoute(server, store, "zamSentence", "sentences", "sentenceId", "sentence");
        zamRoute(server, store, "zamArticle", "articles", "articleId", "article");
        zamRoute(server, store, "zamTransceiver", "transceivers", "transceiverId", "transceiver");
        zamRoute(server, store, "zamMusic", "musics", "musicId", "music");
        shareRoute(server, store, "addArticleShareCount", "articles", "articleId");
        shareRoute(server, store, "addTransceiverShareCount", "transceivers", "transceiverId");
        shareRoute(server, store, "addMusicShareCount", "musics", "musicId");

        // The token the app sends is the user's id (UserSession.getToken); today's sign is the
        // newest one.
        server.route(neu, "daySign", r -> {
            long userId = r.requiredNumber("token", "用户");
            Accounts.user(store, userId);
            JsonObject today = null;
            for (JsonObject sign : store.table("daySigns")) {
                if (today == null || sign.get("createTime").getAsLong() > today.get("createTime").getAsLong()) {
                    today = sign;
                }
            }
            if (today == null) {
                throw new StubServer.Failure("今日暂无日签");
            }
            long signId = today.get("daySignId").getAsLong();
            if (store.isOn("daySign", userId, signId)) {
                throw new StubServer.Failure("今天已经签到过了");
            }
            store.toggle("daySign", userId, signId);
            return "签到成功";
        });

        server.route(neu, "getClassifyList", r -> Store.array(store.table("classifies")));
        server.route(neu, "getChannelList", r -> Store.array(store.table("channels")));

        server.route(neu, "getOccasionalSentences", r -> {
            long viewerId = r.number("userId", -1);
            int pageSize = (int) r.number("pageSize", 15);
            List<Long> ids = new ArrayList<>();
            for (JsonObject s : store.table("sentences")) {
                if (s.has("wallpaperUrl")) {
                    ids.add(s.get("sentenceId").getAsLong());
                }
            }
            Collections.shuffle(ids, new Random());
            JsonArray first = new JsonArray();
            for (int i = 0; i < Math.min(pageSize, ids.size()); i++) {
                first.add(sentenceView(store, store.find("sentences", "sentenceId", ids.get(i)), viewerId));
            }
            JsonObject v = new JsonObject();
            v.add("randomIdList", StubServer.GSON.toJsonTree(ids));
            v.add("sentenceInfoList", first);
            return v;
        });

        server.route(neu, "getSentencesByIds", r -> {
            long viewerId = r.number("userId", -1);
            JsonArray list = new JsonArray();
            for (long id : idList(r.required("ids", "句子"))) {
                JsonObject s = store.find("sentences", "sentenceId", id);
                if (s != null) {
                    list.add(sentenceView(store, s, viewerId));
                }
            }
            return list;
        });

        server.route(neu, "collectSentence", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long sentenceId = r.requiredNumber("sentenceId", "句子");
            long catalogId = r.number("catalogId", -1);
            Accounts.user(store, userId);
            sentence(store, sentenceId);
            // catalogId -1 is the default catalog (CatalogDialog); any other must be the user's own
            JsonObject catalog = catalogId > 0 ? store.find("catalogs", "catalogId", catalogId) : null;
            if (catalogId > 0 && (catalog == null || !Store.matches(catalog, "userId", userId))) {
                throw new StubServer.Failure("收藏夹不存在");
            }
            if (store.isOn("sentenceCollect", userId, sentenceId)) {
                throw new StubServer.Failure("已经收藏过了");
            }
            store.toggle("sentenceCollect", userId, sentenceId);
            if (catalog != null) {
                JsonObject held = new JsonObject();
                held.addProperty("catalogId", catalogId);
                held.addProperty("sentenceId", sentenceId);
                store.table("catalogSentences").add(held);
            }
            return "收藏成功";
        });

        server.route(neu, "cancelCollectSentence", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long sentenceId = r.requiredNumber("sentenceId", "句子");
            if (!store.isOn("sentenceCollect", userId, sentenceId)) {
                throw new StubServer.Failure("还没有收藏");
            }
            store.toggle("sentenceCollect", userId, sentenceId);
            store.table("catalogSentences").removeIf(c -> Store.matches(c, "sentenceId", sentenceId)
                    && !store.where("catalogs", k -> Store.matches(k, "userId", userId)
                            && Store.matches(k, "catalogId", c.get("catalogId").getAsLong())).isEmpty());
            return "已取消收藏";
        });

        // ---- comments of the new API (table "sentenceComments", keyed by itemType and postId) ----

        server.route(neu, "getCommentList", r -> {
            long itemType = r.number("itemType", 1);
            long postId = r.requiredNumber("postId", "内容");
            long viewerId = r.number("userId", -1);
            Set<Long> hot = new HashSet<>(idList(r.str("hotCommentIds")));
            List<JsonObject> all = store.where("sentenceComments",
                    c -> Store.matches(c, "itemType", itemType) && Store.matches(c, "postId", postId));
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : all) {
                if (c.get("parentCommentId").getAsLong() == 0 && !hot.contains(c.get("commentId").getAsLong())) {
                    top.add(c);
                }
            }
            Collections.reverse(top);
            JsonArray result = new JsonArray();
            for (JsonObject c : r.page(top)) {
                JsonObject v = commentView(store, c, viewerId);
                List<JsonObject> children = children(store, c.get("commentId").getAsLong());
                JsonArray childList = new JsonArray();
                int shown = Math.min(2, children.size());
                for (int i = 0; i < shown; i++) {
                    JsonObject child = commentView(store, children.get(i), viewerId);
                    child.addProperty("loadEndIndex", shown);
                    child.addProperty("currCommentIndex", i);
                    childList.add(child);
                }
                v.addProperty("childNum", children.size());
                v.add("childList", childList);
                v.addProperty("loadEndIndex", shown);
                result.add(v);
            }
            JsonObject page = new JsonObject();
            page.add("result", result);
            page.addProperty("totalItems", all.size());
            return page;
        });

        server.route(neu, "getChildComments", r -> {
            long parentId = r.requiredNumber("parentCommentId", "评论");
            long viewerId = r.number("userId", -1);
            int from = (int) Math.max(0, r.number("loadEndIndex", 0));
            int size = (int) r.number("pageSize", 10);
            List<JsonObject> children = children(store, parentId);
            JsonArray list = new JsonArray();
            int end = Math.min(children.size(), from + size);
            for (int i = from; i < end; i++) {
                list.add(commentView(store, children.get(i), viewerId));
            }
            JsonObject v = new JsonObject();
            v.addProperty("loadEndIndex", Math.max(from, end));
            v.addProperty("currCommentIndex", Math.max(0, end - 1));
            v.add("commentList", list);
            return v;
        });

        server.route(neu, "addComment", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            long itemType = r.number("itemType", 1);
            long postId = r.requiredNumber("postId", "内容");
            String content = r.required("content", "评论内容");
            if (itemType == 1) {
                sentence(store, postId);
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("itemType", itemType);
            comment.addProperty("postId", postId);
            comment.addProperty("userId", Accounts.id(user));
            comment.addProperty("nickname", user.get("nickname").getAsString());
            comment.addProperty("headUrl", user.has("headImg") ? user.get("headImg").getAsString() : "");
            comment.addProperty("content", content);
            comment.addProperty("createTime", System.currentTimeMillis());
            long parentId = r.number("parentCommentId", 0);
            JsonObject parent = parentId > 0 ? store.find("sentenceComments", "commentId", parentId) : null;
            if (parentId > 0 && parent == null) {
                throw new StubServer.Failure("评论不存在");
            }
            JsonObject replied = parent == null ? null : store.find("sentenceComments", "commentId", r.number("replyCommentId", parentId));
            comment.addProperty("parentCommentId", parent == null ? 0 : parentId);
            comment.addProperty("replyCommentId", replied == null ? 0 : replied.get("commentId").getAsLong());
            comment.addProperty("replayUserId", replied == null ? 0 : replied.get("userId").getAsLong());
            comment.addProperty("replayUserNickname", replied == null ? "" : replied.get("nickname").getAsString());
            store.insert("sentenceComments", "commentId", comment);
            JsonObject v = commentView(store, comment, Accounts.id(user));
            v.addProperty("childNum", 0);
            v.add("childList", new JsonArray());
            return v;
        });

        server.route(neu, "deleteComment", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long commentId = r.requiredNumber("commentId", "评论");
            JsonObject comment = store.find("sentenceComments", "commentId", commentId);
            if (comment == null) {
                throw new StubServer.Failure("评论不存在");
            }
            if (comment.get("userId").getAsLong() != userId) {
                throw new StubServer.Failure("只能删除自己的评论");
            }
            store.table("sentenceComments").removeIf(c -> Store.matches(c, "commentId", commentId)
                    || Store.matches(c, "parentCommentId", commentId));
            return "删除成功";
        });

        server.route(neu, "zamComment", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long commentId = r.requiredNumber("commentId", "评论");
            Accounts.user(store, userId);
            if (store.find("sentenceComments", "commentId", commentId) == null) {
                throw new StubServer.Failure("评论不存在");
            }
            return store.toggle("sentenceCommentZam", userId, commentId) ? "点赞成功" : "已取消点赞";
        });
    }

    private static void zamRoute(StubServer server, Store store, String name, String table, String idKey, String kind) {
        server.route(StubServer.NEW_API, name, r -> {
            long userId = r.requiredNumber("userId", "用户");
            long itemId = r.requiredNumber(idKey, "内容");
            Accounts.user(store, userId);
            if (store.find(table, idKey, itemId) == null) {
                throw new StubServer.Failure("内容不存在");
            }
            return store.toggle(kind + "Zam", userId, itemId) ? "点赞成功" : "已取消点赞";
        });
    }

    private static void shareRoute(StubServer server, Store store, String name, String table, String idKey) {
        server.route(StubServer.NEW_API, name, r -> {
            JsonObject row = store.find(table, idKey, r.requiredNumber(idKey, "内容"));
            if (row == null) {
                throw new StubServer.Failure("内容不存在");
            }
            row.addProperty("shareCount", intOf(row, "shareCount") + 1);
            return "ok";
        });
    }

    /** The item an index row names (idKey), with the viewer's like state; null when absent. */
    private static JsonElement item(Store store, String table, String idKey, JsonObject index, String kind, long viewerId) {
        if (!index.has(idKey)) {
            return null;
        }
        JsonObject row = store.find(table, idKey, index.get(idKey).getAsLong());
        if (row == null) {
            return null;
        }
        if (kind.equals("sentence")) {
            return sentenceView(store, row, viewerId);
        }
        long id = row.get(idKey).getAsLong();
        JsonObject v = Store.copy(row);
        v.addProperty("zamCount", intOf(row, "zamCount") + store.countOn(kind + "Zam", id));
        v.addProperty("isZam", store.isOn(kind + "Zam", viewerId, id) ? 1 : 0);
        return v;
    }

    private static JsonObject sentence(Store store, long sentenceId) {
        JsonObject s = store.find("sentences", "sentenceId", sentenceId);
        if (s == null) {
            throw new StubServer.Failure("句子不存在");
        }
        return s;
    }

    /** A sentence with its author, counts and the viewer's like and collect state. */
    static JsonObject sentenceView(Store store, JsonObject sentence, long viewerId) {
        long id = sentence.get("sentenceId").getAsLong();
        JsonObject v = Store.copy(sentence);
        JsonObject author = store.find("users", "id", sentence.get("userId").getAsLong());
        if (author != null) {
            v.addProperty("nickname", author.get("nickname").getAsString());
            v.addProperty("headUrl", author.has("headImg") ? author.get("headImg").getAsString() : "");
        }
        v.addProperty("zamCount", intOf(sentence, "zamCount") + store.countOn("sentenceZam", id));
        v.addProperty("collectCount", intOf(sentence, "collectCount") + store.countOn("sentenceCollect", id));
        v.addProperty("commentCount", store.where("sentenceComments",
                c -> Store.matches(c, "itemType", 1) && Store.matches(c, "postId", id)).size());
        v.addProperty("isZam", store.isOn("sentenceZam", viewerId, id) ? 1 : 0);
        v.addProperty("isCollect", store.isOn("sentenceCollect", viewerId, id) ? 1 : 0);
        return v;
    }

    private static JsonObject daySignView(Store store, JsonObject sign, long viewerId) {
        long id = sign.get("daySignId").getAsLong();
        JsonObject v = Store.copy(sign);
        v.addProperty("signCount", intOf(sign, "signCount") + store.countOn("daySign", id));
        v.addProperty("isSign", store.isOn("daySign", viewerId, id) ? 1 : 0);
        return v;
    }

    private static JsonObject commentView(Store store, JsonObject comment, long viewerId) {
        long id = comment.get("commentId").getAsLong();
        JsonObject v = Store.copy(comment);
        // The app's comment lists (ui.sentence.adapter.CommentAdapter) mark a top-level comment
        // with parentCommentId -1; the store keeps 0.
        if (v.has("parentCommentId") && v.get("parentCommentId").getAsLong() == 0) {
            v.addProperty("parentCommentId", -1);
        }
        int zams = store.countOn("sentenceCommentZam", id);
        v.addProperty("zamNum", zams);
        v.addProperty("isZam", store.isOn("sentenceCommentZam", viewerId, id) ? 1 : 0);
        v.addProperty("isHot", 0);
        return v;
    }

    /** Replies of a top-level comment, oldest first. */
    private static List<JsonObject> children(Store store, long parentId) {
        return store.where("sentenceComments", c -> Store.matches(c, "parentCommentId", parentId));
    }

    private static int intOf(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    /** "1,2,3" (or a JSON array) as ids; an empty or absent value gives none. */
    private static List<Long> idList(String value) {
        List<Long> ids = new ArrayList<>();
        if (value == null) {
            return ids;
        }
        for (String part : value.replace("[", "").replace("]", "").split(",")) {
            String p = part.trim();
            if (!p.isEmpty()) {
                try {
                    ids.add(Long.parseLong(p));
                } catch (NumberFormatException e) {
                    throw new StubServer.Failure("参数格式错误: " + p);
                }
            }
        }
        return ids;
    }
}
