/*
 * Captures a view model, a ResponseJson and a follow-up action when it is created. Each emitted
 * value is cast to PayResult and passed with them to handleAlipayResult.
 */
package com.caltanix.app.ui.invoice.model;

import com.biz.app.entity.PayResult;
import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class PayResultHandler implements Action1 {

    private final InvoiceViewModel model;
    private final ResponseJson json;
    private final Action1 action;

    private PayResultHandler(InvoiceViewModel model, ResponseJson json, Action1 action) {
        this.model = model;
        this.json = json;
        this.action = action;
    }

    public static Action1 create(InvoiceViewModel model, ResponseJson json, Action1 action) {
        return new PayResultHandler(model, json, action);
    }

    @Override
    public void call(Object o) {
        // Only the PayResult changes between calls, because json and action are fixed when the
        // handler is created.
        model.handleAlipayResult(json, action, (PayResult) o);
    }
}
