package app.ui.adapter;

/**
 * Tap target of ServiceListAdapter's services; ItemClickListener's default kind routes through its ServiceClickHandler.
 */
public interface ServiceListListener {
}
