/*
 * Shows forgot-password help. Tapping the phone number opens the dialer with a fixed number.
 * Tapping the ATM button goes through the presenter, which calls back showAtmScreen to start
 * AtmActivity. The presenter normally arrives by injection, but getPresenter builds one on demand
 * when the field is null, as after tearDown, and attaches this fragment before returning it.
 * Presenter state travels through the fragment's saved-instance bundle: onSaveInstanceState writes
 * it, and onViewCreated hands it back to the presenter's onCreate.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.atm.main.view.AtmActivity;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.IForgetPasswordContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.presenter.ForgetPasswordPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class ForgetPasswordFragment extends BaseMvpFragment implements IForgetPasswordContract.View {

    @BindView(R.id.tv_phone_number) TextView tvPhoneNumber;
    @BindView(R.id.btn_show_atm) Button btnShowAtm;

    @Inject IForgetPasswordContract.Presenter mPresenter;

    public ForgetPasswordFragment() {
    }

    /**
     * Callers that need an attached presenter go through here. A presenter built here is a plain
     * new instance, not one supplied by the injector.
     */
    private IForgetPasswordContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ForgetPasswordPresenter();
        }
        if (!mPresenter.isViewAttached())
            mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    protected void setUp() {
        // Setup leaves the presenter attached to this fragment, creating one first if the field is
        // still empty.
        if (!getPresenter().isViewAttached())
            mPresenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Clearing the field after detaching means the next getPresenter call starts with a fresh
        // presenter rather than the detached one.
        if (mPresenter != null)
            mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    public String getFragmentTag() {
        return ForgetPasswordFragment.class.getName();
    }

    @OnClick({R.id.btn_show_atm, R.id.tv_phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_show_atm:
                getPresenter().openAtmScreens();
                break;
            case R.id.tv_phone_number:
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call, so no call permission is needed.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "80000000000"));
                    startActivity(dialIntent);
                } catch (ActivityNotFoundException e) {
                    ErrorDialog errorDialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    // Either result code simply closes the dialog.
                    errorDialog.setOnResultListener(resultCode -> {
                        if (resultCode == Activity.RESULT_OK) {
                            errorDialog.dismiss();
                        } else {
                            errorDialog.dismiss();
                        }
                    });
                    errorDialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the same bundle that onSaveInstanceState filled. On first creation the bundle is
        // null, so the presenter restores nothing.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes into outState before the base class saves, so both share one
        // bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void showAtmScreen() {
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                AtmActivity.class,
                Constants.START_ATM_ACTIVITY);
    }
}
