/*
 * Load-more hook for SuperRecyclerView in the comment fragment: whenever the list asks for more
 * rows, the overall item count, the items-before-more threshold and the last visible position are
 * passed unchanged to loadSommelierComments.
 */
package com.caltanix.app.ui.sommelier;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class SommelierDetailCommentScrollListener implements OnMoreListener {
    private final SommelierDetailCommentFragment fragment;

    private SommelierDetailCommentScrollListener(SommelierDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    public static OnMoreListener create(SommelierDetailCommentFragment fragment) {
        return new SommelierDetailCommentScrollListener(fragment);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        fragment.loadSommelierComments(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition);
    }
}
