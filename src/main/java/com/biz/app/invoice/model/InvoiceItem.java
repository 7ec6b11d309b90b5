/*
 * Holds one order entry with its invoice data: order and price figures, a selection flag, delivery
 * address, express info and invoice fields, all parcelable so it can travel between components.
 * writeToParcel and the Parcel constructor mirror each other field for field, including the two
 * nested Parcelables, so any new field has to be added at the same position in both.
 */
package com.biz.app.invoice.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.app.base.BaseModel;

public class InvoiceItem extends BaseModel implements Parcelable {

    public long id;
    public String orderCode;
    public String status;
    public int orderType;
    public long orderAmount;
    public String iconPath;
    public long marketPrice;
    public long price;
    public long createDate;
    /**
     * Selection state travels with the item, encoded as one byte: 1 for true and 0 for false.
     */
    public boolean selected;
    public String orderName;
    public int quantity;
    public String priceSuffix;
    public long amount;
    public ConsigneeAddressInfo consignee;
    public ExpressInfo express;
    public String invoiceCode;
    public long invoiceId;
    public String content;
    public String createTime;
    public String title;

    public InvoiceItem() {

    }

    /**
     * Reads in writeToParcel's order. Consignee and express are read with their own class loaders
     * so the nested types resolve, and each comes back null if it was written as null.
     */
    protected InvoiceItem(Parcel in) {
        id = in.readLong();
        orderCode = in.readString();
        status = in.readString();
        orderType = in.readInt();
        orderAmount = in.readLong();
        iconPath = in.readString();
        marketPrice = in.readLong();
        price = in.readLong();
        createDate = in.readLong();
        selected = in.readByte() != 0;
        orderName = in.readString();
        quantity = in.readInt();
        priceSuffix = in.readString();
        amount = in.readLong();
        consignee = in.readParcelable(ConsigneeAddressInfo.class.getClassLoader());
        express = in.readParcelable(ExpressInfo.class.getClassLoader());
        invoiceCode = in.readString();
        invoiceId = in.readLong();
        content = in.readString();
        createTime = in.readString();
        title = in.readString();
    }

    public static final Creator<InvoiceItem> CREATOR = new Creator<InvoiceItem>() {
        @Override
        public InvoiceItem createFromParcel(Parcel in) {
            return new InvoiceItem(in);
        }

        @Override
        public InvoiceItem[] newArray(int size) {
            return new InvoiceItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format that the Parcel constructor reads back. Amounts and
        // dates are written as longs, and the two nested objects are written with the same flags
        // passed in.
        dest.writeLong(id);
        dest.writeString(orderCode);
        dest.writeString(status);
        dest.writeInt(orderType);
        dest.writeLong(orderAmount);
        dest.writeString(iconPath);
        dest.writeLong(marketPrice);
        dest.writeLong(price);
        dest.writeLong(createDate);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(orderName);
        dest.writeInt(quantity);
        dest.writeString(priceSuffix);
        dest.writeLong(amount);
        dest.writeParcelable(consignee, flags);
        dest.writeParcelable(express, flags);
        dest.writeString(invoiceCode);
        dest.writeLong(invoiceId);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(title);
    }
}
