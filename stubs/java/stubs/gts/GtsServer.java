// Stand-in for the GTS server: answers the GTS SDK's API on loopback from stubs/resources/gts_server.json.
package stubs.gts;

import com.brivino.sdk.core.GlobalManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens on the host and port of the SDK's GTS API setting. Every answer is the SDK's envelope
 * {"code", "msg", "data"}, code 1000 meaning success. The data file is read once, at start.
 */
public final class GtsServer {

    /** Business code of a request naming no game the data file has. */
    public static final int CODE_GAME_NOT_FOUND = 1001;

    /** One endpoint: gets the request params (query and body merged), gives the envelope. */
    interface Endpoint {
        JSONObject answer(Map<String, String> params) throws JSONException;
    }

    /** Path → endpoint; a module's endpoint is one more line here. */
    static final Map<String, Endpoint> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("/game/init", GtsServer::init);
    }

    private static HttpServer server;

    /** The seeded data: {"games": {gameId: {...}}}. */
    static JSONObject data;

    private GtsServer() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            data = new JSONObject(read(GtsServer.class.getResourceAsStream("/gts_server.json")));
            URI host = URI.create(GlobalManager.getInstance().getApiConfig().apiGtsHost());
            HttpServer created = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
            created.createContext("/", GtsServer::handle);
            created.start();
            server = created;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("GTS server stand-in failed to start", e);
        }
    }

    /** /game/init: gameId → the game's init data. */
    static JSONObject init(Map<String, String> params) throws JSONException {
        JSONObject game = game(params.get("gameId"));
        if (game == null) {
            return error(CODE_GAME_NOT_FOUND, "游戏不存在");
        }
        return ok(game.getJSONObject("init"));
    }

    /** The data file's entry for the game id, or null. */
    static JSONObject game(String gameId) throws JSONException {
        return gameId == null ? null : data.getJSONObject("games").optJSONObject(gameId);
    }

    static JSONObject ok(Object payload) throws JSONException {
        return new JSONObject().put("code", 1000).put("msg", "success").put("data", payload);
    }

    static JSONObject error(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Endpoint endpoint = ROUTES.get(exchange.getRequestURI().getPath());
            if (endpoint == null) {
                send(exchange, 404, "");
                return;
            }
            Map<String, String> params = new HashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            String body = read(exchange.getRequestBody());
            if (body.trim().startsWith("{")) {
                JSONObject json = new JSONObject(body);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    params.put(key, json.optString(key));
                }
            } else {
                parseForm(body, params);
            }
            send(exchange, 200, endpoint.answer(params).toString());
        } catch (JSONException e) {
            send(exchange, 400, "");
        } finally {
            exchange.close();
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            stream.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
