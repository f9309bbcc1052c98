package app.ui.adapter;

/**
 * Tap target of VenueHorizontalAdapter's venues; VenueRowClickListener opens the venue page through its VenueRefreshListener.
 */
public interface VenueFilterListener {
}
