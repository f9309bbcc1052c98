package app.ui.adapter;

/**
 * Tap target of TextButtonAdapter's options; ItemClickListener kind 5 reads the picker listener carried behind it.
 */
public interface TabLoadCallback {
}
