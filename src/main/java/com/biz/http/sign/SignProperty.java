/*
 * Runtime-retained field annotation read when request parameters are signed. An empty value keeps
 * the field's own name.
 */
package com.biz.http.sign;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 签名时该属性使用的参数名(默认用属性名)
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SignProperty {
    String value() default "";
}
