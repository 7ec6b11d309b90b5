/*
 * Binds an OrderViewModel into an Action1 that forwards each ResponseJson emission to
 * OrderViewModel.access$4900.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderJsonHandler implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderJsonHandler(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderJsonHandler(model);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if anything other than a ResponseJson is emitted.
        OrderViewModel.access$4900(model, (ResponseJson) o);
    }
}
