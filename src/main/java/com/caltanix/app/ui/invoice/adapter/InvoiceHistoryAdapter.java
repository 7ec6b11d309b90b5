/*
 * Binds issued-invoice records into history rows. Each row shows status, invoice code, creation
 * time, title, fee content and the amount without a currency symbol, plus the consignee's name,
 * mobile number and address. The adapter has one view type and no selection or click handling.
 */
package com.caltanix.app.ui.invoice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.biz.app.base.BaseRecyclerViewAdapter;
import com.biz.app.invoice.model.InvoiceItem;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.TimeUtil;
import com.caltanix.app.R;
import com.caltanix.app.ui.invoice.holder.InvoiceHistoryHolder;

public class InvoiceHistoryAdapter extends BaseRecyclerViewAdapter {

    public InvoiceHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        InvoiceItem item = (InvoiceItem) getList().get(position);
        if (viewHolder instanceof InvoiceHistoryHolder) {
            InvoiceHistoryHolder holder = (InvoiceHistoryHolder) viewHolder;
            holder.tvStatus.setText(item.status);
            holder.tvInvoiceCode.setText(item.invoiceCode);
            // createTime holds a numeric timestamp as text; Long.parseLong throws
            // NumberFormatException for any other content. The pattern puts four spaces between
            // the date and the time.
            holder.tvTime.setText(TimeUtil.format(Long.parseLong(item.createTime), "yyyy.MM.dd    HH:mm"));
            holder.tvInvoiceTitle.setText(item.title);
            holder.tvInvoiceFee.setText(item.content);
            holder.tvInvoiceAmount.setText(PriceUtil.formatRMBNoSymbol(item.amount));
            // consignee must be non-null here; the name and mobile number are joined with two
            // spaces.
            holder.tvInvoicePerson.setText(String.format("%s  %s", item.consignee.getName(), item.consignee.getMobile()));
            holder.tvAddress.setText(item.consignee.getAddress());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceHistoryHolder(inflater(R.layout.listitem_invoice_history, parent));
    }

}
