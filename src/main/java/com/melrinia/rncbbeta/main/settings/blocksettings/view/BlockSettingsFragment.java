/*
 * Shows a list of blocks with per-item enabled switches and hands loading and status changes to a
 * presenter. The presenter is injected, or built lazily, and attached to this view on demand. It
 * pushes data back through initBlockData and updateBlockStatus, while taps in the adapter travel
 * through onBlockChangeStatus to the presenter. The loading callbacks hide the content container
 * while loading or after an error, and show it again once loading completes.
 */
package com.melrinia.rncbbeta.main.settings.blocksettings.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.settings.blocksettings.IBlockSettingsContract;
import com.melrinia.rncbbeta.main.settings.blocksettings.adapter.BlockSettingsAdapter;
import com.melrinia.rncbbeta.main.settings.blocksettings.presenter.BlockSettingsPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class BlockSettingsFragment extends BaseMvpFragment implements
        IBlockSettingsContract.View,
        BlockSettingsAdapter.OnItemClickListener {

    @Inject
    IBlockSettingsContract.Presenter presenter;
    @BindView(R.id.rv_block_settings)
    RecyclerView rvBlockSettings;
    @BindView(R.id.v_empty_list)
    View vEmptyList;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.rl_block_settings_container)
    RelativeLayout rlBlockSettingsContainer;

    private BlockSettingsAdapter mBlockSettingsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_block_settings;
    }

    /**
     * Falls back to a directly constructed presenter when the field is null, for example after
     * tearDown cleared it. It also attaches this fragment whenever the presenter reports it is
     * detached, so every caller gets a presenter wired to this view.
     */
    private IBlockSettingsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new BlockSettingsPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter starts, because onCreate may deliver data to
        // initBlockData, which writes into the adapter.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    private void initAdapters() {
        mBlockSettingsAdapter = new BlockSettingsAdapter();
        mBlockSettingsAdapter.setOnItemClickListener(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rvBlockSettings.setLayoutManager(layoutManager);
        rvBlockSettings.setAdapter(mBlockSettingsAdapter);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    public String getFragmentTag() {
        return BlockSettingsFragment.class.getName();
    }

    @Override
    protected void tearDown() {
        // After detaching, the field is cleared so a later getPresenter call builds and attaches a
        // fresh presenter instead of reusing the detached one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onRetry2() {
        getPresenter().loadBlockList();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    public void startLoading() {
        super.startLoading();
        rlBlockSettingsContainer.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException e) {
        super.errorLoading(e);
        rlBlockSettingsContainer.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String exception) {
        super.errorLoading(exception);
        rlBlockSettingsContainer.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rlBlockSettingsContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void initBlockData(ArrayList<Block> blockList) {
        // Null and empty lists are treated alike: the list is hidden, the empty placeholder is
        // shown, and the adapter keeps whatever data it already had.
        if (null == blockList || blockList.size() == 0) {
            rvBlockSettings.setVisibility(View.GONE);
            vEmptyList.setVisibility(View.VISIBLE);
        } else {
            vEmptyList.setVisibility(View.GONE);
            rvBlockSettings.setVisibility(View.VISIBLE);
            mBlockSettingsAdapter.setData(blockList);
        }
    }

    @Override
    public void onBlockChangeStatus(int position, boolean isEnabled) {
        getPresenter().updateBlockStatus(position, isEnabled);
    }

    @Override
    public void updateBlockStatus(int position, boolean isEnabled) {
        // Guards against a presenter callback arriving before initAdapters has created the
        // adapter.
        if (null != mBlockSettingsAdapter) {
            mBlockSettingsAdapter.updateItem(position, isEnabled);
        }
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the base class saves the
        // fragment's own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
