package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The old API of far posts and letters (their comments are in Comments): lists (all, a creator's,
 * a user's collected), writes (addFar, addLetter, deleteLetter) and the like (zam) and collect
 * toggles. Tables "fars" and "letters" from farletter-seed.json; writes change them. A far post is
 * listed at once; a letter starts in review (stateType 2) and only passed letters (1) are listed
 * publicly, a creator sees all of their own.
 */
final class FarLetterEndpoints {
    private FarLetterEndpoints() {
    }

    static final String SEED = "stubserver/farletter-seed.json";

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        final String old = StubServer.OLD_API;

        // ---- far ----

        server.route(old, "getFarList", r ->
                views(store, "fars", "far", 2, r.page(newestFirst(store.table("fars"))), r.number("userId", -1)));

        server.route(old, "getFarListByCreatorId", r -> {
            long creatorId = r.requiredNumber("creatorId", "用户");
            List<JsonObject> rows = newestFirst(store.where("fars", f -> Store.matches(f, "uid", creatorId)));
            return views(store, "fars", "far", 2, r.page(rows), r.number("userId", -1));
        });

        server.route(old, "getUserCollectFarList", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> rows = newestFirst(store.where("fars",
                    f -> store.isOn("farCollect", userId, f.get("id").getAsLong())));
            return views(store, "fars", "far", 2, r.page(rows), userId);
        });

        server.route(old, "addFar", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            JsonObject far = new JsonObject();
            far.addProperty("uid", Accounts.id(user));
            far.addProperty("title", "");
            far.addProperty("content", r.required("content", "内容"));
            far.addProperty("picSrcs", r.has("imageUrls") ? r.str("imageUrls") : "[]");
            far.addProperty("createTime", Store.now());
            store.insert("fars", "id", far);
            return "发布成功";
        });

        server.route(old, "addFarZam", r -> toggle(store, r, "farZam", "fars", "farId", "点赞成功", "已取消点赞"));
        server.route(old, "addFarCollect", r -> toggle(store, r, "farCollect", "fars", "farId", "收藏成功", "已取消收藏"));

        // ---- letters ----

        server.route(old, "getLetterList", r -> {
            List<JsonObject> rows = newestFirst(store.where("letters", l -> Store.matches(l, "stateType", 1)));
            return views(store, "letters", "letter", 4, r.page(rows), r.number("userId", -1));
        });

        server.route(old, "getLetterListByCreatorId", r -> {
            long creatorId = r.requiredNumber("creatorId", "用户");
            long viewerId = r.number("userId", -1);
            List<JsonObject> rows = newestFirst(store.where("letters", l -> Store.matches(l, "uid", creatorId)
                    && (viewerId == creatorId || Store.matches(l, "stateType", 1))));
            return views(store, "letters", "letter", 4, r.page(rows), viewerId);
        });

        server.route(old, "getUserCollectLetterList", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> rows = newestFirst(store.where("letters",
                    l -> store.isOn("letterCollect", userId, l.get("id").getAsLong())));
            return views(store, "letters", "letter", 4, r.page(rows), userId);
        });

        server.route(old, "addLetter", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            JsonObject letter = new JsonObject();
            letter.addProperty("uid", Accounts.id(user));
            letter.addProperty("content", r.required("content", "内容"));
            letter.addProperty("createTime", Store.now());
            letter.addProperty("stateType", 2);
            letter.addProperty("cause", "");
            store.insert("letters", "id", letter);
            return "提交成功";
        });

        server.route(old, "deleteLetter", r -> {
            long userId = r.requiredNumber("userId", "用户");
            JsonObject letter = item(store, r, "letters", "letterId");
            if (!Store.matches(letter, "uid", userId)) {
                throw new StubServer.Failure("只能删除自己的留言");
            }
            store.table("letters").remove(letter);
            return "删除成功";
        });

        server.route(old, "addLetterZam", r -> toggle(store, r, "letterZam", "letters", "letterId", "点赞成功", "已取消点赞"));
        server.route(old, "addLetterCollect", r -> toggle(store, r, "letterCollect", "letters", "letterId", "收藏成功", "已取消收藏"));
    }

    private static JsonObject item(Store store, Request r, String table, String idKey) {
        JsonObject row = store.find(table, "id", r.requiredNumber(idKey, "内容"));
        if (row == null) {
            throw new StubServer.Failure("内容不存在");
        }
        return row;
    }

    private static String toggle(Store store, Request r, String kind, String table, String idKey, String on, String off) {
        long userId = r.requiredNumber("userId", "用户");
        Accounts.user(store, userId);
        return store.toggle(kind, userId, item(store, r, table, idKey).get("id").getAsLong()) ? on : off;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, (a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return out;
    }

    /** Rows as the app reads them: author's name and head, counts and the viewer's flags. */
    private static JsonArray views(Store store, String table, String kind, int itemType, List<JsonObject> rows, long viewerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            long id = row.get("id").getAsLong();
            JsonObject v = Store.copy(row);
            JsonObject user = store.find("users", "id", row.get("uid").getAsLong());
            v.addProperty("nickname", user != null ? user.get("nickname").getAsString() : "");
            v.addProperty("headImg", user != null && user.has("headImg") ? user.get("headImg").getAsString() : "");
            v.addProperty("zamNum", store.countOn(kind + "Zam", id));
            v.addProperty("isZam", store.isOn(kind + "Zam", viewerId, id) ? 1 : 0);
            v.addProperty("isCollect", store.isOn(kind + "Collect", viewerId, id) ? 1 : 0);
            v.addProperty("commentNum", store.where("comments",
                    c -> Store.matches(c, "itemType", itemType) && Store.matches(c, "postId", id)).size());
            out.add(v);
        }
        return Store.array(out);
    }
}
