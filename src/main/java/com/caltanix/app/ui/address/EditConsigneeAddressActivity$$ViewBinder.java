/*
 * Connects the edit-consignee-address screen's layout to its activity. bind looks up six views by
 * id, casts each into the matching field of the target, and puts click listeners on the region
 * selector and the save button. findRequiredView throws when an id is absent from the layout, and
 * the description string names the field in the error. unbind clears the same six fields so the
 * activity stops referring to its views.
 */
package com.caltanix.app.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.caltanix.app.R;

public class EditConsigneeAddressActivity$$ViewBinder<T extends EditConsigneeAddressActivity> implements ButterKnife.ViewBinder<T> {

  @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.et_consignee, "field 'etConsignee'");
    target.etConsignee = finder.castView(view, R.id.et_consignee, "field 'etConsignee'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onClick'");
    target.tvSelectAddress = finder.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'");
    // The listener receives both this binder and the target; the save button below uses the same
    // two-argument pattern.
    view.setOnClickListener(new EditAddressSelectRegionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.cb_default, "field 'cbDefault'");
    target.cbDefault = finder.castView(view, R.id.cb_default, "field 'cbDefault'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new EditAddressSaveClickListener(this, target));
  }

  @Override  public void unbind(T target) {
    target.etConsignee = null;
    target.etPhone = null;
    target.tvSelectAddress = null;
    target.etAddress = null;
    target.cbDefault = null;
    target.btnSave = null;
  }
}
