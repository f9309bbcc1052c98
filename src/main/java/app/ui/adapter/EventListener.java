package app.ui.adapter;

/**
 * Tap target of EventAdapter's calendar events; ItemClickListener kind 6 reads the carrier behind it.
 */
public interface EventListener {
}
