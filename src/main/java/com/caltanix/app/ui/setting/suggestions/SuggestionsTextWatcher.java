/*
 * Text watcher for the feedback input that rewrites the activity's limit label after every edit,
 * in the form "(n/150)". The text is captured in beforeTextChanged and read in afterTextChanged,
 * so it relies on the platform calling beforeTextChanged first for each edit.
 */
package com.caltanix.app.ui.setting.suggestions;

import android.text.Editable;
import android.text.TextWatcher;

class SuggestionsTextWatcher implements TextWatcher {
  /**
   * Used to reach the activity's bound views, which must be bound before the first edit arrives.
   */
  final SuggestionsActivity activity;
  private CharSequence text;
  private int selectionStart;
  private int selectionEnd;

  SuggestionsTextWatcher(SuggestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    text = s;
  }

  @Override
  public void afterTextChanged(Editable s) {
    selectionStart = activity.edtTxtPersonaizedSignatureInfo.getSelectionStart();
    selectionEnd = activity.edtTxtPersonaizedSignatureInfo.getSelectionEnd();
    activity.textLimit.setText("(" + text.length() + "/150)");
  }
}
