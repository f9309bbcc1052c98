package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/** The server stand-in's answers for login and account: codes, tokens, WeChat and phone binding. */
final class AuthRoutes {
    /** How long an SMS code stays good. */
    static final long CODE_TTL_MS = 5 * 60 * 1000L;
    /** WeChat as the app's social type (socialType / type 32). */
    static final int WECHAT = 32;

    final StubServer server;
    final SecureRandom random = new SecureRandom();

    AuthRoutes(StubServer server) {
        this.server = server;
    }

    static void register(StubServer server) {
        AuthRoutes auth = new AuthRoutes(server);
        // The codes sent, kept in the data as "<scene>:<mobile>" -> {code, expires}: scene 1 signs in
        // (code login, WeChat phone binding), scene 2 verifies the signed-in user's new mobile.
        server.data.add("smsCodes", new JsonObject());
        server.route("POST app-api/auth/sendSmsCode", auth::sendCode);
        server.route("POST app-api/auth/sendVerifyCode", auth::sendCode);
        server.route("POST app-api/auth/codeLogin", auth::codeLogin);
        server.route("POST app-api/auth/loginByPassword", auth::loginByPassword);
        server.route("POST app-api/auth/wechatLogin", auth::wechatLogin);
        server.route("POST app-api/auth/socialLogin", auth::socialLogin);
        server.route("POST app-api/auth/verifyMobile", auth::verifyMobile);
        server.route("POST app-api/auth/refreshToken", auth::refreshToken);
        server.route("POST app-api/auth/logout", auth::logout);
    }

