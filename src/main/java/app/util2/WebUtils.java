/*
 * Provides URL and web helpers: QR code bitmaps with a shared retry counter, opening the agreement
 * pages in the in-app web screen, turning relative paths into site URLs, appending stored tokens
 * and a language code, reading query parameters, clearing login data, and adding a title-bar flag.
 * The URL builders share one rule: text starting with "http" counts as absolute and is left alone,
 * anything else is joined onto the site base.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.WebActivity;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.network.LoginState;
import app.config.AppConfig;
import app.json.GsonProvider;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import app.text.StringUtils;
import links.UrlJoiner;

/**
 * 网络工具类
 */
public final class WebUtils {

    /**
     * 重试次数
     */
    public static int retryCount;

    /**
     * 生成二维码位图
     */
    public static Bitmap createQrCode(String urlString) {
        new QRCodeWriter();
        try {
            // 编码提示设置
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            hints.put(EncodeHintType.MARGIN, 2);
            // 将字符串编码为二维码矩阵
            BitMatrix bitMatrix = new QRCodeWriter().encode(urlString, com.google.zxing.BarcodeFormat.QR_CODE, 700, 700, hints);
            // 创建位图
            Bitmap bitmap = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
            // 遍历矩阵，设置位图像素
            for (int x = 0; x < 700; x++) {
                for (int y = 0; y < 700; y++) {
                    // This is 490,000 setPixel calls; each set module becomes black and every
                    // other pixel white.
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            // The static retry counter is shared across all calls and is reset on success or when
            // the retries run out.
            retryCount = 0;
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            // Retries are capped at 10 by the shared counter; the retry result is returned, and
            // null is returned once the retries run out.
            if (retryCount < 10) {
                retryCount++;
                // With the cap at 10, a string that always fails is tried 11 times in total before
                // null comes back.
                return createQrCode(urlString);
            }
            retryCount = 0;
        }
        return null;
    }

    /**
     * 打开隐私政策页面
     */
    public static void openPrivacyPolicy(BaseActivity baseActivity) {
        WebActivity.startWithTitle(
                baseActivity,
                "https://h5.company.example//appH5/index.html#/setting/agreement?configKey=app_privacy_policy",
                baseActivity.getString(R.string.privacy_policy)
        );
    }

    /**
     * 打开用户协议页面
     */
    public static void openUserAgreement(BaseActivity baseActivity) {
        WebActivity.startWithTitle(
                baseActivity,
                "https://h5.company.example//appH5/index.html#/setting/agreement?configKey=app_user_agreement",
                baseActivity.getString(R.string.user_agreement)
        );
    }

    /**
     * 转换为绝对URL
     */
    public static String toAbsoluteUrl(String url) {
        // Any text starting with "http", such as "https", is returned unchanged; other non-empty
        // text is joined to the site base by UrlJoiner, and empty text gives "".
        if (StringUtils.startsWith(url, "http")) {
            return url;
        }
        if (StringUtils.isNotEmpty(url)) {
            return UrlJoiner.join("https://h5.company.example/", url);
        }
        return "";
    }

    /**
     * 追加认证参数到URL
     */
    public static String appendAuthParams(String url) {
        if (!StringUtils.startsWith(url, "http")) {
            // The base ends with "/", so this branch runs whenever url starts with "/", and
            // dropping that slash avoids a doubled one: "/a/b" becomes the base followed by "a/b".
            if (StringUtils.endsWith("https://h5.company.example/", "/")
                    && StringUtils.startsWith(url, "/")) {
                url = "https://h5.company.example/"
                        + (url == null ? null : url.length() < 1 ? "" : url.substring(1));
            } else {
                url = UrlJoiner.join("https://h5.company.example/", url);
            }
        }
        // Only URLs on the site base receive the tokens; any other absolute link is returned
        // without them.
        if (!StringUtils.startsWith(url, "https://h5.company.example/")) {
            return url;
        }
        // Tokens are read at call time, so after logout the appended values are empty.
        String accessToken = AppPrefs.getInstance().getString("TOKEN");
        String refreshToken = AppPrefs.getInstance().getString("REFRESH_TOKEN");
        // Language setting 0 gives zh_CN, 1 gives zh_HK and any other value en_US.
        String languageCode = AppConfig.getInstance().getLanguage() == 0 ? "zh_CN"
                : AppConfig.getInstance().getLanguage() == 1 ? "zh_HK" : "en_US";
        // A URL that already has "?" gets "&" before the new parameters; one without gets "?", as
        // in "x" becoming "x?access_token=...&refresh_token=...&lang=en_US".
        if (StringUtils.contains(url, "?")) {
            return url + "&access_token=" + accessToken + "&refresh_token=" + refreshToken
                    + "&lang=" + languageCode;
        } else if (!StringUtils.contains(url, "?") && !StringUtils.endsWith(url, "?")) {
            return url + "?access_token=" + accessToken + "&refresh_token=" + refreshToken
                    + "&lang=" + languageCode;
        } else if (!StringUtils.contains(url, "?") && StringUtils.endsWith(url, "?")) {
            return url + "access_token=" + accessToken + "&refresh_token=" + refreshToken
                    + "&lang=" + languageCode;
        }
        return url;
    }

    /**
     * 转换为站点URL
     */
    public static String toSiteUrl(String url) {
        // Applies the same base joining as appendAuthParams, without adding any parameters.
        if (!StringUtils.startsWith(url, "http")) {
            if (StringUtils.endsWith("https://h5.company.example/", "/")
                    && StringUtils.startsWith(url, "/")) {
                url = "https://h5.company.example/"
                        + (url == null ? null : url.length() < 1 ? "" : url.substring(1));
            } else {
                url = UrlJoiner.join("https://h5.company.example/", url);
            }
        }
        return url;
    }

    /**
     * 规范化斜杠
     */
    public static String collapseSlashes(String str) {
        if (str == null) {
            return null;
        }
        // 匹配前面不是 ":"（即排除 "://" 结构）且有两个或更多连续斜杠的位置
        return str.replaceAll("(?<!:)//+", "/");
    }

    /**
     * Reads only the text between the first and second "?", without URL-decoding. Keys match
     * case-insensitively and the last duplicate wins, and a "#" part stays attached to the last
     * value. It returns "" for an empty URL or one with no query, but null when the query lacks
     * the key.
     */
    public static String getQueryParam(String url, String key) {
        if (url == null || url.isEmpty()) {
            return "";
        }
        String[] split = url.split("\\?");
        if (split == null || split.length <= 1) {
            return "";
        }
        String queryString = split[1];

        Map<String, String> paramsMap = new HashMap<>();
        // 先分割成 key-value 对形式的键值对数组
        String[] paramPairs = queryString.split("&");
        for (String pair : paramPairs) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length >= 1) { // 值可以为空
                String paramKey = keyValue[0].trim();
                String paramValue = keyValue.length > 1 ? keyValue[1].trim() : ""; // 处理无等号情况
                // 将参数小写化，使其不区分大小写
                paramsMap.put(paramKey.toLowerCase(), paramValue);
            }
        }
        // 检查并返回传入参数的值
        return paramsMap.get(key.toLowerCase());
    }

