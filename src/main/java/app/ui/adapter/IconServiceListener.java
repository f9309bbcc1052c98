// Tap target of IconServiceAdapter's services; ItemClickListener kind 11 routes through its ServiceClickHandler.
package app.ui.adapter;

public interface IconServiceListener {
}
