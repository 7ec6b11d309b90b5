/*
 * Captures an OrderViewModel and a second Action1 and passes both with each ResponseJson to
 * OrderViewModel.access$7300, the same target OrderPayloadDispatcher uses.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class OrderPayloadPublisher implements rx.functions.Action1 {
    private final OrderViewModel model;
    /**
     * Handed on unchanged with every response; this class never calls it itself.
     */
    private final rx.functions.Action1 action;

    private OrderPayloadPublisher(OrderViewModel model, rx.functions.Action1 action) {
        this.model = model;
        this.action = action;
    }

    public static Action1 create(OrderViewModel model, rx.functions.Action1 action) {
        return new OrderPayloadPublisher(model, action);
    }

    @Override
    public void call(Object o) {
        // A non-ResponseJson emission fails here with ClassCastException.
        OrderViewModel.access$7300(model, action, (ResponseJson) o);
    }
}
