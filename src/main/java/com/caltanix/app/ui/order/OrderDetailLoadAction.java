/*
 * RxJava Action1 tied to one OrderDetailActivity through create. call casts the emitted value to
 * OrderDetailInfo and passes it to applyWineOrderInfo, so the stream it subscribes to must emit
 * that type.
 */
package com.caltanix.app.ui.order;

import com.caltanix.app.model.response.OrderDetailInfo;

import rx.functions.Action1;

final class OrderDetailLoadAction implements Action1 {
    private final OrderDetailActivity activity;

    private OrderDetailLoadAction(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderDetailActivity activity) {
        return new OrderDetailLoadAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.applyWineOrderInfo((OrderDetailInfo) o);
    }
}
