package app.ui.adapter;

/**
 * Tap target of VenueAdapter2's venues; VenueClickListener2 opens the venue page through its VenueRefreshListener.
 */
public interface VenueFilterListener {
}
