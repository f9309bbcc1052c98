package app.ui.adapter;

/**
 * Tap target of ServiceAdapter2 and ServiceAdapter3; ItemClickListener kinds 26 and 18 route through its ServiceClickHandler.
 */
public interface ServiceListener {
}
