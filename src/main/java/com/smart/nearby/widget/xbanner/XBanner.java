/*
 * Shows a list of models as swipeable image pages that can loop and turn on a timer, with dots or
 * a "current/total" label along the bottom. setBannerData fills the shared models list and sets a
 * new pager adapter, whose pages load their images through xBannerAdapter or, without one, through
 * Glide. The auto-play step is posted on a main-thread handler and is stopped and restarted by
 * touches, attachment and window visibility. Every page change maps the pager position back to a
 * model index to update the indicators.
 */
package com.smart.nearby.widget.xbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.smart.nearby.R;
import com.smart.nearby.widget.xbanner.entity.SimpleBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner of the home components and the lot page: a ViewPager that loops over the banner models, plays by itself and shows dot or number indicators.
 */
public class XBanner extends RelativeLayout {

    /** Tap on a banner page. */
    public interface OnItemClickListener {
        /**
         * position is the model's index, not the pager position.
         */
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /** Fills a banner page's ImageView for its model. */
    public interface XBannerAdapter {
        /**
         * view is the page's ImageView and position is the model's index.
         */
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Pages a looping pager offers on each side of the real ones; the pager starts in the middle. */
    private static final int LOOP_FACTOR = 1000;

    /** Loads each page's image; without one the model's getXBannerUrl() is loaded by Glide. */
    public XBannerAdapter xBannerAdapter;
    public OnItemClickListener onItemClickListener;
    /**
     * setBannerData replaces its contents and then sets a new adapter, so the page count the pager
     * reads matches it.
     */
    public final List<Object> models = new ArrayList<>();
    public ViewPager viewPager;
    public LinearLayout pointContainer;
    public TextView numberIndicator;
    public boolean autoPlay = true;
    /**
     * Milliseconds between automatic page turns; the layout attribute can replace it.
     */
    public int autoPlayTime = 5000;
    public boolean pointsVisible = true;
    public boolean numberIndicatorShown = false;
    public boolean clipChildrenMode = false;
    /**
     * Looping applies only with more than one model.
     */
    public boolean handLoop = true;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
    public Drawable pointNormal;
    public Drawable pointSelect;

    /**
     * Main-looper handler, so the auto-play step runs on the UI thread, where the ViewPager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Each run turns one page forward with animation and posts itself again; with one
            // model or none it stops without reposting.
            if (viewPager != null && getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, autoPlayTime);
            }
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            // Each attribute falls back to the field's current default when the layout leaves it
            // out.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XBanner);
            autoPlay = a.getBoolean(R.styleable.XBanner_isAutoPlay, autoPlay);
            autoPlayTime = a.getInteger(R.styleable.XBanner_AutoPlayTime, autoPlayTime);
            pointsVisible = a.getBoolean(R.styleable.XBanner_pointsVisibility, pointsVisible);
            numberIndicatorShown = a.getBoolean(R.styleable.XBanner_isShowNumberIndicator, numberIndicatorShown);
            clipChildrenMode = a.getBoolean(R.styleable.XBanner_isClipChildrenMode, clipChildrenMode);
            handLoop = a.getBoolean(R.styleable.XBanner_isHandLoop, handLoop);
            pointNormal = a.getDrawable(R.styleable.XBanner_pointNormal);
            pointSelect = a.getDrawable(R.styleable.XBanner_pointSelect);
            a.recycle();
        }
        // Without drawables from the layout, the dots are 6 dp circles: half-transparent white for
        // other pages and solid white for the current one.
        if (pointNormal == null) {
            pointNormal = dot(Color.parseColor("#80FFFFFF"));
        }
        if (pointSelect == null) {
            pointSelect = dot(Color.WHITE);
        }
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // The pager has to exist before setIsClipChildrenMode below, which sets its padding and
        // page margin.
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // the mode read from the layout takes effect as when it is set in code
        setIsClipChildrenMode(clipChildrenMode);

        pointContainer = new LinearLayout(context);
        pointContainer.setId(R.id.xbanner_pointId);
        pointContainer.setOrientation(LinearLayout.HORIZONTAL);
        pointContainer.setGravity(Gravity.CENTER);
        int padding = dp(6);
        pointContainer.setPadding(padding, padding, padding, padding);
        LayoutParams pointParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pointParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(pointContainer, pointParams);

        numberIndicator = new TextView(context);
        numberIndicator.setTextColor(Color.WHITE);
        numberIndicator.setTextSize(12);
        numberIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        GradientDrawable numberBackground = new GradientDrawable();
        numberBackground.setColor(Color.parseColor("#66000000"));
        numberBackground.setCornerRadius(dp(10));
        numberIndicator.setBackground(numberBackground);
        LayoutParams numberParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        numberParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        numberParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        numberParams.setMargins(0, 0, dp(10), dp(8));
        addView(numberIndicator, numberParams);
        // The label stays hidden until updateIndicator shows it.
        numberIndicator.setVisibility(GONE);

        // With 3 models, pager position 3001 selects dot 1.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(toRealPosition(position));
            }
        });
    }

    /** Replaces the shown banners with these models and starts over from the first. */
    public void setBannerData(List<?> bannerModels, Context context) {
        // The old models are dropped first; a null list leaves the banner with no pages.
        models.clear();
        if (bannerModels != null) {
            models.addAll(bannerModels);
        }
        // A fresh adapter makes the pager drop its old pages and read getCount again.
        viewPager.setAdapter(new BannerPagerAdapter());
        buildPoints();
        int count = getRealCount();
        // A looping banner starts in the middle, so both directions have pages to turn to: 3
        // models start at 3000, which maps to model 0.
        viewPager.setCurrentItem(isLooping() ? count * LOOP_FACTOR : 0, false);
        updateIndicator(0);
        // Nothing is posted until the view is attached; onAttachedToWindow calls this again.
        startAutoPlay();
    }

