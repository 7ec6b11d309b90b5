/*
 * Stores each emitted value as the address: the value is cast to String and passed to the view
 * model's setAddress, so a non-String value throws ClassCastException.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class AddressSetter implements Action1 {

    private final InvoiceViewModel model;

    private AddressSetter(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new AddressSetter(model);
    }

    @Override
    public void call(Object o) {
        model.setAddress((String) o);
    }
}
