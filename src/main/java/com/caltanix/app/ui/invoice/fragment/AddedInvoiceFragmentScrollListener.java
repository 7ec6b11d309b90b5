/*
 * Passes the load-more request from the SuperRecyclerView library to the fragment's onLoadMore,
 * handing on all three counts unchanged. The private constructor leaves the create factory as the
 * only way to build one.
 */
package com.caltanix.app.ui.invoice.fragment;

import com.malinskiy.superrecyclerview.OnMoreListener;

final class AddedInvoiceFragmentScrollListener implements OnMoreListener {
    private final AddedInvoiceFragment fragment;

    private AddedInvoiceFragmentScrollListener(AddedInvoiceFragment fragment) {
        this.fragment = fragment;
    }

    public static OnMoreListener create(AddedInvoiceFragment fragment) {
        return new AddedInvoiceFragmentScrollListener(fragment);
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        fragment.onLoadMore(overallItemsCount, itemsBeforeMore, maxLastVisiblePosition);
    }
}
