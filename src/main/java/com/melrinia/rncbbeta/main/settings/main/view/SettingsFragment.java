/*
 * Shows the user's bound devices and opens four other settings screens. Every presenter call goes
 * through getPresenter, which builds a SettingsPresenter if injection left the field null and
 * attaches this view first. onViewCreated starts the presenter, which fills the list through
 * showAttachDevices. An unbind confirmed in the dialog hands the device back to the presenter, and
 * a retry reloads the list. Results from the started screens are judged by result code alone.
 */
package com.melrinia.rncbbeta.main.settings.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.settings.AttachDevice;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.settings.blocksettings.view.BlockSettingsActivity;
import com.melrinia.rncbbeta.main.settings.change_password.main.view.ChangePasswordActivity;
import com.melrinia.rncbbeta.main.settings.main.ISettingsContract;
import com.melrinia.rncbbeta.main.settings.main.dialog.DeleteAttachDeviceDialog;
import com.melrinia.rncbbeta.main.settings.main.presenter.SettingsPresenter;
import com.melrinia.rncbbeta.main.settings.notification.view.NotificationSettingsActivity;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.view.InfoPassResetActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

/**
 * Settings screen of the drawer menu: main screen blocks, notifications, password change and reset,
 * and the devices bound to the user, each of which can be unbound.
 */
public class SettingsFragment extends BaseMvpFragment implements ISettingsContract.View {

    /**
     * Set by the members injector in injectDependencies; tearDown clears it and getPresenter
     * refills it on the next use.
     */
    @Inject
    ISettingsContract.Presenter presenter;

    @BindView(R.id.ll_attach_devices)
    LinearLayout llAttachDevices;

    @BindView(R.id.tv_attach_devices_empty)
    TextView tvAttachDevicesEmpty;

    /**
     * Creates and attaches the presenter on demand, so a call that comes after tearDown gets a new
     * presenter attached to this view instead of a null reference.
     */
    private ISettingsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SettingsPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches first, so the presenter being dropped is no longer attached to this view.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
        // A retry asks the presenter for the device list again.
        getPresenter().loadAttachDevices();
    }

    @Override
    public String getFragmentTag() {
        return SettingsFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only after the base class has handled the new view.
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * One row for each device; tapping a row asks whether to unbind it.
     */
    @Override
    public void showAttachDevices(List<AttachDevice> devices) {
        // Old rows are removed first, so a second call with two devices leaves two rows rather
        // than adding two to the earlier ones.
        llAttachDevices.removeAllViews();
        // Null and an empty list are treated alike: the empty label shows and no rows are added.
        boolean isEmpty = devices == null || devices.isEmpty();
        tvAttachDevicesEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        if (isEmpty) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(resolveContext());
        for (AttachDevice device : devices) {
            // Inflated against the container without attaching, so the container's layout params
            // apply before addView; the row layout's root must be a TextView or the cast throws.
            TextView row = (TextView) inflater.inflate(R.layout.row_attach_device, llAttachDevices, false);
            row.setText(device.getDeviceName());
            // Each listener captures its own device, so the dialog acts on the device of the
            // tapped row.
            row.setOnClickListener(v -> showDeleteDeviceDialog(device));
            llAttachDevices.addView(row);
        }
    }

    private void showDeleteDeviceDialog(AttachDevice device) {
        DeleteAttachDeviceDialog dialog = DeleteAttachDeviceDialog.newInstance();
        // The dialog is dismissed for any result, and the presenter is asked to unbind only on
        // RESULT_OK.
        dialog.setOnResultListener(result -> {
            dialog.dismiss();
            if (result == Activity.RESULT_OK) {
                getPresenter().deleteAttachDevice(device);
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "DeleteAttachDeviceDialog.TAG");
    }

    @OnClick({R.id.tv_settings_block_settings, R.id.tv_settings_notification,
            R.id.tv_settings_change_password, R.id.tv_settings_pass_reset})
    public void onViewClicked(View view) {
        // Each screen gets its own request code, though onActivityResult never reads them.
        switch (view.getId()) {
            case R.id.tv_settings_block_settings:
                getScreenCreator().startActivity(this, getBaseActivity(), BlockSettingsActivity.class, 1201);
                break;
            case R.id.tv_settings_notification:
                getScreenCreator().startActivity(this, getBaseActivity(), NotificationSettingsActivity.class, 1202);
                break;
            case R.id.tv_settings_change_password:
                getScreenCreator().startActivity(this, getBaseActivity(), ChangePasswordActivity.class, 1203);
                break;
            case R.id.tv_settings_pass_reset:
                getScreenCreator().startActivity(this, getBaseActivity(), InfoPassResetActivity.class, 1204);
                break;
        }
    }

    /**
     * The settings screens report an ended session with 11113 and an unbound device with 11112.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, whichever screen returned; any other code is ignored,
        // and the base handler is not called.
        if (resultCode == Constants.RESULT_EXIT) {
            logout();
        } else if (resultCode == Constants.RESULT_LOGOUT) {
            unAuthorized();
        }
    }
}
