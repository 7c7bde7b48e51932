package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The old API of specials: the special list (newest first, paged) and a special's items; the
 * comment lists of a special (itemType 6) and of an item (7), their likes and deleting one's own
 * comment (adding them is in Comments). Tables "specials" and "specialItems", seeded here with a
 * few rows when empty.
 */
final class SpecialEndpoints {
    private SpecialEndpoints() {
    }

    static void register(StubServer server) {
        final Store store = server.store();
        if (store.table("specials").isEmpty()) {
            store.table("specials").add(special(1, "专题一", "第一个专题的内容"));
            store.table("specials").add(special(2, "专题二", "第二个专题的内容"));
        }
        if (store.table("specialItems").isEmpty()) {
            store.table("specialItems").add(item(1, 1, "专题一的第一篇"));
            store.table("specialItems").add(item(2, 1, "专题一的第二篇"));
            store.table("specialItems").add(item(3, 2, "专题二的第一篇"));
        }
        server.route(StubServer.OLD_API, "getSpecialList", r -> {
            List<JsonObject> rows = new ArrayList<>(store.table("specials"));
            Collections.sort(rows, (a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
            return Store.array(r.page(rows));
        });

        server.route(StubServer.OLD_API, "getSpecialItemList", r -> {
            long specialId = r.requiredNumber("specialId", "专题");
            return Store.array(store.where("specialItems", i -> Store.matches(i, "specialId", specialId)));
        });

        commentList(server, store, "getSpecialCommentList", 6, "specialId");
        commentList(server, store, "getSpecialItemCommentList", 7, "specialItemId");
        commentZam(server, store, "addSpecialCommentZam");
        commentZam(server, store, "addSpecialItemCommentZam");

        server.route(StubServer.OLD_API, "deleteSpecialComment", r -> {
            long userId = r.requiredNumber("userId", "用户");
            JsonObject comment = store.find("comments", "cId", r.requiredNumber("commentId", "评论"));
            if (comment == null || comment.get("cUid").getAsLong() != userId) {
                throw new StubServer.Failure("评论不存在");
            }
            store.table("comments").remove(comment);
            return "删除成功";
        });
    }

    private static void commentList(StubServer server, Store store, String name, int itemType, String idKey) {
        server.route(StubServer.OLD_API, name, r -> {
            long postId = r.requiredNumber(idKey, "内容");
            long viewerId = r.number("userId", -1);
            List<JsonObject> rows = store.where("comments",
                    c -> Store.matches(c, "itemType", itemType) && Store.matches(c, "postId", postId));
            Collections.reverse(rows);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject c : r.page(rows)) {
                page.add(Comments.view(store, c, viewerId));
            }
            return Store.array(page);
        });
    }

    private static void commentZam(StubServer server, Store store, String name) {
        server.route(StubServer.OLD_API, name, r -> {
            long userId = r.requiredNumber("userId", "用户");
            long commentId = r.requiredNumber("commentId", "评论");
            Accounts.user(store, userId);
            if (store.find("comments", "cId", commentId) == null) {
                throw new StubServer.Failure("评论不存在");
            }
            return store.toggle("commentZam", userId, commentId) ? "点赞成功" : "已取消点赞";
        });
    }

    private static JsonObject item(long id, long specialId, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("specialId", specialId);
        row.addProperty("title", title);
        row.addProperty("sketchText", title);
        row.addProperty("cover", "");
        row.addProperty("commentNum", 0);
        row.addProperty("createtime", Store.now());
        return row;
    }

    private static JsonObject special(long id, String title, String content) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("title", title);
        row.addProperty("content", content);
        row.addProperty("cover", "");
        row.addProperty("commentNum", 0);
        row.addProperty("createTime", Store.now());
        return row;
    }
}
