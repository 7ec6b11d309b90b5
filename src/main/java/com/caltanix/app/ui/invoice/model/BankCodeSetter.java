/*
 * Stores each emitted value as the bank code: the value is cast to String and passed to the view
 * model's setBankCode, so a non-String value throws ClassCastException.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class BankCodeSetter implements Action1 {

    private final InvoiceViewModel model;

    private BankCodeSetter(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new BankCodeSetter(model);
    }

    @Override
    public void call(Object o) {
        model.setBankCode((String) o);
    }
}
