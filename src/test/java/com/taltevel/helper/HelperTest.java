/*
 * Runs under Robolectric to check the helpers. It covers GlobalUtils reading the config and the
 * manifest meta-data, AuthInfo and PayInfo surviving a round trip through Parcel and JSON, and
 * RequestInterceptor rewriting the cache header of a real HTTP call.
 */
package com.taltevel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.Parcel;

import com.sun.net.httpserver.HttpServer;
import com.taltevel.helper.callback.AuthInfo;
import com.taltevel.helper.callback.PayInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    @Test
    public void globalUtilsReadsConfigAndMetaData() {
        Context context = RuntimeEnvironment.getApplication();
        GlobalUtils.init(context);
        // The expected values are the ones the test build's config and manifest carry.
        assertEquals("http://127.0.0.1:8080/prepay", GlobalUtils.PREPAY_URL);
        assertEquals("http://127.0.0.1:8080/login", GlobalUtils.LOGIN_AUTH_URL);
        assertEquals("1001", GlobalUtils.GAME_ID);
        assertEquals("12", GlobalUtils.CHANNEL_ID);
        assertEquals("1101234567", GlobalUtils.QQ_APP_ID);
        assertEquals("wx1234567890abcdef", GlobalUtils.WX_APP_ID);
        assertEquals("1", GlobalUtils.getMetaDataByKey(context, "SERVER_ID"));
        // The two lookups differ on a missing key: meta-data gives "" while properties give null.
        assertEquals("", GlobalUtils.getMetaDataByKey(context, "absent"));
        assertNull(GlobalUtils.getPropertyByKey(context, "absent"));
    }

    @Test
    public void authInfoAndPayInfoSurviveParcelAndJson() throws Exception {
        AuthInfo auth = new AuthInfo("u1", "c1", "t1");
        auth.setUserType(AuthInfo.UserType.TYPE_QQ);
        Parcel parcel = Parcel.obtain();
        auth.writeToParcel(parcel, 0);
        // The Parcel must be rewound to 0 before reading, because writing leaves the position at
        // the end of the data.
        parcel.setDataPosition(0);
        assertEquals(auth.toString(), AuthInfo.CREATOR.createFromParcel(parcel).toString());
        // TYPE_QQ is stored as the string "qq" in the JSON form.
        assertEquals("qq", new JSONObject(auth.toJSONString()).getString("userType"));

        PayInfo pay = new PayInfo("6", "at", "p1", "gem", "o1", "10");
        parcel = Parcel.obtain();
        pay.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals(pay.toString(), PayInfo.CREATOR.createFromParcel(parcel).toString());
        JSONObject json = new JSONObject(pay.toJSONString());
        assertEquals("o1", json.getString("orderId"));
        // The fifth constructor argument is the order id and the sixth is goodsNum, as this JSON
        // check shows.
        assertEquals("10", json.getString("goodsNum"));
    }

    @Test
    public void requestInterceptorSendsNoCacheNoStore() throws Exception {
        AtomicReference<Map<String, List<String>>> arrived = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which the request URL reads back from
        // getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            arrived.set(exchange.getRequestHeaders());
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new RequestInterceptor()).build();
            Request request = new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .header("Cache-Control", "max-age=60").header("X-Game", "1001").build();
            client.newCall(request).execute().close();
        } finally {
            server.stop(0);
        }
        // The server's Headers map keeps keys with only the first letter capitalised, so the
        // lookups use "Cache-control" and "X-game". The custom header must pass through unchanged.
        assertEquals(List.of("no-cache, no-store"), arrived.get().get("Cache-control"));
        assertEquals(List.of("1001"), arrived.get().get("X-game"));
    }
}
