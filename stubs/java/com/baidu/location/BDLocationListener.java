package com.baidu.location;

/**
 * Stand-in for Baidu's BDLocationListener (com.baidu.location, not served on Maven Central).
 */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
