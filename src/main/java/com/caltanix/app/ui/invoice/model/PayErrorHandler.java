/*
 * Keeps one stateless shared instance, which create always returns. Each emitted error is cast to
 * Throwable and passed to the static InvoiceViewModel.onPayError.
 */
package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class PayErrorHandler implements Action1 {

    private static final PayErrorHandler INSTANCE = new PayErrorHandler();

    private PayErrorHandler() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        InvoiceViewModel.onPayError((Throwable) o);
    }
}
