package com.caltanix.app.ui.invoice.fragment;

import rx.functions.Action1;

final class OrdinaryInvoiceFragmentIdAction implements Action1 {
    private final OrdinaryInvoiceFragment fragment;

    private OrdinaryInvoiceFragmentIdAction(OrdinaryInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OrdinaryInvoiceFragment fragment) {
        return new OrdinaryInvoiceFragmentIdAction(fragment);
    }

    @Override
    public void call(Object arg) {
        fragment.updateTotal((Long) arg);
    }
}
