/*
 * A one-shot global layout listener for FragmentUser's mHeadLayout that removes itself on the
 * first layout pass and does nothing else.
 */
package com.caltanix.app.ui.user;

import android.os.Build;
import android.view.ViewTreeObserver;

class HeadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final FragmentUser user;

  HeadLayoutListener(FragmentUser user) {
    this.user = user;
  }

  @Override
  public void onGlobalLayout() {
    // removeOnGlobalLayoutListener exists only from API 16, so older releases use the deprecated
    // removeGlobalOnLayoutListener.
    if (Build.VERSION.SDK_INT >= 16) {
      user.mHeadLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    } else {
      user.mHeadLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }
}