    /** Sets the adapter that loads each banner's image. */
    public void loadImage(XBannerAdapter adapter) {
        this.xBannerAdapter = adapter;
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page that was already
        // built, and the new loader fills them.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /** Banner height in dp, as the template's text ("150", "150px"); empty, unreadable or 0 keeps the layout's height. */
    public void setBannerHeight(String heightText) {
        int height;
        try {
            // Every character except digits and points is dropped, so "12.5dp" reads as 12; text
            // that is still not a number, such as "1.2.3", returns with no change.
            height = (int) Float.parseFloat(heightText == null ? "" : heightText.trim().replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return;
        }
        if (height <= 0) {
            return;
        }
        // Before the view has layout params, new ones are made with match-parent width.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(height));
        } else {
            params.height = dp(height);
        }
        setLayoutParams(params);
    }

    public void setPointsIsVisible(boolean visible) {
        this.pointsVisible = visible;
        // Refreshes the indicators for the model now shown.
        updateIndicator(toRealPosition(viewPager.getCurrentItem()));
    }

    /** Shows "current/total" in place of the dots. */
    public void setNumberIndicator(boolean shown) {
        this.numberIndicatorShown = shown;
        updateIndicator(toRealPosition(viewPager.getCurrentItem()));
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (autoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /** Interval between pages in milliseconds (the name follows the widget's published API). */
    public void setAutoPalyTime(int time) {
        // Zero or a negative time falls back to 5000 ms; a running play restarts, so the new
        // interval applies from the next step.
        this.autoPlayTime = time > 0 ? time : 5000;
        if (autoPlay) {
            startAutoPlay();
        }
    }

    /** Clip-children mode shows a part of the neighbouring pages at both sides. */
    public void setIsClipChildrenMode(boolean mode) {
        this.clipChildrenMode = mode;
        // 30 dp of padding on each side of the pager leaves room for the neighbouring pages, which
        // draw into it once clipping is off; pages are 10 dp apart.
        int margin = mode ? dp(30) : 0;
        setClipChildren(!mode);
        viewPager.setClipChildren(!mode);
        viewPager.setClipToPadding(!mode);
        viewPager.setPadding(margin, 0, margin, 0);
        viewPager.setPageMargin(mode ? dp(10) : 0);
    }

    /** Number of banner models. */
    public int getRealCount() {
        return models.size();
    }

    public void startAutoPlay() {
        // Removing any pending step first keeps at most one step queued, however often this is
        // called.
        stopAutoPlay();
        if (autoPlay && getRealCount() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlayTask, autoPlayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner pauses the play; lifting it resumes.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the step before detaching, so no step stays queued for a view that is no longer
        // attached.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A hidden window pauses the play, and showing it again restarts it.
        if (visibility == VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    private boolean isLooping() {
        // A single model is shown as one page with no copies.
        return handLoop && getRealCount() > 1;
    }

    private int toRealPosition(int position) {
        int count = getRealCount();
        // With no models every position maps to 0; otherwise the pager position wraps, so 3002
        // with 3 models gives 2.
        return count == 0 ? 0 : position % count;
    }

    private void buildPoints() {
        // One dot per model; updateIndicator marks the current one.
        pointContainer.removeAllViews();
        int count = getRealCount();
        for (int i = 0; i < count; i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            pointContainer.addView(point, params);
        }
    }

    private void updateIndicator(int realPosition) {
        int count = getRealCount();
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            ((ImageView) pointContainer.getChildAt(i)).setImageDrawable(i == realPosition ? pointSelect : pointNormal);
        }
        // The dots need at least two models, while the label shows even for one, as "1/1";
        // pointsVisible hides both, and numberIndicatorShown picks which one shows.
        boolean several = count > 1;
        pointContainer.setVisibility(pointsVisible && !numberIndicatorShown && several ? VISIBLE : GONE);
        numberIndicator.setVisibility(pointsVisible && numberIndicatorShown && count > 0 ? VISIBLE : GONE);
        // realPosition counts from 0, so model 0 of 3 reads "1/3".
        numberIndicator.setText((realPosition + 1) + "/" + count);
    }

    private Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(dp(6), dp(6));
        return drawable;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5 and becomes 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Pages over the models; a looping banner offers many copies so it can turn both ways. */
    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = getRealCount();
            // A looping pager offers LOOP_FACTOR copies of the models on each side of the start: 3
            // models give 6000 pages.
            return isLooping() ? count * LOOP_FACTOR * 2 : count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page keeps the model and index it was built for, and the click listener passes
            // on both.
            final int realPosition = toRealPosition(position);
            final Object model = models.get(realPosition);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(scaleType);
            if (xBannerAdapter != null) {
                xBannerAdapter.loadBanner(XBanner.this, model, imageView, realPosition);
            } else if (model instanceof SimpleBannerInfo) {
                Glide.with(imageView).load(((SimpleBannerInfo) model).getXBannerUrl()).into(imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, model, v, realPosition);
                    }
                }
            });
            // The page view is added to the pager and also returned as its key, which
            // isViewFromObject compares by identity and destroyItem removes.
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Every page counts as changed on notifyDataSetChanged, so all are destroyed and built
            // again.
            return POSITION_NONE;
        }
    }
}
