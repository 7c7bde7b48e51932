package stubserver;

import com.google.gson.JsonObject;

/**
 * Sign-in of the newer screens (new API): log in with a phone number (or account name / e-mail)
 * and password, register with the SMS code of sendSmsCode type "1", and QQ / WeChat sign-in.
 * Each answers the signed-in user with its token. Rows go to the "users" table of {@link Accounts}.
 */
final class AuthEndpoints {
    private AuthEndpoints() {
    }

    static void register(StubServer server) {
        final Store store = server.store();
        final String neu = StubServer.NEW_API;

        // {userName, password}
        server.route(neu, "login", r -> {
            String userName = r.required("userName", "手机号");
            String password = r.required("password", "密码");
            JsonObject user = store.find("users", "mobile", userName);
            if (user == null) {
                user = store.find("users", "email", userName);
            }
            if (user == null) {
                user = store.find("users", "username", userName);
            }
            if (user == null || !user.has("password") || !user.get("password").getAsString().equals(password)) {
                throw new StubServer.Failure("手机号或密码错误");
            }
            return signedIn(store, user);
        });

        // {codeId, mobileNum, code, password, nickname, headUrl?, invitationCode?}
        server.route(neu, "registerByPhone", r -> {
            String mobile = r.required("mobileNum", "手机号");
            String password = r.required("password", "密码");
            String nickname = r.required("nickname", "昵称");
            Accounts.checkCode(store, r, mobile);
            if (store.find("users", "mobile", mobile) != null || store.find("users", "username", mobile) != null) {
                throw new StubServer.Failure("该手机号已被注册");
            }
            JsonObject user = new JsonObject();
            // the account name of a phone account is its number
            user.addProperty("username", mobile);
            user.addProperty("mobile", mobile);
            user.addProperty("password", password);
            user.addProperty("nickname", nickname);
            user.addProperty("headImg", r.has("headUrl") ? r.str("headUrl") : "");
            user.addProperty("descStr", "");
            user.addProperty("sex", 0);
            user.addProperty("loginType", 1);
            user.addProperty("invitationCode", r.has("invitationCode") ? r.str("invitationCode") : "");
            user.addProperty("createtime", Store.now());
            store.insert("users", "id", user);
            return signedIn(store, user);
        });

        // {platform: 1 QQ | 2 WeChat, uid, nickname, sex, headUrl}; the account is made on first use
        server.route(neu, "thirdPartyLogin", r -> {
            String platform = r.required("platform", "平台");
            String openId = platform + ":" + r.required("uid", "uid");
            JsonObject user = store.find("users", "openId", openId);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("openId", openId);
                user.addProperty("nickname", r.has("nickname") ? r.str("nickname") : "用户");
                user.addProperty("headImg", r.has("headUrl") ? r.str("headUrl") : "");
                user.addProperty("descStr", "");
                user.addProperty("sex", r.number("sex", 0));
                user.addProperty("loginType", platform.equals("1") ? 2 : 3);
                user.addProperty("createtime", Store.now());
                store.insert("users", "id", user);
            }
            return signedIn(store, user);
        });
    }

    /** The user as the app stores it after signing in: with its token, never its password. */
    private static JsonObject signedIn(Store store, JsonObject user) {
        JsonObject v = Accounts.view(store, user, Accounts.id(user), true);
        if (!v.has("isVip")) {
            v.addProperty("isVip", 0);
        }
        return v;
    }
}
