/*
 * Click listener that routes every click on its view to the adapter class's static
 * handleSecondaryClick, passing the stored adapter and the clicked view.
 */
package com.caltanix.app.ui.order;

import android.view.View;

final class AdapterSecondaryClickAction implements View.OnClickListener {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterSecondaryClickAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static View.OnClickListener create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterSecondaryClickAction( adapter);
  }

  @Override
  public void onClick(View view) {
    BaseOrderRecyclerViewAdapter.handleSecondaryClick( adapter, view);
  }
}
