/*
 * Robolectric tests for paying orders. Each test reaches the settlement page OrderPayActivity from
 * a list row or a detail, picks a payment method and confirms. The Alipay PayTask and the WeChat
 * WXApiImplV10 return result codes the test sets beforehand through answerPaymentsWith. The code
 * decides whether a success page, a failure page or a toast follows, and the tests trace that
 * through retries and back to the order. The list helpers come from OrderListFlowTest, and the
 * payment answers are static state that answerUnpaidAgain resets after every test.
 */
package com.caltanix.app.ui.order;

import static com.caltanix.app.Screens.click;
import static com.caltanix.app.Screens.handBack;
import static com.caltanix.app.Screens.opened;
import static com.caltanix.app.Screens.row;
import static com.caltanix.app.Screens.tap;
import static com.caltanix.app.Screens.tapLaidOut;
import static com.caltanix.app.Screens.tapText;
import static com.caltanix.app.Screens.text;
import static com.caltanix.app.Screens.waitFor;
import static com.caltanix.app.ui.order.OrderListFlowTest.choose;
import static com.caltanix.app.ui.order.OrderListFlowTest.detail;
import static com.caltanix.app.ui.order.OrderListFlowTest.orderRow;
import static com.caltanix.app.ui.order.OrderListFlowTest.orders;
import static com.caltanix.app.ui.order.OrderListFlowTest.tab;
import static com.caltanix.app.ui.order.OrderListFlowTest.waitForToast;
import static com.caltanix.app.ui.order.OrderListFlowTest.window;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;
import com.caltanix.app.Screens;
import com.caltanix.app.Screens.Screen;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.ui.address.ConsigneeAddressActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderActivity;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.app.ui.order.wine.WineOrderActivity;
import com.tencent.mm.opensdk.openapi.WXApiImplV10;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Paying an order from its list or detail: the settlement page, coupons, Alipay, WeChat, cash on delivery, the result pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class OrderPayFlowTest {

    @Rule
    public final TestServer server = TestServer.withUser();

    @After
    public void answerUnpaidAgain() {
        // The answers are static, so without this a success code set by one test would carry into
        // the next. After every test both return to the values here, the WeChat one being
        // ERR_USER_CANCEL, and the test that sets no answer relies on that.
        PayTask.answerPaymentsWith("6001");
        WXApiImplV10.answerPaymentsWith(WXApiImplV10.ERR_USER_CANCEL);
    }

    /** The settlement page of the wine order, reached by its row's "去付款" on the unpaid tab. */
    private static Screen<OrderPayActivity> payWineOrder(long orderId) {
        Screen<WineOrderActivity> list = orders(R.id.order_wine, WineOrderActivity.class);
        tapText(orderRow(tab(list.activity, 1), orderId), "去付款");
        // The settlement page is started by the wine list itself, so its activity is the one
        // opened is asked about.
        return settlement(list.activity);
    }

    private static Screen<OrderPayActivity> settlement(android.app.Activity from) {
        Screen<OrderPayActivity> pay = opened(from, OrderPayActivity.class);
        // couponView is set once the settlement has loaded, so a non-null value marks the page as
        // ready. The address test also compares against this view by identity.
        waitFor("the settlement", () -> pay.activity.couponView != null);
        return pay;
    }

    @Test
    public void aSommelierOrderIsPaidWithAlipayFromItsDetail() {
        Screen<SommelierOrderActivity> list = orders(R.id.order_sommelier, SommelierOrderActivity.class);
        Screen<SommelierOrderDetailActivity> detail = detail(list, tab(list.activity, 1), 300001, SommelierOrderDetailActivity.class);
        tapText(window(detail.activity), "去付款");
        // Started from the detail, the settlement is looked for as opened by the detail activity
        // rather than by the list.
        Screen<OrderPayActivity> pay = settlement(detail.activity);
        assertEquals("张侍酒", text(window(pay.activity), R.id.tvName));
        // The expiry shows a countdown as two digits of minutes and two of seconds, matched by
        // pattern because its value depends on the clock.
        assertTrue(text(window(pay.activity), R.id.tvExpireDate).matches("\\d\\d分\\d\\d秒"));
        click(pay.activity, R.id.rlAlipayPayment);
        // The answer is set after Alipay is chosen and before confirming. The confirm then reaches
        // the success page with "SommelierOrder" as its from extra and finishes the settlement
        // page.
        PayTask.answerPaymentsWith("9000");
        click(pay.activity, R.id.btnConfirmPay);
        Screen<OrderPaySuccessActivity> success = opened(pay.activity, OrderPaySuccessActivity.class);
        assertEquals("SommelierOrder", success.intent.getStringExtra("from"));
        assertTrue(pay.activity.isFinishing());
        // The order stays on tab 1 but its state changes once the list reloads, which is polled
        // because the reload is asynchronous.
        waitFor("the order shown paid", () -> "待服务".equals(text(orderRow(tab(list.activity, 1), 300001), R.id.tv_order_state)));
    }

    /** Ticks or unticks the only coupon in the pay screen's coupon list and confirms. */
    private static void toggleCoupon(OrderPayActivity pay) {
        // The coupon row opens a popup read as the application's latest popup window. Waiting for
        // exactly one child view ensures that the row is laid out before its box is tapped.
        click(pay, R.id.rlCoupon);
        View coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView list = (ListView) coupons.findViewById(R.id.listview);
        waitFor("the coupon", () -> list.getChildCount() == 1);
        tapLaidOut(list.getChildAt(0).findViewById(R.id.cbCoupon));
        // Each call flips the tick and confirms, so an odd number of calls leaves the coupon
        // chosen.
        tapText(coupons, "确定");
    }

    @Test
    public void aChosenCouponLowersWhatIsPaidOnDelivery() {
        Screen<OrderPayActivity> pay = payWineOrder(100001);
        assertEquals("有1张优惠券可用", pay.activity.couponView.getText().toString());
        toggleCoupon(pay.activity);
        // The coupon takes 20 off: 336 − 20 = 316. Unticking restores 336 and the availability
        // text, and ticking again gives 316 once more.
        assertEquals("-¥20", pay.activity.couponView.getText().toString());
        assertEquals("316", text(window(pay.activity), R.id.tvMoney));
        toggleCoupon(pay.activity);
        assertEquals("有1张优惠券可用", pay.activity.couponView.getText().toString());
        assertEquals("336", text(window(pay.activity), R.id.tvMoney));
        toggleCoupon(pay.activity);
        assertEquals("316", text(window(pay.activity), R.id.tvMoney));
        // Payment on delivery needs no payment answer: confirming leads straight to the success
        // page.
        click(pay.activity, R.id.rlDeliveryPayment);
        click(pay.activity, R.id.btnConfirmPay);
        Screen<OrderPaySuccessActivity> success = opened(pay.activity, OrderPaySuccessActivity.class);
        click(success.activity, R.id.btnBackToOrder);
        Screen<OrderDetailActivity> paid = opened(success.activity, OrderDetailActivity.class);
        // The detail reached from the success page shows 316, the amount after the coupon.
        waitFor("the paid order", () -> Screens.withText(window(paid.activity), "¥316") != null);
    }

    @Test
    public void aFailedPaymentIsRetriedFromTheFailurePage() {
        Screen<OrderPayActivity> pay = payWineOrder(100002);
        click(pay.activity, R.id.rlAlipayPayment);
        // With this answer the confirm leads to the failure page instead of the success page.
        PayTask.answerPaymentsWith("4001");
        click(pay.activity, R.id.btnConfirmPay);
        Screen<OrderPayFailedActivity> first = opened(pay.activity, OrderPayFailedActivity.class);
        click(first.activity, R.id.btnRetryPay);
        // A retry with the same failing answer opens a new failure page and finishes the first
        // one.
        Screen<OrderPayFailedActivity> failed = opened(first.activity, OrderPayFailedActivity.class);
        assertTrue(first.activity.isFinishing());
        PayTask.answerPaymentsWith("9000");
        click(failed.activity, R.id.btnRetryPay);
        Screen<OrderPaySuccessActivity> success = opened(failed.activity, OrderPaySuccessActivity.class);
        RecyclerView adverts = success.activity.advertisementList;
        // The adapter may not be set when the page opens, hence the null check before counting the
        // three adverts.
        waitFor("the adverts", () -> adverts.getAdapter() != null && adverts.getAdapter().getItemCount() == 3);
        click(success.activity, R.id.btnBackToOrder);
        Screen<OrderDetailActivity> paid = opened(success.activity, OrderDetailActivity.class);
        // Back on the detail, the receipt button shows that the order now counts as paid.
        waitFor("the paid order", () -> Screens.withText(window(paid.activity), "确认收货") != null);
    }

    @Test
    public void aFailedWeChatPaymentIsRetriedFromTheFailurePage() {
        Screen<OrderPayActivity> pay = payWineOrder(100002);
        click(pay.activity, R.id.rlWechatPayment);
        WXApiImplV10.answerPaymentsWith(-1);
        click(pay.activity, R.id.btnConfirmPay);
        Screen<OrderPayFailedActivity> failed = opened(pay.activity, OrderPayFailedActivity.class);
        pay.controller.destroy(); // it finished, as on a device
        WXApiImplV10.answerPaymentsWith(0);
        click(failed.activity, R.id.btnRetryPay);
        Screen<OrderPaySuccessActivity> success = opened(failed.activity, OrderPaySuccessActivity.class);
        // The success page still reports "WineOrder" as its from extra, even though the settlement
        // page that began the payment has been destroyed.
        assertEquals("WineOrder", success.intent.getStringExtra("from"));
        assertTrue(failed.activity.isFinishing());
    }

    // ------------------------------------------------------------ the rules and refusals these rest on

    @Test
    public void aCancelledAlipayPaymentLeavesTheOrderUnpaid() {
        Screen<OrderPayActivity> pay = payWineOrder(100002);
        click(pay.activity, R.id.rlAlipayPayment);
        click(pay.activity, R.id.btnConfirmPay);
        waitForToast("支付已取消");
        // A cancelled payment shows a toast, starts no other activity and leaves the settlement
        // page open to choose again.
        assertNull(shadowOf(pay.activity).getNextStartedActivity());
        assertFalse(pay.activity.isFinishing());
    }

    @Test
    public void payingToAnotherAddressAsksToConfirmTheNewSettlementFirst() {
        Screen<OrderPayActivity> pay = payWineOrder(100002);
        // The address row is tapped by its own text, which is first read from tvConsigneeAddress.
        tapText(window(pay.activity), text(window(pay.activity), R.id.tvConsigneeAddress));
        Screen<ConsigneeAddressActivity> pick = opened(pay.activity, ConsigneeAddressActivity.class);
        RecyclerView addresses = ((SuperRecyclerView) pick.activity.findViewById(R.id.recyclerview)).getRecyclerView();
        // The picker lists two addresses, and one of them is chosen by its address text.
        waitFor("the addresses", () -> addresses.getAdapter().getItemCount() == 2);
        tap(row(addresses, R.id.txt_address, "北京市北京市海淀区中关村大街27号中关村大厦8层"));
        // handBack is given the picker and the settlement page, so the picked address reaches the
        // latter.
        handBack(pick, pay.activity);
        click(pay.activity, R.id.rlWechatPayment);
        click(pay.activity, R.id.btnConfirmPay);
        // After the address change the confirm is refused with a dialog asking the user to check
        // the order and pay again.
        waitFor("the error dialog", () -> Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "收货地址已变更，订单运费可能变化，请确认订单信息后重新支付") != null);
        // The current couponView is kept, so that the wait below can tell the reloaded settlement
        // from the old one by identity.
        View settled = pay.activity.couponView;
        choose("确定");
        waitFor("the settlement for the new address", () -> pay.activity.couponView != settled);
        // Only this second confirm gets a WeChat answer of 0, and it reaches the success page.
        WXApiImplV10.answerPaymentsWith(0);
        click(pay.activity, R.id.rlWechatPayment); // the new settlement shows its own default payment
        click(pay.activity, R.id.btnConfirmPay);
        opened(pay.activity, OrderPaySuccessActivity.class);
    }
}
