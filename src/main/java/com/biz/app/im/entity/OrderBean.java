/*
 * Parcelable order card data: titles, price, description, image and link strings, plus an integer
 * quantity and type markers.
 */
package com.biz.app.im.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息体对应的bean类！
 */
public class OrderBean implements Parcelable {

    /**
     * title : 广告详情
     * order_title : 订单详情
     * desc : 订单详情描述
     * url :
     * img_url :
     * price : ￥233
     */

    public String title;
    public String order_title;
    public String price;
    public String desc;
    public String img_url;
    public String url;
    /**
     * Stored as an int, so it reads 0 if it is never set.
     */
    public int quantity;
    public String order_type;
    public String msg_type;

    public OrderBean() {

    }

    /**
     * Mirrors writeToParcel exactly, with quantity as the only int among the strings; reordering
     * either side misreads every field after the change.
     */
    protected OrderBean(Parcel in) {
        title = in.readString();
        order_title = in.readString();
        price = in.readString();
        desc = in.readString();
        img_url = in.readString();
        url = in.readString();
        quantity = in.readInt();
        order_type = in.readString();
        msg_type = in.readString();
    }

    /**
     * Must stay public, static and named CREATOR so Android can unparcel the class.
     */
    public static final Creator<OrderBean> CREATOR = new OrderBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(order_title);
        dest.writeString(price);
        dest.writeString(desc);
        dest.writeString(img_url);
        dest.writeString(url);
        dest.writeInt(quantity);
        dest.writeString(order_type);
        dest.writeString(msg_type);
    }
}
