/*
 * Each setter only stores its value; of all the options, only the address flag is read back, and
 * only from within this package.
 */
package com.baidu.location;

/**
 * Stand-in for Baidu's LocationClientOption (com.baidu.location, not served on Maven Central): the options are kept;
 * of them the stand-in client heeds only whether an address is wanted.
 */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private boolean openGps;
    private String coorType = "gcj02";
    private boolean isNeedAddress;
    private int timeOut = 12000;
    private boolean isNeedLocationDescribe;
    private boolean isNeedLocationPoiList;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        this.isNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        this.isNeedLocationPoiList = isNeedLocationPoiList;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    boolean isNeedAddress() {
        return isNeedAddress;
    }
}
