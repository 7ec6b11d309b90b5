/*
 * RxJava Action1 holding one OrderDetailActivity, made via create. call casts each emitted value
 * to Boolean and hands it to onDeleteWineOrderResult, so only Boolean values may reach it.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderDetailDeleteWineResultAction implements Action1 {
    private final OrderDetailActivity activity;

    private OrderDetailDeleteWineResultAction(OrderDetailActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(OrderDetailActivity activity) {
        return new OrderDetailDeleteWineResultAction(activity);
    }

    @Override
    public void call(Object o) {
        activity.onDeleteWineOrderResult((Boolean) o);
    }
}
