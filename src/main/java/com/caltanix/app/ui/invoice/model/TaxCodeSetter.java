/*
 * Stores each emitted value as the tax code: the value is cast to String and passed to the view
 * model's setTaxCode, so a non-String value throws ClassCastException.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class TaxCodeSetter implements Action1 {

    private final InvoiceViewModel model;

    private TaxCodeSetter(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new TaxCodeSetter(model);
    }

    @Override
    public void call(Object o) {
        model.setTaxCode((String) o);
    }
}
