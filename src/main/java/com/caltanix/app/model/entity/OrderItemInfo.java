/*
 * Describes one item of an order (product name, logo, store, several int price fields, quantity,
 * shop id, tags and the vouchers tied to it) in a form that can travel through a Parcel. Its only
 * constructor reads from a Parcel, so instances come from CREATOR, which is used when an
 * OrderInfo's item list is unparceled, or from code in this package or a subclass. writeToParcel
 * and that constructor must keep one shared field order, including the nested ShopVoucher list
 * placed just before chargeBackNO.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderItemInfo implements Parcelable {
	private String name;

	private String logo;

	private String shopStoreName;

	private int price;

	private int quantity;

	private int depotPrice;

	private int productSize;

	private int marketPrice;

	private int faceValue;

	private long shopId;

	private String useLimit;

	private String tags;

	private long id;

	private List<ShopVoucher> shopVouchers;

	private long chargeBackNO;

	/**
	 * Reads the fifteen fields in writeToParcel's order. For example, price, quantity and
	 * depotPrice are three adjacent ints, so swapping two reads would swap their values without
	 * any error.
	 */
	protected OrderItemInfo(Parcel in) {
		name = in.readString();
		logo = in.readString();
		shopStoreName = in.readString();
		price = in.readInt();
		quantity = in.readInt();
		depotPrice = in.readInt();
		productSize = in.readInt();
		marketPrice = in.readInt();
		faceValue = in.readInt();
		shopId = in.readLong();
		useLimit = in.readString();
		tags = in.readString();
		id = in.readLong();
		// Rebuilds the nested voucher list with ShopVoucher.CREATOR; a null list written on the
		// other side is read back as null.
		shopVouchers = in.createTypedArrayList(ShopVoucher.CREATOR);
		// Read after the voucher list because it was written after it; the whole list has to be
		// consumed first before this long lines up.
		chargeBackNO = in.readLong();
	}

	@Override
	public int describeContents() {
		// Zero means the flattened content contains no file descriptors.
		return 0;
	}

	public long getChargeBackNO() {
		return chargeBackNO;
	}

	public int getDepotPrice() {
		return depotPrice;
	}

	public int getFaceValue() {
		return faceValue;
	}

	public long getId() {
		return id;
	}

	public String getLogo() {
		return logo;
	}

	public int getMarketPrice() {
		return marketPrice;
	}

	public String getName() {
		return name;
	}

	public int getPrice() {
		return price;
	}

	public int getProductSize() {
		return productSize;
	}

	public int getQuantity() {
		return quantity;
	}

	public long getShopId() {
		return shopId;
	}

	public String getShopStoreName() {
		return shopStoreName;
	}

	public List<ShopVoucher> getShopVouchers() {
		return shopVouchers;
	}

	public String getTags() {
		return tags;
	}

	public String getUseLimit() {
		return useLimit;
	}

	public void setChargeBackNO(long chargeBackNO) {
		this.chargeBackNO = chargeBackNO;
	}

	public void setDepotPrice(int depotPrice) {
		this.depotPrice = depotPrice;
	}

	public void setFaceValue(int faceValue) {
		this.faceValue = faceValue;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMarketPrice(int marketPrice) {
		this.marketPrice = marketPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setProductSize(int productSize) {
		this.productSize = productSize;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setShopId(long shopId) {
		this.shopId = shopId;
	}

	public void setShopStoreName(String shopStoreName) {
		this.shopStoreName = shopStoreName;
	}

	public void setShopVouchers(List<ShopVoucher> shopVouchers) {
		this.shopVouchers = shopVouchers;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setUseLimit(String useLimit) {
		this.useLimit = useLimit;
	}

	/**
	 * Writes the fields in the same order the Parcel constructor reads them. A new field must be
	 * added at the same position in both methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(logo);
		dest.writeString(shopStoreName);
		dest.writeInt(price);
		dest.writeInt(quantity);
		dest.writeInt(depotPrice);
		dest.writeInt(productSize);
		dest.writeInt(marketPrice);
		dest.writeInt(faceValue);
		dest.writeLong(shopId);
		dest.writeString(useLimit);
		dest.writeString(tags);
		dest.writeLong(id);
		dest.writeTypedList(shopVouchers);
		dest.writeLong(chargeBackNO);
	}

	public static final Creator<OrderItemInfo> CREATOR = new Creator<OrderItemInfo>() {
		@Override
		public OrderItemInfo createFromParcel(Parcel in) {
			return new OrderItemInfo(in);
		}

		@Override
		public OrderItemInfo[] newArray(int size) {
			return new OrderItemInfo[size];
		}
	};
}
