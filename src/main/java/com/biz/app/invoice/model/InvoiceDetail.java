/*
 * Groups one invoice's id, freight, delivery address, payment types, code and a params string so
 * it can be passed as a Parcelable. The Parcel constructor must read the fields in the same order
 * that writeToParcel writes them.
 */
package com.biz.app.invoice.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvoiceDetail implements Parcelable {
    public long invoiceId;
    public long freight;
    public ConsigneeAddressInfo consignee;
    public List<PaymentType> paymentTypes;
    public String invoiceCode;
    public String params;

    public InvoiceDetail() {

    }

    protected InvoiceDetail(Parcel in) {
        invoiceId = in.readLong();
        freight = in.readLong();
        // The nested address and payment list are rebuilt through their own CREATORs; an address
        // or list written as null comes back as null.
        consignee = in.readParcelable(ConsigneeAddressInfo.class.getClassLoader());
        paymentTypes = in.createTypedArrayList(PaymentType.CREATOR);
        invoiceCode = in.readString();
        params = in.readString();
    }

    public static final Creator<InvoiceDetail> CREATOR = new Creator<InvoiceDetail>() {
        @Override
        public InvoiceDetail createFromParcel(Parcel in) {
            return new InvoiceDetail(in);
        }

        @Override
        public InvoiceDetail[] newArray(int size) {
            return new InvoiceDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(invoiceId);
        dest.writeLong(freight);
        dest.writeParcelable(consignee, flags);
        dest.writeTypedList(paymentTypes);
        dest.writeString(invoiceCode);
        dest.writeString(params);
    }
}
