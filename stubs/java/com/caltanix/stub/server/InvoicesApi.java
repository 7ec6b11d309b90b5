package com.caltanix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): invoices. It lists each user's orders that can still be invoiced,
 * per invoice type (0 ordinary, 5 VAT); works out an invoice's detail (amount from the orders, postage unless the
 * amount reaches the free-postage line, the user's default address); checks a bank account number (length, Luhn
 * check digit, issuing bank by its first digits); opens invoices (directly when there is no postage, else when the
 * postage payment is asked for: payment/alipay|weichatpay/invoice.do; Alipay's notice marks the postage paid) and
 * lists their history, filtered by the request's dates, type, status and code.
 * Seed: server/invoices.json (dates as days from now).
 */
public class InvoicesApi implements ApiServer.Module {
    static final int ORDINARY = 0;
    static final int VAT = 5;
    static final int NEW = 5;
    static final int OPENED = 10;
    static final int POSTED = 15;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static final List<JsonObject> ORDERS = new ArrayList<>();
    private static final List<JsonObject> INVOICES = new ArrayList<>();
    /** Invoices being prepared (invoice/detail.do), by invoiceId: their orders. */
    private static final Map<Long, JsonObject> DRAFTS = new LinkedHashMap<>();
    private static JsonObject freight;
    private static JsonArray banks;
    private static long nextInvoiceId;

    @Override
    public void register(ApiServer server) {
        JsonObject seed = ApiServer.seed("invoices");
        long now = System.currentTimeMillis();
        synchronized (InvoicesApi.class) {
            ORDERS.clear();
            INVOICES.clear();
            DRAFTS.clear();
            nextInvoiceId = 1;
            for (JsonElement e : seed.getAsJsonArray("orders")) {
                JsonObject order = e.getAsJsonObject();
                order.addProperty("createDate", now + order.remove("createDays").getAsLong() * DAY);
                ORDERS.add(order);
            }
            for (JsonElement e : seed.getAsJsonArray("invoices")) {
                JsonObject invoice = e.getAsJsonObject();
                invoice.addProperty("createTime", now + invoice.remove("createDays").getAsLong() * DAY);
                INVOICES.add(invoice);
                nextInvoiceId = Math.max(nextInvoiceId, invoice.get("invoiceId").getAsLong() + 1);
            }
            freight = seed.getAsJsonObject("freight");
            banks = seed.getAsJsonArray("banks");
        }
        server.route("order/invoice/list.do", call -> handle(() -> invoiceableOrders(call)));
        server.route("order/invoice/detail.do", call -> handle(() -> detail(call)));
        server.route("order/open/invoice.do", call -> handle(() -> open(call, false)));
        server.route("payment/alipay/invoice.do", call -> handle(() -> alipay(call, server)));
        server.route("payment/alipay/invoice/notify.do", call -> handle(() -> alipayNotify(call)));
        server.route("payment/weichatpay/invoice.do", call -> handle(() -> wechat(call)));
        server.route("order/invoice/history.do", call -> handle(() -> history(call)));
        server.route("valiad/bind/bank.do", call -> handle(() -> bank(call.need("serialNumber", "请输入银行卡号"))));
    }

    private interface Work {
        Object run();
    }

    private static Object handle(Work work) {
        synchronized (InvoicesApi.class) {
            return work.run();
        }
    }

    // ---------------------------------------------------------------- what was asked for (for tests)

    /** The invoice opened under the code, as the server keeps it (a copy), or null. */
    public static synchronized JsonObject invoice(String invoiceCode) {
        for (JsonObject invoice : INVOICES) {
            if (invoice.get("invoiceCode").getAsString().equals(invoiceCode)) {
                return ApiServer.GSON.fromJson(invoice, JsonObject.class);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- handlers

    private static Object invoiceableOrders(ApiServer.Call call) {
        long userId = call.userId();
        int type = (int) call.num("invoiceType", ORDINARY);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : ORDERS) {
            if (invoiceable(order, userId, type)) {
                list.add(item(order));
            }
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> o.get("createDate").getAsLong()).reversed());
        return page(call, list);
    }

    /** The detail of the invoice about to be asked for: a new invoiceId, postage and where it goes. */
    private static Object detail(ApiServer.Call call) {
        long userId = call.userId();
        int type = (int) call.num("invoiceType", ORDINARY);
        List<JsonObject> orders = orders(call, userId, type);
        long amount = amount(orders);
        if (call.has("invoiceAmount") && call.num("invoiceAmount", 0) != amount) {
            throw new ApiServer.ApiError(3002, "发票金额与订单金额不符");
        }
        long invoiceId = nextInvoiceId++;
        JsonObject draft = new JsonObject();
        draft.addProperty("userId", userId);
        draft.addProperty("invoiceType", type);
        draft.add("idList", ids(orders));
        DRAFTS.put(invoiceId, draft);
        JsonObject detail = new JsonObject();
        detail.addProperty("invoiceId", invoiceId);
        detail.addProperty("freight", postage(amount));
        JsonObject address = AddressesApi.defaultAddress(userId);
        detail.add("consignee", address == null ? null : consignee(address));
        JsonArray paymentTypes = new JsonArray();
        for (String t : new String[]{"alipay", "wechat"}) {
            JsonObject p = new JsonObject();
            p.addProperty("type", t);
            paymentTypes.add(p);
        }
        detail.add("paymentTypes", paymentTypes);
        return detail;
    }

    /**
     * Opens an invoice for the request (InvoiceRequest JSON). Directly (order/open/invoice.do) only when there is
     * no postage to pay; the payment requests open it with the postage to be paid.
     */
    private static JsonObject open(ApiServer.Call call, boolean payingPostage) {
        long userId = call.userId();
        int type = (int) call.num("invoiceType", ORDINARY);
        List<JsonObject> orders = orders(call, userId, type);
        long amount = amount(orders);
        long postage = postage(amount);
        if (postage > 0 && !payingPostage) {
            throw new ApiServer.ApiError(3004, "请先支付邮费");
        }
        String title = call.need("title", "请输入发票抬头");
        String content = call.need("content", "请输入发票内容");
        String address = call.need("address", "请选择收货地址");
        if (type == VAT) {
            call.need("mobile", "请输入公司电话");
            call.need("taxCode", "请输入纳税人识别号");
            call.need("depositBank", "请输入开户银行");
            bank(call.need("bankCode", "请输入银行账号"));
        }
        long invoiceId = call.num("invoiceId", 0);
        JsonObject draft = DRAFTS.remove(invoiceId);
        if (draft == null || draft.get("userId").getAsLong() != userId) {
            invoiceId = nextInvoiceId++;
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("id", invoiceId);
        invoice.addProperty("invoiceId", invoiceId);
        invoice.addProperty("invoiceCode", invoiceCode());
        invoice.addProperty("userId", userId);
        invoice.addProperty("invoiceType", type);
        invoice.addProperty("status", NEW);
        invoice.addProperty("title", title);
        invoice.addProperty("content", content);
        invoice.addProperty("amount", amount);
        invoice.addProperty("freight", postage);
        invoice.addProperty("freightPaid", postage == 0);
        invoice.add("idList", ids(orders));
        for (String key : new String[]{"address", "mobile", "bankCode", "depositBank", "taxCode", "isTaxMan",
                "bussinessLicence", "circulativeLicence", "shippingAddressId"}) {
            if (call.has(key)) {
                invoice.add(key, call.params.get(key));
            }
        }
        JsonObject shipping = AddressesApi.address(userId, call.num("shippingAddressId", 0));
        JsonObject consignee;
        if (shipping != null) {
            consignee = consignee(shipping);
        } else {
            consignee = new JsonObject();
            consignee.addProperty("name", title);
            consignee.addProperty("mobile", call.str("mobile"));
            consignee.addProperty("address", address);
        }
        invoice.add("consignee", consignee);
        invoice.addProperty("createTime", System.currentTimeMillis());
        INVOICES.add(invoice);
        for (JsonObject order : orders) {
            order.addProperty("invoiced", true);
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("invoiceId", invoiceId);
        detail.addProperty("invoiceCode", invoice.get("invoiceCode").getAsString());
        detail.addProperty("freight", postage);
        detail.add("consignee", consignee);
        return detail;
    }

    /** Opens the invoice and answers the Alipay order string for its postage (InvoiceDetail.params), signed. */
    private static Object alipay(ApiServer.Call call, ApiServer server) {
        JsonObject detail = open(call, true);
        String content = "partner=\"2088000000000000\"&out_trade_no=\"" + detail.get("invoiceCode").getAsString()
                + "\"&subject=\"发票邮费\"&total_fee=\"" + String.format(Locale.US, "%.2f", detail.get("freight").getAsLong() / 100.0)
                + "\"&notify_url=\"" + server.baseUrl() + "payment/alipay/invoice/notify.do\"";
        detail.addProperty("params", content + "&sign=\"" + ApiServer.md5(content) + "\"&sign_type=\"MD5\"");
        return detail;
    }

    /** Alipay's notice that an invoice's postage is paid (out_trade_no = invoice code, total_fee in yuan). */
    private static Object alipayNotify(ApiServer.Call call) {
        JsonObject invoice = null;
        for (JsonObject i : INVOICES) {
            if (i.get("invoiceCode").getAsString().equals(call.need("out_trade_no", "缺少发票编号"))) {
                invoice = i;
            }
        }
        // This notice is accepted on out_trade_no, trade_status and total_fee alone, with no
        // signature read or verified; Alipay's asynchronous notices carry sign and sign_type
        // fields that a receiver is expected to check.
        if (invoice == null || !"TRADE_SUCCESS".equals(call.str("trade_status"))
                || Math.round(Double.parseDouble(call.need("total_fee", "缺少金额")) * 100) != invoice.get("freight").getAsLong()) {
            throw new ApiServer.ApiError(3005, "邮费支付通知不符");
        }
        invoice.addProperty("freightPaid", true);
        return "success";
    }

    /** Opens the invoice and answers the WeChat pay parameters for its postage (WeiXinPayInfo). */
    private static Object wechat(ApiServer.Call call) {
        JsonObject detail = open(call, true);
        long invoiceId = detail.get("invoiceId").getAsLong();
        String nonce = ApiServer.md5("invoice-" + invoiceId).substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", invoiceId);
        pay.addProperty("invoiceCode", detail.get("invoiceCode").getAsString());
        pay.addProperty("appid", call.has("appId") ? call.str("appId") : "wx0000000000000000");
        pay.addProperty("partnerid", "1900000109");
        // The prepay id is built here from the timestamp and the invoice id, whereas WeChat Pay
        // issues it from its unified-order call.
        pay.addProperty("prepayid", "wx" + timestamp + invoiceId);
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("noncestr", nonce);
        pay.addProperty("timestamp", timestamp);
        // The signed string is just the nonce, timestamp and invoice id joined, unlike WeChat
        // Pay's app payment sign, which is taken over the sorted key=value pairs (appid, noncestr,
        // package, partnerid, prepayid, timestamp) with the merchant key appended and then
        // uppercased.
        pay.addProperty("sign", ApiServer.md5(nonce + timestamp + invoiceId).toUpperCase());
        return pay;
    }

    /** The user's invoices, the latest first; a request with invoiceType is a filter (dates, type, status, code). */
    private static Object history(ApiServer.Call call) {
        long userId = call.userId();
        boolean filter = call.has("invoiceType");
        long start = call.num("startDate", 0);
        long end = call.num("endDate", 0);
        int status = (int) call.num("status", 0);
        String code = call.str("invoiceCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject invoice : INVOICES) {
            if (invoice.get("userId").getAsLong() != userId) {
                continue;
            }
            long created = invoice.get("createTime").getAsLong();
            if (filter && (invoice.get("invoiceType").getAsInt() != call.num("invoiceType", 0)
                    || (status != 0 && invoice.get("status").getAsInt() != status)
                    || (start > 0 && created < start)
                    || (end > 0 && created >= end + DAY)
                    || (code != null && !invoice.get("invoiceCode").getAsString().contains(code)))) {
                continue;
            }
            list.add(historyItem(invoice));
        }
        list.sort(Comparator.comparingLong((JsonObject o) -> Long.parseLong(o.get("createTime").getAsString())).reversed());
        return page(call, list);
    }

    /** A bank account number's issuing bank (BankInfo), or the reason it is not a bank account number. */
    private static JsonObject bank(String number) {
        String digits = number.replace(" ", "");
        if (!digits.matches("\\d{16,19}")) {
            throw new ApiServer.ApiError(3101, "银行卡号应为16至19位数字");
        }
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        if (sum % 10 != 0) {
            throw new ApiServer.ApiError(3102, "银行卡号不正确");
        }
        for (JsonElement e : banks) {
            JsonObject bank = e.getAsJsonObject();
            if (digits.startsWith(bank.get("bin").getAsString())) {
                JsonObject info = new JsonObject();
                info.add("bankName", bank.get("name"));
                return info;
            }
        }
        throw new ApiServer.ApiError(3103, "暂不支持该银行的银行卡");
    }

    // ---------------------------------------------------------------- helpers

    private static boolean invoiceable(JsonObject order, long userId, int type) {
        if (order.get("userId").getAsLong() != userId || order.has("invoiced")) {
            return false;
        }
        for (JsonElement t : order.getAsJsonArray("invoiceTypes")) {
            if (t.getAsInt() == type) {
                return true;
            }
        }
        return false;
    }

    /** The orders of the request (idList, else the draft of invoiceId): the user's, still invoiceable for the type. */
    private static List<JsonObject> orders(ApiServer.Call call, long userId, int type) {
        JsonArray idList = call.params.has("idList") && call.params.get("idList").isJsonArray()
                ? call.params.getAsJsonArray("idList") : null;
        if ((idList == null || idList.size() == 0) && DRAFTS.containsKey(call.num("invoiceId", 0))) {
            idList = DRAFTS.get(call.num("invoiceId", 0)).getAsJsonArray("idList");
        }
        if (idList == null || idList.size() == 0) {
            throw new ApiServer.ApiError(3001, "请选择要开发票的订单");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement id : idList) {
            JsonObject found = null;
            for (JsonObject order : ORDERS) {
                if (order.get("id").getAsLong() == id.getAsLong() && invoiceable(order, userId, type)) {
                    found = order;
                }
            }
            if (found == null) {
                throw new ApiServer.ApiError(3001, "订单" + id.getAsLong() + "不能开此类发票");
            }
            orders.add(found);
        }
        return orders;
    }

    private static long amount(List<JsonObject> orders) {
        long amount = 0;
        for (JsonObject order : orders) {
            amount += order.get("orderAmount").getAsLong();
        }
        return amount;
    }

    private static long postage(long amount) {
        return amount >= freight.get("freeFrom").getAsLong() ? 0 : freight.get("amount").getAsLong();
    }

    private static JsonArray ids(List<JsonObject> orders) {
        JsonArray ids = new JsonArray();
        for (JsonObject order : orders) {
            ids.add(order.get("id"));
        }
        return ids;
    }

    private static String invoiceCode() {
        return "FP" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", INVOICES.size() + 1);
    }

    /** ConsigneeAddressInfo (invoice copy) JSON of an address: with name and mobile, the whole address. */
    private static JsonObject consignee(JsonObject address) {
        JsonObject consignee = new JsonObject();
        address.entrySet().forEach(e -> consignee.add(e.getKey(), e.getValue()));
        consignee.add("name", address.get("consignee"));
        consignee.add("mobile", address.get("phone"));
        consignee.addProperty("address", address.get("provinceText").getAsString() + address.get("cityText").getAsString()
                + address.get("districtText").getAsString() + address.get("address").getAsString());
        return consignee;
    }

    /** InvoiceItem JSON of an invoiceable order. */
    private static JsonObject item(JsonObject order) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "orderCode", "status", "orderType", "orderAmount", "iconPath", "marketPrice",
                "price", "createDate", "orderName", "quantity", "priceSuffix"}) {
            if (order.has(key)) {
                item.add(key, order.get(key));
            }
        }
        item.add("amount", order.get("orderAmount"));
        return item;
    }

    /** InvoiceItem JSON of an invoice in the history: status as text, createTime as a string of milliseconds. */
    private static JsonObject historyItem(JsonObject invoice) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "invoiceId", "invoiceCode", "title", "content", "amount", "consignee",
                "express"}) {
            if (invoice.has(key)) {
                item.add(key, invoice.get(key));
            }
        }
        int status = invoice.get("status").getAsInt();
        item.addProperty("status", status == POSTED ? "已邮寄" : status == OPENED ? "已开票" : "新申请");
        item.addProperty("orderType", invoice.get("invoiceType").getAsInt());
        item.addProperty("createTime", String.valueOf(invoice.get("createTime").getAsLong()));
        return item;
    }

    /** ResultListInfo JSON: the asked page of a list. */
    private static Object page(ApiServer.Call call, List<JsonObject> all) {
        JsonObject result = new JsonObject();
        result.addProperty("curPage", Math.max(1, call.num("curPage", 1)));
        result.add("items", ApiServer.GSON.toJsonTree(ApiServer.page(call, all)));
        return result;
    }
}
