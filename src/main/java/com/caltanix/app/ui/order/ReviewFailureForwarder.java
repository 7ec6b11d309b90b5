/*
 * Turns an OrderReviewViewModel into an Action1 that sends each emitted Throwable to the model's
 * generic handleError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class ReviewFailureForwarder implements rx.functions.Action1 {
    private final OrderReviewViewModel model;

    private ReviewFailureForwarder(OrderReviewViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderReviewViewModel model) {
        return new ReviewFailureForwarder(model);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails here with ClassCastException.
        model.handleError((Throwable) o);
    }
}
