/*
 * Sends each emitted error to the view model's showOpenError. A value that is not a Throwable
 * fails the cast before the model is reached.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class OpenErrorHandler implements Action1 {

    private final InvoiceViewModel model;

    private OpenErrorHandler(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new OpenErrorHandler(model);
    }

    @Override
    public void call(Object o) {
        model.showOpenError((Throwable) o);
    }
}
