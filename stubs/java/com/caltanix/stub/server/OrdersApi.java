package com.caltanix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): the user's orders of the four kinds — 1 wine, 2 shop voucher
 * (food), 3 sommelier, 4 banquet — and paying them. Lists by status tab and page, details, cancel, consult-cancel,
 * recover, delete, confirm receipt, refund of chosen vouchers, after-sale requests, reviews (kept, and shown in the
 * reviewed item's public review list), the settlement (goods, postage, the coupons the user may use — coupons are
 * CouponsApi's), cash on delivery, Alipay/WeChat prepay answers (Alipay's notice marks the order paid), the pay-success
 * page's adverts and the share reward. Orders change for real; unpaid orders close when their pay time runs out.
 * The public review lists (review/…/list.do) are SommelierApi's reviews, to which saved reviews are added.
 * Seed: server/orders.json.
 */
public class OrdersApi implements ApiServer.Module {

    static final int WINE = 1;
    static final int VOUCHER = 2;
    static final int SOMMELIER = 3;
    static final int BANQUET = 4;

    private static final String UNPAID = "unpaid";
    private static final String PAID = "paid";
    private static final String WAIT_RECEIVE = "waitReceive";
    private static final String WAIT_USE = "waitUse";
    private static final String EXECUTING = "executing";
    private static final String WAIT_REVIEW = "waitReview";
    private static final String DONE = "done";
    private static final String CANCELLED = "cancelled";
    private static final String REFUNDED = "refunded";
    private static final String CONSULTING = "consulting";
    private static final String AFTER_SALE = "afterSale";

    private static final String[] KIND_NAMES = {"", "美酒订单", "美食订单", "侍酒师订单", "团宴订单"};
    private static final String[] CODE_PREFIX = {"", "W", "F", "S", "B"};

    /** Orders by id, in the order they were made. */
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, JsonObject> sommeliers = new LinkedHashMap<>();
    private final Map<Long, JsonObject> banquets = new LinkedHashMap<>();
    private final Map<Long, JsonObject> wines = new LinkedHashMap<>();
    private final Map<Long, JsonObject> shops = new LinkedHashMap<>();
    private final Map<Long, JsonObject> voucherProducts = new LinkedHashMap<>();
    private JsonObject seed;
    private ApiServer server;
    private long nextVoucherNo = 880000001L;

