/*
 * Public-field holder for startup configuration: a registration flag, hot keywords, a phone
 * number, and lists of storage and navigation entries. It has no Parcelable support.
 */
package com.caltanix.app.model.entity;

import java.util.List;

/**
 * 程序启动初始化数据实体
 */
public class InitInfo {
    public static final String TYPE_HTML="html";

    /**
     * A non-static inner class, so each instance is tied to an enclosing InitInfo, the same as
     * Navigation.
     */
    public class QinNiuInfo {
        public String type;
        public String name; // 例如：avatar
        public String domain;
    }

    public class Navigation {
        public String type;
        public String name;
        public String uri;
        public String postData;
    }

    public boolean registSkipUserInfo; // 注册成功后是否跳过完善资料页面
    public String hotKeywords; // 热词
    public String tel400; // 400电话
    public List<QinNiuInfo> qiniu; // 七牛配置
    public List<Navigation> navigations;


}
