package app.ui.adapter;

/**
 * Tap target of ImageTitleAdapter's services; ItemClickListener kind 27 hands the service to its carrier.
 */
public interface ImageTitleListener {
}
