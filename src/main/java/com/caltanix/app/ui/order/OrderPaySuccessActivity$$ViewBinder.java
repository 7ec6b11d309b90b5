/*
 * Connects the four annotated view fields of OrderPaySuccessActivity to views in its layout and
 * clears them again, under ButterKnife's ViewBinder contract.
 */
package com.caltanix.app.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class OrderPaySuccessActivity$$ViewBinder<T extends OrderPaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found with findRequiredView, which fails if the view is absent, and castView
   * converts it to the field's type; each id must stay paired with its field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view = finder.findRequiredView(source, R.id.btnBackToHome, "field 'btnBackToHome'");
    target.btnBackToHome = finder.castView(view, R.id.btnBackToHome, "field 'btnBackToHome'");
    view = finder.findRequiredView(source, R.id.btnBackToOrder, "field 'btnBackToOrder'");
    target.btnBackToOrder = finder.castView(view, R.id.btnBackToOrder, "field 'btnBackToOrder'");
    view = finder.findRequiredView(source, R.id.llAdvertisement, "field 'llAdvertisement'");
    target.llAdvertisement = finder.castView(view, R.id.llAdvertisement, "field 'llAdvertisement'");
  }

  /**
   * Nulls all four bound fields; advertisementList is not touched here because the activity looks
   * it up by hand.
   */
  @Override public void unbind(T target) {
    target.tvShare = null;
    target.btnBackToHome = null;
    target.btnBackToOrder = null;
    target.llAdvertisement = null;
  }
}
