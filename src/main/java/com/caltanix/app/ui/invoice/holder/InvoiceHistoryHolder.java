/*
 * RecyclerView row holder for an invoice history item: eight public TextViews that ButterKnife
 * fills from the item view, by the listed ids, as soon as the holder is built.
 */
package com.caltanix.app.ui.invoice.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.caltanix.app.R;

public class InvoiceHistoryHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_status)
    public TextView tvStatus;
    @Bind(R.id.tv_invoice_code)
    public TextView tvInvoiceCode;
    @Bind(R.id.tv_time)
    public TextView tvTime;
    @Bind(R.id.tv_invoice_title)
    public TextView tvInvoiceTitle;
    @Bind(R.id.tv_invoice_fee)
    public TextView tvInvoiceFee;
    @Bind(R.id.tv_invoice_amount)
    public TextView tvInvoiceAmount;
    @Bind(R.id.tv_invoice_person)
    public TextView tvInvoicePerson;
    @Bind(R.id.tv_address)
    public TextView tvAddress;

    public InvoiceHistoryHolder(View itemView) {
        super(itemView);
        // Binding in the constructor means every field is set before any adapter code reads it.
        ButterKnife.bind(this, itemView);
    }
}
