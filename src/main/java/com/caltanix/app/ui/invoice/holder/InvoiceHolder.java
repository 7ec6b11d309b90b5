/*
 * RecyclerView row holder for a selectable invoice order item. It exposes the order number,
 * status, a selection check box, goods and flag images, name, time, total, count and an outer
 * container as public fields, which ButterKnife fills by id.
 */
package com.caltanix.app.ui.invoice.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;

public class InvoiceHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_order_num)
    public TextView tvOrderNum;
    @Bind(R.id.tv_status)
    public TextView tvStatus;
    @Bind(R.id.cb_chose)
    public CheckBox cbChose;
    @Bind(R.id.iv_goods)
    public CustomDraweeView ivGoods;
    @Bind(R.id.iv_flag)
    public ImageView ivFlag;
    @Bind(R.id.tv_name)
    public TextView tvName;
    @Bind(R.id.tv_time)
    public TextView tvTime;
    @Bind(R.id.tv_total)
    public TextView tvTotal;
    @Bind(R.id.tv_count)
    public TextView tvCount;
    /**
     * Kept as a plain View, so any view type with this id can be bound.
     */
    @Bind(R.id.frameLayout)
    public View frameLayout;

    public InvoiceHolder(View itemView) {
        super(itemView);
        // ButterKnife fills every annotated field here, before the holder is handed back to the
        // adapter.
        ButterKnife.bind(this, itemView);
    }
}
