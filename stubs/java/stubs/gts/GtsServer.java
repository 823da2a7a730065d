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
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens on the host and port of the SDK's GTS API setting. Every answer is the SDK's envelope
 * {"code", "msg", "data"}, code 1000 meaning success. The data file is read once, at start.
 */
public final class GtsServer {

    /** Business code of a request naming no game the data file has. */
    public static final int CODE_GAME_NOT_FOUND = 1001;

    /** Business code of an activation code: this licence stand-in accepts none. */
    public static final int CODE_ACTIVATION_REFUSED = 1002;

    /** Business code of a gift code the game does not have. */
    public static final int CODE_GIFT_UNKNOWN = 1003;

    /** Business code of a gift code this device has redeemed already. */
    public static final int CODE_GIFT_USED = 1004;

    /** Business code of an update check from the latest version: there is nothing to prompt. */
    public static final int CODE_NO_UPDATE = 1005;

    /** Business code of a DLC status request with no user id. */
    public static final int CODE_USER_MISSING = 1006;

    /** One endpoint: gets the request params (query and body merged), gives the envelope. */
    public interface Endpoint {
        JSONObject answer(Map<String, String> params) throws JSONException;
    }

    /** Path → endpoint; a module's endpoint is one more line here. */
    static final Map<String, Endpoint> ROUTES = new LinkedHashMap<>();

    /** One page: gets the request params, gives the HTML. */
    interface Page {
        String html(Map<String, String> params) throws JSONException;
    }

    /** Path → page, served as text/html. */
    static final Map<String, Page> PAGES = new LinkedHashMap<>();

    static {
        ROUTES.put("/game/init", GtsServer::init);
        ROUTES.put("/platform/activationCode/switch", GtsServer::activationSwitch);
        ROUTES.put("/platform/activationCode/used", GtsServer::activationUse);
        ROUTES.put("/platform/giftCode/used", GtsServer::giftUse);
        ROUTES.put("/platform/giftCode/useList", GtsServer::giftUseList);
        ROUTES.put("/user/newUserIdentification", GtsServer::userIdentification);
        ROUTES.put("/update/info", GtsServer::updateInfo);
        ROUTES.put("/billboard/unread", GtsServer::billboardUnread);
        PAGES.put("/billboard/page", GtsServer::billboardPage);
        PAGES.put("/support/page", GtsServer::supportPage);
    }

