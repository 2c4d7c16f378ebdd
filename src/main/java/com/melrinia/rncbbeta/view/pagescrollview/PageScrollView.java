/*
 * Horizontal RecyclerView that snaps one item into the middle and tracks that item as the current
 * one. A snap helper decides where scrolling stops; when scrolling goes idle, the snapped view's
 * position becomes current and listeners are told. On every scroll and layout, the optional
 * ScaleTransformer gets each visible child's distance from the centre in item sizes.
 * scrollToPosition updates the current item at once, while smoothScrollToPosition leaves that to
 * the idle callback.
 */
package com.melrinia.rncbbeta.view.pagescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.melrinia.rncbbeta.view.pagescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * List that shows one item at a time in its centre and pages between items (cards, accounts,
 * offers); it reports which item is current and can shape the items around it.
 */
public class PageScrollView extends RecyclerView {

    private static final int DEFAULT_TRANSITION_TIME_MILLIS = 300;

    private final LinearLayoutManager layoutManager;
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private SnapHelper snapHelper;
    private ScaleTransformer itemTransformer;
    private int itemTransitionTimeMillis = DEFAULT_TRANSITION_TIME_MILLIS;
    /**
     * NO_POSITION (-1) until the first scrollToPosition or snap, so readers such as the indicator
     * must handle -1.
     */
    private int currentItem = NO_POSITION;

    public PageScrollView(Context context) {
        this(context, null);
    }

    public PageScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // Runs in the constructor so that snapHelper is never null when the scroll listener reads
        // it.
        setSlideOnFling(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    // The snap view is the child the helper would centre; its adapter position
                    // becomes the current item.
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) setCurrentItem(layoutManager.getPosition(snapView));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }
        });
    }

    public void setOrientation(com.melrinia.rncbbeta.view.pagescrollview.Orientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    /**
     * With slide on fling a fling may pass several items; without it a fling moves one page.
     */
    public void setSlideOnFling(boolean slideOnFling) {
        // A RecyclerView takes only one fling listener and a SnapHelper throws if one is already
        // set, so the old helper is detached first.
        if (snapHelper != null) snapHelper.attachToRecyclerView(null);
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformation();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        onItemChangedListeners.add(listener);
    }

    public void removeItemChangedListener(OnItemChangedListener listener) {
        onItemChangedListeners.remove(listener);
    }

    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        // A jump has no idle scroll state to wait for, so the current item is set directly.
        setCurrentItem(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        // The speed is in milliseconds per pixel. With the default 300 ms and a 1080-pixel-wide
        // view, each pixel takes about 0.28 ms; max(1, width) avoids dividing by zero before
        // layout.
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // One page width in the transition time.
                return (float) itemTransitionTimeMillis / Math.max(1, getWidth());
            }
        };
        scroller.setTargetPosition(position);
        // The current item changes only when this scroll ends and the scroll listener sees the
        // idle state.
        layoutManager.startSmoothScroll(scroller);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Items are shaped after every layout, so they are already scaled before the first scroll.
        applyItemTransformation();
    }

    private void setCurrentItem(int position) {
        // A repeated position notifies no one.
        if (position == currentItem) return;
        currentItem = position;
        // The holder is null when that position has no laid-out view yet, as happens right after
        // scrollToPosition.
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        // Iterating over a copy lets a listener add or remove listeners during the call.
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) return;
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Children that are not yet measured have zero size and are skipped to avoid dividing
            // by zero.
            if (size == 0) continue;
            float childCenter = horizontal
                    ? (child.getLeft() + child.getRight()) / 2f
                    : (child.getTop() + child.getBottom()) / 2f;
            // The offset is in item sizes. In a 1000-pixel-wide list, an 800-pixel child centred
            // at 1300 gets (1300 - 500) / 800 = 1.0, one page to the right.
            itemTransformer.transformItem(child, (childCenter - center) / size);
        }
    }

    public interface OnItemChangedListener {
        void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }
}
