package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The new API's sentence feeds and sentence details: the quality, rank and hot-square feeds (an id
 * list with its first page; later pages come from getSentencesByIds), the newest sentences and
 * their 24-hour count, the friends' feed (sentences of followed users) and the subscriptions'
 * feed (sentences of subscribed albums, authors and topics) with their read marks, one sentence
 * and its details (album, topic, labels, catalogs), browse records, the user's catalogs, follow
 * and subscribe toggles. sentence-seed.json adds sentences, subscriptions and labels.
 */
final class SentenceEndpoints {
    private SentenceEndpoints() {
    }

    static final String SEED = "stubserver/sentence-seed.json";
    /** Sentences of a shuffled feed's first page, as the screens ask by ids in pages of 15. */
    private static final int FIRST_PAGE = 15;
    private static final long DAY = 24L * 3600 * 1000;

    static void register(StubServer server) {
        final Store store = server.store();
        loadSeed(store);
        final String neu = StubServer.NEW_API;

        server.route(neu, "getQualitySentences", r -> {
            long classifyId = r.number("classifyId", 0);
            List<JsonObject> rows = store.where("sentences", s -> classifyId <= 0 || Store.matches(s, "classifyId", classifyId));
            rows.sort(newestFirst());
            return idPage(store, rows, r.number("userId", -1));
        });

        // rankType 1: most liked; 2: most collected.
        server.route(neu, "getRankSentences", r -> {
            long rankType = r.number("rankType", 1);
            String key = rankType == 2 ? "collectCount" : "zamCount";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : store.table("sentences")) {
                rows.add(HomeEndpoints.sentenceView(store, s, -1));
            }
            rows.sort(Comparator.comparingInt((JsonObject s) -> s.get(key).getAsInt()).reversed());
            return idPage(store, rows, r.number("userId", r.number("token", -1)));
        });

