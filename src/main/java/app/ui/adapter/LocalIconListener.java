// Tap target of LocalIconAdapter's services; ItemClickListener kind 12 hands the service to its carrier.
package app.ui.adapter;

public interface LocalIconListener {
}
