/*
 * Callback interface that receives a MeStatisticsInfo and an int value.
 */
package app.ui.adapter;

import com.smart.nearby.ui.bean.MeStatisticsInfo;

public interface StatisticClickListener {
    void onStatisticClick(MeStatisticsInfo meStatisticsInfo, int i);
}