    @Override
    public void register(ApiServer server) {
        this.server = server;
        seed = ApiServer.seed("orders");
        long now = System.currentTimeMillis();
        index(seed.getAsJsonArray("sommeliers"), sommeliers);
        index(seed.getAsJsonArray("banquets"), banquets);
        index(seed.getAsJsonArray("wines"), wines);
        index(seed.getAsJsonArray("shops"), shops);
        index(seed.getAsJsonArray("vouchers"), voucherProducts);
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = copy(e.getAsJsonObject());
            long created = now - o.get("minutesAgo").getAsLong() * 60000L;
            o.addProperty("createTime", created);
            if (o.has("expireMinutes")) {
                o.addProperty("payDeadline", created + o.get("expireMinutes").getAsLong() * 60000L);
            }
            if (o.has("serviceMinutesAhead")) {
                o.addProperty("serviceTime", now + o.get("serviceMinutesAhead").getAsLong() * 60000L);
            }
            o.addProperty("orderCode", CODE_PREFIX[kind(o)] + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(created)) + o.get("id").getAsLong());
            if (kind(o) == VOUCHER) {
                JsonArray vouchers = new JsonArray();
                JsonArray states = o.has("vouchers") ? o.getAsJsonArray("vouchers") : new JsonArray();
                for (int i = 0; i < states.size(); i++) {
                    vouchers.add(newVoucher(o, states.get(i).getAsString()));
                }
                o.add("vouchers", vouchers);
            }
            if (!o.has("paymentType")) {
                o.addProperty("paymentType", 0);
            }
            o.addProperty("payAmount", total(o));
            orders.put(o.get("id").getAsLong(), o);
        }
        for (JsonElement e : seed.getAsJsonArray("adverts")) {
            server.page(e.getAsJsonObject().get("page").getAsString(), e.getAsJsonObject().get("html").getAsString());
        }
        server.page(seed.getAsJsonObject("share").get("page").getAsString(), seed.getAsJsonObject("share").get("html").getAsString());

        // wine (1) and shop-voucher (2) orders
        server.route("order/wine/list.do", call -> handle(() -> list(call, WINE)));
        server.route("order/shopvoucher/list.do", call -> handle(() -> list(call, VOUCHER)));
        server.route("order/wine/detail.do", call -> handle(() -> orderDetail(mine(call, WINE))));
        server.route("order/shopvoucher/detail.do", call -> handle(() -> orderDetail(mine(call, VOUCHER))));
        server.route("order/shopvoucher/aftersale/detail.do", call -> handle(() -> refundDetail(mine(call, VOUCHER))));
        server.route("order/shopvoucher/refundable.do", call -> handle(() -> refundable(mine(call, VOUCHER))));
        server.route("order/shopvoucher/refund.do", call -> handle(() -> refund(call)));
        server.route("order/wine/cancel.do", call -> handle(() -> cancel(mine(call, WINE))));
        server.route("order/shopvoucher/cancel.do", call -> handle(() -> cancel(mine(call, VOUCHER))));
        server.route("order/wine/delete.do", call -> handle(() -> delete(mine(call, WINE))));
        server.route("order/shopvoucher/delete.do", call -> handle(() -> delete(mine(call, VOUCHER))));
        server.route("order/wine/confirmreceive.do", call -> handle(() -> confirmReceive(mine(call, WINE))));
        server.route("order/wine/preview.do", call -> handle(() -> settle(call, mine(call, WINE))));
        server.route("order/shopvoucher/preview.do", call -> handle(() -> settle(call, mine(call, VOUCHER))));
        // sommelier (3) and banquet (4) orders
        server.route("order/sommelier/list.do", call -> handle(() -> list(call, SOMMELIER)));
        server.route("order/banquet/list.do", call -> handle(() -> list(call, BANQUET)));
        server.route("order/sommelier/detail.do", call -> handle(() -> serviceDetail(mine(call, SOMMELIER))));
        server.route("order/banquet/detail.do", call -> handle(() -> serviceDetail(mine(call, BANQUET))));
        server.route("order/sommelier/cancel.do", call -> handle(() -> cancel(mine(call, SOMMELIER))));
        server.route("order/banquet/cancel.do", call -> handle(() -> cancel(mine(call, BANQUET))));
        server.route("order/sommelier/delete.do", call -> handle(() -> delete(mine(call, SOMMELIER))));
        server.route("order/banquet/delete.do", call -> handle(() -> delete(mine(call, BANQUET))));
        server.route("order/sommelier/consultcancel.do", call -> handle(() -> consultCancel(mine(call, SOMMELIER))));
        server.route("order/banquet/consultcancel.do", call -> handle(() -> consultCancel(mine(call, BANQUET))));
        server.route("order/sommelier/recover.do", call -> handle(() -> recover(mine(call, SOMMELIER))));
        server.route("order/banquet/recover.do", call -> handle(() -> recover(mine(call, BANQUET))));
        server.route("order/sommelier/settle.do", call -> handle(() -> settle(call, mine(call, SOMMELIER))));
        server.route("order/banquet/settle.do", call -> handle(() -> settle(call, mine(call, BANQUET))));
        server.route("create/sommelier/order.do", call -> handle(() -> createSommelierOrder(call)));
        // after-sales and reviews
        server.route("order/apply/aftersale.do", call -> handle(() -> applyAfterSale(call)));
        server.route("order/review/wine.do", call -> handle(() -> reviewTargets(mine(call, WINE))));
        server.route("order/review/shop.do", call -> handle(() -> reviewTargets(mine(call, VOUCHER))));
        server.route("order/review/sommelier.do", call -> handle(() -> reviewTargets(mine(call, SOMMELIER))));
        server.route("order/review/banquet.do", call -> handle(() -> reviewTargets(mine(call, BANQUET))));
        server.route("order/review/wine/save.do", call -> handle(() -> saveWineReview(call)));
        server.route("order/review/shop/save.do", call -> handle(() -> saveServiceReview(call, VOUCHER, "mouthexperience", "shoptype", "shopService")));
        server.route("order/review/sommelier/save.do", call -> handle(() -> saveServiceReview(call, SOMMELIER, "sommelierService", "dishQuality", "attentionToDetail")));
        server.route("order/review/banquet/save.do", call -> handle(() -> saveServiceReview(call, BANQUET, "bartenderService", "dishQuality", "attentionToDetail")));
        server.route("review/wine/list.do", call -> handle(() -> reviewList(call, WINE)));
        server.route("review/shop/list.do", call -> handle(() -> reviewList(call, VOUCHER)));
        server.route("review/sommelier/list.do", call -> handle(() -> reviewList(call, SOMMELIER)));
        server.route("review/banquet/list.do", call -> handle(() -> reviewList(call, BANQUET)));
        // paying
        server.route("order/pay/cash.do", call -> handle(() -> cashOnDelivery(call)));
        server.route("order/pay/alipay.do", call -> handle(() -> alipay(call)));
        server.route("order/pay/wechat.do", call -> handle(() -> wechat(call)));
        server.route("alipay.do", call -> handle(() -> alipay(call)));
        server.route("payment/wechat.do", call -> handle(() -> wechat(call)));
        server.route("balance/pay.do", call -> handle(() -> balancePay(call)));
        server.route("payment/alipay/notify.do", call -> handle(() -> alipayNotify(call)));
        server.route("order/pay/success.do", call -> handle(() -> paySuccess(call)));
        server.route("order/share/reward.do", call -> handle(() -> shareReward(call)));
    }

    private interface Work {
        Object run();
    }

    private synchronized Object handle(Work work) {
        return work.run();
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private static void index(JsonArray array, Map<Long, JsonObject> map) {
        for (JsonElement e : array) {
            map.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- the order and its state

    private static int kind(JsonObject o) {
        return o.get("kind").getAsInt();
    }

    private static String state(JsonObject o) {
        return o.get("state").getAsString();
    }

    private static long id(JsonObject o) {
        return o.get("id").getAsLong();
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    /** The signed-in user's order of this kind named by the request's orderId. */
    private JsonObject mine(ApiServer.Call call, int kind) {
        long userId = call.userId();
        long orderId = call.num("orderId", 0);
        JsonObject o = orders.get(orderId);
        if (o == null || o.get("userId").getAsLong() != userId || kind(o) != kind || o.has("deleted")) {
            throw new ApiServer.ApiError(1300, "订单不存在");
        }
        expire(o);
        return o;
    }

    /** An unpaid order whose pay time has run out closes. */
    private static void expire(JsonObject o) {
        if (UNPAID.equals(state(o)) && o.has("payDeadline") && o.get("payDeadline").getAsLong() <= System.currentTimeMillis()) {
            o.addProperty("state", CANCELLED);
            o.addProperty("cancelReason", "超时未支付，订单已关闭");
        }
    }

    private static void require(boolean ok, int code, String msg) {
        if (!ok) {
            throw new ApiServer.ApiError(code, msg);
        }
    }

    /** The status tab (1..5) an order shows in; vouchers with refunds also show in tab 5. */
    private static boolean inTab(JsonObject o, int tab) {
        String s = state(o);
        switch (kind(o)) {
            case WINE:
                switch (tab) {
                    case 1: return UNPAID.equals(s);
                    case 2: return WAIT_RECEIVE.equals(s);
                    case 3: return WAIT_REVIEW.equals(s);
                    case 4: return DONE.equals(s) || CANCELLED.equals(s) || AFTER_SALE.equals(s);
                    default: return false;
                }
            case VOUCHER:
                switch (tab) {
                    case 1: return UNPAID.equals(s);
                    case 2: return WAIT_USE.equals(s);
                    case 3: return WAIT_REVIEW.equals(s);
                    case 4: return DONE.equals(s) || CANCELLED.equals(s);
                    case 5: return countVouchers(o, "refunded") > 0;
                    default: return false;
                }
            default:
                switch (tab) {
                    case 1: return UNPAID.equals(s) || PAID.equals(s);
                    case 2: return EXECUTING.equals(s);
                    case 3: return WAIT_REVIEW.equals(s);
                    case 4: return DONE.equals(s) || CANCELLED.equals(s);
                    case 5: return REFUNDED.equals(s) || CONSULTING.equals(s) || AFTER_SALE.equals(s);
                    default: return false;
                }
        }
    }

    private static int statusCode(String state) {
        List<String> states = Arrays.asList(UNPAID, PAID, WAIT_RECEIVE, WAIT_USE, EXECUTING, WAIT_REVIEW, DONE, CANCELLED,
                REFUNDED, CONSULTING, AFTER_SALE);
        return (states.indexOf(state) + 1) * 10;
    }

    private static String statusText(JsonObject o) {
        switch (state(o)) {
            case UNPAID: return "待付款";
            case PAID: return kind(o) == SOMMELIER ? "待服务" : "待开宴";
            case WAIT_RECEIVE: return "待收货";
            case WAIT_USE: return "待使用";
            case EXECUTING: return "服务中";
            case WAIT_REVIEW: return "待评价";
            case DONE: return "已完成";
            case CANCELLED: return "已取消";
            case REFUNDED: return "已退款";
            case CONSULTING: return "协商取消中";
            default: return "售后处理中";
        }
    }

    private static List<String> buttons(JsonObject o) {
        String s = state(o);
        switch (kind(o)) {
            case WINE:
                switch (s) {
                    case UNPAID: return Arrays.asList("cancelButton", "payButton");
                    case WAIT_RECEIVE: return Arrays.asList("contactCustomerServiceButton", "confirmReceiveButton");
                    case WAIT_REVIEW: return Arrays.asList("applyAfterSaleButton", "goConnmentsButton");
                    case AFTER_SALE: return Arrays.asList("contactCustomerServiceButton");
                    default: return Arrays.asList("signDeletedButton");
                }
            case VOUCHER:
                switch (s) {
                    case UNPAID: return Arrays.asList("cancelButton", "payButton");
                    case WAIT_USE: return Arrays.asList("contactCustomerServiceButton", "applyRefundButton");
                    case WAIT_REVIEW: return Arrays.asList("goConnmentsButton");
                    default: return Arrays.asList("signDeletedButton");
                }
            default:
                switch (s) {
                    case UNPAID: return Arrays.asList("cancelButton", "payButton");
                    case PAID: return Arrays.asList("cancelButton", "consultCancelButton", "contactSommelierButton");
                    case EXECUTING: return Arrays.asList("breakOffButton", "contactSommelierButton");
                    case WAIT_REVIEW: return Arrays.asList("goConnmentsButton");
                    case CONSULTING:
                    case AFTER_SALE: return Arrays.asList("contactSommelierButton");
                    default: return Arrays.asList("signDeletedButton");
                }
        }
    }

    private static List<String> phases(JsonObject o) {
        String s = state(o);
        if (CANCELLED.equals(s)) {
            return Arrays.asList("提交订单", "已取消");
        }
        switch (kind(o)) {
            case WINE:
                return AFTER_SALE.equals(s) ? Arrays.asList("提交订单", "付款", "收货", "售后")
                        : Arrays.asList("提交订单", "付款", "发货", "收货", "评价");
            case VOUCHER:
                return Arrays.asList("提交订单", "付款", "使用", "评价");
            default:
                switch (s) {
                    case REFUNDED: return Arrays.asList("下单", "付款", "退款");
                    case CONSULTING: return Arrays.asList("下单", "付款", "协商取消");
                    case AFTER_SALE: return Arrays.asList("下单", "付款", "服务", "售后");
                    default: return Arrays.asList("下单", "付款", "服务中", "评价", "完成");
                }
        }
    }

    private static int phaseIndex(JsonObject o) {
        String s = state(o);
        if (CANCELLED.equals(s)) {
            return 1;
        }
        switch (kind(o)) {
            case WINE:
                switch (s) {
                    case UNPAID: return 0;
                    case WAIT_RECEIVE: return 2;
                    case WAIT_REVIEW: return 3;
                    case AFTER_SALE: return 3;
                    default: return 4;
                }
            case VOUCHER:
                switch (s) {
                    case UNPAID: return 0;
                    case WAIT_USE: return 1;
                    case WAIT_REVIEW: return 2;
                    default: return 3;
                }
            default:
                switch (s) {
                    case UNPAID: return 0;
                    case PAID: return 1;
                    case EXECUTING: return 2;
                    case WAIT_REVIEW: return 3;
                    case REFUNDED:
                    case CONSULTING: return 2;
                    case AFTER_SALE: return 3;
                    default: return 4;
                }
        }
    }

    // ---------------------------------------------------------------- amounts

    /** Goods (or service) total in cents, before postage and coupon. */
    private long goods(JsonObject o) {
        long sum = 0;
        switch (kind(o)) {
            case WINE:
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    sum += wines.get(item.get("productId").getAsLong()).get("price").getAsLong() * item.get("quantity").getAsInt();
                }
                return sum;
            case VOUCHER:
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    sum += voucherProducts.get(item.get("productId").getAsLong()).get("price").getAsLong() * item.get("quantity").getAsInt();
                }
                return sum;
            case SOMMELIER:
                return sommelier(o).get("price").getAsLong() * o.get("hours").getAsInt();
            default:
                return banquet(o).get("price").getAsLong() * o.get("tables").getAsInt();
        }
    }

    private long postage(JsonObject o) {
        if (kind(o) != WINE) {
            return 0;
        }
        JsonObject rule = seed.getAsJsonObject("postage");
        return goods(o) >= rule.get("freeFrom").getAsLong() ? 0 : rule.get("fee").getAsLong();
    }

    private long total(JsonObject o) {
        return goods(o) + postage(o);
    }

    private JsonObject sommelier(JsonObject o) {
        long sid = kind(o) == BANQUET ? banquet(o).get("sommelierId").getAsLong() : o.get("sommelierId").getAsLong();
        return sommeliers.get(sid);
    }

    private JsonObject banquet(JsonObject o) {
        return banquets.get(o.get("banquetId").getAsLong());
    }

    private JsonObject shop(JsonObject o) {
        long productId = o.getAsJsonArray("items").get(0).getAsJsonObject().get("productId").getAsLong();
        return shops.get(voucherProducts.get(productId).get("shopId").getAsLong());
    }

    // ---------------------------------------------------------------- vouchers

    private JsonObject newVoucher(JsonObject o, String state) {
        long productId = o.getAsJsonArray("items").get(0).getAsJsonObject().get("productId").getAsLong();
        JsonObject product = voucherProducts.get(productId);
        JsonObject v = new JsonObject();
        long no = nextVoucherNo++;
        v.addProperty("id", no);
        v.addProperty("shopVoucherNo", String.valueOf(no));
        v.addProperty("name", product.get("name").getAsString());
        v.addProperty("storeName", shops.get(product.get("shopId").getAsLong()).get("name").getAsString());
        v.addProperty("faceValue", product.get("faceValue").getAsLong());
        v.addProperty("price", product.get("price").getAsLong());
        v.addProperty("state", state);
        return v;
    }

    private static int countVouchers(JsonObject o, String state) {
        int n = 0;
        if (o.has("vouchers")) {
            for (JsonElement e : o.getAsJsonArray("vouchers")) {
                if (state.equals(e.getAsJsonObject().get("state").getAsString())) {
                    n++;
                }
            }
        }
        return n;
    }

    /** Vouchers as the app shows them (ShopVoucher), those in one of the given states. */
    private JsonArray vouchers(JsonObject o, String... states) {
        JsonArray list = new JsonArray();
        if (!o.has("vouchers")) {
            return list;
        }
        List<String> wanted = Arrays.asList(states);
        for (JsonElement e : o.getAsJsonArray("vouchers")) {
            JsonObject v = e.getAsJsonObject();
            String s = v.get("state").getAsString();
            if (!wanted.contains(s)) {
                continue;
            }
            JsonObject sv = new JsonObject();
            sv.addProperty("id", v.get("id").getAsLong());
            sv.addProperty("storeName", v.get("storeName").getAsString());
            sv.addProperty("name", v.get("name").getAsString() + ("used".equals(s) ? "（已使用）" : "refunded".equals(s) ? "（已退款）" : ""));
            sv.addProperty("shopVoucherNo", v.get("shopVoucherNo").getAsString());
            sv.addProperty("qrCodeUrl", server.baseUrl() + "qrcode/" + v.get("shopVoucherNo").getAsString() + ".png");
            sv.addProperty("canRefund", "unused".equals(s) && WAIT_USE.equals(state(o)));
            sv.addProperty("isChecked", false);
            sv.addProperty("faceValue", v.get("faceValue").getAsLong());
            sv.addProperty("price", v.get("price").getAsLong());
            list.add(sv);
        }
        return list;
    }

    // ---------------------------------------------------------------- what the app is sent

    private JsonArray orderItems(JsonObject o) {
        JsonArray list = new JsonArray();
        if (!o.has("items")) {
            return list;
        }
        int n = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject info = new JsonObject();
            long productId = item.get("productId").getAsLong();
            int quantity = item.get("quantity").getAsInt();
            info.addProperty("id", id(o) * 10 + (++n));
            info.addProperty("quantity", quantity);
            info.addProperty("productSize", quantity);
            if (kind(o) == WINE) {
                JsonObject wine = wines.get(productId);
                info.addProperty("name", wine.get("name").getAsString());
                info.addProperty("logo", wine.get("logo").getAsString());
                info.addProperty("price", wine.get("price").getAsLong());
                info.addProperty("depotPrice", wine.get("price").getAsLong());
                info.addProperty("marketPrice", wine.get("marketPrice").getAsLong());
                info.addProperty("tags", wine.get("tags").getAsString());
            } else {
                JsonObject product = voucherProducts.get(productId);
                JsonObject shop = shops.get(product.get("shopId").getAsLong());
                info.addProperty("name", product.get("name").getAsString());
                info.addProperty("logo", shop.get("logo").getAsString());
                info.addProperty("shopStoreName", shop.get("name").getAsString());
                info.addProperty("shopId", shop.get("id").getAsLong());
                info.addProperty("price", product.get("price").getAsLong());
                info.addProperty("faceValue", product.get("faceValue").getAsLong());
                info.addProperty("useLimit", product.get("useLimit").getAsString());
            }
            list.add(info);
        }
        return list;
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    private static String payName(int type) {
        switch (type) {
            case 1: return "货到付款";
            case 2: return "支付宝";
            case 3: return "微信支付";
            case 4: return "余额支付";
            default: return "未支付";
        }
    }

    private static void detail(JsonArray details, String key, String value) {
        JsonObject d = new JsonObject();
        d.addProperty("key", key);
        d.addProperty("value", value);
        d.addProperty("style", "");
        details.add(d);
    }

    private JsonArray details(JsonObject o) {
        JsonArray details = new JsonArray();
        detail(details, "订单编号", o.get("orderCode").getAsString());
        detail(details, "下单时间", format(o.get("createTime").getAsLong()));
        if (kind(o) == SOMMELIER || kind(o) == BANQUET) {
            detail(details, "服务时间", format(o.get("serviceTime").getAsLong()));
            detail(details, "服务地址", str(o, "serviceAddress"));
            if (kind(o) == SOMMELIER) {
                detail(details, "服务时长", o.get("hours").getAsInt() + "小时");
            } else {
                detail(details, "桌数", o.get("tables").getAsInt() + banquet(o).get("priceSuffix").getAsString());
            }
        }
        detail(details, "支付方式", payName(o.get("paymentType").getAsInt()));
        detail(details, UNPAID.equals(state(o)) || CANCELLED.equals(state(o)) ? "订单金额" : "实付金额", "¥" + String.format(Locale.CHINA, "%.2f", o.get("payAmount").getAsLong() / 100.0));
        if (o.has("buyNote") && !str(o, "buyNote").isEmpty()) {
            detail(details, "买家留言", str(o, "buyNote"));
        }
        if (o.has("cancelReason")) {
            detail(details, "取消原因", str(o, "cancelReason"));
        }
        return details;
    }

    private JsonObject sommelierItem(JsonObject o) {
        JsonObject s = sommelier(o);
        JsonObject item = new JsonObject();
        item.addProperty("id", s.get("id").getAsLong());
        item.addProperty("mobile", s.get("mobile").getAsString());
        item.addProperty("iconpath", s.get("iconpath").getAsString());
        item.addProperty("username", s.get("username").getAsString());
        item.addProperty("level", String.valueOf(s.get("level").getAsInt()));
        item.addProperty("levelText", s.get("levelText").getAsString());
        item.addProperty("priceSuffix", kind(o) == BANQUET ? banquet(o).get("priceSuffix").getAsString() : s.get("priceSuffix").getAsString());
        item.addProperty("price", kind(o) == BANQUET ? banquet(o).get("price").getAsLong() : s.get("price").getAsLong());
        item.addProperty("compensateRatio", s.get("compensateRatio").getAsDouble());
        return item;
    }

    /** SommelierDetailInfo of the order's sommelier. */
    private JsonObject sommelierDetail(JsonObject o) {
        JsonObject s = sommelier(o);
        JsonObject info = new JsonObject();
        for (String name : Arrays.asList("id", "username", "mobile", "iconpath", "gender", "level", "levelText", "price",
                "priceSuffix", "score", "ordernum", "compensateRatio")) {
            info.add(name, s.get(name));
        }
        return info;
    }

    /** An order as OrderDetailInfo (lists of every kind, details of wine and voucher orders). */
    private JsonObject orderDetail(JsonObject o) {
        JsonObject d = new JsonObject();
        d.addProperty("orderId", id(o));
        d.addProperty("orderCode", o.get("orderCode").getAsString());
        d.addProperty("status", statusCode(state(o)));
        d.addProperty("statusText", statusText(o));
        d.add("orderItems", orderItems(o));
        d.addProperty("amount", o.get("payAmount").getAsLong());
        d.addProperty("createTime", o.get("createTime").getAsLong());
        d.addProperty("updateTime", o.has("updateTime") ? o.get("updateTime").getAsLong() : o.get("createTime").getAsLong());
        d.add("displayedButtons", ApiServer.GSON.toJsonTree(buttons(o)));
        d.addProperty("paymentType", o.get("paymentType").getAsInt());
        d.addProperty("paymentTypeText", payName(o.get("paymentType").getAsInt()));
        d.add("phases", ApiServer.GSON.toJsonTree(phases(o)));
        d.addProperty("phaseIndex", phaseIndex(o));
        d.addProperty("privilegeAmount", o.has("privilegeAmount") ? o.get("privilegeAmount").getAsLong() : 0);
        d.addProperty("memberIntegral", o.get("payAmount").getAsLong() / 100);
        d.addProperty("buyerNote", str(o, "buyNote"));
        d.add("details", details(o));
        int products = 0;
        if (o.has("items")) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                products += e.getAsJsonObject().get("quantity").getAsInt();
            }
        }
        if (UNPAID.equals(state(o)) && o.has("payDeadline")) {
            long left = Math.max(0, o.get("payDeadline").getAsLong() - System.currentTimeMillis()) / 1000;
            d.addProperty("orderExpireDate", (int) left);
            d.addProperty("tips", "请在" + format(o.get("payDeadline").getAsLong()) + "前付款");
        }
        switch (kind(o)) {
            case WINE:
                JsonObject c = o.getAsJsonObject("consignee");
                d.addProperty("consigneeName", str(c, "name"));
                d.addProperty("consigneeMobile", str(c, "mobile"));
                d.addProperty("consigneeDetailAddress", str(c, "address"));
                d.addProperty("productNumber", products);
                d.addProperty("quantity", products);
                break;
            case VOUCHER:
                JsonObject shop = shop(o);
                d.addProperty("shopStoreId", shop.get("id").getAsLong());
                d.addProperty("shopStoreName", shop.get("name").getAsString());
                d.addProperty("productNumber", products);
                d.addProperty("quantity", products);
                d.add("allShopVouchers", vouchers(o, "unused", "used", "refunded"));
                d.add("shopVouchers", vouchers(o, "unused"));
                break;
            case SOMMELIER:
                JsonObject s = sommelier(o);
                d.add("sommelier", sommelierItem(o));
                d.addProperty("orderName", s.get("username").getAsString());
                d.addProperty("orderCover", s.get("iconpath").getAsString());
                d.addProperty("orderBriefs", s.get("levelText").getAsString());
                d.addProperty("price", s.get("price").getAsLong());
                d.addProperty("priceSuffix", s.get("priceSuffix").getAsString());
                d.addProperty("productNumber", o.get("hours").getAsInt());
                break;
            default:
                JsonObject b = banquet(o);
                d.add("sommelier", sommelierItem(o));
                d.addProperty("orderName", b.get("name").getAsString());
                d.addProperty("orderCover", b.get("cover").getAsString());
                d.addProperty("orderBriefs", "侍酒师：" + sommelier(o).get("username").getAsString());
                d.addProperty("price", b.get("price").getAsLong());
                d.addProperty("priceSuffix", b.get("priceSuffix").getAsString());
                d.addProperty("productNumber", o.get("tables").getAsInt());
                break;
        }
        return d;
    }

    /** A sommelier or banquet order as SommelierOrderDetailInfo. */
    private JsonObject serviceDetail(JsonObject o) {
        JsonObject s = sommelier(o);
        JsonObject d = new JsonObject();
        d.addProperty("orderId", id(o));
        d.addProperty("orderCode", o.get("orderCode").getAsString());
        d.addProperty("orderType", kind(o) == SOMMELIER ? "sommelier" : "banquet");
        d.addProperty("sommelierId", s.get("id").getAsLong());
        d.addProperty("sommelierName", s.get("username").getAsString());
        d.addProperty("sommelierMobile", s.get("mobile").getAsString());
        d.addProperty("sommelierGender", s.get("gender").getAsInt());
        d.addProperty("level", String.valueOf(s.get("level").getAsInt()));
        d.addProperty("levelText", s.get("levelText").getAsString());
        d.addProperty("score", s.get("score").getAsInt());
        d.addProperty("ordernum", s.get("ordernum").getAsInt());
        d.add("sommelier", sommelierDetail(o));
        JsonObject user = AccountApi.user(o.get("userId").getAsLong());
        d.addProperty("customerId", o.get("userId").getAsLong());
        d.addProperty("customerName", user == null ? "" : str(user, "username"));
        d.addProperty("customerMobile", user == null ? "" : str(user, "mobile"));
        d.addProperty("customerIcon", user == null ? "" : str(user, "iconpath"));
        if (kind(o) == SOMMELIER) {
            d.addProperty("orderName", s.get("username").getAsString());
            d.addProperty("orderCover", s.get("iconpath").getAsString());
            d.addProperty("price", s.get("price").getAsLong());
            d.addProperty("priceSuffix", s.get("priceSuffix").getAsString());
            d.addProperty("productNumber", o.get("hours").getAsInt());
        } else {
            JsonObject b = banquet(o);
            d.addProperty("orderName", b.get("name").getAsString());
            d.addProperty("orderCover", b.get("cover").getAsString());
            d.addProperty("price", b.get("price").getAsLong());
            d.addProperty("priceSuffix", b.get("priceSuffix").getAsString());
            d.addProperty("productNumber", o.get("tables").getAsInt());
        }
        d.addProperty("amount", o.get("payAmount").getAsLong());
        d.addProperty("cancelCompensation", o.has("refundAmount") ? o.get("refundAmount").getAsLong() : 0);
        d.addProperty("buyerNote", str(o, "buyNote"));
        d.addProperty("serverNote", str(o, "serviceAddress"));
        d.addProperty("cause", str(o, "cause"));
        d.addProperty("result", str(o, "result"));
        d.addProperty("displayApplyAfterSaleButton", WAIT_REVIEW.equals(state(o)) || DONE.equals(state(o)));
        if (UNPAID.equals(state(o)) && o.has("payDeadline")) {
            d.addProperty("orderExpire", (int) (Math.max(0, o.get("payDeadline").getAsLong() - System.currentTimeMillis()) / 1000));
        } else {
            d.addProperty("orderExpire", 0);
        }
        d.add("displayedButtons", ApiServer.GSON.toJsonTree(buttons(o)));
        d.add("phases", ApiServer.GSON.toJsonTree(phases(o)));
        d.addProperty("phaseIndex", phaseIndex(o));
        d.add("details", details(o));
        return d;
    }

    // ---------------------------------------------------------------- lists

    private Object list(ApiServer.Call call, int kind) {
        long userId = call.userId();
        int tab = (int) call.num("status", 1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (o.get("userId").getAsLong() != userId || kind(o) != kind || o.has("deleted")) {
                continue;
            }
            expire(o);
            if (inTab(o, tab)) {
                found.add(o);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject o : ApiServer.page(call, found)) {
            items.add(orderDetail(o));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("curPage", call.num("curPage", 1));
        answer.add("items", items);
        return answer;
    }

    // ---------------------------------------------------------------- changes

    private Object cancel(JsonObject o) {
        String s = state(o);
        touch(o);
        if (UNPAID.equals(s)) {
            o.addProperty("state", CANCELLED);
            o.addProperty("cancelReason", "买家取消");
            return null;
        }
        if ((kind(o) == SOMMELIER || kind(o) == BANQUET) && (PAID.equals(s) || EXECUTING.equals(s))) {
            // the sommelier keeps the penalty, the rest goes back to the buyer
            double ratio = sommelier(o).get("compensateRatio").getAsDouble();
            long paid = o.get("payAmount").getAsLong();
            o.addProperty("state", REFUNDED);
            o.addProperty("refundAmount", Math.round(paid * (1 - ratio)));
            o.addProperty("cancelReason", EXECUTING.equals(s) ? "买家中断服务" : "买家取消");
            return null;
        }
        throw new ApiServer.ApiError(1301, "订单当前状态不能取消");
    }

    private Object delete(JsonObject o) {
        String s = state(o);
        require(DONE.equals(s) || CANCELLED.equals(s) || REFUNDED.equals(s), 1302, "订单未完成，不能删除");
        o.addProperty("deleted", true);
        return null;
    }

    private Object consultCancel(JsonObject o) {
        String s = state(o);
        require(PAID.equals(s) || EXECUTING.equals(s), 1303, "订单当前状态不能协商取消");
        o.addProperty("stateBeforeConsult", s);
        o.addProperty("state", CONSULTING);
        touch(o);
        return null;
    }

    private Object recover(JsonObject o) {
        require(CONSULTING.equals(state(o)), 1304, "订单没有在协商取消中");
        o.addProperty("state", o.get("stateBeforeConsult").getAsString());
        o.remove("stateBeforeConsult");
        touch(o);
        return null;
    }

    private Object confirmReceive(JsonObject o) {
        require(WAIT_RECEIVE.equals(state(o)), 1305, "订单当前状态不能确认收货");
        o.addProperty("state", WAIT_REVIEW);
        touch(o);
        return null;
    }

    /** The signed-in sommelier's order for an hour of service, made in the chat for the customer: unpaid, its id answered. */
    private Object createSommelierOrder(ApiServer.Call call) {
        long sommelierId = call.userId();
        long customerId = call.num("customerId", 0);
        require(sommeliers.containsKey(sommelierId), 1306, "侍酒师不存在");
        require(AccountApi.user(customerId) != null, 1307, "用户不存在");
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("id", orders.values().stream().filter(e -> kind(e) == SOMMELIER).mapToLong(OrdersApi::id).max().getAsLong() + 1);
        o.addProperty("userId", customerId);
        o.addProperty("kind", SOMMELIER);
        o.addProperty("state", UNPAID);
        o.addProperty("sommelierId", sommelierId);
        o.addProperty("hours", 1);
        o.addProperty("remark", call.has("remark") ? call.str("remark") : "");
        o.addProperty("createTime", now);
        o.addProperty("payDeadline", now + 30 * 60000L);
        o.addProperty("serviceTime", now);
        o.addProperty("orderCode", CODE_PREFIX[SOMMELIER] + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date(now)) + id(o));
        o.addProperty("paymentType", 0);
        o.addProperty("payAmount", total(o));
        orders.put(id(o), o);
        JsonObject answer = new JsonObject();
        answer.addProperty("orderId", id(o));
        answer.addProperty("orderCode", o.get("orderCode").getAsString());
        answer.addProperty("amount", o.get("payAmount").getAsLong());
        return answer;
    }

    private static void touch(JsonObject o) {
        o.addProperty("updateTime", System.currentTimeMillis());
    }

    private Object applyAfterSale(ApiServer.Call call) {
        long userId = call.userId();
        JsonObject o = orders.get(call.num("orderId", 0));
        require(o != null && o.get("userId").getAsLong() == userId && !o.has("deleted"), 1300, "订单不存在");
        String reason = call.need("reason", "请填写售后原因").trim();
        require(!reason.isEmpty(), 1002, "请填写售后原因");
        require(reason.length() <= 150, 1321, "售后原因不能超过150字");
        require(!AFTER_SALE.equals(state(o)), 1320, "已申请售后，请勿重复提交");
        String s = state(o);
        require(WAIT_RECEIVE.equals(s) || WAIT_REVIEW.equals(s) || DONE.equals(s) || EXECUTING.equals(s), 1322, "订单当前状态不能申请售后");
        o.addProperty("state", AFTER_SALE);
        o.addProperty("cause", reason);
        o.addProperty("result", "");
        touch(o);
        return null;
    }

    // ---------------------------------------------------------------- voucher refunds

    private Object refundable(JsonObject o) {
        require(WAIT_USE.equals(state(o)) && countVouchers(o, "unused") > 0, 1330, "该订单没有可退款的餐券");
        JsonObject d = orderDetail(o);
        JsonArray refundable = vouchers(o, "unused");
        d.add("shopVouchers", refundable);
        return d;
    }

    private Object refundDetail(JsonObject o) {
        require(countVouchers(o, "refunded") > 0, 1331, "该订单没有退款记录");
        JsonObject d = orderDetail(o);
        JsonArray refunded = vouchers(o, "refunded");
        long amount = 0;
        for (JsonElement e : refunded) {
            amount += e.getAsJsonObject().get("price").getAsLong();
        }
        d.add("allShopVouchers", refunded);
        d.add("shopVouchers", refunded);
        d.addProperty("amount", amount);
        d.addProperty("productNumber", refunded.size());
        d.addProperty("statusText", "退款成功");
        d.add("phases", ApiServer.GSON.toJsonTree(Arrays.asList("申请退款", "退款成功")));
        d.addProperty("phaseIndex", 1);
        d.add("displayedButtons", ApiServer.GSON.toJsonTree(Arrays.asList("contactCustomerServiceButton")));
        return d;
    }

    private Object refund(ApiServer.Call call) {
        JsonObject o = mine(call, VOUCHER);
        require(WAIT_USE.equals(state(o)), 1330, "该订单没有可退款的餐券");
        JsonElement chosen = call.params.get("shopVouchers");
        require(chosen != null && chosen.isJsonArray() && chosen.getAsJsonArray().size() > 0, 1332, "请选择要退款的餐券");
        List<JsonObject> toRefund = new ArrayList<>();
        for (JsonElement e : chosen.getAsJsonArray()) {
            long voucherId = e.getAsLong();
            JsonObject found = null;
            for (JsonElement v : o.getAsJsonArray("vouchers")) {
                if (v.getAsJsonObject().get("id").getAsLong() == voucherId) {
                    found = v.getAsJsonObject();
                }
            }
            require(found != null, 1333, "餐券不属于该订单");
            require("unused".equals(found.get("state").getAsString()), 1334, "餐券" + found.get("shopVoucherNo").getAsString() + "已使用或已退款");
            toRefund.add(found);
        }
        for (JsonObject v : toRefund) {
            v.addProperty("state", "refunded");
            v.addProperty("refundTime", System.currentTimeMillis());
        }
        if (countVouchers(o, "unused") == 0) {
            o.addProperty("state", countVouchers(o, "used") > 0 ? WAIT_REVIEW : DONE);
        }
        touch(o);
        return null;
    }

    // ---------------------------------------------------------------- reviews

    private Object reviewList(ApiServer.Call call, int kind) {
        long id = call.num("id", 0);
        JsonArray items = new JsonArray();
        for (JsonObject c : ApiServer.page(call, SommelierApi.reviews(kind, id))) {
            items.add(c);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("curPage", call.num("curPage", 1));
        answer.add("items", items);
        return answer;
    }

    /** What there is to review in the order, with the saved review when it has one. */
    private Object reviewTargets(JsonObject o) {
        String s = state(o);
        require(WAIT_REVIEW.equals(s) || DONE.equals(s) && o.has("review"), 1310, "该订单暂不能评价");
        JsonObject saved = o.has("review") ? o.getAsJsonObject("review") : null;
        JsonArray list = new JsonArray();
        switch (kind(o)) {
            case WINE:
                int n = 0;
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject wine = wines.get(e.getAsJsonObject().get("productId").getAsLong());
                    long itemId = id(o) * 10 + (++n);
                    JsonObject r = new JsonObject();
                    r.addProperty("orderId", id(o));
                    r.addProperty("orderItemId", itemId);
                    r.addProperty("name", wine.get("name").getAsString());
                    r.addProperty("logo", wine.get("logo").getAsString());
                    JsonObject itemReview = saved == null || !saved.has(String.valueOf(itemId)) ? null : saved.getAsJsonObject(String.valueOf(itemId));
                    r.addProperty("reviewed", itemReview != null);
                    r.addProperty("score", itemReview == null ? 0 : itemReview.get("score").getAsInt());
                    r.addProperty("content", itemReview == null ? "" : str(itemReview, "content"));
                    list.add(r);
                }
                return list;
            case VOUCHER:
                JsonObject shop = shop(o);
                JsonObject rs = saved == null ? new JsonObject() : copy(saved);
                rs.addProperty("orderId", id(o));
                rs.addProperty("shopId", shop.get("id").getAsLong());
                rs.addProperty("name", shop.get("name").getAsString());
                rs.addProperty("logo", shop.get("logo").getAsString());
                rs.addProperty("reviewed", saved != null);
                list.add(rs);
                return list;
            case SOMMELIER:
                JsonObject som = sommelier(o);
                JsonObject r3 = saved == null ? new JsonObject() : copy(saved);
                r3.addProperty("orderId", id(o));
                r3.addProperty("sommelierId", som.get("id").getAsLong());
                r3.addProperty("name", som.get("username").getAsString());
                r3.addProperty("logo", som.get("iconpath").getAsString());
                r3.addProperty("levelText", som.get("levelText").getAsString());
                r3.addProperty("reviewed", saved != null);
                list.add(r3);
                return list;
            default:
                JsonObject b = banquet(o);
                JsonObject r4 = saved == null ? new JsonObject() : copy(saved);
                r4.addProperty("orderId", id(o));
                r4.addProperty("name", b.get("name").getAsString());
                r4.addProperty("logo", b.get("cover").getAsString());
                r4.addProperty("reviewed", saved != null);
                list.add(r4);
                return list;
        }
    }

    private static int score(ApiServer.Call call, JsonObject from, String name) {
        long v = from == null ? call.num(name, -1) : from.has(name) ? from.get(name).getAsLong() : -1;
        require(v >= 1 && v <= 5, 1312, "请为每一项打分（1-5星）");
        return (int) v;
    }

    /** The review goes into the reviewed item's public reviews (kept by SommelierApi). */
    private void publish(JsonObject o, int kind, long targetId, int score10, String content) {
        JsonObject user = AccountApi.user(o.get("userId").getAsLong());
        SommelierApi.addReview(kind, targetId, user == null ? "匿名用户" : str(user, "username"), score10, content);
    }

    private Object saveWineReview(ApiServer.Call call) {
        long userId = call.userId();
        JsonElement list = call.params.get("review");
        require(list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0, 1313, "请填写评价");
        JsonObject o = null;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            JsonObject order = orders.get(r.get("orderId").getAsLong());
            require(order != null && order.get("userId").getAsLong() == userId && kind(order) == WINE && !order.has("deleted"), 1300, "订单不存在");
            require(o == null || o == order, 1313, "一次只能评价一个订单");
            o = order;
        }
        require(WAIT_REVIEW.equals(state(o)), o.has("review") && !WAIT_REVIEW.equals(state(o)) ? 1311 : 1310,
                o.has("review") ? "该订单已评价" : "该订单暂不能评价");
        JsonObject saved = o.has("review") ? o.getAsJsonObject("review") : new JsonObject();
        int items = o.getAsJsonArray("items").size();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            long itemId = r.get("orderItemId").getAsLong();
            int index = (int) (itemId - id(o) * 10);
            require(index >= 1 && index <= items, 1314, "商品不属于该订单");
            require(!saved.has(String.valueOf(itemId)), 1311, "该商品已评价");
            int score = score(call, r, "score");
            String content = r.has("content") && !r.get("content").isJsonNull() ? r.get("content").getAsString().trim() : "";
            require(content.length() <= 150, 1315, "评价不能超过150字");
            JsonObject itemReview = new JsonObject();
            itemReview.addProperty("score", score);
            itemReview.addProperty("content", content);
            saved.add(String.valueOf(itemId), itemReview);
            long wineId = o.getAsJsonArray("items").get(index - 1).getAsJsonObject().get("productId").getAsLong();
            publish(o, WINE, wineId, score * 10, content.isEmpty() ? "好评！" : content);
        }
        o.add("review", saved);
        if (saved.size() >= items) {
            o.addProperty("state", DONE);
        }
        touch(o);
        return null;
    }

    private Object saveServiceReview(ApiServer.Call call, int kind, String first, String second, String third) {
        JsonObject o = mine(call, kind);
        require(!o.has("review"), 1311, "该订单已评价");
        require(WAIT_REVIEW.equals(state(o)), 1310, "该订单暂不能评价");
        int a = score(call, null, first);
        int b = score(call, null, second);
        int c = score(call, null, third);
        String tip = call.has("tip") ? call.str("tip").trim() : "";
        require(tip.length() <= 150, 1315, "评价不能超过150字");
        JsonObject review = new JsonObject();
        review.addProperty(first, a);
        review.addProperty(second, b);
        review.addProperty(third, c);
        review.addProperty("tip", tip);
        o.add("review", review);
        o.addProperty("state", DONE);
        touch(o);
        long target = kind == VOUCHER ? shop(o).get("id").getAsLong()
                : kind == SOMMELIER ? sommelier(o).get("id").getAsLong() : banquet(o).get("id").getAsLong();
        publish(o, kind, target, Math.round((a + b + c) * 10f / 3), tip.isEmpty() ? "好评！" : tip);
        return null;
    }

    // ---------------------------------------------------------------- settlement and paying

    private static List<Long> couponKinds(int kind) {
        switch (kind) {
            case WINE: return Arrays.asList(10001L, 1000101L, 1000102L, 1000103L, 1000104L);
            case VOUCHER: return Arrays.asList(10002L);
            default: return Arrays.asList(102L);
        }
    }

    /** Whether a coupon (CouponInfo JSON) can be used on the order: general or of its kind, and the order reaches its threshold. */
    private boolean couponFits(JsonObject o, JsonObject coupon) {
        long limit = coupon.get("limitObjType").getAsLong();
        boolean kindFits = limit == 1 || couponKinds(kind(o)).contains(limit);
        if (kindFits && kind(o) == WINE && limit > 10001) {
            kindFits = false;
            for (JsonElement e : o.getAsJsonArray("items")) {
                if (wines.get(e.getAsJsonObject().get("productId").getAsLong()).get("category").getAsLong() == limit) {
                    kindFits = true;
                }
            }
        }
        return kindFits && goods(o) >= coupon.get("faceValue").getAsLong();
    }

    private List<JsonObject> usableCoupons(JsonObject o) {
        List<JsonObject> usable = new ArrayList<>();
        for (JsonObject coupon : CouponsApi.unusedCoupons(o.get("userId").getAsLong())) {
            if (couponFits(o, coupon)) {
                usable.add(coupon);
            }
        }
        return usable;
    }

    private JsonArray paymentTypes(JsonObject o) {
        JsonArray types = new JsonArray();
        List<String> names = kind(o) == WINE ? Arrays.asList("payOnDelivery", "alipay", "wechat") : Arrays.asList("alipay", "wechat");
        for (String name : names) {
            JsonObject t = new JsonObject();
            t.addProperty("type", name);
            t.addProperty("name", "payOnDelivery".equals(name) ? "货到付款" : "alipay".equals(name) ? "支付宝" : "微信支付");
            types.add(t);
        }
        return types;
    }

    /** The settlement page: what is to pay, how, the coupons that fit, and for wine where it goes. */
    private Object settle(ApiServer.Call call, JsonObject o) {
        require(UNPAID.equals(state(o)), 1360, CANCELLED.equals(state(o)) ? "订单已关闭" : "订单已支付");
        JsonObject d = new JsonObject();
        d.addProperty("orderId", id(o));
        d.addProperty("orderCode", o.get("orderCode").getAsString());
        d.addProperty("amount", total(o));
        d.addProperty("paymentType", 2);
        d.add("paymentTypes", paymentTypes(o));
        d.add("coupons", ApiServer.GSON.toJsonTree(usableCoupons(o)));
        d.add("checkedCoupon", null);
        int kind = kind(o);
        if (kind == SOMMELIER || kind == BANQUET) {
            d.addProperty("orderExpire", (int) (Math.max(0, o.get("payDeadline").getAsLong() - System.currentTimeMillis()) / 1000));
            d.add("sommelier", sommelierDetail(o));
            if (kind == BANQUET) {
                JsonObject b = banquet(o);
                JsonObject schema = new JsonObject();
                schema.addProperty("id", b.get("id").getAsLong());
                schema.addProperty("name", b.get("name").getAsString());
                schema.addProperty("price", b.get("price").getAsLong());
                d.add("schema", schema);
                d.addProperty("orderCover", b.get("cover").getAsString());
            } else {
                d.addProperty("orderCover", sommelier(o).get("iconpath").getAsString());
            }
            return d;
        }
        d.addProperty("status", statusCode(state(o)));
        d.addProperty("createTime", o.get("createTime").getAsLong());
        d.addProperty("privilegeAmount", 0);
        d.addProperty("memberIntegral", total(o) / 100);
        d.add("orderItems", orderItems(o));
        if (kind == WINE) {
            long addressId = call.num("shippingAddressId", 0);
            if (addressId != 0) {
                // the buyer chose another address on the pay page: the order goes there
                JsonObject address = AddressesApi.address(o.get("userId").getAsLong(), addressId);
                require(address != null, 1371, "收货地址不存在");
                JsonObject consignee = new JsonObject();
                consignee.addProperty("name", str(address, "consignee"));
                consignee.addProperty("mobile", str(address, "phone"));
                consignee.addProperty("address", str(address, "provinceText") + str(address, "cityText") + str(address, "districtText") + str(address, "address"));
                o.add("consignee", consignee);
                o.addProperty("shippingAddressId", addressId);
            }
            JsonObject c = o.getAsJsonObject("consignee");
            d.addProperty("shippingAddressId", o.has("shippingAddressId") ? o.get("shippingAddressId").getAsLong() : 0);
            d.addProperty("consigneeName", str(c, "name"));
            d.addProperty("consigneeMobile", str(c, "mobile"));
            d.addProperty("consigneeDetailAddress", str(c, "address"));
        } else {
            JsonObject shop = shop(o);
            d.addProperty("shopStoreId", shop.get("id").getAsLong());
            d.addProperty("shopStoreName", shop.get("name").getAsString());
            d.addProperty("shopStoreAddress", shop.get("address").getAsString());
            d.addProperty("shopStoreLogo", shop.get("logo").getAsString());
        }
        return d;
    }

    /**
     * The order a pay request names (OrderPayRequest: orderId, couponId, appId, shippingAddressId, description,
     * buyNote), checked: the user's, unpaid, the coupon fits, and for wine the address is the one settled (else 1370).
     * Returns the amount to pay.
     */
    private JsonObject payable(ApiServer.Call call) {
        long userId = call.userId();
        JsonObject o = orders.get(call.num("orderId", 0));
        require(o != null && o.get("userId").getAsLong() == userId && !o.has("deleted"), 1300, "订单不存在");
        expire(o);
        require(UNPAID.equals(state(o)), 1360, CANCELLED.equals(state(o)) ? "订单已关闭" : "订单已支付");
        if (kind(o) == WINE) {
            long addressId = call.num("shippingAddressId", 0);
            long settled = o.has("shippingAddressId") ? o.get("shippingAddressId").getAsLong() : 0;
            if (addressId != 0 && addressId != settled) {
                throw new ApiServer.ApiError(1370, "收货地址已变更，订单运费可能变化，请确认订单信息后重新支付");
            }
            String buyNote = call.has("buyNote") ? call.str("buyNote").trim() : "";
            require(buyNote.length() <= 50, 1372, "买家留言不能超过50字");
        }
        long couponId = call.num("couponId", 0);
        long discount = 0;
        if (couponId != 0) {
            JsonObject coupon = null;
            for (JsonObject c : usableCoupons(o)) {
                if (c.get("id").getAsLong() == couponId) {
                    coupon = c;
                }
            }
            require(coupon != null, 1373, "该优惠券不能用于此订单");
            discount = coupon.get("reduceValue").getAsLong();
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("orderId", id(o));
        pay.addProperty("couponId", couponId);
        pay.addProperty("discount", discount);
        pay.addProperty("amount", Math.max(0, total(o) - discount));
        pay.addProperty("buyNote", call.has("buyNote") ? call.str("buyNote").trim() : "");
        return pay;
    }

    /** The order is paid: coupon spent, amounts kept, on to its next state. */
    private void markPaid(JsonObject o, JsonObject pay, int paymentType) {
        long couponId = pay.get("couponId").getAsLong();
        if (couponId != 0) {
            CouponsApi.useCoupon(o.get("userId").getAsLong(), couponId);
        }
        o.addProperty("paymentType", paymentType);
        o.addProperty("payAmount", pay.get("amount").getAsLong());
        o.addProperty("privilegeAmount", pay.get("discount").getAsLong());
        o.addProperty("buyNote", pay.get("buyNote").getAsString());
        o.addProperty("payTime", System.currentTimeMillis());
        o.remove("pendingPay");
        switch (kind(o)) {
            case WINE:
                o.addProperty("state", WAIT_RECEIVE);
                break;
            case VOUCHER:
                o.addProperty("state", WAIT_USE);
                JsonArray vouchers = new JsonArray();
                int n = o.getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsInt();
                for (int i = 0; i < n; i++) {
                    vouchers.add(newVoucher(o, "unused"));
                }
                o.add("vouchers", vouchers);
                break;
            default:
                o.addProperty("state", PAID);
                break;
        }
        touch(o);
    }

    private Object cashOnDelivery(ApiServer.Call call) {
        JsonObject pay = payable(call);
        JsonObject o = orders.get(pay.get("orderId").getAsLong());
        require(kind(o) == WINE, 1374, "该订单不支持货到付款");
        markPaid(o, pay, 1);
        return null;
    }

    private Object alipay(ApiServer.Call call) {
        JsonObject pay = payable(call);
        JsonObject o = orders.get(pay.get("orderId").getAsLong());
        pay.addProperty("method", 2);
        o.add("pendingPay", pay);
        String fee = String.format(Locale.US, "%.2f", pay.get("amount").getAsLong() / 100.0);
        String content = "partner=\"2088000000000000\"&seller_id=\"pay@caltanix.com\"&out_trade_no=\"" + o.get("orderCode").getAsString()
                + "\"&subject=\"" + KIND_NAMES[kind(o)] + "\"&body=\"" + o.get("orderCode").getAsString() + "\"&total_fee=\"" + fee
                + "\"&notify_url=\"" + server.baseUrl() + "payment/alipay/notify.do\"&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
        JsonObject info = new JsonObject();
        info.addProperty("orderId", id(o));
        info.addProperty("alipayPayString", content + "&sign=\"" + ApiServer.md5(content) + "\"&sign_type=\"MD5\"");
        return info;
    }

    /** Alipay's notice that a trade is paid (out_trade_no = order code, total_fee in yuan). */
    private Object alipayNotify(ApiServer.Call call) {
        String code = call.need("out_trade_no", "缺少订单号");
        JsonObject o = null;
        for (JsonObject order : orders.values()) {
            if (order.get("orderCode").getAsString().equals(code)) {
                o = order;
            }
        }
        require(o != null && o.has("pendingPay"), 1375, "没有待支付的交易");
        require("TRADE_SUCCESS".equals(call.str("trade_status")), 1376, "交易未成功");
        JsonObject pay = o.getAsJsonObject("pendingPay");
        long fee = Math.round(Double.parseDouble(call.need("total_fee", "缺少金额")) * 100);
        require(fee == pay.get("amount").getAsLong(), 1377, "金额不符");
        if (UNPAID.equals(state(o))) {
            markPaid(o, pay, 2);
        }
        return "success";
    }

    private Object wechat(ApiServer.Call call) {
        JsonObject pay = payable(call);
        JsonObject o = orders.get(pay.get("orderId").getAsLong());
        pay.addProperty("method", 3);
        o.add("pendingPay", pay);
        long now = System.currentTimeMillis();
        JsonObject info = new JsonObject();
        info.addProperty("orderId", id(o));
        info.addProperty("appid", call.has("appId") ? call.str("appId") : "wx_appid");
        info.addProperty("partnerid", "1900000109");
        // WeChat Pay's app flow takes its prepay id from WeChat's unified-order call, but here no
        // call is made: the id is built from the current milliseconds and the order id, and the
        // sign below is computed locally from the app id, prepay id and timestamp.
        info.addProperty("prepayid", "wx" + now + id(o));
        info.addProperty("package", "Sign=WXPay");
        info.addProperty("noncestr", ApiServer.md5(String.valueOf(now)).substring(0, 16));
        info.addProperty("timestamp", String.valueOf(now / 1000));
        info.addProperty("sign", ApiServer.md5(info.get("appid").getAsString() + info.get("prepayid").getAsString() + info.get("timestamp").getAsString()).toUpperCase(Locale.US));
        return info;
    }

    /** Paying from the user's balance: the pay password (MD5, paypwd) checked, the amount taken from the balance. */
    private Object balancePay(ApiServer.Call call) {
        JsonObject pay = payable(call);
        JsonObject o = orders.get(pay.get("orderId").getAsLong());
        JsonObject user = AccountApi.account(o.get("userId").getAsLong());
        String paypwd = call.need("paypwd", "请输入支付密码");
        require(user.has("payPassword") && user.get("payPassword").getAsString().equalsIgnoreCase(paypwd), 1390, "支付密码错误");
        long balance = user.has("balance") ? user.get("balance").getAsLong() : 0;
        require(balance >= pay.get("amount").getAsLong(), 1391, "余额不足");
        user.addProperty("balance", balance - pay.get("amount").getAsLong());
        markPaid(o, pay, 4);
        return null;
    }

    /** The pay-success page: adverts, the order's vouchers and what to share. */
    private Object paySuccess(ApiServer.Call call) {
        long userId = call.userId();
        JsonObject o = orders.get(call.num("orderId", 0));
        require(o != null && o.get("userId").getAsLong() == userId, 1300, "订单不存在");
        JsonObject answer = new JsonObject();
        JsonArray adverts = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("adverts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject ad = new JsonObject();
            ad.addProperty("id", a.get("id").getAsLong());
            ad.addProperty("title", a.get("title").getAsString());
            ad.addProperty("image", a.get("image").getAsString());
            ad.addProperty("url", server.baseUrl() + a.get("page").getAsString());
            adverts.add(ad);
        }
        answer.add("items", adverts);
        answer.add("shopVoucherPos", vouchers(o, "unused"));
        JsonObject share = seed.getAsJsonObject("share");
        answer.addProperty("shareTitle", share.get("title").getAsString());
        answer.addProperty("shareImgUrl", share.get("imgUrl").getAsString());
        answer.addProperty("shareUrl", server.baseUrl() + share.get("page").getAsString() + "?order=" + o.get("orderCode").getAsString());
        answer.addProperty("shareContent", share.get("content").getAsString());
        return answer;
    }

    /** Points for sharing a paid order, once an order. */
    private Object shareReward(ApiServer.Call call) {
        long userId = call.userId();
        JsonObject o = orders.get(call.num("orderId", 0));
        require(o != null && o.get("userId").getAsLong() == userId, 1300, "订单不存在");
        require(!UNPAID.equals(state(o)) && !CANCELLED.equals(state(o)), 1381, "订单未支付，不能领取分享奖励");
        require(!o.has("shareRewarded"), 1380, "该订单已领取过分享奖励");
        int point = seed.getAsJsonObject("share").get("point").getAsInt();
        o.addProperty("shareRewarded", true);
        JsonObject user = AccountApi.account(userId);
        if (user != null) {
            user.addProperty("point", (user.has("point") ? user.get("point").getAsInt() : 0) + point);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("point", point);
        answer.addProperty("message", "分享成功，获得" + point + "积分");
        return answer;
    }
}