    Object sendCode(StubServer.Call call) {
        String mobile = mobile(call);
        int scene = scene(call);
        String code = String.format("%06d", random.nextInt(1_000_000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("expires", System.currentTimeMillis() + CODE_TTL_MS);
        server.data.getAsJsonObject("smsCodes").add(scene + ":" + mobile, sent);
        System.out.println("[stub-server] sms code for " + mobile + " (scene " + scene + "): " + code);
        return true;
    }

    Object codeLogin(StubServer.Call call) {
        String mobile = mobile(call);
        checkCode(1, mobile, call.param("code"));
        JsonObject user = userByMobile(mobile);
        return tokens(user != null ? user : newUser(mobile));
    }

    Object loginByPassword(StubServer.Call call) {
        String mobile = mobile(call);
        String password = call.param("password");
        if (password == null || password.isEmpty()) {
            throw new StubServer.Refusal(400, "请输入密码");
        }
        JsonObject user = userByMobile(mobile);
        if (user == null || !user.has("password") || !password.equals(user.get("password").getAsString())) {
            throw new StubServer.Refusal(400, "账号或密码错误");
        }
        return tokens(user);
    }

    /** A known openid signs in; an openid no user carries answers only the openid (the app then binds a phone). */
    Object wechatLogin(StubServer.Call call) {
        socialType(call.param("type"));
        String openid = openid(call.param("code"));
        JsonObject user = userByField("openid", openid);
        if (user == null) {
            JsonObject token = new JsonObject();
            token.addProperty("openid", openid);
            return token;
        }
        return tokens(user);
    }

    /** Binds the WeChat account of socialCode to the mobile proved by its code (a new user when none has it) and signs in. */
    Object socialLogin(StubServer.Call call) {
        socialType(call.param("socialType"));
        String mobile = mobile(call);
        String openid = openid(call.param("socialCode"));
        checkCode(1, mobile, call.param("code"));
        JsonObject other = userByField("openid", openid);
        JsonObject user = userByMobile(mobile);
        if (other != null && other != user) {
            throw new StubServer.Refusal(400, "该微信已绑定其他手机号");
        }
        if (user == null) {
            user = newUser(mobile);
        }
        user.addProperty("openid", openid);
        return tokens(user);
    }

    /** The signed-in user takes the mobile proved by its code (scene 2). */
    Object verifyMobile(StubServer.Call call) {
        long id = server.userOf(call);
        String mobile = mobile(call);
        checkCode(2, mobile, call.param("code"));
        JsonObject other = userByMobile(mobile);
        if (other != null && other.get("id").getAsLong() != id) {
            throw new StubServer.Refusal(400, "该手机号已绑定其他账号");
        }
        server.user(id).addProperty("mobile", mobile);
        return true;
    }

    /** A refresh token is good once: it gives a new pair; an unknown or used one is refused with 400. */
    Object refreshToken(StubServer.Call call) {
        String refresh = call.param("refreshToken");
        Long userId = refresh == null ? null : server.refreshTokens.remove(refresh);
        if (userId == null) {
            throw new StubServer.Refusal(400, "登录状态已失效，请重新登录");
        }
        return tokens(server.user(userId));
    }

    /** Ends the session of the access token sent (if any, even expired): it and the user's refresh tokens stop working. */
    Object logout(StubServer.Call call) {
        long[] entry = call.token == null ? null : server.accessTokens.remove(call.token);
        if (entry != null) {
            server.refreshTokens.values().removeIf(userId -> userId == entry[0]);
        }
        return true;
    }

    JsonObject tokens(JsonObject user) {
        String[] pair = server.issueTokens(user.get("id").getAsLong());
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", pair[0]);
        token.addProperty("refreshToken", pair[1]);
        if (user.has("openid")) {
            token.addProperty("openid", user.get("openid").getAsString());
        }
        return token;
    }

    /** The code sent for this scene and mobile: absent, wrong or expired is refused; a good one is used up. */
    void checkCode(int scene, String mobile, String code) {
        if (code == null || code.isEmpty()) {
            throw new StubServer.Refusal(400, "请输入验证码");
        }
        JsonObject codes = server.data.getAsJsonObject("smsCodes");
        JsonElement sent = codes.get(scene + ":" + mobile);
        if (sent == null || !code.equals(sent.getAsJsonObject().get("code").getAsString())) {
            throw new StubServer.Refusal(400, "验证码错误");
        }
        if (sent.getAsJsonObject().get("expires").getAsLong() < System.currentTimeMillis()) {
            codes.remove(scene + ":" + mobile);
            throw new StubServer.Refusal(400, "验证码已过期，请重新获取");
        }
        codes.remove(scene + ":" + mobile);
    }

    String mobile(StubServer.Call call) {
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
            throw new StubServer.Refusal(400, "手机号格式不正确");
        }
        return mobile;
    }

    static int scene(StubServer.Call call) {
        String scene = call.param("scene");
        if (!"1".equals(scene) && !"2".equals(scene)) {
            throw new StubServer.Refusal(400, "发送场景不正确");
        }
        return Integer.parseInt(scene);
    }

    static void socialType(String type) {
        if (!String.valueOf(WECHAT).equals(type)) {
            throw new StubServer.Refusal(400, "不支持的登录方式");
        }
    }

    /** WeChat's sign-in service: the openid an auth code stands for. */
    String openid(String code) {
        JsonObject codes = server.data.getAsJsonObject("wechat").getAsJsonObject("codes");
        if (code == null || !codes.has(code)) {
            throw new StubServer.Refusal(400, "微信授权失败，请重试");
        }
        return codes.get(code).getAsString();
    }

    JsonObject userByMobile(String mobile) {
        return userByField("mobile", mobile);
    }

    JsonObject userByField(String field, String value) {
        for (JsonElement u : server.data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.has(field) && !user.get(field).isJsonNull() && value.equals(user.get(field).getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** A user registered by signing in with a mobile no one has yet: the next free id. */
    JsonObject newUser(String mobile) {
        long id = 1000;
        for (JsonElement u : server.data.getAsJsonArray("users")) {
            id = Math.max(id, u.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("mobile", mobile);
        user.addProperty("nickname", "用户" + mobile.substring(7));
        user.addProperty("avatar", "");
        user.addProperty("description", "");
        user.addProperty("sex", "0");
        user.addProperty("point", 0);
        user.addProperty("benefitUnUseCount", 0);
        user.addProperty("vipLevel", 0);
        user.add("rooms", new com.google.gson.JsonArray());
        user.addProperty("isLandlord", false);
        server.data.getAsJsonArray("users").add(user);
        return user;
    }
}
