/*
 * Editor-action listener that hands keyboard actions on the search field to
 * SommelierSearchActivity.onEditorAction.
 */
package com.caltanix.app.ui.sommelier;

import android.view.KeyEvent;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  private final SommelierSearchActivity activity;

  private SearchEditorActionListener(SommelierSearchActivity activity) {
    this.activity = activity;
  }

  public static TextView.OnEditorActionListener create(SommelierSearchActivity activity) {
    return new SearchEditorActionListener(activity);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // The activity's result is returned unchanged; under TextView.OnEditorActionListener, true
    // consumes the action and false leaves it to the default handling.
    return activity.onEditorAction(view, actionId, event);
  }
}
