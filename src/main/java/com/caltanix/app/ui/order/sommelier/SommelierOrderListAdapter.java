/*
 * RecyclerView adapter for the sommelier order list. It inflates list_item_order_sommelier rows,
 * fills each one from an OrderDetailInfo and its sommelier part, and attaches a
 * SommelierOrderItemClickListener. onCreateViewHolder and onBindViewHolder delegate to
 * createHolder and bindHolder. Row buttons are built from the order's displayed button titles
 * through the inherited createButton, with type 3.
 */
package com.caltanix.app.ui.order.sommelier;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.SommelierOrderItemInfo;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.ui.order.BaseOrderRecyclerViewAdapter;
import com.caltanix.app.ui.order.OrderViewModel;

import java.util.List;

public class SommelierOrderListAdapter extends BaseOrderRecyclerViewAdapter {
    private Context context;

    public SommelierOrderListAdapter(Context context, OrderViewModel orderViewModel) {
        super(context, orderViewModel);
        this.context = context;
    }

    /**
     * Opens SommelierOrderDetailActivity with the extras orderId and from set to SommelierOrder,
     * using the context given to the constructor.
     */
    void openDetail(OrderDetailInfo orderDetailInfo, View view) {
        Intent intent = new Intent(this.context, SommelierOrderDetailActivity.class);
        intent.putExtra("orderId", orderDetailInfo.getOrderId());
        intent.putExtra("from", "SommelierOrder");
        this.context.startActivity(intent);
    }

    public BaseViewHolder createHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_order_sommelier, viewGroup, false);
        return new OrderViewHolder(inflate);
    }

    public void bindHolder(BaseViewHolder baseViewHolder, int i) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) baseViewHolder;
        OrderDetailInfo item = getItem(i);
        // getSommelier is used below without a null check, so every order in this list needs
        // sommelier data.
        SommelierOrderItemInfo sommelierOrderItemInfo = item.getSommelier();
        // Loads the order cover over http, with icon_default_photo for both image options.
        LoadImageUtil.Builder().load(item.getOrderCover()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(orderViewHolder.mIvPhoto);

        orderViewHolder.mTvOrderNum.setText("订单号：" + item.getOrderCode());
        orderViewHolder.mTvOrderState.setText(item.getStatusText());
        orderViewHolder.mTvOrderPrice.setText(PriceUtil.formatPriceInteger(sommelierOrderItemInfo.getPrice()));
        orderViewHolder.mTvOrderUnit.setText("/" + sommelierOrderItemInfo.getPriceSuffix());
        orderViewHolder.mTvOrderDesc.setText(sommelierOrderItemInfo.getLevelText());
        // The empty-string concatenation converts the username to a String, so a null becomes the
        // text null.
        orderViewHolder.mTvOrderTitle.setText("" + sommelierOrderItemInfo.getUsername());

        List<String> titles = item.getDisplayedButtons();
        // The bottom bar is hidden only when the tips are empty and the button list is null or
        // empty. Example: no tips with buttons [X] shows the bar, clears the tips text and adds
        // one button.
        if (TextUtils.isEmpty(item.getTips()) && (titles == null || titles.isEmpty())) {
            orderViewHolder.mLlOrderItemBottom.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(item.getTips())) {
                orderViewHolder.mTvTips.setText(item.getTips());
            } else {
                // Clearing is needed because holders are recycled and would otherwise keep a
                // previous order's tips.
                orderViewHolder.mTvTips.setText("");
            }

            orderViewHolder.mLlOrderItemBottom.setVisibility(View.VISIBLE);
            // Old buttons are removed first so a recycled row does not accumulate buttons from
            // earlier orders.
            orderViewHolder.mLlBtns.removeAllViews();
            if (titles != null) {
                for (String title : titles) {
                    Button buttonA = createButton(3, title, item);
                    orderViewHolder.mLlBtns.addView(buttonA, getButtonLayoutParams());
                }
            }
        }
        // Replaces any earlier listener on the recycled row so a click refers to the order now
        // bound.
        orderViewHolder.itemView.setOnClickListener(SommelierOrderItemClickListener.create(this, item));
    }

    static class OrderViewHolder extends BaseViewHolder {
        @Bind(R.id.tv_order_num)
        TextView mTvOrderNum;
        @Bind(R.id.tv_order_state)
        TextView mTvOrderState;
        @Bind(R.id.ll_order_item_header)
        LinearLayout       mLlOrderItemHeader;
        @Bind(R.id.iv_photo)
        CustomDraweeView   mIvPhoto;
        @Bind(R.id.tv_order_title)
        TextView           mTvOrderTitle;
        @Bind(R.id.tv_order_desc)
        TextView           mTvOrderDesc;
        @Bind(R.id.tv_order_price)
        TextView           mTvOrderPrice;
        @Bind(R.id.tv_order_unit)
        TextView           mTvOrderUnit;
        @Bind(R.id.tv_amount_title)
        TextView           mTvAmountTitle;
        @Bind(R.id.tv_amount)
        TextView           mTvAmount;
        @Bind(R.id.tv_goods_num)
        TextView           mTvGoodsNum;
        @Bind(R.id.ll_common_info)
        LinearLayout       mLlCommonInfo;
        @Bind(R.id.tv_tips)
        TextView           mTvTips;
        @Bind(R.id.ll_btns)
        LinearLayout       mLlBtns;
        @Bind(R.id.ll_end_info)
        LinearLayout       mLlEndInfo;
        @Bind(R.id.ll_order_item_bottom)
        LinearLayout       mLlOrderItemBottom;
        View itemView;

        OrderViewHolder(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        this.bindHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return this.createHolder(viewGroup, i);
    }
}
