/*
 * Binds an OrderViewModel into an Action1 that forwards each ResponseJson emission to
 * OrderViewModel.access$6700.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderJsonRelay implements rx.functions.Action1 {
    private final OrderViewModel model;

    private OrderJsonRelay(OrderViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderViewModel model) {
        return new OrderJsonRelay(model);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if anything other than a ResponseJson is emitted.
        OrderViewModel.access$6700(model, (ResponseJson) o);
    }
}
