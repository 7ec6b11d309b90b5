package com.caltanix.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.model.OrderModel;
import com.caltanix.app.model.SommelierOrderModel;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.ui.order.feast.ShopVoucherRefundActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.app.ui.order.sommelier.SommelierReviewActivity;
import com.caltanix.app.ui.order.wine.WineOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The order lists by status tab, a row's cancel button, a sommelier order's detail, the voucher refund and review pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class OrderListFlowTest {

    private TestServer server;

    @Before
    public void startServerAndLogIn() throws IOException {
        server = TestServer.start();
        UserModel.getInstance().setUserInfo(TestServer.await(UserModel.loginByPhone("13800138001", "123456")).data);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The orders the list of the first (visible) tab shows. */
    private static List<Long> firstTabOrders(BaseOrderActivity activity) {
        OrderBaseFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderBaseFragment && ((OrderBaseFragment) f).orderStatus == 1) {
                fragment = (OrderBaseFragment) f;
            }
        }
        assertNotNull(fragment);
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < fragment.adapter.getItemCount(); i++) {
            ids.add(fragment.adapter.getItem(i).getOrderId());
        }
        return ids;
    }

    private static List<Long> tab(int status) {
        List<Long> ids = new ArrayList<>();
        List<OrderDetailInfo> items = status == 1
                ? TestServer.await(SommelierOrderModel.getSommelierOrderingOrderList(1)).data.getItems()
                : TestServer.await(SommelierOrderModel.getSommelierCompletedOrderList(1)).data.getItems();
        for (OrderDetailInfo order : items) {
            ids.add(order.getOrderId());
        }
        return ids;
    }

    @Test
    public void theWineListShowsItsUnpaidTab() {
        WineOrderActivity activity = Robolectric.buildActivity(WineOrderActivity.class).setup().get();
        settle(2000);
        List<Long> ids = firstTabOrders(activity);
        assertEquals(2, ids.size());
        assertTrue(ids.contains(100001L));
    }

    @Test
    public void cancellingFromTheListMovesTheOrderToItsNewTab() {
        SommelierOrderActivity activity = Robolectric.buildActivity(SommelierOrderActivity.class).setup().get();
        settle(2000);
        assertTrue(firstTabOrders(activity).contains(300001L));

        View cancel = activity.getWindow().getDecorView().findViewWithTag("cancelButton");
        assertNotNull(cancel);
        cancel.performClick();
        settle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_right).performClick();
        settle(2500);

        assertTrue(tab(4).contains(300001L));
        assertTrue(!tab(1).contains(300001L));
        assertTrue(!firstTabOrders(activity).contains(300001L));
    }

    @Test
    public void aSommelierOrderDetailShowsItsButtons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SommelierOrderDetailActivity.class);
        intent.putExtra("orderId", 300002L);
        intent.putExtra("from", "SommelierOrder");
        SommelierOrderDetailActivity activity = Robolectric.buildActivity(SommelierOrderDetailActivity.class, intent).setup().get();
        settle(1500);
        LinearLayout buttons = (LinearLayout) activity.findViewById(R.id.llButtons);
        assertEquals(3, buttons.getChildCount());
        assertEquals("取消订单", ((android.widget.Button) buttons.getChildAt(0)).getText().toString());
        assertTrue(((LinearLayout) activity.findViewById(R.id.llContent)).getChildCount() > 3);
    }

    @Test
    public void refundingTwoOfThreeVouchersOnTheRefundPageLeavesOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopVoucherRefundActivity.class);
        intent.putExtra("orderId", 200002L);
        ShopVoucherRefundActivity activity = Robolectric.buildActivity(ShopVoucherRefundActivity.class, intent).setup().get();
        settle(1500);
        ListView list = (ListView) activity.findViewById(R.id.lvShopVoucher);
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            ((CheckBox) row.findViewById(R.id.cbShopVoucher)).setChecked(true);
        }
        activity.findViewById(R.id.btnConfirmPay).performClick();
        settle(1500);
        assertTrue(activity.isFinishing());
        assertEquals(1, TestServer.await(OrderModel.applyShopVoucherAfterSale(200002)).data.getShopVouchers().size());
    }

    @Test
    public void aSavedReviewShowsOnTheReviewPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SommelierReviewActivity.class);
        intent.putExtra("ORDER_ID", 300004L);
        intent.putExtra("ORDER_TYPE", 3);
        SommelierReviewActivity activity = Robolectric.buildActivity(SommelierReviewActivity.class, intent).setup().get();
        settle(1500);
        ((EditText) activity.findViewById(R.id.etContent)).setText("讲解细致");
        settle(100);
        assertEquals("4/150", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        activity.findViewById(R.id.btnSubmitReview).performClick();
        settle(2000);
        assertEquals(View.GONE, activity.findViewById(R.id.btnSubmitReview).getVisibility());
        assertTrue(TestServer.await(OrderModel.reviewsommelier(300004)).data.get(0).isReviewed());
        assertTrue(TestServer.await(SommelierOrderModel.getSommelierCompletedOrderList(1)).data.getItems().size() >= 2);
    }
}
