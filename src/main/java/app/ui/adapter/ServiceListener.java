// Tap target of ServiceAdapter2 and ServiceAdapter3; ItemClickListener kinds 26 and 18 route through its ServiceClickHandler.
package app.ui.adapter;

public interface ServiceListener {
}
