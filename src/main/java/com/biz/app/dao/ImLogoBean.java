/*
 * Plain entity for IM_LOGO_BEAN rows, stored under a Long id: a contact's name, business status,
 * icon path, type and URL.
 */
package com.biz.app.dao;

/**
 * Entity mapped to table "IM_LOGO_BEAN".
 * 聊天联系人的头像、名称缓存
 */
public class ImLogoBean {

    /**
     * Null before insert; ImLogoBeanDao then binds no id and writes the row id that SQLite assigns
     * back into this field.
     */
    private Long id;
    private String username;
    /**
     * A primitive int, so it is never null and defaults to 0; it is stored in a NOT NULL column.
     */
    private int businessStatus;
    private String iconpath;
    private String type;
    private String url;

    public ImLogoBean() {
    }

    public ImLogoBean(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the column order that ImLogoBeanDao.readEntity reads.
     */
    public ImLogoBean(Long id, String username, int businessStatus, String iconpath, String type, String url) {
        this.id = id;
        this.username = username;
        this.businessStatus = businessStatus;
        this.iconpath = iconpath;
        this.type = type;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }

    public String getIconpath() {
        return iconpath;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
