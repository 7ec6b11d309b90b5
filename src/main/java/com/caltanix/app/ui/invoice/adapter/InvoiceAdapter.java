/*
 * Lists invoiceable orders as selectable rows and tracks the current selection for the screen that
 * hosts them. Each bound row gets an InvoiceClickListener, and its click calls toggleSelection.
 * That method flips the item's selected flag, adds the item to or removes it from selectedItems,
 * sums orderAmount over that list and pushes the sum to totalListener. The host fragment stores
 * the pushed sum back into selectedAmount and also rewrites selectedItems on select-all, so every
 * caller must keep the list and each item's selected flag in step.
 */
package com.caltanix.app.ui.invoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.invoice.model.InvoiceItem;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.caltanix.app.R;
import com.caltanix.app.ui.invoice.holder.InvoiceHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class InvoiceAdapter extends BaseRecyclerViewAdapter {

    public InvoiceAdapter(Context context) {
        super(context);
    }

    /**
     * Items currently chosen. The hosting fragment also clears or refills this list directly when
     * select-all is used.
     */
    public List<InvoiceItem> selectedItems = new ArrayList<>();
    /**
     * The last total reported through totalListener, stored here by the host fragment; nothing in
     * this class recomputes it.
     */
    public long selectedAmount = 0;

    /**
     * Chooses the type flag and price texts by orderType. Type 0 blanks the time text and hides
     * the count. Type 5 shows the unit price and " x" plus the quantity. Type 10 shows the unit
     * price and a " /" suffix in a 10sp count text. No other orderType value is handled here.
     */
    private void bindTypeView(ImageView imageView, InvoiceHolder holder, InvoiceItem item) {
        // 学习项目
        if (item.orderType == 0) {
            imageView.setImageResource(R.drawable.ic_study_flag);
            holder.tvTime.setText("");
            holder.tvCount.setVisibility(View.GONE);

            holder.tvTotal.setText(String.format("合计: %s", PriceUtil.formatRMB(item.orderAmount)));
            holder.tvName.setText(item.orderName);
        } else if (item.orderType == 5) {
            // 品酒商品
            imageView.setImageResource(R.drawable.ic_wine_flag);

            holder.tvTotal.setText(String.format("合计: %s", PriceUtil.formatRMB(item.orderAmount)));
            holder.tvTime.setText(String.format("%s", PriceUtil.formatRMB(item.price)));
            holder.tvName.setText(item.orderName);
            holder.tvCount.setText(" x" + item.quantity);
            holder.tvCount.setVisibility(View.VISIBLE);
        } else if (item.orderType == 10) {
            // 侍酒师
            imageView.setImageResource(R.drawable.ic_sommelier_flag);

            holder.tvTotal.setText(String.format("合计: %s", PriceUtil.formatRMB(item.orderAmount)));
            holder.tvTime.setText(String.format("%s", PriceUtil.formatRMB(item.price)));
            holder.tvCount.setText(String.format(" /%s", item.priceSuffix));
            holder.tvCount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            holder.tvCount.setVisibility(View.VISIBLE);

            holder.tvName.setText(item.orderName);
        }
    }

    /**
     * Keeps the row checkbox, the item's flag and selectedItems changing together, then reports
     * the new total.
     */
    void toggleSelection(InvoiceItem item, InvoiceHolder holder, View view) {
        if (!item.selected) {
            holder.cbChose.setChecked(true);
            item.selected = true;
            selectedItems.add(item);
        } else {
            holder.cbChose.setChecked(false);
            item.selected = false;
            selectedItems.remove(item);
        }
        holder.cbChose.setChecked(item.selected);

        // The total is rebuilt from the whole list each time rather than adjusted. For example,
        // with items of 1200 and 800 selected the total is 2000, and after deselecting the 800
        // item it is 1200.
        long amount = 0;
        for (InvoiceItem selectedItem : selectedItems) {
            amount += selectedItem.orderAmount;
        }

        // Emits the single total to the listener synchronously on the calling thread, since no
        // scheduler is applied.
        Observable.just(amount).subscribe(totalListener);
    }

    /**
     * Receives each newly computed selection total; the host fragment sets it.
     */
    public Action1<Long> totalListener;

    public void setTotalListener(Action1<Long> listener) {
        this.totalListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Reads the item by position from the base adapter's list and casts it, so that list must
        // hold InvoiceItem objects.
        InvoiceItem item = (InvoiceItem) getList().get(position);
        if (viewHolder instanceof InvoiceHolder) {
            InvoiceHolder holder = (InvoiceHolder) viewHolder;
            LoadImageUtil.Builder().load(item.iconPath).defaultBack().http().build().imageOptions(R.mipmap.icon_default_photo, R.mipmap.icon_default_photo).displayImage(holder.ivGoods);
            // The checkbox is reset from the item's flag because holders are reused for other
            // positions.
            holder.cbChose.setChecked(item.selected);

            // Runs before the common texts, so the orderName set after it applies to every order
            // type.
            bindTypeView(holder.ivFlag, holder, item);

            holder.tvStatus.setText(item.status);
            holder.tvName.setText(item.orderName);
            holder.tvOrderNum.setText(String.format("订单号:%s", item.orderCode));

            // A new listener is created on every bind and captures this item and holder, so a
            // reused holder's click targets the item most recently bound to it.
            holder.frameLayout.setOnClickListener(InvoiceClickListener.create(this, item, holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceHolder(inflater(R.layout.listitem_invoice, parent));
    }

}
