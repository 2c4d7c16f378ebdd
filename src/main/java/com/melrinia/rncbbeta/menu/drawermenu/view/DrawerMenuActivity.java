/*
 * Hosts the main screen and routes between it and the child-mode activities. User actions, launch
 * extras, activity results and a logout bus event are passed to the presenter, which calls back
 * through the view methods to swap the fragment in the container, start an activity or end the
 * session. The presenter is reached lazily through getPresenter, which attaches this window
 * whenever it is missing or detached, and releasePresenter drops it. Child sign-in, device attach
 * and kind mode are started for result with fixed request codes, and onActivityResult turns their
 * result codes back into presenter calls.
 */
package com.melrinia.rncbbeta.menu.drawermenu.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseMvpActivity;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.dataclasses.notification.PushObject;
import com.melrinia.rncbbeta.di.component.ActivityComponent;
import com.melrinia.rncbbeta.main.event.detail.view.EventDetailActivity;
import com.melrinia.rncbbeta.main.event.list.view.EventListActivity;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view.AttachChildDeviceMainActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.view.ChildSignInActivity;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity;
import com.melrinia.rncbbeta.main.news.list.view.NewsListActivity;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListActivity;
import com.melrinia.rncbbeta.main.requestmoney.detail.view.RequestMoneyDetailActivity;
import com.melrinia.rncbbeta.menu.IMenuItemClickListener;
import com.melrinia.rncbbeta.menu.dialog.ExitConfirmDialog;
import com.melrinia.rncbbeta.menu.drawermenu.IDrawerMenuContract;
import com.melrinia.rncbbeta.menu.drawermenu.presenter.DrawerMenuPresenter;
import com.melrinia.rncbbeta.menu.drawerview.view.DrawerViewFragment;
import com.melrinia.rncbbeta.session.event.LogoutEvent;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The app's main window: a toolbar, the screen that DrawerMenuPresenter picks in R.id.container
 * and the drawer menu (DrawerViewFragment) at the side. Fragments shown here call its public
 * methods to report sign-in, binding, unbinding and the end of the session.
 */
