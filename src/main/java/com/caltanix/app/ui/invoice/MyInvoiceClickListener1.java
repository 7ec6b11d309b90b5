package com.caltanix.app.ui.invoice;

import android.view.View;

class MyInvoiceClickListener1 implements View.OnClickListener {
  final MyInvoiceActivity_ activity;

  MyInvoiceClickListener1(MyInvoiceActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.onViewClick(view);
  }
}
