// Tap target of BadgeAdapter's badges; ItemClickListener kind 17 previews the badge through its MeActivityActions.
package app.ui.adapter;

public interface StatisticClickListener2 {
}
