/*
 * RxJava callback for a finished feedback submission: it ignores the emitted value, shows a
 * thank-you toast and then closes the suggestions screen.
 */
package com.caltanix.app.ui.setting.suggestions;

import rx.functions.Action1;

class FeedbackSubmitCallback implements Action1 {
  final SuggestionsActivity activity;

  FeedbackSubmitCallback(SuggestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    activity.showToast("感谢反馈");
    activity.finish();
  }
}
