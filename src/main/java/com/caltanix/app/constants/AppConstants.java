/*
 * Shared constants: the intent key for the consignee-address editing screen and a fixed list of
 * three button identifiers.
 */
package com.caltanix.app.constants;

import java.util.Arrays;
import java.util.List;

public class AppConstants {


    /**
     * 编辑收货地址Activity的Key值
     */
    public static String editConsigneeActivityKey = "EditConsigneeAddressActivityKey";

    /**
     * Arrays.asList returns a fixed-size list, so adding or removing an element throws
     * UnsupportedOperationException.
     */
    public static final List<String> requiredButtonIds = Arrays.asList("payButton", "goConnmentsButton",
            "confirmReceiveButton");

}
