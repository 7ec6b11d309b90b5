/*
 * Formats cent amounts and ten-fold scores as decimal strings via BigDecimal, rounding half up.
 */
package com.biz.app.util;

import java.math.BigDecimal;

/**
 * 金额与评分的显示格式。金额以分为单位，评分为实际分数的 10 倍。
 */
public class PriceUtil {

    private static final String RMB = "¥";

    /**
     * 分转元，整元时不带小数：1200 -> "12"，1250 -> "12.50"
     */
    public static String formatPriceInteger(double cent) {
        // Dividing by 100 always terminates, so divide without a rounding mode cannot throw.
        BigDecimal yuan = BigDecimal.valueOf(cent).divide(BigDecimal.valueOf(100));
        // 1200.0 becomes 12.0, whose stripped scale is not positive, giving "12". 1250.0 becomes
        // 12.5 with scale 1, giving "12.50". Zero is caught by signum and gives "0".
        if (yuan.signum() == 0 || yuan.stripTrailingZeros().scale() <= 0) {
            return yuan.setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        }
        return yuan.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 分转元，带人民币符号、两位小数：1250 -> "¥12.50"
     */
    public static String formatRMB(double cent) {
        return RMB + formatRMBNoSymbol(cent);
    }

    /**
     * 分转元，两位小数：1250 -> "12.50"
     */
    public static String formatRMBNoSymbol(double cent) {
        return BigDecimal.valueOf(cent).divide(BigDecimal.valueOf(100))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 评分（10 倍整数）转一位小数：45 -> "4.5"
     */
    public static String formatScoreInteger(double score) {
        // 47.6 becomes 4.76 and rounds to "4.8".
        return BigDecimal.valueOf(score).divide(BigDecimal.valueOf(10))
                .setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
