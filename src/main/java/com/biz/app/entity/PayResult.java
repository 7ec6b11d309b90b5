/*
 * Parses the Alipay SDK result string into status, result and memo. It also carries the
 * server-side error text and the order id used by the payment flow.
 */
package com.biz.app.entity;

import android.text.TextUtils;

/**
 * 支付宝支付结果，由 PayTask.pay 返回的 "resultStatus={..};memo={..};result={..}" 解析而来
 */
public class PayResult {

    private String resultStatus;

    private String result;

    private String memo;

    /**
     * 服务器拒绝支付时的提示（如 1370）
     */
    public String error;

    public long orderId;

    public PayResult() {
    }

    public PayResult(String rawResult) {
        // Empty or null input leaves every parsed field null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Each segment between semicolons is matched by its prefix. resultStatus is tested before
        // result because it also starts with "result"; swapping the checks would store status
        // segments in result.
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    /**
     * Returns the text between "key={" and the segment's last closing brace. For example,
     * resultStatus={42} gives 42.
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
