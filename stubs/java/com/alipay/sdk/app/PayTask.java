package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (com.alipay.sdk), whose payment needs the Alipay app/cashier and Alipay's servers
 * (billing, which can't be had here). Only the members the app calls.
 * pay() reads the merchant server's signed order string and answers in Alipay's result format
 * "resultStatus={..};memo={..};result={..}": by default "6001" (the user cancelled), unless a test's own call to
 * {@link #answerPaymentsWith(String)} sets another status. When the answer is "9000" (paid) it tells the merchant
 * server, as Alipay does, through the order's notify_url. Nothing else can make it answer paid.
 */
public class PayTask {

    private static volatile String answer = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For tests only: the resultStatus following payments answer with ("9000" paid, "6001" cancelled, …). */
    public static void answerPaymentsWith(String resultStatus) {
        answer = resultStatus;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> order = parse(orderInfo);
        if (!order.containsKey("out_trade_no") || !order.containsKey("total_fee") || !order.containsKey("sign")) {
            return "resultStatus={4000};memo={订单参数错误};result={}";
        }
        String status = answer;
        if (!"9000".equals(status)) {
            return "resultStatus={" + status + "};memo={" + memo(status) + "};result={}";
        }
        notifyMerchant(order);
        return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
    }

    private static String memo(String status) {
        switch (status) {
            case "6001":
                return "操作已经取消。";
            case "6002":
                return "网络连接出错";
            case "8000":
                return "正在处理中";
            default:
                return "支付失败";
        }
    }

    /** Alipay's asynchronous notice to the merchant server that the trade is paid. */
    private static void notifyMerchant(Map<String, String> order) {
        String notifyUrl = order.get("notify_url");
        if (notifyUrl == null) {
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(notifyUrl).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String body = "out_trade_no=" + order.get("out_trade_no") + "&total_fee=" + order.get("total_fee")
                    + "&trade_status=TRADE_SUCCESS";
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            conn.getResponseCode();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** key="value"&key="value" … */
    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> map = new LinkedHashMap<>();
        if (orderInfo == null) {
            return map;
        }
        for (String pair : orderInfo.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(pair.substring(0, i), pair.substring(i + 1).replace("\"", ""));
            }
        }
        return map;
    }
}
