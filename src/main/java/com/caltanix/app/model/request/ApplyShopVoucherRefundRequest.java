/*
 * Carries an order id and a list of shop voucher ids as an Android Parcelable so the pair can pass
 * between components. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order.
 */
package com.caltanix.app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ApplyShopVoucherRefundRequest implements Parcelable
{
    private long orderId;

    private List<Long> shopVouchers;

    public ApplyShopVoucherRefundRequest()
    {
    }

    /**
     * Reads the fields in the order writeToParcel writes them. readList fills the freshly made
     * ArrayList, so a null list written with writeList comes back as an empty list rather than
     * null.
     */
    protected ApplyShopVoucherRefundRequest(Parcel in) {
        orderId = in.readLong();
        shopVouchers = new ArrayList<Long>();
        in.readList(shopVouchers, Long.class.getClassLoader());
    }

    public static final Creator<ApplyShopVoucherRefundRequest> CREATOR = new Creator<ApplyShopVoucherRefundRequest>() {
        @Override
        public ApplyShopVoucherRefundRequest createFromParcel(Parcel in) {
            return new ApplyShopVoucherRefundRequest(in);
        }

        @Override
        public ApplyShopVoucherRefundRequest[] newArray(int size) {
            return new ApplyShopVoucherRefundRequest[size];
        }
    };

    public List<Long> getShopVouchers()
    {
        return shopVouchers;
    }

    public long getOrderId()
    {
        return orderId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(orderId);
        dest.writeList(shopVouchers);
    }

    public void setShopVouchers(List<Long> shopVouchers)
    {
        this.shopVouchers = shopVouchers;
    }

    public void setOrderId(long orderId)
    {
        this.orderId = orderId;
    }
}
