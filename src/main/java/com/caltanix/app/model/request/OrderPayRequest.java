/*
 * Collects what an order payment needs as a Parcelable filled through setters: the order, coupon
 * and shipping address ids, an app id, a description, a ticket title and a buyer note.
 * writeToParcel and the Parcel constructor move the seven fields in one shared order, so both must
 * change together.
 */
package com.caltanix.app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPayRequest implements Parcelable
{

    /**
     * Unset ids stay at the long default 0 and unset strings stay null, since the no-argument
     * constructor assigns nothing.
     */
    private long orderId;
    private long couponId;
    private String appId;
    private long shippingAddressId;
    private String description;
    private String ticketTitle;
    private String buyNote;

    public OrderPayRequest()
    {
    }

    /**
     * The order here must match writeToParcel: long, long, String, long, then three Strings.
     * Swapping couponId and shippingAddressId on one side would silently exchange their values,
     * because both are longs.
     */
    protected OrderPayRequest(Parcel in) {
        orderId = in.readLong();
        couponId = in.readLong();
        appId = in.readString();
        shippingAddressId = in.readLong();
        description = in.readString();
        ticketTitle = in.readString();
        buyNote = in.readString();
    }

    public static final Creator<OrderPayRequest> CREATOR = new Creator<OrderPayRequest>() {
        @Override
        public OrderPayRequest createFromParcel(Parcel in) {
            return new OrderPayRequest(in);
        }

        @Override
        public OrderPayRequest[] newArray(int size) {
            return new OrderPayRequest[size];
        }
    };

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setBuyNote(String buyNote)
    {
        this.buyNote = buyNote;
    }

    public void setCouponId(long couponId)
    {
        this.couponId = couponId;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setOrderId(long orderId)
    {
        this.orderId = orderId;
    }

    public void setShippingAddressId(long shippingAddressId)
    {
        this.shippingAddressId = shippingAddressId;
    }

    public void setTicketTitle(String ticketTitle)
    {
        this.ticketTitle = ticketTitle;
    }

    public String getAppId()
    {
        return appId;
    }

    public String getTicketTitle()
    {
        return ticketTitle;
    }

    public String getDescription()
    {
        return description;
    }

    public long getShippingAddressId()
    {
        return shippingAddressId;
    }

    public long getCouponId()
    {
        return couponId;
    }

    public long getOrderId()
    {
        return orderId;
    }

    public String getBuyNote()
    {
        return buyNote;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Any of the strings may be null; writeString and readString carry null through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(orderId);
        dest.writeLong(couponId);
        dest.writeString(appId);
        dest.writeLong(shippingAddressId);
        dest.writeString(description);
        dest.writeString(ticketTitle);
        dest.writeString(buyNote);
    }
}
