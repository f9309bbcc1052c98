package app.ui.adapter;

/**
 * Tap target of LocalIconAdapter's services; ItemClickListener kind 12 hands the service to its carrier.
 */
public interface LocalIconListener {
}
