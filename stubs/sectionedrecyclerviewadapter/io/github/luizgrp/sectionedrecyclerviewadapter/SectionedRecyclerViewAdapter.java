// Stand-in for SectionedRecyclerViewAdapter 3.x (io.github.luizgrp.sectionedrecyclerviewadapter),
// which no registry serves: a RecyclerView adapter that lays its sections out one after another.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM_LOADED = 2;
    /** Each added section owns this many view types from its own base on. */
    private static final int VIEW_TYPE_QTY = 6;

    private final List<Section> sections = new ArrayList<>();
    /** The base view type of each section; bases are never reused, so no holder goes to another section. */
    private final List<Integer> viewTypeBases = new ArrayList<>();
    private int viewTypeCount = 0;

    public void addSection(Section section) {
        sections.add(section);
        viewTypeBases.add(viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
    }

    @Override
    public int getItemCount() {
        // Counts every section; the library skips sections that are set invisible.
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int i = 0; i < sections.size(); i++) {
            Section section = sections.get(i);
            int end = start + section.getSectionItemsTotal();
            if (position >= start && position < end) {
                int base = viewTypeBases.get(i);
                // Any row but a header is an item here; the library also gives footers and a
                // section's loading, failed and empty states their own types.
                return section.hasHeader() && position == start ? base + VIEW_TYPE_HEADER : base + VIEW_TYPE_ITEM_LOADED;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }

    /** The kind of row at the position (VIEW_TYPE_HEADER or an item), whatever its section. */
    public int getSectionItemViewType(int position) {
        return getItemViewType(position) % VIEW_TYPE_QTY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sections.get(viewTypeBases.indexOf(viewType - viewType % VIEW_TYPE_QTY));
        if (viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER) {
            return section.getHeaderViewHolder(inflate(section.headerResourceId, parent));
        }
        return section.getItemViewHolder(inflate(section.itemResourceId, parent));
    }

    private static View inflate(int layoutResourceId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            int end = start + section.getSectionItemsTotal();
            if (position >= start && position < end) {
                if (section.hasHeader()) {
                    if (position == start) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    section.onBindItemViewHolder(holder, position - start - 1);
                } else {
                    section.onBindItemViewHolder(holder, position - start);
                }
                return;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
