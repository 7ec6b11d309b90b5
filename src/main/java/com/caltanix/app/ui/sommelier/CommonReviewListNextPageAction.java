/*
 * Forwards each value emitted to this RxJava callback, cast to Boolean, to the captured activity's
 * onNextPageLoaded.
 */
package com.caltanix.app.ui.sommelier;

import rx.functions.Action1;

final class CommonReviewListNextPageAction implements Action1 {
    private final CommonReviewListActivity activity;

    private CommonReviewListNextPageAction(CommonReviewListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CommonReviewListActivity activity) {
        return new CommonReviewListNextPageAction(activity);
    }

    @Override
    public void call(Object value) {
        // A null passes the cast and reaches the activity; any other non-Boolean throws
        // ClassCastException.
        activity.onNextPageLoaded((Boolean) value);
    }
}
