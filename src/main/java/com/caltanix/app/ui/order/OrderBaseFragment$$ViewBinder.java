/*
 * Looks up the title and recyclerview views in the given source, failing with the field's name if
 * one is missing, casts them into the fragment's mTitle and mRecyclerView, and clears both on
 * unbind.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import com.caltanix.app.R;

public class OrderBaseFragment$$ViewBinder<T extends com.caltanix.app.ui.order.OrderBaseFragment> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    }

    /**
     * Reached through ButterKnife.unbind in the fragment's onDestroyView.
     */
    @Override public void unbind(T target) {
        target.mTitle = null;
        target.mRecyclerView = null;
    }
}
