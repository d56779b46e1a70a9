/*
 * Checks BasePresenter.adSwitch end to end against a MockWebServer, and the code and message that
 * DefaultHttpSubscriber hands to the presenter's hooks. The anonymous presenter turns either hook
 * into one string in result. setUp points the yuanqi.server property at the mock server. The
 * adSwitch helper queues one answer, or shuts the server down to force a connection error, then
 * polls the main looper until result is set. Each test then compares that string, or its first
 * word when only the code is fixed.
 */
package com.bratevo.app.common.mvp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevo.app.common.net.calllback.DefaultHttpSubscriber;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * adSwitch against a local server reached through the server-address setting; covers
 * DefaultHttpSubscriber's success and error mapping.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private MockWebServer server;
    private String result;

    /**
     * Both hooks write to result, and failures are written as "code message", so each test checks
     * one string such as "1002 广告位关闭".
     */
    private final BasePresenter<Object> presenter = new BasePresenter<Object>() {
        @Override
        protected void onAdRequestSuccess() {
            result = "success";
        }

        @Override
        protected void onAdRequestFailed(int code, String errorMsg) {
            result = code + " " + errorMsg;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before any request is made and cleared in tearDown, so no other test picks up this
        // port.
        System.setProperty("yuanqi.server", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("yuanqi.server");
        server.shutdown();
    }

    /**
     * Runs adSwitch with this answer queued (none: the server is down) and waits for the hook.
     */
    private String adSwitch(MockResponse response) throws Exception {
        // With the server down the connection itself fails, which leads to DefaultHttpSubscriber's
        // network-error code instead of an HTTP status.
        if (response == null) {
            server.shutdown();
        } else {
            server.enqueue(response);
        }
        presenter.adSwitch("home");
        long end = System.currentTimeMillis() + 10_000;
        // Idles the main looper so results posted to the main thread are delivered. After 10 s it
        // gives up and returns null, so the assertion fails instead of the test hanging.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    @Test
    public void switchOnReportsSuccess() throws Exception {
        assertEquals("success", adSwitch(json("{\"code\":200,\"message\":\"ok\",\"data\":{\"status\":true}}")));
        // The request path shows the endpoint and that the argument "home" was sent as the sign
        // query value.
        assertEquals("/api/advertising/switch/get/v1.3.3?sign=home", server.takeRequest().getPath());
    }

    @Test
    public void switchOffIs1002() throws Exception {
        // A 200 envelope whose data.status is false becomes the failure hook with code 1002.
        assertEquals("1002 广告位关闭", adSwitch(json("{\"code\":200,\"message\":\"ok\",\"data\":{\"status\":false}}")));
    }

    @Test
    public void noDataIs1001() throws Exception {
        // A 200 envelope without a data object becomes code 1001.
        assertEquals("1001 暂无数据", adSwitch(json("{\"code\":200,\"message\":\"ok\"}")));
    }

    @Test
    public void serverErrorGivesHttpCode() throws Exception {
        // Only the code is compared, because the message for an HTTP error is not fixed here.
        assertEquals("500", adSwitch(new MockResponse().setResponseCode(500)).split(" ")[0]);
    }

    @Test
    public void failedEnvelopeGivesItsCodeAndMessage() throws Exception {
        // An envelope carrying a non-200 code passes that code and its message through unchanged.
        assertEquals("401 token expired", adSwitch(json("{\"code\":401,\"message\":\"token expired\"}")));
    }

    @Test
    public void networkErrorGivesNetworkCode() throws Exception {
        assertEquals(String.valueOf(DefaultHttpSubscriber.NETWORK_ERROR), adSwitch(null).split(" ")[0]);
    }
}
