// Tap target of ServiceListAdapter's services; ItemClickListener's default kind routes through its ServiceClickHandler.
package app.ui.adapter;

public interface ServiceListListener {
}
