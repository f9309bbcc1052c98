// Tap target of MessageAdapter's conversations; ItemClickListener kind 21 hands them to its MessageItemHandler.
package app.ui.adapter;

public interface MessageClickListener {
}
