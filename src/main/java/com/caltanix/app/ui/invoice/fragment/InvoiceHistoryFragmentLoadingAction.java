/*
 * Adapts an RxJava Action1 callback to the history fragment, so each value an observable emits is
 * passed to onHistoryLoaded.
 */
package com.caltanix.app.ui.invoice.fragment;

import rx.functions.Action1;

final class InvoiceHistoryFragmentLoadingAction implements Action1 {
    private final InvoiceHistoryFragment fragment;

    private InvoiceHistoryFragmentLoadingAction(InvoiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(InvoiceHistoryFragment fragment) {
        return new InvoiceHistoryFragmentLoadingAction(fragment);
    }

    @Override
    public void call(Object arg) {
        // The emitted value must be a Boolean; any other type fails here with a
        // ClassCastException.
        fragment.onHistoryLoaded((Boolean) arg);
    }
}
