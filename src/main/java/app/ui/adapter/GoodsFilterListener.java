package app.ui.adapter;

/**
 * Tap target of GoodsAdapter's goods; ItemClickListener kind 10 hands the goods to its GoodsWaterfallListener.
 */
public interface GoodsFilterListener {
}
