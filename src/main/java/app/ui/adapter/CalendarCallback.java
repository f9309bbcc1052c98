package app.ui.adapter;

/**
 * Listener handed to CalendarAdapter (the week's event list); the adapter only keeps the type.
 */
public interface CalendarCallback {
}