public class DrawerMenuActivity extends BaseMvpActivity
        implements IDrawerMenuContract.View, IMenuItemClickListener {

    /**
     * Intent extra key for the PushObject parcelable; getExtras reads it only on the first
     * creation of the window.
     */
    public static final String PUSH_OBJECT = "DrawerMenuActivity.PUSH_OBJECT";

    /**
     * The request codes that the other screens use for the same targets.
     */
    private static final int REQUEST_ATTACH_CHILD_DEVICE = 1132;
    private static final int REQUEST_CHILD_SIGN_IN = 1137;
    private static final int REQUEST_KIND_MODE = 1141;

    /**
     * Set by injection; if it is still null, getPresenter builds a DrawerMenuPresenter itself.
     */
    @Inject
    IDrawerMenuContract.Presenter presenter;

    /**
     * The three view fields are filled by view binding from the layout and cleared again when the
     * binding is undone.
     */
    @BindView(R.id.dl_drawer_menu)
    DrawerLayout dlDrawerMenu;
    @BindView(R.id.tb_drawer_menu)
    Toolbar tbDrawerMenu;
    @BindView(R.id.iv_drawer_menu_notification)
    ImageView ivDrawerMenuNotification;

    /**
     * The other methods, except releasePresenter, reach the presenter through here. A null
     * presenter is created on demand, and a detached one is attached to this window before it is
     * returned. After releasePresenter, a later call builds a new DrawerMenuPresenter rather than
     * reusing the injected one.
     */
    private IDrawerMenuContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new DrawerMenuPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * A push object comes from the splash screen; the query of a link that opened the app is
     * handed on as deep-link parameters.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent.getExtras() != null && intent.getExtras().containsKey(PUSH_OBJECT)) {
            // The cast needs the extra to be a PushObject parcelable; without the key,
            // setArguments is not called.
            getPresenter().setArguments((PushObject) intent.getExtras().getParcelable(PUSH_OBJECT));
        }
        Uri uri = intent.getData();
        // isHierarchical is checked first because getQueryParameterNames throws
        // UnsupportedOperationException on an opaque URI.
        if (uri != null && uri.isHierarchical() && !uri.getQueryParameterNames().isEmpty()) {
            Map<String, String> deepLinkParams = new HashMap<>();
            // For a repeated name getQueryParameter returns the first value, so ?a=1&a=2&b=3
            // yields {a=1, b=3}; values arrive decoded.
            for (String name : uri.getQueryParameterNames()) {
                deepLinkParams.put(name, uri.getQueryParameter(name));
            }
            getPresenter().setDeepLinkParams(deepLinkParams);
        }
    }

    private void initToolbar() {
        setSupportActionBar(tbDrawerMenu);
        // The toggle draws the toolbar's drawer icon and opens or closes the drawer when that icon
        // is tapped; the two strings are its accessibility descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, dlDrawerMenu, tbDrawerMenu,
                R.string.drawermenu_open, R.string.drawermenu_close);
        dlDrawerMenu.addDrawerListener(toggle);
        // syncState makes the icon match the drawer's current open or closed state, including
        // after a recreation with the drawer open.
        toggle.syncState();
    }

    private void closeDrawer() {
        if (dlDrawerMenu.isDrawerOpen(GravityCompat.START)) {
            dlDrawerMenu.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Replaces whatever fragment is in R.id.container, so only one screen is shown there at a
     * time; the bundle becomes the new fragment's input.
     */
    private void showFragment(Class<? extends BaseFragment> fragmentClass, Bundle bundle) {
        // commitAllowingStateLoss: routing can run from activity results, after the state is saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(fragmentClass, bundle))
                .commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.drawermenu_activity;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initViews() {
        // After a turn the kept presenter is still attached to the old window.
        getPresenter().attachView(this);
    }

    /**
     * Detaches the view before dropping the reference, so the presenter no longer calls back into
     * this window.
     */
    @Override
    protected void releasePresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // savedInstanceState is null only on the first creation; on a recreation the fragment
        // manager brings back the drawer fragment and any shown dialog by itself.
        if (savedInstanceState == null) {
            // commitNow adds the drawer fragment synchronously, so it is already attached under
            // its class-name tag when the presenter calls below run.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_drawer_menu_view, new DrawerViewFragment(), DrawerViewFragment.class.getName())
                    .commitNow();
            // Read only here, so a push or deep link is not acted on again when the window is
            // recreated.
            getExtras();
        } else {
            // Restored before presenter.onCreate and menuCreated below, so both run with the saved
            // state.
            getPresenter().restoreInstanceState(savedInstanceState);
            // This tag must equal the one used in openExitConfirmDialog.
            Fragment exitDialog = getSupportFragmentManager().findFragmentByTag("ExitConfirmDialog");
            if (exitDialog instanceof ExitConfirmDialog) {
                // The restored dialog gets its listener from this new window, so its positive
                // button still finishes the app.
                setExitConfirmListener((ExitConfirmDialog) exitDialog);
            }
        }
        // Registered for the whole life of the window: the session alarm posts its LogoutEvent
        // while the app is in the background.
        EventBus.getDefault().register(this);
        getPresenter().onCreate(savedInstanceState);
        getPresenter().menuCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().checkSessionOverEvent();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate; EventBus holds each registered subscriber, so
        // without this a destroyed window would keep receiving LogoutEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Pairs with restoreInstanceState in onCreate; the presenter writes its state into the
        // same bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; the presenter decides what back means only when the
        // drawer is already closed.
        if (dlDrawerMenu.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            getPresenter().backPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unknown request codes and unlisted result codes fall through with no action, so, for
        // example, a cancelled child screen changes nothing.
        switch (requestCode) {
            case REQUEST_CHILD_SIGN_IN:
                if (resultCode == Constants.RESULT_CHILD_SIGN_IN_SUCCESS) {
                    authKindModeSuccess();
                } else if (resultCode == Constants.RESULT_CHILD_SIGN_IN_ACTIVITY) {
                    authSuccess();
                } else if (resultCode == Constants.RESULT_CHILD_SIGN_IN_CHANGE_PIN || resultCode == Constants.RESULT_ATTACH_CHILD_DEVICE_ERROR_ATTEMPT_COUNT) {
                    unBindingChild();
                }
                break;
            case REQUEST_ATTACH_CHILD_DEVICE:
                if (resultCode == Constants.RESULT_ATTACH_CHILD_DEVICE_SCREEN) {
                    bindingSuccess(false);
                }
                break;
            // Kind mode closes with 11112 when the child confirmed leaving the app and with 11113
            // when the session ended; the child then signs in again.
            case REQUEST_KIND_MODE:
                if (resultCode == Constants.RESULT_EXIT) {
                    finishApp();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    getPresenter().logoutSuccess();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        getPresenter().logoutEvent();
    }

    @OnClick(R.id.iv_drawer_menu_notification)
    public void onNotificationClicked(View v) {
        // Started without a request code, so the event list's outcome never reaches
        // onActivityResult.
        getScreenCreator().startActivity(this, EventListActivity.class);
    }

    @Override
    public void onMenuItemClick(MenuData menuData) {
        // The drawer closes before the presenter handles the item, which may in turn open a new
        // screen through openScreen.
        closeDrawer();
        getPresenter().menuItemClick(menuData);
    }

    //region IDrawerMenuContract.View

    @Override
    public void openScreen(MenuData menuData, Class<? extends BaseFragment> fragmentClass, Bundle bundle) {
        // This path closes the drawer; openDefaultScreen below does the same title and fragment
        // swap without touching it.
        closeDrawer();
        setTitle(menuData.getScreenTitle());
        showFragment(fragmentClass, bundle);
    }

    @Override
    public void openDefaultScreen(MenuData menuData, Class<? extends BaseFragment> fragmentClass, Bundle bundle) {
        setTitle(menuData.getScreenTitle());
        showFragment(fragmentClass, bundle);
    }

    @Override
    public void openChildSignInScreen(Bundle bundle) {
        // Started for result; REQUEST_CHILD_SIGN_IN routes its outcome to the first case of
        // onActivityResult.
        getScreenCreator().startActivity(this, ChildSignInActivity.class, bundle, REQUEST_CHILD_SIGN_IN);
    }

    @Override
    public void openAttachChildDeviceMainScreen(Bundle bundle) {
        getScreenCreator().startActivity(this, AttachChildDeviceMainActivity.class, bundle, REQUEST_ATTACH_CHILD_DEVICE);
    }

    @Override
    public void openKindModeScreen() {
        getScreenCreator().startActivity(this, KindModeActivity.class, REQUEST_KIND_MODE);
    }

    /**
     * Opens the screen of the notification the app was started from, the same one a tap on the
     * notification opens, and puts the main screen under it.
     */
    @Override
    public void openPushScreen(PushObject pushObject) {
        Bundle bundle = new Bundle();
        Class target = null;
        // The null check comes first because a switch on a null String throws
        // NullPointerException; a null or unlisted type leaves target null, so only the main
        // screen opens.
        if (pushObject.getType() != null) {
            switch (pushObject.getType()) {
                case "general":
                    // Only this case reads getNotificationId; the others take the id from
                    // getNotificationIDObject, and course passes no extras.
                    bundle.putLong("EventDetailActivity.EVENT_ID", pushObject.getNotificationId());
                    target = EventDetailActivity.class;
                    break;
                case "news":
                    // For example, a news push whose id object holds 42 starts NewsListActivity
                    // with 42 under the key NewsListActivity.OFFER_ID.
                    bundle.putLong("NewsListActivity.OFFER_ID", pushObject.getNotificationIDObject().getId());
                    target = NewsListActivity.class;
                    break;
                case "product":
                    bundle.putLong("OfferListActivity.OFFER_ID", pushObject.getNotificationIDObject().getId());
                    target = OfferListActivity.class;
                    break;
                case "course":
                    target = ExchangeActivity.class;
                    break;
                case "requestFound":
                    bundle.putBoolean("RequestMoneyDetailActivity.IS_INPUT_REQUEST", true);
                    bundle.putLong("RequestMoneyDetailActivity.REQUEST_MONEY_ID", pushObject.getNotificationIDObject().getId());
                    target = RequestMoneyDetailActivity.class;
                    break;
            }
        }
        getPresenter().unAuthorizedScreen();
        if (target != null) {
            getScreenCreator().startActivity(this, target, bundle);
        }
    }

    @Override
    public void openCreditWebViewScreen(String url) {
        Utils.openInCustomTabs(url, this);
    }

    @Override
    public void openExitConfirmDialog() {
        ExitConfirmDialog dialog = ExitConfirmDialog.newInstance();
        setExitConfirmListener(dialog);
        // onCreate looks up this tag to re-attach the listener after a recreation.
        dialog.show(getSupportFragmentManager(), "ExitConfirmDialog");
    }

    private void setExitConfirmListener(ExitConfirmDialog dialog) {
        dialog.setOnResultListener(result -> {
            // Only the positive button finishes the app; any other result does nothing here.
            if (result == Dialog.BUTTON_POSITIVE) finishApp();
        });
    }

    @Override
    public void updateDrawer() {
        // Found by the class-name tag given in onCreate. A missing fragment fails the instanceof
        // check, and isAdded skips one that is no longer attached.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DrawerViewFragment.class.getName());
        if (fragment instanceof DrawerViewFragment && fragment.isAdded()) {
            ((DrawerViewFragment) fragment).updateDrawer();
        }
    }

    @Override
    public void setNotificationVisibility(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden icon takes no room in the toolbar.
        ivDrawerMenuNotification.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void unAuthorizedEvent() {
        // Both unauthorized callbacks of the view contract end in sessionOver.
        sessionOver();
    }

    /**
     * A fragment here that logs out asks to unbind the device, as AuthorizedFragment does.
     */
    @Override
    public void logout() {
        unBinding();
    }

    @Override
    public void unAuthorized() {
        sessionOver();
    }

    //endregion

    //region Called by the fragments shown here

    public void authSuccess() {
        // onActivityResult also calls these forwarders: authSuccess and authKindModeSuccess after
        // child sign-in, bindingSuccess after device attach, and unBindingChild after a changed
        // PIN or too many attempts.
        getPresenter().authSuccess();
    }

    public void authKindModeSuccess() {
        getPresenter().authKindModeSuccess();
    }

    public void bindingSuccess(boolean isCloseHeadMenu) {
        getPresenter().bindingSuccess(isCloseHeadMenu);
    }

    public void unBinding() {
        getPresenter().unBinding();
    }

    public void unBindingChild() {
        getPresenter().unBindingChild();
    }

    /**
     * Ends the session: the token and the session alarm go, the drawer shows the guest items and
     * the guest main screen opens.
     */
    public void sessionOver() {
        getPresenter().removeSessionData();
        updateDrawer();
        getPresenter().menuCreated();
        getPresenter().unAuthorizedScreen();
    }

    /**
     * Goes straight to the presenter, skipping the open-drawer check in onBackPressed.
     */
    public void customOnBackPressed() {
        getPresenter().backPressed();
    }

    public void finishApp() {
        // finishAffinity finishes this activity and every activity below it in the task with the
        // same affinity, not just this window.
        finishAffinity();
    }

    public void showSnackbar(String message) {
        // Anchored to the fragment container, so the message appears over the current screen.
        Snackbar.make(findViewById(R.id.container), message, Snackbar.LENGTH_LONG).show();
    }

    //endregion
}
