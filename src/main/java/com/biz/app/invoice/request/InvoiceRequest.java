/*
 * Carries an invoice request (ids, type, amount, title, tax and bank details, paging, date range
 * and status) as public mutable fields, and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two lists must always change
 * together.
 */
package com.biz.app.invoice.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InvoiceRequest implements Parcelable {

    /**
     * The Parcelable contract requires this public static field; createFromParcel delegates to the
     * protected Parcel constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<InvoiceRequest> CREATOR = new Creator<InvoiceRequest>() {
        @Override
        public InvoiceRequest createFromParcel(Parcel in) {
            return new InvoiceRequest(in);
        }

        @Override
        public InvoiceRequest[] newArray(int size) {
            return new InvoiceRequest[size];
        }
    };

    /**
     * 兑换ID列表
     */
    public List<Long> idList;
    /**
     * 发票类型
     */
    public int invoiceType;
    /**
     * 发票金额
     */
    public long invoiceAmount;

    public long invoiceId;

    public long shippingAddressId;

    /**
     * 发票抬头
     */
    public String title;

    public String content;

    /**
     * 用户电话
     */
    public String mobile;

    /**
     * 快递收货地址
     */
    public String address;

    /**
     * 用户银行账号
     */
    public String bankCode;

    /**
     * 开户银行
     */
    public String depositBank;

    /**
     * 用户税号
     */
    public String taxCode;
    /**
     * 是一般纳税人
     */public boolean isTaxMan;

    /**
     * 营业执照号码
     */
    public String bussinessLicence;

    /**
     * 流转单编号
     */
    public String circulativeLicence;

    /**
     * 开发票的企业 ID
     */
    public String appId;

    /**
     * 发票code
     */
    public String invoiceCode;

    /**
     * 页数
     */
    public int curPage;

    public long startDate;

    public long endDate;

    public int status;

    public InvoiceRequest() {
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them, because a Parcel carries no
     * field names; adding, moving or dropping one read without the matching write shifts every
     * later field. idList is a fresh ArrayList filled by readList, so it is non-null after
     * unparcelling.
     */
    protected InvoiceRequest(Parcel in) {
        idList = new ArrayList<Long>();
        in.readList(idList, Long.class.getClassLoader());
        invoiceType = in.readInt();
        invoiceAmount = in.readLong();
        invoiceId = in.readLong();
        shippingAddressId = in.readLong();
        title = in.readString();
        content = in.readString();
        mobile = in.readString();
        address = in.readString();
        bankCode = in.readString();
        depositBank = in.readString();
        taxCode = in.readString();
        // The boolean travels as one byte: any non-zero byte reads as true, matching the 1 or 0
        // written.
        isTaxMan = in.readByte() != 0;
        bussinessLicence = in.readString();
        circulativeLicence = in.readString();
        appId = in.readString();
        invoiceCode = in.readString();
        curPage = in.readInt();
        // This second read of invoiceType matches the second writeInt(invoiceType) in
        // writeToParcel; it keeps startDate, endDate and status aligned, and it replaces the
        // earlier value with the same number.
        invoiceType = in.readInt();
        startDate = in.readLong();
        endDate = in.readLong();
        status = in.readInt();
    }

    /**
     * 0 declares that no file descriptors are among the flattened values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the order of these writes is the layout that the Parcel constructor reads
     * back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(idList);
        dest.writeInt(invoiceType);
        dest.writeLong(invoiceAmount);
        dest.writeLong(invoiceId);
        dest.writeLong(shippingAddressId);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(bankCode);
        dest.writeString(depositBank);
        dest.writeString(taxCode);
        dest.writeByte((byte) (isTaxMan ? 1 : 0));
        dest.writeString(bussinessLicence);
        dest.writeString(circulativeLicence);
        dest.writeString(appId);
        dest.writeString(invoiceCode);
        dest.writeInt(curPage);
        dest.writeInt(invoiceType);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeInt(status);
    }
}
