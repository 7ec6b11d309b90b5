/*
 * Two POST endpoints for demands, both tagged with the current user's id: one fetches a page of
 * the demand list by curPage, and the other publishes a DemandRequest.
 */
package com.caltanix.app.model;

import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.caltanix.app.R;
import com.caltanix.app.model.request.DemandRequest;
import com.caltanix.app.model.response.DemandListResponse;

import rx.Observable;

public class DemandModel extends BaseModel {

    public static Observable<ResponseJson<DemandListResponse>> getDemandList(final int curPage) {
        return Request.<ResponseJson<DemandListResponse>>builder()
                .addBody("curPage", curPage)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .url(R.string.api_get_demand_list)
                .setToJsonType(new TypeToken<ResponseJson<DemandListResponse>>() {
                }.getType())
                .requestPI();
    }

    public static Observable<ResponseJson> publishDemand(final DemandRequest request) {
        // serializeNulls makes Gson write the request's null fields as explicit JSON nulls instead
        // of leaving them out, so every DemandRequest field appears in the body.
        final Gson gson = new GsonBuilder().serializeNulls().create();
        // The whole request object goes in as one JSON string body, and the reply is parsed as a
        // raw ResponseJson with no typed payload.
        return Request.<ResponseJson>builder()
                .addBody(gson.toJson(request))
                .restMethod(RestMethodEnum.REST_POST)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .url(R.string.api_publish_demand)
                .setToJsonType(new TypeToken<ResponseJson>() {
                }.getType())
                .requestPI();
    }
}
