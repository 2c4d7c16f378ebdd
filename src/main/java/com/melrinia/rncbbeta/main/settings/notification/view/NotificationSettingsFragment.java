/*
 * Shows four switches, one per push subscription type, and passes taps to the presenter.
 * onViewCreated gets GoogleApiAvailability and then calls presenter.onCreate, which either loads
 * or restores the settings and calls initView. A tap flips the switch at once and sends a
 * PushSettings. If the save fails, the presenter calls cancelPushOn to turn it back. getPresenter
 * creates or attaches the presenter on demand, and tearDown detaches it and drops the reference.
 */
package com.melrinia.rncbbeta.main.settings.notification.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.settings.Push;
import com.melrinia.rncbbeta.dataclasses.settings.PushSettings;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.settings.notification.INotificationSettingsContract;
import com.melrinia.rncbbeta.main.settings.notification.presenter.NotificationSettingsPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import javax.inject.Inject;

/**
 * Отображает пуш уведомления.
 */
public class NotificationSettingsFragment extends BaseMvpFragment implements INotificationSettingsContract.View {

    /**************************************************************** #################### PRIVATE VIEWS ####################  ****************************************************************/
    @BindView(R.id.iv_notification_main_icon)
    ImageView ivNotificationMainIcon;
    @BindView(R.id.sw_notification_main)
    SwitchCompat swNotificationMain;
    @BindView(R.id.rl_notification_main)
    RelativeLayout rlNotificationMain;
    @BindView(R.id.iv_notification_news_icon)
    ImageView ivNotificationNewsIcon;
    @BindView(R.id.sw_notification_news)
    SwitchCompat swNotificationNews;
    @BindView(R.id.rl_notification_news)
    RelativeLayout rlNotificationNews;
    @BindView(R.id.iv_notification_product_icon)
    ImageView ivNotificationProductIcon;
    @BindView(R.id.sw_notification_product)
    SwitchCompat swNotificationProduct;
    @BindView(R.id.rl_notification_product)
    RelativeLayout rlNotificationProduct;
    @BindView(R.id.iv_notification_exchange_rate_icon)
    ImageView ivNotificationExchangeRateIcon;
    @BindView(R.id.sw_notification_exchange_rate)
    SwitchCompat swNotificationExchangeRate;
    @BindView(R.id.rl_notification_exchange_rate)
    RelativeLayout rlNotificationExchangeRate;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.ll_notification_container)
    LinearLayout llNotificationContainer;

    /**************************************************************** #################### INJECTS ####################  ****************************************************************/
    private static final int GOOGLE_PLAY_SERVICES_ERROR_DIALOG = 102;
    @Inject
    INotificationSettingsContract.Presenter presenter;
    private GoogleApiAvailability mGoogleApiAvailability;

    /**************************************************************** #################### METHODS ####################  ****************************************************************/

    /**
     * Возвращает интерфейс презентера.
     *
     * @return - возвращает интерфейс презентера.
     */
    private INotificationSettingsContract.Presenter getPresenter() {
        // Falls back to direct construction when injection has not filled the field. It attaches
        // this view whenever the presenter is detached, so the returned presenter is always
        // attached.
        if (presenter == null) {
            presenter = new NotificationSettingsPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        getPresenter().getPushSettings();
    }

    @Override
    protected void setUp() {
        // getPresenter both creates and attaches the presenter, so it is attached by the end of
        // setUp.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // After detach the field is set to null, so the next getPresenter builds a new presenter
        // instead of reusing the injected one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**************************************************************** #################### INTERFACE METHODS ####################  ****************************************************************/
    @Override
    public void cancelPushOn(PushSettings pushSettings) {
        // Тип подписки: 0 - основные, 1 - новости, 2 - продукты, 3 - курсы валют
        switch (pushSettings.getType()) {
        // Sets the switch to the opposite of the requested value, which is its state before the
        // tap. For example, type 1 with value true sets the news switch to off.
        case 0:
            swNotificationMain.setChecked(!pushSettings.isValue());
            break;
        case 1:
            swNotificationNews.setChecked(!pushSettings.isValue());
            break;
        case 2:
            swNotificationProduct.setChecked(!pushSettings.isValue());
            break;
        case 3:
            swNotificationExchangeRate.setChecked(!pushSettings.isValue());
            break;
        }
    }

    @Override
    public String getFragmentTag() {
        return NotificationSettingsFragment.class.getName();
    }

    @Override
    public void initView(Push pushSettings) {
        // A null Push, as after a restore with nothing stored, leaves the switches unchanged.
        if (pushSettings != null) {
            swNotificationMain.setChecked(pushSettings.isSendGeneral());
            swNotificationNews.setChecked(pushSettings.isSendNews());
            swNotificationProduct.setChecked(pushSettings.isSendProduct());
            swNotificationExchangeRate.setChecked(pushSettings.isSendCourse());
        }
    }

    @Override
    public boolean isGoogleServiceAvailable() {
        // Any result other than SUCCESS counts as unavailable.
        return mGoogleApiAvailability.isGooglePlayServicesAvailable(getBaseActivity()) == ConnectionResult.SUCCESS;
    }

    /****************************************************** #################### METHODS IMPLEMENT ####################  ******************************************************/

    @Override
    public void onFinishEvent() {
        // Removes the presenter's StateManager entries when the screen finishes.
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state first, then the base class saves the Bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**************************************************************** #################### EVENT BUTTONS ####################  ****************************************************************/
    @OnClick({R.id.rl_notification_product, R.id.rl_notification_news, R.id.rl_notification_exchange_rate, R.id.rl_notification_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.rl_notification_main:
            // The switch is flipped before the PushSettings is built, so isChecked already holds
            // the new value. The arguments are the type code, the new value, then the four switch
            // states in the order main, news, product, exchange rate. Example: main was off, so a
            // tap gives PushSettings(0, true, true, news, product, rate).
            swNotificationMain.setChecked(!swNotificationMain.isChecked());
            getPresenter().savePushSettings(new PushSettings(0, swNotificationMain.isChecked(), swNotificationMain.isChecked(), swNotificationNews.isChecked(), swNotificationProduct.isChecked(), swNotificationExchangeRate.isChecked()));
            break;
        case R.id.rl_notification_news:
            swNotificationNews.setChecked(!swNotificationNews.isChecked());
            // Same pattern with type code 1 and the news switch's new value.
            getPresenter().savePushSettings(new PushSettings(1, swNotificationNews.isChecked(), swNotificationMain.isChecked(), swNotificationNews.isChecked(), swNotificationProduct.isChecked(), swNotificationExchangeRate.isChecked()));
            break;
        case R.id.rl_notification_product:
            swNotificationProduct.setChecked(!swNotificationProduct.isChecked());
            // Same pattern with type code 2 and the product switch's new value.
            getPresenter().savePushSettings(new PushSettings(2, swNotificationProduct.isChecked(), swNotificationMain.isChecked(), swNotificationNews.isChecked(), swNotificationProduct.isChecked(), swNotificationExchangeRate.isChecked()));
            break;
        case R.id.rl_notification_exchange_rate:
            swNotificationExchangeRate.setChecked(!swNotificationExchangeRate.isChecked());
            // Same pattern with type code 3 and the exchange rate switch's new value.
            getPresenter().savePushSettings(new PushSettings(3, swNotificationExchangeRate.isChecked(), swNotificationMain.isChecked(), swNotificationNews.isChecked(), swNotificationProduct.isChecked(), swNotificationExchangeRate.isChecked()));
            break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before anything calls isGoogleServiceAvailable or
        // showGooglePlayServicesErrorDialog, since both use it.
        mGoogleApiAvailability = GoogleApiAvailability.getInstance();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showGooglePlayServicesErrorDialog() {
        // The status is checked again here. The dialog is shown only for errors the user can
        // resolve; otherwise nothing is shown.
        int code = mGoogleApiAvailability.isGooglePlayServicesAvailable(getBaseActivity());
        if (mGoogleApiAvailability.isUserResolvableError(code)) {
            mGoogleApiAvailability.getErrorDialog(getBaseActivity(), code, GOOGLE_PLAY_SERVICES_ERROR_DIALOG).show();
        }
    }

    @Override
    public void showLogoutDialog() {
        final LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title), FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(new LogoutDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int rc) {
                // Only result code -1 dismisses the dialog, removes the stored push token and
                // calls unAuthorized. Any other code does nothing.
                if (rc == -1) {
                    dialog.dismiss();
                    AppStorage.removeDataByKey("push_token", resolveContext());
                    unAuthorized();
                }
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    /**************************************************************** #################### ABSTRACT METHODS IMPLEMENTS ####################  ****************************************************************/
    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        // Fills the @Inject presenter field from the fragment component.
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification_settings;
    }
}
