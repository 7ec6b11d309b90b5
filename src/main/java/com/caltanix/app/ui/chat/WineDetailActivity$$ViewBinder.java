/*
 * Connects WineDetailActivity to its layout. bind looks up thirteen views by id and casts each
 * into the matching activity field, and unbind sets the same thirteen fields back to null. The
 * rl_real view also gets a WineDetailClickListener, which routes its taps to the activity's
 * onClick.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class WineDetailActivity$$ViewBinder<T extends com.caltanix.app.ui.chat.WineDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, so every id listed here must exist in the
   * inflated content.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    target.mCollapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
    target.mAppbar = finder.castView(view, R.id.appbar, "field 'mAppbar'");
    view = finder.findRequiredView(source, R.id.tv_wine_name, "field 'mTvWineName'");
    target.mTvWineName = finder.castView(view, R.id.tv_wine_name, "field 'mTvWineName'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'mTvSales'");
    target.mTvSales = finder.castView(view, R.id.tv_sales, "field 'mTvSales'");
    // rl_real is both a field and a click source, so its lookup description names both.
    view = finder.findRequiredView(source, R.id.rl_real, "field 'mRlReal' and method 'onClick'");
    target.mRlReal = finder.castView(view, R.id.rl_real, "field 'mRlReal'");
    // The listener receives this binder and the target; it debounces taps and then calls
    // target.onClick.
    view.setOnClickListener(new WineDetailClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mMainContent'");
    target.mMainContent = finder.castView(view, R.id.main_content, "field 'mMainContent'");
  }

  /**
   * Clears the fields only; the click listener stays attached to rl_real, and the views themselves
   * are left untouched.
   */
  public void unbind(T target) {
    target.mBanner = null;
    target.mToolbar = null;
    target.mCollapsingToolbar = null;
    target.mAppbar = null;
    target.mTvWineName = null;
    target.mTvScore = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvSales = null;
    target.mRlReal = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mMainContent = null;
  }
}
