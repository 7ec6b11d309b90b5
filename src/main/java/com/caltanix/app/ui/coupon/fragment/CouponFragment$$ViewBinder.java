/*
 * Binds the fragment's recycler view field from the inflated layout, and clears it again on unbind
 * so the fragment keeps no view reference after its view is gone.
 */
package com.caltanix.app.ui.coupon.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.app.widget.SuperRecyclerView;
import com.caltanix.app.R;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, and the quoted field name labels that
    // failure.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
