// Tap target of EventAdapter's calendar events; ItemClickListener kind 6 reads the carrier behind it.
package app.ui.adapter;

public interface EventListener {
}
