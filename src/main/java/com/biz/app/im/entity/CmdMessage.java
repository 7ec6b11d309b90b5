/*
 * Flat holder for the fields of a command message. Ids and expiry are kept as long values and
 * everything else as strings; toString prints every field for debugging.
 */
package com.biz.app.im.entity;

public class CmdMessage {
    public String name;
    public String note;
    public String orderCode;
    /**
     * orderId and sommelierId are primitives, so an absent value reads as 0 rather than null.
     */
    public long orderId;
    public String price;
    public long sommelierId;
    public String star;
    public long expire;
    public String avatar;
    public String customerAvatar;
    public String priceSuffix;
    public String level;
    public String orderName;
    public String userId;
    public String nickname;
    public String phoneNumber;
    public String compensateRatio;
    public String orderType;
    public String action;

    /**
     * Each string is printed inside single quotes and each long is printed bare, so a null string
     * shows as 'null' and an unset long as 0, for example note='null', orderId=0.
     */
    @Override
    public String toString() {
        return "CmdMessage{" +
                "name='" + name + '\'' +
                ", note='" + note + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", orderId=" + orderId +
                ", price='" + price + '\'' +
                ", sommelierId=" + sommelierId +
                ", star='" + star + '\'' +
                ", expire=" + expire +
                ", avatar='" + avatar + '\'' +
                ", customerAvatar='" + customerAvatar + '\'' +
                ", priceSuffix='" + priceSuffix + '\'' +
                ", level='" + level + '\'' +
                ", orderName='" + orderName + '\'' +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", compensateRatio='" + compensateRatio + '\'' +
                ", orderType='" + orderType + '\'' +
                ", action='" + action + '\'' +
                '}';
    }
}
