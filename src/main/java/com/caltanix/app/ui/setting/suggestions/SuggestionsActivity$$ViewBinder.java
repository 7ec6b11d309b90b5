/*
 * ButterKnife binder for the feedback screen that fills the activity's six view fields from the
 * layout and later clears them. bind looks up each id as a required view and casts it to the
 * field's type, and unbind nulls the same fields so the activity no longer holds the views.
 */
package com.caltanix.app.ui.setting.suggestions;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.biz.app.widget.Toolbar;
import com.caltanix.app.R;

public class SuggestionsActivity$$ViewBinder<T extends SuggestionsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws with the quoted field name if its id is missing from source, so
   * the layout must contain all six ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edtTxt_personaized_signature_info, "field 'edtTxtPersonaizedSignatureInfo'");
    target.edtTxtPersonaizedSignatureInfo = finder.castView(view, R.id.edtTxt_personaized_signature_info, "field 'edtTxtPersonaizedSignatureInfo'");
    view = finder.findRequiredView(source, R.id.text_limit, "field 'textLimit'");
    target.textLimit = finder.castView(view, R.id.text_limit, "field 'textLimit'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
  }

  /**
   * Must mirror bind field for field, or a field set in bind would keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnRight = null;
    target.toolbar = null;
    target.edtTxtPersonaizedSignatureInfo = null;
    target.textLimit = null;
    target.btnCommit = null;
  }
}
