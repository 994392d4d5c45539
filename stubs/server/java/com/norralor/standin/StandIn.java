package com.norralor.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, run in the test JVM. HTTPS on port 443 answers the app's
 * absolute URLs and plain HTTP on port 80 serves the API and the files under /files/ at the host
 * root, both on the loopback address standin.ip (default 127.0.0.1), to which the build's hosts
 * file maps app.host.example, graph.qq.com and the app's API host. Each API area registers its paths
 * here; handlers run one at a time, holding the state's lock.
 */
public final class StandIn {
    /** errorCode of a successful reply. */
    public static final int OK = 0;
    /** errorCode of a refused request; the message says why. */
    public static final int FAIL = 1;

    static final Gson GSON = new Gson();
    private static final String FILES = "/files/";

    public final State state;
    private final HttpServer mHttp;
    private final HttpsServer mHttps;
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private final Map<String, Handler> mHttpsRoutes = new HashMap<>();

    /** Answers one request. */
    interface Handler {
        Reply handle(Req req) throws IOException;
    }

    /** A refusal: the request is answered with FAIL and this message. */
    static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /** A whole HTTP answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private StandIn(State state) throws Exception {
        this.state = state;
        InetAddress lo = InetAddress.getByName(System.getProperty("standin.ip", "127.0.0.1"));
        mHttp = HttpServer.create(new InetSocketAddress(lo, 80), 0);
        mHttp.createContext("/", ex -> serve(ex, mRoutes));
        mHttps = HttpsServer.create(new InetSocketAddress(lo, Integer.getInteger("standin.httpsPort", 443)), 0);
        mHttps.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        mHttps.createContext("/", ex -> serve(ex, mHttpsRoutes));
        new BootstrapApi(this);
        new FeedbackApi(this);
        new AccountApi(this);
        new SignApi(this);
        new PayApi(this);
        new BookstoreApi(this);
        new BookListApi(this);
        new CommunityApi(this);
        new UploadApi(this);
        new BookcaseApi(this);
        new DownloadApi(this);
        new ReaderApi(this);
    }

    /**
     * Loads a fresh state from the seed and starts both servers.
     */
    public static StandIn start() throws Exception {
        StandIn standIn = new StandIn(State.load());
        standIn.mHttp.start();
        standIn.mHttps.start();
        return standIn;
    }

    public void stop() {
        mHttps.stop(0);
        mHttp.stop(0);
    }

    /** The API base URL that host discovery hands out: the app's own API host, served here. */
    public String baseUrl() {
        return "http://api-host.example/";
    }

    /** URL of a served file, e.g. fileUrl("cover/101.png"). */
    public String fileUrl(String name) {
        return baseUrl() + FILES.substring(1) + name;
    }

    /** Registers an API path relative to the host root, e.g. "api/login/login/". */
    void on(String path, Handler handler) {
        mRoutes.put("/" + path, handler);
    }

    /** Registers a path of the HTTPS server, which answers for every mapped host name. */
    void onHttps(String path, Handler handler) {
        mHttpsRoutes.put(path, handler);
    }

    private void serve(HttpExchange ex, Map<String, Handler> routes) throws IOException {
        String path = ex.getRequestURI().getPath();
        Handler handler = routes.get(path);
        if (handler == null && routes == mRoutes && path.startsWith(FILES)) {
            handler = r -> file(path.substring(FILES.length()));
        }
        Reply reply;
        try {
            if (handler == null) {
                reply = json(404, envelope(FAIL, "接口不存在: " + path, null));
            } else {
                Req req = new Req(ex, state);
                synchronized (state) {
                    reply = handler.handle(req);
                }
            }
        } catch (Refused e) {
            reply = fail(e.getMessage());
        } catch (RuntimeException e) {
            reply = json(500, envelope(FAIL, String.valueOf(e), null));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        ex.getResponseBody().write(reply.body);
        ex.close();
    }

    private Reply file(String name) {
        byte[] body = state.file(name);
        if (body == null) {
            return new Reply(404, "text/plain", new byte[0]);
        }
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".txt") ? "text/plain; charset=utf-8" : "application/octet-stream";
        return new Reply(200, type, body);
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = System.getProperty("standin.pass", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pass);
        // The default provider: forcing "SunJSSE" breaks TLS while Robolectric's Conscrypt is first.
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    static Reply ok(Object data) {
        return ok("", data);
    }

    static Reply ok(String message, Object data) {
        return json(200, envelope(OK, message, data));
    }

    static Reply fail(String message) {
        return json(200, envelope(FAIL, message, null));
    }

    /** The JsonResult envelope; bare reply types add their own keys to it. */
    static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = obj("errorCode", code, "message", message);
        o.add("data", tree(data));
        return o;
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static Reply text(String type, String body) {
        return new Reply(200, type, body.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * One page of items as a PageResult: "page" (from 1) and "limit" come from the request,
     * "pages" holds total, pagesize and page as strings.
     */
    static Reply page(Req req, List<? extends JsonElement> items, int defaultSize) {
        int page = Math.max(1, req.intParam("page", 1));
        int size = Math.max(1, req.intParam("limit", defaultSize));
        int from = Math.min(items.size(), (page - 1) * size);
        JsonObject o = envelope(OK, "", new ArrayList<>(items.subList(from, Math.min(items.size(), from + size))));
        o.add("pages", obj("total", String.valueOf(items.size()), "pagesize", String.valueOf(size),
                "page", String.valueOf(page)));
        return json(200, o);
    }

    /** A JSON object from key, value pairs; a null value is left out. */
    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                o.add((String) keyValues[i], tree(keyValues[i + 1]));
            }
        }
        return o;
    }

    static JsonElement tree(Object value) {
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) value) {
                a.add(tree(item));
            }
            return a;
        }
        return GSON.toJsonTree(value);
    }
}
