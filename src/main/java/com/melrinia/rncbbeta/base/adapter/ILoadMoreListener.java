/*
 * Callback for loading a given page of data, with a swipe flag.
 */
package com.melrinia.rncbbeta.base.adapter;

public interface ILoadMoreListener {

    void loadData(int page, boolean isSwipe);
}
