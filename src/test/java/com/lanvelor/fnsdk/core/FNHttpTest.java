/*
 * Tests FNHttp against a JDK HttpServer on an ephemeral port. The server echoes the raw query
 * string, so the response body shows exactly which parameters were sent and how they were encoded.
 */
package com.lanvelor.fnsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Looper;

import com.lanvelor.fnsdk.core.http.FNHttp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FNHttpTest {

    @Test
    public void sendsParamsAddedBeforeRequestOffMainThreadAndGivesEmptyDataOnFailure() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/q", ex -> {
            byte[] body = ex.getRequestURI().getRawQuery().getBytes("UTF-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/q";
        BlockingQueue<Object> got = new LinkedBlockingQueue<>();
        try {
            // Parameters added in beforeRequestAsync are sent after those set earlier, and the
            // space is form-encoded as "+". The callback records its thread first, then the data.
            FNHttp.create().url(url).method("GET").addParam("a", "1 2")
                    .beforeRequestAsync(request -> request.addParam("b", "x"))
                    .connTimeout(5000).readTimeout(5000)
                    .onResponse(response -> {
                        got.add(Thread.currentThread());
                        got.add(response.data);
                    }).exec(null);
            // Both values are added in one callback, so the queue gives the thread before the
            // data; that thread must not be the main thread.
            assertNotSame(Looper.getMainLooper().getThread(), got.poll(10, TimeUnit.SECONDS));
            assertEquals("a=1+2&b=x", got.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
        // With the server stopped, the request fails and onResponse still runs, with data as an
        // empty string.
        FNHttp.create().url(url).method("GET").connTimeout(2000).readTimeout(2000)
                .onResponse(response -> got.add(response.data)).exec(null);
        assertEquals("", got.poll(10, TimeUnit.SECONDS));
    }
}
