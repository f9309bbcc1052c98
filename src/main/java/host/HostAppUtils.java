package host;

/**
 * Names the Douyin host app a package belongs to, as the Douyin SDK reports it in its events.
 */
public final class HostAppUtils {
    private HostAppUtils() {
    }

    public static String getHostType(String packageName) {
        if (packageName == null) {
            return "unknown";
        }
        switch (packageName) {
            case "com.ss.android.ugc.aweme":
                return "douyin";
            case "com.ss.android.ugc.aweme.lite":
                return "douyin_lite";
            case "com.ss.android.ugc.live":
                return "douyin_huoshan";
            default:
                return "other";
        }
    }
}
