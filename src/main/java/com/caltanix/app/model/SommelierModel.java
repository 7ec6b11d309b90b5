/*
 * Reads sommelier data for two groups, service sommeliers and specially hired banquet ones. It
 * covers filtered paged lists, details by id, a sommelier's banquet services and the user comments
 * they have received. Each method builds one POST through the Request builder and returns an
 * Observable of the parsed ResponseJson. The two groups share request and response types and
 * differ only in endpoint. Paging uses a curPage value passed straight through, so the caller
 * keeps track of the page number.
 */
package com.caltanix.app.model;

import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.util.GsonUtil;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.Service;
import com.caltanix.app.model.request.SommelierRequest;
import com.caltanix.app.model.response.CommentResponse;
import com.caltanix.app.model.response.SommelierDetailInfo;
import com.caltanix.app.model.response.SommelierResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import rx.Observable;

/**
 * 侍酒师：服务侍酒师和特聘（宴会）侍酒师的列表、详情、宴会服务和用户评价
 */
public class SommelierModel extends BaseModel {

    /**
     * 服务侍酒师列表（按关键字、性别、星座、年龄、身高、体态筛选，分页）
     */
    public static Observable<ResponseJson<SommelierResponse>> getServiceSommelierList(SommelierRequest request) {
        // The whole SommelierRequest is serialized with GsonUtil and sent as the body, so every
        // filter field set on it, paging included, reaches the server without being picked apart
        // here.
        return Request.<ResponseJson<SommelierResponse>>builder()
                .addBody(GsonUtil.toJson(request))
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_sommelier_service_list)
                .setToJsonType(new TypeToken<ResponseJson<SommelierResponse>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 特聘侍酒师列表（按关键字、价格区间、性别、专业等级、年龄、身高筛选，分页）
     */
    public static Observable<ResponseJson<SommelierResponse>> getMajorSommelierList(SommelierRequest request) {
        // Sends the same serialized body as the service list, so one SommelierRequest type carries
        // both sets of filters; which fields take effect depends on this endpoint.
        return Request.<ResponseJson<SommelierResponse>>builder()
                .addBody(GsonUtil.toJson(request))
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_sommelier_major_list)
                .setToJsonType(new TypeToken<ResponseJson<SommelierResponse>>() {
                }.getType())
                .requestPI();
    }

    public static Observable<ResponseJson<SommelierDetailInfo>> getServiceSommelierDetail(long sommelierId) {
        return Request.<ResponseJson<SommelierDetailInfo>>builder()
                .addBody("sommelierId", sommelierId)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_sommelier_service_detail)
                .setToJsonType(new TypeToken<ResponseJson<SommelierDetailInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Returns the same SommelierDetailInfo type as the service detail, so callers can handle both
     * groups with one type.
     */
    public static Observable<ResponseJson<SommelierDetailInfo>> getMajorSommelierDetail(long sommelierId) {
        return Request.<ResponseJson<SommelierDetailInfo>>builder()
                .addBody("sommelierId", sommelierId)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_sommelier_major_detail)
                .setToJsonType(new TypeToken<ResponseJson<SommelierDetailInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 特聘侍酒师的全部宴会服务（分页）
     */
    public static Observable<ResponseJson<List<Service>>> getBanquetAllServices(long sommelierId, int curPage) {
        // The payload is a bare List<Service> with no wrapper, so the TypeToken must spell out the
        // List generic for each element to be parsed as a Service.
        return Request.<ResponseJson<List<Service>>>builder()
                .addBody("sommelierId", sommelierId)
                .addBody("curPage", curPage)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_sommelier_banquet_services)
                .setToJsonType(new TypeToken<ResponseJson<List<Service>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * 侍酒师收到的全部用户评价（分页）
     */
    public static Observable<ResponseJson<CommentResponse>> getSommelierAllUserComments(long sommelierId, int curPage) {
        // Comments come back wrapped in CommentResponse rather than as a bare list, unlike the
        // banquet services call above, though paging is driven the same way by curPage.
        return Request.<ResponseJson<CommentResponse>>builder()
                .addBody("sommelierId", sommelierId)
                .addBody("curPage", curPage)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_sommelier_comments)
                .setToJsonType(new TypeToken<ResponseJson<CommentResponse>>() {
                }.getType())
                .requestPI();
    }
}
