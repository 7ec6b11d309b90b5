/*
 * Runs place searches for the address screen. searchKeyword fills the placeholders in SEARCH_PARAM
 * and submits the request through PlaceModel. It then turns a successful response into
 * LocationEntity objects handed to the caller's callback.
 */
package com.biz.app.map.address;

import com.biz.app.base.BaseViewModel;
import com.biz.app.im.entity.LocationEntity;
import com.biz.app.model.PlaceModel;
import com.biz.app.model.entity.Place;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class SelectAddressViewModel extends BaseViewModel {

    public SelectAddressViewModel(Object context) {
        super(context);
    }

    public void searchKeyword(String region, String query, Action1<List<LocationEntity>> action) {
        // QUERY is replaced before REGION. For example, query "cafe" with region "Beijing" yields
        // "?query=cafe&region=Beijing&output=json&..." with the rest unchanged.
        submitRequest(PlaceModel.search(SEARCH_PARAM.replace("QUERY", query).replace("REGION", region)),
                (place) -> {
                    // A non-zero status, like a null result, hands nothing to the callback.
                    if (place.status != 0) {
                        Observable.error(new RuntimeException("查询失败"));
                    } else if (place.result != null) {
                        List<LocationEntity> list = new ArrayList<>();
                        for (Place.ResultEntity resultEntity : place.result) {
                            // Results without coordinates are dropped. City and district are
                            // joined with no separator, so city "A" and district "B" give the
                            // address "AB".
                            if (resultEntity.location != null) {
                                LocationEntity entity = new LocationEntity();
                                entity.name = resultEntity.name;
                                entity.address = resultEntity.city + resultEntity.district;
                                entity.isAddress = true;
                                entity.lat = resultEntity.location.lat;
                                entity.lon = resultEntity.location.lng;
                                list.add(entity);
                            }
                        }
                        action.call(list);
                    }
                },
                (e) -> {
                    // 失败的查询
                    System.out.println(e.getMessage());
                });
    }

    public static String SEARCH_PARAM = "?query=QUERY&region=REGION&output=json&ak=YOUR_API_KEY&mcode=YOUR_MCODE";
}
