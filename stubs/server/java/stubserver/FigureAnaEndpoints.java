package stubserver;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The old API of figures and anas: the figure list and search, a figure's works, the sentences
 * of a figure or of one work, addFigureSentence (a new sentence waits for review, so it is not
 * listed), and addAna. Tables "figures", "characterWorks", "figureSentences" and "anas" from
 * figureana-seed.json; writes change them. Also the ana comments (table "anaComments"), the zam
 * toggle of an ana or a comment, and deleteAna.
 */
final class FigureAnaEndpoints {
    private FigureAnaEndpoints() {
    }

    static final String SEED = "stubserver/figureana-seed.json";

    static void register(StubServer server) {
        final Store store = server.store();
        store.loadSeed(SEED);
        final String old = StubServer.OLD_API;

        server.route(old, "getFigureList", r -> r.page(Store.copies(store.table("figures"))));

        server.route(old, "searchFigure", r -> {
            String keyword = r.required("searchStr", "关键字");
            return r.page(Store.copies(store.where("figures", f -> f.get("name").getAsString().contains(keyword))));
        });

        server.route(old, "getCharacterWorks", r -> {
            long figureId = r.requiredNumber("figureId", "人物");
            return Store.copies(store.where("characterWorks", w -> Store.matches(w, "literaryFigureId", figureId)));
        });

        server.route(old, "getFigureSentences", r -> {
            List<JsonObject> rows;
            if (r.has("workId")) {
                long workId = r.requiredNumber("workId", "作品");
                rows = store.where("figureSentences", s -> Store.matches(s, "workId", workId) && !s.has("stateType"));
            } else {
                long figureId = r.requiredNumber("figureId", "人物");
                rows = store.where("figureSentences", s -> Store.matches(s, "figureId", figureId) && !s.has("stateType"));
            }
            return r.page(Store.copies(rows));
        });

        server.route(old, "addFigureSentence", r -> {
            long figureId = r.requiredNumber("figureId", "人物");
            JsonObject figure = store.find("figures", "id", figureId);
            if (figure == null) {
                throw new StubServer.Failure("人物不存在");
            }
            JsonObject sentence = new JsonObject();
            sentence.addProperty("figureId", figureId);
            sentence.addProperty("workId", r.number("workId", 0));
            sentence.addProperty("sentenceContent", r.required("content", "内容"));
            sentence.addProperty("authorName", figure.get("name").getAsString());
            sentence.addProperty("stateType", 2);
            store.insert("figureSentences", "sentenceId", sentence);
            return "提交成功，等待审核";
        });

        server.route(old, "addAna", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            String content = r.has("content") ? r.str("content") : "";
            String imageUrls = r.has("imageUrls") ? r.str("imageUrls") : "";
            if (content.isEmpty() && imageUrls.isEmpty()) {
                throw new StubServer.Failure("请输入内容");
            }
            JsonObject ana = new JsonObject();
            ana.addProperty("userId", Accounts.id(user));
            ana.addProperty("content", content);
            ana.addProperty("imageUrls", imageUrls);
            ana.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            store.insert("anas", "id", ana);
            return "发布成功";
        });

        server.route(old, "getAnaComments", r -> {
            long anaId = r.requiredNumber("anaId", "心情");
            return r.page(Store.copies(store.where("anaComments", c -> Store.matches(c, "anaId", anaId))));
        });

        server.route(old, "addAnaComment", r -> {
            JsonObject user = Accounts.user(store, r.requiredNumber("userId", "用户"));
            JsonObject comment = new JsonObject();
            comment.addProperty("userId", Accounts.id(user));
            comment.addProperty("anaId", r.requiredNumber("anaId", "心情"));
            if (r.has("parentId")) {
                comment.addProperty("parentId", r.number("parentId", 0));
            }
            comment.addProperty("replyUserId", r.number("replyUserId", 0));
            comment.addProperty("content", r.required("content", "内容"));
            comment.addProperty("nickname", user.has("nickname") ? user.get("nickname").getAsString() : "");
            comment.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            comment.addProperty("type", 2);
            comment.addProperty("zamCount", 0);
            return Store.copy(store.insert("anaComments", "id", comment));
        });

        // type tells the item: the ana's own type or a comment's (2); the server toggles.
        server.route(old, "toggleAnaZam", r -> {
            long userId = r.requiredNumber("userId", "用户");
            long itemId = r.requiredNumber("itemId", "内容");
            boolean on = store.toggle("anaZam" + r.number("type", 0), userId, itemId);
            return on ? "点赞成功" : "已取消";
        });

        server.route(old, "deleteAna", r -> {
            long anaId = r.requiredNumber("anaId", "心情");
            JsonObject ana = store.find("anas", "id", anaId);
            if (ana == null) {
                throw new StubServer.Failure("心情不存在");
            }
            store.table("anas").remove(ana);
            return "删除成功";
        });
    }
}
