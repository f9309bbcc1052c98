/*
 * Displays ranked TopicBean rows with a position badge, the first cover image, the title, HTML
 * content and a discussion summary. Items start null and are supplied later through the public
 * items field, so the list is empty until then. Attaching to a RecyclerView stores the context and
 * builds the rounded-corner transform that every cover load reuses, so the adapter must be
 * attached before any bind. A tap creates a ClickHandler of type 0, which reaches this adapter's
 * listener through the holder to open the topic page.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.Cover;
import com.smart.nearby.ui.bean.TopicBean;

import java.util.List;

public final class TopicAdapter extends Adapter {
    public Context context;
    public final EmptyMarker listener;
    public List items;
    public RoundedCorners roundedTransform;

    public TopicAdapter(EmptyMarker emptyMarker) {
        this.listener = emptyMarker;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        if (list == null) {
            // Without items the adapter reports zero rows.
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the corner radius is 15 dp in pixels; at
        // density 3.0 that is 45.
        this.roundedTransform = new RoundedCorners((int) TypedValue.applyDimension(1, 15.0f, this.context.getResources().getDisplayMetrics()));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        TopicViewHolder topicViewHolder = (TopicViewHolder) viewHolder;
        TopicBean topicBean = (TopicBean) this.items.get(i);
        AppCompatImageView appCompatImageView = (AppCompatImageView) topicViewHolder.itemView.findViewById(R.id.ivIcon);
        AppCompatTextView appCompatTextView = (AppCompatTextView) topicViewHolder.itemView.findViewById(R.id.tvPos);
        TextView textView = (AppCompatTextView) topicViewHolder.itemView.findViewById(R.id.tvName);
        TextView textView2 = (AppCompatTextView) topicViewHolder.itemView.findViewById(R.id.tvContent);
        TextView textView3 = (AppCompatTextView) topicViewHolder.itemView.findViewById(R.id.tvDesc);
        int layoutPosition = topicViewHolder.getLayoutPosition();
        // The displayed ranks start at 1, so layout position 0 shows 1. Concatenating with an
        // empty string turns the int into text, because setText with an int would be read as a
        // resource id.
        appCompatTextView.setText("" + (layoutPosition + 1));
        // The first three ranks get their own badge background.
        appCompatTextView.setBackgroundResource(layoutPosition < 3 ? R.mipmap.topic_nav : R.mipmap.topic);
        // Only the first cover is loaded. When there are no covers any pending load is cleared
        // and the image view is emptied.
        if (topicBean.getCovers() != null && topicBean.getCovers().size() > 0) {
            TopicAdapter adapter = topicViewHolder.adapter;
            ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(adapter.context).load(topicBean.getCovers().get(0).getUrl())
                    .transform(adapter.roundedTransform)).into(appCompatImageView);
        } else {
            com.bumptech.glide.Glide.with(topicViewHolder.adapter.context).clear(appCompatImageView);
            // Clearing stops a load still running for the recycled view from landing after the row
            // was rebound.
            appCompatImageView.setImageDrawable(null);
        }
        if (topicBean.getStatisticResp() != null) {
            Object[] objArr = new Object[2];
            long likeCount = topicBean.getStatisticResp().getLikeCount();
            // The discussion count is favorites plus likes. For example, 3 likes and 2 favorites
            // with 40 views put 5 and 40 into the text.
            objArr[0] = topicBean.getStatisticResp().getFavoriteCount() + likeCount;
            objArr[1] = topicBean.getStatisticResp().getViewCount();
            textView3.setText(String.format("%s人在讨论   %s人浏览", objArr));
        } else {
            // Without statistics, a prompt text is shown instead of the counts.
            textView3.setText("赶快参与讨论吧");
        }
        // The content is parsed as HTML, so its tags become styled text instead of raw markup.
        textView2.setText(Html.fromHtml(topicBean.getContent()));
        textView.setText(topicBean.getTitle());
        topicViewHolder.itemView.setOnClickListener(new ClickHandler(0, topicViewHolder, topicBean));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new TopicViewHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.topic_item, recyclerView, false));
    }
}
