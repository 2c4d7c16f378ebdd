/*
 * Pairs the news block's view and presenter: the presenter pushes one news item into the view and
 * asks it to open details, while the view hands its SavedState to the presenter for saving and
 * restoring.
 */
package com.melrinia.rncbbeta.main.block.news;

import com.melrinia.rncbbeta.base.block.IBaseMvpBlockPresenter;
import com.melrinia.rncbbeta.base.block.IBaseMvpBlockView;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.main.block.news.view.NewsBlockView;

public interface INewsBlockContract {
    interface View extends IBaseMvpBlockView {
        void setNewsData(News news);
        void openNewsDetailScreen(News item);
    }

    interface Presenter extends IBaseMvpBlockPresenter<View> {
        void onRestoreInstanceState(NewsBlockView.SavedState savedState);
        void onSaveInstanceState(NewsBlockView.SavedState savedState);
        void showNewsDetailScreen();
    }
}
