/*
 * Adapts an RxJava Action1 callback to the fragment, so each value an observable emits is passed
 * to onDataLoaded.
 */
package com.caltanix.app.ui.invoice.fragment;

import rx.functions.Action1;

final class OrdinaryInvoiceFragmentDataLoadedAction implements Action1 {
    private final OrdinaryInvoiceFragment fragment;

    private OrdinaryInvoiceFragmentDataLoadedAction(OrdinaryInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OrdinaryInvoiceFragment fragment) {
        return new OrdinaryInvoiceFragmentDataLoadedAction(fragment);
    }

    @Override
    public void call(Object arg) {
        // The emitted value must be a Boolean; any other type fails here with a
        // ClassCastException.
        fragment.onDataLoaded((Boolean) arg);
    }
}
