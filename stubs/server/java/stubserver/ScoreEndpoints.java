package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The new API of score, daily tasks, score goods, VIP membership and gift activities.
 * Tables (score-seed.json): "tasks", "scoreGoods", "vipGoods", "vipSettings", "giftActivities",
 * "giftSignUps", "giftWinners"; written by the endpoints: "taskRecords" (a task done by a user on
 * a day), "scoreRecords", "scoreExchanges", "vipOrders". A user's score is the users row's
 * "userScore"; membership is the users row's "isVip" and "expiryTime", set only when an order is
 * paid, and an order is paid only through {@link #payNotify}, the stand-in for the pay platform's
 * own notice to the server: no HTTP route reaches it, so only a test's own call can make a
 * payment succeed.
 */
public final class ScoreEndpoints {
    private ScoreEndpoints() {
    }

    static final String SEED = "stubserver/score-seed.json";
    private static final long DAY = 24L * 60 * 60 * 1000;

    static void register(StubServer server) {
        final Store store = server.store();
        loadSeed(store);
        final String neu = StubServer.NEW_API;

        // ---- score and tasks ----

        server.route(neu, "getTaskList", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject task : store.table("tasks")) {
                JsonObject v = Store.copy(task);
                v.addProperty("isDone", doneToday(store, userId, task.get("taskId").getAsLong()));
                rows.add(v);
            }
            return Store.array(rows);
        });

        server.route(neu, "completeTask", r -> {
            long userId = r.requiredNumber("userId", "用户");
            completeTask(store, userId, r.requiredNumber("taskId", "任务"));
            return "ok";
        });

        // The reward video is task 5.
        server.route(neu, "completeVideoTask", r -> {
            long userId = r.requiredNumber("userId", "用户");
            completeTask(store, userId, 5);
            return "ok";
        });

        server.route(neu, "getUserScore", r -> intOf(Accounts.user(store, r.requiredNumber("userId", "用户")), "userScore"));

        server.route(neu, "getScoreRecords", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> all = store.where("scoreRecords", s -> Store.matches(s, "userId", userId));
            all.sort((a, b) -> Long.compare(b.get("scoreRecordId").getAsLong(), a.get("scoreRecordId").getAsLong()));
            return Store.array(r.page(all));
        });

        server.route(neu, "getScoreGoods", r -> Store.array(store.table("scoreGoods")));

        server.route(neu, "exchangeGoods", r -> {
            long userId = r.requiredNumber("userId", "用户");
            JsonObject user = Accounts.user(store, userId);
            JsonObject goods = store.find("scoreGoods", "scoreGoodsId", r.requiredNumber("scoreGoodsId", "商品"));
            if (goods == null) {
                throw new StubServer.Failure("商品不存在");
            }
            int cost = intOf(goods, "scoreNum");
            if (intOf(user, "userScore") < cost) {
                throw new StubServer.Failure("积分不足，无法兑换！");
            }
            String account = r.str("account");
            if (intOf(goods, "goodsType") == 2 && (account == null || account.trim().isEmpty())) {
                throw new StubServer.Failure("请输入收款账号");
            }
            addScore(store, user, -cost, 0, "兑换" + goods.get("goodsName").getAsString());
            goods.addProperty("useCount", goods.get("useCount").getAsLong() + 1);
            JsonObject exchange = new JsonObject();
            exchange.addProperty("userId", userId);
            exchange.addProperty("scoreGoodsId", goods.get("scoreGoodsId").getAsLong());
            exchange.addProperty("account", account == null ? "" : account.trim());
            exchange.addProperty("createTime", System.currentTimeMillis());
            store.insert("scoreExchanges", "exchangeId", exchange);
            return "ok";
        });

        // ---- VIP membership ----

        server.route(neu, "getVipGoods", r -> {
            JsonObject data = new JsonObject();
            data.add("goodsInfoList", Store.array(store.table("vipGoods")));
            data.addProperty("isActivity", isActivity(store));
            return data;
        });

        server.route(neu, "createAlipayOrder", r -> {
            JsonObject order = createOrder(store, r, 1);
            // The order string carries a fixed app_id, no timestamp and no sign, and puts
            // out_trade_no, total_amount and subject at its top level; an order string for the
            // Alipay app SDK instead holds these inside biz_content and carries an RSA signature
            // made with the merchant's key, which Alipay checks before it starts a payment.
            return "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + order.get("outTradeNo").getAsString()
                    + "&total_amount=" + order.get("amount").getAsString()
                    + "&subject=" + order.get("orderName").getAsString();
        });

        server.route(neu, "createWechatOrder", r -> {
            JsonObject order = createOrder(store, r, 2);
            // The prepayid here is the server's own out trade number, and "sign" is a fixed text.
            // In WeChat Pay, by contrast, the prepayid comes from the platform's unified order
            // call, and sign is computed over the other fields with the merchant's key, so the
            // WeChat client would refuse these parameters.
            JsonObject sign = new JsonObject();
            sign.addProperty("appid", "stand-in");
            sign.addProperty("partnerid", "stand-in");
            sign.addProperty("prepayid", order.get("outTradeNo").getAsString());
            sign.addProperty("package", "Sign=WXPay");
            sign.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            sign.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            sign.addProperty("sign", "stand-in");
            return sign;
        });

        // ---- gift activities ----

        server.route(neu, "getGiftActivityList", r -> {
            long viewerId = r.number("userId", -1);
            List<JsonObject> all = new ArrayList<>(store.table("giftActivities"));
            all.sort((a, b) -> Long.compare(b.get("activityId").getAsLong(), a.get("activityId").getAsLong()));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : r.page(all)) {
                rows.add(activityView(store, a, viewerId));
            }
            return Store.array(rows);
        });

        server.route(neu, "getGiftActivityDetail", r -> activityView(store,
                activity(store, r.requiredNumber("activityId", "活动")), r.number("userId", -1)));

        server.route(neu, "signUpGiftActivity", r -> {
            long userId = r.requiredNumber("userId", "用户");
            JsonObject user = Accounts.user(store, userId);
            JsonObject activity = activity(store, r.requiredNumber("activityId", "活动"));
            long activityId = activity.get("activityId").getAsLong();
            if (signUp(store, userId, activityId) != null) {
                throw new StubServer.Failure("已经报名过了");
            }
            if (intOf(activity, "isPrize") == 1 || activity.get("activityEndTime").getAsLong() <= System.currentTimeMillis()) {
                throw new StubServer.Failure("活动已结束");
            }
            int cost = intOf(activity, "signScore");
            if (intOf(user, "userScore") < cost) {
                throw new StubServer.Failure("积分不足，无法参与活动");
            }
            addScore(store, user, -cost, 0, "报名活动：" + activity.get("activityName").getAsString());
            JsonObject row = new JsonObject();
            row.addProperty("activityId", activityId);
            row.addProperty("userId", userId);
            row.addProperty("isShare", 0);
            row.addProperty("createTime", System.currentTimeMillis());
            store.table("giftSignUps").add(row);
            return "ok";
        });

        server.route(neu, "recordGiftShare", r -> {
            long userId = r.requiredNumber("userId", "用户");
            JsonObject row = signUp(store, userId, r.requiredNumber("activityId", "活动"));
            if (row == null) {
                throw new StubServer.Failure("请先报名");
            }
            row.addProperty("isShare", 1);
            return "ok";
        });

        server.route(neu, "getGiftSignUpUsers", r -> {
            long activityId = r.requiredNumber("activityId", "活动");
            List<JsonObject> all = store.where("giftSignUps", s -> Store.matches(s, "activityId", activityId));
            all.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
            return users(store, r.page(all));
        });

        server.route(neu, "getGiftWinners", r -> {
            long activityId = r.requiredNumber("activityId", "活动");
            return users(store, store.where("giftWinners", s -> Store.matches(s, "activityId", activityId)));
        });
    }

    /**
     * The pay platform's notice that an order was paid (stand-in: called by a test only). Marks
     * the order paid and extends the user's membership by the goods' days, once.
     */
    public static void payNotify(StubServer server, String outTradeNo) {
        Store store = server.store();
        synchronized (store) {
            JsonObject order = store.find("vipOrders", "outTradeNo", outTradeNo);
            if (order == null) {
                throw new IllegalArgumentException("no order " + outTradeNo);
            }
            if (intOf(order, "isPaid") == 1) {
                return;
            }
            order.addProperty("isPaid", 1);
            JsonObject user = Accounts.user(store, order.get("userId").getAsLong());
            JsonObject goods = store.find("vipGoods", "goodsId", order.get("goodsId").getAsLong());
            long now = System.currentTimeMillis();
            long from = intOf(user, "isVip") == 1 && user.has("expiryTime") ? Math.max(now, user.get("expiryTime").getAsLong()) : now;
            user.addProperty("isVip", 1);
            user.addProperty("expiryTime", from + intOf(goods, "days") * DAY);
        }
    }

    /** The out_trade_no of the user's newest order, or null (for tests). */
    public static String lastOrder(StubServer server, long userId) {
        Store store = server.store();
        synchronized (store) {
            List<JsonObject> orders = store.where("vipOrders", o -> Store.matches(o, "userId", userId));
            return orders.isEmpty() ? null : orders.get(orders.size() - 1).get("outTradeNo").getAsString();
        }
    }

    private static JsonObject createOrder(Store store, Request r, int payType) {
        long userId = r.requiredNumber("userId", "用户");
        Accounts.user(store, userId);
        JsonObject goods = store.find("vipGoods", "goodsId", r.requiredNumber("goodsId", "商品"));
        if (goods == null) {
            throw new StubServer.Failure("商品不存在");
        }
        boolean activityPrice = "true".equals(r.str("isActivityPrice")) && isActivity(store);
        double amount = goods.get(activityPrice ? "activityPrice" : "goodsPrice").getAsDouble();
        String discount = payType == 1 ? "aliGoodsDiscount" : "wxGoodsDiscount";
        if (!activityPrice && goods.has(discount) && goods.get(discount).getAsDouble() < 1) {
            amount = Math.round(amount * goods.get(discount).getAsDouble() * 100) / 100.0;
        }
        JsonObject order = new JsonObject();
        order.addProperty("outTradeNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + UUID.randomUUID().toString().substring(0, 8));
        order.addProperty("userId", userId);
        order.addProperty("goodsId", goods.get("goodsId").getAsLong());
        order.addProperty("orderName", goods.get("orderName").getAsString());
        order.addProperty("amount", String.format("%.2f", amount));
        order.addProperty("payType", payType);
        order.addProperty("isPaid", 0);
        order.addProperty("createTime", System.currentTimeMillis());
        return store.insert("vipOrders", "orderId", order);
    }

    private static boolean isActivity(Store store) {
        List<JsonObject> settings = store.table("vipSettings");
        return !settings.isEmpty() && settings.get(0).get("isActivity").getAsBoolean();
    }

    private static boolean doneToday(Store store, long userId, long taskId) {
        String day = today();
        return !store.where("taskRecords", t -> Store.matches(t, "userId", userId)
                && Store.matches(t, "taskId", taskId) && Store.matches(t, "day", day)).isEmpty();
    }

    /** Marks the task done today and adds its score with a record; once a day per task. */
    static void completeTask(Store store, long userId, long taskId) {
        JsonObject user = Accounts.user(store, userId);
        JsonObject task = store.find("tasks", "taskId", taskId);
        if (task == null) {
            throw new StubServer.Failure("任务不存在");
        }
        if (doneToday(store, userId, taskId)) {
            throw new StubServer.Failure("今日任务已完成");
        }
        JsonObject record = new JsonObject();
        record.addProperty("userId", userId);
        record.addProperty("taskId", taskId);
        record.addProperty("day", today());
        store.table("taskRecords").add(record);
        addScore(store, user, Integer.parseInt(task.get("taskScore").getAsString()), (int) taskId,
                task.get("taskName").getAsString());
    }

    private static void addScore(Store store, JsonObject user, int scoreNum, int taskId, String desc) {
        user.addProperty("userScore", intOf(user, "userScore") + scoreNum);
        JsonObject record = new JsonObject();
        record.addProperty("userId", Accounts.id(user));
        record.addProperty("taskId", taskId);
        record.addProperty("taskDesc", desc);
        record.addProperty("scoreNum", scoreNum);
        record.addProperty("exchangeState", scoreNum < 0 && taskId == 0 ? 0 : 1);
        record.addProperty("createTime", System.currentTimeMillis());
        store.insert("scoreRecords", "scoreRecordId", record);
    }

    private static JsonObject activity(Store store, long activityId) {
        JsonObject a = store.find("giftActivities", "activityId", activityId);
        if (a == null) {
            throw new StubServer.Failure("活动不存在");
        }
        return a;
    }

    private static JsonObject signUp(Store store, long userId, long activityId) {
        for (JsonObject s : store.table("giftSignUps")) {
            if (Store.matches(s, "userId", userId) && Store.matches(s, "activityId", activityId)) {
                return s;
            }
        }
        return null;
    }

    private static JsonObject activityView(Store store, JsonObject a, long viewerId) {
        JsonObject v = Store.copy(a);
        long id = a.get("activityId").getAsLong();
        JsonObject mine = signUp(store, viewerId, id);
        v.addProperty("signCount", store.where("giftSignUps", s -> Store.matches(s, "activityId", id)).size());
        v.addProperty("isSign", mine != null ? 1 : 0);
        v.addProperty("isShare", mine != null ? intOf(mine, "isShare") : 0);
        return v;
    }

    private static JsonArray users(Store store, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject user = store.find("users", "id", row.get("userId").getAsLong());
            if (user != null) {
                out.add(Accounts.view(store, user, -1, false));
            }
        }
        return Store.array(out);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static int intOf(JsonObject row, String field) {
        JsonElement v = row == null ? null : row.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsInt();
    }

    private static void loadSeed(Store store) {
        store.loadSeed(SEED);
        for (JsonObject b : store.table("scoreBalances")) {
            JsonObject user = store.find("users", "id", b.get("userId").getAsLong());
            if (user != null) {
                user.addProperty("userScore", b.get("userScore").getAsInt());
            }
        }
        long now = System.currentTimeMillis();
        for (JsonObject a : store.table("giftActivities")) {
            a.addProperty("activityStartTime", now + a.get("startInDays").getAsLong() * DAY);
            a.addProperty("activityEndTime", now + a.get("endInDays").getAsLong() * DAY);
        }
    }
}
