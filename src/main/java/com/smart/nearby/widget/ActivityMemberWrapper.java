/*
 * Shows a row of up to maxAvatarCount avatar images loaded from URLs with Glide, each 24 dp square
 * and overlapping the next by 8 dp. For each image it picks a Glide RequestManager: the fragment
 * whose view contains this one, otherwise the activity. It falls back to the application context
 * when off the main thread or when no activity is found. The limit comes from styled attributes
 * and defaults to 3.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.smart.nearby.R;

import java.util.List;

import collection.ViewFragmentMap;
import app.image.ImageOptions;

public class ActivityMemberWrapper extends LinearLayout {
    public LinearLayoutCompat avatarContainer;
    public int maxAvatarCount = 3;
    public Context context;

    public ActivityMemberWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.view_activity_member_wrapper, this, true);
        avatarContainer = root.findViewById(R.id.avatar_container);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActivityMemberWrapper);
        // Index 0 of the ActivityMemberWrapper styleable holds the limit; 3 is used when the
        // attribute is absent.
        maxAvatarCount = a.getInt(0, 3);
        a.recycle();
    }

    public void setAvatarList(List<String> avatarList) {
        // Existing avatars are dropped first, so a null list leaves the row empty.
        avatarContainer.removeAllViews();
        if (avatarList == null) {
            return;
        }
        if (avatarContainer == null) {
            return;
        }
        new ImageOptions();
        ImageOptions matchParentOptions = ImageOptions.create();

        // A negative end margin pulls the following image over the previous one. Both values are
        // converted from dp to pixels for the display density, so 24 dp at density 2.0 gives 48
        // px.
        int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8,
                getResources().getDisplayMetrics());
        int sizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());

        // With 5 URLs and a limit of 3, only the first three are shown. The sublist is a view on
        // the caller's list, not a copy.
        List<String> displayList = avatarList.size() > maxAvatarCount
                ? avatarList.subList(0, maxAvatarCount) : avatarList;

        for (int i = 0; i < displayList.size(); i++) {
            AppCompatImageView imageView = new AppCompatImageView(context);
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(sizePx, sizePx);
            // The last image gets no margin, so the overlap appears only between images.
            if (i < displayList.size() - 1) {
                params.setMargins(0, 0, marginPx, 0);
            }
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Pick the request manager of the fragment or activity hosting this view
            com.bumptech.glide.manager.RequestManagerRetriever retriever = com.bumptech.glide.Glide.get(getContext()).getRequestManagerRetriever();
            com.bumptech.glide.RequestManager requestManager;
            // Off the main thread, no fragment lookup is done. The application-context manager is
            // used, which is not tied to any screen's lifecycle.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                requestManager = retriever.get(getContext().getApplicationContext());
            } else {
                if (getContext() == null) {
                    throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
                }
                Activity activity = ViewFragmentMap.findActivity(getContext());
                if (activity == null) {
                    requestManager = retriever.get(getContext().getApplicationContext());
                } else if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    ViewFragmentMap viewFragmentMap = ViewFragmentMap.shared;
                    // The shared map is cleared before it is filled and again after the walk, so
                    // it holds no views between calls.
                    viewFragmentMap.clear();
                    ViewFragmentMap.collect(fragmentActivity.getSupportFragmentManager().getFragments(), viewFragmentMap);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks from this view up through its parents toward the content view. It
                    // stops at the first view that maps to a fragment, or when a parent is not a
                    // View.
                    for (View current = this; !current.equals(content); current = (View) current.getParent()) {
                        fragment = viewFragmentMap.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    viewFragmentMap.clear();
                    requestManager = fragment != null ? retriever.get(fragment) : retriever.get(fragmentActivity);
                } else {
                    requestManager = retriever.get(getContext().getApplicationContext());
                }
            }
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(displayList.get(i)).apply(matchParentOptions).placeholder(R.mipmap.icon_avatar))
                    .error(R.mipmap.icon_avatar)).into(imageView);
            avatarContainer.addView(imageView);
        }
    }

    public ActivityMemberWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }
}
