/*
 * Sends each emitted error to the view model's showClearError. A value that is not a Throwable
 * fails the cast before the model is reached.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class ClearErrorHandler implements Action1 {

    private final InvoiceViewModel model;

    private ClearErrorHandler(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new ClearErrorHandler(model);
    }

    @Override
    public void call(Object o) {
        model.showClearError((Throwable) o);
    }
}
