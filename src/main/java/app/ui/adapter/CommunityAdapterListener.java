package app.ui.adapter;

/**
 * Tap target of CommunityAdapter's cards; ItemClickListener kind 9 reads the carrier behind it.
 */
public interface CommunityAdapterListener {
}
