/*
 * Reaches the demand screens the way a user does and checks them against the server's demand
 * answers. history() opens the banquet sommelier list through the sommelier tests' helpers and
 * filters it until nobody matches, then taps the reservation button of the dialog that appears.
 * form() waits for that history to load, then opens and fills the new-demand form, leaving the
 * phone empty. The publish, failed-load and bad-phone tests each pick up from these two helpers.
 */
package com.caltanix.app.ui.demand;

import static com.caltanix.app.Screens.click;
import static com.caltanix.app.Screens.later;
import static com.caltanix.app.Screens.open;
import static com.caltanix.app.Screens.opened;
import static com.caltanix.app.Screens.tap;
import static com.caltanix.app.Screens.text;
import static com.caltanix.app.Screens.texts;
import static com.caltanix.app.Screens.type;
import static com.caltanix.app.Screens.waitFor;
import static com.caltanix.app.ui.order.OrderListFlowTest.waitForToast;
import static com.caltanix.app.ui.sommelier.SommelierScreensTest.drawer;
import static com.caltanix.app.ui.sommelier.SommelierScreensTest.filter;
import static com.caltanix.app.ui.sommelier.SommelierScreensTest.rows;
import static com.caltanix.app.ui.sommelier.SommelierScreensTest.sommeliers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.Screens.Screen;
import com.caltanix.app.TestServer;
import com.caltanix.app.ui.sommelier.SommelierListActivity;
import com.caltanix.app.view.AutoDisappearCompleteDialog;
import com.caltanix.app.view.NoSommelierDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The demand history and publishing a demand, reached as the user does: a search of the banquet sommeliers that
 * finds nobody offers "reservation" (NoSommelierDialog); against the stand-in server (DemandApi, server/demand.json).
 */
@RunWith(RobolectricTestRunner.class)
public class DemandScreensTest {

    /**
     * A fresh server for each test, created with a user; the failed-load test stops its api
     * through this field.
     */
    @Rule
    public final TestServer server = TestServer.withUser();

    /** 100..500 yuan and 大师级 finds no banquet sommelier: the dialog's "reservation" opens the demand history. */
    private static Screen<DemandHistoryActivity> history() {
        // Checking the five starting rows first makes sure the filter below narrows a loaded list
        // and does not run against an empty one.
        SommelierListActivity list = sommeliers(true).activity;
        assertEquals(5, rows(list).getAdapter().getItemCount());
        // The price fields and the profession item live in the filter drawer, so it has to be open
        // before anything is typed or chosen.
        drawer(list);
        type(list, R.id.edit_min, "100");
        type(list, R.id.edit_max, "500");
        filter(list, R.id.item_profession, "大师级");
        click(list, R.id.btn_ok);
        // The dialog's type and isShowing are both checked, so the tap below cannot land on some
        // other dialog or on one already dismissed.
        waitFor("nobody found", () -> ShadowDialog.getLatestDialog() instanceof NoSommelierDialog
                && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnReservation));
        return opened(list, DemandHistoryActivity.class);
    }

    /**
     * The history list is wrapped in a SuperRecyclerView; the inner RecyclerView holds the adapter
     * whose rows are counted.
     */
    private static RecyclerView demands(DemandHistoryActivity history) {
        return ((SuperRecyclerView) history.findViewById(R.id.recyclerview)).getRecyclerView();
    }

    /** The form of a new demand ("我要预约" under the history), filled in but for the phone. */
    private static Screen<DemandEditActivity> form(Screen<DemandHistoryActivity> history) {
        // The adapter can still be null before the first answer arrives. The server returns two
        // demands at first, and the publish test relies on that when it expects three.
        waitFor("the history", () -> demands(history.activity).getAdapter() != null
                && demands(history.activity).getAdapter().getItemCount() == 2);
        // The history is paused and stopped as though the user had left it. The publish test later
        // restarts it so that it reloads.
        history.controller.pause().stop();
        Screen<DemandEditActivity> edit = open(history.activity, R.id.btn_order, DemandEditActivity.class);
        type(edit.activity, R.id.etRemandContent, "勃艮第红酒 4 瓶");
        // The counter shows the characters left: the typed content has 9 characters, and 500 - 9 =
        // 491.
        assertEquals("491", text(edit.activity.getWindow().getDecorView(), R.id.tvRemandContentLeft));
        // Ticking the checkbox must also show the sommelier section. Both are asserted so that a
        // missed tap fails here and not later.
        tap(edit.activity.findViewById(R.id.cbNeedSommelier));
        assertTrue(((CheckBox) edit.activity.findViewById(R.id.cbNeedSommelier)).isChecked());
        assertEquals(View.VISIBLE, edit.activity.findViewById(R.id.nvNeedSommelier).getVisibility());
        type(edit.activity, R.id.etRemandAddress, "上海市黄浦区中山东一路1号");
        type(edit.activity, R.id.etNote, "生日聚会");
        return edit;
    }

    @Test
    public void aDemandPublishedFromTheHistoryShowsAtItsTop() {
        Screen<DemandHistoryActivity> history = history();
        Screen<DemandEditActivity> edit = form(history);
        type(edit.activity, R.id.etRemandTel, "13800138001");
        click(edit.activity, R.id.btnDemandSubmit);
        // the "done" dialog closes itself after 3 s and closes the screen
        waitFor("the done dialog", () -> ShadowDialog.getLatestDialog() instanceof AutoDisappearCompleteDialog);
        // Lets the dialog's 3000 ms run out. isFinishing then shows that the dialog's close also
        // finished the form.
        later(edit.activity, 3000);
        assertTrue(edit.activity.isFinishing());
        edit.controller.pause().stop().destroy();

        // Bringing the history back through restart and resume makes it load again, and that
        // reload is where the new demand comes from.
        history.controller.restart().resume();
        RecyclerView list = demands(history.activity);
        waitFor("the new demand", () -> list.getAdapter().getItemCount() == 3);
        // Index 0 means the newest demand is listed first. Its note is shown with a label before
        // the typed text.
        assertEquals("勃艮第红酒 4 瓶", texts(list, R.id.tv_content).get(0));
        assertEquals("备注：生日聚会", texts(list, R.id.tv_note).get(0));
    }

    // ------------------------------------------------------------ the rules and refusals these rest on

    @Test
    public void aHistoryThatCannotLoadOffersTheReservationInstead() {
        Screen<DemandHistoryActivity> history = history();
        waitFor("the history", () -> demands(history.activity).getAdapter() != null
                && demands(history.activity).getAdapter().getItemCount() == 2);
        // The api stops only after the first load, so only the reload fails.
        server.api.stop();
        // This lifecycle round trip triggers the reload that now fails.
        history.controller.pause().stop().restart().resume();
        waitForToast("网络不给力，请检查网络设置");
        // The empty view stays visible after the failure, alongside the network toast.
        assertEquals(View.VISIBLE, history.activity.findViewById(R.id.rl_emputy).getVisibility());
    }

    @Test
    public void aBadPhoneIsRefusedWithTheScreensMessage() {
        Screen<DemandEditActivity> edit = form(history());
        // Seven digits are too few for a mobile number. The form shows its toast and stays open
        // instead of submitting.
        type(edit.activity, R.id.etRemandTel, "1380013");
        click(edit.activity, R.id.btnDemandSubmit);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.activity.isFinishing());
    }
}
