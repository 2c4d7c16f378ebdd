/*
 * Screen side of the security settings: Dagger fills mPresenter, getPresenter creates and attaches
 * a presenter whenever the field is empty, and onViewCreated hands the saved state to it.
 * initFingerPrint shows or hides the fingerprint row and sets the switch, whose later toggles go
 * to setFingerPrintStatus. A tap on the change-PIN text goes to openPinChangeScreen, and
 * onPinChangeAction opens the attach screen. tearDown detaches and drops the presenter, so any
 * later getPresenter() call builds a new one.
 */
package com.melrinia.rncbbeta.main.userprofile.security.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainActivity;
import com.melrinia.rncbbeta.main.userprofile.security.ISettingsSecurityContract;
import com.melrinia.rncbbeta.main.userprofile.security.presenter.SettingsSecurityPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Security settings: change of the app PIN (after the login and password are checked again) and
 * sign-in by fingerprint, shown only where the device can read fingerprints.
 */
public class SettingsSecurityFragment extends BaseMvpFragment implements ISettingsSecurityContract.View {

    @Inject
    ISettingsSecurityContract.Presenter mPresenter;

    @BindView(R.id.rl_fingerprint)
    RelativeLayout rlFingerprint;

    @BindView(R.id.sw_fingerprint)
    SwitchCompat swFingerprint;

    /**
     * Every use of the presenter goes through here. It covers calls made before injection or after
     * tearDown set the field to null, and it reattaches the view when the presenter has none.
     */
    private ISettingsSecurityContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new SettingsSecurityPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_security;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public String getFragmentTag() {
        return SettingsSecurityFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void initFingerPrint(boolean available, boolean established) {
        rlFingerprint.setVisibility(available ? View.VISIBLE : View.GONE);
        // The listener is removed before setChecked so the programmatic change is not reported as
        // a user toggle; with established true, a listener left from an earlier call would
        // otherwise call setFingerPrintStatus(true).
        swFingerprint.setOnCheckedChangeListener(null);
        swFingerprint.setChecked(established);
        swFingerprint.setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().setFingerPrintStatus(isChecked));
    }

    /**
     * The PIN is changed through the attach screen in its change-PIN mode: login and password
     * first, then the new PIN twice.
     */
    @Override
    public void onPinChangeAction() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AttachDeviceMainActivity.IS_CHANGE_PIN, true);
        getScreenCreator().startActivity(this, getBaseActivity(), AttachDeviceMainActivity.class, bundle, 1175);
    }

    @OnClick(R.id.tv_change_pin)
    public void onViewClicked() {
        // The tap goes to the presenter rather than calling onPinChangeAction directly, so the
        // presenter decides when the attach screen opens.
        getPresenter().openPinChangeScreen();
    }
}
