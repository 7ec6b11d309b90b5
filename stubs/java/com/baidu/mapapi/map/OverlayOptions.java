package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's OverlayOptions (com.baidu.mapapi, not served on Maven Central): what an overlay is made of.
 */
public abstract class OverlayOptions {
}
