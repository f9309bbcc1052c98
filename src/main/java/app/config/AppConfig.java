package app.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util2.AppPrefs;

/**
 * The app's language setting: 0 simplified Chinese, 1 traditional Chinese (HK), 2 English, kept in
 * the prefs under LANGUAGE.
 */
public final class AppConfig {

    public static final String KEY_LANGUAGE = "LANGUAGE";

    public static AppConfig instance;

    /**
     * Display names of the languages, in setting order.
     */
    public final List<String> languages = Collections.unmodifiableList(Arrays.asList("简体中文", "繁體中文", "English"));

    private AppConfig() {
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * The stored language; 0 when none was chosen or the stored value is out of range.
     */
    public int getLanguage() {
        AppPrefs.getInstance();
        int language = AppPrefs.preferences.getInt(KEY_LANGUAGE, 0);
        return language >= 0 && language < languages.size() ? language : 0;
    }

    public void setLanguage(int language) {
        synchronized (AppPrefs.getInstance()) {
            AppPrefs.editor.putInt(KEY_LANGUAGE, language);
            AppPrefs.editor.commit();
        }
    }
}
