/*
 * Sends each emitted error to the view model's showResetError. A value that is not a Throwable
 * fails the cast before the model is reached.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class ResetErrorHandler implements Action1 {

    private final InvoiceViewModel model;

    private ResetErrorHandler(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new ResetErrorHandler(model);
    }

    @Override
    public void call(Object o) {
        model.showResetError((Throwable) o);
    }
}
