// Tap target of VenueAdapter2's venues; VenueClickListener2 opens the venue page through its VenueRefreshListener.
package app.ui.adapter;

public interface VenueFilterListener {
}
