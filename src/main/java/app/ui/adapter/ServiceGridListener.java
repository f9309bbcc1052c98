package app.ui.adapter;

/**
 * Tap target of ServiceGridAdapter's cells; ItemClickListener kind 13 routes through its ServiceClickHandler.
 */
public interface ServiceGridListener {
}
