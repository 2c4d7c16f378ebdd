/*
 * Drives the news list screen. It requests news through the data manager, receives the outcome as
 * an event bus event, and passes either the list or an error to the view. On creation it restores
 * a saved list, loads news, or, when setArguments supplied an id, opens that item's detail screen
 * directly. Row positions reported by the view are resolved against the loaded list.
 */
package com.melrinia.rncbbeta.main.news.list.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.news.list.INewsListContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class NewsListPresenter
        extends BaseEventBusPresenter<INewsListContract.View>
        implements INewsListContract.Presenter {

    /**
     * Key under which the list is kept in StateManager between a state save and its restore.
     */
    private static final String SAVE_NEWS_LIST = "NewsListPresenter.SAVE_NEWS_LIST";

    /**
     * News id supplied through setArguments; zero means none was given.
     */
    private long mId;
    private Disposable mDisposable;
    private ArrayList<News> mNewsList;

    @Inject
    public NewsListPresenter() {
        // Starts with an empty disposable and an empty list, so calls made before any load find no
        // null.
        mDisposable = Disposables.empty();
        mNewsList = new ArrayList<>();
    }

    @Override
    public void detachView() {
        mDisposable = null;
        mNewsList = null;
        super.detachView();
    }

    @Override
    public void loadNews() {
        // Shows progress first. The result arrives later in onEvent, tagged with GET_NEWS_ACTION
        // and the view's unique id so it can be matched back to this screen.
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager()
                .getNewsList(new BaseSupportApiRequestDataController(
                        getEventBusController(), Action.GET_NEWS_ACTION, getMvpView().getClassUniqueDeviceId()));
        // Tracked through addDisposable as well as kept in mDisposable, which onEvent releases
        // when a response arrives.
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state takes precedence over the id: after recreation the list is restored and no
        // request or detail screen is started.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            if (mId == 0) {
                loadNews();
            } else {
                // Открыть детальную информацию по новости
                getMvpView().showNewsDetailScreen(mId);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        // Проверяем что получение событий для текущей Activity
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }
        switch (event.getEventType()) {
            case SUCCESS_REQUEST:
                if (event.getActionCode() == Action.GET_NEWS_ACTION) {
                    undisposable(mDisposable);
                    // At runtime only the ArrayList part of this cast is checked; the element type
                    // is not.
                    mNewsList = (ArrayList<News>) ((EventSuccessRequestData) event).getData().getValue();
                    getMvpView().completeLoading();
                    getMvpView().setNewsData(mNewsList);
                }
                break;
            case FAIL_REQUEST:
                if (event.getActionCode() == Action.GET_NEWS_ACTION) {
                    undisposable(mDisposable);
                    EventFailRequestData eventFailRequestData = (EventFailRequestData) event;
                    // DEFAULT_ERROR carries a message in its error data, while REQUEST_ERROR
                    // carries the thrown exception; a kind not listed here makes no view call.
                    switch (eventFailRequestData.getErrorKind()) {
                        case DEFAULT_ERROR:
                            getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                            break;
                        case REQUEST_ERROR:
                            getMvpView().errorLoading(eventFailRequestData.getThrowable());
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // saveInstanceState writes nothing to the Bundle. The list lives in StateManager under
        // SAVE_NEWS_LIST and is read back with a type token for its generic type.
        mNewsList = StateManager.getInstance().getDataList(
                SAVE_NEWS_LIST,
                new TypeToken<ArrayList<News>>() {}.getType());

        getMvpView().setNewsData(mNewsList);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setDataList(SAVE_NEWS_LIST, mNewsList);
    }

    @Override
    public void setArguments(Object... data) {
        if (data != null) {
            // The first argument must be a Long news id; any other type throws ClassCastException
            // here.
            mId = (long) data[0];
        }
    }

    @Override
    public void showNewsDetailScreen(int position) {
        // Resolves the row position against the list last passed to setNewsData; a null entry
        // opens nothing.
        News news = mNewsList.get(position);
        if (news != null) {
            getMvpView().openNewsDetailScreen(news.getId());
        }
    }
}
