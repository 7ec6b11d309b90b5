/*
 * When the isDispatcher resource flag is on, posts the caller's network identifier to the
 * dispatcher endpoint and stores a non-empty answer as the master head URL in HttpUrlCache. The
 * request is sent to the api_init_master address from resources. The result arrives through an Rx
 * subscription, and failures are only logged. One instance is created lazily and shared.
 */
package com.biz.http.dispatcher;

import android.text.TextUtils;

import com.biz.http.R;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.application.HttpApplication;
import com.biz.http.cache.HttpUrlCache;
import com.biz.http.util.Lists;
import com.biz.http.util.LogUtil;
import com.google.gson.reflect.TypeToken;

/**
 * 网络分发:网络变化后(R.bool.isDispatcher 打开时)向分发服务器询问当前网络应使用的主服务器地址
 */
public class DispatcherUtil {

    /**
     * Shared instance, created by the first getInstance call.
     */
    private static DispatcherUtil dispatcherUtil;

    public static DispatcherUtil getInstance() {
        if (dispatcherUtil == null) {
            synchronized (DispatcherUtil.class) {
                dispatcherUtil = new DispatcherUtil();
            }
        }
        return dispatcherUtil;
    }

    /**
     * @param network 网络标识:3G/4G,或WiFi时路由器的mac
     */
    public void dispatcher(String network) {
        // Returns before any request is built when the flag resource is false, so no dispatcher
        // call is made at all.
        if (!HttpApplication.getAppContext().getResources().getBoolean(R.bool.isDispatcher)) {
            return;
        }
        // The body carries only the network field. The base address is set explicitly from the
        // api_init_master string resource.
        Request.<ResponseJson<String>>builder()
                .restMethod(RestMethodEnum.DISPATCHER)
                .headUrl(Lists.newArrayList(HttpApplication.getAppContext().getString(R.string.api_init_master)))
                .url(R.string.api_init_dispatcher)
                .addBody("network", network)
                .setToJsonType(new TypeToken<ResponseJson<String>>() {
                }.getType())
                .requestPI()
                .subscribe(json -> {
                    // Only a successful response with non-empty data replaces the master URL. A
                    // failed or empty answer leaves the current value in place.
                    if (json.isOk() && !TextUtils.isEmpty(json.data)) {
                        HttpUrlCache.setMasterHeadUrl(json.data);
                    }
                }, e -> LogUtil.print("dispatcher: " + e.getMessage()));
    }
}
