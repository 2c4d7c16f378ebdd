/*
 * Defines what the news list screen and its presenter call on each other. The presenter loads news
 * and turns a tapped row into a news id, which the view then opens.
 */
package com.melrinia.rncbbeta.main.news.list;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpProgressView;
import com.melrinia.rncbbeta.dataclasses.news.News;

import java.util.ArrayList;

public interface INewsListContract {
    interface View extends IBaseMvpProgressView {
        void setNewsData(ArrayList<News> newsList);

        void showNewsDetailScreen(long id);

        void openNewsDetailScreen(long id);
    }

    interface Presenter extends IBaseMvpPresenter<View> {
        void loadNews();

        /**
         * Takes an adapter row position, not a news id; the presenter turns it into an id.
         */
        void showNewsDetailScreen(int position);
    }
}
