/*
 * Sends an after-sales request for an order and reports back whether the server accepted it.
 */
package com.caltanix.app.ui.order;

import com.biz.app.base.BaseViewModel;
import com.biz.app.util.ProgressDialogUtils;
import com.caltanix.app.model.OrderModel;
import com.caltanix.app.util.ToastUtils2;

import rx.functions.Action1;

/**
 * 申请售后
 */
public class OrderAfterSalesViewModel extends BaseViewModel {

    public OrderAfterSalesViewModel(Object host) {
        super(host);
    }

    public void applyAfterSale(Action1<Boolean> action, long orderId, String reason) {
        // On a response it hides the progress dialog, toasts the server message when not ok, then
        // passes the ok flag to the action; a thrown error goes to the error stream instead and
        // the action is not called.
        submitRequest(OrderModel.applyAfterSale(orderId, reason), json -> {
            ProgressDialogUtils.hideProgress();
            if (!json.isOk()) {
                ToastUtils2.showToast(getActivity(), json.msg);
            }
            action.call(json.isOk());
        }, throwable -> error.onNext(getError(throwable)));
    }
}
