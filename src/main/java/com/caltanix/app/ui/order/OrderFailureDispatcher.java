/*
 * Turns an OrderViewModel into an Action1 that sends each emitted Throwable to the model's
 * onDeleteSommelierError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderFailureDispatcher implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderFailureDispatcher(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderFailureDispatcher(model);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if anything other than a Throwable is emitted.
        model.onDeleteSommelierError((Throwable) o);
    }
}
