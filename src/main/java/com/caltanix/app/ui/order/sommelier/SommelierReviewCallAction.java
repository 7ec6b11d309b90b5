/*
 * Wraps SommelierReviewActivity.onActionCompleted as an Rx Action0, so each call() runs that
 * method on the activity captured by create; no value is received or passed on.
 */
package com.caltanix.app.ui.order.sommelier;

import rx.functions.Action0;

final class SommelierReviewCallAction implements Action0 {

    private final SommelierReviewActivity activity;

    private SommelierReviewCallAction(SommelierReviewActivity activity) {
        this.activity = activity;
    }

    public static Action0 create(SommelierReviewActivity activity) {
        return new SommelierReviewCallAction(activity);
    }

    @Override
    public void call() {
        activity.onActionCompleted();
    }
}
