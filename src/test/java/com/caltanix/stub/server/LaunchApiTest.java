package com.caltanix.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.biz.http.HttpLatLonConfig;
import com.biz.http.ParaAndroidConfig;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.application.HttpApplication;
import com.biz.http.util.Lists;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** The launch endpoints answer from the request: position, app version, asked ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HttpApplication.class)
public class LaunchApiTest {

    private TestServer server;

    @Before
    public void startServer() throws IOException {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T> ResponseJson<T> post(int api, RestMethodEnum method, TypeToken<ResponseJson<T>> type, Object contacts) {
        Request<ResponseJson<T>> request = Request.<ResponseJson<T>>builder()
                .restMethod(method)
                .url(api)
                .setToJsonType(type.getType());
        if (contacts != null) {
            request.addBody("contacts", contacts);
        }
        ResponseJson<T> json = TestServer.await(request.requestPI());
        assertTrue(json.msg, json.isOk());
        return json;
    }

    @Test
    public void initGivesTheSaleAreaNearestToThePosition() {
        HttpLatLonConfig.getInstance().setLatLon(39.95, 116.30);
        Map<String, Object> init = post(R.string.api_init, RestMethodEnum.REST_POST,
                new TypeToken<ResponseJson<Map<String, Object>>>() { }, null).data;
        assertEquals(2.0, init.get("defaultSaleAreaId"));
        assertEquals("北京", init.get("defaultSaleAreaName"));
        assertNotNull(init.get("qiniu"));
    }

    @Test
    public void upgradeComparesTheAppsVersionCode() {
        ParaAndroidConfig.getInstance().versionCode = 1;
        Map<String, Object> old = post(R.string.api_init_upgrade, RestMethodEnum.REST_POST,
                new TypeToken<ResponseJson<Map<String, Object>>>() { }, null).data;
        assertEquals(true, old.get("upgrade"));
        assertEquals(false, old.get("force"));

        ParaAndroidConfig.getInstance().versionCode = 3;
        Map<String, Object> latest = post(R.string.api_init_upgrade, RestMethodEnum.REST_POST,
                new TypeToken<ResponseJson<Map<String, Object>>>() { }, null).data;
        assertEquals(false, latest.get("upgrade"));
        assertEquals("1.2.0", latest.get("versionName"));
        ParaAndroidConfig.getInstance().versionCode = 0;
    }

    @Test
    public void advertIsTheOneRunningToday() {
        Map<String, Map<String, Object>> ad = post(R.string.api_user_advert, RestMethodEnum.REST_POST,
                new TypeToken<ResponseJson<Map<String, Map<String, Object>>>>() { }, null).data;
        assertEquals("advert/autumn-tasting.jpg", ad.get("popupAd").get("imgUrl"));
        assertEquals(3.0, ad.get("popupAd").get("countDown"));
    }

    @Test
    public void cityListByGet() {
        List<Map<String, Object>> cities = post(R.string.api_city_list, RestMethodEnum.GET,
                new TypeToken<ResponseJson<List<Map<String, Object>>>>() { }, null).data;
        assertEquals(6, cities.size());
        assertEquals("上海", cities.get(0).get("name"));
    }

    @Test
    public void logoOfAddedContacts() {
        LaunchApi.addContact(501, "李侍酒", "avatar/501.png", "sommelier", "13900000501");
        List<Map<String, Object>> logos = post(R.string.api_logo, RestMethodEnum.REST_POST,
                new TypeToken<ResponseJson<List<Map<String, Object>>>>() { }, Lists.newArrayList(501L, 10000L, 7L)).data;
        assertEquals(2, logos.size());
        assertEquals("李侍酒", logos.get(0).get("username"));
        assertEquals("Caltanix客服", logos.get(1).get("username"));
    }
}
