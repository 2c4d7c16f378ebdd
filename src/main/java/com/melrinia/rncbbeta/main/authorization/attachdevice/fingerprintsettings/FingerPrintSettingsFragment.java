/*
 * Lets the user enable or skip fingerprint login during device attachment. Either button stores
 * the choice as a boolean under is_established_finger_print in AppStorage, then opens
 * SuccessAttachDeviceActivity with request code START_ATTACH_DEVICE_SUCCESS. When that activity
 * returns RESULT_ATTACH_DEVICE_SUCCESS, the fragment sets RESULT_FINGER_PRINT_INIT_SCREEN on its
 * host and finishes it.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.fingerprintsettings;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.success.SuccessAttachDeviceActivity;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

public class FingerPrintSettingsFragment extends BaseFragment {

    @Override
    public String getFragmentTag() {
        return FingerPrintSettingsFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code is ignored and the user stays on this screen, for
        // example when the success screen returns a different result code.
        if (requestCode == Constants.START_ATTACH_DEVICE_SUCCESS && resultCode == Constants.RESULT_ATTACH_DEVICE_SUCCESS){
            setResult();
        }
    }

    private void setResult(){
        getBaseActivity().setResult(Constants.RESULT_FINGER_PRINT_INIT_SCREEN);
        getBaseActivity().finish();
    }

    @OnClick({R.id.btn_init, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_init:
                // The flag is written before the next screen starts, so it is already stored
                // whatever the success screen returns; init stores true and skip stores false.
                AppStorage.setBooleanValue("is_established_finger_print", true, getBaseActivity());
                showAttachDeviceSuccessScreen();
                break;
            case R.id.tv_skip:
                AppStorage.setBooleanValue("is_established_finger_print", false, getBaseActivity());
                showAttachDeviceSuccessScreen();
                break;
        }
    }

    public void showAttachDeviceSuccessScreen() {
        getScreenCreator().startActivity(
                this, getBaseActivity(),
                SuccessAttachDeviceActivity.class,
                Constants.START_ATTACH_DEVICE_SUCCESS);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fingerprint_settings;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }
}
