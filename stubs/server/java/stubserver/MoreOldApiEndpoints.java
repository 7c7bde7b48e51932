package stubserver;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The old API's calls of the last screens built: updateFar (ModifyFarActivity), getHistoryMessage
 * (HistoryMessageActivity: the far comments, table "comments" itemType 2, and ana comments, table
 * "anaComments", that others wrote on the user's posts or in reply to the user) and
 * getPsychicArticleList (table "psychicArticles" from moreoldapi-seed.json).
 */
final class MoreOldApiEndpoints {
    private MoreOldApiEndpoints() {
    }

    static final String SEED = "stubserver/moreoldapi-seed.json";

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        final String old = StubServer.OLD_API;

        server.route(old, "updateFar", r -> {
            long userId = r.requiredNumber("userId", "用户");
            JsonObject far = store.find("fars", "id", r.requiredNumber("farId", "远方"));
            if (far == null) {
                throw new StubServer.Failure("远方不存在");
            }
            if (!Store.matches(far, "uid", userId)) {
                throw new StubServer.Failure("只能修改自己的远方");
            }
            far.addProperty("title", r.has("title") ? r.str("title") : "");
            far.addProperty("content", r.required("content", "内容"));
            return "修改成功";
        });

        server.route(old, "getPsychicArticleList", r -> Store.array(r.page(Store.copies(store.table("psychicArticles")))));

        server.route(old, "getHistoryMessage", r -> {
            final long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            List<JsonObject> messages = new ArrayList<>();
            for (JsonObject c : store.where("comments", c -> Store.matches(c, "itemType", 2))) {
                JsonObject far = store.find("fars", "id", c.get("postId").getAsLong());
                if (far != null && !Store.matches(c, "cUid", userId)
                        && (Store.matches(far, "uid", userId) || Store.matches(c, "pUid", userId))) {
                    messages.add(farComment(store, c, far, true));
                }
            }
            for (JsonObject c : store.table("anaComments")) {
                JsonObject ana = store.find("anas", "id", c.get("anaId").getAsLong());
                if (ana != null && !Store.matches(c, "userId", userId)
                        && (Store.matches(ana, "userId", userId) || Store.matches(c, "replyUserId", userId))) {
                    JsonObject v = Store.copy(c);
                    JsonObject appAna = Store.copy(ana);
                    appAna.remove("imageUrls");
                    v.add("appAna", appAna);
                    messages.add(v);
                }
            }
            // newest first over both kinds; a page is then split into its two lists
            Collections.sort(messages, (a, b) -> Long.compare(millis(b), millis(a)));
            List<JsonObject> farList = new ArrayList<>();
            List<JsonObject> anaList = new ArrayList<>();
            for (JsonObject m : r.page(messages)) {
                (m.has("appFar") ? farList : anaList).add(m);
            }
            JsonObject data = new JsonObject();
            data.add("appFarCommentList", Store.array(farList));
            data.add("anaCommentList", Store.array(anaList));
            return data;
        });
    }

    /** A far comment as AppFarComment reads it; floor is its place among the post's comments. */
    private static JsonObject farComment(Store store, JsonObject c, JsonObject far, boolean withPost) {
        long cId = c.get("cId").getAsLong();
        JsonObject v = new JsonObject();
        v.addProperty("id", cId);
        v.addProperty("userId", c.get("cUid").getAsLong());
        v.addProperty("farId", far.get("id").getAsLong());
        v.addProperty("floor", floor(store, far, cId));
        v.addProperty("replyUserId", c.get("pUid").getAsLong());
        v.addProperty("content", c.get("content").getAsString());
        v.addProperty("createTime", c.get("createtime").getAsString());
        v.add("userInfo", user(store, c.get("cUid").getAsLong()));
        long parentId = c.get("parentId").getAsLong();
        JsonObject parent = parentId > 0 ? store.find("comments", "cId", parentId) : null;
        if (parent != null) {
            v.addProperty("parentId", parentId);
            v.addProperty("parentFloor", floor(store, far, parentId));
            v.add("parentComment", farComment(store, parent, far, false));
        }
        if (withPost) {
            JsonObject appFar = Store.copy(far);
            JsonObject author = user(store, far.get("uid").getAsLong());
            appFar.add("nickname", author.get("nickname"));
            appFar.add("headImg", author.get("headImg"));
            v.add("appFar", appFar);
        }
        return v;
    }

    private static int floor(Store store, JsonObject far, long cId) {
        long farId = far.get("id").getAsLong();
        return store.where("comments", c -> Store.matches(c, "itemType", 2) && Store.matches(c, "postId", farId)
                && c.get("cId").getAsLong() <= cId).size();
    }

    private static JsonObject user(Store store, long id) {
        JsonObject row = store.find("users", "id", id);
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("nickname", row != null ? row.get("nickname").getAsString() : "");
        v.addProperty("headImg", row != null && row.has("headImg") ? row.get("headImg").getAsString() : "");
        return v;
    }

    /** createTime as milliseconds: far comments keep a date, ana comments milliseconds. */
    private static long millis(JsonObject message) {
        String t = message.has("createTime") ? message.get("createTime").getAsString() : "";
        try {
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
            } catch (ParseException pe) {
                return 0;
            }
        }
    }
}
