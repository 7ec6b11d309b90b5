/*
 * Creates a sommelier order by POSTing the customer id and remark, tagged with the given user id
 * and sent to the cached master head URL, and returns the parsed order info.
 */
package com.biz.app.im.model;

import com.biz.app.R;
import com.biz.app.base.BaseModel;
import com.biz.app.entity.SommelierOrderInfo;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.cache.HttpUrlCache;
import com.biz.http.util.Lists;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

public class SommelierOrderModel extends BaseModel {


    /**
     * The response is passed back as parsed, without a status check or any database write.
     */
    public static Observable<ResponseJson<SommelierOrderInfo>> createSommelierOrder(long customerId, String remark, long userId) {
        return Request.<ResponseJson<SommelierOrderInfo>>builder()
                .addBody("customerId", customerId)
                .addBody("remark", remark)
                .userId(userId)
                .url(R.string.api_create_sommelier_order)
                .headUrl(Lists.newArrayList(HttpUrlCache.getInstance().getMasterHeadUrl()))
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<SommelierOrderInfo>>() {
                }.getType())
                .requestPI();

    }
}
