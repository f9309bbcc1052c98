// Tap target of GoodsAdapter's goods; ItemClickListener kind 10 hands the goods to its GoodsWaterfallListener.
package app.ui.adapter;

public interface GoodsFilterListener {
}
