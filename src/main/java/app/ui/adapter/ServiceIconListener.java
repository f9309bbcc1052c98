package app.ui.adapter;

/**
 * Tap target of ServiceIconAdapter's services; ItemClickListener kind 19 routes through its ServiceClickHandler.
 */
public interface ServiceIconListener {
}
