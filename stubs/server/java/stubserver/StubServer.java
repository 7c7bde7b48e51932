package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: a small JDK HttpServer on the loopback
 * address that answers the app's API from an in-memory {@link Store} seeded from seed.json.
 *
 * <ul>
 * <li>{@code POST /DesolateV2/<name>}: the old API (ApiService2), form fields.</li>
 * <li>{@code POST /SentenceProject/<name>}: the new API (ApiClient), one form field "data"
 * holding the request's JSON.</li>
 * <li>{@code POST /upload?key=..&token=..}: the file upload of the Qiniu stand-in; the body is
 * the file.</li>
 * <li>{@code GET /<key>}: serves an uploaded (or seeded) file back.</li>
 * <li>{@code POST /weather/live}: the live weather of an area, for the map SDK's weather stand-in.</li>
 * </ul>
 * Every API reply is HTTP 200 with the envelope {"code":200|400,"msg":..,"data":..}. The server
 * also works as an HTTP proxy target: a request line with an absolute URL (any host) is routed
 * by its path, so hosts that the app names are reached by pointing http.proxyHost/proxyPort here.
 */
public final class StubServer {
    public static final String OLD_API = "/DesolateV2/";
    public static final String NEW_API = "/SentenceProject/";
    public static final int OK = 200;
    public static final int FAIL = 400;

    /** An endpoint: reads the request, changes or reads the store, returns the reply's data. */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** Thrown by an endpoint to answer with a failed envelope whose msg the app shows. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static StubServer current;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", new Dispatcher());
        Accounts.register(this);
        MyselfEndpoints.register(this);
        Uploads.register(this);
        Comments.register(this);
        HomeEndpoints.register(this);
        AuthEndpoints.register(this);
        SearchEndpoints.register(this);
        ReleaseEndpoints.register(this);
        SentenceEndpoints.register(this);
        ClassifyEndpoints.register(this);
        DiscoverEndpoints.register(this);
        ShareCardEndpoints.register(this);
        ScoreEndpoints.register(this);
        SocialEndpoints.register(this);
        ThemeEndpoints.register(this);
        FarLetterEndpoints.register(this);
        ArticleTopicEndpoints.register(this);
        FigureAnaEndpoints.register(this);
        LauncherEndpoints.register(this);
        SpecialEndpoints.register(this);
        MoreOldApiEndpoints.register(this);
        WeatherEndpoints.register(this);
    }

    /**
     * Starts a server with a freshly seeded store on 127.0.0.1:port (0 picks a free port), stops
     * the previous one, and returns the port it listens on.
     */
    public static synchronized int start(int port) {
        stop();
        try {
            current = new StubServer(port, Store.seeded());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
        current.http.start();
        return current.port();
    }

    public static synchronized void stop() {
        if (current != null) {
            current.http.stop(0);
            current.executor.shutdownNow();
            current = null;
        }
    }

    /** The running server, or null. */
    public static synchronized StubServer current() {
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Declares an endpoint of the old API (prefix OLD_API) or the new one (NEW_API). */
    public void route(String prefix, String name, Endpoint endpoint) {
        routes.put(prefix + name, endpoint);
    }

    /** Start command: java stubserver.StubServer [port]; the default is the app's setting, 8765. */
    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stand-in server listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    private final class Dispatcher implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                if (path == null || path.isEmpty()) {
                    path = "/";
                }
                byte[] body = readAll(exchange.getRequestBody());
                Endpoint endpoint = routes.get(path);
                if (endpoint != null) {
                    answerApi(exchange, endpoint, Request.parse(exchange, body, path.startsWith(NEW_API)));
                } else if (path.startsWith(OLD_API) || path.startsWith(NEW_API)) {
                    JsonObject reply = envelope(FAIL, "接口不存在: " + path, JsonNull.INSTANCE);
                    send(exchange, 404, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                } else {
                    Uploads.serveFile(StubServer.this, exchange, path, body);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        }
    }

    private void answerApi(HttpExchange exchange, Endpoint endpoint, Request request) throws IOException {
        JsonObject reply;
        try {
            Object data;
            synchronized (store) {
                data = endpoint.handle(request);
            }
            reply = envelope(OK, "成功", data == null ? JsonNull.INSTANCE : toJson(data));
        } catch (Failure f) {
            reply = envelope(FAIL, f.getMessage(), JsonNull.INSTANCE);
        }
        send(exchange, 200, "application/json; charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static JsonElement toJson(Object data) {
        return data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", data);
        return reply;
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
