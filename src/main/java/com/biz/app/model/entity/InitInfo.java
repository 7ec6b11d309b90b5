/*
 * Plain data holder for the startup configuration, with nested types for the qiniu entries,
 * navigation entries and share content. All fields are public and filled by JSON mapping.
 */
package com.biz.app.model.entity;

import java.util.List;

/**
 * 程序启动初始化数据(api_init),以 JSON 缓存在配置表 INIT_ID 中
 */
public class InitInfo {
    public static final String TYPE_HTML = "html";

    /**
     * One entry of the qiniu list, told apart by name.
     */
    public static class QinNiuInfo {
        public String type;
        public String name; // 例如：avatar
        public String domain;
    }

    /**
     * One entry of the navigations list, with its uri and postData.
     */
    public static class Navigation {
        public String type;
        public String name;
        public String uri;
        public String postData;
    }

    /**
     * 分享内容
     */
    public static class Share {
        public String title;
        public String content;
        public String url;
        public String imgUrl;
    }

    public boolean registSkipUserInfo; // 注册成功后是否跳过完善资料页面
    public String hotKeywords; // 热词
    public String tel400; // 400电话
    public List<QinNiuInfo> qiniu; // 七牛配置
    public List<Navigation> navigations;
    public Share share;
    public long defaultSaleAreaId; // 默认销售区域,本地选择后保留
    public String defaultSaleAreaName;
}
