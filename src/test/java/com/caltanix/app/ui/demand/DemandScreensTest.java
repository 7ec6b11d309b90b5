package com.caltanix.app.ui.demand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.app.entity.Demand;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.ui.demand.adapter.DemandHistoryAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Publishing a demand and the demand history against the stand-in server (DemandApi, server/demand.json). */
@RunWith(RobolectricTestRunner.class)
public class DemandScreensTest {

    private TestServer server;

    @Before
    public void logIn() throws IOException {
        server = TestServer.start();
        UserModel.getInstance().setUserInfo(TestServer.await(UserModel.loginByPhone("13800138001", "123456")).data);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static DemandEditActivity fill(String phone) {
        DemandEditActivity edit = Robolectric.buildActivity(DemandEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.etRemandContent)).setText("勃艮第红酒 4 瓶");
        ShadowLooper.idleMainLooper();
        assertEquals("491", ((TextView) edit.findViewById(R.id.tvRemandContentLeft)).getText().toString());
        ((EditText) edit.findViewById(R.id.etRemandTel)).setText(phone);
        ((CheckBox) edit.findViewById(R.id.cbNeedSommelier)).setChecked(true);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.nvNeedSommelier).getVisibility());
        ((EditText) edit.findViewById(R.id.etRemandAddress)).setText("上海市黄浦区中山东一路1号");
        ((EditText) edit.findViewById(R.id.etNote)).setText("生日聚会");
        return edit;
    }

    @Test
    public void aPublishedDemandAppearsInTheHistory() {
        DemandEditActivity edit = fill("13800138001");
        edit.findViewById(R.id.btnDemandSubmit).performClick();
        // the "done" dialog closes itself after 3 s and closes the screen
        waitUntil("the screen to close", edit::isFinishing);

        ActivityController<DemandHistoryActivity> history = Robolectric.buildActivity(DemandHistoryActivity.class).setup();
        SuperRecyclerView list = (SuperRecyclerView) history.get().findViewById(R.id.recyclerview);
        waitUntil("the history", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Demand newest = (Demand) ((DemandHistoryAdapter) list.getAdapter()).getList().get(0);
        assertEquals("勃艮第红酒 4 瓶", newest.getWineAndCount());
        assertEquals("生日聚会", newest.getNote());
        assertTrue(newest.isSommelierNeed());
        assertEquals(1, newest.getSommelierNum());
        assertEquals(View.GONE, history.get().findViewById(R.id.rl_emputy).getVisibility());
    }

    @Test
    public void aBadPhoneIsRefusedWithTheScreensMessage() {
        DemandEditActivity edit = fill("1380013");
        edit.findViewById(R.id.btnDemandSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
