/*
 * Binds NoSommelierDialog's three annotated fields to their views and sends clicks on each view to
 * the dialog's onClick, in the form ButterKnife's ViewBinder expects. findRequiredView throws if
 * an id is missing from the content. The debouncing listener drops taps that follow a handled one
 * until a reset posted to the main thread runs. unbind clears the fields but leaves the listeners
 * attached to the views.
 */
package com.caltanix.app.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.caltanix.app.R;

public class NoSommelierDialog$$ViewBinder<T extends NoSommelierDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T dialog, Object source) {
        View view;
        // The description string names both the field and the method, so a missing view reports
        // which binding failed.
        view = finder.findRequiredView(source, R.id.btnCustomeRecommend, "field 'btnCustomeRecommend' and method 'onClick'");
        dialog.btnCustomeRecommend = finder.castView(view, R.id.btnCustomeRecommend, "field 'btnCustomeRecommend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            dialog.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.btnReservation, "field 'btnReservation' and method 'onClick'");
        dialog.btnReservation = finder.castView(view, R.id.btnReservation, "field 'btnReservation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            dialog.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onClick'");
        dialog.ivCancel = finder.castView(view, R.id.ivCancel, "field 'ivCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            dialog.onClick(v);
          }
        });
      }

  @Override public void unbind(T dialog) {
    dialog.btnCustomeRecommend = null;
    dialog.btnReservation = null;
    dialog.ivCancel = null;
  }
}
