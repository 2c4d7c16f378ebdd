/*
 * Records which of two buttons the user pressed, storing true for btn_init or false for tv_skip
 * under "is_established_finger_print" in AppStorage, and then opens the attach-device success
 * screen. When that screen replies with RESULT_ATTACH_CHILD_DEVICE_SUCCESS for the request code
 * used here, the fragment sets RESULT_FINGER_PRINT_INIT_SCREEN on its host activity and finishes
 * it.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.fingerprintsettings;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.success.SuccessAttachChildDeviceActivity;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

public class ChildFingerPrintFragment extends BaseFragment {

    public ChildFingerPrintFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fingerprint_child;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * Closes the host with RESULT_FINGER_PRINT_INIT_SCREEN, the same code the host's own back-key
     * handling reports.
     */
    private void setResult(){
        getBaseActivity().setResult(Constants.RESULT_FINGER_PRINT_INIT_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return ChildFingerPrintFragment.class.getName();
    }

    @OnClick({R.id.btn_init, R.id.tv_skip})
    public void onViewClicked(View view) {
        // Both buttons write the flag before navigating, so the success screen starts with the
        // choice already stored.
        switch (view.getId()) {
            case R.id.btn_init: {
                AppStorage.setBooleanValue("is_established_finger_print", true, getBaseActivity());
                showAttachDeviceSuccessScreen();

            }
            break;
            case R.id.tv_skip: {
                AppStorage.setBooleanValue("is_established_finger_print", false, getBaseActivity());
                showAttachDeviceSuccessScreen();
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other combination leaves this screen open.
        if(requestCode == Constants.START_ATTACH_CHILD_DEVICE_SUCCESS && resultCode == Constants.RESULT_ATTACH_CHILD_DEVICE_SUCCESS){
            setResult();
        }
    }

    public void showAttachDeviceSuccessScreen(){
        // The request code passed here is what lets onActivityResult above recognise the reply
        // from this launch.
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                SuccessAttachChildDeviceActivity.class,
                Constants.START_ATTACH_CHILD_DEVICE_SUCCESS);
    }
}
