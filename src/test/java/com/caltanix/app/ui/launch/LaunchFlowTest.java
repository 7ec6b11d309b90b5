/*
 * Drives the app's start from its launcher intent under Robolectric, with a TestServer rule that
 * begins with no user logged in, and checks what the start stores and which screen follows. Each
 * test launches WelcomeActivity through launch(). It then either polls the main looper with
 * waitUntil until the server's answers reach the DAO helpers or the view tree, or takes the next
 * started intent with nextStarted and builds that activity from it. The first-launch flag in
 * SharedPreferencesUtil picks the path: left as it starts, the guide pages of SplashActivity
 * follow; set to false, an advert SplashView appears over WelcomeActivity.
 */
package com.caltanix.app.ui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.dao.ConfigBean;
import com.biz.app.entity.AdModel;
import com.biz.app.model.db.ConfigDaoHelper;
import com.biz.app.model.db.InitDaoHelper;
import com.biz.app.model.entity.InitInfo;
import com.biz.app.model.entity.UpgradeInfo;
import com.biz.app.view.SplashView;
import com.biz.http.util.GsonUtil;
import com.biz.http.util.SharedPreferencesUtil;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.webview.WebDisplayActivity;
import com.caltanix.app.util.AppInitializer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The start of the app from its launcher intent (the guide pages, the skip and the advert), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    /**
     * Each test starts with no user logged in; the first test logs one in itself to get a user to
     * save.
     */
    @Rule
    public final TestServer server = TestServer.loggedOut();

    /**
     * Robolectric's application, used for the package manager and for the first-launch preference.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Taps the app's icon: the manifest's MAIN/LAUNCHER activity. */
    private WelcomeActivity launch() {
        // Resolving the launch intent from the package manager, rather than building one for
        // WelcomeActivity, ties the test to the manifest's launcher entry; the next line checks
        // that entry's class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so its start-up
        // work has begun when this returns.
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    /** Runs the main looper until the server's answers have made done true. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The loop gives up after 15 s; each pass runs the main looper's due tasks and sleeps 10
        // ms so background threads can post their answers.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer within 15 s", System.currentTimeMillis() < end);
            // Answers from other threads arrive as posts to the main looper, so done could never
            // turn true unless the looper is idled here.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * Each call consumes one intent from the shadow's queue of started activities and fails if
     * there is none or it names another class.
     */
    private static Intent nextStarted(Activity activity, Class<? extends Activity> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(expected.getSimpleName() + " not started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void startUpStoresInitAndUpgradeInfoAndRestoresTheSavedUser() throws Exception {
        // the user who logged in in an earlier run, as the app saved it
        UserInfo saved = TestServer.await(UserModel.loginByPhone("13800138001", "123456")).data;
        // The user is saved as JSON under "user" before launching, so the assertions below check
        // that the launch reads it back into UserModel, by id and by username.
        AppInitializer.putString("user", GsonUtil.toJson(saved));

        // start covers the launch and the wait below; the check after the wait needs the total
        // under 5000 ms.
        long start = System.currentTimeMillis();
        launch();
        assertEquals(saved.getId(), UserModel.getInstance().getUserInfo().getId());
        assertEquals(saved.getUsername(), UserModel.getInstance().getUserInfo().getUsername());

        // init() and upgrade() answer in parallel; upgrade() waits 5 s after it stores its answer, off the UI thread
        waitUntil(() -> ConfigDaoHelper.getInstance().hasKey("UPGRADE_ID") && InitDaoHelper.getInstance().getInit() != null);
        // If upgrade's 5 s wait ran on the main looper, idling it in waitUntil would take at least
        // 5 s and this bound would fail.
        assertTrue("the UI thread stalled", System.currentTimeMillis() - start < 5000);
        InitInfo init = InitDaoHelper.getInstance().getInit();
        assertEquals("400-820-8820", init.tel400);
        assertEquals("400-820-8820", InitDaoHelper.getInstance().get400());
        // The upgrade answer is kept as a JSON string in the cache of the ConfigBean stored under
        // UPGRADE_ID, so it is parsed back into UpgradeInfo here.
        UpgradeInfo upgrade = GsonUtil.fromJson(((ConfigBean) ConfigDaoHelper.getInstance().getDataById("UPGRADE_ID")).getCache(),
                UpgradeInfo.class);
        // the server compares the app's versionCode (the manifest's 3) with its latest, 3
        assertEquals("1.2.0", upgrade.versionName);
        // With equal version codes, neither an upgrade nor a forced upgrade is offered.
        assertFalse(upgrade.upgrade);
        assertFalse(upgrade.force);
    }

    @Test
    public void firstLaunchShowsTheGuidePagesAndSkipReachesMain() {
        WelcomeActivity welcome = launch();
        // Launching already clears the flag, so a second launch would take the advert path of the
        // last test.
        assertFalse(SharedPreferencesUtil.isFirstLaunch(app));
        // Advances the main looper's clock by 1500 ms, so tasks WelcomeActivity posted with a
        // delay up to that span run, among them the start of SplashActivity checked next.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, nextStarted(welcome, SplashActivity.class))
                .setup().get();
        // The guide's ViewPager holds four pages, and the first page's text is shown as soon as
        // the screen is set up.
        assertEquals(4, ((ViewPager) splash.findViewById(R.id.vp_splash)).getAdapter().getCount());
        assertEquals("欢迎来到嘴上功夫", ((TextView) splash.findViewById(R.id.tv_content)).getText().toString());

        // Skip starts MainActivity directly and finishes the guide, so going back does not return
        // to it.
        splash.findViewById(R.id.tv_skip).performClick();
        Intent main = nextStarted(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // MainActivity opens on its service tab, which is both labelled and selected.
        assertEquals("服务", ((TextView) mainActivity.findViewById(R.id.tab_service)).getText().toString());
        assertTrue(mainActivity.findViewById(R.id.tab_service).isSelected());
    }

    @Test
    public void laterLaunchShowsTheServersAdvertAndItsTapOpensItFromMain() throws Exception {
        // Marking the launch as not the first sends WelcomeActivity down the advert path instead
        // of the guide pages.
        SharedPreferencesUtil.setIsFirstLaunch(app, false);
        WelcomeActivity welcome = launch();
        ViewGroup content = (ViewGroup) welcome.findViewById(android.R.id.content);
        // The advert view is added as the last child of the content frame, so the poll watches
        // that child until it is a SplashView.
        waitUntil(() -> content.getChildAt(content.getChildCount() - 1) instanceof SplashView);
        SplashView advert = (SplashView) content.getChildAt(content.getChildCount() - 1);
        // the count-down the server gave the advert
        assertEquals("跳过 3", ((TextView) advert.getChildAt(1)).getText().toString());

        // Tapping the advert's first child starts MainActivity with the AdModel as the
        // serializable "advert" extra and finishes WelcomeActivity.
        advert.getChildAt(0).performClick();
        Intent main = nextStarted(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
        AdModel ad = (AdModel) main.getSerializableExtra("advert");
        assertEquals("h5/advert/1.do", ad.popupAd.url);

        // MainActivity opens the advert's page itself: it joins the server's base URL with the
        // advert's relative url, so "h5/advert/1.do" becomes the base followed by
        // "h5/advert/1.do", and starts WebDisplayActivity with it.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent page = nextStarted(mainActivity, WebDisplayActivity.class);
        assertEquals(server.api.baseUrl() + "h5/advert/1.do", page.getStringExtra("url"));
    }
}
