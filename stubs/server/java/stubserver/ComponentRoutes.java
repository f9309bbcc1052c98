package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/** The server stand-in's answers for the component engine: pages and the components' own APIs. */
final class ComponentRoutes {
    static void register(StubServer server) {
        JsonObject data = server.data;
        // pages: a page is found by its id (diy pages, templates), its key (getPage) or its category
        server.route("GET app-api/page/getDiyPage", c -> page(data, "id", c.param("id")));
        server.route("GET app-api/page/getPage", c -> page(data, "key", c.param("key")));
        server.route("GET app-api/page/getCategoryTheme", c -> page(data, "category", c.param("category")));
        server.route("GET app-api/page/getPageConfig", c -> page(data, "id", c.param("id")));
        server.route("GET app-api/page/getPageTheme", c -> page(data, "id", c.param("id")));
        server.route("GET app-api/page/getHomeContent", c -> page(data, "id", c.param("id")));

        // activities of one category, as the Activity component's tabs ask them
        server.route("GET app-api/activity/getItemsByCategory", c -> activities(data, c, null));
        server.route("GET app-api/activity/listActivities", c -> activities(data, c, null));

        server.route("GET app-api/system/getWeather", c -> weather(data));

        // the components' own data URLs (apiUrl, typeApiUrl, noticeApiUrl, validateAPI of the pages)
        server.route("GET app-api/component/banners", c -> paged(c, filter(data.getAsJsonArray("componentBanners"),
                b -> c.param("position") == null || c.param("position").equals(str(b, "position")))));
        server.route("GET app-api/component/validate", c -> validate(server, c));
        server.route("GET app-api/component/communityCards", c -> paged(c, data.getAsJsonArray("componentCommunityCards")));
        server.route("GET app-api/component/activityCategories", c -> filter(data.getAsJsonArray("componentActivityCategories"),
                k -> c.param("module") == null || c.param("module").equals(str(k, "module"))));
        server.route("GET app-api/component/activities", c -> activities(data, c, c.param("status")));
        server.route("GET app-api/component/organizations", c -> filter(data.getAsJsonArray("componentOrganizations"),
                o -> c.param("type") == null || c.param("type").equals(str(o, "type"))));
        server.route("GET app-api/component/notices", c -> notices(server, c));
        server.route("GET app-api/component/calendar", c -> calendar(data, c));
    }

    /** The page whose field has the value asked; a tab's page object goes out as the JSON text the app parses. */
    static JsonObject page(JsonObject data, String field, String value) {
        for (JsonElement e : data.getAsJsonArray("componentPages")) {
            JsonObject page = e.getAsJsonObject();
            if (value != null && value.equals(str(page, field))) {
                JsonObject property = page.getAsJsonObject("property").deepCopy();
                if (property.has("tabBar")) {
                    for (JsonElement item : property.getAsJsonObject("tabBar").getAsJsonArray("items")) {
                        JsonObject tab = item.getAsJsonObject();
                        if (tab.has("page") && tab.get("page").isJsonObject()) {
                            tab.addProperty("page", tab.get("page").toString());
                        }
                    }
                }
                JsonObject theme = new JsonObject();
                theme.add("property", property);
                return theme;
            }
        }
        throw new StubServer.Refusal(404, "页面不存在");
    }

    /** Activities filtered by category, status and hot flag, paged. */
    static JsonObject activities(JsonObject data, StubServer.Call c, String status) {
        String category = c.param("categoryId");
        String hot = c.param("hot");
        return paged(c, filter(data.getAsJsonArray("componentActivities"), a ->
                (category == null || category.isEmpty() || category.equals(str(a, "categoryId")))
                        && (status == null || status.equals(str(a, "status")))
                        && (hot == null || hot.equals(str(a, "hot")))));
    }

    /** Whether the signed-in user may see a feature: their VIP level reaches the feature's. */
    static boolean validate(StubServer server, StubServer.Call c) {
        JsonObject feature = server.data.getAsJsonObject("componentFeatures").getAsJsonObject(String.valueOf(c.param("feature")));
        if (feature == null) {
            throw new StubServer.Refusal(404, "未知的功能");
        }
        JsonObject user = server.user(server.userOf(c));
        int level = user.has("vipLevel") ? user.get("vipLevel").getAsInt() : 0;
        return level >= feature.get("minVipLevel").getAsInt();
    }

