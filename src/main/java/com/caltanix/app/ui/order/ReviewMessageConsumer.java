/*
 * Binds an OrderReviewViewModel into an Action1 that passes each emitted String to the model's
 * setContent.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class ReviewMessageConsumer implements rx.functions.Action1 {
    private final OrderReviewViewModel model;

    private ReviewMessageConsumer(OrderReviewViewModel model) {
        this.model = model;
    }

    public static Action1 create(OrderReviewViewModel model) {
        return new ReviewMessageConsumer(model);
    }

    @Override
    public void call(Object o) {
        // A non-String emission fails here with ClassCastException.
        model.setContent((String) o);
    }
}
