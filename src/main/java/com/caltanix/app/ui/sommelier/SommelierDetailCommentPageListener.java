/*
 * Load-more hook for SuperRecyclerView in the comment fragment: each time the list requests more
 * items, the total item count, the items-before-more threshold and the last visible position are
 * passed straight to loadBanquetComments.
 */
package com.caltanix.app.ui.sommelier;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class SommelierDetailCommentPageListener implements OnMoreListener {
    private final SommelierDetailCommentFragment fragment;

    private SommelierDetailCommentPageListener(SommelierDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    public static OnMoreListener create(SommelierDetailCommentFragment fragment) {
        return new SommelierDetailCommentPageListener(fragment);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        fragment.loadBanquetComments(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition);
    }
}