    /** Notices, newest first, each marked unread unless the signed-in user has read it. */
    static JsonObject notices(StubServer server, StubServer.Call c) {
        long userId = c.token == null ? -1 : server.userOf(c);
        JsonArray out = new JsonArray();
        JsonArray all = server.data.getAsJsonArray("componentNotices");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject notice = all.get(i).getAsJsonObject();
            JsonObject copy = new JsonObject();
            copy.add("id", notice.get("id"));
            copy.add("title", notice.get("title"));
            copy.addProperty("unread", !notice.getAsJsonArray("readBy").contains(new JsonPrimitive(userId)));
            out.add(copy);
        }
        return paged(c, out);
    }

    /** The days from today on (param days), each with the weekly events that fall on it and their categories. */
    static JsonArray calendar(JsonObject data, StubServer.Call c) {
        int days = c.param("days") == null ? 7 : Integer.parseInt(c.param("days"));
        LocalDate day = c.param("start") == null ? LocalDate.now() : LocalDate.parse(c.param("start"));
        JsonArray out = new JsonArray();
        for (int i = 0; i < days; i++, day = day.plusDays(1)) {
            JsonArray events = new JsonArray();
            Set<String> categories = new LinkedHashSet<>();
            for (JsonElement e : data.getAsJsonArray("componentCalendarEvents")) {
                JsonObject ev = e.getAsJsonObject();
                if (ev.get("weekday").getAsInt() == day.getDayOfWeek().getValue()) {
                    JsonObject event = new JsonObject();
                    event.addProperty("name", str(ev, "name"));
                    event.addProperty("startDate", day.toString());
                    event.addProperty("startTime", millis(day, str(ev, "start")));
                    event.addProperty("endTime", millis(day, str(ev, "end")));
                    event.addProperty("allDay", ev.has("allDay") && ev.get("allDay").getAsBoolean());
                    event.add("category", ev.get("category"));
                    event.addProperty("categoryName", str(ev, "categoryName"));
                    event.addProperty("redirectUrl", str(ev, "redirectUrl"));
                    events.add(event);
                    categories.add(str(ev, "categoryName"));
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("date", day.toString());
            bean.add("events", events);
            JsonArray cats = new JsonArray();
            for (String name : categories) {
                JsonObject cat = new JsonObject();
                cat.addProperty("name", name);
                cats.add(cat);
            }
            bean.add("categories", cats);
            out.add(bean);
        }
        return out;
    }

    /** Today's weather of the seed's week, inside the inner envelope the app reads. */
    static JsonObject weather(JsonObject data) {
        int today = LocalDate.now().getDayOfWeek().getValue();
        for (JsonElement e : data.getAsJsonObject("componentWeather").getAsJsonArray("week")) {
            if (e.getAsJsonObject().get("weekday").getAsInt() == today) {
                JsonObject condition = e.getAsJsonObject().deepCopy();
                condition.remove("weekday");
                JsonObject config = new JsonObject();
                config.add("condition", condition);
                JsonObject inner = new JsonObject();
                inner.addProperty("code", 0);
                inner.addProperty("msg", data.getAsJsonObject("componentWeather").get("city").getAsString());
                inner.add("data", config);
                return inner;
            }
        }
        throw new StubServer.Refusal(404, "暂无天气");
    }

    static long millis(LocalDate day, String hhmm) {
        return day.atTime(LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static JsonArray filter(JsonArray all, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    /** {list, total}: one page of the list when pageNo/pageSize are asked, else all of it. */
    static JsonObject paged(StubServer.Call c, JsonArray all) {
        List<JsonElement> list = new ArrayList<>();
        all.forEach(list::add);
        int pageNo = c.param("pageNo") == null ? 1 : Integer.parseInt(c.param("pageNo"));
        int pageSize = c.param("pageSize") == null ? Math.max(list.size(), 1) : Integer.parseInt(c.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < list.size() && i < pageNo * pageSize; i++) {
            page.add(list.get(i));
        }
        JsonObject out = new JsonObject();
        out.add("list", page);
        out.addProperty("total", list.size());
        return out;
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }
}
