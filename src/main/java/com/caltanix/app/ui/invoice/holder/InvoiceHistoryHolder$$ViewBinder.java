/*
 * Binds the eight TextView fields of an InvoiceHistoryHolder to views found by id in a source
 * object, and clears them again on unbind. bind looks each id up through the ButterKnife finder,
 * which fails when the view is missing, then casts the view to the field's type. unbind sets all
 * eight fields back to null.
 */
package com.caltanix.app.ui.invoice.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class InvoiceHistoryHolder$$ViewBinder<T extends InvoiceHistoryHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent and names the field in its message, so a
        // layout lacking any of these ids fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        // castView converts the view to the field's declared type, TextView here, and reports the
        // field name if the view is of another class.
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");

        view = finder.findRequiredView(source, R.id.tv_invoice_code, "field 'tvInvoiceCode'");
        target.tvInvoiceCode = finder.castView(view, R.id.tv_invoice_code, "field 'tvInvoiceCode'");

        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");

        view = finder.findRequiredView(source, R.id.tv_invoice_title, "field 'tvInvoiceTitle'");
        target.tvInvoiceTitle = finder.castView(view, R.id.tv_invoice_title, "field 'tvInvoiceTitle'");

        view = finder.findRequiredView(source, R.id.tv_invoice_fee, "field 'tvInvoiceFee'");
        target.tvInvoiceFee = finder.castView(view, R.id.tv_invoice_fee, "field 'tvInvoiceFee'");

        view = finder.findRequiredView(source, R.id.tv_invoice_amount, "field 'tvInvoiceAmount'");
        target.tvInvoiceAmount = finder.castView(view, R.id.tv_invoice_amount, "field 'tvInvoiceAmount'");

        view = finder.findRequiredView(source, R.id.tv_invoice_person, "field 'tvInvoicePerson'");
        target.tvInvoicePerson = finder.castView(view, R.id.tv_invoice_person, "field 'tvInvoicePerson'");

        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field bound above so the holder stops referring to those views.
        target.tvStatus = null;
        target.tvInvoiceCode = null;
        target.tvTime = null;
        target.tvInvoiceTitle = null;
        target.tvInvoiceFee = null;
        target.tvInvoiceAmount = null;
        target.tvInvoicePerson = null;
        target.tvAddress = null;
    }
}
