package com.qiniu.util;

/*
 * Stand-in for the project's own com.qiniu.util.ImageBackEnum, which is in no artifact (the Qiniu upload
 * helpers were never published). The kinds of image storage ("bucket") the app knows; their lower-case
 * names match the "type" of the qiniu entries of the init data (InitDaoHelper.getUrlName).
 */
public enum ImageBackEnum {
    USER,
    PRODUCT
}
