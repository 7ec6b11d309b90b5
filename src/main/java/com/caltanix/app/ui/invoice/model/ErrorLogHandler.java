package com.caltanix.app.ui.invoice.model;

import rx.functions.Action1;

final class ErrorLogHandler implements Action1 {

    private static final ErrorLogHandler INSTANCE = new ErrorLogHandler();

    private ErrorLogHandler() {
    }

    public static Action1 create() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        InvoiceViewModel.onPayError((Throwable) o);
    }
}
