package app.ui.adapter;

/**
 * Tap target of MessageAdapter's conversations; ItemClickListener kind 21 hands them to its MessageItemHandler.
 */
public interface MessageClickListener {
}
