/*
 * Recycler adapter for shop-voucher order rows, built on BaseOrderRecyclerViewAdapter. Creating a
 * row inflates the item layout into an OrderViewHolder. Binding fills the number, status, item
 * list, amount, item count and buttons from the order at that position, then attaches a click
 * listener. A tap leads to startOrderDetail, which opens OrderDetailActivity with the order id and
 * a source tag taken from the view model's current tab.
 */
package com.caltanix.app.ui.order.feast;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.PriceUtil;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.OrderItemInfo;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.ui.order.BaseOrderRecyclerViewAdapter;
import com.caltanix.app.ui.order.OrderDetailActivity;
import com.caltanix.app.ui.order.OrderViewModel;

import java.util.List;

/**
 * 商品券,酒水订单　RecyclerView.Adapter
 * 子类实现根据条目设置按钮和其他显示
 */
public class ShopVoucherOrderListAdapter extends BaseOrderRecyclerViewAdapter {

    private Context context;

    public ShopVoucherOrderListAdapter(Context context, OrderViewModel viewModel) {
        super(context, viewModel);
        this.context = context;
    }


    void startOrderDetail(OrderDetailInfo order, View v) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // Tab type 5 gives the tag ShopVoucherRefund and any other value gives ShopVoucherOrder.
        // The detail screen receives the tag under the key from.
        intent.putExtra("from", viewModel.getTabType() == 5 ? "ShopVoucherRefund" : "ShopVoucherOrder");
        intent.putExtra("orderId", order.getOrderId());
        context.startActivity(intent);
    }

    /**
     * Holds the row views that bindOrderViewHolder fills; ButterKnife.bind in the constructor
     * fills the annotated fields through the matching view binder.
     */
    static class OrderViewHolder extends BaseViewHolder {

        @Bind(R.id.tv_order_num)
        TextView mTvOrderNum;
        @Bind(R.id.tv_order_state)
        TextView mTvOrderState;
        @Bind(R.id.ll_order_item_header)
        LinearLayout mLlOrderItemHeader;
        @Bind(R.id.ll_foods)
        LinearLayout mLlFoods;
        @Bind(R.id.tv_amount_title)
        TextView mTvAmountTitle;
        @Bind(R.id.tv_amount)
        TextView mTvAmount;
        @Bind(R.id.tv_goods_num)
        TextView mTvGoodsNum;
        @Bind(R.id.ll_common_info)
        LinearLayout mLlCommonInfo;
        @Bind(R.id.tv_tips)
        TextView mTvTips;
        @Bind(R.id.ll_btns)
        LinearLayout mLlBtns;
        @Bind(R.id.ll_end_info)
        LinearLayout mLlEndInfo;
        @Bind(R.id.ll_order_item_bottom)
        LinearLayout mLlOrderItemBottom;
        private View itemView;

        OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.itemView = view;
        }
    }

    public BaseViewHolder createOrderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_shopvoucher_or_wine, parent, false);
        BaseViewHolder holder = new OrderViewHolder(view);
        return holder;
    }

    public void bindOrderViewHolder(BaseViewHolder baseHolder, int position) {

        OrderViewHolder holder = (OrderViewHolder) baseHolder;
        OrderDetailInfo order = getItem(position);
        holder.mTvOrderNum.setText("订单号：" + order.getOrderCode());
        holder.mTvOrderState.setText(order.getStatusText());
        //菜品列表
        List<OrderItemInfo> orderItems = order.getOrderItems();
        if (orderItems != null && !orderItems.isEmpty()) {
            holder.mLlFoods.setVisibility(View.VISIBLE);
            // Rows are recycled, so the food container is emptied before adding; without this, an
            // earlier order's items would stay in front of the new ones.
            holder.mLlFoods.removeAllViews();
            for (OrderItemInfo orderItem : orderItems) {
                View itemView = createFoodView(orderItem, order.getOrderId());
                holder.mLlFoods.addView(itemView, foodLayoutParams());
            }
        } else {
            // A null or empty item list hides the container and also empties it, so a recycled row
            // shows no leftover items.
            holder.mLlFoods.setVisibility(View.GONE);
            holder.mLlFoods.removeAllViews();
        }

        //common
        holder.mLlCommonInfo.setVisibility(View.VISIBLE);
        holder.mTvAmount.setText("" + PriceUtil.formatPriceInteger(order.getAmount()));
        holder.mTvGoodsNum.setText("共 " + order.getProductNumber() + " 件商品");
        //设置列表的按钮
        List<String> displayedButtons = order.getDisplayedButtons();
        if (displayedButtons != null && !displayedButtons.isEmpty()) {
            holder.mLlOrderItemBottom.setVisibility(View.VISIBLE);
            // Buttons are rebuilt from the displayed-button list on each bind, with order type 2
            // passed to createButton.
            holder.mLlBtns.removeAllViews();
            for (String orderButton : displayedButtons) {
                Button btn = createButton(2, orderButton, order);
                holder.mLlBtns.addView(btn, getButtonLayoutParams());
            }
        } else {
            // Only the bottom area is hidden here; mLlBtns keeps its earlier buttons out of sight
            // until the next bind that has buttons clears them.
            holder.mLlOrderItemBottom.setVisibility(View.GONE);
        }
//      没有结束信息

        holder.itemView.setOnClickListener(OrderItemClickListener.create(this, order));
    }

    /**
     * RecyclerView calls these two methods; they forward to the order-specific bind and create
     * methods, casting to BaseViewHolder on bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindOrderViewHolder((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderViewHolder(parent, viewType);
    }
}
