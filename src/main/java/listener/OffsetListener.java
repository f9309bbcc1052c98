package listener;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

/**
 * A refresh layout's multi listener that hands on the header's offset while it moves, for a sticky
 * scroller layout inside the refresh layout.
 */
public abstract class OffsetListener extends SimpleMultiListener {

    public abstract void onStickyOffsetChanged(int offset);

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
        onStickyOffsetChanged(offset);
    }
}
