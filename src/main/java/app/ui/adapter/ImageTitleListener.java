// Tap target of ImageTitleAdapter's services; ItemClickListener kind 27 hands the service to its carrier.
package app.ui.adapter;

public interface ImageTitleListener {
}
