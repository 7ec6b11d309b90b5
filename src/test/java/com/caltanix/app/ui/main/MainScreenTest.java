package com.caltanix.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.model.LaunchModel;
import com.biz.app.model.db.InitDaoHelper;
import com.biz.http.HttpLatLonConfig;
import com.caltanix.app.R;
import com.caltanix.app.Screens;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.cache.LocalDataHelper;
import com.caltanix.app.dao.CityInfo;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.util.AppInitializer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The main screen: the user tab and the city chooser, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final TestServer server = TestServer.loggedOut();

    /** Runs the main looper until the server's answers have made done true. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("no answer within 15 s", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void userTabShowsTheProfileTheServerReturns() throws Exception {
        UserInfo login = TestServer.await(UserModel.loginByPhone("13800138001", "123456")).data;
        // a logged-in user of whom the app has kept only the id
        UserInfo kept = new UserInfo();
        kept.setId(login.getId());
        UserModel.getInstance().setUserInfo(kept);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_user).performClick();
        waitUntil(() -> login.getUsername().equals(text(main, R.id.txt_username)));
        assertTrue(main.findViewById(R.id.tab_user).isSelected());
        assertEquals("138****8001", text(main, R.id.txt_phone));
        assertEquals("积分: " + login.getPoint(), text(main, R.id.txt_score));
        assertEquals(login.getUsername(), UserModel.getInstance().getUserInfo().getUsername());

        // the rows under the profile can be tapped
        Screens.click(main, R.id.rl_shop);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.click(main, R.id.rl_sommelier);
        assertEquals("侍酒师没有安装", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingACityStoresItAndSignsItsPositionIntoRequests() throws Exception {
        // 北京 stored before under an id and position the server has since changed
        BizApplication.localDataManager.saveCity(new CityInfo(null, "99", 1.0, 1.0, "北京"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.txt_city).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView() instanceof RecyclerView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) ((MaterialDialog) dialog).getCustomView();
        assertTrue(dialog.isShowing());
        assertEquals(6, list.getAdapter().getItemCount());

        // the row of 北京, the second city the server listed
        ShadowLooper.idleMainLooper();
        TextView beijing = (TextView) list.getChildAt(1).findViewById(R.id.tv_city);
        assertEquals("北京", beijing.getText().toString());
        list.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShowing());
        assertEquals("北京", text(main, R.id.txt_city));
        assertEquals("2", AppInitializer.get("city_id"));
        assertEquals("2", LocalDataHelper.findCityByName("北京").getCityId());
        assertEquals(39.904211, LocalDataHelper.findCityByName("北京").getLatitude(), 1e-5);
        assertEquals(39.904211, HttpLatLonConfig.getInstance().getLatitude(), 1e-5);
        assertEquals(116.407394, HttpLatLonConfig.getInstance().getLongitude(), 1e-5);

        // after a restart, without a position yet, the main screen signs requests at the chosen city again
        HttpLatLonConfig.getInstance().setLatLon(-1, -1);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(39.904211, HttpLatLonConfig.getInstance().getLatitude(), 1e-5);

        // the next request is signed with that position: the server's init picks the sale area nearest to it
        assertTrue(TestServer.await(LaunchModel.init()));
        assertEquals("北京", InitDaoHelper.getInstance().getInit().defaultSaleAreaName);
    }
}