    /** gameId + " " + device → the gift codes that device redeemed, in order. */
    private static final Map<String, List<String>> redeemed = new HashMap<>();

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
            server = serve(GlobalManager.getInstance().getApiConfig().apiGtsHost(), ROUTES);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("GTS server stand-in failed to start", e);
        }
    }

    /** Serves the routes on the host and port of the given URL; other stand-in servers use it too. */
    public static HttpServer serve(String url, Map<String, Endpoint> routes) {
        try {
            URI host = URI.create(url);
            HttpServer created = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
            created.createContext("/", exchange -> handle(exchange, routes));
            created.start();
            return created;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server failed to start on " + url, e);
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

    /** /platform/activationCode/switch: the code the device was activated with; none ever is. */
    static JSONObject activationSwitch(Map<String, String> params) throws JSONException {
        if (game(params.get("gameId")) == null) {
            return error(CODE_GAME_NOT_FOUND, "游戏不存在");
        }
        return ok(new JSONObject().put("code", ""));
    }

    /** /platform/activationCode/used: the licence stand-in refuses every code. */
    static JSONObject activationUse(Map<String, String> params) throws JSONException {
        return error(CODE_ACTIVATION_REFUSED, "激活码无效");
    }

    /** /platform/giftCode/used: a code of the game's "gifts", once per device; msg is its gift. */
    static JSONObject giftUse(Map<String, String> params) throws JSONException {
        JSONObject game = game(params.get("gameId"));
        if (game == null) {
            return error(CODE_GAME_NOT_FOUND, "游戏不存在");
        }
        String code = params.get("code");
        String gift = code == null ? null : game.getJSONObject("gifts").optString(code, null);
        if (gift == null) {
            return error(CODE_GIFT_UNKNOWN, "礼包码不存在");
        }
        synchronized (redeemed) {
            List<String> used = redeemed.computeIfAbsent(params.get("gameId") + " " + params.get("device"), k -> new ArrayList<>());
            if (used.contains(code)) {
                return error(CODE_GIFT_USED, "礼包码已使用");
            }
            used.add(code);
        }
        return new JSONObject().put("code", 1000).put("msg", gift);
    }

    /** /platform/giftCode/useList: the codes the device redeemed. */
    static JSONObject giftUseList(Map<String, String> params) throws JSONException {
        synchronized (redeemed) {
            List<String> used = redeemed.getOrDefault(params.get("gameId") + " " + params.get("device"), new ArrayList<>());
            return ok(new JSONObject().put("list", new JSONArray(used)));
        }
    }

    /** /user/newUserIdentification: the user's DLC status, unpaid, signed with the user id as HMAC key. */
    static JSONObject userIdentification(Map<String, String> params) throws JSONException {
        String userId = params.get("userId");
        if (userId == null || userId.isEmpty()) {
            return error(CODE_USER_MISSING, "用户ID为空");
        }
        int flag = 0;
        long time = System.currentTimeMillis() / 1000;
        String effectTime = "";
        long seconds = 0;
        String query = "effectTime=" + effectTime + "&flag=" + flag + "&seconds=" + seconds + "&time=" + time;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(userId.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sign = HexFormat.of().formatHex(mac.doFinal(query.getBytes(StandardCharsets.UTF_8)));
            return ok(new JSONObject().put("flag", flag).put("time", time).put("effectTime", effectTime)
                    .put("seconds", seconds).put("sign", sign));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** /update/info: the game's "update" prompt for a versionCode below its latestVersionCode. */
    static JSONObject updateInfo(Map<String, String> params) throws JSONException {
        JSONObject game = game(params.get("gameId"));
        if (game == null) {
            return error(CODE_GAME_NOT_FOUND, "游戏不存在");
        }
        JSONObject update = game.getJSONObject("update");
        long versionCode;
        try {
            versionCode = Long.parseLong(params.get("versionCode"));
        } catch (NumberFormatException e) {
            versionCode = 0;
        }
        if (versionCode >= update.getLong("latestVersionCode")) {
            // The SDK parses data before it reads the code, so even this answer carries one.
            return error(CODE_NO_UPDATE, "已是最新版本").put("data", new JSONObject());
        }
        return ok(update.getJSONObject("prompt"));
    }

    /** /billboard/unread: unread while a notice id of the game is missing from the page's saved {"read": [...]}. */
    static JSONObject billboardUnread(Map<String, String> params) throws JSONException {
        JSONObject game = game(params.get("gameId"));
        if (game == null) {
            return error(CODE_GAME_NOT_FOUND, "游戏不存在");
        }
        String readData = params.get("readData");
        JSONArray read = readData == null || !readData.trim().startsWith("{") ? new JSONArray()
                : new JSONObject(readData).optJSONArray("read");
        List<String> readIds = new ArrayList<>();
        for (int i = 0; read != null && i < read.length(); i++) {
            readIds.add(read.optString(i));
        }
        JSONArray notices = game.getJSONArray("billboard");
        boolean unread = false;
        for (int i = 0; i < notices.length(); i++) {
            unread |= !readIds.contains(notices.getJSONObject(i).getString("id"));
        }
        return ok(new JSONObject().put("unread", unread));
    }

    /** /billboard/page: the game's notices; once shown, the page saves their ids as read and can close. */
    static String billboardPage(Map<String, String> params) throws JSONException {
        JSONObject game = game(params.get("gameId"));
        JSONArray notices = game == null ? new JSONArray() : game.getJSONArray("billboard");
        StringBuilder body = new StringBuilder();
        JSONArray ids = new JSONArray();
        for (int i = 0; i < notices.length(); i++) {
            JSONObject notice = notices.getJSONObject(i);
            ids.put(notice.getString("id"));
            body.append("<h3>").append(escape(notice.getString("title"))).append("</h3><p>")
                    .append(escape(notice.getString("content"))).append("</p>");
        }
        return page("公告", body + "<button onclick=\"GtsBillboard.close()\">关闭</button>"
                + "<script>GtsBillboard.saveBillBoardUnreadData(JSON.stringify({read: " + ids + "}));</script>");
    }

    /** /support/page: the support form, for the uid and token the page's GtsSupport interface gives. */
    static String supportPage(Map<String, String> params) {
        return page("客服", "<p id=\"user\"></p><textarea id=\"question\"></textarea>"
                + "<script>document.getElementById('user').textContent = 'uid: ' + GtsSupport.getUid()"
                + " + ' token: ' + GtsSupport.getToken();</script>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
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

    private static void handle(HttpExchange exchange, Map<String, Endpoint> routes) throws IOException {
        try {
            Endpoint endpoint = routes.get(exchange.getRequestURI().getPath());
            Page page = routes == ROUTES ? PAGES.get(exchange.getRequestURI().getPath()) : null;
            if (endpoint == null && page == null) {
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
            if (page != null) {
                send(exchange, 200, page.html(params), "text/html; charset=utf-8");
                return;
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
        send(exchange, status, body, "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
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
