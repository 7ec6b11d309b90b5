/*
 * Turns an OrderViewModel into an Action1 that sends each Throwable to onDeleteShopError, the same
 * target OrderFailureForwarder uses.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderFailureRecorder implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderFailureRecorder(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderFailureRecorder(model);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails here with ClassCastException.
        model.onDeleteShopError((Throwable) o);
    }
}
