/*
 * Click listener that captures one banner and a context so that tapping a banner view can open
 * that banner's link.
 */
package com.caltanix.app.ui.sommelier;

import android.content.Context;
import android.view.View;

import com.caltanix.app.model.entity.Banner;

final class BannerClickListener implements View.OnClickListener {
  private final Banner banner;
  private final Context context;

  private BannerClickListener(Banner banner, Context context) {
    this.banner = banner;
    this.context = context;
  }

  public static View.OnClickListener create(Banner banner, Context context) {
    return new BannerClickListener(banner, context);
  }

  @Override
  public void onClick(View view) {
    // Passes the captured banner, the context and the clicked view to BannerHolderView's static
    // link opener.
    BannerHolderView.openBannerLink(banner, context, view);
  }
}
