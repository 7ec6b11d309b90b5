/*
 * Forwards a click on one invoice row to InvoiceAdapter.toggleSelection, along with the item and
 * holder captured when the row was bound. Instances are made only through create, because the
 * constructor is private.
 */
package com.caltanix.app.ui.invoice.adapter;

import android.view.View;

import com.biz.app.invoice.model.InvoiceItem;
import com.caltanix.app.ui.invoice.holder.InvoiceHolder;

final class InvoiceClickListener implements View.OnClickListener {
    private final InvoiceAdapter adapter;
    private final InvoiceItem invoiceItem;
    private final InvoiceHolder viewHolder;

    private InvoiceClickListener(InvoiceAdapter adapter, InvoiceItem invoiceItem, InvoiceHolder viewHolder) {
        this.adapter = adapter;
        this.invoiceItem = invoiceItem;
        this.viewHolder = viewHolder;
    }

    public static View.OnClickListener create(InvoiceAdapter adapter, InvoiceItem invoiceItem, InvoiceHolder viewHolder) {
        return new InvoiceClickListener(adapter, invoiceItem, viewHolder);
    }

    @Override
    public void onClick(View view) {
        adapter.toggleSelection(invoiceItem, viewHolder, view);
    }
}