        // The square: sentences that users published, most liked first.
        server.route(neu, "getHotSquareSentences", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : store.table("sentences")) {
                if (s.has("userId") && s.get("userId").getAsLong() > 0) {
                    rows.add(HomeEndpoints.sentenceView(store, s, -1));
                }
            }
            rows.sort(Comparator.comparingInt((JsonObject s) -> s.get("zamCount").getAsInt()).reversed());
            return idPage(store, rows, r.number("token", r.number("userId", -1)));
        });

        server.route(neu, "getNewSentences", r -> {
            List<JsonObject> rows = new ArrayList<>(store.table("sentences"));
            rows.sort(newestFirst());
            return views(store, r.page(rows), r.number("userId", -1));
        });

        server.route(neu, "getNewSentenceCount", r -> {
            long newest = 0;
            for (JsonObject s : store.table("sentences")) {
                newest = Math.max(newest, time(s));
            }
            final long since = newest - DAY;
            return (long) store.where("sentences", s -> time(s) > since).size();
        });

        server.route(neu, "getFriendSentences", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Set<Long> followed = new HashSet<>();
            for (JsonObject f : store.where("follows", f -> Store.matches(f, "userId", userId))) {
                followed.add(f.get("followUserId").getAsLong());
            }
            List<JsonObject> rows = store.where("sentences", s -> s.has("userId") && followed.contains(s.get("userId").getAsLong()));
            rows.sort(newestFirst());
            return views(store, r.page(rows), userId);
        });

        server.route(neu, "clearFriendSentenceCount", r -> {
            clearCount(store, r.requiredNumber("userId", "用户"), "newFriendSentenceNum");
            return "成功";
        });

        server.route(neu, "getSubscribeSentences", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> subs = store.where("subscriptions", s -> Store.matches(s, "userId", userId));
            List<JsonObject> rows = store.where("sentences", s -> {
                for (JsonObject sub : subs) {
                    String key = targetKey(sub.get("target").getAsInt());
                    if (Store.matches(s, key, sub.get("targetId").getAsLong())) {
                        return true;
                    }
                }
                return false;
            });
            rows.sort(newestFirst());
            return views(store, r.page(rows), userId);
        });

        server.route(neu, "markSubscribeRead", r -> {
            clearCount(store, r.requiredNumber("userId", "用户"), "newSubscribeSentenceNum");
            return "成功";
        });

        server.route(neu, "getSentence", r -> {
            long sentenceId = r.requiredNumber("sentenceId", "句子");
            JsonObject s = store.find("sentences", "sentenceId", sentenceId);
            if (s == null) {
                throw new StubServer.Failure("句子不存在");
            }
            return HomeEndpoints.sentenceView(store, s, r.number("userId", -1));
        });

        server.route(neu, "getSentenceDetails", r -> {
            long sentenceId = r.requiredNumber("sentenceId", "句子");
            JsonObject s = store.find("sentences", "sentenceId", sentenceId);
            if (s == null) {
                throw new StubServer.Failure("句子不存在");
            }
            JsonObject v = new JsonObject();
            JsonObject album = store.find("albums", "albumId", r.number("albumId", 0));
            v.add("albumInfo", album == null ? null : Store.copy(album));
            JsonObject topic = store.find("topics", "topicId", r.number("topicId", 0));
            v.add("topicInfo", topic == null ? null : Store.copy(topic));
            JsonArray labels = new JsonArray();
            String labelStr = s.has("labelStr") ? s.get("labelStr").getAsString() : "";
            for (String name : labelStr.split("[,，\\s]+")) {
                JsonObject label = name.isEmpty() ? null : store.find("sentenceLabels", "labelName", name);
                if (label != null) {
                    labels.add(Store.copy(label));
                }
            }
            v.add("labelList", labels);
            JsonArray catalogs = new JsonArray();
            for (JsonObject c : store.where("catalogSentences", c -> Store.matches(c, "sentenceId", sentenceId))) {
                JsonObject catalog = store.find("catalogs", "catalogId", c.get("catalogId").getAsLong());
                if (catalog != null && !Store.matches(catalog, "isOpen", 0)) {
                    catalogs.add(ClassifyEndpoints.catalogView(store, catalog));
                }
            }
            v.add("containCatalogList", catalogs);
            return v;
        });

        server.route(neu, "addBrowseRecord", r -> {
            JsonObject record = new JsonObject();
            record.addProperty("sourceId", r.requiredNumber("sourceId", "内容"));
            record.addProperty("sourceType", r.requiredNumber("sourceType", "类型"));
            record.addProperty("userId", r.number("userId", -1));
            record.addProperty("createTime", System.currentTimeMillis());
            store.insert("browseRecords", "recordId", record);
            return "成功";
        });

        // The default catalog's count: the sentences the user collected into none of their catalogs.
        server.route(neu, "getUserCatalogs", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> rows = store.where("catalogs", c -> Store.matches(c, "userId", userId));
            int collected = 0;
            for (JsonObject s : store.table("sentences")) {
                long sentenceId = s.get("sentenceId").getAsLong();
                if (store.isOn("sentenceCollect", userId, sentenceId) && !held(store, rows, sentenceId)) {
                    collected++;
                }
            }
            rows.sort(Comparator.comparingLong(SentenceEndpoints::time).reversed());
            JsonArray list = new JsonArray();
            for (JsonObject c : r.page(rows)) {
                list.add(ClassifyEndpoints.catalogView(store, c));
            }
            JsonObject v = new JsonObject();
            v.addProperty("defaultItemNum", collected);
            v.add("dataList", list);
            return v;
        });

        server.route(neu, "changeFollow", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long followUserId = r.requiredNumber("followUserId", "用户");
            Accounts.user(store, userId);
            Accounts.user(store, followUserId);
            if (userId == followUserId) {
                throw new StubServer.Failure("不能关注自己");
            }
            boolean removed = store.table("follows").removeIf(f -> Store.matches(f, "userId", userId)
                    && Store.matches(f, "followUserId", followUserId));
            if (removed) {
                return "已取消关注";
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("userId", userId);
            follow.addProperty("followUserId", followUserId);
            follow.addProperty("createtime", Store.now());
            store.table("follows").add(follow);
            return "关注成功";
        });

        server.route(neu, "changeSubscribe", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long targetId = r.requiredNumber("targetId", "订阅对象");
            int target = (int) r.requiredNumber("target", "订阅类型");
            Accounts.user(store, userId);
            if (target < 1 || target > 3) {
                throw new StubServer.Failure("订阅类型错误");
            }
            boolean removed = store.table("subscriptions").removeIf(s -> Store.matches(s, "userId", userId)
                    && Store.matches(s, "targetId", targetId) && Store.matches(s, "target", target));
            if (removed) {
                return "已取消订阅";
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("userId", userId);
            sub.addProperty("targetId", targetId);
            sub.addProperty("target", target);
            sub.addProperty("createTime", System.currentTimeMillis());
            store.table("subscriptions").add(sub);
            return "订阅成功";
        });
    }

    /** SubscribeTarget: 1 album, 2 author, 3 topic. */
    private static String targetKey(int target) {
        return target == 1 ? "albumId" : target == 2 ? "authorId" : "topicId";
    }

    private static void clearCount(Store store, long userId, String key) {
        Accounts.user(store, userId);
        JsonObject data = store.find("userData", "userId", userId);
        if (data != null) {
            data.addProperty(key, 0);
        }
    }

    /** Whether one of these catalogs holds the sentence. */
    private static boolean held(Store store, List<JsonObject> catalogs, long sentenceId) {
        for (JsonObject c : catalogs) {
            long catalogId = c.get("catalogId").getAsLong();
            if (!store.where("catalogSentences", h -> Store.matches(h, "catalogId", catalogId)
                    && Store.matches(h, "sentenceId", sentenceId)).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private static long time(JsonObject row) {
        try {
            return row.has("createTime") ? row.get("createTime").getAsLong() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong(SentenceEndpoints::time).reversed();
    }

    private static JsonArray views(Store store, List<JsonObject> rows, long viewerId) {
        JsonArray list = new JsonArray();
        for (JsonObject s : rows) {
            list.add(HomeEndpoints.sentenceView(store, s, viewerId));
        }
        return list;
    }

    /** {randomIdList: every id in order, sentenceInfoList: the first page}. */
    private static JsonObject idPage(Store store, List<JsonObject> rows, long viewerId) {
        JsonArray ids = new JsonArray();
        JsonArray first = new JsonArray();
        for (int i = 0; i < rows.size(); i++) {
            long id = rows.get(i).get("sentenceId").getAsLong();
            ids.add(id);
            if (i < FIRST_PAGE) {
                first.add(HomeEndpoints.sentenceView(store, store.find("sentences", "sentenceId", id), viewerId));
            }
        }
        JsonObject v = new JsonObject();
        v.add("randomIdList", ids);
        v.add("sentenceInfoList", first);
        return v;
    }

    /** Adds the rows of sentence-seed.json whose first field (their id) is not taken yet. */
    private static void loadSeed(Store store) {
        JsonObject seed = Store.readSeed(SEED);
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            List<JsonObject> rows = store.table(e.getKey());
            for (JsonElement element : e.getValue().getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                Map.Entry<String, JsonElement> id = row.entrySet().iterator().next();
                if (e.getKey().equals("subscriptions") || store.find(e.getKey(), id.getKey(), id.getValue().getAsString()) == null) {
                    rows.add(row);
                }
            }
        }
    }
}
