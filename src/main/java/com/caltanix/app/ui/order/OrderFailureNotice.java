/*
 * Turns an OrderViewModel into an Action1 that sends each Throwable to onCancelWineError, the same
 * target OrderFailureSink uses.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderFailureNotice implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderFailureNotice(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderFailureNotice(model);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails here with ClassCastException.
        model.onCancelWineError((Throwable) o);
    }
}
