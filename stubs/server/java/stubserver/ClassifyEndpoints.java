package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The new API behind the classify pages and the detail screens of labels, topics, albums,
 * authors, books and catalogs: a channel's grouped items (built from the labels, topics, users,
 * albums and catalogs tables), one album, author (with books), catalog or topic (with its users)
 * as the viewer sees it, the lists of albums, subscribed authors, catalogs and topics, the
 * sentences of one source in hottest or newest order, creating and editing a catalog, and deleting
 * one's own sentence. Its own rows (labels, channel groups, sentences, catalog contents) come from
 * classify-seed.json; writes change the store.
 */
final class ClassifyEndpoints {
    private ClassifyEndpoints() {
    }

    static final String SEED = "stubserver/classify-seed.json";

    /** ClassifyDataType. */
    private static final int LABEL = 1, TOPIC = 2, USER = 3, ALBUM = 4, CATALOG = 5;
    /** SentenceSource.PageType. */
    private static final int P_LABEL = 1, P_ALBUM = 2, P_AUTHOR = 3, P_BOOK = 4, P_CATALOG = 5, P_TOPIC = 6,
            P_CREATOR_USER = 7, P_USER_LIKE = 8;
    /** SentenceSource.SubscribeTarget. */
    private static final int SUB_ALBUM = 1, SUB_AUTHOR = 2, SUB_TOPIC = 3;
    /** SentenceSource.SourceKind. */
    private static final int KIND_CREATOR = 1, KIND_SUBSCRIBE = 2;

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        // a seeded catalog's sentences are collected by the catalog's owner
        for (JsonObject held : store.table("catalogSentences")) {
            JsonObject catalog = store.find("catalogs", "catalogId", held.get("catalogId").getAsLong());
            if (catalog != null && !store.isOn("sentenceCollect", longOf(catalog, "userId"), held.get("sentenceId").getAsLong())) {
                store.toggle("sentenceCollect", longOf(catalog, "userId"), held.get("sentenceId").getAsLong());
            }
        }
        final String neu = StubServer.NEW_API;

        server.route(neu, "getChannelData", r -> {
            long channelId = r.requiredNumber("channelId", "频道");
            JsonArray groups = new JsonArray();
            for (JsonObject g : store.where("channelGroups", g -> Store.matches(g, "channelId", channelId))) {
                int dataType = g.get("dataType").getAsInt();
                JsonArray items = new JsonArray();
                for (JsonElement id : g.getAsJsonArray("itemIds")) {
                    JsonObject item = channelItem(store, dataType, id.getAsLong());
                    if (item != null) {
                        items.add(item);
                    }
                }
                JsonObject group = new JsonObject();
                group.addProperty("headerName", g.get("headerName").getAsString());
                group.add("channelItemDataInfoList", items);
                groups.add(group);
            }
            return groups;
        });

        server.route(neu, "getAlbumInfo", r -> {
            long albumId = r.requiredNumber("albumId", "专辑");
            JsonObject album = store.find("albums", "albumId", albumId);
            if (album == null) {
                throw new StubServer.Failure("专辑不存在");
            }
            return albumView(store, album, r.number("userId", -1));
        });

        server.route(neu, "getAlbumList", r -> {
            long userId = r.requiredNumber("creatorUserId", "用户");
            long kind = r.number("requestType", KIND_CREATOR);
            List<JsonObject> rows = kind == KIND_SUBSCRIBE
                    ? store.where("albums", a -> subscribes(store, userId, SUB_ALBUM, a.get("albumId").getAsLong()))
                    : store.where("albums", a -> Store.matches(a, "userId", userId));
            rows.sort(newestFirst("updateTime"));
            return views(r.page(rows), a -> albumView(store, a, userId));
        });

        server.route(neu, "getAuthorInfo", r -> {
            long authorId = r.requiredNumber("authorId", "作者");
            JsonObject author = store.find("authors", "authorId", authorId);
            if (author == null) {
                throw new StubServer.Failure("作者不存在");
            }
            JsonObject v = Store.copy(author);
            v.add("bookList", Store.array(store.where("books", b -> Store.matches(b, "authorId", authorId))));
            v.addProperty("isSubscribe", subscribes(store, r.number("userId", -1), SUB_AUTHOR, authorId) ? 1 : 0);
            return v;
        });

