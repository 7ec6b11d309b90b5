/*
 * Binds the twelve view fields of the order row holder to views in the inflated row, and clears
 * them again. bind looks up each id in the given source, casts the view to the field's declared
 * type and assigns it. unbind sets the same twelve fields to null, so the holder stops referring
 * to its views.
 */
package com.caltanix.app.ui.order.feast;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class ShopVoucherOrderListAdapter$OrderViewHolder$$ViewBinder<T extends com.caltanix.app.ui.order.feast.ShopVoucherOrderListAdapter.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the row layout, and castView fails if the view
   * is not of the field's type. The quoted description names the field in that error message, so a
   * layout change shows up as an exception at bind time rather than as a null field later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'");
    target.mTvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'mTvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
    view = finder.findRequiredView(source, R.id.ll_order_item_header, "field 'mLlOrderItemHeader'");
    target.mLlOrderItemHeader = finder.castView(view, R.id.ll_order_item_header, "field 'mLlOrderItemHeader'");
    view = finder.findRequiredView(source, R.id.ll_foods, "field 'mLlFoods'");
    target.mLlFoods = finder.castView(view, R.id.ll_foods, "field 'mLlFoods'");
    view = finder.findRequiredView(source, R.id.tv_amount_title, "field 'mTvAmountTitle'");
    target.mTvAmountTitle = finder.castView(view, R.id.tv_amount_title, "field 'mTvAmountTitle'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tv_amount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'mTvGoodsNum'");
    target.mTvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'mTvGoodsNum'");
    view = finder.findRequiredView(source, R.id.ll_common_info, "field 'mLlCommonInfo'");
    target.mLlCommonInfo = finder.castView(view, R.id.ll_common_info, "field 'mLlCommonInfo'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    view = finder.findRequiredView(source, R.id.ll_btns, "field 'mLlBtns'");
    target.mLlBtns = finder.castView(view, R.id.ll_btns, "field 'mLlBtns'");
    view = finder.findRequiredView(source, R.id.ll_end_info, "field 'mLlEndInfo'");
    target.mLlEndInfo = finder.castView(view, R.id.ll_end_info, "field 'mLlEndInfo'");
    view = finder.findRequiredView(source, R.id.ll_order_item_bottom, "field 'mLlOrderItemBottom'");
    target.mLlOrderItemBottom = finder.castView(view, R.id.ll_order_item_bottom, "field 'mLlOrderItemBottom'");
  }

  /**
   * Clears each field that bind sets; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvOrderNum = null;
    target.mTvOrderState = null;
    target.mLlOrderItemHeader = null;
    target.mLlFoods = null;
    target.mTvAmountTitle = null;
    target.mTvAmount = null;
    target.mTvGoodsNum = null;
    target.mLlCommonInfo = null;
    target.mTvTips = null;
    target.mLlBtns = null;
    target.mLlEndInfo = null;
    target.mLlOrderItemBottom = null;
  }
}
