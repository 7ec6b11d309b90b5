/*
 * Rebuilds the sign from the query Signer.toSign returns and compares it with that query's sign
 * parameter. It then hands signed queries to ApiServer.checkSign, which accepts the signed body
 * and refuses a changed one with error 1003.
 */
package com.biz.http.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.biz.http.HttpLatLonConfig;
import com.biz.http.RestMethodEnum;
import com.biz.http.application.HttpApplication;
import com.biz.http.util.MD5;
import com.caltanix.stub.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/** The app's sign, as the server checks it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HttpApplication.class)
public class SignerTest {

    /**
     * Splits on & and cuts each pair at its first '=', so a value may itself hold '='. Values are
     * URL-decoded as UTF-8, and a repeated key keeps its last value. A pair without '=' makes
     * substring throw, so the query must not be empty.
     */
    private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            map.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return map;
    }

    @Test
    public void signIsMd5OfSortedParamsAndBody() throws Exception {
        HttpLatLonConfig.getInstance().setLatLon(31.23, 121.47);
        // The body holds an & and non-ASCII text. It stays outside the query and is appended to
        // the hashed text as written, so it is neither split nor decoded here.
        String body = "{\"mobile\":\"13800000000\",\"remark\":\"好酒 & 好菜\"}";
        Map<String, String> query = parse(Signer.toSign(true, 7, RestMethodEnum.REST_POST, body));

        assertEquals("7", query.get("userId"));
        assertEquals("31.23", query.get("lat"));
        assertEquals("121.47", query.get("lon"));
        assertEquals("caltanix", query.get("partner")); // named by @SignProperty
        assertFalse(query.containsKey("Token"));      // @SignIgnoreAttr
        assertFalse(query.containsKey("paraAndroidConfig")); // @SignIgnore

        StringBuilder linked = new StringBuilder();
        // TreeMap orders the decoded parameters by key in String order, the order the sign is
        // computed over, and sign itself is left out of the joined text.
        for (Map.Entry<String, String> e : new TreeMap<>(query).entrySet()) {
            if (!e.getKey().equals("sign")) {
                linked.append(linked.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        // The body follows the last pair directly, with no separator between them.
        assertEquals(MD5.toMD5(linked + body), query.get("sign"));
    }

    @Test
    public void serverAcceptsTheAppsSignAndRefusesAChangedBody() throws Exception {
        String body = "{\"contacts\":[10000]}";
        Map<String, String> query = parse(Signer.toSign(false, 0, RestMethodEnum.REST_POST, body));
        assertFalse(query.containsKey("userId"));
        ApiServer.checkSign(query, body);
        try {
            ApiServer.checkSign(query, "{\"contacts\":[10001]}");
            fail("a changed body passed the sign check");
        } catch (ApiServer.ApiError e) {
            assertEquals(1003, e.code);
        }
    }

    @Test
    public void getSignsWithoutBodyAfterTheUrlsOwnQuery() throws Exception {
        // a GET url with its own query (the place search): the signed parameters come after it
        Map<String, String> query = parse("query=" + "%E5%A4%96%E6%BB%A9" + "&region=上海&" + Signer.toSign(RestMethodEnum.GET));
        assertTrue(query.containsKey("sign"));
        ApiServer.checkSign(query, "");
    }
}
