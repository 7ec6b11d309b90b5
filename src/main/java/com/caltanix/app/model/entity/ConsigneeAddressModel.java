/*
 * Builds the server calls for a user's delivery addresses (save as add or update, list, fetch the
 * default, delete), each returned as an rx Observable made by the shared Request builder. Every
 * call uses POST, sends the current user's id, and names a URL from string resources. A TypeToken
 * tells the builder whether the JSON reply is a ResponseJson of an address list or of a single
 * address. Each method reads UserModel.getInstance().getUserInfo().getId() when it is called, so
 * user info must already be loaded. Nothing here subscribes; the caller subscribes to the returned
 * Observable and handles its result.
 */
package com.caltanix.app.model.entity;

import com.biz.app.base.BaseModel;
import com.biz.app.invoice.model.ConsigneeAddressInfo;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.google.gson.reflect.TypeToken;
import com.caltanix.app.R;
import com.caltanix.app.model.UserModel;

import java.util.List;

import rx.Observable;

/**
 * 收货地址业务数据处理类
 */
public class ConsigneeAddressModel extends BaseModel {

    /**
     * 添加或修改收货地址
     *
     * @param consigneeAddressInfo
     * @return
     */
    public static Observable<ResponseJson<List<ConsigneeAddressInfo>>> saveOrUpdateConsigneeAddress(ConsigneeAddressInfo consigneeAddressInfo) {
        // An id of 0 means the address has no record yet, so this branch builds an add request
        // without an id field. Any other id takes the update branch. Both branches post to the
        // same URL, so the only difference in the request is the id field.
        if (consigneeAddressInfo.getId() == 0) { // 添加收货地址
            // The anonymous TypeToken subclass keeps the full generic type
            // ResponseJson<List<ConsigneeAddressInfo>> for Gson, which a plain class literal
            // cannot carry because of erasure.
            return Request.<ResponseJson<List<ConsigneeAddressInfo>>>builder()
                    .userId(UserModel.getInstance().getUserInfo().getId())
                    .addBody("defaultAddress", consigneeAddressInfo.isDefaultAddress())
                    .addBody("province", consigneeAddressInfo.getProvince())
                    .addBody("city", consigneeAddressInfo.getCity())
                    .addBody("district", consigneeAddressInfo.getDistrict())
                    .addBody("provinceText", consigneeAddressInfo.getProvinceText())
                    .addBody("cityText", consigneeAddressInfo.getCityText())
                    .addBody("districtText", consigneeAddressInfo.getDistrictText())
                    .addBody("address", consigneeAddressInfo.getAddress())
                    .addBody("consignee", consigneeAddressInfo.getConsignee())
                    .addBody("phone", consigneeAddressInfo.getPhone())
                    .restMethod(RestMethodEnum.REST_POST)
                    .url(R.string.api_save_or_update_consignee_address)
                    .setToJsonType(new TypeToken<ResponseJson<List<ConsigneeAddressInfo>>>() {
                    }.getType()).
                            requestPI();
        } else {
            // Sends the same body as the add branch, with id added first, so a field added to one
            // branch must also be added to the other.
            return Request.<ResponseJson<List<ConsigneeAddressInfo>>>builder()
                    .userId(UserModel.getInstance().getUserInfo().getId())
                    .addBody("id", consigneeAddressInfo.getId())
                    .addBody("defaultAddress", consigneeAddressInfo.isDefaultAddress())
                    .addBody("province", consigneeAddressInfo.getProvince())
                    .addBody("city", consigneeAddressInfo.getCity())
                    .addBody("district", consigneeAddressInfo.getDistrict())
                    .addBody("provinceText", consigneeAddressInfo.getProvinceText())
                    .addBody("cityText", consigneeAddressInfo.getCityText())
                    .addBody("districtText", consigneeAddressInfo.getDistrictText())
                    .addBody("address", consigneeAddressInfo.getAddress())
                    .addBody("consignee", consigneeAddressInfo.getConsignee())
                    .addBody("phone", consigneeAddressInfo.getPhone())
                    .restMethod(RestMethodEnum.REST_POST)
                    .url(R.string.api_save_or_update_consignee_address)
                    .setToJsonType(new TypeToken<ResponseJson<List<ConsigneeAddressInfo>>>() {
                    }.getType()).
                            requestPI();
        }
    }

    /**
     * 获取用户收货地址列表
     *
     * @return
     */
    public static Observable<ResponseJson<List<ConsigneeAddressInfo>>> getConsigneeAddressList() {
        // Has no body fields: the user id set on the builder is the only input, and the reply is
        // parsed as a list of addresses.
        return Request.<ResponseJson<List<ConsigneeAddressInfo>>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_consignee_address_list)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .setToJsonType(new TypeToken<ResponseJson<List<ConsigneeAddressInfo>>>() {
                }.getType()).
                        requestPI();
    }

    /**
     * 获取用户默认收货地址
     *
     * @return
     */
    public static Observable<ResponseJson<ConsigneeAddressInfo>> getDefaultConsigneeAddress() {
        // Unlike the other calls, this reply is parsed as one address rather than a list, so its
        // TypeToken differs.
        return Request.<ResponseJson<ConsigneeAddressInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_get_default_consignee_address)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .setToJsonType(new TypeToken<ResponseJson<ConsigneeAddressInfo>>() {
                }.getType()).
                requestPI();
    }

    /**
     * 删除收货地址
     *
     * @param id
     * @return
     */
    public static Observable<ResponseJson<List<ConsigneeAddressInfo>>> deleteConsigneeAddress(long id) {
        // Sends only the address id in the body; the reply is typed as a list of addresses, the
        // same as the save call.
        return Request.<ResponseJson<List<ConsigneeAddressInfo>>>builder()
                .userId(UserModel.getInstance().getUserInfo().getId())
                .addBody("id", id)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_del_consignee_address)
                .setToJsonType(new TypeToken<ResponseJson<List<ConsigneeAddressInfo>>>() {
                }.getType()).
                        requestPI();
    }
}
