/*
 * Declares a single callback that receives one MeStatisticsInfo.
 */
package app.ui.adapter;

import com.smart.nearby.ui.bean.MeStatisticsInfo;

/*点击监听*/
public interface StatisticsListener {
    void onStatisticsClick(MeStatisticsInfo wrapper);
}
