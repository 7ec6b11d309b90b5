/*
 * Fetches avatar and name entries by id from the server. On a failed response or an error it falls
 * back to the local cache. Every path ends by calling the given action.
 */
package com.biz.app.im;

import com.biz.app.base.BaseViewModel;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.model.LogoModel;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 聊天对象的头像和名称: 从服务器取(并缓存), 取不到时用本地缓存
 */
public class LogosViewModel extends BaseViewModel {

    public LogosViewModel(Object host) {
        super(host);
    }

    /**
     * 按 id 取头像和名称, 结果以 id 为键; 都取不到时回调 null
     */
    public void getLogoList(List<Long> ids, Action1<Map<Long, LogoEntity>> action) {
        submitRequest(LogoModel.getLogoMap(ids), json -> {
            if (json.isOk()) {
                action.call(json.data);
            } else {
                getCacheLogoList(ids, action);
            }
        }, throwable -> getCacheLogoList(ids, action));
    }

    /**
     * Trims the cached map to the requested ids with retainAll, which edits the map in place. If
     * reading the cache fails, the action gets null.
     */
    private void getCacheLogoList(List<Long> ids, Action1<Map<Long, LogoEntity>> action) {
        submitRequest(LogoModel.getCacheLogo(), map -> {
            map.keySet().retainAll(ids);
            action.call(map);
        }, throwable -> action.call(null));
    }
}
