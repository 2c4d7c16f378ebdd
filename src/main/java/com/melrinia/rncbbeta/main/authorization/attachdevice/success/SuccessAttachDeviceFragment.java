/*
 * A plain fragment with no presenter and no progress view. Its only action sets the success result
 * on the host activity and finishes it, which is the same result the host sets on back.
 */
package com.melrinia.rncbbeta.main.authorization.attachdevice.success;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.view.ProgressView;

/**
 * Says that the device is bound; the button returns 10049 to the screen that opened it.
 */
public class SuccessAttachDeviceFragment extends BaseFragment {

    @Override
    public String getFragmentTag() {
        return SuccessAttachDeviceFragment.class.getName();
    }

    @OnClick(R.id.btn_attach_success)
    public void onViewClicked() {
        // The result carries only the code, with no intent data attached.
        getBaseActivity().setResult(Constants.RESULT_ATTACH_DEVICE_SUCCESS);
        getBaseActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attach_device_success;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }
}
