/*
 * Turns an OrderViewModel into an Action1 that sends each emitted Throwable to the model's
 * onDeleteWineError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderFailureRelay implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderFailureRelay(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderFailureRelay(model);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails here with ClassCastException.
        model.onDeleteWineError((Throwable) o);
    }
}
