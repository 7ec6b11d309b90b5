/*
 * Models one stage of a progress timeline: a name, a long time value and a finished flag.
 * Instances start empty and are filled by setters, or are restored from a Parcel in the order
 * name, time, finished.
 */
package com.caltanix.app.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 售后进度的一个阶段
 */
public class Phase implements Parcelable {
    private String name;
    private long time;
    private boolean finished;

    /**
     * Leaves name null, time 0 and finished false until the setters run.
     */
    public Phase() {
    }

    protected Phase(Parcel in) {
        name = in.readString();
        time = in.readLong();
        // The boolean is stored as a byte, so any nonzero value means finished. writeToParcel
        // emits exactly 1 or 0.
        finished = in.readByte() != 0;
    }

    public static final Creator<Phase> CREATOR = new Creator<Phase>() {
        @Override
        public Phase createFromParcel(Parcel in) {
            return new Phase(in);
        }

        @Override
        public Phase[] newArray(int size) {
            return new Phase[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeLong(time);
        dest.writeByte((byte) (finished ? 1 : 0));
    }
}
