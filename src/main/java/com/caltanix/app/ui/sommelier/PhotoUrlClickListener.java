/*
 * Click listener that holds a photo URL and, on a tap, passes it to
 * SommelierPhotoRecyclerViewAdapter.onDeletePhotoClick.
 */
package com.caltanix.app.ui.sommelier;

import android.view.View;

final class PhotoUrlClickListener implements View.OnClickListener {
  private final SommelierPhotoRecyclerViewAdapter adapter;
  private final String url;

  private PhotoUrlClickListener(SommelierPhotoRecyclerViewAdapter adapter, String url) {
    this.adapter = adapter;
    this.url = url;
  }

  public static View.OnClickListener create(SommelierPhotoRecyclerViewAdapter adapter, String url) {
    return new PhotoUrlClickListener(adapter, url);
  }

  @Override
  public void onClick(View view) {
    // The photo is named by its URL rather than by its position, so the listener stays tied to the
    // same photo when positions shift.
    adapter.onDeletePhotoClick(url, view);
  }
}
