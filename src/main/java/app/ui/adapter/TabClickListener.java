package app.ui.adapter;

/**
 * Told which tab of a TabAdapter was tapped (ServiceClickAction kind 1), with its position and label.
 */
public interface TabClickListener {
    void onTabClick(int position, String tab);
}
