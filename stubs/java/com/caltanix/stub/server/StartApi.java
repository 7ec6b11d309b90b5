package com.caltanix.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in API server (see ApiServer): the web pages the main screen shows — the service tab's
 * help page (service.do, with the JS bridge calls app.getOnlineHelp() / app.getTelHelp(tel) that
 * FragmentService offers) and the landing page of each launch advert (the adverts' url in server/launch.json).
 * Seed: server/start.json.
 */
public class StartApi implements ApiServer.Module {

    @Override
    public void register(ApiServer server) {
        JsonObject service = ApiServer.seed("start").getAsJsonObject("service");
        server.page("service.do", servicePage(service));
        for (JsonElement e : ApiServer.seed("launch").getAsJsonArray("adverts")) {
            JsonObject ad = e.getAsJsonObject();
            server.page(ad.get("url").getAsString(), advertPage(ad));
        }
    }

    private static String servicePage(JsonObject service) {
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(service.get("title").getAsString())).append("</title></head><body>");
        html.append("<h3>").append(escape(service.get("title").getAsString())).append("</h3>");
        for (JsonElement e : service.getAsJsonArray("faq")) {
            JsonObject item = e.getAsJsonObject();
            html.append("<p><b>").append(escape(item.get("q").getAsString())).append("</b><br>")
                    .append(escape(item.get("a").getAsString())).append("</p>");
        }
        String tel = escape(service.get("tel").getAsString());
        html.append("<button onclick=\"app.getOnlineHelp()\">在线客服</button> ")
                .append("<button onclick=\"app.getTelHelp('").append(tel).append("')\">电话客服 ").append(tel).append("</button>");
        html.append("</body></html>");
        return html.toString();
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
