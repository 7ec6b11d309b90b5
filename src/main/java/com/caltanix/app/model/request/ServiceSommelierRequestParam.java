/*
 * Carries sommelier search filters as a Parcelable: keyword, gender, zodiac, age, stature,
 * coordinates and excellent parts. The fields start at -1 for numbers and the empty string for
 * text. Instances come from the no-argument constructor plus setters, from the full constructor,
 * or from a parcel through CREATOR. writeToParcel and the Parcel constructor share one field
 * order, and toString renders every field as text.
 */
package com.caltanix.app.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceSommelierRequestParam implements Parcelable
{
    private String keyword = "";
    private int gender = -1;
    private int zodiac = -1;
    private String age = "";
    private String stature = "";
    private double lon = -1;
    private double lat = -1;
    private String excellentParts = "";


    /**
     * Leaves every field at its initializer value: -1 for gender, zodiac, lon and lat, and the
     * empty string for the text fields.
     */
    public ServiceSommelierRequestParam()
    {
    }

    /**
     * Unlike MajorSommelierRequestParam's constructor, this one assigns every argument as given. A
     * null string therefore replaces its empty-string default, and -1 is stored like any other
     * value.
     */
    public ServiceSommelierRequestParam(String keyword, int gender, int zodiac,
                                        String age, String stature, double lon,
                                        double lat, String excellentParts)
    {
        this.keyword = keyword;
        this.gender = gender;
        this.zodiac = zodiac;
        this.age = age;
        this.stature = stature;
        this.lon = lon;
        this.lat = lat;
        this.excellentParts = excellentParts;
    }

    /**
     * Reads a String, two ints, two Strings, two doubles and a String, matching writeToParcel; a
     * change to one side needs the same change on the other.
     */
    protected ServiceSommelierRequestParam(Parcel in)
    {
        keyword = in.readString();
        gender = in.readInt();
        zodiac = in.readInt();
        age = in.readString();
        stature = in.readString();
        lon = in.readDouble();
        lat = in.readDouble();
        excellentParts = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a parcel and to
     * allocate typed arrays.
     */
    public static final Creator<ServiceSommelierRequestParam> CREATOR = new Creator<ServiceSommelierRequestParam>()
    {
        @Override
        public ServiceSommelierRequestParam createFromParcel(Parcel in)
        {
            return new ServiceSommelierRequestParam(in);
        }

        @Override
        public ServiceSommelierRequestParam[] newArray(int size)
        {
            return new ServiceSommelierRequestParam[size];
        }
    };

    /**
     * String fields are quoted and numbers are not. A default instance renders keyword='',
     * gender=-1, zodiac=-1, age='', stature='', lon=-1.0, lat=-1.0 and excellentParts='' inside
     * the braces.
     */
    @Override
    public String toString()
    {
        return "ServiceSommelierRequestParam{" +
                "keyword='" + keyword + '\'' +
                ", gender=" + gender +
                ", zodiac=" + zodiac +
                ", age='" + age + '\'' +
                ", stature='" + stature + '\'' +
                ", lon=" + lon +
                ", lat=" + lat +
                ", excellentParts='" + excellentParts + '\'' +
                '}';
    }

    public void setLat(double lat)
    {
        this.lat = lat;
    }

    public void setGender(int gender)
    {
        this.gender = gender;
    }

    public void setExcellentParts(String excellentParts)
    {
        this.excellentParts = excellentParts;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public void setAge(String age)
    {
        this.age = age;
    }

    public void setZodiac(int zodiac)
    {
        this.zodiac = zodiac;
    }

    public void setLon(double lon)
    {
        this.lon = lon;
    }

    public void setStature(String stature)
    {
        this.stature = stature;
    }

    public double getLat()
    {
        return lat;
    }

    public int getGender()
    {
        return gender;
    }

    public String getExcellentParts()
    {
        return excellentParts;
    }

    public String getKeyword()
    {
        return keyword;
    }

    public String getAge()
    {
        return age;
    }

    public int getZodiac()
    {
        return zodiac;
    }

    public String getStature()
    {
        return stature;
    }

    public double getLon()
    {
        return lon;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(keyword);
        dest.writeInt(gender);
        dest.writeInt(zodiac);
        dest.writeString(age);
        dest.writeString(stature);
        dest.writeDouble(lon);
        dest.writeDouble(lat);
        dest.writeString(excellentParts);
    }
}
