package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Accounts: register, log in, user info and its edits, follows, messages, opinions, social
 * groups, and the SMS / e-mail codes that the server makes and keeps.
 * Table "users": id, username, password, nickname, headImg, descStr, sex, mobile, email, openId.
 */
final class Accounts {
    private Accounts() {
    }

    static void register(StubServer server) {
        final Store store = server.store();
        String old = StubServer.OLD_API;
        String neu = StubServer.NEW_API;

        // true when the name is already taken
        server.route(old, "authUserName", r -> store.find("users", "username", r.required("username", "用户名")) != null);

        server.route(old, "register", r -> {
            String username = r.required("username", "用户名");
            String password = r.required("password", "密码");
            String nickname = r.required("nickname", "昵称");
            if (store.find("users", "username", username) != null) {
                throw new StubServer.Failure("用户名已存在");
            }
            JsonObject user = new JsonObject();
            user.addProperty("username", username);
            user.addProperty("password", password);
            user.addProperty("nickname", nickname);
            user.addProperty("headImg", r.has("headImg") ? r.str("headImg") : "");
            user.addProperty("descStr", "");
            user.addProperty("sex", 0);
            user.addProperty("createtime", Store.now());
            store.insert("users", "id", user);
            return "注册成功";
        });

        server.route(old, "login", r -> {
            String username = r.required("username", "用户名");
            String password = r.required("password", "密码");
            JsonObject user = store.find("users", "username", username);
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(password)) {
                throw new StubServer.Failure("用户名或密码错误");
            }
            return view(store, user, id(user), true);
        });

