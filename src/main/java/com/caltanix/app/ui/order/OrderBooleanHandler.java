/*
 * Binds an OrderViewModel into an Action1 whose call forwards each Boolean emission to
 * OrderViewModel.access$7100.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class OrderBooleanHandler implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderBooleanHandler(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderBooleanHandler(model);
    }

    @Override
    public void call(Object o) {
        // The model captured at creation is passed first, then the cast value.
        OrderViewModel.access$7100(model, (Boolean) o);
    }
}
