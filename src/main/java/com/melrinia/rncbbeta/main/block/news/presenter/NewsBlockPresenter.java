/*
 * Loads a news list for one block and shows its first item in the attached view. initBlockData
 * starts the request, and the result comes back through onEvent as a bus event. An event is
 * handled only when its class unique id matches the view's and its action code is the news action.
 * setArguments must supply the Block before onCreate or initBlockData read it. The block goes into
 * the view's SavedState, while the list and the selected item go to StateManager under fixed keys.
 */
package com.melrinia.rncbbeta.main.block.news.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.block.news.INewsBlockContract;
import com.melrinia.rncbbeta.main.block.news.view.NewsBlockView;
import com.melrinia.rncbbeta.managers.StateManager;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class NewsBlockPresenter extends BaseEventBusPresenter<INewsBlockContract.View>
        implements INewsBlockContract.Presenter {
    
    /**
     * Keys used with StateManager for the list and the selected item; saving and restoring must
     * use the same key for each, and the class-name prefix keeps them apart from other keys in
     * that shared store.
     */
    private static final String SAVE_NEWS_LIST = "NewsBlockPresenter.SAVE_NEWS_LIST";
    private static final String SAVE_NEWS_DETAIL = "NewsBlockPresenter.SAVE_NEWS_DETAIL";

    private Block mBlock;
    private ArrayList<News> mNewsList = new ArrayList<>();
    /**
     * Item currently shown: the first element of a non-empty response, or the value restored from
     * StateManager; it stays null until one of these sets it.
     */
    private News mSelectedNews;

    /**
     * Handle of the pending request, also registered through addDisposable; it starts as an empty
     * disposable rather than null.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public NewsBlockPresenter() {

    }

    @Override
    public void detachView() {
        // Releases the request handle and all held data before the base detach, so nothing from
        // this block outlives its view.
        mDisposable = null;
        mBlock = null;
        mNewsList = null;
        mSelectedNews = null;
        super.detachView();
    }

    @Override
    public void initBlockData(boolean isForceRefresh) {
        // Shows the loading state for this block's type first; mBlock must already be set by
        // setArguments, or getBlockType throws a NullPointerException.
        getMvpView().startLoading(mBlock.getBlockType());
        // The controller carries GET_NEWS_ACTION and the view's unique id, the two values onEvent
        // checks before it accepts a result.
        mDisposable = getDataManager().getRequestManager()
                .getNewsList(new BaseSupportApiRequestDataController(
                        getEventBusController(),
                        Action.GET_NEWS_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    @Override
    public void onCreate(Bundle arguments) {
        // Passes the block to the view, so setArguments must run before this.
        getMvpView().initView(mBlock);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(Event event) {
        // Events from other blocks' requests share the bus, so any event whose class unique id
        // differs from this view's is dropped.
        if (event.getClassUniqueId() != getMvpView().getClassUniqueDeviceId()) {
            return;
        }

        switch (event.getEventType()) {
            case SUCCESS_REQUEST: {
                if (event.getActionCode() != Action.GET_NEWS_ACTION) {
                    return;
                }
                // The request has finished, so its handle is released before the payload is read.
                undisposable(mDisposable);
                // The action code already matched, so the payload is cast to ArrayList<News>; a
                // payload of another type would throw ClassCastException here.
                mNewsList = (ArrayList<News>) ((EventSuccessRequestData) event).getData().getValue();

                getMvpView().completeLoading();
                // A null or empty list still ends the loading state but leaves mSelectedNews and
                // the view unchanged; with three items, only index 0 is shown.
                if(mNewsList != null && mNewsList.size() != 0) {
                    mSelectedNews = mNewsList.get(0);
                    getMvpView().setNewsData(mSelectedNews);
                }
            }
            break;
            case FAIL_REQUEST: {
                if (event.getActionCode() != Action.GET_NEWS_ACTION) {
                    return;
                }
                undisposable(mDisposable);
                EventFailRequestData eventFailRequestData = (EventFailRequestData) event;

                // DEFAULT_ERROR carries a message from the error data and REQUEST_ERROR a
                // throwable; any other kind leaves the view without an error call.
                switch (eventFailRequestData.getErrorKind()) {
                    case DEFAULT_ERROR: {
                        getMvpView().errorLoading(eventFailRequestData.getErrorData().getErrorMessage());
                    } break;
                    case REQUEST_ERROR: {
                        getMvpView().errorLoading(eventFailRequestData.getThrowable());
                    } break;
                }
            }
            break;
        }
    }

    @Override
    public void onRestoreInstanceState(NewsBlockView.SavedState savedState) {
        // Reads the block from the view's parcel and the other two values from StateManager with
        // the keys onSaveInstanceState wrote; the TypeToken keeps the ArrayList<News> element type
        // that a plain class literal would lose.
        mBlock = savedState.blockStateValue;
        mNewsList = StateManager.getInstance().getDataList(SAVE_NEWS_LIST, new TypeToken<ArrayList<News>>(){}.getType());
        mSelectedNews = StateManager.getInstance().getData(SAVE_NEWS_DETAIL, News.class);
    }

    @Override
    public void onSaveInstanceState(NewsBlockView.SavedState savedState) {
        savedState.blockStateValue = mBlock;
        StateManager.getInstance().setData(SAVE_NEWS_DETAIL, mSelectedNews);
        StateManager.getInstance().setDataList(SAVE_NEWS_LIST, mNewsList);
    }

    @Override
    public void setArguments(Object... arguments) {
        // Only the first argument is read and cast to Block; a null varargs array leaves mBlock
        // untouched.
        if(arguments != null) {
            mBlock = (Block) arguments[0];
        }
    }

    @Override
    public void showNewsDetailScreen() {
        // Passes the selected item whether or not anything has loaded, so the view may receive
        // null.
        getMvpView().openNewsDetailScreen(mSelectedNews);
    }
}
