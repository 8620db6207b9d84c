/*
 * Loads the JSON data file once when constructed, indexes its girls and relay entries by authorId,
 * and then answers HTTP requests on the loopback address through the JDK's built-in server,
 * running each on a cached pool of daemon threads so that they do not keep the JVM alive. handle
 * records every request, parses a POST body or a GET query string into a map of decoded fields,
 * picks a builder by method and path, and replaces "{base}" in the JSON it sends with the server's
 * own address. The builders read the loaded data and write coins, unlocks, tokens, messages and
 * crawl data into concurrent or synchronized collections, and the public accessors hand out copies
 * of them. Any builder can throw Bad, which handle turns into an error body. start must run before
 * url, base or stop, since those use the server and pool it sets up.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: serves every endpoint of net/api/Api.kt, the relay author pages
 * and the media files from the data file on the class path (backend/backend.json, media under
 * backend/media/). Unlocks, coins, messages, crawl data and push tokens are kept in memory per
 * clientId and can be read back by a test.
 *
 * Error codes in CommonResponse.code: 0 ok, 1 missing or bad field, 2 unknown authorId,
 * 3 unknown action, 4 not enough coins, 5 unknown path or method. POSTs always answer HTTP 200
 * (the app reads the code); a failed GET answers 400 (bad field) or 404 (anything else) with the
 * same body, so the app's Observer gets onError.
 *
 * Paging: `start` is a page number, not an item offset. HuntPresenter2.startMatch does page++ per
 * batch of num=4, VideoCallManager always asks (0, 4) and VideoRepository (0, 10), so a page holds
 * items [start*num, start*num+num). The girl and call lists are endless feeds in the app, so a page
 * past their end wraps around (start modulo the page count); an author's videos do not wrap.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final JsonObject data;
    private final Map<Integer, JsonObject> girls = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> relay = new LinkedHashMap<>();
    private final List<Map<String, String>> messages = Collections.synchronizedList(new ArrayList<>());
    private final List<Map<String, String>> crawlData = Collections.synchronizedList(new ArrayList<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> coins = new ConcurrentHashMap<>();
    private final Map<String, Set<Integer>> unlocked = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService pool;

    private BackendServer() {
        try (InputStream in = resource("backend.json")) {
            data = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("backend/backend.json not readable", e);
        }
        for (JsonElement g : data.getAsJsonArray("girls")) girls.put(id(g), g.getAsJsonObject());
        for (JsonElement r : data.getAsJsonArray("relay")) relay.put(id(r), r.getAsJsonObject());
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.pool);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Base URL for ApiManager.update; the user-info part makes BaseInterceptor add clientId etc. */
    public String url() {
        return "http://videoapi@127.0.0.1:" + server.getAddress().getPort();
    }

    /** Plain base put in for "{base}" in served media URLs and relay links. */
    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String mediaUrl(String file) {
        return base() + "/media/" + file;
    }

    /** The data map of a push message (title, body, image, uri) as the messaging service gets it. */
    public Map<String, String> pushData() {
        Map<String, String> m = new HashMap<>();
        data.getAsJsonObject("push").entrySet().forEach(e -> m.put(e.getKey(), withBase(e.getValue().getAsString())));
        return m;
    }

    /** The loaded data file; a test may change it (e.g. config.needUpdate) before the app asks. */
    public JsonObject data() {
        return data;
    }

    /** Each {clientId, authorId, msg} from POST /api/v1/chat/msg/receive, in order. */
    public List<Map<String, String>> messages() {
        return copy(messages);
    }

    /** Each {clientId, authorId, data} from POST /api/third/account/crawlData, in order. */
    public List<Map<String, String>> crawlData() {
        return copy(crawlData);
    }

    /** "METHOD /path?query" of every request, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Last push token per clientId. */
    public Map<String, String> tokens() {
        return new HashMap<>(tokens);
    }

    /** Current coins of a client; a client not seen yet has the config's availableNum. */
    public int coins(String clientId) {
        return coins.getOrDefault(clientId, config().get("availableNum").getAsInt());
    }

    public boolean isUnlocked(String clientId, int authorId) {
        return unlocked.getOrDefault(clientId, Collections.emptySet()).contains(authorId);
    }

    /** Unlocked authorIds per clientId. */
    public Map<String, Set<Integer>> unlocked() {
        Map<String, Set<Integer>> m = new HashMap<>();
        unlocked.forEach((c, ids) -> m.put(c, new HashSet<>(ids)));
        return m;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        requests.add(method + " " + ex.getRequestURI());
        boolean post = "POST".equals(method);
        try {
            if (path.startsWith("/media/") && !post) {
                media(ex, path.substring("/media/".length()));
                return;
            }
            Map<String, String> f = post ? form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    : form(ex.getRequestURI().getRawQuery());
            JsonObject out;
            switch (method + " " + path) {
                case "GET /api/v1/chat/girl/list": out = girlList(f); break;
                case "GET /api/v1/girl/info": out = videoList(f); break;
                case "GET /api/v1/chat/video/list": out = callList(f); break;
                case "GET /api/v1/device/chat/load": out = config(f); break;
                case "GET /api/third/account/data": out = relayList(f); break;
                case "POST /api/v1/chat/msg/receive": out = message(f); break;
                case "POST /api/v1/device/token/refresh": out = token(f); break;
                case "POST /api/v1/chat/update/num": out = updateNum(f); break;
                case "POST /api/third/account/crawlData": out = crawl(f); break;
                case "POST /api/v1/chat/girl/unlock": out = unlock(f); break;
                default:
                    if (path.startsWith("/relay/") && !post) {
                        out = relayPage(path.substring("/relay/".length()));
                    } else {
                        throw new Bad(5, "unknown path or method: " + method + " " + path);
                    }
            }
            send(ex, 200, "application/json; charset=utf-8", withBase(GSON.toJson(out)).getBytes(StandardCharsets.UTF_8));
        } catch (Bad b) {
            int status = post ? 200 : b.code == 1 ? 400 : 404;
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(response(b.code, b.getMessage())).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- GET lists ----

    private JsonObject girlList(Map<String, String> f) {
        String client = need(f, "clientId");
        List<JsonObject> all = new ArrayList<>(girls.values());
        JsonArray items = new JsonArray();
        for (JsonObject g : page(all, number(f, "start", 0), number(f, "num", 1), true)) items.add(girl(g, client));
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.add("itemList", items);
        return o;
    }

    private JsonObject videoList(Map<String, String> f) {
        String client = need(f, "clientId");
        int start = number(f, "start", 0), num = number(f, "num", 1);
        JsonObject g = known(girls, number(f, "authorId", Integer.MIN_VALUE));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement v : g.getAsJsonArray("videos")) all.add(v.getAsJsonObject());
        JsonArray items = new JsonArray();
        for (JsonObject v : page(all, start, num, false)) items.add(video(g, v));
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.add("itemList", items);
        o.add("girlInfo", girl(g, client));
        return o;
    }

    private JsonObject callList(Map<String, String> f) {
        String client = need(f, "clientId");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("calls")) all.add(c.getAsJsonObject());
        JsonObject clip = data.getAsJsonObject("clip");
        JsonArray items = new JsonArray();
        for (JsonObject c : page(all, number(f, "start", 0), number(f, "num", 1), true)) {
            JsonObject o = new JsonObject();
            o.add("cover", c.get("cover"));
            o.add("delayTime", c.get("delayTime"));
            o.add("duration", clip.get("duration"));
            o.add("girlInfo", girl(girls.get(c.get("authorId").getAsInt()), client));
            o.add("height", clip.get("height"));
            o.add("playUrl", clip.get("url"));
            o.add("videoId", c.get("videoId"));
            o.add("width", clip.get("width"));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.add("itemList", items);
        return o;
    }

    private JsonObject config(Map<String, String> f) {
        JsonObject c = config().deepCopy();
        c.addProperty("availableNum", coins(need(f, "clientId")));
        JsonObject o = response(0, "ok");
        o.add("data", c);
        return o;
    }

    private JsonObject relayList(Map<String, String> f) {
        need(f, "channel");
        JsonArray list = new JsonArray();
        for (int id : relay.keySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("authorId", id);
            item.addProperty("link", "{base}/relay/" + id);
            list.add(item);
        }
        JsonObject o = response(0, "ok");
        o.add("data", list);
        return o;
    }

    /** The page a relay link points at: the author's profile as JSON. */
    private JsonObject relayPage(String id) {
        try {
            return known(relay, Integer.parseInt(id));
        } catch (NumberFormatException e) {
            throw new Bad(2, "unknown authorId: " + id);
        }
    }

    private void media(HttpExchange ex, String file) throws IOException {
        try (InputStream in = file.contains("..") ? null : resource("media/" + file)) {
            if (in == null) throw new Bad(5, "no such file: " + file);
            String type = file.endsWith(".png") ? "image/png" : file.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
            send(ex, 200, type, in.readAllBytes());
        }
    }

    // ---- POSTs ----

    private JsonObject message(Map<String, String> f) {
        String client = need(f, "clientId");
        int authorId = known(girls, number(f, "authorId", Integer.MIN_VALUE)).get("authorId").getAsInt();
        messages.add(Map.of("clientId", client, "authorId", String.valueOf(authorId), "msg", need(f, "msg")));
        return response(0, "ok");
    }

    private JsonObject token(Map<String, String> f) {
        String token = need(f, "token");
        tokens.put(need(f, "clientId"), token);
        return response(0, "ok");
    }

    private JsonObject updateNum(Map<String, String> f) {
        String client = need(f, "clientId");
        int num = number(f, "num", 0);
        String action = need(f, "action");
        synchronized (coins) {
            int now = coins(client);
            if ("increase".equals(action)) {
                coins.put(client, now + num);
            } else if ("decrease".equals(action)) {
                if (num > now) throw new Bad(4, "not enough coins: " + now);
                coins.put(client, now - num);
            } else {
                throw new Bad(3, "unknown action: " + action);
            }
            return response(0, "ok");
        }
    }

    private JsonObject crawl(Map<String, String> f) {
        String client = need(f, "clientId");
        int authorId = known(relay, number(f, "authorId", Integer.MIN_VALUE)).get("authorId").getAsInt();
        crawlData.add(Map.of("clientId", client, "authorId", String.valueOf(authorId), "data", need(f, "data")));
        return response(0, "ok");
    }

    private JsonObject unlock(Map<String, String> f) {
        String client = need(f, "clientId");
        int authorId = known(girls, number(f, "authorId", Integer.MIN_VALUE)).get("authorId").getAsInt();
        unlocked.computeIfAbsent(client, c -> ConcurrentHashMap.newKeySet()).add(authorId);
        return response(0, "ok");
    }

    // ---- shapes ----

    /** A Girl as the given client sees it: locked only if the data locks her and he has not unlocked her. */
    private JsonObject girl(JsonObject g, String client) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"activeTime", "authorId", "avatar", "distance", "nickname", "status"}) o.add(k, g.get(k));
        o.addProperty("locked", g.get("locked").getAsBoolean() && !isUnlocked(client, id(g)));
        return o;
    }

    /** A Video of the author; every video plays the one clip. Counters the server does not keep are 0. */
    private JsonObject video(JsonObject g, JsonObject v) {
        JsonObject clip = data.getAsJsonObject("clip");
        JsonObject author = new JsonObject();
        author.add("id", g.get("authorId"));
        for (String k : new String[]{"nickname", "username", "avatar"}) author.add(k, g.get(k));
        JsonArray tags = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("tags")) {
            if (v.getAsJsonArray("tags").contains(t.getAsJsonObject().get("id"))) tags.add(t);
        }
        JsonArray urls = new JsonArray();
        urls.add(clip.get("url"));
        JsonObject o = new JsonObject();
        o.add("author", author);
        o.addProperty("channel", "moments");
        o.addProperty("commentCount", 0);
        o.add("cover", v.get("cover"));
        o.add("description", v.get("description"));
        o.addProperty("downloadCount", 0);
        o.add("duration", clip.get("duration"));
        o.add("height", clip.get("height"));
        o.add("id", v.get("id"));
        o.addProperty("library", "");
        o.add("likeCount", v.get("likeCount"));
        o.addProperty("liked", false);
        o.add("link", clip.get("url"));
        o.add("originPlayUrl", clip.get("url"));
        o.addProperty("placement", "");
        o.addProperty("playCount", 0);
        o.add("playUrlList", urls);
        o.addProperty("shareCount", 0);
        o.add("tagList", tags);
        o.addProperty("type", "video");
        o.add("width", clip.get("width"));
        return o;
    }

    private static JsonObject response(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- helpers ----

    /** A bad request: code goes into the CommonResponse. */
    private static final class Bad extends RuntimeException {
        final int code;

        Bad(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static <T> List<T> page(List<T> all, int start, int num, boolean wrap) {
        int pages = (all.size() + num - 1) / num;
        if (wrap && pages > 0) start = start % pages;
        long from = (long) start * num;
        if (from >= all.size()) return Collections.emptyList();
        return all.subList((int) from, (int) Math.min(all.size(), from + num));
    }

    private static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.isBlank()) throw new Bad(1, "missing " + key);
        return v;
    }

    private static int number(Map<String, String> f, String key, int min) {
        String v = need(f, key);
        try {
            int n = Integer.parseInt(v.trim());
            if (n >= min) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new Bad(1, "bad " + key + ": " + v);
    }

    private static JsonObject known(Map<Integer, JsonObject> m, int authorId) {
        JsonObject o = m.get(authorId);
        if (o == null) throw new Bad(2, "unknown authorId: " + authorId);
        return o;
    }

    private static int id(JsonElement e) {
        return e.getAsJsonObject().get("authorId").getAsInt();
    }

    private JsonObject config() {
        return data.getAsJsonObject("config");
    }

    private String withBase(String s) {
        return s.replace("{base}", base());
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static List<Map<String, String>> copy(List<Map<String, String>> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static InputStream resource(String name) {
        return BackendServer.class.getClassLoader().getResourceAsStream("backend/" + name);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    /** Runs it standalone: java backend.BackendServer [port] (backend/ must be on the class path). */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
