package app.ui.adapter;

/**
 * Tap target of ServiceAdapter's services; ServiceClickAction kind 2 routes through its ServiceClickHandler.
 */
public interface ServiceClickListener {
}
