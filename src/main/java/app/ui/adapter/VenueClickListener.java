/*
 * Callback taking one VenueBean; VenueAdapter keeps an instance as its listener.
 */
package app.ui.adapter;

import com.smart.nearby.ui.bean.VenueBean;

public interface VenueClickListener {
    void onVenueClick(VenueBean venueBean);
}
