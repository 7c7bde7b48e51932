package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The upload token, the file upload that the Qiniu stand-in (com.qiniu.android.storage.UploadManager
 * in stubs/java) sends, deleting uploads, and serving stored files back by key.
 */
final class Uploads {
    private Uploads() {
    }

    static void register(StubServer server) {
        final Store store = server.store();
        server.route(StubServer.OLD_API, "getQiNiuToken", r -> store.newUploadToken());

        // urls: comma-joined keys
        server.route(StubServer.OLD_API, "deleteQiNiuFile", r -> {
            for (String key : r.required("urls", "文件").split(",")) {
                store.deleteFile(key.trim());
            }
            return "删除成功";
        });
    }

    /**
     * POST /upload?key=..&token=.. stores the body under key and answers {"key","hash"} (401 for a
     * token the server did not make); GET /key answers the stored file (GET /key!style too), 404 if
     * there is none.
     */
    static void serveFile(StubServer server, HttpExchange exchange, String path, byte[] body) throws IOException {
        Store store = server.store();
        String method = exchange.getRequestMethod();
        if (path.equals("/upload") && method.equals("POST")) {
            Map<String, String> query = new HashMap<>();
            Request.parseForm(exchange.getRequestURI().getRawQuery(), query);
            String key = query.get("key");
            JsonObject reply = new JsonObject();
            int status;
            synchronized (store) {
                if (!store.isUploadToken(query.get("token"))) {
                    status = 401;
                    reply.addProperty("error", "invalid token");
                } else if (key == null || key.isEmpty() || key.startsWith("/")) {
                    status = 400;
                    reply.addProperty("error", "invalid key");
                } else {
                    store.putFile(key, body);
                    status = 200;
                    reply.addProperty("key", key);
                    // Real Qiniu uploads answer a "hash" that is Qiniu's own etag, a URL-safe
                    // Base64 string built from SHA-1 digests, while this stub answers the plain
                    // lowercase hex SHA-1 of the whole body.
                    reply.addProperty("hash", sha1(body));
                }
            }
            StubServer.send(exchange, status, "application/json; charset=UTF-8",
                    StubServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (method.equals("GET") || method.equals("HEAD")) {
            byte[] file;
            String key = Request.decode(path.substring(1));
            synchronized (store) {
                file = store.file(key);
                // "<key>!300": an image style (a resized rendition) of the stored file
                if (file == null && key.lastIndexOf('!') > 0) {
                    // A real Qiniu image style after '!' processes the stored image, for example
                    // by resizing it. This stub returns the original bytes unchanged for any
                    // suffix after the last '!', and bases the content type on the full path,
                    // suffix included.
                    file = store.file(key.substring(0, key.lastIndexOf('!')));
                }
            }
            if (file != null) {
                if (method.equals("HEAD")) {
                    exchange.getResponseHeaders().set("Content-Type", contentType(path));
                    exchange.sendResponseHeaders(200, -1);
                } else {
                    StubServer.send(exchange, 200, contentType(path), file);
                }
                return;
            }
        }
        StubServer.send(exchange, 404, "text/plain; charset=UTF-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".html")) return "text/html; charset=UTF-8";
        return "application/octet-stream";
    }

    static String sha1(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
