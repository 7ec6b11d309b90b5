/*
 * Static factories that each build one POST request with the Request builder and return its Rx
 * Observable. Each response is parsed through a Gson TypeToken into ResponseJson of the shown
 * payload type. Order calls attach the current user's id through currentUserId, read from
 * UserModel when the method is called. The four review-list calls send no user id. Wine and
 * voucher lists share one endpoint per kind and differ only in the status body field.
 */
package com.caltanix.app.model;

import com.biz.app.entity.AlipayPayInfo;
import com.biz.app.entity.WeiXinPayInfo;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.ReviewBanquet;
import com.caltanix.app.model.entity.ReviewShop;
import com.caltanix.app.model.entity.ReviewSommelier;
import com.caltanix.app.model.entity.ReviewWine;
import com.caltanix.app.model.request.ApplyShopVoucherRefundRequest;
import com.caltanix.app.model.request.OrderPayRequest;
import com.caltanix.app.model.request.ReviewWineSaveRequest;
import com.caltanix.app.model.response.CommentListResponse;
import com.caltanix.app.model.response.OrderCommonResponse;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.model.response.OrderSettleResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;

/**
 * 美酒订单（1）和美食券订单（2）：列表、详情、取消、删除、确认收货、结算、支付、退款、售后和评价
 */
public class OrderModel extends BaseModel {

    /**
     * Requires UserModel to hold user info, because getUserInfo is dereferenced directly. Every
     * method that calls this needs a logged-in user before its request is built.
     */
    private static long currentUserId() {
        return UserModel.getInstance().getUserInfo().getId();
    }

