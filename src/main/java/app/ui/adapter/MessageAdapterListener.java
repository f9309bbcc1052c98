package app.ui.adapter;

/**
 * Tap target of MessageAdapter2's conversations; ItemClickListener kind 22 hands them to its MessageItemHandler.
 */
public interface MessageAdapterListener {
}
