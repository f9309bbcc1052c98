// Stand-in for ConsecutiveScroller's com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
// (no registry serves it): a vertical layout whose direct children scroll as one. A child that scrolls
// itself (e.g. a match_parent RecyclerView) takes the scroll while its top is at the top of this
// layout; a child marked sticky stays pinned at the sticky offset once it has scrolled up to it.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent3;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ScrollingView;
import androidx.core.view.ViewCompat;

public class ConsecutiveScrollerLayout extends ViewGroup implements NestedScrollingParent3 {
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastY;
    private boolean dragging;
    /** True while a child's touch scroll passes through this layout as nested scrolling. */
    private boolean nestedScrolling;
    private int lastFlingY;
    private int contentHeight;
    private int stickyOffset;
    private View pinnedChild;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // The pinned sticky child is drawn (and touched) above the children after it.
        setChildrenDrawingOrderEnabled(true);
    }

    /** Sets how far below the top of this layout a sticky child stays pinned. */
    public void setStickyOffset(int offset) {
        if (stickyOffset != offset) {
            stickyOffset = offset;
            updateSticky();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int viewport = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int maxWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.MATCH_PARENT && heightMode != MeasureSpec.UNSPECIFIED) {
                // A match_parent child is one screen of this layout tall and scrolls its own content.
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, viewport - lp.topMargin - lp.bottomMargin),
                        MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            child.measure(childWidthSpec, childHeightSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            height += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            top += lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        contentHeight = top + getPaddingBottom();
        // Keep the scroll position inside the new range.
        scrollTo(getScrollX(), getScrollY());
        updateSticky();
    }

    private int getScrollRange() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(y, getScrollRange()));
        if (x != getScrollX() || clamped != getScrollY()) {
            super.scrollTo(x, clamped);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (direction > 0 ? getScrollY() < getScrollRange() : getScrollY() > 0) {
            return true;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolls the content by dy as one piece: a child that scrolls itself takes the scroll while its
     * top is at the top of this layout, the layout itself takes the rest. Returns how much was used.
     */
    private int scrollContent(int dy) {
        int remaining = dy;
        while (remaining != 0) {
            int direction = remaining > 0 ? 1 : -1;
            View aligned = findAlignedChild(direction);
            if (aligned != null) {
                // Offsets a child reports may be estimates: what it used never counts past what was asked.
                int used = scrollChild(aligned, remaining);
                used = direction > 0 ? Math.min(Math.max(used, 0), remaining) : Math.max(Math.min(used, 0), remaining);
                if (used != 0) {
                    remaining -= used;
                    continue;
                }
            }
            int scrollY = getScrollY();
            int stop = direction > 0 ? nextStop(scrollY) : previousStop(scrollY);
            int step = direction > 0 ? Math.min(remaining, stop - scrollY) : Math.max(remaining, stop - scrollY);
            if (step == 0) {
                break;
            }
            scrollTo(getScrollX(), scrollY + step);
            int used = getScrollY() - scrollY;
            if (used == 0) {
                break;
            }
            remaining -= used;
        }
        return dy - remaining;
    }

    /** The scroll position at which the child's top is at the top of this layout. */
    private int stopFor(View child) {
        return Math.max(0, Math.min(child.getTop() - getPaddingTop(), getScrollRange()));
    }

    private static boolean scrollsItself(View child) {
        return child.getVisibility() == VISIBLE && (child.canScrollVertically(1) || child.canScrollVertically(-1));
    }

    private View findAlignedChild(int direction) {
        int scrollY = getScrollY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && stopFor(child) == scrollY && child.canScrollVertically(direction)) {
                return child;
            }
        }
        return null;
    }

    private int nextStop(int scrollY) {
        int stop = getScrollRange();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childStop = stopFor(child);
            if (scrollsItself(child) && childStop > scrollY && childStop < stop) {
                stop = childStop;
            }
        }
        return stop;
    }

    private int previousStop(int scrollY) {
        int stop = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childStop = stopFor(child);
            if (scrollsItself(child) && childStop < scrollY && childStop > stop) {
                stop = childStop;
            }
        }
        return stop;
    }

    private static int scrollChild(View child, int dy) {
        if (child instanceof ScrollingView) {
            ScrollingView scrollingView = (ScrollingView) child;
            int before = scrollingView.computeVerticalScrollOffset();
            child.scrollBy(0, dy);
            return scrollingView.computeVerticalScrollOffset() - before;
        }
        int before = child.getScrollY();
        child.scrollBy(0, dy);
        return child.getScrollY() - before;
    }

    private void fling(int velocityY) {
        lastFlingY = 0;
        scroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int dy = y - lastFlingY;
            lastFlingY = y;
            if (dy != 0 && scrollContent(dy) == 0) {
                scroller.forceFinished(true);
                return;
            }
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A child that scrolls through nested scrolling keeps its own touches.
                if (!nestedScrolling && Math.abs(ev.getY() - lastY) > touchSlop) {
                    startDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(float y) {
        dragging = true;
        lastY = y;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - lastY) > touchSlop) {
                    startDrag(ev.getY());
                }
                if (dragging) {
                    int dy = (int) (lastY - ev.getY());
                    if (dy != 0) {
                        scrollContent(dy);
                        lastY -= dy;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocityY = (int) -velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        fling(velocityY);
                    }
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
            default:
                break;
        }
        return true;
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** The direct child of this layout that holds the view. */
    private View directChildOf(View view) {
        View current = view;
        while (current != null && current.getParent() != this) {
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return current;
    }

    // Nested scrolling: a child that scrolls itself (e.g. a RecyclerView) offers its scroll here first.

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            nestedScrolling = true;
            scroller.forceFinished(true);
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
        if (type == ViewCompat.TYPE_TOUCH) {
            nestedScrolling = false;
        }
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        View child = directChildOf(target);
        if (dy == 0 || child == null) {
            return;
        }
        if (!target.canScrollVertically(dy > 0 ? 1 : -1)) {
            consumed[1] += scrollContent(dy);
            return;
        }
        // The child scrolls its own content only once its top has reached the top of this layout.
        int scrollY = getScrollY();
        int stop = stopFor(child);
        int step = 0;
        if (dy > 0 && stop > scrollY) {
            step = Math.min(dy, stop - scrollY);
        } else if (dy < 0 && stop < scrollY) {
            step = Math.max(dy, stop - scrollY);
        }
        if (step != 0) {
            scrollTo(getScrollX(), scrollY + step);
            consumed[1] += getScrollY() - scrollY;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int type, @NonNull int[] consumed) {
        consumed[1] += scrollContent(dyUnconsumed);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int type) {
        scrollContent(dyUnconsumed);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // A child that cannot fling itself hands its fling to this layout.
        if (!consumed) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    // Sticky children.

    private void updateSticky() {
        View pinned = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!((LayoutParams) child.getLayoutParams()).isSticky || child.getVisibility() == GONE) {
                continue;
            }
            child.setTranslationY(0);
            if (child.getTop() - stickyOffset <= getScrollY()) {
                pinned = child;
            }
        }
        if (pinned != null) {
            pinned.setTranslationY(getScrollY() + stickyOffset - pinned.getTop());
        }
        if (pinned != pinnedChild) {
            pinnedChild = pinned;
            invalidate();
        }
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int pinned = pinnedChild == null ? -1 : indexOfChild(pinnedChild);
        if (pinned < 0) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return pinned;
        }
        return drawingPosition >= pinned ? drawingPosition + 1 : drawingPosition;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return true;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        /** Whether the child stays pinned at the sticky offset once it has scrolled up to it. */
        public boolean isSticky;

        /**
         * This stub reads only the size and margins from XML, so a sticky flag set in the layout
         * file is ignored and isSticky stays false until code sets it. The library's LayoutParams
         * instead reads its layout_isSticky attribute, along with its other layout attributes, in
         * this constructor.
         */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
