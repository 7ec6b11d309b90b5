package com.caltanix.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Part of the stand-in API server (see ApiServer): the users' demands (大客户通道). publish/demand.do checks and
 * stores a demand of the signed-in user (wine and quantity, a mobile number, a service date from today to the
 * 7th day after, an address, the number of sommeliers when one is needed, a note); get/demand/list.do lists the
 * user's demands back, newest first, paged by curPage. Seed: server/demand.json (dates as days from now).
 */
public class DemandApi implements ApiServer.Module {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int MAX_TEXT = 500;

    private static final List<JsonObject> DEMANDS = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        JsonObject seed = ApiServer.seed("demand");
        long now = System.currentTimeMillis();
        synchronized (DemandApi.class) {
            DEMANDS.clear();
            for (JsonElement e : seed.getAsJsonArray("demands")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject demand = new JsonObject();
                demand.add("userId", d.get("userId"));
                demand.add("wineAndCount", d.get("wineAndCount"));
                demand.add("mobile", d.get("mobile"));
                demand.addProperty("serviceDate", startOfDay(now) + d.get("serviceDays").getAsLong() * DAY);
                demand.add("address", d.get("address"));
                demand.add("note", d.get("note"));
                demand.add("sommelierNeed", d.get("sommelierNeed"));
                demand.add("sommelierNum", d.get("sommelierNum"));
                demand.addProperty("createTime", now + d.get("createDays").getAsLong() * DAY);
                DEMANDS.add(demand);
            }
        }
        server.route("publish/demand.do", call -> handle(() -> publish(call)));
        server.route("get/demand/list.do", call -> handle(() -> list(call)));
    }

    private interface Work {
        Object run();
    }

    private static Object handle(Work work) {
        synchronized (DemandApi.class) {
            return work.run();
        }
    }

    /** Checks and stores the demand (the app sends DemandRequest as the whole body); answers nothing. */
    private static Object publish(ApiServer.Call call) {
        long userId = call.userId();
        String wine = call.need("wineAndCount", "请填写需求内容").trim();
        String mobile = call.need("mobile", "请填写手机号").trim();
        String address = call.need("address", "请输入详细地址").trim();
        String note = call.has("note") ? call.str("note").trim() : "";
        if (wine.length() > MAX_TEXT || note.length() > MAX_TEXT) {
            throw new ApiServer.ApiError(4001, "内容不能超过500字");
        }
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiServer.ApiError(4002, "请输入正确的手机号");
        }
        long now = System.currentTimeMillis();
        long serviceDate = call.num("serviceDate", 0);
        if (serviceDate < startOfDay(now) || serviceDate >= startOfDay(now) + 7 * DAY) {
            throw new ApiServer.ApiError(4003, "服务日期须在7天之内");
        }
        boolean need = call.has("isSommelierNeed") && Boolean.parseBoolean(call.str("isSommelierNeed"));
        long number = call.num("sommelierNum", 0);
        if (need && number < 1) {
            throw new ApiServer.ApiError(4004, "请选择侍酒师人数");
        }
        JsonObject demand = new JsonObject();
        demand.addProperty("userId", userId);
        demand.addProperty("wineAndCount", wine);
        demand.addProperty("mobile", mobile);
        demand.addProperty("serviceDate", serviceDate);
        demand.addProperty("address", address);
        demand.addProperty("note", note);
        demand.addProperty("sommelierNeed", need);
        demand.addProperty("sommelierNum", need ? number : 0);
        demand.addProperty("createTime", now);
        DEMANDS.add(demand);
        return null;
    }

    /** DemandListResponse: the user's demands, newest first, the asked page. */
    private static Object list(ApiServer.Call call) {
        long userId = call.userId();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : DEMANDS) {
            if (d.get("userId").getAsLong() == userId) {
                JsonObject copy = new JsonObject();
                d.entrySet().forEach(e -> copy.add(e.getKey(), e.getValue()));
                copy.remove("userId");
                mine.add(copy);
            }
        }
        mine.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        JsonObject response = new JsonObject();
        response.addProperty("curPage", Math.max(1, call.num("curPage", 1)));
        response.add("demands", ApiServer.GSON.toJsonTree(ApiServer.page(call, mine)));
        return response;
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
