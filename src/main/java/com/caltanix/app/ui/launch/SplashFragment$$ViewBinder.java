/*
 * Binds SplashFragment's views: bind looks up each required view by id, casts it into the matching
 * field, and attaches debounced click listeners to the start button and the skip text; unbind
 * nulls every field that bind set.
 */
package com.caltanix.app.ui.launch;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class SplashFragment$$ViewBinder<T extends SplashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view fails the bind; the description text names both the field and the click
    // method that the view serves.
    view = finder.findRequiredView(source, R.id.btn_immediately_start, "field 'btnImmediatelyStart' and method 'onClick'");
    target.btnImmediatelyStart = finder.castView(view, R.id.btn_immediately_start, "field 'btnImmediatelyStart'");
    // The listener keeps this binder and the target, and it forwards each click to target.onClick.
    view.setOnClickListener(new ImmediateStartClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tv_skip' and method 'onClick'");
    target.tv_skip = finder.castView(view, R.id.tv_skip, "field 'tv_skip'");
    view.setOnClickListener(new SkipClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tvBottom'");
    target.tvBottom = finder.castView(view, R.id.tv_bottom, "field 'tvBottom'");
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    view = finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'");
    target.ivSplash = finder.castView(view, R.id.iv_splash, "field 'ivSplash'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.btnImmediatelyStart = null;
    target.tv_skip = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvBottom = null;
    target.ivBackground = null;
    target.ivSplash = null;
  }
}
