/*
 * Stand-in for the app's server (its *.example hosts do not exist): a small HTTP server on this
 * machine, on the JDK's com.sun.net.httpserver, serving the paths the app calls. Its data comes
 * from the JSON files in stubs/backend/data/ (each area of the app has its own file), and it does
 * the work on that data in memory: lists, orders, SMS codes, tokens. The app is pointed at it by
 * the system property "ruex.server" (see the OkGo stand-in). Replies are {"code", "msg", "data"}:
 * code 1 is success, 401 a missing or unknown token.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {

    /** Answers one request; the returned object is written as the JSON reply. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** One request: its path and parameters (query, form or multipart), files by name. */
    public static final class Call {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        private final Backend backend;

        Call(Backend backend, String path) {
            this.backend = backend;
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user's id for the "token" parameter, or null for a missing or unknown token. */
        public Integer user() {
            return backend.tokens.get(param("token"));
        }
    }

    public final JSONObject data = new JSONObject(true);
    final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** SMS codes issued, by phone number. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;

    private Backend(int port, File dataDir) throws IOException {
        File[] files = dataDir.listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null) {
            for (File file : files) {
                data.putAll(JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            }
        }
        HomeApi.register(this);
        StoreApi.register(this);
        AccountApi.register(this);
        CommunityApi.register(this);
        VideoApi.register(this);
        PayApi.register(this);
        RestApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0: any free port) with the data in stubs/backend/data. */
    public static Backend start(int port) throws IOException {
        return new Backend(port, new File(System.getProperty("ruex.data", "stubs/backend/data")));
    }

    /** The server's address, for the system property "ruex.server". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves the path; a trailing slash is ignored. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The time now as the app shows it, e.g. "2024-05-20 10:35:00". */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** Signs the user in: a new token that names them. */
    public String issueToken(int userId) {
        String token = "t" + nextId() + Long.toHexString(System.nanoTime());
        tokens.put(token, userId);
        return token;
    }

    public JSONArray list(String key) {
        JSONArray array = data.getJSONArray(key);
        if (array == null) {
            array = new JSONArray();
            data.put(key, array);
        }
        return array;
    }

    /** The element of the list with this "id", or null. */
    public JSONObject find(String key, int id) {
        for (Object item : list(key)) {
            JSONObject object = (JSONObject) item;
            if (object.getIntValue("id") == id) {
                return object;
            }
        }
        return null;
    }

    public static JSONObject reply(int code, String msg, Object data) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    public static JSONObject ok(Object data) {
        return reply(1, "成功", data);
    }

    public static JSONObject fail(String msg) {
        return reply(0, msg, null);
    }

    public static JSONObject unauthorized() {
        return reply(401, "请先登录", null);
    }

    /**
     * A page of a list as the app pages it: {current_page, data, next_page_url}, 10 a page. The app
     * requests next_page_url as it is, so it is a full address.
     */
    public static JSONObject page(Call call, List<?> items) {
        int size = 10;
        int page = Math.max(1, call.intParam("page", 1));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        JSONObject result = new JSONObject(true);
        result.put("current_page", page);
        result.put("data", new JSONArray(new java.util.ArrayList<Object>(items.subList(from, to))));
        result.put("total", items.size());
        result.put("next_page_url", to < items.size() ? call.backend.url() + call.path + "?page=" + (page + 1) : null);
        return result;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Call call = new Call(this, path);
        byte[] reply;
        int status = 200;
        try {
            readParams(exchange, call);
            Handler handler = routes.get(path);
            if (handler == null) {
                status = 404;
                reply = JSON.toJSONBytes(reply(404, "没有这个接口: " + path, null));
            } else {
                Object result;
                synchronized (this) {
                    result = handler.handle(call);
                }
                reply = result instanceof byte[] ? (byte[]) result
                        : JSON.toJSONString(result, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            reply = JSON.toJSONBytes(reply(500, String.valueOf(e), null));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static void readParams(HttpExchange exchange, Call call) throws IOException {
        decodeForm(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9), call.params, call.files);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
    }

    private static void decodeForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
