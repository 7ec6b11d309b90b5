package com.qiniu.util;

import android.content.Context;

import com.biz.app.R;
import com.biz.http.application.HttpApplication;

/*
 * Stand-in for the project's own com.qiniu.util.QiniuToken, which is in no artifact. Qiniu cloud storage
 * can't be had here: user images live either on the app's own server (http addresses, signed for private
 * download with the served qiniu-java-sdk's Auth and the app's accessKey/secretKey, as a private bucket
 * wants) or, once uploaded through the UploadImageUtil stand-in, in the app's files (file:// addresses,
 * which need no signing and are returned as they are).
 */
public class QiniuToken {

    private static QiniuToken instance;

    private Auth auth;

    public static synchronized QiniuToken getInstance() {
        if (instance == null) {
            instance = new QiniuToken();
        }
        return instance;
    }

    /**
     * The address to load an image of the private (user) storage from.
     */
    public String getPrivateUrl(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        return auth().privateDownloadUrl(url);
    }

    private synchronized Auth auth() {
        if (auth == null) {
            Context context = HttpApplication.getAppContext();
            auth = Auth.create(context.getString(R.string.accessKey), context.getString(R.string.secretKey));
        }
        return auth;
    }
}
