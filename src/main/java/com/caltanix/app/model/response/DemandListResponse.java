/*
 * Parcelable page of Demand entries plus its page number, so a page can be passed between Android
 * components.
 */
package com.caltanix.app.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.biz.app.entity.Demand;

import java.util.List;

public class DemandListResponse implements Parcelable {
    private int curPage;
    private List<Demand> demands;

    public DemandListResponse() {
    }

    /**
     * Reads curPage and then the list, matching writeToParcel. Each Demand is rebuilt by
     * Demand.CREATOR, so Demand's own read and write orders must also agree.
     */
    protected DemandListResponse(Parcel in) {
        curPage = in.readInt();
        demands = in.createTypedArrayList(Demand.CREATOR);
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public List<Demand> getDemands() {
        return demands;
    }

    public void setDemands(List<Demand> demands) {
        this.demands = demands;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(curPage);
        dest.writeTypedList(demands);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform's entry point for unparcelling. newArray only allocates an array of the given
     * size, with every slot null.
     */
    public static final Creator<DemandListResponse> CREATOR = new Creator<DemandListResponse>() {
        @Override
        public DemandListResponse createFromParcel(Parcel in) {
            return new DemandListResponse(in);
        }

        @Override
        public DemandListResponse[] newArray(int size) {
            return new DemandListResponse[size];
        }
    };
}
