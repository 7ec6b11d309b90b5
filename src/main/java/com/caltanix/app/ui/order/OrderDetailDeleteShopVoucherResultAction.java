/*
 * RxJava Action1 bound to one OrderDetailActivity through create. call casts the emitted value to
 * Boolean and passes it to onDeleteShopVoucherOrderResult, so it must only receive Boolean values.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailDeleteShopVoucherResultAction implements Action1 {
    private final OrderDetailActivity activity;

    private OrderDetailDeleteShopVoucherResultAction(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderDetailActivity activity) {
        return new OrderDetailDeleteShopVoucherResultAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onDeleteShopVoucherOrderResult((Boolean) o);
    }
}
