/*
 * Hosts the child-mode screen: a bottom navigation bar whose taps go to a presenter, which calls
 * back showMainTab, showHistoryTab or showOtherTab to swap a fragment into the tab container. The
 * presenter sits in one field that the injector fills; getPresenter creates one lazily if it is
 * null and re-attaches this view whenever it is detached, and releasePresenter detaches and drops
 * it. Loading and error callbacks hide the navigation bar, and completion shows it again. Back
 * presses open an exit confirmation whose positive answer sets an exit result and then finishes
 * through the default back handling.
 */
package com.melrinia.rncbbeta.main.kindmode.main.view;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseMvpActivity;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.ActivityComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.kindmode.history_tab.view.HistoryTabFragment;
import com.melrinia.rncbbeta.main.kindmode.main.IKindModeContract;
import com.melrinia.rncbbeta.main.kindmode.main.presenter.KindModePresenter;
import com.melrinia.rncbbeta.main.kindmode.main_tab.view.MainTabFragment;
import com.melrinia.rncbbeta.main.kindmode.other_tab.view.OtherTabFragment;
import com.melrinia.rncbbeta.menu.dialog.ExitConfirmDialog;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import javax.inject.Inject;

public class KindModeActivity extends BaseMvpActivity implements IKindModeContract.View {

    /**
     * Ids of the bottom menu items, passed as item ids to Menu.add and matched in the selection
     * listener's switch.
     */
    public static final int MENU_ITEM_MAIN = 1;
    public static final int MENU_ITEM_HISTORY = 2;
    public static final int MENU_ITEM_PAYMENTS = 3;
    public static final int MENU_ITEM_OTHER = 4;

    /**
     * Filled by the members injector; if it is null, as after releasePresenter, getPresenter puts
     * a new KindModePresenter here instead.
     */
    @Inject
    IKindModeContract.Presenter presenter;

    @BindView(R.id.navigationView) BottomNavigationView navigationView;
    @BindView(R.id.pv_load) ProgressView pvLoad;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_kind_mode;
    }

    @Override
    protected void onRetry() {
        // Retrying reloads the limits through getPresenter, so a dropped or detached presenter is
        // restored before the request.
        getPresenter().getLimits();
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void initViews() {
        // After a turn the kept presenter is still attached to the old window.
        getPresenter().attachView(this);
    }

    @Override
    protected void releasePresenter() {
        // Detaching before dropping the reference leaves the presenter holding no view from this
        // activity; the next getPresenter call then builds a fresh presenter.
        if(presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    private IKindModeContract.Presenter getPresenter() {
        if(presenter == null) {
            presenter = new KindModePresenter();
        }
        // Each access re-attaches this view if it is detached, so callers never have to check
        // attachment themselves.
        if(!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onBackPressed() {
        ExitConfirmDialog dialog = ExitConfirmDialog.newInstance();
        setExitConfirmListener(dialog);
        dialog.show(getSupportFragmentManager(), "ExitConfirmDialog");
    }

    private void setExitConfirmListener(ExitConfirmDialog dialog) {
        // Only the positive button exits; any other result leaves the activity open.
        dialog.setOnResultListener(result -> {
            if(result == Dialog.BUTTON_POSITIVE) exitFromApp();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the fragment manager is found by the same tag used in onBackPressed
        // and given a listener bound to this instance, so its positive button reaches this
        // activity's exitFromApp.
        Fragment exitDialog = getSupportFragmentManager().findFragmentByTag("ExitConfirmDialog");
        if (exitDialog instanceof ExitConfirmDialog) {
            setExitConfirmListener((ExitConfirmDialog) exitDialog);
        }
        getPresenter().onCreate(savedInstanceState);
        initNavigationBar();
    }

    private void initNavigationBar() {
        // The status bar color is taken from the stored theme before the menu is filled.
        updateTheme();

        // All items share order 0, so they show in the order they are added; the main tab starts
        // checked.
        navigationView.getMenu().add(0, MENU_ITEM_MAIN, 0,
                FieldConverter.getString(R.string.kind_mode_navigation_main))
                .setIcon(R.drawable.child_navigation_menu_main_selector)
                .setChecked(true);

        navigationView.getMenu().add(0, MENU_ITEM_HISTORY, 0,
                FieldConverter.getString(R.string.kind_mode_navigation_history))
                .setIcon(R.drawable.child_navigation_menu_history_selector);

        navigationView.getMenu().add(0, MENU_ITEM_OTHER, 0,
                FieldConverter.getString(R.string.kind_mode_navigation_other))
                .setIcon(R.drawable.child_navigation_menu_other_selector);

        // A null tint list lets the selector drawables keep their own colors instead of the bar's
        // tint.
        navigationView.setItemIconTintList(null);

        navigationView.setOnNavigationItemSelectedListener(item -> {

            switch (item.getItemId()) {
                case MENU_ITEM_MAIN: {
                    // The isChecked test skips the presenter when the user taps the tab that is
                    // already selected.
                    if(!item.isChecked()) getPresenter().openMainTab();
                    break;
                }

                case MENU_ITEM_HISTORY: {
                    if(!item.isChecked()) getPresenter().openHistoryTab();
                    break;
                }

                case MENU_ITEM_PAYMENTS: {

                    break;
                }

                case MENU_ITEM_OTHER: {
                    if(!item.isChecked()) getPresenter().openOthersTab();
                    break;
                }
            }

            // Returning true lets the bar mark the tapped item as selected for every id, the
            // payments id included.
            return true;
        });
    }

    public void updateTheme() {
        // The theme is built from the int stored under "KIND_THEME".
        KindTheme theme = new KindTheme(AppStorage.getIntValue("KIND_THEME", this));
        // setStatusBarColor exists only from Lollipop on, so older devices keep the default status
        // bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(FieldConverter.getColor(theme.getThemeToolbarColor()));
        }
    }

    public void exitFromApp() {
        setResult(Constants.RESULT_EXIT);
        // Calling the superclass skips this class's onBackPressed override, which would open the
        // confirmation dialog again instead of finishing.
        super.onBackPressed();
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(result -> {
            if(result == Dialog.BUTTON_POSITIVE) {
                dialog.dismiss();
                unAuthorized();
            }
        });
        dialog.show(getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The navigation bar is hidden while loading and after either error, and shown only once
        // loading completes.
        navigationView.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        navigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
        navigationView.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException ex) {
        super.errorLoading(ex);
        navigationView.setVisibility(View.GONE);
    }

    @Override
    public void showMainTab(KindCardLimits limits, Card card) {
        Bundle bundle = new Bundle();
        // The argument keys are prefixed with the receiving fragment's name; MainTabFragment
        // receives both the limits and the card.
        bundle.putParcelable("MainTabFragment.CHILD_CARD_LIMITS", limits);
        bundle.putParcelable("MainTabFragment.CARD", card);

        // commitAllowingStateLoss lets the swap happen even after the state has been saved,
        // without throwing, at the cost that such a swap may not survive recreation.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.tab_container, getScreenCreator().newInstance(MainTabFragment.class, bundle))
                .commitAllowingStateLoss();
    }

    @Override
    public void showHistoryTab(Card card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("HistoryTabFragment.CARD", card);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.tab_container, getScreenCreator().newInstance(HistoryTabFragment.class, bundle))
                .commitAllowingStateLoss();
    }

    @Override
    public void showOtherTab(Card card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("OtherTabFragment.CARD", card);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.tab_container, getScreenCreator().newInstance(OtherTabFragment.class, bundle))
                .commitAllowingStateLoss();
    }
}
