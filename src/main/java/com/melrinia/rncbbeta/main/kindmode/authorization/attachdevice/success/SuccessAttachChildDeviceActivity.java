package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.success;

import android.graphics.Color;
import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;

/**
 * Final screen of binding the child's device; it answers its caller with 10136 when the user
 * finishes.
 */
public class SuccessAttachChildDeviceActivity extends BaseContainerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setBackgroundColor(Color.WHITE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(SuccessAttachChildDeviceFragment.class))
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Back finishes the flow the same way as the button, since the device is already bound.
     */
    @Override
    public void onBackPressed() {
        setResult(Constants.RESULT_ATTACH_CHILD_DEVICE_SUCCESS);
        super.onBackPressed();
    }
}
