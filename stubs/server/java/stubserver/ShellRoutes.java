package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The server stand-in's answers for the tab shell and the home tab: config, theme, services, categories, activities.
 * Data (seed/shell.json): themes {pageId: PageTheme}, activityCategories [Category with parentId, module],
 * activities [ActivityBean with categoryId]; the houses (also in the profile) come from seed/mehouse.json
 * (houses {userId: {defaultRoom, list}}) and
 * the unread count from the messages (seed/account.json) when present.
 */
final class ShellRoutes {
    static void register(StubServer server) {
        // the logged-in user, as stored, with their houses (fetchProfile too, so every profile the app keeps has them)
        server.route("GET app-api/user/loadConfig", call -> profile(server, server.userOf(call)));
        server.route("GET app-api/user/getUserInfo", call -> profile(server, server.userOf(call)));
        server.route("GET app-api/user/fetchProfile", call -> profile(server, server.userOf(call)));
        server.route("GET app-api/page/loadTheme", call -> {
            JsonObject themes = server.data.getAsJsonObject("themes");
            String id = call.param("id");
            if (id == null || !themes.has(id)) {
                throw new StubServer.Refusal(404, "页面不存在");
            }
            return themes.get(id);
        });
        // the user's houses with their audit state
        server.route("GET app-api/house/getServiceList", call -> {
            JsonObject entry = server.data.getAsJsonObject("houses").getAsJsonObject(String.valueOf(server.userOf(call)));
            return entry == null ? new JsonArray() : entry.getAsJsonArray("list");
        });
        // categories of a module: those under parentId (0 = top level), or the top-level ones (topLevel), one page
        // of them when pageNo/pageSize are given
        server.route("POST app-api/category/getCategoryList", call -> {
            server.userOf(call);
            String module = call.param("module");
            String parentId = "true".equals(call.param("topLevel")) ? "0" : call.param("parentId");
            JsonArray found = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("activityCategories")) {
                JsonObject c = e.getAsJsonObject();
                String parent = str(c, "parentId").isEmpty() ? "0" : str(c, "parentId");
                if ((module == null || module.equals(str(c, "module"))) && (parentId == null || parentId.equals(parent))) {
                    found.add(c);
                }
            }
            if (call.param("pageNo") == null) {
                return found;
            }
            JsonArray list = new JsonArray();
            page(found, call).getAsJsonArray("list").forEach(list::add);
            return list;
        });
        // activities of a category (or of its sub-categories); an empty category is every activity, newest first
        server.route("GET app-api/activity/listByCategory", call -> {
            server.userOf(call);
            String categoryId = call.param("categoryId");
            JsonArray found = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("activities")) {
                if (categoryId == null || categoryId.isEmpty() || within(server, str(e.getAsJsonObject(), "categoryId"), categoryId)) {
                    insertByStart(found, e.getAsJsonObject());
                }
            }
            return page(found, call);
        });
        // the unread badge of the home tab: the unread counts of the user's message groups
        server.route("GET app-api/message/getHomeData", call -> {
            long userId = server.userOf(call);
            JsonElement messages = server.data.get("messages");
            if (messages != null && messages.isJsonObject()) {
                messages = messages.getAsJsonObject().get(String.valueOf(userId));
            }
            long unread = 0;
            if (messages != null && messages.isJsonArray()) {
                for (JsonElement e : messages.getAsJsonArray()) {
                    JsonObject group = e.getAsJsonObject();
                    if ((!group.has("userId") || group.get("userId").getAsLong() == userId) && group.has("unreadCount")) {
                        unread += group.get("unreadCount").getAsLong();
                    }
                }
            }
            JsonObject stats = new JsonObject();
            stats.addProperty("unread", unread);
            return stats;
        });
    }

    /** The user's profile with their houses (seed/mehouse.json): rooms, the list; defaultRoom, the default house. */
    static JsonObject profile(StubServer server, long userId) {
        JsonObject user = server.profile(userId);
        user.add("rooms", MeHouseRoutes.houses(server, userId).deepCopy());
        JsonObject house = MeHouseRoutes.defaultHouse(server, userId);
        user.add("defaultRoom", house == null ? null : house.deepCopy());
        return user;
    }

    /** Whether the category is the wanted one or lies below it. */
    static boolean within(StubServer server, String categoryId, String wanted) {
        for (String id = categoryId; !id.isEmpty(); ) {
            if (id.equals(wanted)) {
                return true;
            }
            String parent = "";
            for (JsonElement e : server.data.getAsJsonArray("activityCategories")) {
                if (id.equals(str(e.getAsJsonObject(), "id"))) {
                    parent = str(e.getAsJsonObject(), "parentId");
                }
            }
            id = parent;
        }
        return false;
    }

    /** Keeps the list ordered by start time, latest first. */
    static void insertByStart(JsonArray list, JsonObject activity) {
        long start = activity.get("activityStartTime").getAsLong();
        int at = 0;
        while (at < list.size() && list.get(at).getAsJsonObject().get("activityStartTime").getAsLong() >= start) {
            at++;
        }
        JsonArray tail = new JsonArray();
        while (list.size() > at) {
            tail.add(list.remove(at));
        }
        list.add(activity);
        list.addAll(tail);
    }

    /** One page of the rows as {list, total}: pageNo from 1, pageSize rows (10 when absent). */
    static JsonObject page(JsonArray rows, StubServer.Call call) {
        int pageNo = call.param("pageNo") == null ? 1 : Integer.parseInt(call.param("pageNo"));
        int pageSize = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        if (pageNo < 1 || pageSize < 1) {
            throw new StubServer.Refusal(400, "分页参数错误");
        }
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < rows.size() && i < pageNo * pageSize; i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", rows.size());
        return page;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
