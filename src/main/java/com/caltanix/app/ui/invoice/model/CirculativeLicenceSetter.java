/*
 * Stores each emitted value as the circulative licence: the value is cast to String and passed to
 * the view model's setCirculativeLicence, so a non-String value throws ClassCastException.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class CirculativeLicenceSetter implements Action1 {

    private final InvoiceViewModel model;

    private CirculativeLicenceSetter(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new CirculativeLicenceSetter(model);
    }

    @Override
    public void call(Object o) {
        model.setCirculativeLicence((String) o);
    }
}
