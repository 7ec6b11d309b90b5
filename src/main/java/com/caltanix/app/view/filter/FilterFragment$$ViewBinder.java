/*
 * Binds FilterFragment's list, title text and back image fields to their views by id when
 * ButterKnife.bind(this, view) runs in onCreateView, and nulls them again in unbind, reached from
 * onDestroyView.
 */
package com.caltanix.app.view.filter;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class FilterFragment$$ViewBinder<T extends FilterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These are required lookups, so binding fails if the inflated layout lacks any of these ids.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle'");
    target.mTxtTitle = finder.castView(view, R.id.txt_title, "field 'mTxtTitle'");
    view = finder.findRequiredView(source, R.id.fragment_back, "field 'mImgBack'");
    target.mImgBack = finder.castView(view, R.id.fragment_back, "field 'mImgBack'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerview = null;
    target.mTxtTitle = null;
    target.mImgBack = null;
  }
}
