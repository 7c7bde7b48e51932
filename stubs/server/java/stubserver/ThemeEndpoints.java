package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The old API of the older main screen (HomePageActivity): themes (types, lists by type, newest,
 * search, a creator's and a user's collected themes, send, update, delete, like and collect
 * toggles; their comments are in Comments) and the psychic section (home, FM, tests, their
 * contents and results). Tables from theme-seed.json; writes change them. A theme's stateType is
 * 1 passed, 2 in review (every sent or edited theme), 3 refused; only passed themes are listed
 * publicly, a creator sees all of their own.
 */
final class ThemeEndpoints {
    private ThemeEndpoints() {
    }

    static final String SEED = "stubserver/theme-seed.json";

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        final String old = StubServer.OLD_API;

        server.route(old, "getThemeType", r -> Store.array(store.table("themeTypes")));

        server.route(old, "getThemeByType", r -> {
            long typeId = r.requiredNumber("typeId", "分类");
            List<JsonObject> rows = newestFirst(store.where("themes",
                    t -> Store.matches(t, "themeType", typeId) && Store.matches(t, "stateType", 1)));
            JsonObject page = new JsonObject();
            page.add("result", views(store, r.page(rows), r.number("userId", -1)));
            page.addProperty("totalItems", rows.size());
            return page;
        });

        server.route(old, "getNewTheme", r -> {
            List<JsonObject> rows = newestFirst(store.where("themes", t -> Store.matches(t, "stateType", 1)));
            return views(store, r.page(rows), r.number("userId", -1));
        });

        server.route(old, "searchTheme", r -> {
            String word = r.required("searchStr", "关键字");
            List<JsonObject> rows = newestFirst(store.where("themes",
                    t -> Store.matches(t, "stateType", 1) && t.get("content").getAsString().contains(word)));
            return views(store, r.page(rows), r.number("userId", -1));
        });

        server.route(old, "getThemeListByCreatorId", r -> {
            long creatorId = r.requiredNumber("creatorId", "用户");
            long viewerId = r.number("userId", -1);
            List<JsonObject> rows = newestFirst(store.where("themes", t -> Store.matches(t, "uid", creatorId)
                    && (viewerId == creatorId || Store.matches(t, "stateType", 1))));
            return views(store, r.page(rows), viewerId);
        });

        server.route(old, "getUserCollectThemeList", r -> {
            long userId = r.requiredNumber("userId", "用户");
            List<JsonObject> rows = newestFirst(store.where("themes",
                    t -> store.isOn("themeCollect", userId, t.get("themeId").getAsLong())));
            return views(store, r.page(rows), userId);
        });

        server.route(old, "addTheme", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            JsonObject theme = new JsonObject();
            theme.addProperty("uid", Accounts.id(user));
            theme.addProperty("themeType", r.requiredNumber("themeType", "主题分类"));
            theme.addProperty("content", r.required("content", "内容"));
            theme.addProperty("picSrc", r.required("themeImg", "图片"));
            theme.addProperty("createTime", Store.now());
            theme.addProperty("stateType", 2);
            theme.addProperty("cause", "");
            store.insert("themes", "themeId", theme);
            return "提交成功";
        });

        server.route(old, "updateTheme", r -> {
            JsonObject theme = own(store, r);
            theme.addProperty("themeType", r.requiredNumber("themeType", "主题分类"));
            theme.addProperty("content", r.required("content", "内容"));
            theme.addProperty("picSrc", r.required("themeImg", "图片"));
            theme.addProperty("stateType", 2);
            theme.addProperty("cause", "");
            return "修改成功";
        });

        server.route(old, "deleteTheme", r -> {
            store.table("themes").remove(own(store, r));
            return "删除成功";
        });

        server.route(old, "addThemeZam", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            return store.toggle("themeZam", userId, theme(store, r).get("themeId").getAsLong()) ? "点赞成功" : "已取消点赞";
        });

        server.route(old, "addThemeCollect", r -> {
            long userId = r.requiredNumber("userId", "用户");
            Accounts.user(store, userId);
            return store.toggle("themeCollect", userId, theme(store, r).get("themeId").getAsLong()) ? "收藏成功" : "已取消收藏";
        });

        // ---- psychic ----

        server.route(old, "getPsychicHome", r -> {
            JsonObject home = new JsonObject();
            home.add("questionList", Store.array(first(store.table("psychicQuestions"), 3)));
            home.add("fmList", Store.array(first(store.table("psychicFms"), 3)));
            return home;
        });

        server.route(old, "getPsychicFm", r -> pageModel(r, store.table("psychicFms")));

        server.route(old, "getPsychicQuestionList", r -> pageModel(r, store.table("psychicQuestions")));

        server.route(old, "getPsychicQuestionContent", r -> {
            String questionId = r.required("questionId", "题目");
            return Store.array(store.where("psychicQuestionContents", c -> Store.matches(c, "questionId", questionId)));
        });

        server.route(old, "getPsychicQuestionResult", r -> {
            JsonObject result = store.find("psychicResults", "resultId", r.required("resultId", "答案"));
            if (result == null) {
                throw new StubServer.Failure("测试结果不存在");
            }
            return result;
        });
    }

    private static JsonObject theme(Store store, Request r) {
        JsonObject theme = store.find("themes", "themeId", r.requiredNumber("themeId", "主题"));
        if (theme == null) {
            throw new StubServer.Failure("主题不存在");
        }
        return theme;
    }

    /** The theme of the request, which must belong to its userId. */
    private static JsonObject own(Store store, Request r) {
        long userId = r.requiredNumber("userId", "用户");
        JsonObject theme = theme(store, r);
        if (!Store.matches(theme, "uid", userId)) {
            throw new StubServer.Failure("只能修改自己的主题");
        }
        return theme;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, (a, b) -> Long.compare(b.get("themeId").getAsLong(), a.get("themeId").getAsLong()));
        return out;
    }

    private static JsonArray views(Store store, List<JsonObject> rows, long viewerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : rows) {
            long themeId = t.get("themeId").getAsLong();
            JsonObject v = Store.copy(t);
            JsonObject user = store.find("users", "id", t.get("uid").getAsLong());
            v.addProperty("nickname", user != null ? user.get("nickname").getAsString() : "");
            v.addProperty("headImg", user != null && user.has("headImg") ? user.get("headImg").getAsString() : "");
            v.addProperty("zamNum", store.countOn("themeZam", themeId));
            v.addProperty("isZam", store.isOn("themeZam", viewerId, themeId) ? 1 : 0);
            v.addProperty("isCollect", store.isOn("themeCollect", viewerId, themeId) ? 1 : 0);
            v.addProperty("commentNum", store.where("comments",
                    c -> Store.matches(c, "itemType", 1) && Store.matches(c, "postId", themeId)).size());
            out.add(v);
        }
        return Store.array(out);
    }

    private static List<JsonObject> first(List<JsonObject> rows, int n) {
        return new ArrayList<>(rows.subList(0, Math.min(n, rows.size())));
    }

    private static JsonObject pageModel(Request r, List<JsonObject> rows) {
        JsonObject page = new JsonObject();
        page.add("result", Store.array(r.page(rows)));
        page.addProperty("totalItems", rows.size());
        return page;
    }
}
