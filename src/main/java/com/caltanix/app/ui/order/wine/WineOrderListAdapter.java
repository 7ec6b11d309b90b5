/*
 * Binds wine orders from the base adapter into list rows: code and status, one view per order item
 * built by the base class, total amount, item count, tips and a bar of action buttons. Tapping a
 * row opens the order detail through the base class by order id.
 */
package com.caltanix.app.ui.order.wine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.PriceUtil;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.OrderItemInfo;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.ui.order.BaseOrderRecyclerViewAdapter;
import com.caltanix.app.ui.order.OrderViewModel;

import java.util.List;

/**
 * 美酒订单列表：订单号、状态、商品、合计和按钮，点订单打开美酒订单详情
 */
public class WineOrderListAdapter extends BaseOrderRecyclerViewAdapter {

    public WineOrderListAdapter(Context context, OrderViewModel viewModel) {
        super(context, viewModel);
    }

    /**
     * Holds the row's views, looked up once when the row is created, so binding only sets their
     * content.
     */
    static class OrderViewHolder extends BaseViewHolder {
        TextView mTvOrderNum;
        TextView mTvOrderState;
        LinearLayout mLlFoods;
        TextView mTvAmount;
        TextView mTvGoodsNum;
        TextView mTvTips;
        LinearLayout mLlBtns;
        LinearLayout mLlOrderItemBottom;

        OrderViewHolder(View view) {
            super(view);
            mTvOrderNum = getView(R.id.tv_order_num);
            mTvOrderState = getView(R.id.tv_order_state);
            mLlFoods = getView(R.id.ll_foods);
            mTvAmount = getView(R.id.tv_amount);
            mTvGoodsNum = getView(R.id.tv_goods_num);
            mTvTips = getView(R.id.tv_tips);
            mLlBtns = getView(R.id.ll_btns);
            mLlOrderItemBottom = getView(R.id.ll_order_item_bottom);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_shopvoucher_or_wine, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        OrderViewHolder holder = (OrderViewHolder) baseHolder;
        OrderDetailInfo order = getItem(position);
        holder.mTvOrderNum.setText("订单号：" + order.getOrderCode());
        holder.mTvOrderState.setText(order.getStatusText());
        // Rows are recycled, so item views from an order bound earlier are cleared before this
        // order's are added.
        holder.mLlFoods.removeAllViews();
        List<OrderItemInfo> orderItems = order.getOrderItems();
        // The item area is hidden when the item list is null or empty.
        if (orderItems != null && !orderItems.isEmpty()) {
            holder.mLlFoods.setVisibility(View.VISIBLE);
            for (OrderItemInfo orderItem : orderItems) {
                // Each item view is built by the base class with this order's id.
                holder.mLlFoods.addView(createFoodView(orderItem, order.getOrderId()), foodLayoutParams());
            }
        } else {
            holder.mLlFoods.setVisibility(View.GONE);
        }
        holder.mTvAmount.setText(PriceUtil.formatPriceInteger(order.getAmount()));
        // A product number of 3 reads "共 3 件商品".
        holder.mTvGoodsNum.setText("共 " + order.getProductNumber() + " 件商品");
        holder.mTvTips.setText(order.getTips());

        List<String> displayedButtons = order.getDisplayedButtons();
        // Old buttons are cleared on every bind, even when the bar ends up hidden.
        holder.mLlBtns.removeAllViews();
        // Unlike the banquet rows, here the bottom bar depends only on buttons, so tips set above
        // are hidden along with the bar when there are no buttons.
        if (displayedButtons != null && !displayedButtons.isEmpty()) {
            holder.mLlOrderItemBottom.setVisibility(View.VISIBLE);
            for (String orderButton : displayedButtons) {
                // Passes order type 1 so the base class builds the button for a wine order.
                Button btn = createButton(1, orderButton, order);
                holder.mLlBtns.addView(btn, getButtonLayoutParams());
            }
        } else {
            holder.mLlOrderItemBottom.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so a recycled row opens the order now bound to
        // it.
        holder.itemView.setOnClickListener(v -> openOrderDetail(order.getOrderId()));
    }
}
