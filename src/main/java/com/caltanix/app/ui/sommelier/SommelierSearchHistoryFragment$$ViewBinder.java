/*
 * Binds the history fragment's clear text view and recycler view from the inflated layout into its
 * fields, and sets both fields back to null on unbind.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class SommelierSearchHistoryFragment$$ViewBinder<T extends com.caltanix.app.ui.sommelier.SommelierSearchHistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent, so a layout
    // without tv_clear or recyclerview stops binding here.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'mTvClear'");
    target.mTvClear = finder.castView(view, R.id.tv_clear, "field 'mTvClear'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields after the view is gone stops the fragment from holding on to the old
    // views.
    target.mTvClear = null;
    target.mRecyclerview = null;
  }
}
