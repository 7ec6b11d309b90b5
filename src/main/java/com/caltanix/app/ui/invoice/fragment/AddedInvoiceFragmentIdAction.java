package com.caltanix.app.ui.invoice.fragment;

import rx.functions.Action1;

final class AddedInvoiceFragmentIdAction implements Action1 {
    private final AddedInvoiceFragment fragment;

    private AddedInvoiceFragmentIdAction(AddedInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddedInvoiceFragment fragment) {
        return new AddedInvoiceFragmentIdAction(fragment);
    }

    @Override
    public void call(Object arg) {
        fragment.updateTotal((Long) arg);
    }
}
