/*
 * Forwards a click on the view this listener is attached to into handleClick of the
 * AddedInvoiceFragment_ it was built with.
 */
package com.caltanix.app.ui.invoice.fragment;

import android.view.View;

class AddedInvoiceFragmentAllClickListener implements View.OnClickListener {
    final AddedInvoiceFragment_ fragment;

    AddedInvoiceFragmentAllClickListener(AddedInvoiceFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.handleClick(view);
    }

}
