/*
 * Holds consignee addresses and places in static lists that register reloads from the seed, giving
 * new addresses ids above the highest seeded one. Each route runs under the class lock, the same
 * lock the synchronized shared methods take. Saving checks the fields and caps new addresses at
 * MAX_ADDRESSES. Through makeDefault, the saved address becomes the default when asked for, or
 * when the user has no other default. Deleting a default promotes the user's last stored remaining
 * address. Suggestions filter the seeded places by region and text and return at most
 * MAX_SUGGESTIONS entries.
 */
package com.caltanix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Part of the stand-in API server (see ApiServer): each user's consignee addresses — listed (default first), the
 * default one, saved (new or changed; one default per user), deleted — and, standing in for Baidu's place
 * suggestion web API (place/v2/suggestion, answered without the envelope as Baidu answers), places matching a query
 * in a region. The invoices module reads a user's default address through {@link #defaultAddress}.
 * Seed: server/addresses.json.
 */
public class AddressesApi implements ApiServer.Module {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final int MAX_ADDRESSES = 20;
    private static final int MAX_SUGGESTIONS = 10;

    private static final List<JsonObject> ADDRESSES = new ArrayList<>();
    private static final List<JsonObject> PLACES = new ArrayList<>();
    private static long nextId;

    @Override
    public void register(ApiServer server) {
        JsonObject seed = ApiServer.seed("addresses");
        synchronized (AddressesApi.class) {
            ADDRESSES.clear();
            PLACES.clear();
            nextId = 1;
            for (JsonElement e : seed.getAsJsonArray("addresses")) {
                JsonObject address = e.getAsJsonObject();
                ADDRESSES.add(address);
                nextId = Math.max(nextId, address.get("id").getAsLong() + 1);
            }
            for (JsonElement e : seed.getAsJsonArray("places")) {
                PLACES.add(e.getAsJsonObject());
            }
        }
        server.route("consignee/address/list.do", call -> handle(() -> list(call.userId())));
        server.route("get/default/consignee/address.do", call -> handle(() -> defaultAddress(call.userId())));
        server.route("save/or/update/consignee/address.do", call -> handle(() -> save(call)));
        server.route("del/consignee/address.do", call -> handle(() -> delete(call)));
        server.route("place/v2/suggestion", call -> handle(() -> suggestion(call)));
    }

    private interface Work {
        Object run();
    }

    private static Object handle(Work work) {
        synchronized (AddressesApi.class) {
            return work.run();
        }
    }

    // ---------------------------------------------------------------- shared with other modules

    /** The user's default address (ConsigneeAddressInfo JSON), else the first one, else null. */
    public static synchronized JsonObject defaultAddress(long userId) {
        List<JsonObject> list = list(userId);
        return list.isEmpty() ? null : info(list.get(0));
    }

