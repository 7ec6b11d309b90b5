/*
 * Wraps an ObserverAdapter as an Action1 for error streams, handing each Throwable to the static
 * OrderViewModel.access$3500 together with that adapter.
 */
package com.caltanix.app.ui.order;

import com.caltanix.app.model.ObserverAdapter;

import rx.functions.Action1;

final class OrderErrorAdapterHandler implements rx.functions.Action1 {
    private final ObserverAdapter adapter;

    private OrderErrorAdapterHandler(ObserverAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(ObserverAdapter adapter) {
        return new OrderErrorAdapterHandler(adapter);
    }

    @Override
    public void call(Object o) {
        // No OrderViewModel instance is involved; only the adapter and the error are passed on.
        OrderViewModel.access$3500(adapter, (Throwable) o);
    }
}
