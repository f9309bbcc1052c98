// Told which tab of a TabAdapter was tapped (ServiceClickAction kind 1), with its position and label.
package app.ui.adapter;

public interface RefreshListener2 {
    void onTabClick(int position, String tab);
}
