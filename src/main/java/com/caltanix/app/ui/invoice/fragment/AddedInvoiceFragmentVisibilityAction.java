package com.caltanix.app.ui.invoice.fragment;

import rx.functions.Action1;

final class AddedInvoiceFragmentVisibilityAction implements Action1 {
    private final AddedInvoiceFragment fragment;

    private AddedInvoiceFragmentVisibilityAction(AddedInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(AddedInvoiceFragment fragment) {
        return new AddedInvoiceFragmentVisibilityAction(fragment);
    }

    @Override
    public void call(Object arg) {
        fragment.setLoadState((Boolean) arg);
    }
}
