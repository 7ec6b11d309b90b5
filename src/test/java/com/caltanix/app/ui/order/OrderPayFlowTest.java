package com.caltanix.app.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.biz.app.model.db.DatabaseLoader;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.model.OrderModel;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.util.AppInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

/** Paying an order on the settlement page: cash on delivery with a coupon, Alipay unpaid, Alipay set to paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class OrderPayFlowTest {

    private TestServer server;

    @Before
    public void startServerAndLogIn() throws IOException {
        server = TestServer.start();
        AppInitializer.initialize(RuntimeEnvironment.getApplication());
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        DatabaseLoader.init();
        UserModel.getInstance().setUserInfo(TestServer.await(UserModel.loginByPhone("13800138001", "123456")).data);
    }

    @After
    public void stopServer() {
        PayTask.answerPaymentsWith("6001");
        server.stop();
    }

    /** Lets the requests in flight answer (they arrive on the main looper). */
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

    private static OrderPayActivity openPayPage(long orderId, String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("from", from);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        settle(1500);
        return activity;
    }

    private static boolean unpaid(long orderId) {
        for (OrderDetailInfo order : TestServer.await(OrderModel.getWineWaitingPayOrderList(1)).data.getItems()) {
            if (order.getOrderId() == orderId) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cashOnDeliveryWithAChosenCouponReachesTheSuccessPage() {
        OrderPayActivity activity = openPayPage(100001, "WineOrderSettle");
        assertEquals("有1张优惠券可用", activity.couponView.getText().toString());
        new OrderPayCouponDismissListener(activity).confirm(0);
        assertEquals("-¥20", activity.couponView.getText().toString());
        activity.findViewById(R.id.rlDeliveryPayment).performClick();
        activity.findViewById(R.id.btnConfirmPay).performClick();
        settle(1500);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(unpaid(100001));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() {
        OrderPayActivity activity = openPayPage(100002, "WineOrderSettle");
        activity.findViewById(R.id.btnConfirmPay).performClick();
        settle(2000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(unpaid(100002));
    }

    @Test
    public void alipaySetByTheTestToPaidReachesTheSuccessPage() {
        PayTask.answerPaymentsWith("9000");
        OrderPayActivity activity = openPayPage(100002, "WineOrderSettle");
        activity.findViewById(R.id.btnConfirmPay).performClick();
        settle(2000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OrderPaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(unpaid(100002));
    }

    @Test
    public void theSuccessPageShowsTheAdverts() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPaySuccessActivity.class);
        intent.putExtra("orderId", 100003L);
        intent.putExtra("from", "WineOrder");
        OrderPaySuccessActivity activity = Robolectric.buildActivity(OrderPaySuccessActivity.class, intent).setup().get();
        settle(1500);
        assertEquals(3, activity.advertisementList.getAdapter().getItemCount());
        assertEquals("分享订单", ((TextView) activity.findViewById(R.id.tvShare)).getText().toString());
    }
}
