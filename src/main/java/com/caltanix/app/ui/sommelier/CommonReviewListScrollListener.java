/*
 * Connects SuperRecyclerView's load-more callback to the review list: when the list asks for more
 * items, the three paging figures it reports are passed unchanged, with the captured activity, to
 * CommonReviewListActivity.loadMoreReviews.
 */
package com.caltanix.app.ui.sommelier;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class CommonReviewListScrollListener implements OnMoreListener {
    private final CommonReviewListActivity activity;

    private CommonReviewListScrollListener(CommonReviewListActivity activity) {
        this.activity = activity;
    }

    public static OnMoreListener create(CommonReviewListActivity activity) {
        return new CommonReviewListScrollListener(activity);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        CommonReviewListActivity.loadMoreReviews(activity, overallItemsCount, itemsBeforeMore, maxLastVisiblePosition);
    }
}
