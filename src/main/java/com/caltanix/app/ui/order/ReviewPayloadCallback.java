/*
 * Holds only another Action1 and hands it, with each emitted ResponseJson, to the static
 * OrderReviewViewModel.dispatchSommelierReview.
 */
package com.caltanix.app.ui.order;

import com.biz.http.ResponseJson;

import rx.functions.Action1;

final class ReviewPayloadCallback implements rx.functions.Action1 {
    private final rx.functions.Action1 action;

    private ReviewPayloadCallback(rx.functions.Action1 action) {
        this.action = action;
    }

    public static Action1 create(rx.functions.Action1 action) {
        return new ReviewPayloadCallback(action);
    }

    @Override
    public void call(Object o) {
        // No view-model instance is captured; the cast fails with ClassCastException on a
        // non-ResponseJson.
        OrderReviewViewModel.dispatchSommelierReview(action, (ResponseJson) o);
    }
}
