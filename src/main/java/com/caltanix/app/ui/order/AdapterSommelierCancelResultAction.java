/*
 * Adapts a BaseOrderRecyclerViewAdapter into an RxJava Action1 that passes each emitted value to
 * its handleSommelierCancelResult method.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterSommelierCancelResultAction implements rx.functions.Action1 {
    private final BaseOrderRecyclerViewAdapter adapter;

    private AdapterSommelierCancelResultAction(BaseOrderRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
        return new AdapterSommelierCancelResultAction(adapter);
    }

    @Override
    public void call(Object o) {
        // A non-Boolean emission fails here with ClassCastException before it reaches the adapter.
        adapter.handleSommelierCancelResult((Boolean) o);
    }
}
