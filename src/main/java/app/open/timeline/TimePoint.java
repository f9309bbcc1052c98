/*
 * Immutable pair of a stage name and a millisecond time, serialized by Gson as point and time.
 * OpenExtraData stamps it with System.currentTimeMillis.
 */
package app.open.timeline;

import com.google.gson.annotations.SerializedName;

public final class TimePoint {

    @SerializedName("point")
    private String point;

    @SerializedName("time")
    private long time;

    public TimePoint(String point, long time) {
        this.point = point;
        this.time = time;
    }

    public final String getPoint() {
        return this.point;
    }

    public final long getTime() {
        return this.time;
    }
}
