/*
 * ButterKnife binder for the review list screen: bind fetches the required recyclerview id into
 * mRecyclerview and fails if it is missing, and unbind clears that field.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;

public class CommonReviewListActivity$$ViewBinder<T extends CommonReviewListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerview = null;
  }
}
