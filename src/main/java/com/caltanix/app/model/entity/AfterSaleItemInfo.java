/*
 * Holds one after-sale order entry (order code and id, after-sale id, status code and text, name,
 * brief text, amount, price and suffix, cover and remark) and carries it between Android
 * components as a Parcelable. The protected Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them, so the two must always change together. CREATOR gives the
 * platform that constructor plus a typed array factory. The public no-argument constructor and the
 * setters let code fill an instance one field at a time.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 售後订单详情条目数据实体
 */

public class AfterSaleItemInfo implements Parcelable {

    private String orderCode;
    /**
     * A long, so it is parcelled with writeLong and readLong; reading it with readInt would shift
     * every value after it.
     */
    private long orderId;
    private int afterSaleId;
    private int status;
    private String statusText;
    private String orderName;
    private String orderBriefs;
    private int amount;
    /**
     * Stored apart from priceSuffix; nothing in this class joins the number and the suffix string.
     */
    private int price;
    private String priceSuffix;
    private String orderCover;
    private String remark;

    public AfterSaleItemInfo() {
    }

    /**
     * Rebuilds an instance from a Parcel. Each read must match the type and position of its write,
     * e.g. the third value is read with readInt because afterSaleId is the third value written,
     * with writeInt.
     */
    protected AfterSaleItemInfo(Parcel in) {
        orderCode = in.readString();
        orderId = in.readLong();
        afterSaleId = in.readInt();
        status = in.readInt();
        statusText = in.readString();
        orderName = in.readString();
        orderBriefs = in.readString();
        amount = in.readInt();
        price = in.readInt();
        priceSuffix = in.readString();
        orderCover = in.readString();
        remark = in.readString();
    }

    /**
     * The Parcelable contract needs this public static field by this name, because the platform
     * uses it to unparcel instances and to allocate arrays of them.
     */
    public static final Creator<AfterSaleItemInfo> CREATOR = new Creator<AfterSaleItemInfo>() {
        @Override
        public AfterSaleItemInfo createFromParcel(Parcel in) {
            return new AfterSaleItemInfo(in);
        }

        @Override
        public AfterSaleItemInfo[] newArray(int size) {
            return new AfterSaleItemInfo[size];
        }
    };

    public int getAfterSaleId() {
        return afterSaleId;
    }

    public int getAmount() {
        return amount;
    }

    public String getOrderBriefs() {
        return orderBriefs;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderCover() {
        return orderCover;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceSuffix() {
        return priceSuffix;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setAfterSaleId(int afterSaleId) {

        this.afterSaleId = afterSaleId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setOrderBriefs(String orderBriefs) {
        this.orderBriefs = orderBriefs;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderCover(String orderCover) {
        this.orderCover = orderCover;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceSuffix(String priceSuffix) {
        this.priceSuffix = priceSuffix;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is strings, then orderId as a long, then ints, matching the constructor;
        // writeString accepts null and the constructor reads it back as null.
        dest.writeString(orderCode);
        dest.writeLong(orderId);
        dest.writeInt(afterSaleId);
        dest.writeInt(status);
        dest.writeString(statusText);
        dest.writeString(orderName);
        dest.writeString(orderBriefs);
        dest.writeInt(amount);
        dest.writeInt(price);
        dest.writeString(priceSuffix);
        dest.writeString(orderCover);
        dest.writeString(remark);
    }
}
