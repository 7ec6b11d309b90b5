/*
 * Binds the demand edit screen's ten views. bind looks up each one by resource id in the given
 * source and casts it into the matching DemandEditActivity field, and unbind sets every one of
 * those fields back to null. ButterKnife.bind(this) in the activity's onCreate drives bind, and it
 * has to finish before setupBindings, which reads these fields.
 */
package com.caltanix.app.ui.demand;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class DemandEditActivity$$ViewBinder<T extends DemandEditActivity> implements ButterKnife.ViewBinder<T> {

  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView fails on a missing id rather than returning null, and the quoted text names
    // the field in that failure message. Each id must therefore be present in the activity's
    // layout.
    view = finder.findRequiredView(source, R.id.btnDemandSubmit, "field 'btnDemandSubmit'");
    target.btnDemandSubmit = finder.castView(view, R.id.btnDemandSubmit, "field 'btnDemandSubmit'");
    view = finder.findRequiredView(source, R.id.etRemandContent, "field 'etRemandContent'");
    target.etRemandContent = finder.castView(view, R.id.etRemandContent, "field 'etRemandContent'");
    view = finder.findRequiredView(source, R.id.tvRemandContentLeft, "field 'tvRemandContentLeft'");
    target.tvRemandContentLeft = finder.castView(view, R.id.tvRemandContentLeft, "field 'tvRemandContentLeft'");
    view = finder.findRequiredView(source, R.id.etRemandTel, "field 'etRemandTel'");
    target.etRemandTel = finder.castView(view, R.id.etRemandTel, "field 'etRemandTel'");
    view = finder.findRequiredView(source, R.id.cbNeedSommelier, "field 'cbNeedSommelier'");
    target.cbNeedSommelier = finder.castView(view, R.id.cbNeedSommelier, "field 'cbNeedSommelier'");
    view = finder.findRequiredView(source, R.id.nvNeedSommelier, "field 'nvNeedSommelier'");
    target.nvNeedSommelier = finder.castView(view, R.id.nvNeedSommelier, "field 'nvNeedSommelier'");
    view = finder.findRequiredView(source, R.id.tvRemandTime, "field 'tvRemandTime'");
    target.tvRemandTime = finder.castView(view, R.id.tvRemandTime, "field 'tvRemandTime'");
    view = finder.findRequiredView(source, R.id.etRemandAddress, "field 'etRemandAddress'");
    target.etRemandAddress = finder.castView(view, R.id.etRemandAddress, "field 'etRemandAddress'");
    view = finder.findRequiredView(source, R.id.etNote, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.etNote, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.tvRemandNoteLeft, "field 'tvRemandNoteLeft'");
    target.tvRemandNoteLeft = finder.castView(view, R.id.tvRemandNoteLeft, "field 'tvRemandNoteLeft'");
  }

  /**
   * Clearing the fields drops the activity's references to its views, so any later use of them
   * hits null.
   */
  @Override  public void unbind(T target) {
    target.btnDemandSubmit = null;
    target.etRemandContent = null;
    target.tvRemandContentLeft = null;
    target.etRemandTel = null;
    target.cbNeedSommelier = null;
    target.nvNeedSommelier = null;
    target.tvRemandTime = null;
    target.etRemandAddress = null;
    target.etNote = null;
    target.tvRemandNoteLeft = null;
  }
}
