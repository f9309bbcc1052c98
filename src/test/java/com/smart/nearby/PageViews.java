package com.smart.nearby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.DiyPageActivity;
import com.smart.nearby.ui.fragment.DiyPageFragment;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Reading and clicking the screens of the component pages in tests. */
final class PageViews {
    /** Opens the diy page of this type and waits until its components are built. */
    static DiyPageActivity open(String type, int components) throws Exception {
        Intent intent = new Intent().putExtra("TYPE", type);
        DiyPageActivity activity = Robolectric.buildActivity(DiyPageActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> page(activity) != null && page(activity).getChildCount() == components);
        return activity;
    }

    /** Visible texts under a view, after a layout pass (so the lists have their rows). */
    static List<String> texts(View view) {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.getRootView().measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.getRootView().layout(0, 0, width, view.getRootView().getMeasuredHeight());
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Clicks the list row (or the view) that shows this text. */
    static void click(View root, String text) {
        texts(root);
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView) && view.getParent() != root && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The component views of a diy page screen (its DiyPageFragment's container). */
    static ViewGroup page(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DiyPageFragment && fragment.isVisible() && ((DiyPageFragment) fragment).binding != null) {
                return (ViewGroup) ((DiyPageFragment) fragment).binding.c;
            }
        }
        return null;
    }

    /** The screen the last click opened: its class and its URL or TYPE extra. */
    static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String extra = intent.getStringExtra("URL") != null ? intent.getStringExtra("URL") : intent.getStringExtra("TYPE");
        return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "") + (extra == null ? "" : " " + extra);
    }
}
