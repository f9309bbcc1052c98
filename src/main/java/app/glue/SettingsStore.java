package app.glue;

import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;

import l4.d_2;

/**
 * The Douyin SDK's remote settings, read through SettingsDao from the file saved last; empty until the
 * SDK is initialised or a settings file exists.
 */
public final class SettingsStore {
    private static volatile SettingsStore instance;

    private SettingsDao dao;

    public static SettingsStore getInstance() {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore();
                }
            }
        }
        return instance;
    }

    /** The value stored under key in the settings JSON, or null. */
    public Object get(String key) {
        SettingsDao settingsDao = dao();
        if (settingsDao == null) {
            return null;
        }
        return settingsDao.loadModel().settingsJson.opt(key);
    }

    private synchronized SettingsDao dao() {
        if (dao == null) {
            DouYinOpenSDKConfig config = d_2.getConfig();
            if (config == null || config.context == null) {
                return null;
            }
            dao = new SettingsDao(config.context);
        }
        return dao;
    }
}
