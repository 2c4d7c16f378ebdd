/*
 * Fragment for the kind-mode other tab, showing the child's name, a themed header and two rows
 * that open the ATM and themes screens. Arguments and clicks go to the presenter, which calls back
 * into this fragment's View methods to fill the name or start a screen. The card argument is
 * passed in onCreate, before onViewCreated triggers the presenter's onCreate, so the presenter
 * already holds the card when it asks the view to show it. The theme is applied from stored
 * settings when the view is created, and again when the themes screen returns its theme result.
 */
package com.melrinia.rncbbeta.main.kindmode.other_tab.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.atm.main.view.AtmActivity;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity;
import com.melrinia.rncbbeta.main.kindmode.other_tab.IOtherTabContract;
import com.melrinia.rncbbeta.main.kindmode.other_tab.presenter.OtherTabPresenter;
import com.melrinia.rncbbeta.main.kindmode.themes.view.KindThemesActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class OtherTabFragment extends BaseMvpFragment implements IOtherTabContract.View {

    /**
     * Arguments key under which the caller stores the Card as a Parcelable.
     */
    public static final String CARD = "OtherTabFragment.CARD";

    /**
     * Filled by the members injector; getPresenter falls back to a plain new instance when this is
     * null, for example after tearDown.
     */
    @Inject
    IOtherTabContract.Presenter presenter;

    @BindView(R.id.tv_kind_name)
    TextView tvKindName;
    @BindView(R.id.ll_other)
    RelativeLayout llOther;
    @BindView(R.id.iv_kind_image)
    ImageView ivKindImage;
    @BindView(R.id.iv_atm)
    ImageView ivAtm;
    @BindView(R.id.tv_atm_title)
    TextView tvAtmTitle;
    @BindView(R.id.rl_atm)
    RelativeLayout rlAtm;
    @BindView(R.id.iv_themes)
    ImageView ivThemes;
    @BindView(R.id.tv_themes_title)
    TextView tvThemesTitle;
    @BindView(R.id.rl_themes)
    RelativeLayout rlThemes;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;

    @Override
    public String getFragmentTag() {
        return OtherTabFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kind_other;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // getPresenter attaches this view if needed before the check runs.
        if (!getPresenter().isViewAttached()) presenter.attachView(this);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Setting the field to null makes any later getPresenter call build and attach a new
        // presenter instead of reusing the detached one.
        presenter = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    /**
     * With no arguments bundle the presenter never receives a card; with a bundle that lacks the
     * key, getParcelable yields null and the presenter receives null.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(CARD));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTheme();
        getPresenter().onCreate(savedInstanceState);
    }

    private void initTheme() {
        // The integer stored under "KIND_THEME" selects the theme: its gradient fills the header
        // and its tabs image fills the content background. The hosting activity is then told to
        // update as well when it is a KindModeActivity.
        KindTheme kindTheme = new KindTheme(AppStorage.getIntValue("KIND_THEME", getContext()));
        flHeader.setBackground(FieldConverter.getDrawable(kindTheme.getThemeBackgroundGradient()));
        llOther.setBackground(FieldConverter.getDrawable(kindTheme.getTabsHeaderImage()));
        if (getActivity() instanceof KindModeActivity){
            ((KindModeActivity)getActivity()).updateTheme();
        }
    }

    /**
     * Creates the presenter lazily and attaches this view on each access, so every caller gets a
     * presenter with this view attached.
     */
    private IOtherTabContract.Presenter getPresenter() {
        if (presenter == null) presenter = new OtherTabPresenter();
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void initView(Card card) {
        // A null or empty name leaves the text unchanged. Example: "  A B C " is trimmed and split
        // on single spaces into three parts, and the second part, "B", is shown; a one-word name
        // gives one part and the text stays as it was.
        if (card.getChildFio()!= null && !card.getChildFio().isEmpty()) {
            String[] fio =  card.getChildFio().trim().split(" ");
            if (fio.length > 1) {
                tvKindName.setText(fio[1]);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The presenter writes its state before super saves the fragment's own state into the same
        // bundle.
        getPresenter().saveInstanceState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
    }

    @OnClick({R.id.rl_atm, R.id.rl_themes})
    public void onClick(View view) {
        // The ids match those in the OnClick annotation; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.rl_atm:
                getPresenter().openAtmScreen();
                break;
            case R.id.rl_themes:
                getPresenter().openThemesScreen();
                break;
        }
    }

    @Override
    public void showAtmScreen() {
        // Started with the START_ATM_SCREEN request code, which onActivityResult does not handle.
        getScreenCreator().startActivity(this, getBaseActivity(), AtmActivity.class, Constants.START_ATM_SCREEN);
    }

    @Override
    public void showThemesScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), KindThemesActivity.class, Constants.START_KIND_THEMES_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes are ignored. For the themes screen, an exit result logs
        // out, a logout result takes the unauthorized path, and a theme result applies the newly
        // stored theme again; other result codes do nothing.
        if (requestCode == Constants.START_KIND_THEMES_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
                case Constants.RESULT_KIND_THEMES_SCREEN:
                    initTheme();
                    break;
            }
        }
    }

}
