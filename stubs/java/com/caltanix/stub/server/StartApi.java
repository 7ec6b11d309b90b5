package com.caltanix.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in API server (see ApiServer): the landing page of each launch advert (the adverts' url in
 * server/launch.json).
 */
public class StartApi implements ApiServer.Module {

    @Override
    public void register(ApiServer server) {
        for (JsonElement e : ApiServer.seed("launch").getAsJsonArray("adverts")) {
            JsonObject ad = e.getAsJsonObject();
            server.page(ad.get("url").getAsString(), advertPage(ad));
        }
    }

    private static String advertPage(JsonObject ad) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>活动</title></head><body>"
                + "<h3>活动 " + ad.get("id").getAsLong() + "</h3>"
                + "<p>活动时间：" + escape(ad.get("startDate").getAsString()) + " 至 " + escape(ad.get("endDate").getAsString()) + "</p>"
                + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
