/*
 * Finds btn_know in the source and attaches a click listener built from this binder and the target
 * fragment. findRequiredView expects that id to be present. No fields are bound, so unbind has
 * nothing to clear.
 */
package com.caltanix.app.ui.chat;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class RealTipsDialogFragment$$ViewBinder<T extends com.caltanix.app.ui.chat.RealTipsDialogFragment> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_know, "method 'onClick'");
    view.setOnClickListener(
      new RealTipsDialogClickListener(this, target));
  }

  public void unbind(T target) {
  }
}
