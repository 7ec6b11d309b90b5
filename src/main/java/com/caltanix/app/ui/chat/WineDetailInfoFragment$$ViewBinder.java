/*
 * Connects WineDetailInfoFragment to its layout: bind looks up ll_root and stores it in mLlRoot,
 * and unbind clears that field.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class WineDetailInfoFragment$$ViewBinder<T extends com.caltanix.app.ui.chat.WineDetailInfoFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_root, "field 'mLlRoot'");
    target.mLlRoot = finder.castView(view, R.id.ll_root, "field 'mLlRoot'");
  }

  /**
   * Only the reference is dropped; the view keeps its children.
   */
  public void unbind(T target) {
    target.mLlRoot = null;
  }
}
