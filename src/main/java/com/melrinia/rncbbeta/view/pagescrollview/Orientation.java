package com.melrinia.rncbbeta.view.pagescrollview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Direction in which a {@link PageScrollView} pages.
 */
public enum Orientation {

    HORIZONTAL(RecyclerView.HORIZONTAL);

    final int recyclerOrientation;

    Orientation(int recyclerOrientation) {
        this.recyclerOrientation = recyclerOrientation;
    }
}
