/*
 * Holds a user's avatar and nickname; the empty constructor leaves both null.
 */
package com.biz.app.im.entity;

public class CustomInfo {
    public String avatar;
    public String userNickname;

    public CustomInfo(){

    }
}
