/*
 * Adapts a BaseOrderRecyclerViewAdapter into an RxJava Action1 that passes each emitted value to
 * its handleBanquetCancelResult method.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterBanquetCancelResultAction implements rx.functions.Action1 {
    private final BaseOrderRecyclerViewAdapter adapter;

    private AdapterBanquetCancelResultAction(BaseOrderRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
        return new AdapterBanquetCancelResultAction(adapter);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if the stream emits anything other than a Boolean.
        adapter.handleBanquetCancelResult((Boolean) o);
    }
}
