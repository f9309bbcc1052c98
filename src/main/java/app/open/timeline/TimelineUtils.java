/*
 * Turns an OpenExtraData into event fields. fillTimeline merges its params and derives the stage
 * lists and durations. reportCallApi records the start of an SDK call with an action id, api name
 * and origin. reportAbilityComplete records the end with the error details. Adding a point sends
 * the event, so both methods put their params before the point.
 */
package app.open.timeline;

import android.text.TextUtils;

import app.common.IndexedComparator;
import app.glue.MultiTypeHolder;
import app.open.base.BaseResponse;
import event.EventParams;
import app.open.event.JsonUtils;
import event.EventBuilder;
import app.json.GsonProvider;
import app.open.response.DetailedResponse;

import com.bytedance.sdk.open.aweme.utils.c_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class TimelineUtils {
    public static final String KEY_ABILITY_COMPLETE = "sdk_ability_complete";
    public static final String KEY_DOUYIN_ABILITY_END = "douyin_ability_end";
    public static final String KEY_DOUYIN_ABILITY_LAUNCH = "douyin_ability_launch";
    public static final String KEY_DOUYIN_CALL_OTHER = "douyin_call_other";
    public static final String KEY_DOUYIN_CALL_OTHER_BACK = "douyin_call_other_back";
    public static final String KEY_DOUYIN_CALL_SDK = "douyin_call_sdk";
    public static final String KEY_MOB_PARAMS = "open_mob_params";
    public static final String KEY_SDK_CALL_DOUYIN = "sdk_call_host_app";
    public static final String KEY_SDK_DEVELOP_CALL_API = "sdk_develop_call_api";
    public static final String KEY_TIME_POINTS = "open_time_points";
    /**
     * Each entry names a duration and its start and end point keys. fillTimeline reports end time
     * minus start time when both points exist.
     */
    public static final StageDef[] STAGE_DEFS = {new StageDef("total_duration", KEY_SDK_DEVELOP_CALL_API, KEY_ABILITY_COMPLETE), new StageDef("sdk_duration", KEY_SDK_DEVELOP_CALL_API, KEY_SDK_CALL_DOUYIN), new StageDef("call_douyin_duration", KEY_SDK_CALL_DOUYIN, KEY_DOUYIN_ABILITY_LAUNCH), new StageDef("ability_duration", KEY_DOUYIN_ABILITY_LAUNCH, KEY_DOUYIN_ABILITY_END), new StageDef("call_other_duration", KEY_DOUYIN_CALL_OTHER, KEY_DOUYIN_CALL_OTHER_BACK), new StageDef("call_sdk_duration", KEY_DOUYIN_CALL_SDK, KEY_ABILITY_COMPLETE), new StageDef("ability_open_duration", KEY_DOUYIN_ABILITY_LAUNCH, KEY_DOUYIN_CALL_OTHER)};

    public static void fillTimeline(OpenExtraData openExtraData, EventBuilder mobEvent) {
        // Params are merged into the event's JSON, which is created here if absent, before the
        // stage fields are added.
        JSONObject mobParams = openExtraData.getMobParams();
        if (mobParams != null) {
            EventParams eventParams = mobEvent.params;
            if (eventParams.json == null) {
                eventParams.json = new JSONObject();
            }
            JsonUtils.merge(eventParams.json, mobParams);
        }
        ArrayList timePoints = openExtraData.getTimePoints();
        HashMap map = new HashMap();
        if (timePoints != null) {
            // Sorting a copy leaves the object's own list in insertion order.
            ArrayList sortedPoints = new ArrayList(timePoints);
            Collections.sort(sortedPoints, new IndexedComparator(3));
            String message = "timePoints=" + GsonProvider.getGson().toJson(sortedPoints);
            if (c_2.a == null) {
                c_2.a = TextUtils.equals("chinaexternal", "chinainternal");
            }
            if (c_2.a) {
                c_2.d().i(c_2.c("OpenExtraUtils"), message);
            }
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            Iterator it = sortedPoints.iterator();
            while (it.hasNext()) {
                TimePoint timePoint = (TimePoint) it.next();
                sb.append(timePoint.getPoint());
                sb.append(",");
                sb2.append(timePoint.getTime());
                sb2.append(",");
                // Only the first point of each name in sorted order is used for durations, so a
                // repeated point does not change them.
                if (!map.containsKey(timePoint.getPoint())) {
                    map.put(timePoint.getPoint(), timePoint);
                }
            }
            // Drops the trailing comma. Example: A at 100 and B at 250 give stages "A,B" and
            // stages_timestamp "100,250". An empty list leaves both as empty strings.
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                sb2.delete(sb2.length() - 1, sb2.length());
            }
            mobEvent.put(sb.toString(), "stages");
            mobEvent.put(sb2.toString(), "stages_timestamp");
            MultiTypeHolder holder = MultiTypeHolder.getInstance();
            TimelineConfig timelineConfig = new TimelineConfig();
            // When no saved config loads, the empty default is stored in holder.second under the
            // same key while holding its lock.
            Object savedConfig = holder.loadSetting(TimelineConfig.class, "open_timeline_config");
            if (savedConfig != null) {
                timelineConfig = (TimelineConfig) savedConfig;
            } else {
                synchronized (holder.second) {
                    ((HashMap) holder.second).put("open_timeline_config", timelineConfig);
                }
            }
            // Custom stages are added before the built-in ones.
            ArrayList<CustomStage> customStages = timelineConfig.customDurationStages;
            if (customStages != null) {
                for (CustomStage customStage : customStages) {
                    TimePoint startPoint = (TimePoint) map.get(customStage.startPoint);
                    TimePoint endPoint = (TimePoint) map.get(customStage.endPoint);
                    if (startPoint != null && endPoint != null) {
                        String paramKey = customStage.paramKey;
                        mobEvent.put(endPoint.getTime() - startPoint.getTime(), paramKey);
                    }
                }
            }
            for (StageDef stageDef : STAGE_DEFS) {
                TimePoint startPoint = (TimePoint) map.get(stageDef.startPoint);
                TimePoint endPoint = (TimePoint) map.get(stageDef.endPoint);
                // Example: sdk_develop_call_api at 1000 and sdk_ability_complete at 1800 give
                // total_duration 800. If either point is missing the stage is skipped, and an end
                // before its start yields a negative value.
                if (startPoint != null && endPoint != null) {
                    mobEvent.put(endPoint.getTime() - startPoint.getTime(), stageDef.name);
                }
            }
        }
    }

    public static void reportAbilityComplete(BaseResponse response) {
        OpenExtraData openExtraData = response.openExtraData;
        if (openExtraData == null) {
            return;
        }
        // The flag makes any later response for the same object report nothing, so the completion
        // point is added once.
        if (openExtraData.isProcessed) {
            return;
        }
        openExtraData.isProcessed = true;
        int errorCode = response.errorCode;
        String errorMsg = response.errorMsg;
        // A DetailedResponse reports its detailCode in place of errorCode.
        if (response instanceof DetailedResponse) {
            errorCode = ((DetailedResponse) response).detailCode;
        }
        openExtraData.putErrorCode(errorCode);
        openExtraData.putParam("error_msg", errorMsg);
        // This must equal KEY_ABILITY_COMPLETE for the total and call_sdk durations to be found.
        // It runs last so the event it sends includes the error fields.
        openExtraData.addTimePointNow("sdk_ability_complete");
    }

    public static void reportCallApi(OpenExtraData openExtraData, String apiName) {
        if (openExtraData == null) {
            return;
        }
        // Each call gets a new random action_id. These params are set before the time point so the
        // event it sends carries them.
        openExtraData.putParam("action_id", UUID.randomUUID().toString());
        openExtraData.putParam("api_name", apiName);
        openExtraData.putParam("open_from", "sdk");
        // Same text as KEY_SDK_DEVELOP_CALL_API, the start of the total and sdk durations.
        openExtraData.addTimePointNow("sdk_develop_call_api");
    }
}
