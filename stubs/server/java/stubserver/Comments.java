package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Comments of the old API, one table "comments" for every kind of post (itemType 1 theme, 2 far,
 * 3 article, 4 letter, 5 topic, 6 special, 7 special item, as MessageActivity reads them):
 * add{Kind}Comment (also the replies of MessagePresenter), get{Kind}CommentList and the comment
 * like toggle add{Kind}CommentZam. A comment or reply to someone else leaves them a message
 * (table "messages", read by getUserComment).
 */
final class Comments {
    private Comments() {
    }

    private static final String[] KINDS = {"Theme", "Far", "Article", "Letter", "Topic", "Special", "SpecialItem"};
    private static final String[] ID_KEYS = {"themeId", "farId", "articleId", "letterId", "topicId", "specialId", "specialItemId"};
    /** Kinds with a comment list and a comment like in ApiService2. */
    private static final int LISTED = 5;

    static void register(StubServer server) {
        final Store store = server.store();
        for (int i = 0; i < KINDS.length; i++) {
            final int itemType = i + 1;
            final String idKey = ID_KEYS[i];
            server.route(StubServer.OLD_API, "add" + KINDS[i] + "Comment", r -> add(store, r, itemType, idKey));
            if (i < LISTED) {
                server.route(StubServer.OLD_API, "get" + KINDS[i] + "CommentList", r -> {
                    long postId = r.requiredNumber(idKey, "内容");
                    long viewerId = r.number("userId", -1);
                    List<JsonObject> rows = store.where("comments",
                            c -> Store.matches(c, "itemType", itemType) && Store.matches(c, "postId", postId));
                    Collections.reverse(rows);
                    List<JsonObject> page = new ArrayList<>();
                    for (JsonObject c : r.page(rows)) {
                        page.add(view(store, c, viewerId));
                    }
                    return Store.array(page);
                });
                server.route(StubServer.OLD_API, "add" + KINDS[i] + "CommentZam", r -> {
                    long userId = r.requiredNumber("userId", "用户");
                    long commentId = r.requiredNumber("commentId", "评论");
                    Accounts.user(store, userId);
                    if (store.find("comments", "cId", commentId) == null) {
                        throw new StubServer.Failure("评论不存在");
                    }
                    return store.toggle("commentZam", userId, commentId) ? "点赞成功" : "已取消点赞";
                });
            }
        }
    }

    private static Object add(Store store, Request r, int itemType, String idKey) {
        JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
        long postId = r.requiredNumber(idKey, "内容");
        String content = r.required("content", "评论内容");
        JsonObject comment = new JsonObject();
        comment.addProperty("itemType", itemType);
        comment.addProperty("postId", postId);
        comment.addProperty("cUid", Accounts.id(user));
        comment.addProperty("cNickname", user.get("nickname").getAsString());
        comment.addProperty("cHeadUrl", user.has("headImg") ? user.get("headImg").getAsString() : "");
        comment.addProperty("content", content);
        comment.addProperty("createtime", Store.now());
        JsonObject parent = r.has("parentId") ? store.find("comments", "cId", r.number("parentId", -1)) : null;
        JsonObject replyTo = parent != null ? store.find("users", "id", parent.get("cUid").getAsLong())
                : r.has("replyUserId") ? store.find("users", "id", r.number("replyUserId", -1)) : null;
        comment.addProperty("parentId", parent != null ? parent.get("cId").getAsLong() : 0);
        comment.addProperty("pId", parent != null ? parent.get("cId").getAsLong() : 0);
        comment.addProperty("pContent", parent != null ? parent.get("content").getAsString() : "");
        comment.addProperty("pUid", replyTo != null ? Accounts.id(replyTo) : 0);
        comment.addProperty("pNickname", replyTo != null ? replyTo.get("nickname").getAsString() : "");
        store.insert("comments", "cId", comment);

        if (replyTo != null && Accounts.id(replyTo) != Accounts.id(user)) {
            JsonObject message = new JsonObject();
            message.addProperty("toUserId", Accounts.id(replyTo));
            message.addProperty("content", content);
            message.addProperty("createtime", comment.get("createtime").getAsString());
            message.addProperty("isSee", 0);
            message.addProperty("parentContent", comment.get("pContent").getAsString());
            message.addProperty("cId", comment.get("cId").getAsLong());
            message.addProperty("cUid", Accounts.id(user));
            message.addProperty("cNickname", comment.get("cNickname").getAsString());
            message.addProperty("cHeadUrl", comment.get("cHeadUrl").getAsString());
            message.addProperty("postId", postId);
            message.addProperty("itemType", itemType);
            message.addProperty("pUid", Accounts.id(replyTo));
            message.addProperty("pNickname", replyTo.get("nickname").getAsString());
            message.addProperty("pHeadUrl", replyTo.has("headImg") ? replyTo.get("headImg").getAsString() : "");
            // the post the comment is under: a title where it has one, else its text (the row
            // shows the title, or the text when there is no title)
            JsonObject post = post(store, itemType, postId);
            if (post != null && post.has("title")) {
                message.addProperty("postTitle", post.get("title").getAsString());
            }
            message.addProperty("postContent", post != null && post.has("content") ? post.get("content").getAsString() : "");
            message.addProperty("postPicSrc", "");
            store.insert("messages", "id", message);
        }
        return view(store, comment, Accounts.id(user));
    }

    /** The post of an item type of the old API: 1 theme, 2 far, 3 article, 4 letter, 5 topic. */
    private static JsonObject post(Store store, long itemType, long postId) {
        String[] tables = {"themes", "fars", "oldArticles", "letters", "oldTopics"};
        if (itemType < 1 || itemType > tables.length) {
            return null;
        }
        return store.find(tables[(int) itemType - 1], itemType == 1 ? "themeId" : "id", postId);
    }

    static JsonObject view(Store store, JsonObject comment, long viewerId) {
        long cId = comment.get("cId").getAsLong();
        JsonObject v = Store.copy(comment);
        v.addProperty("zamNum", store.countOn("commentZam", cId));
        v.addProperty("isZam", store.isOn("commentZam", viewerId, cId) ? 1 : 0);
        return v;
    }
}
