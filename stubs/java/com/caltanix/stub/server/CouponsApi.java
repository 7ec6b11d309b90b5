package com.caltanix.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): coupons. It keeps the coupon types one can claim and each
 * user's coupons: the list to claim from (coupon/list/fetch.do, with the user's state of each type), claiming
 * (coupon/fetch/do.do: one coupon of a type per user when the type says so), the unused coupons and the history
 * (used or expired), paged by curPage. The orders module reads and spends coupons through {@link #unusedCoupons}
 * and {@link #useCoupon}. Seed: server/coupons.json (dates as days from now).
 */
public class CouponsApi implements ApiServer.Module {
    static final int CAN_FETCH = 11;
    static final int UNUSED = 12;
    static final int EXPIRED = 13;
    static final int USED = 14;
    /** fetchType of the types a user may claim once only */
    static final int ONE_PER_USER = 201;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static final Map<Long, JsonObject> TYPES = new LinkedHashMap<>();
    private static final List<JsonObject> COUPONS = new ArrayList<>();
    private static long nextId;

    @Override
    public void register(ApiServer server) {
        JsonObject seed = ApiServer.seed("coupons");
        long now = System.currentTimeMillis();
        synchronized (CouponsApi.class) {
            TYPES.clear();
            COUPONS.clear();
            nextId = 1;
            for (JsonElement e : seed.getAsJsonArray("types")) {
                JsonObject type = e.getAsJsonObject();
                if (type.has("beginDays")) {
                    type.addProperty("validBeginDate", now + type.remove("beginDays").getAsLong() * DAY);
                    type.addProperty("validEndDate", now + type.remove("endDays").getAsLong() * DAY);
                }
                TYPES.put(type.get("couponTypeId").getAsLong(), type);
            }
            for (JsonElement e : seed.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject coupon = new JsonObject();
                coupon.addProperty("id", c.get("id").getAsLong());
                coupon.addProperty("userId", c.get("userId").getAsLong());
                coupon.addProperty("couponTypeId", c.get("couponTypeId").getAsLong());
                coupon.addProperty("status", c.get("status").getAsInt());
                coupon.addProperty("validBeginDate", now + c.get("beginDays").getAsLong() * DAY);
                coupon.addProperty("validEndDate", now + c.get("endDays").getAsLong() * DAY);
                if (c.has("usedDays")) {
                    coupon.addProperty("usedDate", now + c.get("usedDays").getAsLong() * DAY);
                }
                COUPONS.add(coupon);
                nextId = Math.max(nextId, coupon.get("id").getAsLong() + 1);
            }
        }
        server.route("coupon/list/fetch.do", call -> handle(() -> fetchList(call)));
        server.route("coupon/fetch/do.do", call -> handle(() -> fetch(call)));
        server.route("coupon/list/unused.do", call -> handle(() -> page(call, unused(call.userId()))));
        server.route("coupon/list/history.do", call -> handle(() -> page(call, history(call.userId()))));
    }

    private interface Work {
        Object run();
    }

    private static Object handle(Work work) {
        synchronized (CouponsApi.class) {
            return work.run();
        }
    }

    // ---------------------------------------------------------------- shared with other modules

    /** The user's coupons that can be used now (CouponInfo JSON), soonest to expire first. */
    public static synchronized List<JsonObject> unusedCoupons(long userId) {
        return unused(userId);
    }

    /** Spends one of the user's unused coupons: it moves to the history. */
    public static synchronized void useCoupon(long userId, long couponId) {
        JsonObject coupon = null;
        for (JsonObject c : COUPONS) {
            if (c.get("id").getAsLong() == couponId && c.get("userId").getAsLong() == userId) {
                coupon = c;
            }
        }
        if (coupon == null) {
            throw new ApiServer.ApiError(2004, "优惠券不存在");
        }
        if (status(coupon) != UNUSED) {
            throw new ApiServer.ApiError(2005, "优惠券已使用或已过期");
        }
        coupon.addProperty("status", USED);
        coupon.addProperty("usedDate", System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- handlers

    /** Every type one can claim, with this user's state of it: 11 not claimed, else the state of the last one. */
    private static Object fetchList(ApiServer.Call call) {
        long userId = call.userId();
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject type : TYPES.values()) {
            if (type.has("validEndDate") && type.get("validEndDate").getAsLong() < now) {
                continue;
            }
            JsonObject last = null;
            for (JsonObject c : COUPONS) {
                if (c.get("userId").getAsLong() == userId && c.get("couponTypeId").equals(type.get("couponTypeId"))) {
                    last = c;
                }
            }
            JsonObject info = last == null ? info(type, null) : info(type, last);
            if (last == null) {
                info.addProperty("status", CAN_FETCH);
            }
            list.add(info);
        }
        return page(call, list);
    }

    private static Object fetch(ApiServer.Call call) {
        long userId = call.userId();
        long typeId = call.num("couponTypeId", 0);
        JsonObject type = TYPES.get(typeId);
        long now = System.currentTimeMillis();
        if (type == null) {
            throw new ApiServer.ApiError(2001, "优惠券不存在");
        }
        if (type.has("validEndDate") && type.get("validEndDate").getAsLong() < now) {
            throw new ApiServer.ApiError(2003, "该优惠券已过期");
        }
        if (type.get("fetchType").getAsInt() == ONE_PER_USER) {
            for (JsonObject c : COUPONS) {
                if (c.get("userId").getAsLong() == userId && c.get("couponTypeId").getAsLong() == typeId) {
                    throw new ApiServer.ApiError(2002, "您已经领取过该优惠券了");
                }
            }
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", nextId++);
        coupon.addProperty("userId", userId);
        coupon.addProperty("couponTypeId", typeId);
        coupon.addProperty("status", UNUSED);
        if (type.get("validPeriodType").getAsInt() == 1) {
            coupon.addProperty("validBeginDate", type.get("validBeginDate").getAsLong());
            coupon.addProperty("validEndDate", type.get("validEndDate").getAsLong());
        } else {
            coupon.addProperty("validBeginDate", now);
            coupon.addProperty("validEndDate", now + type.get("validDays").getAsLong() * DAY);
        }
        COUPONS.add(coupon);
        return "领取成功";
    }

    private static List<JsonObject> unused(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : COUPONS) {
            if (c.get("userId").getAsLong() == userId && status(c) == UNUSED) {
                list.add(info(TYPES.get(c.get("couponTypeId").getAsLong()), c));
            }
        }
        list.sort(Comparator.comparingLong(c -> c.get("validEndDate").getAsLong()));
        return list;
    }

    /** Used and expired coupons, the latest first. */
    private static List<JsonObject> history(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : COUPONS) {
            if (c.get("userId").getAsLong() == userId && status(c) != UNUSED) {
                list.add(info(TYPES.get(c.get("couponTypeId").getAsLong()), c));
            }
        }
        list.sort(Comparator.comparingLong(CouponsApi::endedAt).reversed());
        return list;
    }

    private static long endedAt(JsonObject info) {
        return info.has("usedDate") ? info.get("usedDate").getAsLong() : info.get("validEndDate").getAsLong();
    }

    /** A coupon's state now: an unused one past its end date has expired. */
    private static int status(JsonObject coupon) {
        int status = coupon.get("status").getAsInt();
        if (status == UNUSED && coupon.get("validEndDate").getAsLong() < System.currentTimeMillis()) {
            return EXPIRED;
        }
        return status;
    }

    /** CouponInfo JSON: the type's terms with the coupon's id, state and dates. */
    private static JsonObject info(JsonObject type, JsonObject coupon) {
        JsonObject info = new JsonObject();
        info.addProperty("id", coupon == null ? 0 : coupon.get("id").getAsLong());
        for (String key : new String[]{"couponTypeId", "name", "description", "faceValue", "reduceValue", "fetchType",
                "limitObjType", "validPeriodType", "validDays", "validBeginDate", "validEndDate"}) {
            if (type.has(key)) {
                info.add(key, type.get(key));
            }
        }
        if (coupon != null) {
            info.addProperty("status", status(coupon));
            info.add("validBeginDate", coupon.get("validBeginDate"));
            info.add("validEndDate", coupon.get("validEndDate"));
            if (coupon.has("usedDate")) {
                info.add("usedDate", coupon.get("usedDate"));
            }
        }
        return info;
    }

    /** CouponItems JSON: the asked page of a list. */
    private static Object page(ApiServer.Call call, List<JsonObject> all) {
        JsonObject items = new JsonObject();
        items.addProperty("curPage", Math.max(1, call.num("curPage", 1)));
        items.add("items", ApiServer.GSON.toJsonTree(ApiServer.page(call, all)));
        return items;
    }
}
