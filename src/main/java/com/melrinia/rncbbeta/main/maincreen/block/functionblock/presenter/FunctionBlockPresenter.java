/*
 * Drives the function block's count badge. initBlockData hides the badge and starts a count
 * request tagged with the action code and the view's unique device id. The answer comes back later
 * through onEvent. An event with the view's own id is a request result, and it either shows the
 * count or hides the badge. An UpdateInvoicesCountEvent with any other id starts a new request.
 * The block passed to setArguments is handed to the view in onCreate and copied into and out of
 * the view's SavedState.
 */
package com.melrinia.rncbbeta.main.maincreen.block.functionblock.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.IFunctionBlockContract;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.event.UpdateInvoicesCountEvent;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.view.FunctionBlockView;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

@ConfigPersistent
public class FunctionBlockPresenter extends BaseEventBusPresenter<IFunctionBlockContract.View>
        implements IFunctionBlockContract.Presenter {


    @Inject
    public FunctionBlockPresenter() {

    }

    /**
     * Holds the latest count request, and starts as an empty disposable rather than null.
     */
    private Disposable mDisposable = Disposables.empty();
    private Block mBlock;

    @Override
    public void setArguments(Object... args) {
        // setArguments must run before onCreate, because onCreate passes mBlock to the view. Only
        // the first argument is read, and it is cast to Block.
        if (args != null) {
            mBlock = (Block) args[0];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getMvpView().initView(mBlock);
    }

    @Override
    public void initBlockData(boolean isRefresh) {
        // Hiding first keeps an earlier count from showing while the new request is pending.
        getMvpView().hideSubscriptionsCount();

        // 271 is the action code of the subscriptions count request
        mDisposable = getDataManager().getRequestManager().getSubscriptionsCount(
                new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
                        getEventBusController(),
                        Action.GET_SUBSCRIPTIONS_COUNT_ACTION,
                        getMvpView().getClassUniqueDeviceId()));
        // The request is also kept in mDisposable so the result branches in onEvent can pass it to
        // undisposable.
        addDisposable(mDisposable);
    }

    @Override
    public void onRestoreInstanceState(FunctionBlockView.SavedState savedState) {
        mBlock = savedState.blockStateValue;
    }

    @Override
    public void onSaveInstanceState(FunctionBlockView.SavedState savedState) {
        savedState.blockStateValue = mBlock;
    }

    @Override
    public void onEvent(Event event) {
        // initBlockData sends the view's unique device id with the request, so a matching id marks
        // an answer to this block's own request.
        if (event.getClassUniqueId() ==
                getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData eventSuccessRequestData =
                            (EventSuccessRequestData) event;
                    if (event.getActionCode() == Action.GET_SUBSCRIPTIONS_COUNT_ACTION) {
                        undisposable(mDisposable);
                        int count = (int) eventSuccessRequestData.getData().getValue();
                        // A count of 0 hides the badge instead of showing "0", while a count of 3
                        // shows "3".
                        if (count != 0) {
                            getMvpView().showSubscriptionsCount(count);
                        } else {
                            getMvpView().hideSubscriptionsCount();
                        }
                    }
                    break;
                case FAIL_REQUEST:
                    EventFailRequestData eventFailRequestData =
                            (EventFailRequestData) event;
                    if (event.getActionCode() == Action.GET_SUBSCRIPTIONS_COUNT_ACTION) {
                        undisposable(mDisposable);
                        getMvpView().hideSubscriptionsCount();
                    }
                    break;
                default: break;
            }
        } else {
            // Events with another id are only checked for UpdateInvoicesCountEvent, which starts a
            // new request. A custom event that carries this view's id falls to the default branch
            // above and is ignored.
            switch (event.getEventType()) {
                case CUSTOM_EVENT:
                    if (event instanceof UpdateInvoicesCountEvent) {
                        initBlockData(true);
                    }
                    break;
                default: break;
            }
        }
    }

}
