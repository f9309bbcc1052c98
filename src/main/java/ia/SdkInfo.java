package ia;

/**
 * The Android API level the code runs on, or null off Android (read by reflection, so plain JVMs
 * work too).
 */
public final class SdkInfo {
    public static final Integer sdkVersion = readSdkVersion();

    private SdkInfo() {
    }

    private static Integer readSdkVersion() {
        try {
            Object value = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return value instanceof Integer ? (Integer) value : null;
        } catch (Throwable t) {
            return null;
        }
    }
}
