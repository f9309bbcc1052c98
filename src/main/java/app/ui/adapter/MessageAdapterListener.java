package app.ui.adapter;

/**
 * Tap target of PinnedMessageAdapter's conversations; ItemClickListener kind 22 hands them to its MessageItemHandler.
 */
public interface MessageAdapterListener {
}
