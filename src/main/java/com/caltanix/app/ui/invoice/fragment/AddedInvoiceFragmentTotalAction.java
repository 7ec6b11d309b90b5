/*
 * Adapts an RxJava Action1 callback to the fragment, so each value an observable emits is passed
 * to updateTotal.
 */
package com.caltanix.app.ui.invoice.fragment;

import rx.functions.Action1;

final class AddedInvoiceFragmentTotalAction implements Action1 {
    private final AddedInvoiceFragment fragment;

    private AddedInvoiceFragmentTotalAction(AddedInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddedInvoiceFragment fragment) {
        return new AddedInvoiceFragmentTotalAction(fragment);
    }

    @Override
    public void call(Object arg) {
        // The value must be a Long: an Integer such as 5 fails this cast with a ClassCastException
        // even though it is numeric.
        fragment.updateTotal((Long) arg);
    }
}
