package com.melrinia.rncbbeta.main.authorization.attachdevice.success;

import android.graphics.Color;
import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;

/**
 * Final screen of binding the device; it answers its caller with 10049 when the user finishes.
 */
public class SuccessAttachDeviceActivity extends BaseContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(SuccessAttachDeviceFragment.class))
                .commitAllowingStateLoss();
    }

    /**
     * Back finishes the flow the same way as the button, since the device is already bound.
     */
    @Override
    public void onBackPressed() {
        setResult(Constants.RESULT_ATTACH_DEVICE_SUCCESS);
        super.onBackPressed();
    }
}
