package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab listener whose unselect and reselect callbacks need no tab.
 */
public interface TabChangeListener extends TabLayout.OnTabSelectedListener {

    void onTabUnselected();

    void onTabReselected();

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        onTabUnselected();
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        onTabReselected();
    }
}
