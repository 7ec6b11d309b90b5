/*
 * Holds only another Action1 and hands it, with each emitted ResponseJson, to the static
 * OrderReviewViewModel.handleResult.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ReviewPayloadSubscriber implements rx.functions.Action1 {
    private final rx.functions.Action1 action;

    private ReviewPayloadSubscriber(rx.functions.Action1 action) {
        this.action = action;
    }

    public static Action1 create(rx.functions.Action1 action) {
        return new ReviewPayloadSubscriber(action);
    }

    @Override
    public void call(Object o) {
        // No view-model instance is captured; the cast fails with ClassCastException on a
        // non-ResponseJson.
        OrderReviewViewModel.handleResult(action, (ResponseJson) o);
    }
}
