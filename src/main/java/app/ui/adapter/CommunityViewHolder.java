/*
 * Row holder that keeps the CommunityAdapter that created it, so binding reaches that adapter's
 * context and image options through the holder.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class CommunityViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CommunityAdapter adapter;
        public CommunityViewHolder(@NotNull CommunityAdapter adapter, @NotNull View itemView) {
            super(itemView);
           this.adapter = adapter;
        }
    }
