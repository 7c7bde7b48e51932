package stubserver;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Share cards: the share count of a sentence card, and the font files that the card's font list
 * downloads (GET /font_*_source.*, whatever the host). Every font path serves one small copy of
 * a font this machine has (sharecard-font.ttf: DejaVu Sans, printable ASCII only), so its digest
 * is not the one the app expects for any of them. The list's preview pictures (GET /font_*.png)
 * are one placeholder, font-preview.png (a dark bar, as a line of text).
 */
final class ShareCardEndpoints {
    static final String FONT = "stubserver/sharecard-font.ttf";
    /** The file names of the font list's download addresses. */
    static final String[] FONT_FILES = {
            "font_songti_source.ttc", "font_kaiti_source.ttf", "font_yuanyouti_source.ttf",
            "font_baozao_source.ttf", "font_caoshu_source.TTF", "font_pen_source.ttc",
            "font_shufa_source.ttf", "font_paofu_source.ttf", "font_cute_source.ttf",
            "font_qingcha_source.ttf", "font_free_source.ttf", "font_xiaowanzi_source.ttf",
            "font_xiawucha_source.ttf", "font_wheat_source.ttf"};
    static final String PREVIEW = "stubserver/font-preview.png";
    /** The file names of the font list's preview pictures. */
    static final String[] PREVIEW_FILES = {
            "font_songti.png", "font_kaiti.png", "font_yuanyouti.png", "font_baozao.png",
            "font_caoshuti.png", "font_gangbiti.png", "font_shufa.png", "font_paofu.png",
            "font_qiaopi.png", "font_qingchakaiti.png", "font_suixingti.png", "font_xiaowanzi.png",
            "font_xiawucha.png", "font_xiaomaiti.png"};

    private ShareCardEndpoints() {
    }

    static void register(StubServer server) {
        final Store store = server.store();

        // {userId, sentenceId}: one more share of the sentence
        server.route(StubServer.NEW_API, "addSentenceShareCount", r -> {
            JsonObject row = store.find("sentences", "sentenceId", r.requiredNumber("sentenceId", "句子"));
            if (row == null) {
                throw new StubServer.Failure("句子不存在");
            }
            int count = row.has("shareCount") && !row.get("shareCount").isJsonNull() ? row.get("shareCount").getAsInt() : 0;
            row.addProperty("shareCount", count + 1);
            return "ok";
        });

        // Every name in FONT_FILES gets the same bytes, read once from sharecard-font.ttf, so each
        // download yields one font holding printable ASCII only, while the fonts these names stand
        // for differ from one another.
        byte[] font = read(FONT);
        for (String name : FONT_FILES) {
            store.putFile(name, font);
        }
        // Likewise every name in PREVIEW_FILES serves the same font-preview.png rather than a
        // picture of its own font.
        byte[] preview = read(PREVIEW);
        for (String name : PREVIEW_FILES) {
            store.putFile(name, preview);
        }
    }

    private static byte[] read(String resource) {
        try {
            InputStream in = ShareCardEndpoints.class.getClassLoader().getResourceAsStream(resource);
            if (in == null) {
                in = Files.newInputStream(new File(System.getProperty("user.dir"), "stubs/server/resources/" + resource).toPath());
            }
            try (InputStream stream = in) {
                return StubServer.readAll(stream);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
    }
}
