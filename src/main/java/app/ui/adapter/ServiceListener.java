package app.ui.adapter;

/**
 * Tap target of MenuSwiperAdapter and MenuGridAdapter; ItemClickListener kinds 26 and 18 route through its ServiceClickHandler.
 */
public interface ServiceListener {
}
