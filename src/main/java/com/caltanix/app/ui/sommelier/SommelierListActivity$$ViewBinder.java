/*
 * Binds the sommelier list screen's views to the activity's fields by id and attaches click
 * listeners to the back, search and filter views. unbind clears the same eight fields, so the
 * activity no longer holds them.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class SommelierListActivity$$ViewBinder<T extends com.caltanix.app.ui.sommelier.SommelierListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id, and its error message
    // carries the quoted description.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
    view = finder.findRequiredView(source, R.id.fl_drawer, "field 'mFlDrawer'");
    target.mFlDrawer = finder.castView(view, R.id.fl_drawer, "field 'mFlDrawer'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    // mIvBack is declared as a plain View, so it is assigned without castView.
    target.mIvBack = view;
    // Each listener is given this binder and the target activity.
    view.setOnClickListener(
      new ListBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'");
    view.setOnClickListener(
      new ListSearchClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_filter, "field 'mBtnFilter' and method 'onClick'");
    target.mBtnFilter = finder.castView(view, R.id.btn_filter, "field 'mBtnFilter'");
    view.setOnClickListener(
      new ListFilterClickListener(this, target));
    // The banner, the service-star row and the main list get fields but no listeners.
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.rv_service_star, "field 'mRvServiceStar'");
    target.mRvServiceStar = finder.castView(view, R.id.rv_service_star, "field 'mRvServiceStar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
  }

  @Override public void unbind(T target) {
    // Clearing each bound field drops the activity's references to views from the destroyed
    // layout.
    target.mDrawerLayout = null;
    target.mFlDrawer = null;
    target.mIvBack = null;
    target.mTvSearch = null;
    target.mBtnFilter = null;
    target.mBanner = null;
    target.mRvServiceStar = null;
    target.mRecyclerview = null;
  }
}
