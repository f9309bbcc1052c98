/*
 * Holds the holder, the venue and a type chosen by the adapter. On click it builds a URL from the
 * venue's data and starts an activity, using the adapter's context for the map case and the
 * listener fragment's context for the web page.
 */
package app.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.VenueBean;
import com.smart.nearby.ui.fragment.VenueRefreshListener;

import app.util2.WebUtils;

public final class VenueRowClickListener implements View.OnClickListener {
    public final int type;
    public final VenueViewHolder holder;
    public final VenueBean venue;

    public VenueRowClickListener(VenueViewHolder holder, VenueBean venue, int t) {
        this.type = t;
        this.holder = holder;
        this.venue = venue;
    }

    // 0：在高德地图中打开地址；其他：打开场馆详情网页
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                // Name and address are URI-encoded so spaces or & cannot break the query, while
                // the map location is inserted as is. The adapter sets this type only when that
                // location is non-empty.
                String uri = String.format("https://m.amap.com/share/index/lnglat=%s&name=%s&address=%s",
                        venue.getCoordinate().getMapLocation(),
                        Uri.encode(venue.getName()),
                        Uri.encode(venue.getAddress()));
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                holder.adapter.context.startActivity(intent);
                break;

            default:
                // Nothing happens without a listener. A listener that is not a VenueRefreshListener
                // throws ClassCastException at the cast.
                if (holder.adapter.listener != null) {
                    VenueRefreshListener venueListener = (VenueRefreshListener) holder.adapter.listener;
                    // The venue id is placed in the page's id parameter before
                    // WebUtils.appendAuthParams processes the URL.
                    WebActivity.start(venueListener.fragment.context,
                            WebUtils.appendAuthParams(String.format("%s?id=%s",
                                    "https://portal.example//appH5/index.html#/venue/index", venue.getId())));
                }
                break;
        }
    }
}
