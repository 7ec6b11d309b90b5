/*
 * Carries a shop's listing and detail data (location, distance, per-person cost, review count,
 * four scores, commission figures, contact text, images, vouchers and review comments) and makes
 * it Parcelable. writeToParcel writes twenty-five values in one fixed order, and the Parcel
 * constructor, used by CREATOR, reads them back in the same order. Three fields are nested lists:
 * images as a plain string list, vouchers through VoucherInfo.CREATOR and reviews through
 * Comment.CREATOR.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopInfo implements Parcelable {

	private long id;

	private String name;

	private String logo;

	private double lon;

	private double lat;

	private double distance;

	private int moneyforper;

	private int reviewNum;

	private int storeScore;

	private int environScore;

	private int tasteScore;

	private int serviceScore;

	private String saled;

	private int favorite;

	private double percentage;

	private int commissionAmount;

	private String address;

	private String tel;

	private String remarks;

	private String recommendDishes;

	private String info;

	private String districtName;

	/**
	 * Starts as an empty list only for objects made with the no-arg constructor. The Parcel
	 * constructor replaces it with whatever was read, which is null if a null list was written.
	 */
	private List<String> images = new ArrayList<>();

	/**
	 * Unlike images, this has no default value and stays null until it is set or read from a
	 * Parcel.
	 */
	private List<VoucherInfo> voucher;

	private List<Comment> reviewItems;

	public ShopInfo() {
	}

	/**
	 * Field order must mirror writeToParcel exactly. The doubles lon, lat and distance sit right
	 * after logo, and a read of the wrong width, such as readInt for a double, would shift every
	 * later field.
	 */
	protected ShopInfo(Parcel in) {
		id = in.readLong();
		name = in.readString();
		logo = in.readString();
		lon = in.readDouble();
		lat = in.readDouble();
		distance = in.readDouble();
		moneyforper = in.readInt();
		reviewNum = in.readInt();
		storeScore = in.readInt();
		environScore = in.readInt();
		tasteScore = in.readInt();
		serviceScore = in.readInt();
		saled = in.readString();
		favorite = in.readInt();
		percentage = in.readDouble();
		commissionAmount = in.readInt();
		address = in.readString();
		tel = in.readString();
		remarks = in.readString();
		recommendDishes = in.readString();
		info = in.readString();
		districtName = in.readString();
		// Strings need no CREATOR, so this uses the string-list reader that pairs with
		// writeStringList.
		images = in.createStringArrayList();
		voucher = in.createTypedArrayList(VoucherInfo.CREATOR);
		// Comment objects are rebuilt with Comment.CREATOR; they were written last, so they are
		// read last.
		reviewItems = in.createTypedArrayList(Comment.CREATOR);
	}

	@Override
	public int describeContents() {
		// Zero means the flattened form contains no file descriptors.
		return 0;
	}

	public String getAddress() {
		return address;
	}

	public int getCommissionAmount() {
		return commissionAmount;
	}

	public double getDistance() {
		return distance;
	}

	public String getDistrictName() {
		return districtName;
	}

	public int getEnvironScore() {
		return environScore;
	}

	public int getFavorite() {
		return favorite;
	}

	public long getId() {
		return id;
	}

	public List<String> getImages() {
		return images;
	}

	public String getInfo() {
		return info;
	}

	public double getLat() {
		return lat;
	}

	public String getLogo() {
		return logo;
	}

	public double getLon() {
		return lon;
	}

	public int getMoneyforper() {
		return moneyforper;
	}

	public String getName() {
		return name;
	}

	public double getPercentage() {
		return percentage;
	}

	public String getRecommendDishes() {
		return recommendDishes;
	}

	public String getRemarks() {
		return remarks;
	}

	public List<Comment> getReviewItems() {
		return reviewItems;
	}

	public int getReviewNum() {
		return reviewNum;
	}

	public String getSaled() {
		return saled;
	}

	public int getServiceScore() {
		return serviceScore;
	}

	public int getStoreScore() {
		return storeScore;
	}

	public int getTasteScore() {
		return tasteScore;
	}

	public String getTel() {
		return tel;
	}

	public List<VoucherInfo> getVoucher() {
		return voucher;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCommissionAmount(int commissionAmount) {
		this.commissionAmount = commissionAmount;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setEnvironScore(int environScore) {
		this.environScore = environScore;
	}

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Replaces the default list outright; passing null makes getImages return null.
	 */
	public void setImages(List<String> images) {
		this.images = images;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public void setMoneyforper(int moneyforper) {
		this.moneyforper = moneyforper;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPercentage(double percentage) {
		this.percentage = percentage;
	}

	public void setRecommendDishes(String recommendDishes) {
		this.recommendDishes = recommendDishes;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setReviewItems(List<Comment> reviewItems) {
		this.reviewItems = reviewItems;
	}

	public void setReviewNum(int reviewNum) {
		this.reviewNum = reviewNum;
	}

	public void setSaled(String saled) {
		this.saled = saled;
	}

	public void setServiceScore(int serviceScore) {
		this.serviceScore = serviceScore;
	}

	public void setStoreScore(int storeScore) {
		this.storeScore = storeScore;
	}

	public void setTasteScore(int tasteScore) {
		this.tasteScore = tasteScore;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setVoucher(List<VoucherInfo> voucher) {
		this.voucher = voucher;
	}

	/**
	 * Mirrors the read order of the Parcel constructor, so a new field must be added at the same
	 * position in both methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeString(logo);
		dest.writeDouble(lon);
		dest.writeDouble(lat);
		dest.writeDouble(distance);
		dest.writeInt(moneyforper);
		dest.writeInt(reviewNum);
		dest.writeInt(storeScore);
		dest.writeInt(environScore);
		dest.writeInt(tasteScore);
		dest.writeInt(serviceScore);
		dest.writeString(saled);
		dest.writeInt(favorite);
		dest.writeDouble(percentage);
		dest.writeInt(commissionAmount);
		dest.writeString(address);
		dest.writeString(tel);
		dest.writeString(remarks);
		dest.writeString(recommendDishes);
		dest.writeString(info);
		dest.writeString(districtName);
		// Pairs with createStringArrayList in the Parcel constructor.
		dest.writeStringList(images);
		dest.writeTypedList(voucher);
		dest.writeTypedList(reviewItems);
	}

	public static final Creator<ShopInfo> CREATOR = new Creator<ShopInfo>() {
		@Override
		public ShopInfo createFromParcel(Parcel in) {
			return new ShopInfo(in);
		}

		@Override
		public ShopInfo[] newArray(int size) {
			return new ShopInfo[size];
		}
	};
}
