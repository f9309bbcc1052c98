// Listener handed to CalendarAdapter (the week's event list); the adapter only keeps the type.
package app.ui.adapter;

public interface CalendarCallback {
}
