/*
 * Holds a demand form as a Parcelable: creation and service times, wine text, whether sommeliers
 * are needed and how many, a contact mobile, an address and a note. Setters fill it field by
 * field. writeToParcel flattens the eight fields, and the Parcel constructor rebuilds them in the
 * same sequence, so adding or reordering a field means changing both places together.
 */
package com.caltanix.app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class DemandRequest implements Parcelable
{
    private long createTime;

    private String wineAndCount;

    private long serviceDate;

    /**
     * Kept separate from sommelierNum, and nothing here ties the count to this flag, so a count
     * can be set while the flag is false.
     */
    private boolean isSommelierNeed;

    private int sommelierNum;

    private String mobile;

    private String address;

    private String note;

    public DemandRequest()
    {
    }


    /**
     * Must mirror writeToParcel exactly: long, String, long, byte, int, then three Strings.
     * Reading one slot out of order shifts every later value.
     */
    protected DemandRequest(Parcel in) {
        createTime = in.readLong();
        wineAndCount = in.readString();
        serviceDate = in.readLong();
        // The boolean travels as a byte, so any non-zero byte reads back as true: a written 1
        // gives true and a 0 gives false.
        isSommelierNeed = in.readByte() != 0;
        sommelierNum = in.readInt();
        mobile = in.readString();
        address = in.readString();
        note = in.readString();
    }

    public static final Creator<DemandRequest> CREATOR = new Creator<DemandRequest>() {
        @Override
        public DemandRequest createFromParcel(Parcel in) {
            return new DemandRequest(in);
        }

        @Override
        public DemandRequest[] newArray(int size) {
            return new DemandRequest[size];
        }
    };

    public void setCreateTime(long createTime)
    {
        this.createTime = createTime;
    }

    public void setWineAndCount(String wineAndCount)
    {
        this.wineAndCount = wineAndCount;
    }

    public void setServiceDate(long serviceDate)
    {
        this.serviceDate = serviceDate;
    }

    public void setSommelierNeed(boolean isSommelierNeed)
    {
        this.isSommelierNeed = isSommelierNeed;
    }

    public void setSommelierNum(int sommelierNum)
    {
        this.sommelierNum = sommelierNum;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public void setNote(String note)
    {
        this.note = note;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public String getWineAndCount()
    {
        return wineAndCount;
    }

    public long getServiceDate()
    {
        return serviceDate;
    }

    public boolean isSommelierNeed()
    {
        return isSommelierNeed;
    }

    public int getSommelierNum()
    {
        return sommelierNum;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getAddress()
    {
        return address;
    }

    public String getNote()
    {
        return note;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(createTime);
        dest.writeString(wineAndCount);
        dest.writeLong(serviceDate);
        dest.writeByte((byte) (isSommelierNeed ? 1 : 0));
        dest.writeInt(sommelierNum);
        dest.writeString(mobile);
        dest.writeString(address);
        dest.writeString(note);
    }
}
