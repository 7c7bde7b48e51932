package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The old API of articles and topics (their comments are in Comments, itemType 3 and 5): the
 * article list, a creator's and a user's collected articles, the detail (counts one view),
 * addArticle, deleteArticle, the like (zam) and collect toggles; the topic list, one topic and
 * its view count. Tables "oldArticles" and "oldTopics" from article-seed.json; writes change them.
 * A new article starts in review (stateType 2): only passed ones (1) are listed publicly, while
 * its author lists and reads all of their own.
 */
final class ArticleTopicEndpoints {
    private ArticleTopicEndpoints() {
    }

    static final String SEED = "stubserver/article-seed.json";
    private static final int ARTICLE_ITEM_TYPE = 3;

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        final String old = StubServer.OLD_API;

        // ---- articles ----

        server.route(old, "getArticleList", r -> {
            List<JsonObject> rows = newestFirst(store.where("oldArticles", a -> Store.matches(a, "stateType", 1)));
            return views(store, r.page(rows), r.number("userId", -1));
        });

        server.route(old, "getArticleListByCreatorId", r -> {
            long creatorId = r.requiredNumber("creatorId", "用户");
            long viewerId = r.number("userId", -1);
            List<JsonObject> rows = newestFirst(store.where("oldArticles", a -> Store.matches(a, "uid", creatorId)
                    && (viewerId == creatorId || Store.matches(a, "stateType", 1))));
            return views(store, r.page(rows), viewerId);
        });

        server.route(old, "getUserCollectArticleList", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> rows = newestFirst(store.where("oldArticles",
                    a -> store.isOn("articleCollect", userId, a.get("id").getAsLong())));
            return views(store, r.page(rows), userId);
        });

        server.route(old, "getArticleDetails", r -> {
            long viewerId = r.number("userId", -1);
            JsonObject article = item(store, r, "oldArticles", "articleId");
            if (!Store.matches(article, "stateType", 1) && !Store.matches(article, "uid", viewerId)) {
                throw new StubServer.Failure("文章不存在");
            }
            article.addProperty("lookNum", article.get("lookNum").getAsInt() + 1);
            return views(store, Collections.singletonList(article), viewerId).get(0);
        });

        server.route(old, "addArticle", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            JsonObject article = new JsonObject();
            article.addProperty("uid", Accounts.id(user));
            article.addProperty("title", r.required("title", "标题"));
            article.addProperty("cover", r.has("cover") ? r.str("cover") : "");
            article.addProperty("content", r.required("content", "内容"));
            article.addProperty("sketchText", r.has("sketchText") ? r.str("sketchText") : "");
            article.addProperty("createtime", Store.now());
            article.addProperty("lookNum", 0);
            article.addProperty("stateType", 2);
            article.addProperty("cause", "");
            store.insert("oldArticles", "id", article);
            return "提交成功";
        });

        server.route(old, "deleteArticle", r -> {
            long userId = r.requiredNumber("userId", "用户");
            JsonObject article = item(store, r, "oldArticles", "articleId");
            if (!Store.matches(article, "uid", userId)) {
                throw new StubServer.Failure("只能删除自己的文章");
            }
            store.table("oldArticles").remove(article);
            return "删除成功";
        });

        server.route(old, "addArticleZam", r -> toggle(store, r, "articleZam", "点赞成功", "已取消点赞"));
        server.route(old, "addArticleCollect", r -> toggle(store, r, "articleCollect", "收藏成功", "已取消收藏"));

        // ---- topics ----

        server.route(old, "getTopicList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : r.page(newestFirst(store.table("oldTopics")))) {
                out.add(topicView(store, t));
            }
            return Store.array(out);
        });

        server.route(old, "getTopicById", r -> topicView(store, item(store, r, "oldTopics", "topicId")));

        server.route(old, "updateTopicLookNum", r -> {
            JsonObject topic = item(store, r, "oldTopics", "topicId");
            topic.addProperty("lookNum", topic.get("lookNum").getAsInt() + 1);
            return "ok";
        });
    }

    private static JsonObject item(Store store, Request r, String table, String idKey) {
        JsonObject row = store.find(table, "id", r.requiredNumber(idKey, "内容"));
        if (row == null) {
            throw new StubServer.Failure("内容不存在");
        }
        return row;
    }

    private static String toggle(Store store, Request r, String kind, String on, String off) {
        long userId = r.requiredNumber("userId", "用户");
        Accounts.user(store, userId);
        return store.toggle(kind, userId, item(store, r, "oldArticles", "articleId").get("id").getAsLong()) ? on : off;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, (a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return out;
    }

    private static JsonObject topicView(Store store, JsonObject topic) {
        long id = topic.get("id").getAsLong();
        JsonObject v = Store.copy(topic);
        v.addProperty("commentNum", store.where("comments",
                c -> Store.matches(c, "itemType", 5) && Store.matches(c, "postId", id)).size());
        return v;
    }

    /** Articles as the app reads them: author's name and head, counts and the viewer's flags. */
    private static JsonArray views(Store store, List<JsonObject> rows, long viewerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            long id = row.get("id").getAsLong();
            long uid = row.get("uid").getAsLong();
            JsonObject v = Store.copy(row);
            JsonObject user = store.find("users", "id", uid);
            v.addProperty("nickname", user != null ? user.get("nickname").getAsString() : "");
            v.addProperty("headImg", user != null && user.has("headImg") ? user.get("headImg").getAsString() : "");
            v.addProperty("zamNum", store.countOn("articleZam", id));
            v.addProperty("isZam", store.isOn("articleZam", viewerId, id) ? 1 : 0);
            v.addProperty("isCollect", store.isOn("articleCollect", viewerId, id) ? 1 : 0);
            boolean follows = false;
            for (JsonObject f : store.table("follows")) {
                if (Store.matches(f, "userId", viewerId) && Store.matches(f, "followUserId", uid)) {
                    follows = true;
                }
            }
            v.addProperty("isFollow", follows ? 1 : 0);
            v.addProperty("commentNum", store.where("comments",
                    c -> Store.matches(c, "itemType", ARTICLE_ITEM_TYPE) && Store.matches(c, "postId", id)).size());
            out.add(v);
        }
        return Store.array(out);
    }
}
