/*
 * Gson-mapped settings holding custom stage rules, with an empty list by default.
 */
package app.open.timeline;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class TimelineConfig {

    @SerializedName("custom_duration_stage")
    public ArrayList<CustomStage> customDurationStages = new ArrayList<>();
}
