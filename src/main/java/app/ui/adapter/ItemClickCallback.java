// Tap target of NoticeAdapter's notices; ItemClickListener kind 25 opens the notice through its BannerClickListener.
package app.ui.adapter;

public interface ItemClickCallback {
}
