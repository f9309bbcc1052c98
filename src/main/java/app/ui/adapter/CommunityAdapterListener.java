// Tap target of CommunityAdapter's cards; ItemClickListener kind 9 reads the carrier behind it.
package app.ui.adapter;

public interface CommunityAdapterListener {
}
