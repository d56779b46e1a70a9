/*
 * Sends form POSTs through BaseHttpAction.baseRequest to a JDK HttpServer on a loopback port, and
 * checks both the bytes that reach it and the callback the caller gets. setUp installs one handler
 * that stores the raw request body in body and answers with a fixed JSON envelope, using whatever
 * HTTP status the status field holds at that moment. post() fires the request and then polls until
 * the callback fills answer. A test that wants another status must set status before calling post,
 * because the handler reads it on each request.
 */
package com.bratevo.app.common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratevo.app.common.BaseApp;
import com.bratevo.app.common.http.type.HttpMethod;
import com.bratevo.app.common.http.type.HttpParametersType;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

/**
 * Requests against a small local server that answers with the status the test sets and keeps the
 * form body it was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseHttpActionTest {

    private HttpServer server;
    /**
     * Read by the handler on each request; the default 200 lets a test change only what it checks.
     */
    private int status = 200;
    /**
     * Raw URL-encoded body of the last request, still undecoded.
     */
    private String body;
    /**
     * Holds the callback's response and message; staying null means the callback never came.
     */
    private String[] answer;

    @Before
    public void setUp() throws Exception {
        // The app context is put in place before any request is built.
        BaseApp.application = RuntimeEnvironment.getApplication();
        // Port 0 lets the OS choose a free port, which post() reads back through
        // getAddress().getPort().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The body is read in full before the response is sent, so body holds exactly the
            // bytes that went over the wire.
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] json = "{\"code\":200,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            // The status comes from the field, while the JSON always says code 200, so the HTTP
            // status alone tells the cases apart.
            exchange.sendResponseHeaders(status, json.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void post(HashMap<String, Object> params) throws InterruptedException {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/form";
        BaseHttpAction.baseRequest(url, HttpMethod.POST, HttpParametersType.From, params, null, false,
                (response, message) -> answer = new String[]{response, message});
        // Waits up to 500 turns of 10 ms, about 5 s. Each turn idles the main looper so that any
        // callback posted to the main thread can run under Robolectric.
        for (int i = 0; i < 500 && answer == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", answer);
    }

    @Test
    public void formValuesReachTheServerWhole() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", "a&b=c d 元气");
        post(params);
        HashMap<String, String> form = new HashMap<>();
        // The value holds a literal '&' and '='. If the client did not escape them, this split
        // would find extra pairs: for example {name=a, b=c d 元气} instead of one entry. The
        // equality check below would then fail. URLDecoder also turns '+' back into a space.
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
        }
        assertEquals(Collections.singletonMap("name", "a&b=c d 元气"), form);
    }

    @Test
    public void anExpiredLoginIsAnswered() throws Exception {
        // A 401 must still reach the callback, since post() asserts that answer is set, and it
        // arrives with no response text.
        status = 401;
        post(new HashMap<>());
        assertNull(answer[0]);
    }
}
