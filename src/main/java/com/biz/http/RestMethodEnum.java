/*
 * Lists the three request kinds: REST POST, GET and dispatcher.
 */
package com.biz.http;

public enum RestMethodEnum {
    REST_POST,
    GET,
    DISPATCHER,

}
