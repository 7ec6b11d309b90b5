/*
 * Fetches the city list with a GET request that carries no body and no user id.
 */
package com.caltanix.app.model;

import com.biz.app.entity.CityInfo;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.caltanix.app.R;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;

public class CommonInfoModel extends com.biz.app.base.BaseModel {

    public static Observable<ResponseJson<List<CityInfo>>> getCityList() {
        // The anonymous TypeToken subclass keeps the full generic type List<CityInfo> at runtime,
        // so the JSON is parsed into that list rather than a raw type.
        return Request.<ResponseJson<List<CityInfo>>>builder()
                .restMethod(RestMethodEnum.GET)
                .url(R.string.api_city_list)
                .setToJsonType(new TypeToken<ResponseJson<List<CityInfo>>>() {
                }.getType())
                .requestPI();
    }

}