    /**
     * Reads parameters after the first ":" instead of a "?": "scheme:a=1&b=x%20y" with targetKey
     * "b" gives "x y". Keys and values are decoded as UTF-8, so "+" becomes a space, and text that
     * fails to decode is kept raw. The first matching key wins, and null comes back for empty
     * input, nothing after the colon, or a missing key.
     */
    public static String getDecodedParam(String query, String targetKey) {
        if (query == null || query.isEmpty() || targetKey.isEmpty()) return null;

        int colonIndex = query.indexOf(':');
        if (colonIndex == -1 || colonIndex == query.length() - 1) return null;

        String paramsPart = query.substring(colonIndex + 1);
        String[] params = paramsPart.split("&");

        for (String param : params) {
            if (param.isEmpty()) continue;

            String[] keyValue = param.split("=", 2); // 注意这里使用 limit=2
            String key = keyValue[0];
            try {
                key = URLDecoder.decode(key, StandardCharsets.UTF_8.name());
            } catch (Exception ignored) {
            }

            if (targetKey.equals(key)) {
                String value = keyValue.length > 1 ? keyValue[1] : "";
                try {
                    value = URLDecoder.decode(value, StandardCharsets.UTF_8.name());
                } catch (Exception ignored) {
                }
                return value;
            }
        }

        return null;
    }

    /**
     * Stores Gson's JSON for null as the room list, then clears user info, both tokens and the
     * token timestamp and drops the in-memory token; only the room write holds the lock on the
     * prefs instance.
     */
    public static void logout() {
        synchronized (AppPrefs.getInstance()) {
            AppPrefs.getInstance().putString(
                    "USER_ROOMS",
                    GsonProvider.getGson().toJson((Object) null)
            );
        }
        AppPrefs.getInstance().saveUserInfo(null);
        AppPrefs.getInstance().putString("TOKEN", "");
        AppPrefs.getInstance().putString("REFRESH_TOKEN", "");
        AppPrefs.getInstance().setTokenTimestamp(0L);
        LoginState.tokenInfo = null;
    }

    /**
     * Appends showTitleBar=1 after "&" when the text already contains "?", and after "?"
     * otherwise, so "page" becomes "page?showTitleBar=1". Null returns null, and calling twice
     * adds the flag twice.
     */
    public static String withTitleBarFlag(String str) {
        if (str == null) {
            return str;
        }
        if (str.contains("?")) {
            return str.concat("&showTitleBar=1");
        } else if (!str.contains("?")) {
            return str.concat("?showTitleBar=1");
        }
        return str;
    }
}
