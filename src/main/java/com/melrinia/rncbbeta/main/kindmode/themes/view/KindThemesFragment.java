/*
 * Shows the theme picker: a horizontal list of themes, a large preview of the selected one and an
 * apply button. Clicks go to the presenter, which calls back initView, onSelectItem,
 * onUnSelectItem, initKindTheme and closeScreen. getPresenter attaches this view whenever the
 * presenter is detached and builds one if none is set; tearDown detaches and drops it.
 * onViewCreated starts the presenter once views are bound and, after a short delay, tells the host
 * activity whether the content can scroll.
 */
package com.melrinia.rncbbeta.main.kindmode.themes.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.kindmode.themes.IKindThemesContract;
import com.melrinia.rncbbeta.main.kindmode.themes.adapter.KindThemesAdapter;
import com.melrinia.rncbbeta.main.kindmode.themes.presenter.KindThemesPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class KindThemesFragment extends BaseMvpFragment implements IKindThemesContract.View {

    @Inject
    IKindThemesContract.Presenter presenter;

    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    @BindView(R.id.iv_selected_theme)
    ImageView ivSelectedTheme;

    @BindView(R.id.ll_header_container)
    LinearLayout llHeaderContainer;

    @BindView(R.id.psv_themes)
    RecyclerView psvThemes;

    @BindView(R.id.btn_apply)
    Button btnApply;

    private KindThemesAdapter kindThemesAdapter;

    /**
     * After tearDown has nulled the field, this builds a new presenter with the constructor, so
     * any caller can rely on getting an attached presenter.
     */
    private IKindThemesContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new KindThemesPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Dropping the reference means a later getPresenter call builds and attaches a new
        // presenter.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void closeScreen() {
        getBaseActivity().setResult(Constants.RESULT_KIND_THEMES_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return KindThemesFragment.class.getName();
    }

    @Override
    public void initKindTheme(KindTheme kindTheme) {
        ivSelectedTheme.setImageResource(kindTheme.getThemePreviewImage());
    }

    @Override
    public void initView(ArrayList<KindTheme> kindThemeArrayList) {
        // The adapter is reused across initView calls; the listener and data are replaced each
        // time.
        if (kindThemesAdapter == null){
            kindThemesAdapter = new KindThemesAdapter();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        psvThemes.setLayoutManager(layoutManager);
        psvThemes.setAdapter(kindThemesAdapter);

        // The adapter position is passed straight through and used by the presenter as a list
        // index.
        kindThemesAdapter.setOnSelectKindThemeClickListener(position ->
                getPresenter().onSelectKindTheme(position));

        kindThemesAdapter.setData(kindThemeArrayList);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * The presenter writes its state before the base class saves, so everything is stored when
     * saving completes.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Only the changed row is rebound; on a selection change the presenter calls onUnSelectItem
     * for the old row first, then this for the new one.
     */
    @Override
    public void onSelectItem(int position) {
        kindThemesAdapter.notifyItemChanged(position);
    }

    @Override
    public void onUnSelectItem(int position) {
        kindThemesAdapter.notifyItemChanged(position);
    }

    @OnClick({R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // btn_apply is the only bound click id, so this is the only case.
            case R.id.btn_apply:
                getPresenter().applyChangeTheme();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The 100 ms delay lets the scroll view lay out before canScrollVertically is checked;
        // when the content cannot scroll, toolbar scrolling in the host is disabled. The cast
        // requires the host to be KindThemesActivity.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (!nsvContent.canScrollVertically(1)
                    && !nsvContent.canScrollVertically(0)){
                ((KindThemesActivity) getBaseActivity()).disableScroll();
            } else {
                ((KindThemesActivity) getBaseActivity()).enableScroll();
            }
        }, 100);

        // Runs after super so the bound views exist when the presenter calls initView and
        // initKindTheme.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kind_themes;
    }

    /**
     * No progress view is used on this screen.
     */
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }
}
