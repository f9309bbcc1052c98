/*
 * Gson-mapped rule naming two time points, whose difference is reported under paramKey.
 */
package app.open.timeline;

import com.google.gson.annotations.SerializedName;

public final class CustomStage {

    @SerializedName("end")
    public String endPoint;

    @SerializedName("param_key")
    public String paramKey;

    @SerializedName("start")
    public String startPoint;

    public CustomStage(TimelineConfig config) {
    }
}
