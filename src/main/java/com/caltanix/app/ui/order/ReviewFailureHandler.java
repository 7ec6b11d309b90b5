/*
 * Turns an OrderReviewViewModel into an Action1 that sends each emitted Throwable to the model's
 * handleBanquetError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class ReviewFailureHandler implements rx.functions.Action1 {
    private final OrderReviewViewModel model;

    private ReviewFailureHandler(OrderReviewViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderReviewViewModel model) {
        return new ReviewFailureHandler(model);
    }

    @Override
    public void call(Object o) {
        // The cast throws ClassCastException if anything other than a Throwable is emitted.
        model.handleBanquetError((Throwable) o);
    }
}
