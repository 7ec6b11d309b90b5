/*
 * Binds the history row holder: bind looks up tv_city in the source as a required view and stores
 * it as a TextView in mTvCitym, and unbind nulls that field.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class SommelierSearchHistoryAdapter$SearchHistoryViewHolder$$ViewBinder<T extends SommelierSearchHistoryAdapter.SearchHistoryViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCitym'");
        target.mTvCitym = (TextView) finder.castView(view, R.id.tv_city, "field 'mTvCitym'");
    }

    @Override
    public void unbind(T target) {
        target.mTvCitym = null;
    }
}
