/*
 * Links a view model with a follow-up Action1. Each emitted value is cast to ResponseJson and
 * passed, together with that action, to onAppendListResult.
 */
package com.caltanix.app.ui.invoice.model;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class AppendResponseHandler implements Action1 {

    private final InvoiceViewModel model;
    private final Action1 action;

    private AppendResponseHandler(InvoiceViewModel model, Action1 action) {
        this.model = model;
        this.action = action;
    }

    public static Action1 create(InvoiceViewModel model, Action1 action) {
        return new AppendResponseHandler(model, action);
    }

    @Override
    public void call(Object o) {
        // The action is only passed along here, never invoked; a value that is not a ResponseJson
        // throws ClassCastException first.
        model.onAppendListResult(action, (ResponseJson) o);
    }
}
