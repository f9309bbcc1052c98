package listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh listener of the Me and message screens.
 */
public interface ItemCallback extends SwipeRefreshLayout.OnRefreshListener {
}
