/*
 * Fetches logo entities for a list of contact ids by POSTing them to one endpoint, and stores each
 * successful result in a local database table that the cache readers query later. The list form of
 * getLogo is the base request. The single-id form and getLogoMap both build on it and copy code,
 * execTime, msg and ts into a new response. The cache readers turn stored ImLogoBean rows back
 * into LogoEntity objects. getLogoFromServer repeats the same request but emits only a map of id
 * to entity.
 */
package com.biz.app.im.model;

import com.biz.app.R;
import com.biz.app.base.BaseModel;
import com.biz.app.dao.ImLogoBean;
import com.biz.app.dao.ImLogoBeanDao;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.model.db.DatabaseLoader;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.util.Lists;
import com.biz.http.util.Maps;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class LogoModel extends BaseModel {

    /**
     * Wraps the id in a one-element list, so one POST is sent; a response holding [A, B] yields A,
     * and a null or empty list yields null data.
     */
    public static Observable<ResponseJson<LogoEntity>> getLogo(Long id) {
        return getLogo(Lists.newArrayList(id)).map(json -> {
            ResponseJson<LogoEntity> jsonResponse = new ResponseJson<>();
            jsonResponse.code = json.code;
            jsonResponse.execTime = json.execTime;
            jsonResponse.msg = json.msg;
            jsonResponse.ts = json.ts;
            jsonResponse.data = json.data != null && json.data.size() != 0 ? json.data.get(0) : null;
            return jsonResponse;
        });
    }

    public static Observable<ResponseJson<List<LogoEntity>>> getLogo(List<Long> ids) {
        return Request.<ResponseJson<List<LogoEntity>>>builder()
                .url(R.string.api_logo)
                .addBody("contacts", ids)
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<List<LogoEntity>>>() {
                }.getType())
                .requestPI()
                .map(json -> {
                    // Only OK responses are saved, and insertOrReplace overwrites rows that have
                    // the same key. The response is returned unchanged either way, so callers
                    // still see failure codes.
                    if (json.isOk()) {
                        DatabaseLoader.getDaoSession().getImLogoBeanDao()
                                .insertOrReplaceInTx(LogoEntity.toBeanList(json.data));
                    }
                    return json;
                });
    }

    /**
     * Keys each entity by its id, so duplicate ids keep the last one. The data is never null here:
     * a null or empty list becomes an empty map.
     */
    public static Observable<ResponseJson<Map<Long, LogoEntity>>> getLogoMap(List<Long> ids) {
        return getLogo(ids)
                .map(json -> {
                    ResponseJson<Map<Long, LogoEntity>> responseJson = new ResponseJson<>();
                    responseJson.code = json.code;
                    responseJson.execTime = json.execTime;
                    responseJson.msg = json.msg;
                    responseJson.ts = json.ts;
                    Map<Long, LogoEntity> map = Maps.newHashMap();
                    if (json.data != null && json.data.size() > 0) {
                        for (LogoEntity entity : json.data) {
                            map.put(entity.id, entity);
                        }
                    }
                    responseJson.data = map;
                    return responseJson;
                });
    }

    public static Observable<Map<Long, LogoEntity>> getCacheLogo() {
        // Queries the whole table inside the create callback, so the read happens per
        // subscription. It emits exactly one map, which is empty when the table has no rows, and
        // then completes.
        return Observable.create(subscriber -> {
            List<ImLogoBean> list = DatabaseLoader.getDaoSession().getImLogoBeanDao()
                    .queryBuilder().list();
            Map<Long, LogoEntity> map = Maps.newHashMap();
            if (list != null && list.size() > 0) {
                for (ImLogoBean bean : list) {
                    map.put(bean.getId(), new LogoEntity(bean));
                }
            }
            subscriber.onNext(map);
            subscriber.onCompleted();
        });
    }

    public static Observable<LogoEntity> getCacheLogo(Long id) {
        // With no matching row this emits a default-constructed LogoEntity rather than null, so
        // subscribers always get one value before completion.
        return Observable.create(subscriber -> {
            List<ImLogoBean> list = DatabaseLoader.getDaoSession().getImLogoBeanDao()
                    .queryBuilder().where(ImLogoBeanDao.Properties.Id.eq(id)).list();
            if (list == null || list.size() == 0) {
                subscriber.onNext(new LogoEntity());
            } else {
                subscriber.onNext(new LogoEntity(list.get(0)));
            }
            subscriber.onCompleted();
        });
    }

    public static Observable<Map<Long, LogoEntity>> getLogoFromServer(List<Long> ids) {
        return Request.<ResponseJson<List<LogoEntity>>>builder()
                .url(R.string.api_logo)
                .addBody("contacts", ids)
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<List<LogoEntity>>>() {
                }.getType())
                .requestPI()
                .doOnNext(json -> {
                    if (json.isOk()) {
                        DatabaseLoader.getDaoSession().getImLogoBeanDao()
                                .insertOrReplaceInTx(LogoEntity.toBeanList(json.data));
                    }
                })
                .flatMap(json -> {
                    // Three entities with ids 5, 7 and 9 give a map of size three; an OK response
                    // with no data gives an empty map.
                    Map<Long, LogoEntity> map = Maps.newHashMap();
                    if (json.isOk() && json.data != null && json.data.size() > 0) {
                        for (LogoEntity entity : json.data) {
                            map.put(entity.id, entity);
                        }
                    }
                    // A failed response never emits
                    return json.isOk() ? Observable.just(map) : Observable.never();
                });
    }

}
