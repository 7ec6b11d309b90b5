/*
 * Stores each emitted value as the deposit bank: the value is cast to String and passed to the
 * view model's setDepositBank, so a non-String value throws ClassCastException.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class DepositBankSetter implements Action1 {

    private final InvoiceViewModel model;

    private DepositBankSetter(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new DepositBankSetter(model);
    }

    @Override
    public void call(Object o) {
        model.setDepositBank((String) o);
    }
}
