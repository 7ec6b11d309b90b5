/*
 * Binds an OrderReviewViewModel and an index so that each emitted String is stored through
 * setContentAt at that index.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class ReviewIndexedMessageConsumer implements rx.functions.Action1 {
    private final OrderReviewViewModel model;
    /**
     * Fixed at creation, so repeated emissions overwrite the same slot, not successive ones.
     */
    private final int index;

    private ReviewIndexedMessageConsumer(OrderReviewViewModel model, int index) {
        this.model = model;
        this.index = index;
    }

    public static Action1 create(OrderReviewViewModel model, int index) {
        return new ReviewIndexedMessageConsumer(model, index);
    }

    @Override
    public void call(Object o) {
        // A non-String emission fails here with ClassCastException.
        model.setContentAt(index, (String) o);
    }
}
