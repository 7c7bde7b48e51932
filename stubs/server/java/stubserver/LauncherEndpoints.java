package stubserver;

import com.google.gson.JsonObject;

/**
 * The old API behind the older main screen's discover page: its banner list (table "banners",
 * seeded here with one topic banner).
 */
final class LauncherEndpoints {
    private LauncherEndpoints() {
    }

    static void register(StubServer server) {
        final Store store = server.store();
        JsonObject banner = new JsonObject();
        banner.addProperty("jumpType", 2);
        banner.addProperty("postId", 1);
        banner.addProperty("title", "冬日里的一盏灯");
        banner.addProperty("sketchText", "说说让你觉得温暖的小事");
        banner.addProperty("imageUrl", "http://data.upload-host.example/seed/banner1.png");
        store.insert("banners", "id", banner);

        server.route(StubServer.OLD_API, "getNewBannerList", r -> Store.array(store.table("banners")));
    }
}
