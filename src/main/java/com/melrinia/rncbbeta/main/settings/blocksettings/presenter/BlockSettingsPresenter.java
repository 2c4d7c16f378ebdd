/*
 * Loads the list of blocks from the database, hands it to the view, and writes a user's on/off
 * choice for one block back to the database before telling the view. onCreate picks the path: with
 * a saved-state bundle the list is read back from StateManager, and only a null or empty list
 * triggers a fresh load. Each database call runs on the io scheduler and returns on the main
 * thread, while the view shows loading or a progress dialog. Later updates are applied by position
 * to the list held in mBlockList.
 */
package com.melrinia.rncbbeta.main.settings.blocksettings.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.settings.blocksettings.IBlockSettingsContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Класс Presenter для работы с экраном контроля блокируемых вкладок
 */
@ConfigPersistent
public class BlockSettingsPresenter
        extends BasePresenter<IBlockSettingsContract.View>
        implements IBlockSettingsContract.Presenter {
    /**
     * Key under which the list is kept in StateManager between saveInstanceState and
     * restoreInstanceState; destroyObject removes it.
     */
    private static final String SAVE_BLOCK_LIST = "BlockSettingsPresenter.SAVE_BLOCK_LIST";

    private ArrayList<Block> mBlockList;
    /**
     * Shared by the load and the update call, so it refers to whichever subscription was started
     * last.
     */
    private Disposable mDisposable;

    @Inject
    public BlockSettingsPresenter() {
        mDisposable = Disposables.empty();
    }

    @Override
    public void onCreate(Bundle bundleExtra) {
        if (bundleExtra != null) {
            restoreInstanceState(bundleExtra);

        } else {
            initView();
        }
    }

    @Override
    public void saveInstanceState(Bundle bundleExtra) {
        // The list goes to StateManager rather than into the bundle; on restore, the bundle only
        // signals that saved state should exist.
        StateManager.getInstance().setDataList(SAVE_BLOCK_LIST, mBlockList);
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle bundleExtra) {
        mBlockList = StateManager.getInstance().getDataList(SAVE_BLOCK_LIST, new TypeToken<ArrayList<Block>>() {
        }.getType());
        restoreData();
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_BLOCK_LIST);
    }

    @Override
    public void detachView() {
        mDisposable = null;
        super.detachView();
    }

    @Override
    public void loadBlockList() {
        getMvpView().startLoading();

        //Подключаемся к базе данных и получаем список блокируемых вкладок и их состояние
        mDisposable = getDataManager().getDatabaseManager()
                .getPresentAuthorizedBlockList(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(blockList ->
                                loadBlocksListSuccess(blockList),
                        throwable -> errorLoadBlockList());

        addDisposable(mDisposable);

    }

    @Override
    public void updateBlockStatus(final int position, final boolean isOn) {
        // With no list to index into, the position cannot be matched to a block, so the list is
        // loaded again instead.
        if (mBlockList != null && mBlockList.size() != 0) {
            Block block = mBlockList.get(position);

            if (block != null) {
                getMvpView().startProgressDialog();

                //Подключаемся к базе данных и меняем состояние записи
                mDisposable = getDataManager().getDatabaseManager()
                        .updateAuthBlockStatus(block.getBlockType(), isOn)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> successBlockUpdateStatus(position, isOn),
                                throwable -> errorBlockUpdateStatus());

                addDisposable(mDisposable);
            }

        } else {
            loadBlockList();
        }
    }

    /**
     * Функция инициализации View
     */
    private void initView() {
        loadBlockList();
    }

    /**
     * Функция обработки успешной загрузки списка вкладок
     *
     * @param blockList - список
     */
    private void loadBlocksListSuccess(List<Block> blockList) {
        undisposable(mDisposable);
        // The cast needs the database layer to deliver an ArrayList. The same list object is then
        // kept here and passed to the view.
        mBlockList = (ArrayList<Block>) blockList;
        getMvpView().completeLoading();
        getMvpView().initBlockData(mBlockList);
    }

    /**
     * Функция обработки ошибки при загрузки списка вкладок
     */
    private void errorLoadBlockList() {
        undisposable(mDisposable);

        getMvpView().errorLoading(
                FieldConverter.getString(R.string.message_universal_error));
    }

    /**
     * Функция обновления отображаемого списка блоков вкладок
     */
    private void restoreData() {
        // A restored but empty list is treated like missing state and is loaded from the database.
        if (mBlockList != null && mBlockList.size() != 0) {
            getMvpView().initBlockData(mBlockList);

        } else {
            loadBlockList();
        }
    }

    /**
     * Функция обработки успешного изменения состояния вкладки
     *
     * @param position - позиция
     * @param isOn     - признак добавления
     */
    private void successBlockUpdateStatus(int position, boolean isOn) {
        undisposable(mDisposable);

        // The presenter's own list is updated first, so a later save or a later update by position
        // sees the new state. The view is told afterwards to redraw that row. Example: tapping an
        // enabled row at position 2 ends here with isOn false for position 2.
        Block block = mBlockList.get(position);

        if (block != null) {
            block.setAuthBlockOn(isOn);
            mBlockList.set(position, block);
        }

        getMvpView().completeProgressDialog();
        getMvpView().updateBlockStatus(position, isOn);
    }

    /**
     * Функция обработки ошибки при добавлении вкладки
     */
    private void errorBlockUpdateStatus() {
        undisposable(mDisposable);
        getMvpView().errorProgressDialog(
                FieldConverter.getString(R.string.message_universal_error));
    }
}
