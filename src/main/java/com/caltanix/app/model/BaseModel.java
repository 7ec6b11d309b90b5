/*
 * Empty base class; DemandModel extends it, while the other models extend the com.biz.app.base
 * one.
 */
package com.caltanix.app.model;

public class BaseModel {
}
