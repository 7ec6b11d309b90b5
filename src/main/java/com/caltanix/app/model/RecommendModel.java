/*
 * Fetches the two kinds of recommended content, a tasting wine and a shop, each by its numeric id.
 * Both methods send the id in a POST body through the shared Request builder and return an
 * Observable; they differ only in endpoint and payload type.
 */
package com.caltanix.app.model;

import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.caltanix.app.R;
import com.caltanix.app.model.entity.ShopInfo;
import com.caltanix.app.model.entity.WineInfo;
import com.google.gson.reflect.TypeToken;

import rx.Observable;

/**
 * 推荐内容：品鉴酒详情、商家详情（从聊天和网页里的链接打开）
 */
public class RecommendModel extends BaseModel {

    /**
     * The anonymous TypeToken subclass keeps the full generic type ResponseJson<WineInfo>, so the
     * parser can build a WineInfo payload instead of losing the type argument to erasure.
     */
    public static Observable<ResponseJson<WineInfo>> getWineInfo(long id) {
        return Request.<ResponseJson<WineInfo>>builder()
                .addBody("id", id)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_wine_info)
                .setToJsonType(new TypeToken<ResponseJson<WineInfo>>() {
                }.getType())
                .requestPI();
    }

    public static Observable<ResponseJson<ShopInfo>> getRecommendShopDetail(long id) {
        return Request.<ResponseJson<ShopInfo>>builder()
                .addBody("id", id)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_recommend_shop_detail)
                .setToJsonType(new TypeToken<ResponseJson<ShopInfo>>() {
                }.getType())
                .requestPI();
    }
}
