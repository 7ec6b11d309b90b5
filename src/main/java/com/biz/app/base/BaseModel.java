/*
 * Empty model type with no fields or behavior.
 */
package com.biz.app.base;

public class BaseModel {
}
