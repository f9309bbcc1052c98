// Tap target of ServiceGridAdapter's cells; ItemClickListener kind 13 routes through its ServiceClickHandler.
package app.ui.adapter;

public interface ServiceGridListener {
}
