/*
 * Loads the block list for the signed-out home screen from the database manager on an io thread
 * and hands each block to the view in order on the main thread. The credit and tour bonus entries
 * are inserted after the fourth block. onCreate chooses between a fresh load and restoring the
 * list kept in StateManager; a restore clears the view and replays the same success path, so both
 * end the same way. Click handlers read stored boolean flags to decide which authorization screen
 * the view opens. The fragment attaches itself through its getPresenter before it calls onCreate.
 */
package com.melrinia.rncbbeta.main.main.unauthorized.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.main.unauthorized.IUnAuthorizedContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class UnAuthorizedPresenter extends BasePresenter<IUnAuthorizedContract.View> implements IUnAuthorizedContract.Presenter {

    /**
     * Key under which the block list is kept in StateManager across recreation; the class-name
     * prefix keeps it apart from other screens' keys.
     */
    private static final String SAVE_BLOCK_LIST = "UnAuthorizedPresenter.SAVE_BLOCK_LIST";

    /**
     * Starts as the application instance; detachView clears it, and getContext puts it back on the
     * next use.
     */
    private Context mContext = App.mInstance;

    private ArrayList<Block> mBlockList;

    /**
     * Holds the current database subscription, which each loadBlockData replaces.
     */
    private Disposable mDisposable = Disposables.empty();

    @Inject
    public UnAuthorizedPresenter() {
    }

    @Override
    public void detachView() {
        // Clearing these before the base detach means a presenter reused after detaching holds no
        // stale list, so a later restore finds null and reloads.
        mContext = null;
        mBlockList = null;
        mDisposable = null;
        super.detachView();
    }

    /**
     * Reads the stored flags even after detachView has nulled mContext, by falling back to the
     * application instance again.
     */
    private Context getContext() {
        if (mContext == null) {
            mContext = App.mInstance;
        }
        return mContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null bundle means a first start, so the view is set up and the list loaded; otherwise
        // the saved list is replayed without touching the database unless it is empty.
        if (savedInstanceState == null) {
            initView();
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // outState itself is not written; the list goes into the StateManager singleton, and
        // restoreInstanceState reads it back by the same key.
        StateManager.getInstance().setDataList(SAVE_BLOCK_LIST, mBlockList);

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

        // The TypeToken carries the full ArrayList<Block> generic type, which erasure would
        // otherwise lose when StateManager rebuilds the list.
        mBlockList = StateManager.getInstance().getDataList(SAVE_BLOCK_LIST, new TypeToken<ArrayList<Block>>() {
        }.getType());
        restoreData();
    }

    private void initView() {
        // The view configures its refresh control before the first load shows the progress view.
        getMvpView().initView();
        loadBlockData();
    }

    @Override
    public void loadBlockData() {
        // The progress view is shown first; completeLoading or errorLoading in the callbacks ends
        // it, and addDisposable registers the subscription with the base presenter.
        getMvpView().startLoading();
        mDisposable = getDataManager().getDatabaseManager()
                .getUnAuthorizedBlockList(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadBlocksListSuccess, this::errorLoadBlockList);
        addDisposable(mDisposable);
    }

    private void loadBlocksListSuccess(List<Block> blockList) {
        undisposable(mDisposable);
        // The cast requires the source to emit an ArrayList, since the same field is later saved
        // and restored as ArrayList<Block>.
        mBlockList = (ArrayList<Block>) blockList;
        if (mBlockList != null && mBlockList.size() != 0) {
            // The index passed to addBlock is the list index, which the fragment uses to skip the
            // top margin for the first block. With six blocks the order is blocks 0 to 3, credit,
            // tour bonus, then blocks 4 and 5. With three or fewer blocks the credit and tour
            // bonus entries are never added.
            for (int i = 0; i < mBlockList.size(); i++) {
                getMvpView().addBlock(mBlockList.get(i), i);
                // credit and tour bonus views follow the fourth block
                if (i == 3) {
                    getMvpView().addOpenCredit();
                    getMvpView().addTourBonus();
                }
            }
        }
        getMvpView().completeLoading();
        // When the data manager holds deep link parameters, the authorization screen opens as soon
        // as the blocks are shown, without a click.
        if (getDataManager().getDeepLinkParams()!=null){
            openAuthScreen();
        }
    }

    /**
     * The throwable is not inspected; every load failure shows the same universal message.
     */
    private void errorLoadBlockList(Throwable throwable) {
        undisposable(mDisposable);
        getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error));
    }

    @Override
    public void openAuthScreen() {
        // The stored binding flag picks the screen: true leads the fragment to sign-in, false to
        // device attachment.
        boolean isUserBinding = AppStorage.getBooleanValue("is_user_binding", getContext());
        getMvpView().showAuthScreen(isUserBinding);
    }

    @Override
    public void openAuthChildScreen() {
        boolean isUserBinding = AppStorage.getBooleanValue("is_user_binding", getContext());
        boolean isUserKindMode = AppStorage.getBooleanValue("is_enable_kind_mode", getContext());
        // Child sign-in is chosen only when both binding and kind mode are stored as true; any
        // other combination opens child device attachment.
        getMvpView().showAuthChildScreen(isUserBinding && isUserKindMode);
    }

    @Override
    public void tourBonusClick() {
        getMvpView().openTourBonusScreen();
    }

    @Override
    public void openCreditClick() {
        // The credit page address is fixed here, and the view opens it in custom tabs.
        getMvpView().openCreditWebViewScreen("https://appweb.bank.example/web/webView/credits");
    }

    @Override
    public void gpsEvent() {
        // Reached from the fragment's EventBus GPS event; the view then updates its ATM block.
        getMvpView().getLocation();
    }

    private void restoreData() {
        // Views are removed first so that replaying the list does not stack a second copy of every
        // block on the existing ones.
        getMvpView().deleteAllViews();
        // An empty or missing saved list falls back to a database load; otherwise the saved list
        // goes straight to the success handler.
        if (mBlockList == null || mBlockList.size() == 0) {
            loadBlockData();
        } else {
            loadBlocksListSuccess(mBlockList);
        }
    }
}
