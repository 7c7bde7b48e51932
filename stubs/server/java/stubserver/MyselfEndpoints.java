package stubserver;

import com.google.gson.JsonObject;

/**
 * The account screens of the newer version (new API): profile edits (nickname, signature, QQ,
 * sex, head image), binding a phone number or an e-mail address with the code the server sent,
 * the account's first login type and account deletion, and reports. Users are the "users" rows
 * of {@link Accounts}; reports go to the "reports" table.
 */
final class MyselfEndpoints {
    private MyselfEndpoints() {
    }

    static void register(StubServer server) {
        final Store store = server.store();
        final String neu = StubServer.NEW_API;

        // {userId, nickname | descStr | qqNum | sex | headUrl} -> the user as saved
        server.route(neu, "updateUserInfo", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            if (r.str("nickname") != null) {
                String nickname = r.str("nickname").trim();
                if (nickname.isEmpty()) {
                    throw new StubServer.Failure("请输入昵称");
                }
                user.addProperty("nickname", nickname);
            }
            if (r.str("descStr") != null) {
                user.addProperty("descStr", r.str("descStr"));
            }
            if (r.str("qqNum") != null) {
                String qq = r.str("qqNum");
                if (qq == null || !qq.matches("\\d{5,12}")) {
                    throw new StubServer.Failure("QQ号格式不正确");
                }
                user.addProperty("qqNum", qq);
            }
            if (r.has("sex")) {
                long sex = r.number("sex", 0);
                if (sex != 1 && sex != 2) {
                    throw new StubServer.Failure("性别不正确");
                }
                user.addProperty("sex", sex);
            }
            if (r.has("headUrl")) {
                user.addProperty("headImg", r.required("headUrl", "头像"));
            }
            return Accounts.view(store, user, Accounts.id(user), true);
        });

        // {userId} -> 1 password, 2 QQ, 3 WeChat, 4 Apple
        server.route(neu, "queryLoginType", r -> loginType(Accounts.user(store, r.requiredNumber("userId", "用户"))));

        // {userId, type: 1 password | 2 QQ | 3 WeChat, password?, uid?}
        server.route(neu, "deleteAccount", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            long type = r.requiredNumber("type", "校验方式");
            boolean verified;
            if (type == 1) {
                verified = user.has("password") && user.get("password").getAsString().equals(r.required("password", "密码"));
            } else {
                String openId = (type == 2 ? "1:" : "2:") + r.required("uid", "第三方标识");
                verified = Store.matches(user, "openId", openId);
            }
            if (!verified) {
                throw new StubServer.Failure(type == 1 ? "密码错误" : "校验失败，不是该账号绑定的第三方账号");
            }
            long id = Accounts.id(user);
            store.table("users").remove(user);
            store.table("follows").removeIf(f -> Store.matches(f, "userId", id) || Store.matches(f, "followUserId", id));
            return "账号已注销";
        });

        // {userId, codeId, mobileNum, code}: the SMS code of sendSmsCode type "3"
        server.route(neu, "bindPhone", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            String mobile = r.required("mobileNum", "手机号");
            Accounts.checkCode(store, r, mobile);
            JsonObject owner = store.find("users", "mobile", mobile);
            if (owner != null && owner != user) {
                throw new StubServer.Failure("该手机号已被注册");
            }
            user.addProperty("mobile", mobile);
            // the app shows and signs in with the bound number as the account name
            user.addProperty("username", mobile);
            return "绑定成功";
        });

        // {userId, codeId, email, code}
        server.route(neu, "bindEmail", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            String email = r.required("email", "邮箱");
            Accounts.checkCode(store, r, email);
            JsonObject owner = store.find("users", "email", email);
            if (owner != null && owner != user) {
                throw new StubServer.Failure("该邮箱已绑定其他账号");
            }
            user.addProperty("email", email);
            return "绑定成功";
        });

        // {reasonName, resourceId, resourceType, userId}
        server.route(neu, "report", r -> {
            JsonObject report = new JsonObject();
            report.addProperty("reasonName", r.required("reasonName", "举报原因"));
            report.addProperty("resourceId", r.requiredNumber("resourceId", "举报对象"));
            report.addProperty("resourceType", r.requiredNumber("resourceType", "举报类型"));
            report.addProperty("userId", r.requiredNumber("userId", "用户"));
            report.addProperty("createtime", Store.now());
            store.insert("reports", "id", report);
            return "举报成功";
        });
    }

    /** The stored loginType, else from how the account was made: a QQ / WeChat openId or a password. */
    static int loginType(JsonObject user) {
        if (user.has("loginType") && user.get("loginType").getAsInt() > 0) {
            return user.get("loginType").getAsInt();
        }
        if (user.has("openId")) {
            return user.get("openId").getAsString().startsWith("2:") ? 3 : 2;
        }
        return 1;
    }
}
