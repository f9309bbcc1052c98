/*
 * Pairs one benefit row view with the BenefitAdapter that created it, giving bind code access to
 * that adapter.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BenefitViewHolder extends ViewHolder {
    public final BenefitAdapter adapter;

    public BenefitViewHolder(BenefitAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
