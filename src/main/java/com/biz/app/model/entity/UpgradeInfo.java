package com.biz.app.model.entity;

/**
 * 版本升级信息(api_init_upgrade),以 JSON 缓存在配置表 UPGRADE_ID 中
 */
public class UpgradeInfo {
    /**
     * Integer build number, separate from the display string versionName.
     */
    public int versionCode; // 最新版本号
    public String versionName;
    public String url; // 安装包地址
    public String description; // 更新说明
    public boolean upgrade; // 当前版本是否可以升级
    public boolean force; // 是否必须升级
}
