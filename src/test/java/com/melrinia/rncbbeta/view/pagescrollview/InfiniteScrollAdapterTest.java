/*
 * Checks, under Robolectric, that InfiniteScrollAdapter, wrapping a three-item adapter in a
 * PageScrollView, turns the view's current position into a real item index that wraps in both
 * directions, and that the item-changed listener receives the view's own position.
 */
package com.melrinia.rncbbeta.view.pagescrollview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The endless card carousel of the main screen: which real item is current. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InfiniteScrollAdapterTest {

    /**
     * A bare inner adapter with exactly three items and blank views, so only the wrapper's
     * position arithmetic is exercised.
     */
    private static class ThreeItems extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    @Test
    public void scrollingBackFromTheCentreByListSizeMinusPageShowsThatPage() {
        PageScrollView view = new PageScrollView(RuntimeEnvironment.getApplication());
        InfiniteScrollAdapter<RecyclerView.ViewHolder> adapter = InfiniteScrollAdapter.wrap(new ThreeItems());
        // A one-element array lets the lambda store the last reported position, since a local int
        // cannot be assigned from inside it.
        int[] reported = new int[1];
        view.addOnItemChangedListener((holder, position) -> reported[0] = position);

        view.setAdapter(adapter);
        assertEquals(0, adapter.getRealCurrentPosition());

        // As PageCardsFragment restores page 2 of 3 cards.
        view.scrollToPosition(view.getCurrentItem() - (3 - 2));
        // One place back from real index 0 lands on real index 2, the last of the three cards.
        assertEquals(2, adapter.getRealCurrentPosition());
        // The listener receives the view's raw position, not the real index.
        assertEquals(view.getCurrentItem(), reported[0]);
        // One step forward from the last card wraps round to the first.
        view.scrollToPosition(view.getCurrentItem() + 1);
        assertEquals(0, adapter.getRealCurrentPosition());
    }
}
