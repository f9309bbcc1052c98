package listener;

/**
 * Receives the sticky offset of a scroller layout whenever it changes.
 */
public abstract class OffsetListener {

    public abstract void onStickyOffsetChanged(int offset);
}
