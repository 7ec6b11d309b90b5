package com.caltanix.app.ui.invoice.fragment;

import rx.functions.Action1;

final class InvoiceHistoryFragmentVisibilityAction implements Action1 {
    private final InvoiceHistoryFragment fragment;

    private InvoiceHistoryFragmentVisibilityAction(InvoiceHistoryFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(InvoiceHistoryFragment fragment) {
        return new InvoiceHistoryFragmentVisibilityAction(fragment);
    }

    @Override
    public void call(Object arg) {
        fragment.setLoadState((Boolean) arg);
    }
}
