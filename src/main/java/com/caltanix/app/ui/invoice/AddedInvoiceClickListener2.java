package com.caltanix.app.ui.invoice;

import android.view.View;

class AddedInvoiceClickListener2 implements View.OnClickListener {
  final AddedInvoiceActivity_ activity;

  AddedInvoiceClickListener2(AddedInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.dismissRefuseDialog(view);
  }
}
