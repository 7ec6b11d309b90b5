/*
 * Binds and unbinds the views of one sommelier order row for ButterKnife. bind looks up each
 * required view by id in the row and assigns it to the matching holder field, and unbind clears
 * every one of those fields. findRequiredView throws when an id is missing from the layout, naming
 * the field in its message, so removing or renaming a view in list_item_order_sommelier breaks
 * binding when a row is created. Both methods must stay in step with the @Bind fields in
 * OrderViewHolder.
 */
package com.caltanix.app.ui.order.sommelier;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;

public class SommelierOrderListAdapter$OrderViewHolder$$ViewBinder<T extends SommelierOrderListAdapter.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // Each line repeats two steps: findRequiredView fails fast on a missing id, and castView
        // checks the view against the field type, reporting the field name on a mismatch.
        holder.mTvOrderNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_num, "field 'mTvOrderNum'"), R.id.tv_order_num, "field 'mTvOrderNum'");
        holder.mTvOrderState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'"), R.id.tv_order_state, "field 'mTvOrderState'");
        holder.mLlOrderItemHeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_order_item_header, "field 'mLlOrderItemHeader'"), R.id.ll_order_item_header, "field 'mLlOrderItemHeader'");
        // The layout view must be a CustomDraweeView, since the adapter hands mIvPhoto to the
        // image loader.
        holder.mIvPhoto = (CustomDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'");
        holder.mTvOrderTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_title, "field 'mTvOrderTitle'"), R.id.tv_order_title, "field 'mTvOrderTitle'");
        holder.mTvOrderDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_desc, "field 'mTvOrderDesc'"), R.id.tv_order_desc, "field 'mTvOrderDesc'");
        holder.mTvOrderPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'"), R.id.tv_order_price, "field 'mTvOrderPrice'");
        holder.mTvOrderUnit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_unit, "field 'mTvOrderUnit'"), R.id.tv_order_unit, "field 'mTvOrderUnit'");
        holder.mTvAmountTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount_title, "field 'mTvAmountTitle'"), R.id.tv_amount_title, "field 'mTvAmountTitle'");
        holder.mTvAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_amount, "field 'mTvAmount'"), R.id.tv_amount, "field 'mTvAmount'");
        holder.mTvGoodsNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_num, "field 'mTvGoodsNum'"), R.id.tv_goods_num, "field 'mTvGoodsNum'");
        holder.mLlCommonInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_common_info, "field 'mLlCommonInfo'"), R.id.ll_common_info, "field 'mLlCommonInfo'");
        holder.mTvTips = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'"), R.id.tv_tips, "field 'mTvTips'");
        holder.mLlBtns = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_btns, "field 'mLlBtns'"), R.id.ll_btns, "field 'mLlBtns'");
        holder.mLlEndInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_end_info, "field 'mLlEndInfo'"), R.id.ll_end_info, "field 'mLlEndInfo'");
        // mLlOrderItemBottom is the container the adapter hides when an order has neither tips nor
        // buttons.
        holder.mLlOrderItemBottom = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_order_item_bottom, "field 'mLlOrderItemBottom'"), R.id.ll_order_item_bottom, "field 'mLlOrderItemBottom'");
    }

    @Override
    public void unbind(T holder) {
        // Nulling each field drops the holder's references to the row's views; any field read
        // after unbind yields null.
        holder.mTvOrderNum = null;
        holder.mTvOrderState = null;
        holder.mLlOrderItemHeader = null;
        holder.mIvPhoto = null;
        holder.mTvOrderTitle = null;
        holder.mTvOrderDesc = null;
        holder.mTvOrderPrice = null;
        holder.mTvOrderUnit = null;
        holder.mTvAmountTitle = null;
        holder.mTvAmount = null;
        holder.mTvGoodsNum = null;
        holder.mLlCommonInfo = null;
        holder.mTvTips = null;
        holder.mLlBtns = null;
        holder.mLlEndInfo = null;
        holder.mLlOrderItemBottom = null;
    }
}
