/*
 * Receives a picked province, city and district. It writes their ids and names into the activity's
 * addressInfo, then shows the names in tvSelectAddress.
 */
package com.caltanix.app.ui.address;

import com.biz.app.widget.ConsigneeAddressSelectDialog;

class EditAddressSelectCallback implements ConsigneeAddressSelectDialog.Callback {

    final EditConsigneeAddressActivity activity;

    EditAddressSelectCallback(EditConsigneeAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelecte(int provinceId, int cityId, int areaId, String pName, String cName, String aName) {
        activity.addressInfo.setProvince(provinceId);
        activity.addressInfo.setCity(cityId);
        activity.addressInfo.setDistrict(areaId);
        activity.addressInfo.setProvinceText(pName);
        activity.addressInfo.setCityText(cName);
        activity.addressInfo.setDistrictText(aName);

        // Names are joined with single spaces. For example, A, B and C become "A B C", and a null
        // name appears as "null".
        activity.tvSelectAddress.setText(pName + " " + cName + " " + aName);
    }

}