    /** One of the user's addresses (ConsigneeAddressInfo JSON), or null. */
    public static synchronized JsonObject address(long userId, long id) {
        for (JsonObject a : ADDRESSES) {
            if (a.get("id").getAsLong() == id && a.get("userId").getAsLong() == userId) {
                return info(a);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- handlers

    /** The user's addresses, the default one first, then the latest. */
    private static List<JsonObject> list(long userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : ADDRESSES) {
            if (a.get("userId").getAsLong() == userId) {
                list.add(0, info(a));
            }
        }
        list.sort((a, b) -> Boolean.compare(b.get("defaultAddress").getAsBoolean(), a.get("defaultAddress").getAsBoolean()));
        return list;
    }

    private static Object save(ApiServer.Call call) {
        long userId = call.userId();
        String consignee = call.need("consignee", "请填写收货人").trim();
        String phone = call.need("phone", "请填写手机号码").trim();
        if (!MOBILE.matcher(phone).matches()) {
            throw new ApiServer.ApiError(4002, "手机号码格式不正确");
        }
        if (call.num("province", 0) == 0 || call.num("city", 0) == 0 || call.num("district", 0) == 0) {
            throw new ApiServer.ApiError(4003, "请选择所在地区");
        }
        String detail = call.need("address", "请填写详细地址").trim();
        JsonObject address;
        if (call.has("id")) {
            address = own(userId, call.num("id", 0));
        } else {
            if (list(userId).size() >= MAX_ADDRESSES) {
                throw new ApiServer.ApiError(4004, "最多只能保存" + MAX_ADDRESSES + "个收货地址");
            }
            address = new JsonObject();
            address.addProperty("id", nextId++);
            address.addProperty("userId", userId);
            address.addProperty("defaultAddress", false);
            ADDRESSES.add(address);
        }
        address.addProperty("consignee", consignee);
        address.addProperty("phone", phone);
        address.addProperty("province", call.num("province", 0));
        address.addProperty("city", call.num("city", 0));
        address.addProperty("district", call.num("district", 0));
        address.addProperty("provinceText", call.str("provinceText"));
        address.addProperty("cityText", call.str("cityText"));
        address.addProperty("districtText", call.str("districtText"));
        address.addProperty("address", detail);
        boolean hasDefault = false;
        for (JsonObject a : ADDRESSES) {
            hasDefault |= a != address && a.get("userId").getAsLong() == userId && a.get("defaultAddress").getAsBoolean();
        }
        if ("true".equals(call.str("defaultAddress")) || !hasDefault) {
            makeDefault(userId, address);
        } else {
            address.addProperty("defaultAddress", false);
        }
        return list(userId);
    }

    private static Object delete(ApiServer.Call call) {
        long userId = call.userId();
        JsonObject address = own(userId, call.num("id", 0));
        ADDRESSES.remove(address);
        if (address.get("defaultAddress").getAsBoolean()) {
            for (int i = ADDRESSES.size() - 1; i >= 0; i--) {
                if (ADDRESSES.get(i).get("userId").getAsLong() == userId) {
                    makeDefault(userId, ADDRESSES.get(i));
                    break;
                }
            }
        }
        return list(userId);
    }

    /** Places whose name or district holds the query, in the region's city (or anywhere for 全国), as Baidu answers. */
    private static Object suggestion(ApiServer.Call call) {
        JsonObject answer = new JsonObject();
        String query = call.str("query");
        if (query == null || query.trim().isEmpty()) {
            answer.addProperty("status", 2);
            answer.addProperty("message", "Parameter Invalid");
            return new ApiServer.Raw(answer);
        }
        String region = call.has("region") ? call.str("region").replaceAll("市$", "") : "全国";
        JsonArray result = new JsonArray();
        for (JsonObject place : PLACES) {
            boolean inRegion = "全国".equals(region) || place.get("city").getAsString().startsWith(region);
            boolean matches = place.get("name").getAsString().contains(query.trim())
                    || place.get("district").getAsString().contains(query.trim());
            if (inRegion && matches && result.size() < MAX_SUGGESTIONS) {
                JsonObject item = new JsonObject();
                item.add("name", place.get("name"));
                item.add("city", place.get("city"));
                item.add("district", place.get("district"));
                JsonObject location = new JsonObject();
                location.add("lat", place.get("lat"));
                location.add("lng", place.get("lng"));
                item.add("location", location);
                result.add(item);
            }
        }
        answer.addProperty("status", 0);
        answer.addProperty("message", "ok");
        answer.add("result", result);
        return new ApiServer.Raw(answer);
    }

    private static JsonObject own(long userId, long id) {
        for (JsonObject a : ADDRESSES) {
            if (a.get("id").getAsLong() == id && a.get("userId").getAsLong() == userId) {
                return a;
            }
        }
        throw new ApiServer.ApiError(4001, "收货地址不存在");
    }

    private static void makeDefault(long userId, JsonObject address) {
        for (JsonObject a : ADDRESSES) {
            if (a.get("userId").getAsLong() == userId) {
                a.addProperty("defaultAddress", a == address);
            }
        }
    }

    /** ConsigneeAddressInfo JSON of a stored address (the address is its own shipping address). */
    private static JsonObject info(JsonObject address) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "defaultAddress", "province", "city", "district", "provinceText",
                "cityText", "districtText", "address", "consignee", "phone"}) {
            info.add(key, address.get(key));
        }
        info.add("shippingAddressId", address.get("id"));
        return info;
    }
}
