package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * "My" social side of the newer version (new API): deleting a catalog, a user's follows and fans
 * with totals, the message pages (comments on my content and replies to my comments, likes of my
 * sentences, likes of my comments, new fans) with their read marks, and system notices with the
 * details a notice asks for. Follows are the "follows" rows of {@link Accounts}, comments the
 * "sentenceComments" rows of {@link HomeEndpoints}; notices are seeded from social-seed.json.
 * Read marks are toggles ("commentMsgSeen", "zamMsgSeen", "commentZamMsgSeen") or a follow's isSee.
 */
final class SocialEndpoints {
    private SocialEndpoints() {
    }

    static final String SEED = "stubserver/social-seed.json";

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        final String neu = StubServer.NEW_API;

        // {userId, catalogId}: the catalog and what it holds
        server.route(neu, "deleteCatalog", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long catalogId = r.requiredNumber("catalogId", "收藏夹");
            JsonObject catalog = store.find("catalogs", "catalogId", catalogId);
            if (catalog == null) {
                throw new StubServer.Failure("收藏夹不存在");
            }
            if (!Store.matches(catalog, "userId", userId)) {
                throw new StubServer.Failure("不能删除别人的收藏夹");
            }
            store.table("catalogs").remove(catalog);
            store.table("catalogSentences").removeIf(c -> Store.matches(c, "catalogId", catalogId));
            return "删除成功";
        });

        server.route(neu, "getFollowList", r -> followPage(store, r, false));
        server.route(neu, "getFansList", r -> followPage(store, r, true));

        // new fans of targetUserId, newest first; isSee until markMessagesRead(4)
        server.route(neu, "getFollowMessages", r -> {
            long userId = r.number("userId", -1);
            long targetUserId = r.requiredNumber("targetUserId", "用户");
            Accounts.user(store, targetUserId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : newestFirst(store.where("follows", f -> Store.matches(f, "followUserId", targetUserId)))) {
                JsonObject fan = store.find("users", "id", f.get("userId").getAsLong());
                if (fan != null) {
                    JsonObject v = userFollowView(store, fan, userId, f);
                    v.addProperty("isSee", Store.matches(f, "isSee", 1) ? 1 : 0);
                    rows.add(v);
                }
            }
            return Store.array(r.page(rows));
        });

        // comments on the user's sentences and replies to the user's comments, by others
        server.route(neu, "getCommentMessages", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : commentMessages(store, userId)) {
                rows.add(commentMessageView(store, c, userId));
            }
            return Store.array(r.page(rows));
        });

        // likes of the user's sentences: one row per (liker, sentence), newest like first
        server.route(neu, "getZamMessages", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : store.where("sentences", s -> Store.matches(s, "userId", userId))) {
                long sentenceId = s.get("sentenceId").getAsLong();
                for (JsonObject u : store.table("users")) {
                    long uid = Accounts.id(u);
                    if (uid != userId && store.isOn("sentenceZam", uid, sentenceId)) {
                        JsonObject v = zamView(u, 1, sentenceId, str(s, "sentenceContent"), str(s, "picSrc"), "",
                                store.onSince("sentenceZam", uid, sentenceId));
                        v.addProperty("isSee", store.isOn("zamMsgSeen", userId, uid * 100000 + sentenceId) ? 1 : 0);
                        rows.add(v);
                    }
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject v) -> v.get("createTime").getAsLong()).reversed());
            return Store.array(r.page(rows));
        });

        // likes of the user's comments: one row per (liker, comment), newest like first
        server.route(neu, "getCommentZamMessages", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.where("sentenceComments", c -> Store.matches(c, "userId", userId))) {
                long commentId = c.get("commentId").getAsLong();
                for (JsonObject u : store.table("users")) {
                    long uid = Accounts.id(u);
                    if (uid != userId && store.isOn("sentenceCommentZam", uid, commentId)) {
                        JsonObject s = store.find("sentences", "sentenceId", c.get("postId").getAsLong());
                        JsonObject v = zamView(u, (int) c.get("itemType").getAsLong(), c.get("postId").getAsLong(),
                                s == null ? "" : str(s, "sentenceContent"), s == null ? "" : str(s, "picSrc"), str(c, "content"),
                                store.onSince("sentenceCommentZam", uid, commentId));
                        v.addProperty("isSee", store.isOn("commentZamMsgSeen", userId, uid * 100000 + commentId) ? 1 : 0);
                        rows.add(v);
                    }
                }
            }
            rows.sort(Comparator.comparingLong((JsonObject v) -> v.get("createTime").getAsLong()).reversed());
            return Store.array(r.page(rows));
        });

        // {userId, msgType: 1 comments, 2 likes, 3 comment likes, 4 new fans}; the user's unread
        // counts of that kind drop to 0
        server.route(neu, "markMessagesRead", r -> {
            long userId = r.requiredNumber("userId", "用户");
            int msgType = (int) r.requiredNumber("msgType", "消息类型");
            Accounts.user(store, userId);
            JsonObject counts = store.find("userData", "userId", userId);
            if (msgType == 1) {
                for (JsonObject c : commentMessages(store, userId)) {
                    mark(store, "commentMsgSeen", userId, c.get("commentId").getAsLong());
                }
                zero(counts, "commentMsgNum", "articleCommentMsgNum", "topicCommentMsgNum", "musicCommentMsgNum", "transceiverCommentMsgNum");
            } else if (msgType == 2) {
                for (JsonObject s : store.where("sentences", s -> Store.matches(s, "userId", userId))) {
                    for (JsonObject u : store.table("users")) {
                        if (store.isOn("sentenceZam", Accounts.id(u), s.get("sentenceId").getAsLong())) {
                            mark(store, "zamMsgSeen", userId, Accounts.id(u) * 100000 + s.get("sentenceId").getAsLong());
                        }
                    }
                }
                zero(counts, "zamMsgNum", "articleZamMsgNum", "transceiverZamNum", "transceiverZamMsgNum");
            } else if (msgType == 3) {
                for (JsonObject c : store.where("sentenceComments", c -> Store.matches(c, "userId", userId))) {
                    for (JsonObject u : store.table("users")) {
                        if (store.isOn("sentenceCommentZam", Accounts.id(u), c.get("commentId").getAsLong())) {
                            mark(store, "commentZamMsgSeen", userId, Accounts.id(u) * 100000 + c.get("commentId").getAsLong());
                        }
                    }
                }
                zero(counts, "commentZamMsgNum", "articleCommentZamMsgNum", "topicCommentZamMsgNum", "musicCommentZamMsgNum", "transceiverCommentZamMsgNum");
            } else if (msgType == 4) {
                for (JsonObject f : store.where("follows", f -> Store.matches(f, "followUserId", userId))) {
                    f.addProperty("isSee", 1);
                }
                zero(counts, "followMsgNum");
            } else {
                throw new StubServer.Failure("消息类型错误");
            }
            return "已读";
        });

        server.route(neu, "getSystemNotices", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            List<JsonObject> rows = store.where("systemNotices", n -> Store.matches(n, "userId", userId));
            rows.sort(Comparator.comparingLong((JsonObject n) -> n.get("createTime").getAsLong()).reversed());
            JsonObject counts = store.find("userData", "userId", userId);
            long lastLook = counts != null && counts.has("lastLookNoticeTime") ? counts.get("lastLookNoticeTime").getAsLong() : 0;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject n : r.page(rows)) {
                JsonObject v = Store.copy(n);
                v.addProperty("lastLookNoticeTime", lastLook);
                out.add(v);
            }
            return Store.array(out);
        });

        server.route(neu, "markNoticesRead", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            JsonObject counts = store.find("userData", "userId", userId);
            if (counts == null) {
                counts = new JsonObject();
                counts.addProperty("userId", userId);
                store.table("userData").add(counts);
            }
            counts.addProperty("lastLookNoticeTime", System.currentTimeMillis());
            zero(counts, "newNoticeNum");
            return "已读";
        });

        // {notificationId, userId, fillInDesc}: only the notice's own user, only a notice that asks
        server.route(neu, "replyNotice", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long notificationId = r.requiredNumber("notificationId", "通知");
            String desc = r.required("fillInDesc", "填写的信息");
            JsonObject notice = store.find("systemNotices", "notificationId", notificationId);
            if (notice == null || !Store.matches(notice, "userId", userId)) {
                throw new StubServer.Failure("通知不存在");
            }
            if (!Store.matches(notice, "isFillIn", 1)) {
                throw new StubServer.Failure("该通知无需填写信息");
            }
            if (desc.trim().isEmpty()) {
                throw new StubServer.Failure("请输入需要填写的信息");
            }
            notice.addProperty("fillInDesc", desc);
            return "提交成功";
        });
    }

    /** {result: users, totalItems}: whom targetUserId follows, or targetUserId's fans. */
    private static JsonObject followPage(Store store, Request r, boolean fans) {
        long viewerId = r.number("userId", -1);
        long targetUserId = r.requiredNumber("targetUserId", "用户");
        Accounts.user(store, targetUserId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newestFirst(store.where("follows", f -> Store.matches(f, fans ? "followUserId" : "userId", targetUserId)))) {
            JsonObject other = store.find("users", "id", f.get(fans ? "userId" : "followUserId").getAsLong());
            if (other != null) {
                rows.add(userFollowView(store, other, viewerId, f));
            }
        }
        JsonObject v = new JsonObject();
        v.add("result", Store.array(r.page(rows)));
        v.addProperty("totalItems", rows.size());
        return v;
    }

    private static JsonObject userFollowView(Store store, JsonObject user, long viewerId, JsonObject follow) {
        JsonObject v = new JsonObject();
        v.addProperty("userId", Accounts.id(user));
        v.addProperty("nickname", str(user, "nickname"));
        v.addProperty("headUrl", str(user, "headImg"));
        v.addProperty("descStr", str(user, "descStr"));
        v.addProperty("isFollow", Accounts.follows(store, viewerId, Accounts.id(user)) ? 1 : 0);
        v.addProperty("isVip", user.has("isVip") ? user.get("isVip").getAsInt() : 0);
        v.addProperty("createTime", time(follow));
        return v;
    }

    /** Others' comments on userId's sentences, and others' replies to userId's comments. */
    private static List<JsonObject> commentMessages(Store store, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("sentenceComments")) {
            if (Store.matches(c, "userId", userId)) {
                continue;
            }
            boolean onMine = false;
            if (Store.matches(c, "itemType", 1)) {
                JsonObject s = store.find("sentences", "sentenceId", c.get("postId").getAsLong());
                onMine = s != null && Store.matches(s, "userId", userId) && Store.matches(c, "parentCommentId", 0);
            }
            if (onMine || Store.matches(c, "replayUserId", userId)) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject c) -> c.get("createTime").getAsLong()).reversed());
        return out;
    }

    private static JsonObject commentMessageView(Store store, JsonObject c, long userId) {
        JsonObject v = new JsonObject();
        long commentId = c.get("commentId").getAsLong();
        v.addProperty("commentId", commentId);
        v.addProperty("parentCommentId", c.has("parentCommentId") ? c.get("parentCommentId").getAsLong() : 0);
        v.addProperty("content", str(c, "content"));
        v.addProperty("createTime", c.get("createTime").getAsLong());
        v.addProperty("isSee", store.isOn("commentMsgSeen", userId, commentId) ? 1 : 0);
        v.addProperty("cUid", c.get("userId").getAsLong());
        v.addProperty("cNickname", str(c, "nickname"));
        v.addProperty("cHeadUrl", str(c, "headUrl"));
        v.addProperty("postId", c.get("postId").getAsLong());
        v.addProperty("itemType", c.has("itemType") ? c.get("itemType").getAsLong() : 1);
        JsonObject s = Store.matches(c, "itemType", 1) ? store.find("sentences", "sentenceId", c.get("postId").getAsLong()) : null;
        v.addProperty("postContent", s == null ? "" : str(s, "sentenceContent"));
        v.addProperty("postPicSrc", s == null ? "" : str(s, "picSrc"));
        JsonObject replied = c.has("replyCommentId") ? store.find("sentenceComments", "commentId", c.get("replyCommentId").getAsLong()) : null;
        v.addProperty("parentContent", replied == null ? "" : str(replied, "content"));
        return v;
    }

    /** A like as a message, at the time it was given (time). */
    private static JsonObject zamView(JsonObject liker, int itemType, long postId, String postContent, String picSrc, String commentContent, long time) {
        JsonObject v = new JsonObject();
        v.addProperty("zUid", Accounts.id(liker));
        v.addProperty("zNickname", str(liker, "nickname"));
        v.addProperty("zHeadUrl", str(liker, "headImg"));
        v.addProperty("itemType", itemType);
        v.addProperty("postId", postId);
        v.addProperty("postContent", postContent);
        v.addProperty("postPicSrc", picSrc);
        v.addProperty("commentContent", commentContent);
        v.addProperty("createTime", time);
        return v;
    }

    private static void mark(Store store, String kind, long userId, long itemId) {
        if (!store.isOn(kind, userId, itemId)) {
            store.toggle(kind, userId, itemId);
        }
    }

    private static void zero(JsonObject counts, String... fields) {
        if (counts == null) {
            return;
        }
        for (String f : fields) {
            counts.addProperty(f, 0);
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> follows) {
        follows.sort(Comparator.comparingLong(SocialEndpoints::time).reversed());
        return follows;
    }

    /** A follow's time in epoch milliseconds: the old API's rows name it "createtime". */
    private static long time(JsonObject row) {
        JsonElement t = row.has("createTime") ? row.get("createTime") : row.get("createtime");
        return t == null || t.isJsonNull() ? 0 : t.getAsLong();
    }

    private static String str(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
