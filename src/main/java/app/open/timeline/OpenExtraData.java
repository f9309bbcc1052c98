/*
 * Gathers one SDK call's parameters and named time points. Each addTimePoint appends the point,
 * then builds and sends a dysdk_call_timeline event from everything gathered so far, so the last
 * event holds the whole timeline. isProcessed lets TimelineUtils.reportAbilityComplete act only
 * once per object.
 */
package app.open.timeline;

import event.EventBuilder;

import com.bytedance.sdk.open.aweme.utils.c_2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONObject;

public final class OpenExtraData {

    @SerializedName(TimelineUtils.KEY_MOB_PARAMS)
    private JSONObject mobParams = new JSONObject();

    @SerializedName(TimelineUtils.KEY_TIME_POINTS)
    private ArrayList<TimePoint> timePoints = new ArrayList<>();

    @SerializedName("open_is_processed")
    public boolean isProcessed = false;

    public final void addTimePoint(TimePoint timePoint) {
        this.timePoints.add(timePoint);
        // touches TimelineUtils so that its stage table is initialised
        StageDef[] stageDefArr = TimelineUtils.STAGE_DEFS;
        // Any exception while building or sending is caught and passed to c_2.b. The point stays
        // recorded and the caller never sees the failure.
        try {
            EventBuilder mobEvent = new EventBuilder("dysdk_call_timeline");
            TimelineUtils.fillTimeline(this, mobEvent);
            mobEvent.put(timePoint.getPoint(), "current_stage");
            mobEvent.build().send();
        } catch (Exception e) {
            c_2.b("OpenExtraUtils", "mobEvent error", e);
        }
    }

    public final void addTimePointNow(String point) {
        addTimePoint(new TimePoint(point, System.currentTimeMillis()));
    }

    public final JSONObject getMobParams() {
        return this.mobParams;
    }

    /**
     * Returns the list itself, so changes the caller makes alter what later events report.
     */
    public final ArrayList getTimePoints() {
        return this.timePoints;
    }

    public final void putErrorCode(int errorCode) {
        try {
            this.mobParams.put("error_code", errorCode);
        } catch (Exception unused) {
        }
    }

    public final void putParam(String key, String value) {
        try {
            this.mobParams.put(key, value);
        } catch (Exception unused) {
        }
    }
}
