// Tap target of PointsServiceAdapter's services; ItemClickListener kind 20 routes through its ServiceClickHandler.
package app.ui.adapter;

public interface PointsServiceListener {
}
