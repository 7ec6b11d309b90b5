/*
 * Bridges SwipeRefreshLayout's pull-to-refresh callback to CommonReviewListActivity: the create
 * factory wraps one activity, and each refresh gesture calls that activity's onRefresh with no
 * arguments.
 */
package com.caltanix.app.ui.sommelier;

import android.support.v4.widget.SwipeRefreshLayout;

final class CommonReviewListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final CommonReviewListActivity activity;

    private CommonReviewListRefreshListener(CommonReviewListActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(CommonReviewListActivity activity) {
        return new CommonReviewListRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.onRefresh();
    }
}
