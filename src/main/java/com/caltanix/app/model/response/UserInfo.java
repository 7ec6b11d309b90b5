/*
 * A plain holder for the signed-in user's id, name, mobile number, icon path and point count,
 * filled through setters. Unlike the entity types, it is not parcelable.
 */
package com.caltanix.app.model.response;

/**
 * 登录用户信息(登录、个人信息接口返回),id 为 0 表示未登录
 */
public class UserInfo {

    /**
     * Defaults to 0 until set, so a freshly created object counts as signed out under the rule
     * above.
     */
    private long id;
    private String username;
    private String mobile;
    private String iconpath;
    private int point; // 积分

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIconpath() {
        return iconpath;
    }

    public void setIconpath(String iconpath) {
        this.iconpath = iconpath;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
