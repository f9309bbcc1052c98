/*
 * Immutable snapshot of what SettingsDao keeps on disk: two long timestamps, a context string and
 * two JSON objects, all fixed in the constructor. SettingsStore.get reads single keys from
 * settingsJson.
 */
package app.glue;

import org.json.JSONObject;

/**
 * The Douyin SDK's remote settings as stored on disk by SettingsDao.
 */
public final class SettingsModel {
    public final long updateTime;
    public final String ctxInfo;
    public final JSONObject settingsJson;
    public final JSONObject vidInfo;
    public final long settingsTime;

    public SettingsModel(long updateTime, String ctxInfo, JSONObject settingsJson, JSONObject vidInfo, long settingsTime) {
        this.updateTime = updateTime;
        this.ctxInfo = ctxInfo;
        this.settingsJson = settingsJson;
        this.vidInfo = vidInfo;
        this.settingsTime = settingsTime;
    }
}
