/*
 * Forwards each emitted value, together with the stored adapter, to the adapter class's static
 * handleSelection.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterSelectionAction implements Action1 {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterSelectionAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterSelectionAction( adapter);
  }

  @Override
  public void call(Object value) {
    // Values of any type other than Boolean make this cast throw ClassCastException.
    BaseOrderRecyclerViewAdapter.handleSelection( adapter, (Boolean) value);
  }
}
