/*
 * Binds the demand history screen's five views by resource id into DemandHistoryActivity fields
 * and attaches click listeners to the two order buttons. unbind nulls the same fields.
 */
package com.caltanix.app.ui.demand;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class DemandHistoryActivity$$ViewBinder<T extends DemandHistoryActivity> implements ButterKnife.ViewBinder<T> {

  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    // The quoted text, used in the failure message for a missing view, also names the onClick
    // method tied to this button.
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = finder.castView(view, R.id.btn_order, "field 'btnOrder'");
    // The listener receives both this binder and the target activity, and the empty-state button
    // is set up the same way.
    view.setOnClickListener(new DemandHistoryOrderClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_order_emputy, "field 'btnOrderEmputy' and method 'onClick'");
    target.btnOrderEmputy = finder.castView(view, R.id.btn_order_emputy, "field 'btnOrderEmputy'");
    view.setOnClickListener(new DemandHistoryEmptyOrderClickListener(this,target));
    view = finder.findRequiredView(source, R.id.rl_emputy, "field 'rlEmputy'");
    target.rlEmputy = finder.castView(view, R.id.rl_emputy, "field 'rlEmputy'");
  }

  @Override  public void unbind(T target) {
    target.recyclerView = null;
    target.llBottom = null;
    target.btnOrder = null;
    target.btnOrderEmputy = null;
    target.rlEmputy = null;
  }
}
