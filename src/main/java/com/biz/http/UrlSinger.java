/*
 * Appends Signer's GET-mode parameters to a URL, using & if it already has a query and ?
 * otherwise; url must be set before toUrl.
 */
package com.biz.http;

import com.biz.http.sign.Signer;

/**
 * 给网页地址加上签名后的公共参数: UrlSinger.builder().url(url).toUrl()
 */
public class UrlSinger {

    private String url;

    public static UrlSinger builder() {
        return new UrlSinger();
    }

    public UrlSinger url(String url) {
        this.url = url;
        return this;
    }

    public String toUrl() {
        return url + (url.contains("?") ? "&" : "?") + Signer.toSign(RestMethodEnum.GET);
    }
}
