/*
 * Carries what is shown after a successful payment (a list of advertisement items, a list of shop
 * vouchers and four share strings) and makes it Parcelable. writeToParcel writes the two typed
 * lists first and the strings after them. The Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltanix.app.model.entity.AdvertisementInfo;
import com.caltanix.app.model.entity.ShopVoucher;

import java.util.List;

/**
 * @描述: 支付成功返回信息
 */
public class PaySuccessResponse implements Parcelable {

    private List<AdvertisementInfo> items;

    private List<ShopVoucher> shopVoucherPos;

    private String shareTitle;
    private String shareImgUrl;
    private String shareUrl;
    private String shareContent;

    public List<AdvertisementInfo> getItems() {
        return items;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<ShopVoucher> getShopVoucherPos() {
        return shopVoucherPos;
    }

    public void setItems(List<AdvertisementInfo> items) {
        this.items = items;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShopVoucherPos(List<ShopVoucher> shopVoucherPos) {
        this.shopVoucherPos = shopVoucherPos;
    }

    public PaySuccessResponse() {
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lists are written before the strings, and the constructor mirrors this exactly, so a
        // new field must be added at the same position on both sides. A null list is written as -1
        // and is read back as null.
        dest.writeTypedList(items);
        dest.writeTypedList(shopVoucherPos);
        dest.writeString(shareTitle);
        dest.writeString(shareImgUrl);
        dest.writeString(shareUrl);
        dest.writeString(shareContent);
    }

    protected PaySuccessResponse(Parcel in) {
        // AdvertisementInfo.CREATOR and ShopVoucher.CREATOR must read exactly what those types
        // write, because the string reads that follow depend on the position where the lists end.
        this.items = in.createTypedArrayList(AdvertisementInfo.CREATOR);
        this.shopVoucherPos = in.createTypedArrayList(ShopVoucher.CREATOR);
        this.shareTitle = in.readString();
        this.shareImgUrl = in.readString();
        this.shareUrl = in.readString();
        this.shareContent = in.readString();
    }

    /**
     * Looked up by name when the system unmarshals this type. It delegates to the Parcel
     * constructor and allocates typed arrays for Parcel.
     */
    public static final Creator<PaySuccessResponse> CREATOR = new Creator<PaySuccessResponse>() {
        public PaySuccessResponse createFromParcel(Parcel source) {
            return new PaySuccessResponse(source);
        }

        public PaySuccessResponse[] newArray(int size) {
            return new PaySuccessResponse[size];
        }
    };
}
