package com.caltanix.app.ui.invoice.fragment;

import rx.functions.Action1;

final class OrdinaryInvoiceFragmentCheckedAction implements Action1 {
    private final OrdinaryInvoiceFragment fragment;

    private OrdinaryInvoiceFragmentCheckedAction(OrdinaryInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(OrdinaryInvoiceFragment fragment) {
        return new OrdinaryInvoiceFragmentCheckedAction(fragment);
    }

    @Override
    public void call(Object arg) {
        fragment.onDataLoaded((Boolean) arg);
    }
}
