/*
 * Sends a GET for place suggestions and parses the reply directly into Place, not into a
 * ResponseJson wrapper. The suggestion path is read from resources and joined onto the master head
 * URL.
 */
package com.biz.app.model;

import com.biz.app.R;
import com.biz.app.base.BaseModel;
import com.biz.app.model.entity.Place;
import com.biz.http.Request;
import com.biz.http.RestMethodEnum;
import com.biz.http.application.HttpApplication;
import com.biz.http.cache.HttpUrlCache;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 地点搜索请求
 */
public class PlaceModel extends BaseModel {
    public static String BASE_API_SEARCH = "http://api.map.baidu.com/place/v2/suggestion";
    /**
     * 搜索请求
     *
     * @return
     */
    public static Observable<Place> search(String params) {
        List<String> headUrl = new ArrayList<>();
        // The head URL already includes the suggestion path. The caller's params string is passed
        // as the url part of the request.
        headUrl.add(HttpUrlCache.getInstance().getMasterHeadUrl() + HttpApplication.getAppContext().getString(R.string.api_place_suggestion));
        return Request.<Place>builder()
                .restMethod(RestMethodEnum.GET)
                .url(params)
                .headUrl(headUrl)
                .setToJsonType(new TypeToken<Place>() { }
                        .getType())
                .requestPI();
    }

}
