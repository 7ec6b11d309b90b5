/*
 * Wires a FragmentUser's annotated view fields and its click handler to the views of a layout,
 * following ButterKnife's view-binder contract. bind looks up each required id in source through
 * the Finder, casts the view and stores it in the target's field. For clickable ids it also
 * attaches a debouncing listener that forwards to target.onClick. unbind clears only the stored
 * fields, so it must follow bind, and it leaves the listeners attached to the views.
 */
package com.caltanix.app.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.biz.app.widget.CustomDraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.caltanix.app.R;

/**
 * T may be any FragmentUser subtype, so FragmentUser's package-visible fields and onClick are
 * reached directly, without reflection.
 */
public class FragmentUser$$ViewBinder<T extends FragmentUser> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the text names the field and
    // method only so that the failure message is readable.
    view = finder.findRequiredView(source, R.id.img_user, "field 'mImgUser' and method 'onClick'");
    target.mImgUser = finder.castView(view, R.id.img_user, "field 'mImgUser'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImgBlue = finder.castView(finder.findRequiredView(source, R.id.img_blur, "field 'mImgBlue'"), R.id.img_blur, "field 'mImgBlue'");
    target.mHeadLayout = finder.castView(finder.findRequiredView(source, R.id.head_layout, "field 'mHeadLayout'"), R.id.head_layout, "field 'mHeadLayout'");
    target.txtUsername = finder.castView(finder.findRequiredView(source, R.id.txt_username, "field 'txtUsername'"), R.id.txt_username, "field 'txtUsername'");
    target.txtPhone = finder.castView(finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'"), R.id.txt_phone, "field 'txtPhone'");
    target.txtScore = finder.castView(finder.findRequiredView(source, R.id.txt_score, "field 'txtScore'"), R.id.txt_score, "field 'txtScore'");
    view = finder.findRequiredView(source, R.id.rl_sommelier, "field 'rlSommelier' and method 'onClick'");
    target.rlSommelier = finder.castView(view, R.id.rl_sommelier, "field 'rlSommelier'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop, "field 'rlShop' and method 'onClick'");
    target.rlShop = finder.castView(view, R.id.rl_shop, "field 'rlShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id is spelled rl_invoive while the field is rlInvoice; both names must stay as
    // they are to match the resource and FragmentUser.
    view = finder.findRequiredView(source, R.id.rl_invoive, "field 'rlInvoice' and method 'onClick'");
    target.rlInvoice = finder.castView(view, R.id.rl_invoive, "field 'rlInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the ids only carry a click handler and have no field, so each found view is
    // used for the listener and then discarded.
    view = finder.findRequiredView(source, R.id.my_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_sommelier, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_wine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_food, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_tuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Resets exactly the nine fields that bind sets; FragmentUser checks txtUsername for null to
   * tell that its view has been unbound.
   */
  @Override public void unbind(T target) {
    target.mImgUser = null;
    target.mImgBlue = null;
    target.mHeadLayout = null;
    target.txtUsername = null;
    target.txtPhone = null;
    target.txtScore = null;
    target.rlSommelier = null;
    target.rlShop = null;
    target.rlInvoice = null;
  }
}