    /**
     * 美酒订单：待付款
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getWineWaitingPayOrderList(final int curPage) {
        // Example: getWineWaitingPayOrderList(2) posts curPage 2 and status 1 along with the user
        // id. curPage goes to the server unchanged, with no bounds check here.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 1)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美酒订单：待收货
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getWineWaitingReceiveOrderList(final int curPage) {
        // Status 2 selects this tab. The other body fields, the user id and the response type
        // match the other wine list calls, so one parser handles all tabs.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 2)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美酒订单：待评价
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getWineWaitingEvaluateOrderList(final int curPage) {
        // Status 3 on the shared wine list endpoint. A page comes back as OrderCommonResponse, as
        // it does for the other tabs.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 3)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美酒订单：已完成
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getWineSuccessOrderList(final int curPage) {
        // Status 4 is the highest value the wine list methods send. Only the voucher lists also
        // use 5.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 4)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食订单：待付款
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getShopVoucherUnPayOrderList(final int curPage) {
        // Voucher lists use api_order_shop_voucher_list. Status values 1 to 5 are spread over the
        // five voucher methods, with 1 here.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 1)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食订单：待使用
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getShopVoucherWaitingUseOrderList(final int curPage) {
        // Status 2 on the voucher list endpoint. The value travels as a body field, not as part of
        // the URL.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 2)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食订单：待评价
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getShopVoucherWaitingEvaluateOrderList(final int curPage) {
        // Status 3. Results parse into the same OrderCommonResponse as every other list tab.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 3)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食订单：已完成
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getShopVoucherFinishOrderList(final int curPage) {
        // Status 4. The wine finished list also sends 4 but to a different endpoint, so the status
        // alone does not identify the order kind.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 4)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食订单：退款/售后
     */
    public static Observable<ResponseJson<OrderCommonResponse>> getShopVoucherAfterSalesOrderList(final int curPage) {
        // Status 5 is used only here. None of the wine list methods send it.
        return Request.<ResponseJson<OrderCommonResponse>>builder()
                .addBody("curPage", curPage)
                .addBody("status", 5)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_list)
                .setToJsonType(new TypeToken<ResponseJson<OrderCommonResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美酒订单详情
     */
    public static Observable<ResponseJson<OrderDetailInfo>> getWineOrderDetail(final long orderId) {
        // Sends only orderId and the user id. The detail comes back as OrderDetailInfo, the same
        // type used by the voucher detail, after-sale detail and refundable calls.
        return Request.<ResponseJson<OrderDetailInfo>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_detail)
                .setToJsonType(new TypeToken<ResponseJson<OrderDetailInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食订单详情
     */
    public static Observable<ResponseJson<OrderDetailInfo>> getShopVoucherOrderDetail(final long orderId) {
        // Differs from getWineOrderDetail only in the endpoint resource. The order id is not
        // checked against the order kind here.
        return Request.<ResponseJson<OrderDetailInfo>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_detail)
                .setToJsonType(new TypeToken<ResponseJson<OrderDetailInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食退款订单详情
     */
    public static Observable<ResponseJson<OrderDetailInfo>> getShopVoucherAfterSaleDetail(final long orderId) {
        // Uses the after-sale detail endpoint but parses into OrderDetailInfo, so the response
        // fields must fit that class.
        return Request.<ResponseJson<OrderDetailInfo>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_after_sale_detail)
                .setToJsonType(new TypeToken<ResponseJson<OrderDetailInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 申请退款：订单及可退的餐券
     */
    public static Observable<ResponseJson<OrderDetailInfo>> applyShopVoucherAfterSale(final long orderId) {
        // Posts to the refundable endpoint and returns OrderDetailInfo. The refund itself is sent
        // by applyShopVoucherRefund with a request object.
        return Request.<ResponseJson<OrderDetailInfo>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_refundable)
                .setToJsonType(new TypeToken<ResponseJson<OrderDetailInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 删除美酒订单
     */
    public static Observable<ResponseJson> deleteWineOrder(final long orderId) {
        // Typed as raw ResponseJson, so no data payload is parsed. The caller learns only whether
        // the delete succeeded.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_delete)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 删除美食订单
     */
    public static Observable<ResponseJson> deleteShopVoucherOrder(final long orderId) {
        // Voucher counterpart of deleteWineOrder with the same raw ResponseJson result. The two
        // differ only in the endpoint resource.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_delete)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 取消美酒订单
     */
    public static Observable<ResponseJson> cancelWineOrder(final long orderId) {
        // Cancels through api_order_wine_cancel. The sommelier and banquet cancels used by
        // BaseAppViewModel come from SommelierOrderModel, not from here.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_cancel)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 取消美食订单
     */
    public static Observable<ResponseJson> cancelShopVoucherOrder(final long orderId) {
        // Voucher cancel. Body and result match cancelWineOrder, so a caller can handle both the
        // same way.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_cancel)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美酒订单确认收货
     */
    public static Observable<ResponseJson> confirmReceive(final long orderId) {
        // Despite the name having no wine prefix, the endpoint is api_order_wine_confirm_receive,
        // so this applies to wine orders.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_confirm_receive)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美酒订单结算页
     */
    public static Observable<ResponseJson<OrderSettleResponse>> getWineOrderPreview(final long orderId) {
        // Preview without an address id. getWineRefreshOrderPreview calls the same endpoint with
        // shippingAddressId added.
        return Request.<ResponseJson<OrderSettleResponse>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_preview)
                .setToJsonType(new TypeToken<ResponseJson<OrderSettleResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 换了收货地址后重新结算美酒订单（运费随地址）
     */
    public static Observable<ResponseJson<OrderSettleResponse>> getWineRefreshOrderPreview(final long orderId, final long shippingAddressId) {
        // Same endpoint as getWineOrderPreview. The extra shippingAddressId field is the only
        // difference, so the settlement is requested for that address.
        return Request.<ResponseJson<OrderSettleResponse>>builder()
                .addBody("orderId", orderId)
                .addBody("shippingAddressId", shippingAddressId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_wine_preview)
                .setToJsonType(new TypeToken<ResponseJson<OrderSettleResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食订单结算页
     */
    public static Observable<ResponseJson<OrderSettleResponse>> getShopVoucherOrderPreview(final long orderId) {
        // The voucher preview takes no address field, unlike the wine refresh variant.
        return Request.<ResponseJson<OrderSettleResponse>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_preview)
                .setToJsonType(new TypeToken<ResponseJson<OrderSettleResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 货到付款
     */
    public static Observable<ResponseJson> cashOnDelivery(final OrderPayRequest request) {
        // The whole OrderPayRequest is added as the body. alipay and wechatpay take the same type,
        // so one built request can be sent to any of the three pay endpoints.
        return Request.<ResponseJson>builder()
                .addBody(request)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_pay_cash)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 支付宝支付：取得签好的支付宝订单
     */
    public static Observable<ResponseJson<AlipayPayInfo>> alipay(final OrderPayRequest request) {
        // Same OrderPayRequest body as cashOnDelivery. Only the URL differs, and the response data
        // is parsed into AlipayPayInfo.
        return Request.<ResponseJson<AlipayPayInfo>>builder()
                .addBody(request)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_pay_alipay)
                .setToJsonType(new TypeToken<ResponseJson<AlipayPayInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 微信支付：取得预支付参数
     */
    public static Observable<ResponseJson<WeiXinPayInfo>> wechatpay(final OrderPayRequest request) {
        // Same OrderPayRequest body as the other pay calls, sent to api_order_pay_wechat, with the
        // data parsed into WeiXinPayInfo.
        return Request.<ResponseJson<WeiXinPayInfo>>builder()
                .addBody(request)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_pay_wechat)
                .setToJsonType(new TypeToken<ResponseJson<WeiXinPayInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食券退款：退选中的餐券
     */
    public static Observable<ResponseJson> applyShopVoucherRefund(final ApplyShopVoucherRefundRequest request) {
        // The body comes from ApplyShopVoucherRefundRequest as one object. The result is raw
        // ResponseJson with no typed data.
        return Request.<ResponseJson>builder()
                .addBody(request)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_shop_voucher_refund)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 申请售后
     */
    public static Observable<ResponseJson> applyAfterSale(final long orderId, final String reason) {
        // reason goes into the body as given, with no check here, next to orderId and the user id.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .addBody("reason", reason)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_apply_after_sale)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 侍酒师收到的评价
     */
    public static Observable<ResponseJson<CommentListResponse>> getSommelierReviewList(final long id, final int curPage) {
        // Unlike the order calls, this sets no user id and never calls currentUserId, so it does
        // not need user info in UserModel. id and curPage are posted as given.
        return Request.<ResponseJson<CommentListResponse>>builder()
                .addBody("id", id)
                .addBody("curPage", curPage)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_review_sommelier_list)
                .setToJsonType(new TypeToken<ResponseJson<CommentListResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美酒收到的评价
     */
    public static Observable<ResponseJson<CommentListResponse>> getWineReviewList(final long id, final int curPage) {
        // Same shape as getSommelierReviewList, sent to the wine review endpoint and returning
        // CommentListResponse.
        return Request.<ResponseJson<CommentListResponse>>builder()
                .addBody("id", id)
                .addBody("curPage", curPage)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_review_wine_list)
                .setToJsonType(new TypeToken<ResponseJson<CommentListResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 团宴收到的评价
     */
    public static Observable<ResponseJson<CommentListResponse>> getBanquetReviewList(final long id, final int curPage) {
        // Banquet review list. It uses the same body and CommentListResponse payload as the other
        // review lists.
        return Request.<ResponseJson<CommentListResponse>>builder()
                .addBody("id", id)
                .addBody("curPage", curPage)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_review_banquet_list)
                .setToJsonType(new TypeToken<ResponseJson<CommentListResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 餐厅收到的评价
     */
    public static Observable<ResponseJson<CommentListResponse>> getShopReviewList(final long id, final int curPage) {
        // Shop review list, the last of the four review queries that send no user id.
        return Request.<ResponseJson<CommentListResponse>>builder()
                .addBody("id", id)
                .addBody("curPage", curPage)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_review_shop_list)
                .setToJsonType(new TypeToken<ResponseJson<CommentListResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美酒订单待评价的商品
     */
    public static Observable<ResponseJson<List<ReviewWine>>> reviewWine(final long orderId) {
        // The anonymous TypeToken subclass captures List<ReviewWine> at runtime, so Gson builds
        // ReviewWine elements instead of generic maps despite type erasure.
        return Request.<ResponseJson<List<ReviewWine>>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_review_wine)
                .setToJsonType(new TypeToken<ResponseJson<List<ReviewWine>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 保存美酒评价
     */
    public static Observable<ResponseJson> reviewWineSave(final ReviewWineSaveRequest request) {
        // Sends the save request object as the body. The sommelier, banquet and shop saves instead
        // pass each score as a separate named field.
        return Request.<ResponseJson>builder()
                .addBody(request)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_review_wine_save)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 侍酒师订单的评价
     */
    public static Observable<ResponseJson<List<ReviewSommelier>>> reviewsommelier(final long orderId) {
        // Same pattern as reviewWine, sent to the sommelier review endpoint with a
        // List<ReviewSommelier> payload.
        return Request.<ResponseJson<List<ReviewSommelier>>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_review_sommelier)
                .setToJsonType(new TypeToken<ResponseJson<List<ReviewSommelier>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 保存侍酒师订单评价
     */
    public static Observable<ResponseJson> reviewsommelierSave(final long orderId, final int sommelierService, final int dishQuality, final int attentionToDetail, final String tip, final String image) {
        // Field names such as sommelierService must match the server keys exactly. The banquet
        // save sends bartenderService in that slot instead.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .addBody("sommelierService", sommelierService)
                .addBody("dishQuality", dishQuality)
                .addBody("attentionToDetail", attentionToDetail)
                .addBody("tip", tip)
                .addBody("image", image)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_review_sommelier_save)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 团宴订单的评价
     */
    public static Observable<ResponseJson<List<ReviewBanquet>>> reviewBanquet(final long orderId) {
        // Same pattern as reviewsommelier, sent to the banquet review endpoint and returning
        // List<ReviewBanquet>.
        return Request.<ResponseJson<List<ReviewBanquet>>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_review_banquet)
                .setToJsonType(new TypeToken<ResponseJson<List<ReviewBanquet>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 保存团宴订单评价
     */
    public static Observable<ResponseJson> reviewBanquetSave(final long orderId, final int bartenderService, final int dishQuality, final int attentionToDetail, final String tip, final String image) {
        // Mirrors reviewsommelierSave, except the first score key is bartenderService and the
        // endpoint is the banquet save.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .addBody("bartenderService", bartenderService)
                .addBody("dishQuality", dishQuality)
                .addBody("attentionToDetail", attentionToDetail)
                .addBody("tip", tip)
                .addBody("image", image)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_review_banquet_save)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }

    /**
     * 美食订单的评价
     */
    public static Observable<ResponseJson<List<ReviewShop>>> reviewShop(final long orderId) {
        // Shop review fetch with a List<ReviewShop> payload. Otherwise it builds the same request
        // as the other review fetches.
        return Request.<ResponseJson<List<ReviewShop>>>builder()
                .addBody("orderId", orderId)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_review_shop)
                .setToJsonType(new TypeToken<ResponseJson<List<ReviewShop>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 保存美食订单评价
     */
    public static Observable<ResponseJson> reviewShopSave(final long orderId, final int mouthexperience, final int shoptype, final int shopService, final String tip, final String image) {
        // The three score keys are sent exactly as spelled here: mouthexperience, shoptype and
        // shopService. tip and image follow as in the other saves.
        return Request.<ResponseJson>builder()
                .addBody("orderId", orderId)
                .addBody("mouthexperience", mouthexperience)
                .addBody("shoptype", shoptype)
                .addBody("shopService", shopService)
                .addBody("tip", tip)
                .addBody("image", image)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(currentUserId())
                .url(R.string.api_order_review_shop_save)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }
}
