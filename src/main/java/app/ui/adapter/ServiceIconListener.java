// Tap target of ServiceIconAdapter's services; ItemClickListener kind 19 routes through its ServiceClickHandler.
package app.ui.adapter;

public interface ServiceIconListener {
}
