/*
 * Runs Robolectric tests of the web screens reached from the main screen, against a TestServer
 * rule whose api base URL the tests also fetch pages from directly. One test goes from the user
 * tab through the settings to the about screen, checks the toolbar title and the URL the web view
 * loaded, then reads that page itself. Another first checks that the service page holds a redirect
 * link, taps it, and expects a web screen that opens the sommelier detail and finishes. A last
 * test checks that a UrlSinger-signed URL is accepted only while its query is unchanged.
 */
package com.caltanix.app.ui.webview;

import static com.caltanix.app.Screens.click;
import static com.caltanix.app.Screens.main;
import static com.caltanix.app.Screens.open;
import static com.caltanix.app.Screens.opened;
import static com.caltanix.app.Screens.tapLink;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.biz.http.UrlSinger;
import com.caltanix.app.R;
import com.caltanix.app.Screens;
import com.caltanix.app.Screens.Screen;
import com.caltanix.app.TestServer;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.setting.SettingActivity;
import com.caltanix.app.ui.sommelier.SommelierDetailActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The web screens from the main screen, against the stand-in server (PagesApi, server/pages.json). */
@RunWith(RobolectricTestRunner.class)
public class WebViewScreensTest {

    /**
     * JUnit applies the rule around each test, so every test gets the server that
     * TestServer.withUser() sets up.
     */
    @Rule
    public final TestServer server = TestServer.withUser();

    /**
     * Fetches a URL and returns its whole body as one string; used to check what the server itself
     * serves, apart from the screens.
     */
    private static String read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the entire
            // stream; an empty body makes next() throw NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    @Test
    public void aboutInTheSettingsShowsItsPageUnderItsTitle() throws IOException {
        MainActivity main = main();
        click(main, R.id.tab_user);
        Screen<SettingActivity> setting = open(main, R.id.setting, SettingActivity.class);
        Screen<WebDisplayActivity> about = open(setting.activity, R.id.ll_about_caltanix, WebDisplayActivity.class);
        assertNotNull(Screens.withText(about.activity.findViewById(R.id.toolbar), "关于我们"));
        // The X5 WebView's getView() is cast to the platform WebView so that Robolectric's shadow
        // can report the last URL loaded.
        String loaded = shadowOf((android.webkit.WebView) ((WebView) about.activity.findViewById(R.id.webview)).getView())
                .getLastLoadedUrl();
        // The loaded URL is the assertion message, so a failure shows which address was loaded
        // instead.
        assertTrue(loaded, loaded.endsWith("h5/about.do"));
        assertTrue(read(server.api.baseUrl() + "h5/about.do").contains("<title>关于蓝岭</title>"));
    }

    @Test
    public void aLinkOfTheServicePageOpensItsNativeScreenInstead() throws IOException {
        // Checks the page first, so a change to the served page fails here rather than at the tap.
        assertTrue(read(server.api.baseUrl() + "h5/service.do").contains("href=\"redirect?target=sommelier&id=30001\""));
        MainActivity main = main();
        tapLink((WebView) main.findViewById(R.id.webview), "redirect?target=sommelier&id=30001");
        // The tap is expected to open a web screen from main, which in turn opens the native
        // detail screen.
        Screen<WebViewActivity> web = opened(main, WebViewActivity.class);
        Screen<SommelierDetailActivity> detail = opened(web.activity, SommelierDetailActivity.class);
        // With 0 as the default, a missing extra fails as 0 against 30001.
        assertEquals(30001L, detail.intent.getLongExtra("sommelierId", 0));
        assertEquals("SommelierDetail", detail.intent.getStringExtra("from"));
        assertTrue(web.activity.isFinishing());
    }

    // ------------------------------------------------------------ the rules these rest on

    @Test
    public void aSignedUrlCarriesTheSign() throws IOException {
        // The address has no query parameters of its own when it is signed.
        String signed = UrlSinger.builder().url(server.api.baseUrl() + "recommend/wine/info.do").toUrl();
        assertTrue(signed, signed.contains("sign="));
        // the server checks the sign over the query: the signed address passes it (and is then answered
        // "no such wine", as it names none), the same address with a parameter added is refused
        assertTrue(read(signed).contains("\"code\":3002"));
        assertTrue(read(signed + "&id=40001").contains("\"code\":1003"));
    }
}
