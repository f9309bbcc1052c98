package app.ui.adapter;

/**
 * Tap target of IconServiceAdapter's services; ItemClickListener kind 11 routes through its ServiceClickHandler.
 */
public interface IconServiceListener {
}
