/*
 * Holds one page of a sommelier listing, with banners, filter lists for ages, ranks, statures,
 * service stars and excellent parts, the item list, the page number and a space name and private
 * flag, as a Parcelable. The Parcel constructor and writeToParcel use one shared positional order.
 * Most lists go through typed-list calls, but statures uses the generic list calls, which tag each
 * element with its type. Getters and setters share list references with callers.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltanix.app.model.entity.Age;
import com.caltanix.app.model.entity.Banner;
import com.caltanix.app.model.entity.Rank;
import com.caltanix.app.model.entity.ServiceStar;
import com.caltanix.app.model.entity.SommelierItemInfo;
import com.caltanix.app.model.entity.Stature;

import java.util.ArrayList;
import java.util.List;

public class SommelierResponse implements Parcelable {

    private String spaceName;
    /**
     * Sent as one byte, 1 for true and 0 for false; any nonzero byte reads back as true.
     */
    private boolean isprivate;

    private int curPage;

    private List<Age> ages;
    private List<Banner> banner;
    private List<Rank> ranks;
    private List<Stature> statures;
    private List<String> excellentParts;
    private List<SommelierItemInfo> items;
    private List<ServiceStar> serviceStars;

    public SommelierResponse() {
    }

    public static final Creator<SommelierResponse> CREATOR = new Creator<SommelierResponse>() {
        @Override
        public SommelierResponse createFromParcel(Parcel parcel) {
            return new SommelierResponse(parcel);
        }

        @Override
        public SommelierResponse[] newArray(int i) {
            return new SommelierResponse[i];
        }
    };

    /**
     * The read order must match writeToParcel exactly, starting with banner and ending with
     * spaceName.
     */
    protected SommelierResponse(Parcel in) {
        banner = in.createTypedArrayList(Banner.CREATOR);
        serviceStars = in.createTypedArrayList(ServiceStar.CREATOR);
        ranks = in.createTypedArrayList(Rank.CREATOR);
        ages = in.createTypedArrayList(Age.CREATOR);
        // readList fills an existing list instead of returning one, so a fresh list is created
        // first. As a result, statures is non-null after unparceling even if a null list was
        // written, unlike the other lists, which come back null.
        statures = new ArrayList<>();
        in.readList(statures, Stature.class.getClassLoader());
        excellentParts = in.createStringArrayList();
        items = in.createTypedArrayList(SommelierItemInfo.CREATOR);
        curPage = in.readInt();
        isprivate = in.readByte() != 0;
        spaceName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(banner);
        dest.writeTypedList(serviceStars);
        dest.writeTypedList(ranks);
        dest.writeTypedList(ages);
        // writeList writes each element with writeValue and a type tag, so every element must be a
        // type writeValue supports. On reading, the Stature class loader passed to readList
        // rebuilds them.
        dest.writeList(statures);
        dest.writeStringList(excellentParts);
        dest.writeTypedList(items);
        // curPage travels as a plain int with no range check, so it reads back exactly as written.
        dest.writeInt(curPage);
        dest.writeByte((byte) (isprivate ? 1 : 0));
        dest.writeString(spaceName);
    }

    public List<Age> getAges() {
        return ages;
    }

    public List<Banner> getBanner() {
        return banner;
    }

    public int getCurPage() {
        return curPage;
    }

    public List<String> getExcellentParts() {
        return excellentParts;
    }

    public List<SommelierItemInfo> getItems() {
        return items;
    }

    public List<Rank> getRanks() {
        return ranks;
    }

    public List<ServiceStar> getServiceStars() {
        return serviceStars;
    }

    public String getSpaceName() {
        return spaceName;
    }

    /**
     * Returns the stored list, which the constructor always sets to a non-null list; setStatures
     * can still replace it with null.
     */
    public List<Stature> getStatures() {
        return statures;
    }

    public boolean isprivate() {
        return isprivate;
    }

    public void setAges(List<Age> ages) {
        this.ages = ages;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setExcellentParts(List<String> excellentParts) {
        this.excellentParts = excellentParts;
    }

    public void setIsprivate(boolean isprivate) {
        this.isprivate = isprivate;
    }

    public void setItems(List<SommelierItemInfo> items) {
        this.items = items;
    }

    public void setRanks(List<Rank> ranks) {
        this.ranks = ranks;
    }

    public void setServiceStars(List<ServiceStar> serviceStars) {
        this.serviceStars = serviceStars;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setStatures(List<Stature> statures) {
        this.statures = statures;
    }
}