        server.route(old, "QLogin", r -> {
            String openId = r.required("openId", "openId");
            JsonObject user = store.find("users", "openId", openId);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("openId", openId);
                user.addProperty("nickname", r.has("nickname") ? r.str("nickname") : "用户" + openId);
                user.addProperty("headImg", r.has("headImg") ? r.str("headImg") : "");
                user.addProperty("descStr", "");
                user.addProperty("sex", r.number("sex", 0));
                user.addProperty("createtime", Store.now());
                store.insert("users", "id", user);
            }
            return view(store, user, id(user), true);
        });

        server.route(old, "getUserInfo", r -> {
            JsonObject user = user(store, r.requiredNumber("userId", "用户"));
            return view(store, user, r.number("inquirerId", -1), false);
        });

        server.route(old, "updateUserInfo", r -> {
            JsonObject user = user(store, r.requiredNumber("userId", "用户"));
            if (r.str("nickname") != null) {
                user.addProperty("nickname", r.required("nickname", "昵称"));
            }
            if (r.str("descStr") != null) {
                user.addProperty("descStr", r.str("descStr"));
            }
            if (r.has("headUrl")) {
                user.addProperty("headImg", r.str("headUrl"));
            }
            if (r.has("headBgImg")) {
                user.addProperty("headBgImg", r.str("headBgImg"));
            }
            return view(store, user, id(user), true);
        });

        // follow or unfollow (the same call toggles)
        server.route(old, "addFollow", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long followUserId = r.requiredNumber("followUserId", "关注对象");
            user(store, userId);
            user(store, followUserId);
            if (userId == followUserId) {
                throw new StubServer.Failure("不能关注自己");
            }
            JsonObject follow = null;
            for (JsonObject f : store.table("follows")) {
                if (Store.matches(f, "userId", userId) && Store.matches(f, "followUserId", followUserId)) {
                    follow = f;
                }
            }
            if (follow != null) {
                store.table("follows").remove(follow);
                return "已取消关注";
            }
            follow = new JsonObject();
            follow.addProperty("userId", userId);
            follow.addProperty("followUserId", followUserId);
            follow.addProperty("createtime", Store.now());
            store.table("follows").add(follow);
            return "关注成功";
        });

        // fans of creatorId / users creatorId follows; isFollow: whether the viewer (userId) follows them
        server.route(old, "queryUserFans", r -> followList(store, r, true));
        server.route(old, "queryUserFollow", r -> followList(store, r, false));

        // comments on the user's posts and replies to the user's comments, newest first
        server.route(old, "getUserComment", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> mine = store.where("messages", m -> Store.matches(m, "toUserId", userId));
            Collections.reverse(mine);
            return Store.array(r.page(mine));
        });

        server.route(old, "updateMsgState", r -> {
            long userId = r.requiredNumber("userId", "用户");
            for (JsonObject m : store.where("messages", m -> Store.matches(m, "toUserId", userId))) {
                m.addProperty("isSee", 1);
            }
            return "ok";
        });

        server.route(old, "getUnReadMsgCount", r -> {
            long userId = r.requiredNumber("userId", "用户");
            return String.valueOf(store.where("messages",
                    m -> Store.matches(m, "toUserId", userId) && Store.matches(m, "isSee", 0)).size());
        });

        server.route(old, "addOpinion", r -> {
            JsonObject opinion = new JsonObject();
            opinion.addProperty("userId", r.number("userId", -1));
            opinion.addProperty("content", r.required("content", "内容"));
            opinion.addProperty("createtime", Store.now());
            store.insert("opinions", "id", opinion);
            return "提交成功";
        });

        server.route(old, "getSocialGroup", r -> Store.array(store.table("socialGroups")));

        // ---- verification codes (new API) ----

        // {type: "1" register | "2" forgot password | "3" bind phone, mobileNum} -> codeId
        server.route(neu, "sendSmsCode", r -> {
            String mobile = r.required("mobileNum", "手机号");
            String type = r.required("type", "类型");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Failure("手机号格式不正确");
            }
            boolean taken = store.find("users", "mobile", mobile) != null;
            if ((type.equals("1") || type.equals("3")) && taken) {
                throw new StubServer.Failure("该手机号已被注册");
            }
            if (type.equals("2") && !taken) {
                throw new StubServer.Failure("该手机号未注册");
            }
            String codeId = store.newCode(mobile, type);
            System.out.println("stand-in server: SMS code for " + mobile + " is " + store.lastCodeFor(mobile));
            return codeId;
        });

        // {email} -> codeId
        server.route(neu, "sendEmailCode", r -> {
            String email = r.required("email", "邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new StubServer.Failure("邮箱格式不正确");
            }
            String codeId = store.newCode(email, "email");
            System.out.println("stand-in server: e-mail code for " + email + " is " + store.lastCodeFor(email));
            return codeId;
        });

        // {codeId, mobileNum, code} -> a reset token for resetPassword
        server.route(neu, "verifySmsCode", r -> {
            String mobile = r.required("mobileNum", "手机号");
            checkCode(store, r, mobile);
            JsonObject reset = new JsonObject();
            reset.addProperty("mobileNum", mobile);
            reset.addProperty("resetToken", java.util.UUID.randomUUID().toString());
            store.table("resetTokens").add(reset);
            return reset.get("resetToken").getAsString();
        });

        // {codeId, mobileNum, resetToken, password}
        server.route(neu, "resetPassword", r -> {
            String mobile = r.required("mobileNum", "手机号");
            String password = r.required("password", "密码");
            JsonObject reset = store.find("resetTokens", "resetToken", r.required("resetToken", "验证"));
            JsonObject user = store.find("users", "mobile", mobile);
            if (reset == null || !Store.matches(reset, "mobileNum", mobile) || user == null) {
                throw new StubServer.Failure("验证已失效，请重新获取验证码");
            }
            store.table("resetTokens").remove(reset);
            user.addProperty("password", password);
            return "密码已重置";
        });

        // {codeId, userId, email, code}
        server.route(neu, "verifyEmailCode", r -> {
            checkCode(store, r, r.required("email", "邮箱"));
            return "验证成功";
        });
    }

    static void checkCode(Store store, Request r, String target) {
        String code = r.required("code", "验证码");
        if (!store.checkCode(r.str("codeId"), target, code)) {
            throw new StubServer.Failure("验证码错误");
        }
    }

    static long id(JsonObject user) {
        return user.get("id").getAsLong();
    }

    /** The user with this id; fails with "用户不存在" otherwise. */
    static JsonObject user(Store store, long id) {
        JsonObject user = store.find("users", "id", id);
        if (user == null) {
            throw new StubServer.Failure("用户不存在");
        }
        return user;
    }

    /**
     * A user as the app reads it (old UserInfo names plus the newer ones), with the counts counted
     * from the rows (follows, fans, subscriptions, likes of the user's sentences as each sentence
     * shows them), the signature under both names (descStr, and desc for the older screens) and
     * isFollow for the viewer; the password never leaves the server, the token only for the user.
     */
    static JsonObject view(Store store, JsonObject user, long viewerId, boolean withToken) {
        long id = id(user);
        JsonObject v = Store.copy(user);
        v.remove("password");
        v.remove("openId");
        v.addProperty("userId", id);
        v.addProperty("headUrl", user.has("headImg") ? user.get("headImg").getAsString() : "");
        int fans = store.where("follows", f -> Store.matches(f, "followUserId", id)).size();
        int follows = store.where("follows", f -> Store.matches(f, "userId", id)).size();
        v.addProperty("FansNum", fans);
        v.addProperty("fansNum", fans);
        v.addProperty("followNum", follows);
        v.addProperty("subscribeNum", store.where("subscriptions", s -> Store.matches(s, "userId", id)).size());
        int zams = 0;
        for (JsonObject s : store.where("sentences", s -> Store.matches(s, "userId", id))) {
            zams += (s.has("zamCount") ? s.get("zamCount").getAsInt() : 0) + store.countOn("sentenceZam", s.get("sentenceId").getAsLong());
        }
        v.addProperty("zamNum", zams);
        if (user.has("descStr")) {
            v.add("desc", user.get("descStr"));
        }
        v.addProperty("isFollow", follows(store, viewerId, id) ? 1 : 0);
        if (withToken) {
            v.addProperty("token", store.userToken(id));
        } else {
            v.remove("mobile");
            v.remove("email");
        }
        return v;
    }

    static boolean follows(Store store, long userId, long followUserId) {
        for (JsonObject f : store.table("follows")) {
            if (Store.matches(f, "userId", userId) && Store.matches(f, "followUserId", followUserId)) {
                return true;
            }
        }
        return false;
    }

    private static Object followList(Store store, Request r, boolean fans) {
        long creatorId = r.requiredNumber("creatorId", "用户");
        long viewerId = r.number("userId", -1);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : store.table("follows")) {
            if (Store.matches(f, fans ? "followUserId" : "userId", creatorId)) {
                JsonObject other = store.find("users", "id", f.get(fans ? "userId" : "followUserId").getAsLong());
                if (other != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("uid", id(other));
                    item.addProperty("nickname", other.get("nickname").getAsString());
                    item.addProperty("headImg", other.has("headImg") ? other.get("headImg").getAsString() : "");
                    item.addProperty("descStr", other.has("descStr") ? other.get("descStr").getAsString() : "");
                    item.addProperty("isFollow", follows(store, viewerId, id(other)) ? 1 : 0);
                    rows.add(item);
                }
            }
        }
        return Store.array(r.page(rows));
    }
}
