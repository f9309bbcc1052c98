// Tap target of ServiceAdapter's services; ServiceClickAction kind 2 routes through its ServiceClickHandler.
package app.ui.adapter;

public interface ServiceClickListener {
}
