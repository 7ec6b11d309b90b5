/*
 * Forwards a click on the view this listener is attached to into handleClick of the
 * OrdinaryInvoiceFragment_ it was built with; it serves the next button.
 */
package com.caltanix.app.ui.invoice.fragment;

import android.view.View;

class OrdinaryInvoiceFragmentNextClickListener implements View.OnClickListener {
    final OrdinaryInvoiceFragment_ fragment;

    OrdinaryInvoiceFragmentNextClickListener(OrdinaryInvoiceFragment_ fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.view.View view) {
        fragment.handleClick(view);
    }

}
