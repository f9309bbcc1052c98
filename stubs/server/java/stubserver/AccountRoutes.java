package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** The server stand-in's answers for messages, settings, profile editing and uploads. */
final class AccountRoutes {
    /** Where uploaded files are served back from. */
    static final String FILES = "/files/";

    final StubServer server;
    /** file name -> {content type, bytes} */
    final Map<String, Object[]> files = new ConcurrentHashMap<>();
    boolean serving;

    AccountRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        AccountRoutes routes = new AccountRoutes(server);
        server.route("GET app-api/message/getMessages", routes::messages);
        server.route("GET app-api/system/getVersionInfo", c -> routes.latestVersion());
        server.route("POST app-api/user/updateUserInfo", routes::updateUser);
        server.route("POST app-api/file/uploadFile", routes::upload);
        server.route("GET app-api/social/getUserInfo", routes::wechatProfile);
        server.route("POST app-api/social/bindWechat", routes::bindWechat);
        server.route("POST app-api/social/unbindAccount", routes::unbind);
    }

    /** The caller's message categories, each with its unread count and its messages newest first. */
    Object messages(StubServer.Call call) {
        long userId = server.userOf(call);
        JsonArray out = new JsonArray();
        for (JsonElement e : server.data.getAsJsonArray("messages")) {
            JsonObject category = e.getAsJsonObject();
            if (category.get("userId").getAsLong() != userId) {
                continue;
            }
            JsonObject copy = category.deepCopy();
            copy.remove("userId");
            List<JsonElement> list = new ArrayList<>();
            copy.getAsJsonArray("messages").forEach(list::add);
            list.sort((a, b) -> Long.compare(b.getAsJsonObject().get("createTime").getAsLong(),
                    a.getAsJsonObject().get("createTime").getAsLong()));
            JsonArray sorted = new JsonArray();
            list.forEach(sorted::add);
            copy.add("messages", sorted);
            out.add(copy);
        }
        return out;
    }

    /** The newest release: the one with the highest build number. */
    Object latestVersion() {
        JsonObject latest = null;
        for (JsonElement e : server.data.getAsJsonArray("appVersions")) {
            JsonObject release = e.getAsJsonObject();
            if (latest == null || Long.parseLong(release.get("version").getAsString()) > Long.parseLong(latest.get("version").getAsString())) {
                latest = release;
            }
        }
        return latest;
    }

    /** Stores the profile fields a user edits (nickname, signature, sex, avatar); a nickname is required. */
    Object updateUser(StubServer.Call call) {
        JsonObject user = server.user(server.userOf(call));
        String nickname = call.param("nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            throw new StubServer.Refusal(400, "昵称不能为空");
        }
        for (String field : new String[]{"nickname", "description", "sex", "avatar"}) {
            String value = call.param(field);
            if (value != null) {
                user.addProperty(field, value);
            }
        }
        return true;
    }

    /** Takes the multipart part "file", keeps it and answers the URL it is served back from. */
    Object upload(StubServer.Call call) {
        server.userOf(call);
        byte[] raw = call.raw;
        // The body opens with "--" + boundary; each part's headers end at a blank line.
        int eol = indexOf(raw, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        if (raw.length < 4 || eol < 0 || raw[0] != '-' || raw[1] != '-') {
            throw new StubServer.Refusal(400, "请上传文件");
        }
        byte[] delimiter = ("\r\n" + new String(raw, 0, eol, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = 0;
        while (start >= 0 && start < raw.length) {
            int headersEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) {
                break;
            }
            String headers = new String(raw, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = indexOf(raw, delimiter, contentStart);
            if (contentEnd < 0) {
                break;
            }
            if (headers.contains("name=\"file\"")) {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                byte[] content = new byte[contentEnd - contentStart];
                System.arraycopy(raw, contentStart, content, 0, content.length);
                if (content.length == 0) {
                    throw new StubServer.Refusal(400, "文件为空");
                }
                String name = UUID.randomUUID() + extension(headers);
                files.put(name, new Object[]{type, content});
                serveFiles();
                return "http://localhost:" + server.http.getAddress().getPort() + FILES + name;
            }
            start = contentEnd + delimiter.length + 2;
        }
        throw new StubServer.Refusal(400, "请上传文件");
    }

    /** The user's WeChat link: the WeChat profile of the stored openid, or nothing when unlinked. */
    Object wechatProfile(StubServer.Call call) {
        JsonObject user = server.user(server.userOf(call));
        socialType(call);
        if (!user.has("openid")) {
            return null;
        }
        String openid = user.get("openid").getAsString();
        JsonObject out = new JsonObject();
        out.addProperty("openid", openid);
        JsonObject profile = server.data.getAsJsonObject("wechat").getAsJsonObject("profiles").getAsJsonObject(openid);
        if (profile != null && profile.has("nickname")) {
            out.add("nickname", profile.get("nickname"));
        }
        return out;
    }

    /** Links the WeChat account of an auth code to the caller, unless it is linked to someone else. */
    Object bindWechat(StubServer.Call call) {
        long userId = server.userOf(call);
        socialType(call);
        String code = call.param("code");
        JsonObject codes = server.data.getAsJsonObject("wechat").getAsJsonObject("codes");
        if (code == null || !codes.has(code)) {
            throw new StubServer.Refusal(400, "微信授权已失效，请重试");
        }
        String openid = codes.get(code).getAsString();
        for (JsonElement e : server.data.getAsJsonArray("users")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("id").getAsLong() != userId && other.has("openid") && openid.equals(other.get("openid").getAsString())) {
                throw new StubServer.Refusal(400, "该微信已关联其他账号");
            }
        }
        server.user(userId).addProperty("openid", openid);
        return true;
    }

    /** Removes the caller's WeChat link; the openid must be the linked one. */
    Object unbind(StubServer.Call call) {
        JsonObject user = server.user(server.userOf(call));
        socialType(call);
        String openid = call.param("openid");
        if (openid == null || !user.has("openid") || !openid.equals(user.get("openid").getAsString())) {
            throw new StubServer.Refusal(400, "未关联该微信");
        }
        user.remove("openid");
        return true;
    }

    /** Only WeChat (social type 32) is served. */
    static void socialType(StubServer.Call call) {
        if (!"32".equals(call.param("type"))) {
            throw new StubServer.Refusal(400, "不支持的账号类型");
        }
    }

    /** Opens the files path on the running server with the first upload. */
    synchronized void serveFiles() {
        if (serving) {
            return;
        }
        serving = true;
        server.http.createContext(FILES, exchange -> {
            Object[] file = files.get(exchange.getRequestURI().getPath().substring(FILES.length()));
            if (file == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] content = (byte[]) file[1];
            exchange.getResponseHeaders().set("Content-Type", (String) file[0]);
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(content);
            }
        });
    }

    static String extension(String headers) {
        int at = headers.indexOf("filename=\"");
        if (at < 0) {
            return "";
        }
        String name = headers.substring(at + 10, headers.indexOf('"', at + 10));
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
