package app.ui.adapter;

/**
 * Tap target of BadgeAdapter's badges; ItemClickListener kind 17 previews the badge through its MeActivityActions.
 */
public interface BadgeClickListener {
}
