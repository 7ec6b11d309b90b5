/*
 * Sends each emitted error to the view model's showAppendError. A value that is not a Throwable
 * fails the cast before the model is reached.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class AppendErrorHandler implements Action1 {

    private final InvoiceViewModel model;

    private AppendErrorHandler(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new AppendErrorHandler(model);
    }

    @Override
    public void call(Object o) {
        model.showAppendError((Throwable) o);
    }
}
