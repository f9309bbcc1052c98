package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The server stand-in's answers for the me and house tabs: honors, VIP badges, houses, contacts, banners, notices.
 * Data (seed/mehouse.json): houses {userId: {defaultRoom: houseId, list: [HouseBean]}}, houseContacts [with houseId],
 * houseBanners [with status, sort], houseNotices [with readBy: userIds], houseItems {code: [HouseServiceBean]},
 * honors [with honorId], vipBadges {userId: [BadgeBean]}.
 */
final class MeHouseRoutes {
    static void register(StubServer server) {
        server.route("POST app-api/user/getHonorList", c -> honors(server, c));
        server.route("POST app-api/user/getHonors", c -> honors(server, c));
        server.route("GET app-api/user/getVipDetail", c -> {
            server.userOf(c);
            String userId = c.param("userId");
            JsonObject badges = server.data.getAsJsonObject("vipBadges");
            return userId != null && badges.has(userId) ? badges.get(userId) : new JsonArray();
        });

        server.route("GET app-api/house/getMyHouses", c -> defaultHouse(server, server.userOf(c)));
        server.route("GET app-api/house/getHouseContact", c -> {
            JsonObject house = ownHouse(server, server.userOf(c), c.param("houseId"));
            JsonArray contacts = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("houseContacts")) {
                if (e.getAsJsonObject().get("houseId").getAsString().equals(house.get("houseId").getAsString())) {
                    contacts.add(e);
                }
            }
            return contacts;
        });
        server.route("GET app-api/house/getBannerList", c -> {
            server.userOf(c);
            JsonArray shown = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("houseBanners")) {
                if (e.getAsJsonObject().get("status").getAsInt() == 1) {
                    insertBySort(shown, e.getAsJsonObject());
                }
            }
            return page(shown, 1, shown.size());
        });
        server.route("GET app-api/house/getNoticeList", c -> {
            long userId = server.userOf(c);
            JsonArray notices = new JsonArray();
            for (JsonElement e : server.data.getAsJsonArray("houseNotices")) {
                JsonObject notice = e.getAsJsonObject().deepCopy();
                JsonArray readBy = (JsonArray) notice.remove("readBy");
                notice.addProperty("unread", readBy == null || !readBy.contains(new JsonPrimitive(userId)));
                notices.add(notice);
            }
            return page(notices, intParam(c, "pageNo", 1), intParam(c, "pageSize", 10));
        });
        server.route("GET app-api/house/getItemsByCode", c -> {
            server.userOf(c);
            String code = c.param("code");
            JsonObject items = server.data.getAsJsonObject("houseItems");
            return code != null && items.has(code) ? items.get(code) : new JsonArray();
        });
        server.route("POST app-api/house/switchHouse", c -> setDefault(server, c));
        // the house whose points the user collects: the app treats it as the default room too
        server.route("POST app-api/house/addHousePointSet", c -> setDefault(server, c));
    }

    /** The user's houses (HouseBean list), empty when the seed has none. */
    static JsonArray houses(StubServer server, long userId) {
        JsonObject entry = server.data.getAsJsonObject("houses").getAsJsonObject(String.valueOf(userId));
        return entry == null ? new JsonArray() : entry.getAsJsonArray("list");
    }

    /** The user's default house (HouseBean), or null when none is set. */
    static JsonObject defaultHouse(StubServer server, long userId) {
        JsonObject entry = server.data.getAsJsonObject("houses").getAsJsonObject(String.valueOf(userId));
        if (entry == null || !entry.has("defaultRoom") || entry.get("defaultRoom").isJsonNull()) {
            return null;
        }
        return ownHouse(server, userId, entry.get("defaultRoom").getAsString());
    }

    static JsonObject ownHouse(StubServer server, long userId, String houseId) {
        for (JsonElement e : houses(server, userId)) {
            if (e.getAsJsonObject().get("houseId").getAsString().equals(houseId)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal(404, "房屋不存在");
    }

    static Object setDefault(StubServer server, StubServer.Call c) {
        long userId = server.userOf(c);
        JsonObject house = ownHouse(server, userId, c.param("houseId"));
        if (house.get("auditStatus").getAsInt() != 1) {
            throw new StubServer.Refusal(403, "房屋未通过审核");
        }
        server.data.getAsJsonObject("houses").getAsJsonObject(String.valueOf(userId)).add("defaultRoom", house.get("houseId"));
        return true;
    }

    static Object honors(StubServer server, StubServer.Call c) {
        server.userOf(c);
        String honorId = c.param("honorId");
        JsonArray group = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("honors")) {
            if (e.getAsJsonObject().get("honorId").getAsString().equals(honorId)) {
                group.add(e);
            }
        }
        return page(group, intParam(c, "pageNo", 1), intParam(c, "pageSize", 10));
    }

    static void insertBySort(JsonArray list, JsonObject item) {
        int at = list.size();
        while (at > 0 && list.get(at - 1).getAsJsonObject().get("sort").getAsInt() > item.get("sort").getAsInt()) {
            at--;
        }
        JsonArray tail = new JsonArray();
        while (list.size() > at) {
            tail.add(list.remove(at));
        }
        list.add(item);
        list.addAll(tail);
    }

    static int intParam(StubServer.Call c, String name, int fallback) {
        String value = c.param(name);
        return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
    }

    /** One page of a list: {list, total}. */
    static JsonObject page(JsonArray all, int pageNo, int pageSize) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < all.size() && list.size() < pageSize; i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", all.size());
        return page;
    }
}
