package com.biz.app.dao;

/**
 * Entity mapped to table "CONFIG_BEAN".
 * 配置缓存:启动信息(INIT_ID)、升级信息(UPGRADE_ID)等以 JSON 存入 cache
 */
public class ConfigBean {

    /** Not-null value. */
    private String id;
    private String type;
    private String cache;

    public ConfigBean() {
    }

    public ConfigBean(String id) {
        this.id = id;
    }

    public ConfigBean(String id, String type, String cache) {
        this.id = id;
        this.type = type;
        this.cache = cache;
    }

    /** Not-null value. */
    public String getId() {
        return id;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCache() {
        return cache;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

}
