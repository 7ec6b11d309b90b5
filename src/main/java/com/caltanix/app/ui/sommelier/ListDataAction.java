/*
 * Rx callback that passes any received object, uncast, to SommelierListActivity's static
 * onListError for the captured activity.
 */
package com.caltanix.app.ui.sommelier;

import rx.functions.Action1;

final class ListDataAction implements Action1 {
  private final SommelierListActivity activity;

  private ListDataAction(SommelierListActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SommelierListActivity activity) {
    return new ListDataAction(activity);
  }

  @Override
  public void call(Object o) {
    SommelierListActivity.onListError(activity, o);
  }
}
