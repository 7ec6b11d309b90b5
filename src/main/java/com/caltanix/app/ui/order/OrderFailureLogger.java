/*
 * Turns an OrderViewModel into an Action1 that sends each emitted Throwable to the model's
 * onCancelShopError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderFailureLogger implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderFailureLogger(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderFailureLogger(model);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails here with ClassCastException.
        model.onCancelShopError((Throwable) o);
    }
}
