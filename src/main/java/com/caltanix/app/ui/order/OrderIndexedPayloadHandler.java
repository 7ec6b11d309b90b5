/*
 * Captures an OrderViewModel, an int index and an ObserverAdapter, then on each emission passes
 * all three, followed by the ResponseJson, to OrderViewModel.access$4400.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;
import com.caltanix.app.model.ObserverAdapter;

import rx.functions.Action1;

final class OrderIndexedPayloadHandler implements rx.functions.Action1 {
    private final OrderViewModel model;
    /**
     * Fixed at creation, so every response this action receives is tied to the same index.
     */
    private final int index;
    private final ObserverAdapter adapter;

    private OrderIndexedPayloadHandler(OrderViewModel model, int index, ObserverAdapter adapter) {
        this.model = model;
        this.index = index;
        this.adapter = adapter;
    }

    public static Action1 create(OrderViewModel model, int index, ObserverAdapter adapter) {
        return new OrderIndexedPayloadHandler(model, index, adapter);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if the emission is not a ResponseJson.
        OrderViewModel.access$4400(model, index, adapter, (ResponseJson) o);
    }
}
