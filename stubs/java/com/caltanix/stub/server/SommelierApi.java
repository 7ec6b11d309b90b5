package com.caltanix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in API server (see ApiServer): the sommelier catalogue. It keeps the sommeliers (service
 * sommeliers booked by the hour, "major" sommeliers who run banquets, some both), their banquets, the wines and
 * shops that links open, and the reviews of all of them. It answers the two sommelier lists (filtered by the
 * request's keyword, sex, zodiac, age and height ranges, body parts or price range and rank, sorted as asked,
 * paged by curPage, with the distance from the request's lat/lon), a sommelier's detail, a major sommelier's
 * banquets, a sommelier's reviews, a wine's and a shop's detail. Other modules read and add reviews through
 * {@link #reviews} and {@link #addReview}. Seed: server/sommelier.json (review times as minutes ago, addresses of
 * pictures and pages relative to the server). The sommeliers are made known to logo.do (IM names) through LaunchApi.
 */
public class SommelierApi implements ApiServer.Module {
    static final int WINE = 1;
    static final int SHOP = 2;
    static final int SOMMELIER = 3;
    static final int BANQUET = 4;
    /** reviews shown inside a detail */
    private static final int DETAIL_REVIEWS = 3;

    private static ApiServer server;
    private static JsonObject seed;
    private static final Map<Long, JsonObject> SOMMELIERS = new LinkedHashMap<>();
    private static final Map<Long, JsonObject> BANQUETS = new LinkedHashMap<>();
    private static final Map<Long, JsonObject> WINES = new LinkedHashMap<>();
    private static final Map<Long, JsonObject> SHOPS = new LinkedHashMap<>();
    private static final List<JsonObject> REVIEWS = new ArrayList<>();

    @Override
    public void register(ApiServer apiServer) {
        JsonObject data = ApiServer.seed("sommelier");
        long now = System.currentTimeMillis();
        synchronized (SommelierApi.class) {
            server = apiServer;
            seed = data;
            SOMMELIERS.clear();
            BANQUETS.clear();
            WINES.clear();
            SHOPS.clear();
            REVIEWS.clear();
            for (JsonElement e : data.getAsJsonArray("sommeliers")) {
                JsonObject s = e.getAsJsonObject();
                SOMMELIERS.put(s.get("id").getAsLong(), s);
                LaunchApi.addContact(s.get("id").getAsLong(), s.get("username").getAsString(),
                        s.get("iconpath").getAsString(), "sommelier", s.get("mobile").getAsString());
            }
            for (JsonElement e : data.getAsJsonArray("banquets")) {
                BANQUETS.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
            }
            for (JsonElement e : data.getAsJsonArray("wines")) {
                WINES.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
            }
            for (JsonElement e : data.getAsJsonArray("shops")) {
                SHOPS.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
            }
            for (JsonElement e : data.getAsJsonArray("reviews")) {
                JsonObject r = e.getAsJsonObject();
                REVIEWS.add(review(r.get("kind").getAsInt(), r.get("targetId").getAsLong(), r.get("memberName").getAsString(),
                        r.get("score").getAsInt(), r.get("content").getAsString(), now - r.get("minutesAgo").getAsLong() * 60_000L));
            }
        }
        apiServer.route("sommelier/service/list.do", call -> handle(() -> list(call, false)));
        apiServer.route("sommelier/major/list.do", call -> handle(() -> list(call, true)));
        apiServer.route("sommelier/service/detail.do", call -> handle(() -> detail(call, false)));
        apiServer.route("sommelier/major/detail.do", call -> handle(() -> detail(call, true)));
        apiServer.route("sommelier/banquet/services.do", call -> handle(() -> services(call)));
        apiServer.route("sommelier/comments.do", call -> handle(() -> comments(call)));
        apiServer.route("recommend/wine/info.do", call -> handle(() -> wine(call)));
        apiServer.route("recommend/shop/detail.do", call -> handle(() -> shop(call)));
    }

    private interface Work {
        Object run();
    }

    private static Object handle(Work work) {
        synchronized (SommelierApi.class) {
            return work.run();
        }
    }

    // ---------------------------------------------------------------- shared with other modules

    /** The reviews (Comment JSON: memberName, createTime, score, content) of a wine (1), shop (2), sommelier (3) or banquet (4), newest first. */
    public static synchronized List<JsonObject> reviews(int kind, long targetId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : REVIEWS) {
            if (r.get("kind").getAsInt() == kind && r.get("targetId").getAsLong() == targetId) {
                list.add(comment(r));
            }
        }
        list.sort(NEWEST_FIRST);
        return list;
    }

    /** Adds a review written now; the detail screens and review lists show it from then on. */
    public static synchronized void addReview(int kind, long targetId, String memberName, int score, String content) {
        REVIEWS.add(review(kind, targetId, memberName, score, content, System.currentTimeMillis()));
    }

    /** A sommelier's record (a copy), or null. */
    public static synchronized JsonObject sommelier(long id) {
        JsonObject s = SOMMELIERS.get(id);
        return s == null ? null : copy(s).getAsJsonObject();
    }

    // ---------------------------------------------------------------- handlers

    /** SommelierResponse: the filter choices, the banners, the service stars and the asked page of sommeliers. */
    private static Object list(ApiServer.Call call, boolean major) {
        JsonObject param = param(call);
        String keyword = text(param, "keyword").trim();
        int gender = (int) number(param, "gender", -1);
        int[] age = range(text(param, "age"));
        int[] stature = range(text(param, "stature"));
        int zodiac = (int) number(param, "zodiac", -1);
        String parts = text(param, "excellentParts");
        long priceStart = number(param, "priceStart", -1);
        long priceEnd = number(param, "priceEnd", -1);
        int rank = (int) number(param, "rank", -1);
        double[] here = location(call);

        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : SOMMELIERS.values()) {
            if (!s.get(major ? "major" : "service").getAsBoolean()) {
                continue;
            }
            if (!keyword.isEmpty() && !s.get("username").getAsString().contains(keyword)
                    && !s.get("id").getAsString().equals(keyword)) {
                continue;
            }
            if (gender >= 0 && s.get("gender").getAsInt() != gender) {
                continue;
            }
            if (age != null && !within(s.get("age").getAsInt(), age)) {
                continue;
            }
            if (stature != null && !within(s.get("stature").getAsInt(), stature)) {
                continue;
            }
            if (!major && zodiac >= 0 && s.get("zodiac").getAsInt() != zodiac) {
                continue;
            }
            if (!major && !parts.isEmpty() && !hasAll(s.getAsJsonArray("excellentParts"), parts.split(","))) {
                continue;
            }
            if (major && priceStart >= 0 && s.get("price").getAsLong() < priceStart) {
                continue;
            }
            if (major && priceEnd >= 0 && s.get("price").getAsLong() > priceEnd) {
                continue;
            }
            if (major && rank >= 0 && s.get("rank").getAsInt() != rank) {
                continue;
            }
            JsonObject item = item(s, here);
            found.add(item);
        }
        found.sort(order(call.str("sort"), here != null));
        for (JsonObject item : found) {
            item.remove("sortKeys");
        }

        JsonObject response = new JsonObject();
        response.addProperty("spaceName", major ? "特聘侍酒师" : "侍酒师");
        response.addProperty("isprivate", major);
        response.addProperty("curPage", Math.max(1, call.num("curPage", 1)));
        response.add("ages", copy(seed.get("ages")));
        response.add("ranks", copy(seed.get("ranks")));
        response.add("statures", copy(seed.get("statures")));
        response.add("excellentParts", copy(seed.get("excellentParts")));
        JsonArray banners = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            JsonObject b = copy(e).getAsJsonObject();
            b.addProperty("image", address(b.get("image").getAsString()));
            b.addProperty("url", address(b.get("url").getAsString()));
            banners.add(b);
        }
        response.add("banner", banners);
        JsonArray stars = new JsonArray();
        if (!major) {
            for (JsonElement e : seed.getAsJsonArray("serviceStars")) {
                JsonObject s = SOMMELIERS.get(e.getAsLong());
                JsonObject star = new JsonObject();
                star.add("id", s.get("id"));
                star.addProperty("iconpath", address(s.get("iconpath").getAsString()));
                star.add("name", s.get("username"));
                stars.add(star);
            }
        }
        response.add("serviceStars", stars);
        response.add("items", ApiServer.GSON.toJsonTree(page(call, found)));
        return response;
    }

    /** SommelierDetailInfo of a service sommelier (with their reviews) or of a major one (with their banquets and the banquets' reviews). */
    private static Object detail(ApiServer.Call call, boolean major) {
        JsonObject s = SOMMELIERS.get(call.num("sommelierId", 0));
        if (s == null || !s.get(major ? "major" : "service").getAsBoolean()) {
            throw new ApiServer.ApiError(3001, "侍酒师不存在");
        }
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "username", "gender", "age", "zodiac", "bloodType", "mobile", "stature", "weight",
                "score", "figureScore", "skillScore", "attitudeScore", "ordernum", "remark", "level", "levelText", "price",
                "priceSuffix", "compensateRatio", "talents", "excellentParts"}) {
            info.add(key, copy(s.get(key)));
        }
        info.addProperty("status", 1);
        info.addProperty("iconpath", address(s.get("iconpath").getAsString()));
        info.addProperty("inviterCode", "S" + s.get("id").getAsString());
        double[] here = location(call);
        info.addProperty("distance", here == null ? 0 : distance(here, s));
        JsonArray photos = new JsonArray();
        for (JsonElement p : s.getAsJsonArray("photos")) {
            photos.add(address(p.getAsString()));
        }
        info.add("photos", photos);
        JsonArray qualifications = new JsonArray();
        for (JsonElement q : s.getAsJsonArray("qualifications")) {
            JsonObject copy = copy(q).getAsJsonObject();
            copy.addProperty("path", address(copy.get("path").getAsString()));
            qualifications.add(copy);
        }
        info.add("qualifications", qualifications);
        List<JsonObject> reviews = major ? banquetReviews(s.get("id").getAsLong()) : reviews(SOMMELIER, s.get("id").getAsLong());
        info.addProperty("commentAmount", reviews.size());
        info.add("comments", ApiServer.GSON.toJsonTree(reviews.subList(0, Math.min(DETAIL_REVIEWS, reviews.size()))));
        info.add("services", ApiServer.GSON.toJsonTree(major ? services(s.get("id").getAsLong()) : new ArrayList<>()));
        return info;
    }

    /** A major sommelier's banquets as Service JSON, paged. */
    private static Object services(ApiServer.Call call) {
        JsonObject s = SOMMELIERS.get(call.num("sommelierId", 0));
        if (s == null || !s.get("major").getAsBoolean()) {
            throw new ApiServer.ApiError(3001, "侍酒师不存在");
        }
        return page(call, services(s.get("id").getAsLong()));
    }

    /** CommentResponse: every review about the sommelier (as a sommelier and of their banquets), newest first, paged. */
    private static Object comments(ApiServer.Call call) {
        long id = call.num("sommelierId", 0);
        if (!SOMMELIERS.containsKey(id)) {
            throw new ApiServer.ApiError(3001, "侍酒师不存在");
        }
        List<JsonObject> all = reviews(SOMMELIER, id);
        all.addAll(banquetReviews(id));
        all.sort(NEWEST_FIRST);
        JsonObject response = new JsonObject();
        response.addProperty("curPage", Math.max(1, call.num("curPage", 1)));
        response.add("items", ApiServer.GSON.toJsonTree(page(call, all)));
        return response;
    }

    /** WineInfo with its score (the reviews' average), number of reviews and the latest ones. */
    private static Object wine(ApiServer.Call call) {
        JsonObject w = WINES.get(call.num("id", 0));
        if (w == null) {
            throw new ApiServer.ApiError(3002, "酒品不存在");
        }
        JsonObject info = copy(w).getAsJsonObject();
        info.addProperty("logo", address(w.get("logo").getAsString()));
        info.add("images", addresses(w.getAsJsonArray("images")));
        info.add("introImages", addresses(w.getAsJsonArray("introImages")));
        List<JsonObject> reviews = reviews(WINE, w.get("id").getAsLong());
        info.addProperty("score", average(reviews));
        info.addProperty("reviewNum", reviews.size());
        info.add("reviewItems", ApiServer.GSON.toJsonTree(reviews.subList(0, Math.min(DETAIL_REVIEWS, reviews.size()))));
        return info;
    }

    /** ShopInfo with the distance from the request's position, number of reviews and the latest ones. */
    private static Object shop(ApiServer.Call call) {
        JsonObject s = SHOPS.get(call.num("id", 0));
        if (s == null) {
            throw new ApiServer.ApiError(3003, "商家不存在");
        }
        JsonObject info = copy(s).getAsJsonObject();
        info.addProperty("logo", address(s.get("logo").getAsString()));
        info.add("images", addresses(s.getAsJsonArray("images")));
        double[] here = location(call);
        info.addProperty("distance", here == null ? 0 : distance(here, s));
        List<JsonObject> reviews = reviews(SHOP, s.get("id").getAsLong());
        info.addProperty("reviewNum", reviews.size());
        info.add("reviewItems", ApiServer.GSON.toJsonTree(reviews.subList(0, Math.min(DETAIL_REVIEWS, reviews.size()))));
        return info;
    }

    // ---------------------------------------------------------------- helpers

    private static final Comparator<JsonObject> NEWEST_FIRST =
            (a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong());

    private static JsonObject review(int kind, long targetId, String memberName, int score, String content, long time) {
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        r.addProperty("targetId", targetId);
        r.addProperty("memberName", memberName);
        r.addProperty("score", score);
        r.addProperty("content", content);
        r.addProperty("createTime", time);
        return r;
    }

    private static JsonObject comment(JsonObject review) {
        JsonObject c = new JsonObject();
        c.add("memberName", review.get("memberName"));
        c.add("createTime", review.get("createTime"));
        c.add("score", review.get("score"));
        c.add("content", review.get("content"));
        return c;
    }

    private static List<JsonObject> banquetReviews(long sommelierId) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject b : BANQUETS.values()) {
            if (b.get("sommelierId").getAsLong() == sommelierId) {
                all.addAll(reviews(BANQUET, b.get("id").getAsLong()));
            }
        }
        all.sort(NEWEST_FIRST);
        return all;
    }

    private static List<JsonObject> services(long sommelierId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : BANQUETS.values()) {
            if (b.get("sommelierId").getAsLong() == sommelierId) {
                JsonObject service = new JsonObject();
                service.addProperty("banner", address(b.get("cover").getAsString()));
                service.add("name", b.get("name"));
                service.add("scale", b.get("scale"));
                service.add("price", b.get("price"));
                service.addProperty("page", address("h5/banquet/" + b.get("id").getAsString() + ".do"));
                list.add(service);
            }
        }
        return list;
    }

    /** SommelierItemInfo of a sommelier, with the keys the sorting needs. */
    private static JsonObject item(JsonObject s, double[] here) {
        JsonObject item = new JsonObject();
        item.add("id", s.get("id"));
        item.add("name", s.get("username"));
        item.add("score", s.get("score"));
        item.addProperty("logo", address(s.get("iconpath").getAsString()));
        item.addProperty("rank", rankName(s.get("rank").getAsInt()));
        item.add("price", s.get("price"));
        item.add("priceSuffix", s.get("priceSuffix"));
        item.add("levelText", s.get("levelText"));
        item.addProperty("distance", here == null ? 0 : distance(here, s));
        item.add("address", s.get("address"));
        item.add("ordernum", s.get("ordernum"));
        item.add("tag", s.get("tag"));
        item.add("majors", s.get("majors"));
        item.add("specialty", s.get("specialty"));
        JsonObject keys = new JsonObject();
        for (String key : new String[]{"figureScore", "skillScore", "attitudeScore"}) {
            keys.add(key, s.get(key));
        }
        item.add("sortKeys", keys);
        return item;
    }

    private static String rankName(int rank) {
        for (JsonElement e : seed.getAsJsonArray("ranks")) {
            if (e.getAsJsonObject().get("rank").getAsInt() == rank) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /**
     * The list's order: priceDesc "价格最惠" (cheapest first), scoreDesc, portrayalDesc (looks), majorDesc (skill),
     * serviceDesc (attitude) highest first; "" (智能排序) nearest first when the position is known, else most orders first.
     */
    private static Comparator<JsonObject> order(String sort, boolean located) {
        Comparator<JsonObject> byId = Comparator.comparingLong(o -> o.get("id").getAsLong());
        if ("priceDesc".equals(sort)) {
            return Comparator.<JsonObject>comparingLong(o -> o.get("price").getAsLong()).thenComparing(byId);
        } else if ("scoreDesc".equals(sort)) {
            return Comparator.<JsonObject>comparingInt(o -> -o.get("score").getAsInt()).thenComparing(byId);
        } else if ("portrayalDesc".equals(sort)) {
            return Comparator.<JsonObject>comparingInt(o -> -key(o, "figureScore")).thenComparing(byId);
        } else if ("majorDesc".equals(sort)) {
            return Comparator.<JsonObject>comparingInt(o -> -key(o, "skillScore")).thenComparing(byId);
        } else if ("serviceDesc".equals(sort)) {
            return Comparator.<JsonObject>comparingInt(o -> -key(o, "attitudeScore")).thenComparing(byId);
        } else if (located) {
            return Comparator.<JsonObject>comparingInt(o -> o.get("distance").getAsInt()).thenComparing(byId);
        }
        return Comparator.<JsonObject>comparingInt(o -> -o.get("ordernum").getAsInt()).thenComparing(byId);
    }

    private static int key(JsonObject item, String name) {
        return item.getAsJsonObject("sortKeys").get(name).getAsInt();
    }

    /** The request's "param" object (the app sends SommelierRequest {sort, param, curPage}). */
    private static JsonObject param(ApiServer.Call call) {
        JsonElement p = call.params.get("param");
        if (p != null && p.isJsonObject()) {
            return p.getAsJsonObject();
        }
        if (p != null && p.isJsonPrimitive()) {
            return new JsonParser().parse(p.getAsString()).getAsJsonObject();
        }
        return new JsonObject();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long number(JsonObject o, String name, long otherwise) {
        String t = text(o, name);
        try {
            return t.isEmpty() ? otherwise : (long) Double.parseDouble(t);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** "20-25" → {20, 25}; "" → null (any). */
    private static int[] range(String value) {
        if (value.isEmpty()) {
            return null;
        }
        String[] bounds = value.split("-");
        try {
            return new int[]{Integer.parseInt(bounds[0].trim()), Integer.parseInt(bounds[bounds.length - 1].trim())};
        } catch (NumberFormatException e) {
            throw new ApiServer.ApiError(1002, "筛选条件有误");
        }
    }

    private static boolean within(int value, int[] range) {
        return value >= range[0] && value <= range[1];
    }

    private static boolean hasAll(JsonArray values, String[] wanted) {
        for (String w : wanted) {
            boolean found = false;
            for (JsonElement v : values) {
                found |= v.getAsString().equals(w.trim());
            }
            if (!w.trim().isEmpty() && !found) {
                return false;
            }
        }
        return true;
    }

    /** The request's position (signed lat/lon), or null when the app doesn't know it (-1 or 0). */
    private static double[] location(ApiServer.Call call) {
        try {
            double lat = Double.parseDouble(call.str("lat"));
            double lon = Double.parseDouble(call.str("lon"));
            if (lat <= 0 || lon <= 0 || lat > 90 || lon > 180) {
                return null;
            }
            return new double[]{lat, lon};
        } catch (NullPointerException | NumberFormatException e) {
            return null;
        }
    }

    /** Metres between the position and a record's lat/lon (haversine). */
    private static int distance(double[] here, JsonObject o) {
        double lat1 = Math.toRadians(here[0]);
        double lat2 = Math.toRadians(o.get("lat").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(o.get("lon").getAsDouble() - here[1]);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static int average(List<JsonObject> reviews) {
        if (reviews.isEmpty()) {
            return 0;
        }
        int sum = 0;
        for (JsonObject r : reviews) {
            sum += r.get("score").getAsInt();
        }
        return Math.round((float) sum / reviews.size());
    }

    /** A picture's or page's address on this server (seed addresses are relative). */
    static String address(String path) {
        return path.contains("://") ? path : server.baseUrl() + path;
    }

    private static JsonArray addresses(JsonArray paths) {
        JsonArray list = new JsonArray();
        for (JsonElement p : paths) {
            list.add(address(p.getAsString()));
        }
        return list;
    }

    private static JsonElement copy(JsonElement e) {
        return new JsonParser().parse(e.toString());
    }

    private static <T> List<T> page(ApiServer.Call call, List<T> all) {
        return ApiServer.page(call, all);
    }
}
