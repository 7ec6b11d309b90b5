package com.caltanix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in API server (see ApiServer): what the app asks for at launch and in passing —
 * init data (init.do), the upgrade check (init/upgrade.do), the launch advert (user/advert.do),
 * the city list (city/list.do), the IM contacts' names and avatars (logo.do) and the network
 * dispatcher (dispatcher.do). Seed: server/launch.json.
 */
public class LaunchApi implements ApiServer.Module {

    /** IM contacts by id: the seed's, plus those other modules add (registered users, sommeliers). */
    private static final Map<Long, JsonObject> CONTACTS = new ConcurrentHashMap<>();

    private JsonObject seed;

    /** Makes a user known to logo.do, e.g. when a module registers a user or seeds a sommelier. */
    public static void addContact(long id, String username, String iconpath, String type, String phone) {
        JsonObject logo = new JsonObject();
        logo.addProperty("id", id);
        logo.addProperty("username", username);
        logo.addProperty("businessStatus", 1);
        logo.addProperty("iconpath", iconpath);
        logo.addProperty("type", type);
        logo.addProperty("phone", phone);
        logo.addProperty("url", "");
        CONTACTS.put(id, logo);
    }

    @Override
    public void register(ApiServer server) {
        seed = ApiServer.seed("launch");
        for (JsonElement e : seed.getAsJsonArray("contacts")) {
            CONTACTS.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        }
        server.route("init.do", this::init);
        server.route("init/upgrade.do", this::upgrade);
        server.route("user/advert.do", this::advert);
        server.route("city/list.do", call -> seed.getAsJsonArray("cities"));
        server.route("logo.do", this::logo);
        server.route("dispatcher.do", call -> server.baseUrl());
    }

    /** The init data, with the sale area nearest to the request's position (lat/lon), else the first city. */
    private Object init(ApiServer.Call call) {
        JsonObject init = new JsonObject();
        seed.getAsJsonObject("init").entrySet().forEach(e -> init.add(e.getKey(), e.getValue()));
        JsonObject area = seed.getAsJsonArray("cities").get(0).getAsJsonObject();
        double lat = coordinate(call, "lat");
        double lon = coordinate(call, "lon");
        if (lat > 0 && lon > 0) {
            double best = Double.MAX_VALUE;
            for (JsonElement e : seed.getAsJsonArray("cities")) {
                JsonObject city = e.getAsJsonObject();
                double dLat = city.get("latitude").getAsDouble() - lat;
                double dLon = city.get("longitude").getAsDouble() - lon;
                if (dLat * dLat + dLon * dLon < best) {
                    best = dLat * dLat + dLon * dLon;
                    area = city;
                }
            }
        }
        init.addProperty("defaultSaleAreaId", area.get("id").getAsLong());
        init.addProperty("defaultSaleAreaName", area.get("name").getAsString());
        return init;
    }

    private static double coordinate(ApiServer.Call call, String name) {
        try {
            return call.has(name) ? Double.parseDouble(call.str(name)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The latest version, and whether the asking app (versionCode parameter) must or may upgrade. */
    private Object upgrade(ApiServer.Call call) {
        JsonObject latest = seed.getAsJsonObject("upgrade");
        long current = call.num("versionCode", 0);
        JsonObject info = new JsonObject();
        info.addProperty("versionCode", latest.get("versionCode").getAsInt());
        info.addProperty("versionName", latest.get("versionName").getAsString());
        info.addProperty("url", latest.get("url").getAsString());
        info.addProperty("description", latest.get("description").getAsString());
        info.addProperty("upgrade", current < latest.get("versionCode").getAsLong());
        info.addProperty("force", current < latest.get("minVersionCode").getAsLong());
        return info;
    }

    /** The launch advert running today, in popupAd (none: popupAd null). */
    private Object advert(ApiServer.Call call) {
        LocalDate today = LocalDate.now();
        JsonObject answer = new JsonObject();
        answer.add("popupAd", null);
        for (JsonElement e : seed.getAsJsonArray("adverts")) {
            JsonObject ad = e.getAsJsonObject();
            if (!today.isBefore(LocalDate.parse(ad.get("startDate").getAsString()))
                    && !today.isAfter(LocalDate.parse(ad.get("endDate").getAsString()))) {
                answer.add("popupAd", ad);
                break;
            }
        }
        return answer;
    }

    /** Names and avatars of the asked contacts (body: contacts = [ids]); unknown ids are left out. */
    private Object logo(ApiServer.Call call) {
        if (!call.has("contacts") || !call.params.get("contacts").isJsonArray()) {
            throw new ApiServer.ApiError(1002, "contacts 不能为空");
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : call.params.getAsJsonArray("contacts")) {
            JsonObject logo = CONTACTS.get(id.getAsLong());
            if (logo != null) {
                list.add(logo);
            }
        }
        return list;
    }
}
