/*
 * Sends real requests through Request.builder() to the server that the TestServer rule starts, and
 * checks what reaches the caller. The tests cover a signed body as the server reads it, a real
 * endpoint's data, a nonzero result code, and a connection failure.
 */
package com.biz.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.biz.http.application.HttpApplication;
import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.stub.server.ApiServer;
import com.google.gson.reflect.TypeToken;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** The request rules every job rests on, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HttpApplication.class)
public class RequestTest {

    @Rule
    public final TestServer server = TestServer.alone();

    @Test
    public void signedPostReachesServerWithItsBodyAndUserId() {
        // echo.do answers the parameters the server read from the signed request (a bad sign answers 1003)
        server.api.route("test/echo.do", call -> call.params);
        // The server answers with the parameters it read, so each assertion checks how a body
        // value travelled.
        ResponseJson<Map<String, Object>> json = TestServer.await(Request.<ResponseJson<Map<String, Object>>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url("test/echo.do")
                .addBody("remark", "两瓶波尔多")
                .addBody("contacts", Lists.newArrayList(10000L, 42L))
                .userId(7)
                .setToJsonType(new TypeToken<ResponseJson<Map<String, Object>>>() {
                }.getType())
                .requestPI());

        assertTrue(json.msg, json.isOk());
        assertEquals("两瓶波尔多", json.data.get("remark"));
        // The ids come back as 10000.0 and 42.0 because Gson reads untyped JSON numbers as Double.
        assertEquals(Lists.newArrayList(10000.0, 42.0), json.data.get("contacts"));
        // userId(7) arrives as the string "7", alongside a sign parameter and no Token.
        assertEquals("7", json.data.get("userId"));
        assertTrue(json.data.containsKey("sign"));
        assertFalse(json.data.containsKey("Token"));
    }

    @Test
    public void aRealEndpointAnswersFromTheBody() {
        ResponseJson<List<Map<String, Object>>> json = TestServer.await(Request.<ResponseJson<List<Map<String, Object>>>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_logo)
                .addBody("contacts", Lists.newArrayList(10000L, 99999L))
                .setToJsonType(new TypeToken<ResponseJson<List<Map<String, Object>>>>() {
                }.getType())
                .requestPI());

        assertTrue(json.msg, json.isOk());
        // Of the two ids sent, only 10000 comes back as an item.
        assertEquals(1, json.data.size());
        assertEquals(10000.0, json.data.get(0).get("id"));
    }

    @Test
    public void nonZeroCodeReachesTheCallerAsResponse() {
        ResponseJson<Object> json = TestServer.await(Request.<ResponseJson<Object>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_logo)
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI());

        // Without contacts the server answers code 1002, and that answer reaches the caller as a
        // normal response rather than as an error.
        assertFalse(json.isOk());
        assertEquals(1002, json.code);
        assertEquals("contacts 不能为空", json.msg);
    }

    @Test
    public void networkFailureReachesOnError() throws IOException {
        // Starting on port 0 and stopping right away leaves a base URL where nothing listens.
        ApiServer gone = new ApiServer().start(0);
        String closed = gone.baseUrl();
        gone.stop();

        // headUrl points the request at that closed address instead of the default server.
        Throwable error = TestServer.awaitError(Request.<ResponseJson<Object>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .headUrl(Lists.newArrayList(closed))
                .url(R.string.api_logo)
                .addBody("contacts", Lists.newArrayList(10000L))
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI());

        // The failure arrives as an IOException whose message is the app's network-error text.
        assertTrue(error instanceof IOException);
        assertEquals(HttpApplication.getAppContext().getString(R.string.text_network_error), error.getMessage());
    }
}
