/*
 * View model for the voucher refund screen. It sends two requests through the base submitRequest,
 * each paired with a success action and an error action: one fetches the after-sale detail for an
 * order, the other submits the refund.
 */
package com.caltanix.app.ui.order.feast;

import com.biz.app.base.BaseViewModel;
import com.biz.http.ResponseJson;
import com.caltanix.app.model.OrderModel;
import com.caltanix.app.model.request.ApplyShopVoucherRefundRequest;
import com.caltanix.app.model.response.OrderDetailInfo;

import rx.functions.Action1;

/**
 * 商品券退款
 */
public class ShopVoucherRefundViewModel extends BaseViewModel {

    public ShopVoucherRefundViewModel(Object holder) {
        super(holder);
    }

    final void handleRefundError(Throwable error) {
        getError(error);
    }

    final void handleAfterSaleError(Throwable error) {
        getError(error);
    }

    /**
     * Reports the refund outcome as the response's isOk flag, so the listener gets false, not
     * silence, when the response is not ok.
     */
    static void notifyRefundResult(Action1 listener, ResponseJson json) {
        listener.call(json.isOk());
    }

    /**
     * Passes the data on only for an ok response; otherwise the listener is not called.
     */
    static void notifyOrderDetail(Action1 listener, ResponseJson json) {
        if (json.isOk()) {
            listener.call(json.data);
        }
    }

    public void fetchAfterSaleDetail(Action1<OrderDetailInfo> listener, long orderId) {
        submitRequest(OrderModel.applyShopVoucherAfterSale(orderId), ShopVoucherRefundDataAction.create(listener), ShopVoucherRefundErrorAction.create(this));
    }

    public void submitRefund(Action1<Boolean> refundAction, ApplyShopVoucherRefundRequest requestParam) {
        submitRequest(OrderModel.applyShopVoucherRefund(requestParam), ShopVoucherRefundResultAction.create(refundAction), ShopVoucherRefundFailureAction.create(this));
    }


}
