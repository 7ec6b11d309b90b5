/*
 * Adapts an RxJava Action1 callback to the history fragment, so each value an observable emits is
 * passed to setLoadState.
 */
package com.caltanix.app.ui.invoice.fragment;

import rx.functions.Action1;

final class InvoiceHistoryFragmentLoadStateAction implements Action1 {
    private final InvoiceHistoryFragment fragment;

    private InvoiceHistoryFragmentLoadStateAction(InvoiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(InvoiceHistoryFragment fragment) {
        return new InvoiceHistoryFragmentLoadStateAction(fragment);
    }

    @Override
    public void call(Object arg) {
        // The emitted value must be a Boolean; any other type fails here with a
        // ClassCastException.
        fragment.setLoadState((Boolean) arg);
    }
}
