/*
 * Plain holder for a settings fetch result: full JSON, vid_info, ctx_info, time and version.
 */
package app.glue;

import org.json.JSONObject;

/**
 * <p/>
 * 配置拉取返回值
 */
public final class SettingsBundle {

    public long settingsTime;

    public JSONObject settingsJson; //完整的settings信息
    public JSONObject vidInfo; //vid_info
    public String ctxInfo; //ctx_info

    public int version;

}
