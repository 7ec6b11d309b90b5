package com.caltanix.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.biz.app.entity.AlipayPayInfo;
import com.biz.app.entity.CouponInfo;
import com.biz.app.entity.PayResult;
import com.biz.app.entity.WeiXinPayInfo;
import com.biz.app.model.PayModel;
import com.biz.http.ResponseJson;
import com.biz.http.application.HttpApplication;
import com.caltanix.app.TestServer;
import com.caltanix.app.model.entity.Comment;
import com.caltanix.app.model.entity.ReviewSommelier;
import com.caltanix.app.model.entity.ShopVoucher;
import com.caltanix.app.model.request.ApplyShopVoucherRefundRequest;
import com.caltanix.app.model.request.OrderPayRequest;
import com.caltanix.app.model.response.OrderCommonResponse;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.model.response.OrderSettleResponse;
import com.caltanix.app.model.response.SommelierOrderDetailInfo;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.util.AppInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

/** The order and payment requests of OrderModel / SommelierOrderModel against the stand-in server (OrdersApi). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HttpApplication.class)
public class OrderModelsTest {

    /** seeded in server/account.json and server/orders.json */
    private static final String SEEDED_MOBILE = "13800138001";
    private static final String SEEDED_PASSWORD = "123456";

    private TestServer server;

    @Before
    public void startServerAndLogIn() throws IOException {
        server = TestServer.start();
        AppInitializer.initialize(RuntimeEnvironment.getApplication());
        UserInfo user = ok(TestServer.await(UserModel.loginByPhone(SEEDED_MOBILE, SEEDED_PASSWORD))).data;
        UserModel.getInstance().setUserInfo(user);
    }

    @After
    public void stopServer() {
        PayTask.answerPaymentsWith("6001");
        server.stop();
    }

    private static <T> ResponseJson<T> ok(ResponseJson<T> json) {
        assertTrue(json.code + " " + json.msg, json.isOk());
        return json;
    }

    private static List<Long> ids(Observable<ResponseJson<OrderCommonResponse>> list) {
        List<Long> ids = new ArrayList<>();
        for (OrderDetailInfo order : ok(TestServer.await(list)).data.getItems()) {
            ids.add(order.getOrderId());
        }
        return ids;
    }

    @Test
    public void eachListShowsTheOrdersOfItsStatusTab() {
        assertEquals(Arrays.asList(100001L, 100002L), ids(OrderModel.getWineWaitingPayOrderList(1)));
        assertEquals(Arrays.asList(100003L), ids(OrderModel.getWineWaitingReceiveOrderList(1)));
        assertEquals(Arrays.asList(200002L), ids(OrderModel.getShopVoucherWaitingUseOrderList(1)));
        assertEquals(Arrays.asList(300003L), ids(SommelierOrderModel.getSommelierExecutingOrderList(1)));
        assertEquals(Arrays.asList(400005L), ids(SommelierOrderModel.getBanquetAfterSaleOrderList(1)));
        OrderDetailInfo unpaid = ok(TestServer.await(OrderModel.getWineWaitingPayOrderList(1))).data.getItems().get(1);
        assertEquals(Arrays.asList("cancelButton", "payButton"), unpaid.getDisplayedButtons());
        assertTrue(ids(OrderModel.getWineWaitingPayOrderList(2)).isEmpty());
    }

    @Test
    public void cancellingMovesTheOrderToItsNewTab() {
        ok(TestServer.await(SommelierOrderModel.cancelSommelierOrder(300001)));
        assertFalse(ids(SommelierOrderModel.getSommelierOrderingOrderList(1)).contains(300001L));
        assertTrue(ids(SommelierOrderModel.getSommelierCompletedOrderList(1)).contains(300001L));

        // a paid one is refunded less the sommelier's penalty and shows under after-sale
        ok(TestServer.await(SommelierOrderModel.cancelSommelierOrder(300002)));
        assertTrue(ids(SommelierOrderModel.getSommelierAfterSaleOrderList(1)).contains(300002L));
        SommelierOrderDetailInfo detail = ok(TestServer.await(SommelierOrderModel.getSommelierOrderDetail(300002))).data;
        assertEquals("退款", detail.getPhases().get(detail.getPhaseIndex()));
        assertEquals(42000, detail.getCancelCompensation());
    }

    @Test
    public void refundingTwoOfThreeVouchersLeavesOne() {
        List<ShopVoucher> vouchers = ok(TestServer.await(OrderModel.applyShopVoucherAfterSale(200002))).data.getShopVouchers();
        assertEquals(3, vouchers.size());
        ApplyShopVoucherRefundRequest request = new ApplyShopVoucherRefundRequest();
        request.setOrderId(200002);
        request.setShopVouchers(Arrays.asList(vouchers.get(0).getId(), vouchers.get(1).getId()));
        ok(TestServer.await(OrderModel.applyShopVoucherRefund(request)));

        List<ShopVoucher> left = ok(TestServer.await(OrderModel.applyShopVoucherAfterSale(200002))).data.getShopVouchers();
        assertEquals(1, left.size());
        assertEquals(vouchers.get(2).getId(), left.get(0).getId());
        assertEquals(2, ok(TestServer.await(OrderModel.getShopVoucherAfterSaleDetail(200002))).data.getAllShopVouchers().size());
        assertTrue(ids(OrderModel.getShopVoucherAfterSalesOrderList(1)).contains(200002L));
    }

    @Test
    public void aSavedReviewShowsInTheOrdersState() {
        ok(TestServer.await(OrderModel.reviewsommelierSave(300004, 5, 4, 5, "很专业", "")));
        List<ReviewSommelier> review = ok(TestServer.await(OrderModel.reviewsommelier(300004))).data;
        assertTrue(review.get(0).isReviewed());
        assertEquals(4, review.get(0).getDishQuality());
        assertTrue(ids(SommelierOrderModel.getSommelierCompletedOrderList(1)).contains(300004L));
        assertFalse(ids(SommelierOrderModel.getSommelierWaitingCommentsOrderList(1)).contains(300004L));
        Comment newest = ok(TestServer.await(OrderModel.getSommelierReviewList(30002, 1))).data.getItems().get(0);
        assertEquals("很专业", newest.getContent());
    }

    @Test
    public void aMistakeTheScreensCheckForIsRefusedWithItsMessage() {
        ResponseJson json = TestServer.await(SommelierOrderModel.cancelSommelierOrder(300005));
        assertEquals(1301, json.code);
        assertEquals("订单当前状态不能取消", json.msg);
        // paying to another address than the settled one: code 1370, which the pay page shows in a dialog
        OrderPayRequest request = new OrderPayRequest();
        request.setOrderId(100002);
        request.setShippingAddressId(2);
        ResponseJson<WeiXinPayInfo> wechat = TestServer.await(OrderModel.wechatpay(request));
        assertEquals(1370, wechat.code);
        ok(TestServer.await(OrderModel.getWineRefreshOrderPreview(100002, 2)));
        assertTrue(ok(TestServer.await(OrderModel.wechatpay(request))).data.getPayReq().checkArgs());
    }

    @Test
    public void cashOnDeliveryWithACouponPaysTheOrder() {
        OrderSettleResponse settle = ok(TestServer.await(OrderModel.getWineOrderPreview(100001))).data;
        assertEquals(33600, settle.getAmount());
        CouponInfo coupon = settle.getCoupons().get(0);
        OrderPayRequest request = new OrderPayRequest();
        request.setOrderId(100001);
        request.setCouponId(coupon.getId());
        request.setShippingAddressId(settle.getShippingAddressId());
        ok(TestServer.await(OrderModel.cashOnDelivery(request)));

        assertFalse(ids(OrderModel.getWineWaitingPayOrderList(1)).contains(100001L));
        OrderDetailInfo paid = ok(TestServer.await(OrderModel.getWineOrderDetail(100001))).data;
        assertEquals(33600 - coupon.getReduceValue(), paid.getAmount());
        assertEquals(1360, TestServer.await(OrderModel.getWineOrderPreview(100001)).code);
    }

    @Test
    public void alipayAnswersUnpaidUnlessATestSetsItToPaid() {
        OrderPayRequest request = new OrderPayRequest();
        request.setOrderId(300001);
        AlipayPayInfo info = ok(TestServer.await(OrderModel.alipay(request))).data;
        PayResult cancelled = TestServer.await(PayModel.payAlipay(info, null));
        assertEquals("6001", cancelled.getResultStatus());
        assertTrue(ids(SommelierOrderModel.getSommelierOrderingOrderList(1)).contains(300001L));
        assertEquals(0, ok(TestServer.await(SommelierOrderModel.getSommelierOrderDetail(300001))).data.getDisplayedButtons().indexOf("cancelButton"));

        PayTask.answerPaymentsWith("9000");
        PayResult paid = TestServer.await(PayModel.payAlipay(info, null));
        assertEquals("9000", paid.getResultStatus());
        SommelierOrderDetailInfo detail = ok(TestServer.await(SommelierOrderModel.getSommelierOrderDetail(300001))).data;
        assertEquals("付款", detail.getPhases().get(detail.getPhaseIndex()));
        assertEquals(3, ok(TestServer.await(SommelierOrderModel.paySuccess(300001))).data.getItems().size());
    }
}
