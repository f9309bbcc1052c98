// Tap target of MessageAdapter2's conversations; ItemClickListener kind 22 hands them to its MessageItemHandler.
package app.ui.adapter;

public interface MessageAdapterListener {
}
