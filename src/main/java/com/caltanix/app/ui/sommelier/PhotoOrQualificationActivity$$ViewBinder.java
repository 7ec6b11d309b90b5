/*
 * ButterKnife binder for the photo or certificate screen: bind fetches the required
 * rv_photo_or_qualification view into its field and fails if the id is missing, and unbind clears
 * the field.
 */
package com.caltanix.app.ui.sommelier;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class PhotoOrQualificationActivity$$ViewBinder<T extends PhotoOrQualificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_photo_or_qualification, "field 'rvPhotoOrQualification'");
    target.rvPhotoOrQualification = finder.castView(view, R.id.rv_photo_or_qualification, "field 'rvPhotoOrQualification'");
  }

  @Override public void unbind(T target) {
    target.rvPhotoOrQualification = null;
  }
}