        server.route(neu, "getAuthorList", r -> {
            long userId = r.requiredNumber("creatorUserId", "用户");
            List<JsonObject> rows = store.where("authors", a -> subscribes(store, userId, SUB_AUTHOR, a.get("authorId").getAsLong()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : r.page(rows)) {
                JsonObject v = Store.copy(a);
                v.addProperty("isSubscribe", 1);
                out.add(v);
            }
            return Store.array(out);
        });

        server.route(neu, "getCatalogDetails", r -> {
            long catalogId = r.requiredNumber("catalogId", "收藏夹");
            JsonObject catalog = store.find("catalogs", "catalogId", catalogId);
            if (catalog == null) {
                throw new StubServer.Failure("收藏夹不存在");
            }
            return catalogView(store, catalog);
        });

        server.route(neu, "getCatalogList", r -> {
            long userId = r.requiredNumber("creatorUserId", "用户");
            List<JsonObject> rows = store.where("catalogs", c -> Store.matches(c, "userId", userId) && !Store.matches(c, "isOpen", 0));
            rows.sort(newestFirst("createTime"));
            return views(r.page(rows), c -> catalogView(store, c));
        });

        server.route(neu, "createCatalog", r -> {
            long userId = Accounts.id(Accounts.user(store, r.requiredNumber("userId", "用户")));
            String name = r.required("catalogName", "名称");
            if (!store.where("catalogs", c -> Store.matches(c, "userId", userId) && Store.matches(c, "catalogName", name)).isEmpty()) {
                throw new StubServer.Failure("收藏夹已存在");
            }
            JsonObject c = new JsonObject();
            c.addProperty("catalogName", name);
            c.addProperty("catalogDesc", r.str("catalogDesc") == null ? "" : r.str("catalogDesc"));
            c.addProperty("userId", userId);
            c.addProperty("coverUrl", r.str("coverUrl") == null ? "" : r.str("coverUrl"));
            c.addProperty("itemNum", 0);
            c.addProperty("isOpen", r.number("isOpen", 1));
            c.addProperty("createTime", System.currentTimeMillis());
            return catalogView(store, store.insert("catalogs", "catalogId", c));
        });

        server.route(neu, "updateCatalog", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long catalogId = r.requiredNumber("catalogId", "收藏夹");
            String name = r.required("catalogName", "名称");
            JsonObject c = store.find("catalogs", "catalogId", catalogId);
            if (c == null) {
                throw new StubServer.Failure("收藏夹不存在");
            }
            if (!Store.matches(c, "userId", userId)) {
                throw new StubServer.Failure("不能编辑别人的收藏夹");
            }
            c.addProperty("catalogName", name);
            c.addProperty("catalogDesc", r.str("catalogDesc") == null ? "" : r.str("catalogDesc"));
            if (r.has("coverUrl")) {
                c.addProperty("coverUrl", r.str("coverUrl"));
            }
            if (r.has("isOpen")) {
                c.addProperty("isOpen", r.number("isOpen", 1));
            }
            return catalogView(store, c);
        });

        server.route(neu, "getTopicInfo", r -> {
            long topicId = r.requiredNumber("topicId", "话题");
            JsonObject topic = store.find("topics", "topicId", topicId);
            if (topic == null) {
                throw new StubServer.Failure("话题不存在");
            }
            JsonObject v = topicView(store, topic, r.number("userId", -1));
            v.add("userInfoList", Store.array(topicUsers(store, topicId)));
            count(topic, "lookCount");
            return v;
        });

        server.route(neu, "getSentenceTopicList", r -> {
            long userId = r.number("userId", -1);
            long kind = r.number("requestType", 0);
            List<JsonObject> rows;
            if (kind == KIND_CREATOR) {
                rows = store.where("topics", t -> Store.matches(t, "userId", userId));
            } else if (kind == KIND_SUBSCRIBE) {
                rows = store.where("topics", t -> subscribes(store, userId, SUB_TOPIC, t.get("topicId").getAsLong()));
            } else {
                rows = store.where("topics", t -> !Store.matches(t, "isAdopt", 0));
            }
            if (r.number("orderByType", 2) == 1) {
                rows.sort(Comparator.comparingLong((JsonObject t) -> topicSentences(store, t.get("topicId").getAsLong()).size()
                        + longOf(t, "lookCount")).reversed());
            } else {
                rows.sort(newestFirst("createTime"));
            }
            return views(r.page(rows), t -> topicView(store, t, userId));
        });

        server.route(neu, "getTopicUsers", r -> {
            long topicId = r.requiredNumber("topicId", "话题");
            if (store.find("topics", "topicId", topicId) == null) {
                throw new StubServer.Failure("话题不存在");
            }
            return Store.array(r.page(topicUsers(store, topicId)));
        });

