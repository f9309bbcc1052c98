package app.ui.adapter;

/**
 * Tap target of PointsServiceAdapter's services; ItemClickListener kind 20 routes through its ServiceClickHandler.
 */
public interface PointsServiceListener {
}
