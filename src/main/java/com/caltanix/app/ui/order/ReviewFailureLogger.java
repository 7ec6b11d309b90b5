/*
 * Turns an OrderReviewViewModel into an Action1 that sends each emitted Throwable to the model's
 * handleShopError.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class ReviewFailureLogger implements rx.functions.Action1 {
    private final OrderReviewViewModel model;

    private ReviewFailureLogger(OrderReviewViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderReviewViewModel model) {
        return new ReviewFailureLogger(model);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails here with ClassCastException.
        model.handleShopError((Throwable) o);
    }
}
