package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's answers for posts, topics, follows, likes and the content lists.
 * Data (seed/content.json): posts [{id, title, content, type 1 image | 2 video, category, userId, publishTime,
 * medias, cover, topicIds, likedBy, favoritedBy, commentCount, shareCount}], topics [TopicBean + viewCount],
 * follows [{userId, targetId}]; the activities of getActivityList are those of seed/shell.json. A post is
 * answered as the app's PostBean: its counts come from likedBy/favoritedBy, like/favorite are the asking
 * user's own, user is its author and topics its topics.
 * The two lists the app asks by a path of its own: "post/getVideoList" (VideoFragment's URL: the video posts,
 * newest first, paged by page/limit) and "post/getPostPage" (PostWaterfallFragment's URL: every post, newest
 * first, paged by pageNo/pageSize).
 */
final class ContentRoutes {
    static void register(StubServer server) {
        ContentRoutes routes = new ContentRoutes(server);
        // the find page: keyword is a category or a word of the title or text; hot first, or newest first
        server.route("GET app-api/post/getPosts", c -> routes.posts(c, matching(c.param("keyword")), HOT, "pageNo", "pageSize"));
        server.route("GET app-api/post/getLatestPosts", c -> routes.posts(c, matching(c.param("keyword")), NEWEST, "pageNo", "pageSize"));
        // the home screen's tabs: the posts of one category, hot first or newest first
        server.route("GET app-api/post/getPostList", c -> routes.posts(c, inCategory(c.param("category")), HOT, "pageNo", "pageSize"));
        server.route("GET app-api/post/getSortedPostList", c -> routes.posts(c, inCategory(c.param("category")), NEWEST, "pageNo", "pageSize"));
        server.route("GET app-api/post/getVideoList", c -> routes.posts(c, p -> p.get("type").getAsInt() == 2, NEWEST, "page", "limit"));
        server.route("GET app-api/post/getPostPage", c -> routes.posts(c, p -> true, NEWEST, "pageNo", "pageSize"));
        server.route("GET app-api/post/getNoteDetail", c -> routes.postView(routes.post(c.param("id")), routes.viewer(c)));
        server.route("POST app-api/post/submitInteraction", c -> routes.interact(c, true));
        server.route("POST app-api/post/cancelInteraction", c -> routes.interact(c, false));
        server.route("POST app-api/post/getTopics", routes::topics);
        server.route("GET app-api/follow/getFollowState", c -> routes.follows(server.userOf(c), target(c)));
        server.route("POST app-api/follow/followUser", c -> routes.follow(c, true));
        server.route("POST app-api/follow/unfollowUser", c -> routes.follow(c, false));
        server.route("GET app-api/activity/getActivityList", routes::activities);
    }

    interface Filter {
        boolean keep(JsonObject post);
    }

    static final Comparator<JsonObject> NEWEST = Comparator.comparingLong((JsonObject p) -> -p.get("publishTime").getAsLong());
    static final Comparator<JsonObject> HOT = Comparator.comparingInt((JsonObject p) -> -p.getAsJsonArray("likedBy").size()).thenComparing(NEWEST);

    final StubServer server;

    ContentRoutes(StubServer server) {
        this.server = server;
    }

    static Filter matching(String keyword) {
        return p -> keyword == null || keyword.isEmpty() || keyword.equals(ShellRoutes.str(p, "category"))
                || ShellRoutes.str(p, "title").contains(keyword) || ShellRoutes.str(p, "content").contains(keyword);
    }

    static Filter inCategory(String category) {
        return p -> category == null || category.isEmpty() || category.equals(ShellRoutes.str(p, "category"));
    }

    /** The asking user, 0 without a token; an expired token is refused (401) so that the app refreshes it. */
    long viewer(StubServer.Call call) {
        return call.token == null ? 0 : server.userOf(call);
    }

