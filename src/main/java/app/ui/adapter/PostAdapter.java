/*
 * Binds PostBean entries into RecyclerView rows with a rounded cover, a title, a play icon, the
 * author's avatar and nickname, and a like count. onAttachedToRecyclerView must run first, since
 * it stores the context, screen width, avatar circle-crop options and cover transform, all read
 * through each PostHolder's adapter field. A cover with known dimensions is sized before loading;
 * one without them loads with a CoverLoadListener that calls setCoverSize once the image is
 * decoded. addItems appends and notifies the inserted range, and setItems swaps the whole list.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.tools.ToastUtils;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.PostBean;

import java.util.ArrayList;
import java.util.List;

public final class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PostClickListener listener;
    /**
     * Circle-crop options created at attach time and applied only to avatar loads.
     */
    public RequestOptions requestOptions;
    public Context context;
    public List<PostBean> items;
    public RoundedCorners fadeFactory;
    public int screenWidth;

    public PostAdapter(PostClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the view to half the screen width minus 20 and scales the height by the source ratio;
     * screenWidth 1080 and a 600 by 900 source give 520 by 780. A zero width makes the float ratio
     * 0 and the cast height Integer.MAX_VALUE, and a zero height gives height 0, which is why
     * onBindViewHolder checks both before calling.
     */
    public static void setCoverSize(PostAdapter adapter, AppCompatImageView appCompatImageView, int width, int height) {
        int imageWidth = (adapter.screenWidth / 2) - 20;
        int imageHeight = (int) (imageWidth / ((float) width / height));
        ViewGroup.LayoutParams layoutParams = appCompatImageView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        appCompatImageView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView v) {
        this.context = v.getContext();
        this.screenWidth = ToastUtils.getScreenWidth(this.context);

        // 4dp in pixels, 12 at density 3.0, used as the cover corner radius.
        int fadeRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.context.getResources().getDisplayMetrics());

        new RequestOptions();
        this.requestOptions = RequestOptions.circleCropTransform();

        this.fadeFactory = new RoundedCorners(fadeRadius);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.InlineHelpers.inflate(parent, R.layout.item_post_child, parent, false);
        return new PostHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PostHolder holder = (PostHolder) viewHolder;
        PostBean postBean = items.get(position);

        AppCompatImageView imageViewCover = holder.itemView.findViewById(R.id.iv_cover);
        AppCompatTextView textViewTitle = holder.itemView.findViewById(R.id.tv_post_title);
        AppCompatImageView imageViewPlay = holder.itemView.findViewById(R.id.iv_play);
        AppCompatImageView imageViewUserAvatar = holder.itemView.findViewById(R.id.iv_user_avatar);
        AppCompatTextView textViewUserNickname = holder.itemView.findViewById(R.id.tv_user_nickname);
        AppCompatTextView textViewLikeCount = holder.itemView.findViewById(R.id.tv_like_count);

        //是否展示播放按钮
        imageViewPlay.setVisibility(postBean.getType() == 2 ? View.VISIBLE : View.GONE);

        PostAdapter adapter = holder.adapter;

        //封面图
        if (postBean.getCover() != null) {
            String url = postBean.getCover().getUrl();
            String cover = ToastUtils.formatImageUrl(url);

            // Known dimensions let the row take its final size before the image arrives, so no
            // listener is needed.
            if (postBean.getCover().getWidth() != 0 && postBean.getCover().getHeight() != 0) {
                setCoverSize(adapter, imageViewCover, postBean.getCover().getWidth(), postBean.getCover().getHeight());

                // The formatted URL is tried first; if it fails the raw URL is tried, and if that
                // fails too icon_default is shown.
                com.bumptech.glide.Glide.with(adapter.context)
                        .load(cover)
                        .apply(new RequestOptions().override(300, 300)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                        )
                        .transform(adapter.fadeFactory)
                        .error(com.bumptech.glide.Glide.with(adapter.context)
                                .load(url)
                                .override(300, 300)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .error(R.mipmap.icon_default)
                        )
                        .into(imageViewCover);
            } else {
                // One listener is shared by the main and error requests, so whichever of them
                // succeeds resizes the view from the decoded image.
                CoverLoadListener coverLoadListener = new CoverLoadListener(holder, imageViewCover, 0);
                com.bumptech.glide.Glide.with(adapter.context)
                        .load(cover)
                        .apply(new RequestOptions().override(300, 300)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                        )
                        .error(com.bumptech.glide.Glide.with(adapter.context)
                                .load(url)
                                .override(300, 300)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .error(R.mipmap.icon_default)
                                .listener(coverLoadListener)
                        )
                        .listener(coverLoadListener)
                        .transform(adapter.fadeFactory)
                        .into(imageViewCover);
            }

        } else {
            // A post with no cover uses a fixed 375:412 ratio; with screenWidth 1080 that is 520
            // by 571.
            setCoverSize(adapter, imageViewCover, 375, 412);
            com.bumptech.glide.Glide.with(adapter.context)
                    .load(R.mipmap.icon_default)
                    .transform(adapter.fadeFactory)
                    .into(imageViewCover);
        }

        //标题
        textViewTitle.setText(postBean.getTitle());

        //用户
        if (postBean.getUser() != null) {
            textViewUserNickname.setText(postBean.getUser().getNickname());

            com.bumptech.glide.Glide.with(adapter.context)
                    .load(postBean.getUser().getAvatar())
                    .apply(adapter.requestOptions)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .error(R.mipmap.icon_default_avatar)
                    .into(imageViewUserAvatar);
        } else {
            // Clearing the nickname and the avatar load, then setting the default avatar, keeps a
            // recycled row from showing the previous post's user.
            textViewUserNickname.setText("");
            com.bumptech.glide.Glide.with(adapter.context).clear(imageViewUserAvatar);
            imageViewUserAvatar.setImageResource(R.mipmap.icon_default_avatar);
        }

        //点赞
        textViewLikeCount.setText(postBean.getLikeCount() + "");

        //item点击事件
        holder.itemView.setOnClickListener(new ItemClickListener(holder, postBean, 24));
    }


    /**
     * Creates the list on first use and notifies only the new range; 20 rows plus 10 new ones
     * notifies positions 20 to 29.
     */
    public void addItems(List<PostBean> mdata) {
        if (items == null) {
            items = new ArrayList<>();
        }
        int position = items.size();
        items.addAll(mdata);
        int itemCount = mdata.size();
        notifyItemRangeInserted(position, itemCount);
    }

    /**
     * Replaces the list as given and redraws every row; passing null makes getItemCount report
     * zero.
     */
    public void setItems(List<PostBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
