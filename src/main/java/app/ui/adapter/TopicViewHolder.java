package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.m1_2;

/**
 * Keeps its adapter so that ClickHandler type 0 can reach the adapter's listener.
 */
public final class TopicViewHolder extends m1_2 {
    public final TopicAdapter adapter;

    public TopicViewHolder(TopicAdapter topicAdapter, View view) {
        super(view);
        this.adapter = topicAdapter;
    }
}
