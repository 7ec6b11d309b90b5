/*
 * Supplies the master host that Request puts before paths when no headUrl is given. A non-empty
 * override from the static setter wins. Otherwise the api_init_master_head resource is read on
 * every call.
 */
package com.biz.http.cache;

import android.text.TextUtils;

import com.biz.http.R;
import com.biz.http.application.HttpApplication;

/**
 * 接口地址缓存:主服务器地址(master head)
 * 默认取 R.string.api_init_master_head,可由分发(DispatcherUtil)或测试用 {@link #setMasterHeadUrl(String)} 改写
 */
public class HttpUrlCache {

    private static HttpUrlCache httpUrlCache;

    private static volatile String masterHeadUrl;

    public static HttpUrlCache getInstance() {
        if (httpUrlCache == null) {
            synchronized (HttpUrlCache.class) {
                httpUrlCache = new HttpUrlCache();
            }
        }
        return httpUrlCache;
    }

    /**
     * 改写主服务器地址,传 null 恢复默认
     */
    public static void setMasterHeadUrl(String url) {
        // Static, so the override applies to every caller of getMasterHeadUrl, and volatile so
        // other threads see it.
        masterHeadUrl = url;
    }

    /**
     * 主服务器地址,以 / 结尾,接口路径(如 user/login.do)直接拼在后面
     */
    public String getMasterHeadUrl() {
        if (!TextUtils.isEmpty(masterHeadUrl)) {
            return masterHeadUrl;
        }
        return HttpApplication.getAppContext().getString(R.string.api_init_master_head);
    }
}
