/*
 * Binds an OrderViewModel into an Action1 that forwards each Boolean emission to
 * OrderViewModel.access$5800.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderBooleanSubscriber implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderBooleanSubscriber(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderBooleanSubscriber(model);
    }

    @Override
    public void call(Object o) {
        // The model is fixed at creation, so every emission goes to that same model.
        OrderViewModel.access$5800(model, (Boolean) o);
    }
}
