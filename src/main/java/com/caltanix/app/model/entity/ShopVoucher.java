/*
 * Describes a voucher bought at a shop: its id, store and voucher names, voucher number, QR code
 * address, a refund flag, a checked flag, and long face value and price. It round-trips through a
 * Parcel, with writeToParcel and the CREATOR-driven constructor sharing one field order, and it is
 * the element type of OrderItemInfo's voucher list. Its two booleans travel as single bytes.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopVoucher implements Parcelable {

	private long id;

	private String storeName;

	private String name;

	private String shopVoucherNo;

	private String qrCodeUrl;

	private boolean canRefund;

	private boolean isChecked;

	private long faceValue;

	private long price;

	public ShopVoucher() {
	}

	protected ShopVoucher(Parcel in) {
		id = in.readLong();
		storeName = in.readString();
		name = in.readString();
		shopVoucherNo = in.readString();
		qrCodeUrl = in.readString();
		// Booleans are stored as a byte, and any non-zero byte reads as true. For example, true is
		// written as 1 and read back as 1 != 0, which is true, while false is written as 0 and
		// comes back false.
		canRefund = in.readByte() != 0;
		// Uses the same byte encoding as canRefund and is read second because it was written
		// second.
		isChecked = in.readByte() != 0;
		faceValue = in.readLong();
		price = in.readLong();
	}

	@Override
	public int describeContents() {
		// Zero means the flattened form contains no file descriptors.
		return 0;
	}

	public long getFaceValue() {
		return faceValue;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public long getPrice() {
		return price;
	}

	public String getQrCodeUrl() {
		return qrCodeUrl;
	}

	public String getShopVoucherNo() {
		return shopVoucherNo;
	}

	public String getStoreName() {
		return storeName;
	}

	public boolean isCanRefund() {
		return canRefund;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setCanRefund(boolean canRefund) {
		this.canRefund = canRefund;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	public void setFaceValue(long faceValue) {
		this.faceValue = faceValue;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(long price) {
		this.price = price;
	}

	public void setQrCodeUrl(String qrCodeUrl) {
		this.qrCodeUrl = qrCodeUrl;
	}

	public void setShopVoucherNo(String shopVoucherNo) {
		this.shopVoucherNo = shopVoucherNo;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(storeName);
		dest.writeString(name);
		dest.writeString(shopVoucherNo);
		dest.writeString(qrCodeUrl);
		// Writes 1 for true and 0 for false, matching the != 0 test in the Parcel constructor.
		dest.writeByte((byte) (canRefund ? 1 : 0));
		dest.writeByte((byte) (isChecked ? 1 : 0));
		// Both amounts are longs here, whereas OrderItemInfo keeps its prices as ints; the read
		// side uses readLong to match.
		dest.writeLong(faceValue);
		dest.writeLong(price);
	}

	public static final Creator<ShopVoucher> CREATOR = new Creator<ShopVoucher>() {
		@Override
		public ShopVoucher createFromParcel(Parcel in) {
			return new ShopVoucher(in);
		}

		@Override
		public ShopVoucher[] newArray(int size) {
			return new ShopVoucher[size];
		}
	};
}
