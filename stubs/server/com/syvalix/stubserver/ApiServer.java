// ApiServer: a stand-in for the app's backend, which can't be had here. The start command
// (RunApp) and the tests run it on 127.0.0.1 and point the app at baseUrl(). It serves an
// in-memory store loaded from the class-path resource stubserver/seed.json
// (stubs/data/stubserver/seed.json). Each area's *Endpoints class adds its endpoints with route();
// an unknown path answers 404 {"message":"Not found"}. It is also the realtime hub: GET
// /signalr/connect opens a server-sent-events stream for the agent whose gkdid it carries, and
// publish() writes a message to that agent's open streams.
package com.syvalix.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class ApiServer {
    public static final Gson GSON = new Gson();

    /** What a request asks for, parsed. Header names are lower case. */
    public static final class Request {
        public String method, path, body = "";
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public JsonElement json; // the body when the content type is JSON, else null
        public final List<Part> parts = new ArrayList<>(); // a multipart body's parts; its plain fields are in form too

        /** A parameter from the path, the query, the form or a top-level JSON field, in that order. */
        public String param(String name) {
            if (pathParams.containsKey(name)) return pathParams.get(name);
            if (query.containsKey(name)) return query.get(name);
            if (form.containsKey(name)) return form.get(name);
            if (json != null && json.isJsonObject()) {
                JsonElement e = json.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public String header(String name) { return headers.get(name.toLowerCase()); }
    }

    /** One part of a multipart/form-data body: its field name, its file name (null for a plain field) and its bytes. */
    public record Part(String name, String fileName, byte[] content) {}

    /** What the server answers: a status, a JSON body and extra headers. */
    public static final class Response {
        public final int status;
        public final String body;
        public byte[] bytes; // a file's content, sent in place of body
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Response(int status, String body) { this.status = status; this.body = body; }

        /** A JSON answer; body may be a String (sent as is), a JsonElement or any object Gson can write. */
        public static Response json(int status, Object body) {
            return new Response(status, body instanceof String ? (String) body : GSON.toJson(body));
        }
        public static Response ok(Object body) { return json(200, body); }
        public static Response error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return json(status, o);
        }
        public Response header(String name, String value) { headers.put(name, value); return this; }
        public static Response file(String type, byte[] bytes) {
            Response res = new Response(200, null).header("Content-Type", type == null ? "application/octet-stream" : type);
            res.bytes = bytes;
            return res;
        }
    }

    @FunctionalInterface
    public interface Handler { Response handle(Request request) throws Exception; }

    private record Route(String method, String[] segments, Handler handler) {}

    /** The in-memory store, loaded from the seed: "agents", "domains", ... Handlers may change it. */
    public final JsonObject store;
    private final List<Route> routes = new ArrayList<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger handled = new AtomicInteger();
    private HttpServer http;
    private ExecutorService pool;

    /** An open hub stream of an agent (gkdid), by the client's connectionToken. */
    private record Stream(String gkdid, String token, HttpExchange exchange) {}
    private final List<Stream> streams = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ApiServer(JsonObject store) { this.store = store; }

    /** Starts a server on 127.0.0.1 on a free port, with the store from stubserver/seed.json. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer(loadSeed());
        LaunchpadEndpoints.register(server);
        AccountEndpoints.register(server);
        LeadsEndpoints.register(server);
        LeadDetailsEndpoints.register(server);
        PropertiesEndpoints.register(server);
        CalendarEndpoints.register(server);
        MoreEndpoints.register(server);
        InboxEndpoints.register(server);
        server.route("POST", "/signalr/abort", r -> {
            for (Stream st : server.streams) if (st.token().equals(r.param("connectionToken"))) server.close(st);
            return Response.ok(new JsonObject());
        });
        return server.listen();
    }

    public static JsonObject loadSeed() throws IOException {
        try (InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json is not on the class path");
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public ApiServer listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-server"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        for (Stream st : streams) close(st);
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    /** Requests being answered right now, and answered so far (for callers that wait for quiet). */
    public int inFlight() { return inFlight.get(); }
    public int handled() { return handled.get(); }

    /** Adds an endpoint. A pattern segment {name} matches any one segment, given as pathParams.get(name). */
    public ApiServer route(String method, String pathPattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(), segments(pathPattern), handler));
        return this;
    }

    /** A hub's "notify" call with one argument: {"H": hub, "M": "notify", "A": [arg]}. */
    public static JsonObject notify(String hub, JsonElement arg) {
        JsonObject push = new JsonObject();
        push.addProperty("H", hub);
        push.addProperty("M", "notify");
        com.google.gson.JsonArray args = new com.google.gson.JsonArray();
        args.add(arg);
        push.add("A", args);
        return push;
    }

    /** Writes {@code data: <message>} to every open hub stream of this agent. */
    public void publish(String gkdid, JsonObject message) {
        byte[] bytes = ("data: " + message + "\n\n").getBytes(StandardCharsets.UTF_8);
        for (Stream st : streams) {
            if (!st.gkdid().equals(gkdid)) continue;
            try {
                synchronized (st) {
                    st.exchange().getResponseBody().write(bytes);
                    st.exchange().getResponseBody().flush();
                }
            } catch (IOException e) {
                close(st);
            }
        }
    }

    private void close(Stream st) {
        if (streams.remove(st)) st.exchange().close();
    }

    /** The hub: the response stays open (text/event-stream) until the client aborts or the server stops. */
    private void openStream(HttpExchange ex) throws IOException {
        Request req = new Request();
        parseForm(ex.getRequestURI().getRawQuery(), req.query);
        JsonObject agent = AccountEndpoints.signedIn(this, req);
        if (agent == null) {
            ex.sendResponseHeaders(401, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        streams.add(new Stream(agent.get("gkdid").getAsString(), String.valueOf(req.query.get("connectionToken")), ex));
        System.out.println("[api] GET /signalr/connect 200 (stream open)");
    }

    private void serve(HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getRawPath().equals("/signalr/connect")) {
            openStream(ex);
            return;
        }
        inFlight.incrementAndGet();
        Response res;
        Request req = new Request();
        try {
            req.method = ex.getRequestMethod().toUpperCase();
            req.path = ex.getRequestURI().getRawPath();
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery(), req.query);
            byte[] raw = ex.getRequestBody().readAllBytes();
            req.body = new String(raw, StandardCharsets.UTF_8);
            String type = req.headers.getOrDefault("content-type", "").toLowerCase();
            if (type.contains("application/x-www-form-urlencoded")) parseForm(req.body, req.form);
            else if (type.startsWith("multipart/")) parseParts(raw, req.header("content-type"), req);
            else if (type.contains("json") && !req.body.isBlank()) req.json = JsonParser.parseString(req.body);
            // One request at a time reads or changes the shared store.
            synchronized (store) { res = dispatch(req); }
        } catch (Exception e) {
            e.printStackTrace();
            res = Response.error(500, String.valueOf(e));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            res.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            byte[] bytes = res.bytes != null ? res.bytes : res.body == null ? new byte[0] : res.body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(res.status, bytes.length == 0 ? -1 : bytes.length);
            if (bytes.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
            System.out.println("[api] " + req.method + " " + req.path + " " + res.status);
        } finally {
            ex.close();
            handled.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    private Response dispatch(Request req) throws Exception {
        String[] path = segments(req.path);
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = match(r.segments, path);
            if (params == null) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            req.pathParams.putAll(params);
            return r.handler.handle(req);
        }
        return pathKnown ? Response.error(405, "Method not allowed") : Response.error(404, "Not found");
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        if (pattern.length != path.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i], s = decode(path[i].replace("+", "%2B"));
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), s);
            else if (!p.equals(s)) return null;
        }
        return params;
    }

    private static String[] segments(String path) {
        return java.util.Arrays.stream(path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.putIfAbsent(k, v);
        }
    }

    /** Splits a multipart body on its boundary; the bytes are kept as sent (ISO-8859-1 maps each byte to one char). */
    private static void parseParts(byte[] raw, String type, Request req) {
        int at = type.indexOf("boundary=");
        if (at < 0) return;
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        for (String chunk : new String(raw, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = chunk.substring(0, split), content = chunk.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(headers, "name"), fileName = attribute(headers, "filename");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            req.parts.add(new Part(name, fileName, bytes));
            if (fileName == null) req.form.putIfAbsent(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String headers, String attribute) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + attribute + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Runs the server alone until killed: prints its base URL. */
    public static void main(String[] args) throws Exception {
        ApiServer server = start();
        System.out.println("[api] listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