    synchronized JsonObject posts(StubServer.Call call, Filter filter, Comparator<JsonObject> order, String pageParam, String sizeParam) {
        long viewer = viewer(call);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("posts")) {
            if (filter.keep(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        found.sort(order);
        JsonArray rows = new JsonArray();
        for (JsonObject post : found) {
            rows.add(postView(post, viewer));
        }
        return page(rows, call.param(pageParam), call.param(sizeParam));
    }

    JsonObject post(String id) {
        for (JsonElement e : server.data.getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal(404, "帖子不存在");
    }

    /** The post as the app reads it (PostBean), seen by the viewer (0: nobody signed in). */
    synchronized JsonObject postView(JsonObject post, long viewer) {
        JsonObject view = post.deepCopy();
        for (String key : new String[]{"likedBy", "favoritedBy", "userId", "topicIds", "category", "publishTime"}) {
            view.remove(key);
        }
        view.addProperty("likeCount", post.getAsJsonArray("likedBy").size());
        view.addProperty("favoriteCount", post.getAsJsonArray("favoritedBy").size());
        view.addProperty("like", post.getAsJsonArray("likedBy").contains(new JsonPrimitive(viewer)));
        view.addProperty("favorite", post.getAsJsonArray("favoritedBy").contains(new JsonPrimitive(viewer)));
        JsonObject author = server.user(post.get("userId").getAsLong());
        JsonObject user = new JsonObject();
        for (String key : new String[]{"id", "nickname", "avatar"}) {
            user.add(key, author.get(key));
        }
        view.add("user", user);
        JsonArray topics = new JsonArray();
        for (JsonElement id : post.getAsJsonArray("topicIds")) {
            JsonObject topic = topic(id.getAsLong());
            JsonObject tag = new JsonObject();
            tag.add("id", topic.get("id"));
            tag.add("name", topic.get("name"));
            topics.add(tag);
        }
        view.add("topics", topics);
        if (topics.size() > 0) {
            view.addProperty("topicId", topics.get(0).getAsJsonObject().get("id").getAsString());
        }
        return view;
    }

    JsonObject topic(long id) {
        for (JsonElement e : server.data.getAsJsonArray("topics")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal(404, "话题不存在");
    }

    /** A like (type 1) or favourite (type 2) of a post by the signed-in user, or its withdrawal. */
    synchronized Object interact(StubServer.Call call, boolean add) {
        long userId = server.userOf(call);
        JsonObject post = post(call.param("noteId"));
        String type = call.param("type");
        JsonArray users;
        if ("1".equals(type)) {
            users = post.getAsJsonArray("likedBy");
        } else if ("2".equals(type)) {
            users = post.getAsJsonArray("favoritedBy");
        } else {
            throw new StubServer.Refusal(400, "互动类型错误");
        }
        JsonPrimitive me = new JsonPrimitive(userId);
        if (add == users.contains(me)) {
            throw new StubServer.Refusal(400, add ? ("1".equals(type) ? "已经点过赞了" : "已经收藏过了") : ("1".equals(type) ? "还没有点赞" : "还没有收藏"));
        }
        if (add) {
            users.add(me);
        } else {
            users.remove(me);
        }
        return true;
    }

    /** Topics, the most posted-in first; each with its statistics counted from the posts. */
    synchronized JsonObject topics(StubServer.Call call) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.data.getAsJsonArray("topics")) {
            JsonObject topic = e.getAsJsonObject().deepCopy();
            long posts = 0, likes = 0, favorites = 0;
            for (JsonElement p : server.data.getAsJsonArray("posts")) {
                JsonObject post = p.getAsJsonObject();
                if (post.getAsJsonArray("topicIds").contains(topic.get("id"))) {
                    posts++;
                    likes += post.getAsJsonArray("likedBy").size();
                    favorites += post.getAsJsonArray("favoritedBy").size();
                }
            }
            JsonObject statistic = new JsonObject();
            statistic.addProperty("postCount", posts);
            statistic.addProperty("likeCount", likes);
            statistic.addProperty("favoriteCount", favorites);
            statistic.add("viewCount", topic.remove("viewCount"));
            topic.add("statisticResp", statistic);
            found.add(topic);
        }
        found.sort(Comparator.comparingLong((JsonObject t) -> -t.getAsJsonObject("statisticResp").get("postCount").getAsLong())
                .thenComparingLong(t -> -t.getAsJsonObject("statisticResp").get("viewCount").getAsLong()));
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        return page(rows, call.param("page"), call.param("pageSize"));
    }

    static long target(StubServer.Call call) {
        String id = call.param("userId");
        if (id == null || id.isEmpty()) {
            throw new StubServer.Refusal(400, "缺少用户");
        }
        return Long.parseLong(id);
    }

    synchronized boolean follows(long userId, long targetId) {
        server.user(targetId);
        for (JsonElement e : server.data.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("userId").getAsLong() == userId && f.get("targetId").getAsLong() == targetId) {
                return true;
            }
        }
        return false;
    }

    /** Follows or unfollows the user; the follower's follow count and the user's fans count move with it. */
    synchronized Object follow(StubServer.Call call, boolean add) {
        long userId = server.userOf(call);
        long targetId = target(call);
        if (userId == targetId) {
            throw new StubServer.Refusal(400, "不能关注自己");
        }
        if (add == follows(userId, targetId)) {
            throw new StubServer.Refusal(400, add ? "已经关注了" : "还没有关注");
        }
        JsonArray follows = server.data.getAsJsonArray("follows");
        if (add) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty("targetId", targetId);
            follows.add(f);
        } else {
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i).getAsJsonObject();
                if (f.get("userId").getAsLong() == userId && f.get("targetId").getAsLong() == targetId) {
                    follows.remove(i);
                }
            }
        }
        count(server.user(userId), "follow", add ? 1 : -1);
        count(server.user(targetId), "fans", add ? 1 : -1);
        return true;
    }

    static void count(JsonObject user, String key, int delta) {
        if (!user.has("follow") || !user.get("follow").isJsonObject()) {
            user.add("follow", new JsonObject());
        }
        JsonObject follow = user.getAsJsonObject("follow");
        long now = follow.has(key) ? follow.get(key).getAsLong() : 0;
        follow.addProperty(key, now + delta);
    }

    /** Activities of a category (or below it), every one for an empty category; latest start first. */
    JsonObject activities(StubServer.Call call) {
        viewer(call);
        String categoryId = call.param("categoryId");
        JsonArray found = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("activities")) {
            if (categoryId == null || categoryId.isEmpty() || ShellRoutes.within(server, ShellRoutes.str(e.getAsJsonObject(), "categoryId"), categoryId)) {
                ShellRoutes.insertByStart(found, e.getAsJsonObject());
            }
        }
        return page(found, call.param("pageNo"), call.param("pageSize"));
    }

    /** One page of the rows as {list, total}: page from 1, size rows (10 when absent). */
    static JsonObject page(JsonArray rows, String pageNo, String pageSize) {
        int no = pageNo == null ? 1 : Integer.parseInt(pageNo);
        int size = pageSize == null ? 10 : Integer.parseInt(pageSize);
        if (no < 1 || size < 1) {
            throw new StubServer.Refusal(400, "分页参数错误");
        }
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < rows.size() && i < no * size; i++) {
            list.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", rows.size());
        return page;
    }
}
