/*
 * Shows the last step of binding a child's device. The layout's one button sends a success result
 * to whoever started the hosting activity, then closes that activity. There is no presenter and
 * nothing loads, so no progress view is supplied and the retry hook does nothing.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.success;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * Says that the child's device is bound; the button returns 10136 to the screen that opened it.
 */
public class SuccessAttachChildDeviceFragment extends BaseFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setResult has to run before finish. Otherwise the caller's onActivityResult would not
        // get RESULT_ATTACH_CHILD_DEVICE_SUCCESS.
        view.findViewById(R.id.btn_attach_child_success).setOnClickListener(v -> {
            getBaseActivity().setResult(Constants.RESULT_ATTACH_CHILD_DEVICE_SUCCESS);
            getBaseActivity().finish();
        });
    }

    @Override
    public String getFragmentTag() {
        return SuccessAttachChildDeviceFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.child_success_attach_device_fragment;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
    }
}
