/*
 * Shared id and name fields that Province and City extend to form the region tree.
 */
package com.biz.app.entity;

/**
 * 行政区划（省、市、区县）的共同部分
 */
public class Address {
    protected int id;
    protected String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
