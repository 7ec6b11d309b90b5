/*
 * Turns an OrderViewModel into an Action1 that sends each emitted Throwable to the model's
 * onRecoverError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderFailureTrigger implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderFailureTrigger(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderFailureTrigger(model);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails here with ClassCastException.
        model.onRecoverError((Throwable) o);
    }
}
