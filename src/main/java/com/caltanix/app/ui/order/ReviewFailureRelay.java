/*
 * Turns an OrderReviewViewModel into an Action1 that sends each emitted Throwable to the model's
 * handleWineSaveError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class ReviewFailureRelay implements rx.functions.Action1 {
    private final OrderReviewViewModel model;

    private ReviewFailureRelay(OrderReviewViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderReviewViewModel model) {
        return new ReviewFailureRelay(model);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails here with ClassCastException.
        model.handleWineSaveError((Throwable) o);
    }
}
