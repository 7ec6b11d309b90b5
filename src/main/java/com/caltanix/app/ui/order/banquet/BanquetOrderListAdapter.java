/*
 * Binds banquet orders, as OrderDetailInfo items from the base adapter, into list rows. Each row
 * shows the cover image, order code, status, name, briefs and price with unit, then a bottom bar
 * of tips and action buttons that the base adapter builds. Tapping a row opens the order detail
 * through the base class by order id.
 */
package com.caltanix.app.ui.order.banquet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.app.base.BaseViewHolder;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.model.response.OrderDetailInfo;
import com.caltanix.app.ui.order.BaseOrderRecyclerViewAdapter;
import com.caltanix.app.ui.order.OrderViewModel;

import java.util.List;

/**
 * 团宴订单列表：方案图片、名称、价格和按钮，点订单打开团宴订单详情
 */
public class BanquetOrderListAdapter extends BaseOrderRecyclerViewAdapter {

    public BanquetOrderListAdapter(Context context, OrderViewModel viewModel) {
        super(context, viewModel);
    }

    /**
     * Holds the row's views, looked up once when the row is created, so binding only sets their
     * content.
     */
    static class OrderViewHolder extends BaseViewHolder {
        TextView mTvOrderNum;
        TextView mTvOrderState;
        CustomDraweeView mIvPhoto;
        TextView mTvOrderTitle;
        TextView mTvOrderDesc;
        TextView mTvOrderPrice;
        TextView mTvOrderUnit;
        TextView mTvTips;
        LinearLayout mLlBtns;
        LinearLayout mLlOrderItemBottom;

        OrderViewHolder(View view) {
            super(view);
            mTvOrderNum = getView(R.id.tv_order_num);
            mTvOrderState = getView(R.id.tv_order_state);
            mIvPhoto = getView(R.id.iv_photo);
            mTvOrderTitle = getView(R.id.tv_order_title);
            mTvOrderDesc = getView(R.id.tv_order_desc);
            mTvOrderPrice = getView(R.id.tv_order_price);
            mTvOrderUnit = getView(R.id.tv_order_unit);
            mTvTips = getView(R.id.tv_tips);
            mLlBtns = getView(R.id.ll_btns);
            mLlOrderItemBottom = getView(R.id.ll_order_item_bottom);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the sommelier order row layout, so every id the holder looks up must exist in
        // that layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_sommelier, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseHolder, int position) {
        OrderViewHolder holder = (OrderViewHolder) baseHolder;
        OrderDetailInfo item = getItem(position);
        // Loads the cover over HTTP, with the default photo given for both image options.
        LoadImageUtil.Builder().load(item.getOrderCover()).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(holder.mIvPhoto);
        holder.mTvOrderNum.setText("订单号：" + item.getOrderCode());
        holder.mTvOrderState.setText(item.getStatusText());
        holder.mTvOrderTitle.setText(item.getOrderName());
        holder.mTvOrderDesc.setText(item.getOrderBriefs());
        holder.mTvOrderPrice.setText(PriceUtil.formatPriceInteger(item.getPrice()));
        // The unit gets a leading slash, so a suffix "table" reads as "/table" after the price.
        holder.mTvOrderUnit.setText("/" + item.getPriceSuffix());

        List<String> titles = item.getDisplayedButtons();
        // The bottom bar is hidden only when there are no tips and the button list is null or
        // empty; tips alone or buttons alone keep it shown.
        if (TextUtils.isEmpty(item.getTips()) && (titles == null || titles.isEmpty())) {
            holder.mLlOrderItemBottom.setVisibility(View.GONE);
        } else {
            holder.mTvTips.setText(item.getTips());
            holder.mLlOrderItemBottom.setVisibility(View.VISIBLE);
            // Rows are recycled, so buttons from an order bound earlier are removed before this
            // order's buttons are added.
            holder.mLlBtns.removeAllViews();
            if (titles != null) {
                for (String title : titles) {
                    // Passes order type 4 so the base class builds the button for a banquet order;
                    // each button is added with the base layout params.
                    Button button = createButton(4, title, item);
                    holder.mLlBtns.addView(button, getButtonLayoutParams());
                }
            }
        }
        // The listener is set again on every bind, so a recycled row opens the order now bound to
        // it.
        holder.itemView.setOnClickListener(v -> openOrderDetail(item.getOrderId()));
    }
}
