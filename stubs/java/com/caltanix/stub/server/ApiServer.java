package com.caltanix.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's own API server, which can't be had here (see README).
 * A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers every request the app sends in the
 * ResponseJson envelope ({"code":0,"msg":"","ts":...,"data":...}). Its data comes from the seed files under
 * server/ on the classpath (one a module) and changes in memory as requests arrive; each {@link Module} registers
 * the paths it serves. Start it with {@code java ... com.caltanix.stub.server.ApiServer [port]} (default 8080).
 */
public class ApiServer {

    /** One part of the server: registers its paths and keeps its own data. */
    public interface Module {
        void register(ApiServer server);
    }

    /** What a path does with a request: returns the envelope's data, or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Call call);
    }

    /** An answer with a non-zero code. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * An answer sent as it is, without the ResponseJson envelope: for the few paths that stand in for another
     * service's API (the place suggestion).
     */
    public static final class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** A request as the handlers see it: the query's and the body's parameters in one object. */
    public static class Call {
        public final String path;
        public final JsonObject params;
        public final String body;

        Call(String path, JsonObject params, String body) {
            this.path = path;
            this.params = params;
            this.body = body;
        }

        public boolean has(String name) {
            JsonElement e = params.get(name);
            return e != null && !e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsString().isEmpty());
        }

        public String str(String name) {
            return has(name) ? (params.get(name).isJsonPrimitive() ? params.get(name).getAsString() : params.get(name).toString()) : null;
        }

        public long num(String name, long otherwise) {
            try {
                return has(name) ? Long.parseLong(str(name).replaceAll("\\.0+$", "")) : otherwise;
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The signed-in user of the request; refuses the request when there is none. */
        public long userId() {
            long id = num("userId", 0);
            if (id <= 0) {
                throw new ApiError(1001, "请先登录");
            }
            return id;
        }

        public String need(String name, String message) {
            if (!has(name)) {
                throw new ApiError(1002, message);
            }
            return str(name);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    /** The modules of the server, in the order they register. */
    static final String[] MODULES = {
            "com.caltanix.stub.server.LaunchApi",
            "com.caltanix.stub.server.AccountApi",
            "com.caltanix.stub.server.StartApi",
            "com.caltanix.stub.server.CouponsApi",
            "com.caltanix.stub.server.AddressesApi",
            "com.caltanix.stub.server.InvoicesApi",
            "com.caltanix.stub.server.SommelierApi",
            "com.caltanix.stub.server.DemandApi",
            "com.caltanix.stub.server.PagesApi",
            "com.caltanix.stub.server.OrdersApi",
    };

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, String> pages = new LinkedHashMap<>();
    private HttpServer http;

    public ApiServer() {
        for (String name : MODULES) {
            try {
                ((Module) Class.forName(name).getDeclaredConstructor().newInstance()).register(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A page (HTML) served as it is at this path. */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    /** A module's seed data: server/NAME.json on the classpath. */
    public static JsonObject seed(String name) {
        InputStream in = ApiServer.class.getClassLoader().getResourceAsStream("server/" + name + ".json");
        if (in == null) {
            throw new IllegalStateException("no seed server/" + name + ".json");
        }
        return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A page of a list, as the app asks for it with curPage (from 1) and pageSize. */
    public static <T> List<T> page(Call call, List<T> all) {
        int size = (int) call.num("pageSize", 10);
        int cur = (int) Math.max(1, call.num("curPage", call.num("page", 1)));
        int from = Math.min(all.size(), (cur - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's base-URL setting points at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String answer;
        String type = "application/json; charset=utf-8";
        if (pages.containsKey(path)) {
            answer = pages.get(path);
            type = "text/html; charset=utf-8";
        } else {
            JsonObject params = new JsonObject();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            query.forEach(params::addProperty);
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (!body.isEmpty()) {
                if (contentType != null && contentType.contains("x-www-form-urlencoded")) {
                    parseForm(body).forEach(params::addProperty);
                } else if (body.trim().startsWith("{")) {
                    new JsonParser().parse(body).getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
                }
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("ts", System.currentTimeMillis());
            Handler handler = routes.get(path);
            boolean raw = false;
            try {
                if (handler == null) {
                    throw new ApiError(404, "no such path: " + path);
                }
                checkSign(query, body);
                Object data = handler.handle(new Call(path, params, body));
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "");
                raw = data instanceof Raw;
                envelope.add("data", GSON.toJsonTree(raw ? ((Raw) data).body : data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
            }
            answer = GSON.toJson(raw ? envelope.get("data") : envelope);
            System.out.println("[server] " + path + " " + params + " -> " + abbreviate(answer));
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * A signed request (with sign=) must carry the MD5 of its other query parameters, sorted, and its body
     * (com.biz.http.sign.Signer). The app appends the signed parameters after those a URL already has (a GET
     * URL with a query of its own, like the place search): such leading parameters are not signed.
     */
    public static void checkSign(Map<String, String> query, String body) {
        String sign = query.get("sign");
        if (sign == null) {
            return;
        }
        List<String> order = new ArrayList<>(query.keySet());
        for (int from = 0; from < order.size(); from++) {
            StringBuilder linked = new StringBuilder();
            for (Map.Entry<String, String> e : new TreeMap<>(query).entrySet()) {
                if (e.getKey().equals("sign") || e.getKey().equals("Token") || order.indexOf(e.getKey()) < from) {
                    continue;
                }
                linked.append(linked.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
            if (md5(linked + body).equalsIgnoreCase(sign)) {
                return;
            }
        }
        throw new ApiError(1003, "签名错误");
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in server on " + server.baseUrl());
    }
}
