/*
 * Finds the five @Bind views of ShopDetailInfoFragment by id in the source and casts each into its
 * field. unbind nulls them all. No click listeners are attached.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class ShopDetailInfoFragment$$ViewBinder<T extends com.caltanix.app.ui.chat.ShopDetailInfoFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the id is missing from the
    // fragment layout.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'mTvTel'");
    target.mTvTel = finder.castView(view, R.id.tv_tel, "field 'mTvTel'");
    view = finder.findRequiredView(source, R.id.tv_recommend_dishes, "field 'mTvRecommendDishes'");
    target.mTvRecommendDishes = finder.castView(view, R.id.tv_recommend_dishes, "field 'mTvRecommendDishes'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.ll_vouchers, "field 'mLlVouchers'");
    target.mLlVouchers = finder.castView(view, R.id.ll_vouchers, "field 'mLlVouchers'");
  }

  public void unbind(T target) {
    target.mTvAddress = null;
    target.mTvTel = null;
    target.mTvRecommendDishes = null;
    target.mTvInfo = null;
    target.mLlVouchers = null;
  }
}
