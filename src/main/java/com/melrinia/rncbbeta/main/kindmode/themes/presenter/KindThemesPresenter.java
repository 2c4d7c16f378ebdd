/*
 * Shows three kind-mode themes, tracks which one is selected and saves the chosen theme's code
 * under "KIND_THEME" in AppStorage when the user applies it. onCreate restores the list and chosen
 * theme from StateManager when a saved bundle is present, then initView builds a default list if
 * needed, hands it to the view and reselects the stored value. onSelectKindTheme moves the select
 * flag between list items and tells the view which rows to repaint and which preview to show.
 * Saved state lives in StateManager under the two keys below, and destroyObject deletes it.
 */
package com.melrinia.rncbbeta.main.kindmode.themes.presenter;

import android.content.Context;
import android.os.Bundle;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.kindmode.themes.IKindThemesContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class KindThemesPresenter extends BasePresenter<IKindThemesContract.View> implements IKindThemesContract.Presenter{

    public static final String SAVE_THEMES_LIST_DATA = "KindThemesPresenter.SAVE_THEMES_LIST_DATA";
    public static final String SAVE_KIND_THEME_DATA = "KindThemesPresenter.SAVE_KIND_THEME_DATA";

    private Context mContext;

    private ArrayList<KindTheme> kindThemeArrayList;
    private KindTheme kindTheme;

    /**
     * Index of the selected item in kindThemeArrayList, or -1 when nothing is selected; detachView
     * does not reset it, so it can outlive the list it points into.
     */
    private int position = -1;

    @Inject
    public KindThemesPresenter() {
    }

    /**
     * Falls back to the application instance and caches it, so storage calls work without a
     * context ever being set.
     */
    private Context getContext() {
        if (mContext == null){
            mContext = App.mInstance;
        }
        return mContext;
    }

    private void initView() {
        // A null or empty list (no saved state, or cleared by detachView) is replaced by the three
        // default themes.
        if (ObjectUtils.isEmpty(kindThemeArrayList)){
            kindThemeArrayList = new ArrayList<>();
            kindThemeArrayList.add(new KindTheme(0));
            kindThemeArrayList.add(new KindTheme(1));
            kindThemeArrayList.add(new KindTheme(2));
        }

        // Clearing the old selection makes the onSelectKindTheme call below see a change even when
        // the stored index equals the old one; otherwise the view would never get onSelectItem or
        // initKindTheme for the freshly bound list.
        if (position != -1){
            kindThemeArrayList.get(position).setSelect(false);
            position = -1;
        }

        getMvpView().initView(kindThemeArrayList);

        // The stored int is used as a list index, e.g. a stored 2 selects the third item; it must
        // lie within 0 to 2 here.
        onSelectKindTheme(AppStorage.getIntValue("KIND_THEME", getContext()));
    }

    @Override
    public void applyChangeTheme() {
        // With no selection nothing is written, but the screen still closes.
        if (kindTheme != null){
            AppStorage.setIntValue("KIND_THEME", kindTheme.getCode(), getContext());
        }
        getMvpView().closeScreen();
    }

    @Override
    public void destroyObject() {
        StateManager.getInstance().deleteState(SAVE_THEMES_LIST_DATA);
        StateManager.getInstance().deleteState(SAVE_KIND_THEME_DATA);
    }

    @Override
    public void detachView() {
        kindThemeArrayList = null;
        kindTheme = null;
        super.detachView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }

        initView();
    }

    @Override
    public void onSelectKindTheme(int position) {
        // Clicks arriving after detachView has dropped the list are ignored.
        if (kindThemeArrayList == null) return;

        // Tapping the already selected item does nothing; otherwise the old row is unselected
        // before the new one is selected, so the view repaints both.
        if (this.position != position){
            if (this.position != -1){
                kindThemeArrayList.get(this.position).setSelect(false);
                getMvpView().onUnSelectItem(this.position);
            }
            this.position = position;
            kindThemeArrayList.get(this.position).setSelect(true);
            getMvpView().onSelectItem(this.position);

            kindTheme = kindThemeArrayList.get(this.position);
            getMvpView().initKindTheme(kindTheme);
        }
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        // The Bundle itself is not read; data comes back from StateManager under the same keys
        // saveInstanceState writes.
        kindThemeArrayList = StateManager.getInstance().getDataList(SAVE_THEMES_LIST_DATA,
                new TypeToken<ArrayList<KindTheme>>() {}.getType());
        kindTheme = StateManager.getInstance().getData(SAVE_KIND_THEME_DATA, KindTheme.class);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Stored even when null, so a later restore gets null and initView rebuilds the defaults.
        StateManager.getInstance().setDataList(SAVE_THEMES_LIST_DATA, kindThemeArrayList);
        StateManager.getInstance().setData(SAVE_KIND_THEME_DATA, kindTheme);
    }
}
