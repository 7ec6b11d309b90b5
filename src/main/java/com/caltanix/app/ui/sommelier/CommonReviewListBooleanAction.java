package com.caltanix.app.ui.sommelier;

import rx.functions.Action1;

final class CommonReviewListBooleanAction implements Action1 {
    private final CommonReviewListActivity activity;

    private CommonReviewListBooleanAction(CommonReviewListActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(CommonReviewListActivity activity) {
        return new CommonReviewListBooleanAction(activity);
    }

    @Override
    public void call(Object value) {
        activity.onNextPageLoaded((Boolean) value);
    }
}
