/*
 * Fills the nine @Bind fields of ShopDetailActivity by looking up each id in the source and
 * casting the view to the field's type. unbind nulls all nine. Unlike the fragment binders beside
 * it, it sets no click listeners.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class ShopDetailActivity$$ViewBinder<T extends com.caltanix.app.ui.chat.ShopDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call expects its id in the activity layout. The description string names
   * the field in the error raised when the view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.ratingbar_shop, "field 'mRatingbarShop'");
    target.mRatingbarShop = finder.castView(view, R.id.ratingbar_shop, "field 'mRatingbarShop'");
    view = finder.findRequiredView(source, R.id.tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.tv_per_price, "field 'mTvPerPrice'");
    target.mTvPerPrice = finder.castView(view, R.id.tv_per_price, "field 'mTvPerPrice'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    // The ids differ from the field names: tabs binds mTabLayout and vp_view binds mViewPager.
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_view, "field 'mViewPager'");
  }

  /**
   * After unbind, any code that touches these fields gets null.
   */
  @Override public void unbind(T target) {
    target.mBanner = null;
    target.mTvShopName = null;
    target.mRatingbarShop = null;
    target.mTvScore = null;
    target.mTvPerPrice = null;
    target.mTvAddress = null;
    target.mTvDistance = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
