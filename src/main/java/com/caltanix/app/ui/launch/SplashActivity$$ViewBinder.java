/*
 * Binds SplashActivity's view fields: bind looks up the pager and the indicator container by id,
 * failing if either view is absent, and casts them into the fields; unbind sets both fields back
 * to null.
 */
package com.caltanix.app.ui.launch;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_splash, "field 'vpSplash'");
    target.vpSplash = finder.castView(view, R.id.vp_splash, "field 'vpSplash'");
    view = finder.findRequiredView(source, R.id.llPoint, "field 'llPoint'");
    target.llPoint = finder.castView(view, R.id.llPoint, "field 'llPoint'");
  }

  @Override public void unbind(T target) {
    target.vpSplash = null;
    target.llPoint = null;
  }
}
