package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** The server stand-in's answers for the life and mall tabs: venue and goods categories, venues, goods. */
final class LifeMallRoutes {
    static void register(StubServer server) {
        // categories of a type as a tree: the top-level ones, each with its sub-categories as children
        server.route("GET app-api/category/getCategoriesByType", call -> tree(categories(server, call.param("type"))));
        // the top-level categories of a module, one page of them
        server.route("POST app-api/category/getModuleList", call -> {
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject c : categories(server, call.param("module"))) {
                if (parentOf(c).isEmpty()) {
                    top.add(withoutParent(c));
                }
            }
            JsonArray list = new JsonArray();
            page(top, call).forEach(list::add);
            return list;
        });
        server.route("GET app-api/category/getMallCategories", call -> tree(categories(server, "mall")));
        server.route("GET app-api/venue/listVenues", call -> venues(server, call, "categoryId"));
        server.route("GET app-api/venue/getVenueList", call -> venues(server, call, "categoryId"));
        // the brand list's keyword: the category picked in its drawer, or a word of the name
        server.route("GET app-api/venue/getBrandList", call -> venues(server, call, "keyword"));
        server.route("GET app-api/goods/getGoodsList", call -> {
            String categoryId = call.param("categoryId");
            String keyword = call.param("keyword");
            return pageOf(server.data.getAsJsonArray("goods"), call, g ->
                    (isEmpty(categoryId) || categoryId.equals(str(g, "categoryId")))
                            && (isEmpty(keyword) || str(g, "name").toLowerCase().contains(keyword.trim().toLowerCase())));
        });
    }

    /**
     * Venues of the brand, in the category (or one of its sub-categories) named by the filter
     * param; a keyword filter also takes a word of the venue's name.
     */
    static JsonObject venues(StubServer server, StubServer.Call call, String filterParam) {
        String brandCode = call.param("brandCode");
        String filter = call.param(filterParam);
        boolean byName = filterParam.equals("keyword");
        List<JsonObject> all = categories(server, "venue");
        return pageOf(server.data.getAsJsonArray("venues"), call, v ->
                (isEmpty(brandCode) || brandCode.equals(str(v, "brandCode")))
                        && (isEmpty(filter) || within(str(v, "categoryId"), filter, all)
                        || byName && str(v, "name").contains(filter.trim())));
    }

    /** Whether the category is the wanted one or lies below it. */
    static boolean within(String categoryId, String wanted, List<JsonObject> all) {
        for (String id = categoryId; !isEmpty(id); ) {
            if (id.equals(wanted)) {
                return true;
            }
            String current = id;
            id = all.stream().filter(c -> current.equals(str(c, "id"))).map(LifeMallRoutes::parentOf).findFirst().orElse("");
        }
        return false;
    }

    /** The categories of a type ("venue", "mall"), by their sort order; none for an unknown type. */
    static List<JsonObject> categories(StubServer server, String type) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray source = type == null ? null : server.data.getAsJsonArray(type + "Categories");
        if (source != null) {
            source.forEach(e -> out.add(e.getAsJsonObject()));
        }
        out.sort(Comparator.comparingInt(c -> c.has("sort") ? c.get("sort").getAsInt() : 0));
        return out;
    }

    static JsonArray tree(List<JsonObject> all) {
        JsonArray top = new JsonArray();
        for (JsonObject c : all) {
            if (parentOf(c).isEmpty()) {
                JsonObject node = withoutParent(c);
                JsonArray children = new JsonArray();
                for (JsonObject child : all) {
                    if (str(c, "id").equals(parentOf(child))) {
                        children.add(withoutParent(child));
                    }
                }
                if (children.size() > 0) {
                    node.add("children", children);
                }
                top.add(node);
            }
        }
        return top;
    }

    static JsonObject withoutParent(JsonObject c) {
        JsonObject copy = c.deepCopy();
        copy.remove("parentId");
        copy.remove("sort");
        return copy;
    }

    static String parentOf(JsonObject c) {
        return str(c, "parentId");
    }

    /** The rows that pass the filter, paged by pageNo/pageSize: {list, total}. */
    static JsonObject pageOf(JsonArray rows, StubServer.Call call, Predicate<JsonObject> filter) {
        List<JsonObject> matching = new ArrayList<>();
        for (JsonElement row : rows) {
            if (filter.test(row.getAsJsonObject())) {
                matching.add(row.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        page(matching, call).forEach(list::add);
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total", matching.size());
        return result;
    }

    static List<JsonObject> page(List<JsonObject> rows, StubServer.Call call) {
        int pageNo = intParam(call, "pageNo", 1);
        int pageSize = intParam(call, "pageSize", 10);
        if (pageNo < 1 || pageSize < 1) {
            throw new StubServer.Refusal(400, "分页参数错误");
        }
        long from = (long) (pageNo - 1) * pageSize;
        return from >= rows.size() ? new ArrayList<>() : rows.subList((int) from, (int) Math.min(rows.size(), from + pageSize));
    }

    static int intParam(StubServer.Call call, String name, int fallback) {
        String value = call.param(name);
        if (isEmpty(value)) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal(400, "参数错误: " + name);
        }
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
