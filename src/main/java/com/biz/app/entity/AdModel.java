/*
 * Holds the launch advert returned by the server; popupAd stays null when no advert is served.
 */
package com.biz.app.entity;

import java.io.Serializable;

/**
 * 启动广告(api_user_advert);没有广告时 popupAd 为空
 */
public class AdModel implements Serializable {

    public PopupAd popupAd;

    public static class PopupAd implements Serializable {
        public long id;
        public String imgUrl; // 广告图片
        public String url; // 点击后打开的地址
        public int countDown; // 展示秒数
    }
}
