package app.ui.adapter;

/**
 * Tap target of NoticeAdapter's notices; ItemClickListener kind 25 opens the notice through its BannerClickListener.
 */
public interface ItemClickCallback {
}
