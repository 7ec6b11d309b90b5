/*
 * Click listener bound to one photo's adapter position, which reports taps back to
 * SommelierPhotoRecyclerViewAdapter.onPhotoClick.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

final class PhotoClickListener implements View.OnClickListener {
  private final SommelierPhotoRecyclerViewAdapter adapter;
  private final int position;

  private PhotoClickListener(SommelierPhotoRecyclerViewAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(SommelierPhotoRecyclerViewAdapter adapter, int position) {
    return new PhotoClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    // The position is fixed at creation, so a row must be rebound after items shift to keep the
    // position it reports accurate.
    adapter.onPhotoClick(position, view);
  }
}
