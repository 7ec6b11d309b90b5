/*
 * Binds an OrderViewModel into an Action1 that forwards each Boolean emission to
 * OrderViewModel.access$6800.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderBooleanRelay implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderBooleanRelay(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderBooleanRelay(model);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if the emitted object is not a Boolean.
        OrderViewModel.access$6800(model, (Boolean) o);
    }
}
