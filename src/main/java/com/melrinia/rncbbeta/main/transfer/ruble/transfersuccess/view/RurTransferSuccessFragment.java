/*
 * Shows a success title chosen by the charge flag and hides the template option for a charge
 * payment. The arguments reach the presenter in onCreate, and the saved state reaches it in
 * onViewCreated. The done button ends the flow by setting RESULT_RUR_TRANSFER_SMS_SCREEN on the
 * host and finishing it. The template row opens the template screen, and its result either ends
 * the flow the same way or leads to logout.
 */
package com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.IRurTransferSuccessContract;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.presenter.RurTransferSuccessPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Success of a confirmed ruble transfer. A transfer by requisites may be saved as a template; a
 * payment of a charge may not.
 */
public class RurTransferSuccessFragment extends BaseMvpFragment implements IRurTransferSuccessContract.View {

    public static final String TRANSFER_DOCUMENT = "RurTransferSuccessFragment.TRANSFER_DOCUMENT";
    public static final String IS_CHARGE = "RurTransferSuccessFragment.IS_CHARGE";

    @Inject
    IRurTransferSuccessContract.Presenter mPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_create_template)
    LinearLayout llCreateTemplate;

    /**
     * Builds a plain RurTransferSuccessPresenter when injection has not set one, as after
     * tearDown, and attaches this view when it is not attached.
     */
    private IRurTransferSuccessContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new RurTransferSuccessPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, setArguments is not called at all.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(TRANSFER_DOCUMENT),
                    getArguments().getBoolean(IS_CHARGE));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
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
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return RurTransferSuccessFragment.class.getName();
    }

    @Override
    public void initView(boolean showTransferCharge) {
        // A charge payment gets its own title and no template row; any other transfer shows the
        // row.
        tvTitle.setText(FieldConverter.getString(showTransferCharge
                ? R.string.rur_transfer_success_charge : R.string.rur_transfer_success));
        llCreateTemplate.setVisibility(showTransferCharge ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the template screen's result is handled. A saved template ends the flow as the done
        // button does, RESULT_EXIT leads to logout and RESULT_LOGOUT to unAuthorized, and other
        // codes are ignored.
        if (requestCode == Constants.START_CREATE_TEMPLATE_SCREEN) {
            switch (resultCode) {
                case Constants.RESULT_CREATE_TEMPLATE_SCREEN:
                    transferSuccess();
                    break;
                case Constants.RESULT_EXIT:
                    logout();
                    break;
                case Constants.RESULT_LOGOUT:
                    unAuthorized();
                    break;
            }
        }
    }

    @OnClick({R.id.btn_payment_success, R.id.ll_create_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_payment_success:
                transferSuccess();
                break;
            case R.id.ll_create_template:
                Bundle bundle = new Bundle();
                // The screen is started for a result with START_CREATE_TEMPLATE_SCREEN, which
                // onActivityResult matches, and the operation type is passed under the key
                // CreateTemplateActivity.OPERATION_TYPE.
                bundle.putString("CreateTemplateActivity.OPERATION_TYPE", "rur_transfer_response");
                getScreenCreator().startActivity(this, getBaseActivity(), CreateTemplateActivity.class, bundle, Constants.START_CREATE_TEMPLATE_SCREEN);
                break;
        }
    }

    @Override
    public void transferSuccess() {
        // The result is set before finish so the calling screen receives it; the host's
        // onBackPressed sets the same code.
        getBaseActivity().setResult(Constants.RESULT_RUR_TRANSFER_SMS_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super saves the fragment's state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rur_transfer_success;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {
    }
}
