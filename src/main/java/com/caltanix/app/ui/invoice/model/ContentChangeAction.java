package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class ContentChangeAction implements Action1 {
    private final InvoiceViewModel model;

    private ContentChangeAction(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new ContentChangeAction(model);
    }

    @Override
    public void call(Object o) {
        model.setContent((String) o);
    }
}
