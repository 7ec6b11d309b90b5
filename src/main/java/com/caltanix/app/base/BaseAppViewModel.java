/*
 * Sends cancel requests for sommelier and banquet orders through the base view model's
 * submitRequest and reports the outcome to the caller as a Boolean. A failure calls back false and
 * also pushes the mapped error onto the shared error stream.
 */
package com.caltanix.app.base;

import com.biz.app.base.BaseViewModel;
import com.caltanix.app.model.SommelierOrderModel;

import rx.functions.Action1;

/**
 * 各页面共用的 ViewModel:处理订单推送弹窗里的"拒绝"(取消侍酒师订单 / 宴会订单)
 */
public class BaseAppViewModel extends BaseViewModel {

    public BaseAppViewModel(Object host) {
        super(host);
    }

    /**
     * 拒绝侍酒师订单
     */
    public void refuseOrder(long orderId, Action1<Boolean> callback) {
        // Forwards unchanged to refuseSommelierOrder, so both names cancel a sommelier order.
        refuseSommelierOrder(orderId, callback);
    }

    public void refuseSommelierOrder(long orderId, Action1<Boolean> callback) {
        submitRequest(SommelierOrderModel.cancelSommelierOrder(orderId),
                json -> callback.call(json.isOk()),
                throwable -> onRefuseError(callback, throwable));
    }

    /**
     * 拒绝宴会订单
     */
    public void refuseBanquetOrder(long orderId, Action1<Boolean> callback) {
        submitRequest(SommelierOrderModel.cancelBanquetOrder(orderId),
                json -> callback.call(json.isOk()),
                throwable -> onRefuseError(callback, throwable));
    }

    /**
     * Calls back false before publishing the error, so a caller waiting on the callback gets an
     * answer even on a network or parse failure.
     */
    private void onRefuseError(Action1<Boolean> callback, Throwable throwable) {
        callback.call(false);
        error.onNext(getError(throwable));
    }
}
