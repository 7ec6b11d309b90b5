package com.caltanix.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): the web pages the app opens in its web views, at the addresses
 * it builds from api_init_master_head: the user agreement (h5/agreement.do), the legal statement / disclaimer
 * (h5/state.do), about (h5/about.do), the service page (h5/service.do, with links that jump to native screens),
 * the banners' pages, the banquets' pages and the home navigation pages (h5/course.do, h5/banquet.do). Seed: server/pages.json (path → HTML).
 */
public class PagesApi implements ApiServer.Module {

    @Override
    public void register(ApiServer server) {
        JsonObject seed = ApiServer.seed("pages");
        for (Map.Entry<String, JsonElement> page : seed.getAsJsonObject("pages").entrySet()) {
            server.page(page.getKey(), page.getValue().getAsString());
        }
    }
}
