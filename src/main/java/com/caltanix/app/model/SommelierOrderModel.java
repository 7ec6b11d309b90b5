/*
 * Wraps the server calls for the current user's sommelier orders and banquet orders. It covers
 * status-filtered paged lists, details, cancel, negotiated cancel, recovery of a cancelled order,
 * delete, the settlement page, the pay-success page and the share reward. Every request method
 * builds one POST with the Request builder and attaches the current user's id through
 * currentUserId(). Each one names its endpoint by string resource and returns an Observable of the
 * parsed ResponseJson. The two order kinds mirror each other method for method and differ only in
 * endpoint, so a change to one kind normally needs the matching change in the other. List methods
 * pick a tab with a status code from 1 to 5, while the delete, cancel, recover and
 * negotiated-cancel calls take only an orderId and return an untyped ResponseJson.
 */
package com.caltanix.app.model;

import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.ShareReturnMessage;
import com.caltanix.app.model.response.OrderCommonResponse;
import com.caltanix.app.model.response.PaySuccessResponse;
import com.caltanix.app.model.response.SommelierOrderDetailInfo;
import com.caltanix.app.model.response.SommelierOrderSettleResponse;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

/**
 * 侍酒师订单（3）和团宴订单（4）：列表、详情、取消、协商取消、恢复、删除、结算，以及支付成功页
 */
public class SommelierOrderModel extends BaseModel {

    /**
     * Reads the logged-in user's id from the UserModel singleton. Callers invoke it while building
     * the request, so the id is taken when the model method is called, not when the Observable is
     * subscribed, and user info must already be loaded by then.
     */
    private static long currentUserId() {
        return UserModel.getInstance().getUserInfo().getId();
    }

