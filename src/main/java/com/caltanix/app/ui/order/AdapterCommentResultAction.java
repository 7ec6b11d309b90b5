/*
 * Relays each value from an RxJava stream to the adapter's comment-result handler, holding only
 * the adapter reference.
 */
package com.caltanix.app.ui.order;

import rx.functions.Action1;

final class AdapterCommentResultAction implements Action1 {

  private final BaseOrderRecyclerViewAdapter adapter;

  private AdapterCommentResultAction(BaseOrderRecyclerViewAdapter adapter) {
    this.adapter = adapter;
  }

    public static Action1 create(BaseOrderRecyclerViewAdapter adapter) {
    return new AdapterCommentResultAction(adapter);
  }

  @Override
  public void call(Object value) {
    // Values of any other type make this cast throw ClassCastException.
    adapter.handleCommentResult((Boolean) value);
  }
}
