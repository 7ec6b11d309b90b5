package com.caltanix.app.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.biz.app.widget.Toolbar;
import com.biz.http.UrlSinger;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.app.ui.chat.WineDetailActivity;
import com.caltanix.app.ui.register.RegisterSetPwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The web screens against the stand-in server (PagesApi, server/pages.json). */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    private TestServer server;

    @Before
    public void startServer() throws IOException {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    /** the toolbar's centred title (a TextView inside it) */
    private static boolean toolbarShows(Toolbar toolbar, String title) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView && title.equals(((TextView) toolbar.getChildAt(i)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theAgreementLinkOpensTheServersPageWithItsTitle() throws IOException {
        RegisterSetPwdActivity register = Robolectric.buildActivity(RegisterSetPwdActivity.class,
                new Intent().putExtra("Phone", "13700137000")).setup().get();
        register.findViewById(R.id.tv_protocol).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(WebDisplayActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        assertTrue(url, url.endsWith("h5/agreement.do"));

        WebDisplayActivity web = Robolectric.buildActivity(WebDisplayActivity.class,
                next).setup().get();
        assertEquals("用户协议", web.title);
        assertTrue(toolbarShows((Toolbar) web.findViewById(R.id.toolbar), "用户协议"));
        assertTrue(read(server.api.baseUrl() + "h5/agreement.do").contains("<title>用户协议</title>"));
    }

    @Test
    public void aLinkWithAWineTargetOpensThatWine() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(server.api.baseUrl() + "redirect?target=wine&id=40001"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(WineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(40001L, next.getLongExtra("ID", -1));
        assertTrue(web.isFinishing());
    }

    @Test
    public void aLinkInsideThePageOpensItsNativeScreenAndKeepsThePage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(server.api.baseUrl() + "h5/service.do"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        web.overrideUrl(server.api.baseUrl() + "redirect?target=majorSommelier&id=30011");
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals("BanquetDetail", next.getStringExtra("from"));
        assertEquals(30011L, next.getLongExtra("sommelierId", -1));
        assertTrue(!web.isFinishing());
    }

    @Test
    public void aSignedUrlCarriesTheSign() throws IOException {
        String signed = UrlSinger.builder().url(server.api.baseUrl() + "recommend/wine/info.do").toUrl();
        assertTrue(signed, signed.contains("sign="));
        // the server checks the sign over the query: the signed address passes it (and is then answered
        // "no such wine", as it names none), the same address with a parameter added is refused
        assertTrue(read(signed).contains("\"code\":3002"));
        assertTrue(read(signed + "&id=40001").contains("\"code\":1003"));
    }
}