    /**
     * 侍酒师订单：预约中
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getSommelierOrderingOrderList(final int curPage) {
        // Status 1 selects the booking tab. The five list methods for each order kind differ only
        // in this code, with 1 through 5 matching booking, in progress, awaiting comment,
        // completed and after-sale.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 1)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 侍酒师订单：进行中
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getSommelierExecutingOrderList(final int curPage) {
        // Status 2 is the in-progress tab; curPage is forwarded as given, so a caller paging
        // through results keeps its own counter for each tab.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 2)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 侍酒师订单：待评价
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getSommelierWaitingCommentsOrderList(final int curPage) {
        // Status 3 lists orders awaiting the user's comment, on the same sommelier list endpoint
        // as the other tabs.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 3)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 侍酒师订单：已完成
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getSommelierCompletedOrderList(final int curPage) {
        // Status 4 lists completed orders; apart from the status code the request matches the
        // other sommelier tabs, so the response type OrderCommonResponse is shared too.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 4)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 侍酒师订单：售后
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getSommelierAfterSaleOrderList(final int curPage) {
        // Status 5 lists after-sale orders, the last sommelier tab.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 5)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 团宴订单：预约中
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getBanquetOrderingOrderList(final int curPage) {
        // Banquet lists reuse the same status codes 1 to 5 as sommelier lists but call the banquet
        // list endpoint; here 1 selects booking orders.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 1)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 团宴订单：进行中
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getBanquetExecutingOrderList(final int curPage) {
        // Status 2 on the banquet endpoint lists in-progress banquet orders.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 2)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 团宴订单：待评价
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getBanquetWaitingCommentsOrderList(final int curPage) {
        // Status 3 on the banquet endpoint lists banquet orders awaiting comment.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 3)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 团宴订单：已完成
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getBanquetCompletedOrderList(final int curPage) {
        // Status 4 on the banquet endpoint lists completed banquet orders.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 4)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 团宴订单：售后
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getBanquetAfterSaleOrderList(final int curPage) {
        // Status 5 on the banquet endpoint lists after-sale banquet orders. Each status is a
        // separate literal, so changing one here does not change the matching sommelier tab.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 5)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 删除侍酒师订单
     */
    public static Observable<ResponseJson> deleteSommelierOrder(final long orderId) {
        // ResponseJson is used raw here with no payload type, so callers get only the envelope and
        // no typed data.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_delete)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 取消侍酒师订单
     */
    public static Observable<ResponseJson> cancelSommelierOrder(final long orderId) {
        // Sends only the order id, with the user id attached by the builder; no reason or other
        // detail goes with the cancellation.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_cancel)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 撤销取消，恢复侍酒师订单
     */
    public static Observable<ResponseJson> recoverCancelSommelierOrder(final long orderId) {
        // Recovery takes the same order id used in an earlier cancelSommelierOrder call but goes
        // to its own endpoint, so it undoes a cancel rather than repeating one.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_recover)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 协商取消侍酒师订单
     */
    public static Observable<ResponseJson> consultCancelSommelierOrder(final long orderId) {
        // A negotiated cancel uses a different endpoint from the plain cancel even though the
        // request body is the same, so the caller decides which of the two applies.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_consult_cancel)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 删除团宴订单
     */
    public static Observable<ResponseJson> deleteBanquetOrder(final long orderId) {
        // The request carries no field marking the order kind, so the banquet endpoint alone tells
        // the server which kind of order the id belongs to.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_delete)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 取消团宴订单
     */
    public static Observable<ResponseJson> cancelBanquetOrder(final long orderId) {
        // Sends the same single-id body as the sommelier cancel, to the banquet cancel endpoint.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_cancel)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 撤销取消，恢复团宴订单
     */
    public static Observable<ResponseJson> recoverCancelBanquetOrder(final long orderId) {
        // Undoes a banquet cancellation by order id; it is the banquet twin of
        // recoverCancelSommelierOrder.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_recover)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 协商取消团宴订单
     */
    public static Observable<ResponseJson> consultCancelBanquetOrder(final long orderId) {
        // Like the other banquet actions, this negotiated cancel parses no payload.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_consult_cancel)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 侍酒师订单结算页
     */
    public static Observable<ResponseJson<SommelierOrderSettleResponse>> getSommelierOrderSettlepage(final long orderId) {
        // The settlement page is typed SommelierOrderSettleResponse, and the banquet version
        // returns the same type, so one parsed model serves both order kinds.
        return Request.<ResponseJson<SommelierOrderSettleResponse>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_settle)
                .setToJsonType(new TypeToken<ResponseJson<SommelierOrderSettleResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 团宴订单结算页
     */
    public static Observable<ResponseJson<SommelierOrderSettleResponse>> getBanquetOrderSettlepage(final long orderId) {
        // Differs from the sommelier settlement page only in endpoint.
        return Request.<ResponseJson<SommelierOrderSettleResponse>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_settle)
                .setToJsonType(new TypeToken<ResponseJson<SommelierOrderSettleResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 侍酒师订单详情
     */
    public static Observable<ResponseJson<SommelierOrderDetailInfo>> getSommelierOrderDetail(final long orderId) {
        // The TypeToken captures the nested generic, so the detail payload is built as
        // SommelierOrderDetailInfo.
        return Request.<ResponseJson<SommelierOrderDetailInfo>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_sommelier_detail)
                .setToJsonType(new TypeToken<ResponseJson<SommelierOrderDetailInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 团宴订单详情
     */
    public static Observable<ResponseJson<SommelierOrderDetailInfo>> getBanquetOrderDetail(final long orderId) {
        // Banquet detail reuses SommelierOrderDetailInfo, so fields that belong to only one order
        // kind must still live in that shared class.
        return Request.<ResponseJson<SommelierOrderDetailInfo>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_banquet_detail)
                .setToJsonType(new TypeToken<ResponseJson<SommelierOrderDetailInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 支付成功页：广告和分享内容
     */
    public static Observable<ResponseJson<PaySuccessResponse>> paySuccess(final long orderId) {
        // A single method serves the pay-success page; the request carries only the order id and
        // user id, with no field for the order kind.
        return Request.<ResponseJson<PaySuccessResponse>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_pay_success)
                .setToJsonType(new TypeToken<ResponseJson<PaySuccessResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 领取分享订单的奖励
     */
    public static Observable<ResponseJson<ShareReturnMessage>> fetchShareReward(final long orderId) {
        // Sends the same order-id body as the other calls, to the share-reward endpoint, and
        // parses the reply as ShareReturnMessage.
        return Request.<ResponseJson<ShareReturnMessage>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_share_reward)
                .setToJsonType(new TypeToken<ResponseJson<ShareReturnMessage>>() {
                }.getType())
                .requestPI();
    }
}
