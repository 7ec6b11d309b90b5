/*
 * Stores each emitted value as the business licence: the value is cast to String and passed to the
 * view model's setBusinessLicence, so a non-String value throws ClassCastException.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class BusinessLicenceSetter implements Action1 {

    private final InvoiceViewModel model;

    private BusinessLicenceSetter(InvoiceViewModel model) {
        this.model = model;
    }

    public static Action1 create(InvoiceViewModel model) {
        return new BusinessLicenceSetter(model);
    }

    @Override
    public void call(Object o) {
        model.setBusinessLicence((String) o);
    }
}
