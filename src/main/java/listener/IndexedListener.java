package listener;

import app.ui.adapter.CalendarCallback;

/**
 * Calendar row listener tagged with the component index it was built for.
 */
public final class IndexedListener implements CalendarCallback {
    public final int index;

    public IndexedListener(int index) {
        this.index = index;
    }
}
