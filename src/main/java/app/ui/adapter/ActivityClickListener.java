/*
 * Callback handed the ActivityBean of whichever activity item was clicked.
 */
package app.ui.adapter;

import com.smart.nearby.ui.bean.ActivityBean;

public interface ActivityClickListener {
  void onActivityClick(ActivityBean item);
}
