package com.biz.app.entity;

/**
 * 区、县
 */
public class District extends Address {
}
