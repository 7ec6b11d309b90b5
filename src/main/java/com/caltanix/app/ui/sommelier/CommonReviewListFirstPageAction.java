/*
 * Adapts an RxJava Action1 to CommonReviewListActivity: each emitted value is cast to Boolean and
 * passed, with the captured activity, to the static onFirstPageLoaded handler.
 */
package com.caltanix.app.ui.sommelier;

import rx.functions.Action1;

final class CommonReviewListFirstPageAction implements Action1 {
    private final CommonReviewListActivity activity;

    private CommonReviewListFirstPageAction(CommonReviewListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CommonReviewListActivity activity) {
        return new CommonReviewListFirstPageAction(activity);
    }

    @Override
    public void call(Object value) {
        // A non-Boolean emission throws ClassCastException here; null passes the cast unchanged.
        CommonReviewListActivity.onFirstPageLoaded(activity, (Boolean) value);
    }
}
