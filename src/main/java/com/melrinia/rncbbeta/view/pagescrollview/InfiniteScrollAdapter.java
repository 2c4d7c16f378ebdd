/*
 * Makes a finite adapter look endless by reporting Integer.MAX_VALUE items and mapping each
 * position back to a real index with modular arithmetic around CENTER. View creation, binding and
 * view types go to the wrapped adapter with the mapped index. Any change in the wrapped data is
 * forwarded as a full refresh. When attached to a PageScrollView it jumps to CENTER and keeps a
 * reference to that view, so the current real item can be read back.
 */
package com.melrinia.rncbbeta.view.pagescrollview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter so that its items repeat without end in both directions: position CENTER is
 * the first real item.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * CENTER is 1073741823, which leaves about a billion positions on either side for scrolling.
     */
    static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;
    private PageScrollView pageScrollView;

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        // Changes of the real data are changes of every repetition of it.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        // An empty wrapped adapter gives zero, so the list shows nothing instead of mapping every
        // position to index 0.
        return wrapped.getItemCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView instanceof PageScrollView) {
            pageScrollView = (PageScrollView) recyclerView;
            // Starting at CENTER shows real item 0 with room to scroll backwards at once.
            pageScrollView.scrollToPosition(CENTER);
        }
    }

    /**
     * Index in the wrapped adapter of the item the PageScrollView shows now.
     */
    public int getRealCurrentPosition() {
        // Before attachment to a PageScrollView this reports 0.
        return pageScrollView == null ? 0 : getRealPosition(pageScrollView.getCurrentItem());
    }

    public int getRealItemCount() {
        return wrapped.getItemCount();
    }

    int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        if (count == 0) return 0;
        // Java's % keeps the sign of the left operand, so negative offsets are shifted up. With 3
        // items, CENTER - 1 gives -1 and then 2 (the last item), and CENTER + 4 gives 1.
        int offset = (position - CENTER) % count;
        return offset < 0 ? offset + count : offset;
    }
}
