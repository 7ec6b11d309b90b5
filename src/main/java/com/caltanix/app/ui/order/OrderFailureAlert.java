/*
 * Turns an OrderViewModel into an Action1 that passes each emitted Throwable to
 * OrderViewModel.access$9400.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderFailureAlert implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderFailureAlert(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderFailureAlert(model);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails here with ClassCastException before reaching the model.
        OrderViewModel.access$9400(model, (Throwable) o);
    }
}
