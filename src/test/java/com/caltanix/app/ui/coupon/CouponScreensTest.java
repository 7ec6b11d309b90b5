/*
 * Drives the coupon screens under Robolectric, reaching them from the user tab of MainActivity and
 * checking the results against the TestServer rule. The helpers open the my-coupons screen, find a
 * tab's list by the "type" argument of its CouponFragment, open the claim screen from it and tap a
 * row's claim button while watching the latest toast. A test that leaves the my-coupons screen
 * pauses and stops it before opening the claim screen. When it returns, it restarts and resumes
 * the screen and waits for the unused list to change.
 */
package com.caltanix.app.ui.coupon;

import static com.caltanix.app.Screens.open;
import static com.caltanix.app.Screens.row;
import static com.caltanix.app.Screens.tap;
import static com.caltanix.app.Screens.texts;
import static com.caltanix.app.Screens.userTab;
import static com.caltanix.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.biz.app.entity.CouponInfo;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.Screens;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.model.CouponModel;
import com.caltanix.app.Screens.Screen;
import com.caltanix.app.ui.coupon.adapter.CouponRecyclerViewAdapter;
import com.caltanix.app.ui.coupon.fragment.CouponFragment;
import com.caltanix.app.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** My coupons (unused / history) and claiming coupons, from the user tab, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class CouponScreensTest {

    /**
     * Built by TestServer.withUser(); one test stops its api field so that a claim gets no answer.
     */
    @Rule
    public final TestServer server = TestServer.withUser();

    /**
     * Opens CouponUpgradeActivity through the my_coupon entry of the user tab; the returned Screen
     * carries both the activity and its controller for later lifecycle steps.
     */
    private static Screen<CouponUpgradeActivity> myCoupons() {
        MainActivity main = userTab();
        return open(main, R.id.my_coupon, CouponUpgradeActivity.class);
    }

    /** The list of the tab (0 unused, 1 history), once it has loaded. */
    private static RecyclerView tabList(CouponUpgradeActivity activity, int type) {
        // Tabs are told apart by the int "type" in each CouponFragment's arguments, not by their
        // position, and only fragments already added to the manager are searched.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment && f.getArguments().getInt("type") == type) {
                return ((SuperRecyclerView) f.getView().findViewById(R.id.recyclerview)).getRecyclerView();
            }
        }
        // Reached when no added CouponFragment has that type, so a tab that was never selected
        // fails here with its number.
        throw new AssertionError("no tab " + type);
    }

    /**
     * Opens GetCouponActivity from the my-coupons screen and returns only once its list has at
     * least one row, so that rows can then be found by title.
     */
    private static Screen<GetCouponActivity> getCoupons(Screen<CouponUpgradeActivity> mine) {
        Screen<GetCouponActivity> get = open(mine.activity, R.id.txt_get_coupon, GetCouponActivity.class);
        RecyclerView list = get.activity.mRecyclerView.getRecyclerView();
        waitFor("the coupons to claim", () -> list.getAdapter().getItemCount() > 0);
        return get;
    }

    /** Taps "点击领取" on the coupon's row and waits for the toast that ends the claim. */
    private static void claim(Screen<GetCouponActivity> get, String name, String toast) {
        // Needed for a second claim of the same coupon: without the reset, the first claim's 领取成功
        // would already satisfy the wait.
        ShadowToast.reset();
        // The row is the one whose txt_title shows the name; the tap goes to its
        // click_status_wrapper, not to the row itself.
        View row = row(get.activity.mRecyclerView.getRecyclerView(), R.id.txt_title, name);
        tap(row.findViewById(R.id.click_status_wrapper));
        // Only an exact match with the latest toast ends the wait, so a different message does not
        // count as the end of the claim.
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aClaimedCouponShowsAmongTheUnused() {
        Screen<CouponUpgradeActivity> mine = myCoupons();
        // Tab type 0 is the unused list; it starts with 2 coupons, none of them the one about to
        // be claimed.
        RecyclerView unused = tabList(mine.activity, 0);
        waitFor("the unused coupons", () -> unused.getAdapter().getItemCount() == 2);
        assertFalse(texts(unused, R.id.txt_title).contains("白酒满减券"));

        // Stopping the screen here lets the later restart and resume play a return to it.
        mine.controller.pause().stop();
        Screen<GetCouponActivity> get = getCoupons(mine);
        claim(get, "白酒满减券", "领取成功");
        // Besides the toast, the row's txt_click_status must turn to 已领取.
        waitFor("the row to show it claimed", () -> "已领取".equals(Screens.text(
                row(get.activity.mRecyclerView.getRecyclerView(), R.id.txt_title, "白酒满减券"), R.id.txt_click_status)));
        get.controller.pause().stop().destroy();

        // After the return, the unused list grows from 2 to 3 with the claimed coupon.
        mine.controller.restart().resume();
        waitFor("the claimed coupon among the unused", () -> unused.getAdapter().getItemCount() == 3);
        assertTrue(texts(unused, R.id.txt_title).contains("白酒满减券"));
    }

    @Test
    public void aSecondClaimOfTheSameCouponIsRefusedWithTheServersMessage() {
        Screen<GetCouponActivity> get = getCoupons(myCoupons());
        claim(get, "品酒师考试优惠券", "领取成功");
        claim(get, "品酒师考试优惠券", "您已经领取过该优惠券了");
        // Asks the server directly for page 1 of unused coupons: exactly one with type id 106
        // means that the refused second claim added nothing.
        assertEquals(1, TestServer.await(CouponModel.getUnUsedCouponList(1)).data.getItems().stream()
                .filter(c -> c.getCouponTypeId() == 106).count());
    }

    @Test
    public void theHistoryTabListsUsedAndExpiredCouponsPageByPage() {
        Screen<CouponUpgradeActivity> mine = myCoupons();
        TabLayout tabs = (TabLayout) mine.activity.findViewById(R.id.tab_layout);
        // Selecting tab 1 creates its fragment, which tabList then finds by type 1.
        tabs.getTabAt(1).select();
        RecyclerView history = tabList(mine.activity, 1);
        // Waiting for at least 10 and then asserting exactly 10 pins the first page at 10 rows.
        waitFor("the first page", () -> history.getAdapter().getItemCount() >= 10);
        assertEquals(10, history.getAdapter().getItemCount());
        texts(history, R.id.txt_title); // scrolling to the end asks for the next page
        // 12 rows means the next page added 2.
        waitFor("the second page", () -> history.getAdapter().getItemCount() == 12);
        CouponRecyclerViewAdapter adapter = (CouponRecyclerViewAdapter) history.getAdapter();
        int used = 0;
        int expired = 0;
        // Counts the 12 items by status: 14 as used and 13 as expired, which must come to 8 and 4.
        for (int i = 0; i < 12; i++) {
            CouponInfo coupon = (CouponInfo) adapter.getItem(i);
            used += coupon.getStatus() == 14 ? 1 : 0;
            expired += coupon.getStatus() == 13 ? 1 : 0;
        }
        assertEquals(8, used);
        assertEquals(4, expired);
    }

    // ------------------------------------------------------------ the rules and refusals these rest on

    @Test
    public void onePerUserCouponsShowClaimedWhileRepeatableOnesStayOpen() {
        Screen<GetCouponActivity> get = getCoupons(myCoupons());
        RecyclerView list = get.activity.mRecyclerView.getRecyclerView();
        // Before any claim, two coupons already show 已领取 while the other two show 点击领取.
        assertEquals("已领取", Screens.text(row(list, R.id.txt_title, "新人专享券"), R.id.txt_click_status));
        assertEquals("已领取", Screens.text(row(list, R.id.txt_title, "侍酒师服务券"), R.id.txt_click_status));
        assertEquals("点击领取", Screens.text(row(list, R.id.txt_title, "葡萄酒立减券"), R.id.txt_click_status));
        assertEquals("点击领取", Screens.text(row(list, R.id.txt_title, "餐券"), R.id.txt_click_status));

        // 餐券 can be claimed twice with success; its row stays 点击领取, and the server then holds 2
        // unused coupons with type id 104.
        claim(get, "餐券", "领取成功");
        claim(get, "餐券", "领取成功");
        assertEquals("点击领取", Screens.text(row(list, R.id.txt_title, "餐券"), R.id.txt_click_status));
        assertEquals(2, TestServer.await(CouponModel.getUnUsedCouponList(1)).data.getItems().stream()
                .filter(c -> c.getCouponTypeId() == 104).count());
    }

    @Test
    public void aClaimThatGetsNoAnswerSaysItFailed() {
        Screen<GetCouponActivity> get = getCoupons(myCoupons());
        // The api is stopped only after the list has loaded, so only the claim goes unanswered and
        // must end with the 领取失败 toast.
        server.api.stop();
        claim(get, "葡萄酒立减券", "领取失败");
    }
}
