package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class TitleChangeAction implements Action1 {
    private final InvoiceViewModel model;

    private TitleChangeAction(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new TitleChangeAction(model);
    }

    @Override
    public void call(Object o) {
        model.setTitle((String) o);
    }
}
