/*
 * Draws one dot for each item of a PageScrollView and colours the current one darker. Both public
 * setters pass bind() a Counter that says how many items there are and which one is current. One
 * setter reads real positions through an InfiniteScrollAdapter and the other reads plain adapter
 * positions. bind() redraws on each current-item change, on each whole-data change of the adapter,
 * and once right away.
 */
package com.melrinia.rncbbeta.view.pagescrollview.circleindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.view.pagescrollview.InfiniteScrollAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;

/**
 * Row of dots under a PageScrollView: one dot an item, the current item's dot highlighted.
 */
public class CircleIndicator extends LinearLayout {

    private static final int DOT_SIZE_DP = 6;
    private static final int DOT_MARGIN_DP = 4;
    private static final int SELECTED_COLOR = Color.DKGRAY;
    private static final int UNSELECTED_COLOR = Color.LTGRAY;

    public CircleIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * The dots follow the real item count, not the endless count that the wrapping adapter
     * reports.
     */
    public void setInfiniteScrollAdapter(PageScrollView pageScrollView, InfiniteScrollAdapter<?> adapter) {
        bind(pageScrollView, adapter, new Counter() {
            @Override
            public int count() {
                return adapter.getRealItemCount();
            }

            @Override
            public int current() {
                return adapter.getRealCurrentPosition();
            }
        });
    }

    public void setScrollAdapter(PageScrollView pageScrollView, RecyclerView.Adapter<?> adapter) {
        bind(pageScrollView, adapter, new Counter() {
            @Override
            public int count() {
                return adapter.getItemCount();
            }

            @Override
            public int current() {
                // The view reports NO_POSITION (-1) before any item is current, so this falls back
                // to the first dot.
                return Math.max(0, pageScrollView.getCurrentItem());
            }
        });
    }

    private void bind(PageScrollView pageScrollView, RecyclerView.Adapter<?> adapter, Counter counter) {
        Runnable update = () -> draw(counter.count(), counter.current());
        pageScrollView.addOnItemChangedListener((viewHolder, adapterPosition) -> update.run());
        // Only onChanged redraws; the InfiniteScrollAdapter turns every change of its wrapped data
        // into that call.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update.run();
            }
        });
        update.run();
    }

    private void draw(int count, int current) {
        // Dots are rebuilt only when the count differs; otherwise the existing ones are just
        // recoloured.
        if (getChildCount() != count) {
            removeAllViews();
            float density = getResources().getDisplayMetrics().density;
            // Pixel sizes come from dp: at density 3.0 a dot is 18 pixels wide, with 12-pixel
            // margins on each side.
            int size = (int) (DOT_SIZE_DP * density);
            int margin = (int) (DOT_MARGIN_DP * density);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LayoutParams params = new LayoutParams(size, size);
                params.setMargins(margin, 0, margin, 0);
                addView(dot, params);
            }
        }
        for (int i = 0; i < count; i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // A current index outside 0 to count - 1 leaves every dot light.
            drawable.setColor(i == current ? SELECTED_COLOR : UNSELECTED_COLOR);
            getChildAt(i).setBackground(drawable);
        }
    }

    private interface Counter {
        int count();

        int current();
    }
}
