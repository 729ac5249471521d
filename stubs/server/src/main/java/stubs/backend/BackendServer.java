/*
 * Stand-in for the app's backend (stubs/: the real service can't be had here).
 * A small HTTP server on 127.0.0.1 that answers the paths the app's Retrofit interfaces declare
 * (org.openapitools.client.apis.*), over in-memory state seeded from stubs/server/seed.json.
 * This file holds the server, the router and the request/response plumbing; the routes live in
 * AuthRoutes, AccountRoutes, PatientRoutes and PharmacyRoutes, the state in Store.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A failed call: HTTP status plus the app's Error body {code, message, readable_error_message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String readable;
        final JsonObject extra;

        ApiError(int status, String message, String readable) {
            this(status, message, readable, null);
        }

        ApiError(int status, String message, String readable, JsonObject extra) {
            super(message);
            this.status = status;
            this.readable = readable;
            this.extra = extra;
        }
    }

    /** What a route answers: status, extra headers and an optional JSON body. */
    static final class Reply {
        final int status;
        final JsonElement body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        static Reply empty() {
            return new Reply(200, null);
        }

        static Reply redirect(String location) {
            Reply r = new Reply(302, null);
            r.headers.put("Location", location);
            return r;
        }
    }

    /** One incoming call, with its path parameters, query, headers and body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query;
        final HttpExchange exchange;
        final String body;

        Req(HttpExchange ex, String path, String body) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            this.body = body;
            this.query = parseForm(ex.getRequestURI().getRawQuery());
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        String query(String name) {
            return query.get(name);
        }

        boolean queryFlag(String name) {
            return "true".equalsIgnoreCase(query.get(name));
        }

        /** The JSON body as an object; a missing or malformed body is a 400. */
        JsonObject json() {
            JsonElement e = jsonElement();
            if (!e.isJsonObject()) throw badRequest("Body must be a JSON object");
            return e.getAsJsonObject();
        }

        JsonElement jsonElement() {
            try {
                JsonElement e = JsonParser.parseString(body == null ? "" : body);
                if (e == null || e.isJsonNull()) throw badRequest("A JSON body is required");
                return e;
            } catch (com.google.gson.JsonParseException ex) {
                throw badRequest("Malformed JSON body");
            }
        }

        Map<String, String> form() {
            return parseForm(body);
        }
    }

    interface Handler {
        Reply handle(Req r);
    }

    private record Route(String method, String[] parts, Handler handler) {}

    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store();
        store.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        AuthRoutes.register(this, store);
        AccountRoutes.register(this, store);
        PatientRoutes.register(this, store);
        PharmacyRoutes.register(this, store);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        http.start();
        log("listening on " + store.baseUrl);
    }

    /** Starts the stand-in on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not listen on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL ending in "/", as the app's relative Retrofit paths need. */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        log("stopped");
    }

    /** The last one-time code sent to this email address or phone number, or null. */
    public String lastCodeFor(String emailOrPhone) {
        synchronized (store) {
            return store.lastCodeFor(emailOrPhone);
        }
    }

    /** Adds a message GET messages answers, current from startDays to endDays after today (tests put alerts in place). */
    public void addMessage(String type, String text, long startDays, long endDays) {
        synchronized (store) {
            store.seed.getAsJsonArray("messages").add(obj("type", type, "text", text, "start_days", startDays, "end_days", endDays));
        }
    }

    /** Removes the messages with this text. */
    public void removeMessage(String text) {
        synchronized (store) {
            store.seed.getAsJsonArray("messages").asList().removeIf(m -> text.equals(m.getAsJsonObject().get("text").getAsString()));
        }
    }

    /** Sets a feature flag GET config answers. */
    public void setFeature(String name, boolean on) {
        synchronized (store) {
            store.seed.getAsJsonObject("config").getAsJsonObject("features").addProperty(name, on);
        }
    }

    /** Sets the app version GET config names as android_environment_switcher_version. */
    public void setSwitcherVersion(String version) {
        synchronized (store) {
            store.seed.getAsJsonObject("config").addProperty("android_environment_switcher_version", version);
        }
    }

    /** Marks whether the user with this email has given consent (the access token's consent_required is its opposite). */
    public void setConsentGiven(String email, boolean given) {
        synchronized (store) {
            store.userByEmail(email).consentGiven = given;
        }
    }

    /** The ODS code of the pharmacy the user with this email has selected, or null. */
    public String selectedPharmacyOf(String email) {
        synchronized (store) {
            return store.userByEmail(email).selectedPharmacy;
        }
    }

    /** The stored consent [name] (e.g. news_email_consent) of the user with this email. */
    public boolean consentOf(String email, String name) {
        synchronized (store) {
            return store.userByEmail(email).consent.get(name).getAsBoolean();
        }
    }

    /** The reminder stored on the order with this id of the user with this email, as JSON (its channels included), or null. */
    public String reminderOf(String email, String orderId) {
        synchronized (store) {
            JsonElement r = ((JsonObject) store.findOrder(store.userByEmail(email), orderId)[1]).get("reminder");
            return r == null ? null : r.toString();
        }
    }

    /** The log_event names POST log-event has recorded, oldest first. */
    public List<String> loggedEvents() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject e : store.loggedEvents) out.add(e.get("log_event").getAsString());
            return out;
        }
    }

    /** The body PUT notifications/push-token last stored for the user with this email, as JSON, or null. */
    public String pushTokenOf(String email) {
        synchronized (store) {
            JsonObject t = store.userByEmail(email).pushToken;
            return t == null ? null : t.toString();
        }
    }

    /** Makes every access token issued so far invalid (401), as when they expire; refresh tokens stay good. */
    public void expireAccessTokens() {
        synchronized (store) {
            store.rotateSigningKey();
        }
    }

    /** Revokes every refresh token issued so far: refreshing a session then fails (401). */
    public void revokeRefreshTokens() {
        synchronized (store) {
            store.refreshTokens.clear();
        }
    }

    /** The requests answered so far, oldest first, as "METHOD /path -> status". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void main(String[] args) {
        String p = System.getProperty("backend.port");
        if (p == null) p = System.getenv("BACKEND_PORT");
        start(p == null ? 8089 : Integer.parseInt(p.trim()));
    }

    void route(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern.split("/"), h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Req req = new Req(ex, path, body);
        try {
            reply = find(req);
        } catch (ApiError e) {
            reply = errorReply(e);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            reply = errorReply(new ApiError(500, "Internal error: " + e, "Something went wrong. Please try again."));
        }
        log(req.method + " /" + path + (req.exchange.getRequestURI().getRawQuery() == null ? "" : "?" + req.exchange.getRequestURI().getRawQuery()) + " -> " + reply.status);
        synchronized (requests) {
            requests.add(req.method + " /" + path + " -> " + reply.status);
        }
        byte[] out = reply.body == null ? new byte[0] : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        if (reply.body != null) ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Reply find(Req req) {
        String[] parts = req.path.split("/");
        boolean pathMatched = false;
        for (Route route : routes) {
            if (route.parts.length != parts.length) continue;
            Map<String, String> found = new LinkedHashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String want = route.parts[i];
                String got = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
                if (want.startsWith("{")) found.put(want.substring(1, want.length() - 1), got);
                else ok = want.equals(got);
            }
            if (!ok) continue;
            pathMatched = true;
            if (!route.method.equals(req.method)) continue;
            req.params.putAll(found);
            synchronized (store) {
                return route.handler.handle(req);
            }
        }
        if (pathMatched) throw new ApiError(405, "Method not allowed", "Something went wrong. Please try again.");
        throw notFound("No such endpoint: /" + req.path);
    }

    private static Reply errorReply(ApiError e) {
        JsonObject o = new JsonObject();
        o.addProperty("code", e.status);
        o.addProperty("message", e.getMessage());
        o.addProperty("readable_error_message", e.readable != null ? e.readable : e.getMessage());
        if (e.extra != null) e.extra.entrySet().forEach(en -> o.add(en.getKey(), en.getValue()));
        return new Reply(e.status, o);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.put(k, v);
        }
        return m;
    }

    // ---- small JSON and error helpers shared by the route classes ----

    /** Builds an object from name/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement v = el(kv[i + 1]);
            if (!v.isJsonNull()) o.add((String) kv[i], v);
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            for (Object x : it) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String required(JsonObject o, String name) {
        String v = str(o, name);
        if (v == null || v.isBlank()) throw badRequest("Missing field: " + name);
        return v.trim();
    }

    static Boolean bool(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean()) throw badRequest("Field " + name + " must be a boolean");
        return e.getAsBoolean();
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, message, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, message, message);
    }

    static ApiError conflict(String message) {
        return new ApiError(409, message, message);
    }
}
