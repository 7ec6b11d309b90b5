/*
 * Stores each emitted value as the phone: the value is cast to String and passed to the view
 * model's setPhone, so a non-String value throws ClassCastException.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class PhoneSetter implements Action1 {

    private final InvoiceViewModel model;

    private PhoneSetter(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new PhoneSetter(model);
    }

    @Override
    public void call(Object o) {
        model.setPhone((String) o);
    }
}
