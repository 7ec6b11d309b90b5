/*
 * Reports each focus change to AddedInvoiceActivity_.validateBindInfo, passing only the hasFocus
 * flag; the view whose focus changed is dropped.
 */
package com.caltanix.app.ui.invoice;

import android.view.View;

class AddedInvoiceFocusChangeListener implements View.OnFocusChangeListener {
  final AddedInvoiceActivity_ activity;

  AddedInvoiceFocusChangeListener(AddedInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.validateBindInfo(hasFocus);
  }
}
