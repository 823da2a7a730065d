// Stand-in for the FN order service: creates and records orders and answers their pay status, on loopback.
package stubs.fn;

import com.lanvelor.fnsdk.core.SsjjFNLogManager;
import com.lanvelor.fnsdk.core.SsjjFNUtility;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.gts.GtsServer;

/**
 * Listens where SsjjFNLogManager.ORDER_URL points. An order stays unpaid until a test's own call marks it paid.
 */
public final class FNOrderServer {

    private static final Map<String, GtsServer.Endpoint> ROUTES = new LinkedHashMap<>();

    static {
        ROUTES.put("/sdk/api/create_order.php", FNOrderServer::createOrder);
        ROUTES.put("/sdk/api/check_order_status.php", FNOrderServer::checkOrder);
    }

    /** orderId → the order as it was placed, with its "paid" flag. */
    private static final Map<String, JSONObject> ORDERS = new LinkedHashMap<>();
    private static final AtomicInteger SEQ = new AtomicInteger();
    private static boolean started;

    private FNOrderServer() {
    }

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start() {
        if (!started) {
            GtsServer.serve(SsjjFNLogManager.ORDER_URL, ROUTES);
            started = true;
        }
    }

    /** The orders placed so far, oldest first. */
    public static synchronized Map<String, JSONObject> orders() {
        return new LinkedHashMap<>(ORDERS);
    }

    /** A test's own call: the order is paid from now on. */
    public static synchronized void markPaid(String orderId) throws JSONException {
        ORDERS.get(orderId).put("paid", true);
    }

    /** uid, serverId, productName, price, ext → {"code":1,"orderId"}. */
    static synchronized JSONObject createOrder(Map<String, String> params) throws JSONException {
        if (isEmpty(params.get("uid")) || isEmpty(params.get("price"))) {
            return new JSONObject().put("code", 0).put("msg", "缺少uid或price");
        }
        String orderId = "FN" + System.currentTimeMillis() + SEQ.incrementAndGet();
        ORDERS.put(orderId, new JSONObject(params).put("paid", false));
        return new JSONObject().put("code", 1).put("orderId", orderId);
    }

    /** fnpid, orderId, sign = md5(fnpid + orderId) → code 1 paid, -1 not yet paid, 2 bad sign, 3 no such order. */
    static synchronized JSONObject checkOrder(Map<String, String> params) throws JSONException {
        String orderId = params.get("orderId");
        if (!SsjjFNUtility.md5(params.get("fnpid") + orderId).equals(params.get("sign"))) {
            return new JSONObject().put("code", 2).put("msg", "签名错误");
        }
        JSONObject order = ORDERS.get(orderId);
        if (order == null) {
            return new JSONObject().put("code", 3).put("msg", "订单不存在");
        }
        boolean paid = order.getBoolean("paid");
        return new JSONObject().put("code", paid ? 1 : -1).put("msg", paid ? "已支付" : "未支付").put("cpOrderId", orderId);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
