/*
 * Shows the drawer menu. It builds a DrawerViewAdapter over a vertical LinearLayoutManager, sends
 * item taps to the host activity, and loads the menu list and the version text. The adapter must
 * exist before the listener or the data are set, so onViewCreated calls initAdapters first. Which
 * menu list DataManager returns depends on the app info's rollback flag.
 */
package com.melrinia.rncbbeta.menu.drawerview.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.menu.IMenuItemClickListener;
import com.melrinia.rncbbeta.menu.drawerview.adapter.DrawerViewAdapter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

public class DrawerViewFragment extends BaseFragment {
    /**
     * Assigned by DrawerViewFragment_ViewBinding, which looks it up by R.id.rv_drawer_menu.
     */
    @BindView(R.id.rv_drawer_menu)
    RecyclerView rvDrawerMenu;

    private DrawerViewAdapter mDrawerViewAdapter;

    @Override
    public String getFragmentTag() {
        return DrawerViewFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_drawer_view;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initAdapters();
        setListeners();
        updateDrawer();
    }

    private void initAdapters() {
        mDrawerViewAdapter = new DrawerViewAdapter(getBaseActivity(), App.get(getBaseActivity()).getComponent().dataManager());

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());


        rvDrawerMenu.setLayoutManager(mLayoutManager);
        rvDrawerMenu.setAdapter(mDrawerViewAdapter);
    }

    /**
     * A tap goes nowhere unless the host activity implements IMenuItemClickListener.
     */
    private void openScreen(final MenuData menuData) {
        if (getActivity() != null && getActivity() instanceof IMenuItemClickListener) {
            IMenuItemClickListener listener = (IMenuItemClickListener) getActivity();
            if (listener != null) {
                listener.onMenuItemClick(menuData);
            }
        }
    }

    private void setListeners() {
        mDrawerViewAdapter.setOnItemClickListener((view, data) -> openScreen(data));
    }

    /**
     * Public so the drawer can be rebuilt later. getMenuList receives false only when app info
     * exists and isRollbackP2p is true. With no app info it receives true.
     */
    public void updateDrawer() {
        ArrayList<MenuData> menuDataList;
        if (App.get(getActivity()).getComponent().dataSourceManager().getAppInfo() != null) {
            if (!App.get(getActivity()).getComponent().dataSourceManager().getAppInfo().isRollbackP2p()) {
                menuDataList = App.get(getActivity()).getComponent().dataManager().getMenuList(true);
            } else {
                menuDataList = App.get(getActivity()).getComponent().dataManager().getMenuList(false);
            }
        } else {
            menuDataList = App.get(getActivity()).getComponent().dataManager().getMenuList(true);
        }
        // The version is set before setData so that setData's notifyDataSetChanged binds the
        // footer with it.
        String version = String.format(FieldConverter.getString(R.string.drawer_menu_version), "1.0.61");
        mDrawerViewAdapter.setVersion(version);
        // A null list leaves the adapter's current rows in place.
        if (menuDataList != null) {
            mDrawerViewAdapter.setData(menuDataList);
        }
    }

}
