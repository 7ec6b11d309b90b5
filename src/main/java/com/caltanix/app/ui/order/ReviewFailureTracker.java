/*
 * Turns an OrderReviewViewModel into an Action1 that sends each emitted Throwable to the model's
 * handleBanquetSaveError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class ReviewFailureTracker implements rx.functions.Action1 {
    private final OrderReviewViewModel model;

    private ReviewFailureTracker(OrderReviewViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderReviewViewModel model) {
        return new ReviewFailureTracker(model);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if anything other than a Throwable is emitted.
        model.handleBanquetSaveError((Throwable) o);
    }
}
