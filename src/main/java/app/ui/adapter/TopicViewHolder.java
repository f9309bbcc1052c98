/*
 * Keeps a topic row's view with its TopicAdapter, through which ClickHandler reaches the adapter's
 * listener.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TopicViewHolder extends ViewHolder {
    public final TopicAdapter adapter;

    public TopicViewHolder(TopicAdapter topicAdapter, View view) {
        super(view);
        this.adapter = topicAdapter;
    }
}
