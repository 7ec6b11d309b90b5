/*
 * Turns an OrderViewModel into an Action1 that sends each emitted Throwable to its
 * onDeleteShopError, the same target OrderFailureRecorder uses.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderFailureForwarder implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderFailureForwarder(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderFailureForwarder(model);
    }

    @Override
    public void call(Object o) {
        // The model stays fixed from creation for every call.
        model.onDeleteShopError((Throwable) o);
    }
}
