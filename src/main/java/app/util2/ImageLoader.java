/*
 * Wraps Glide for loading images into an AppCompatImageView through two static methods. loadImage
 * draws a round-cropped image with a placeholder and a caller-chosen error drawable, using the
 * given activity or else the view's own context. loadCachedImage fits the image inside the view,
 * caches on disk and bypasses the memory cache. Both print and swallow exceptions. A lazily built
 * singleton exists, but the loaders are static and need no instance.
 */
package app.util2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.smart.nearby.R;
import com.smart.nearby.widget.CircleCropTransform;

public final class ImageLoader {
    /**
     * volatile, so a thread reading instance outside the lock sees a fully constructed object.
     */
    public static volatile ImageLoader instance;

    // 获取单例实例
    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 加载圆形图片
     *
     * @param activity  FragmentActivity 可为 null
     * @param imageView 目标 ImageView
     * @param imageUrl  图片 URL
     */
    public static void loadImage(FragmentActivity activity, AppCompatImageView imageView, String imageUrl, int defaultImageRes) {
        // When the view or its context is missing, nothing is loaded and no placeholder is set.
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        try {

            // A null activity falls back to the view's context, so callers without an activity can
            // still load.
            Context requestContext = activity != null ? activity : imageView.getContext();
            Glide.with(requestContext)
                    .load(imageUrl)
                    .placeholder(R.drawable.widget_image_placeholder)  // 显示占位图
                    .error(defaultImageRes)  // 加载失败时显示默认图片
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .dontAnimate()
                    .transform(new CircleCropTransform()) // 圆形裁剪转换
                    .into(imageView);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * imageUrl is an Object, so any model Glide's load accepts can be passed; a null one returns
     * before any request starts.
     */
    public static void loadCachedImage(AppCompatImageView imageView, Object imageUrl) {
        if (imageView == null || imageUrl == null) {
            return;
        }

        // DiskCacheStrategy.ALL keeps both source and transformed data on disk, while
        // skipMemoryCache(true) makes every load decode again instead of reusing a memory copy.
        RequestOptions imageRequestOptions = RequestOptions.centerInsideTransform();
        // 共享的选项会自动克隆，这里需要保留链式调用的结果
        imageRequestOptions = imageRequestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .skipMemoryCache(true)
                .placeholder(R.drawable.widget_image_placeholder)
                .error(R.drawable.widget_image_error);
        try {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .apply(imageRequestOptions)
                    .into(imageView);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