        server.route(neu, "getSentenceList", r -> {
            long viewerId = r.number("userId", -1);
            long resourceId = r.requiredNumber("resourceId", "来源");
            int type = (int) r.requiredNumber("resourceType", "来源类型");
            List<JsonObject> rows = store.where("sentences", sentenceFilter(store, type, resourceId));
            if (r.number("orderByType", 2) == 1) {
                rows.sort(Comparator.comparingLong((JsonObject s) -> HomeEndpoints.sentenceView(store, s, viewerId).get("zamCount").getAsLong()
                        + HomeEndpoints.sentenceView(store, s, viewerId).get("collectCount").getAsLong()).reversed());
            } else {
                rows.sort(newestFirst("createTime"));
            }
            return views(r.page(rows), s -> HomeEndpoints.sentenceView(store, s, viewerId));
        });

        server.route(neu, "deleteSentence", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long sentenceId = r.requiredNumber("sentenceId", "句子");
            JsonObject s = store.find("sentences", "sentenceId", sentenceId);
            if (s == null) {
                throw new StubServer.Failure("句子不存在");
            }
            if (!Store.matches(s, "userId", userId)) {
                throw new StubServer.Failure("只能删除自己发布的句子");
            }
            store.table("sentences").remove(s);
            store.table("catalogSentences").removeIf(c -> Store.matches(c, "sentenceId", sentenceId));
            return "删除成功";
        });
    }

    private interface View {
        JsonObject of(JsonObject row);
    }

    private static JsonArray views(List<JsonObject> rows, View view) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            out.add(view.of(row));
        }
        return out;
    }

    /** Which sentences belong to a source (SentenceSource.PageType). */
    private static Predicate<JsonObject> sentenceFilter(Store store, int type, long id) {
        switch (type) {
            case P_LABEL: {
                JsonObject label = store.find("sentenceLabels", "labelId", id);
                String name = label == null ? null : label.get("labelName").getAsString();
                return s -> name != null && hasLabel(s, name);
            }
            case P_ALBUM:
                return s -> Store.matches(s, "albumId", id);
            case P_AUTHOR:
                return s -> Store.matches(s, "authorId", id);
            case P_BOOK:
                return s -> Store.matches(s, "bookId", id);
            case P_CATALOG:
                return s -> !store.where("catalogSentences", c -> Store.matches(c, "catalogId", id)
                        && Store.matches(c, "sentenceId", s.get("sentenceId").getAsLong())).isEmpty();
            case P_TOPIC:
                return s -> Store.matches(s, "topicId", id);
            case P_CREATOR_USER:
                return s -> Store.matches(s, "userId", id);
            case P_USER_LIKE:
                return s -> store.isOn("sentenceZam", id, s.get("sentenceId").getAsLong());
            default:
                throw new StubServer.Failure("来源类型错误");
        }
    }

    private static boolean hasLabel(JsonObject sentence, String name) {
        if (!sentence.has("labelStr") || sentence.get("labelStr").isJsonNull()) {
            return false;
        }
        for (String label : sentence.get("labelStr").getAsString().split("[，,]")) {
            if (label.trim().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean subscribes(Store store, long userId, int target, long targetId) {
        return userId > 0 && !store.where("subscriptions", s -> Store.matches(s, "userId", userId)
                && Store.matches(s, "target", target) && Store.matches(s, "targetId", targetId)).isEmpty();
    }

    private static List<JsonObject> topicSentences(Store store, long topicId) {
        return store.where("sentences", s -> Store.matches(s, "topicId", topicId));
    }

    /** The users who wrote sentences in a topic, in the order they first did. */
    private static List<JsonObject> topicUsers(Store store, long topicId) {
        List<JsonObject> users = new ArrayList<>();
        List<Long> seen = new ArrayList<>();
        List<JsonObject> sentences = topicSentences(store, topicId);
        sentences.sort(Comparator.comparingLong(s -> longOf(s, "createTime")));
        for (JsonObject s : sentences) {
            long userId = s.get("userId").getAsLong();
            JsonObject user = store.find("users", "id", userId);
            if (user != null && !seen.contains(userId)) {
                seen.add(userId);
                users.add(Accounts.view(store, user, -1, false));
            }
        }
        return users;
    }

    private static void owner(Store store, JsonObject v, long userId) {
        JsonObject user = store.find("users", "id", userId);
        v.addProperty("nickname", user == null ? "" : user.get("nickname").getAsString());
        v.addProperty("headUrl", user == null || !user.has("headImg") ? "" : user.get("headImg").getAsString());
    }

    private static JsonObject albumView(Store store, JsonObject album, long viewerId) {
        long albumId = album.get("albumId").getAsLong();
        JsonObject v = Store.copy(album);
        owner(store, v, longOf(album, "userId"));
        v.addProperty("sentenceCount", store.where("sentences", s -> Store.matches(s, "albumId", albumId)).size());
        v.addProperty("isSubscribe", subscribes(store, viewerId, SUB_ALBUM, albumId) ? 1 : 0);
        return v;
    }

    static JsonObject catalogView(Store store, JsonObject catalog) {
        long catalogId = catalog.get("catalogId").getAsLong();
        JsonObject v = Store.copy(catalog);
        owner(store, v, longOf(catalog, "userId"));
        v.addProperty("itemNum", store.where("catalogSentences", c -> Store.matches(c, "catalogId", catalogId)).size());
        return v;
    }

    private static JsonObject topicView(Store store, JsonObject topic, long viewerId) {
        long topicId = topic.get("topicId").getAsLong();
        JsonObject v = Store.copy(topic);
        owner(store, v, longOf(topic, "userId"));
        v.addProperty("sentenceCount", topicSentences(store, topicId).size());
        v.addProperty("isSubscribe", subscribes(store, viewerId, SUB_TOPIC, topicId) ? 1 : 0);
        return v;
    }

    /** A classify channel's item, as ChannelItemDataInfo reads it; null when the row is gone. */
    private static JsonObject channelItem(Store store, int dataType, long id) {
        JsonObject v = new JsonObject();
        v.addProperty("dataType", dataType);
        v.addProperty("itemId", id);
        switch (dataType) {
            case LABEL: {
                JsonObject label = store.find("sentenceLabels", "labelId", id);
                if (label == null) {
                    return null;
                }
                v.addProperty("itemName", text(label, "labelName"));
                v.addProperty("coverUrl", text(label, "coverUrl"));
                if (label.has("festivalDay")) {
                    String day = text(label, "festivalDay");
                    v.addProperty("festivalFormatDay", day);
                    v.addProperty("nextFestivalTime", nextDay(day));
                }
                return v;
            }
            case TOPIC: {
                JsonObject topic = store.find("topics", "topicId", id);
                if (topic == null) {
                    return null;
                }
                v.addProperty("itemName", text(topic, "topicName"));
                v.addProperty("desc", text(topic, "topicDesc"));
                v.addProperty("coverUrl", text(topic, "imgUrl"));
                v.addProperty("userId", longOf(topic, "userId"));
                owner(store, v, longOf(topic, "userId"));
                return v;
            }
            case USER: {
                JsonObject user = store.find("users", "id", id);
                if (user == null) {
                    return null;
                }
                v.addProperty("userId", id);
                v.addProperty("itemName", text(user, "nickname"));
                v.addProperty("desc", text(user, "descStr"));
                v.addProperty("coverUrl", text(user, "headImg"));
                owner(store, v, id);
                v.addProperty("isVip", false);
                return v;
            }
            case ALBUM: {
                JsonObject album = store.find("albums", "albumId", id);
                if (album == null) {
                    return null;
                }
                v.addProperty("itemName", text(album, "albumName"));
                v.addProperty("desc", text(album, "albumDesc"));
                v.addProperty("coverUrl", text(album, "albumImgUrl"));
                v.addProperty("userId", longOf(album, "userId"));
                owner(store, v, longOf(album, "userId"));
                return v;
            }
            case CATALOG: {
                JsonObject catalog = store.find("catalogs", "catalogId", id);
                if (catalog == null || Store.matches(catalog, "isOpen", 0)) {
                    return null;
                }
                v.addProperty("itemName", text(catalog, "catalogName"));
                v.addProperty("desc", text(catalog, "catalogDesc"));
                v.addProperty("coverUrl", text(catalog, "coverUrl"));
                v.addProperty("userId", longOf(catalog, "userId"));
                owner(store, v, longOf(catalog, "userId"));
                return v;
            }
            default:
                return null;
        }
    }

    /** The next midnight (today included) falling on "MM-dd". */
    private static long nextDay(String monthDay) {
        String[] parts = monthDay.split("-");
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar day = (Calendar) today.clone();
        day.set(Calendar.MONTH, Integer.parseInt(parts[0]) - 1);
        day.set(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[1]));
        if (day.before(today)) {
            day.add(Calendar.YEAR, 1);
        }
        return day.getTimeInMillis();
    }

    private static Comparator<JsonObject> newestFirst(String field) {
        return Comparator.comparingLong((JsonObject row) -> longOf(row, field)).reversed();
    }

    private static long longOf(JsonObject row, String field) {
        JsonElement v = row.get(field);
        if (v == null || v.isJsonNull()) {
            return 0;
        }
        try {
            return v.getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static void count(JsonObject row, String field) {
        row.addProperty(field, longOf(row, field) + 1);
    }
}
