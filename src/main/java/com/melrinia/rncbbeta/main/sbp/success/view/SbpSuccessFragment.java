/*
 * Fragment that shows the transfer-success screen and forwards user actions to the presenter.
 * onCreate passes the arguments to the presenter, and the presenter's onCreate runs once the view
 * exists. State is saved through the presenter before the base class saves. The success button
 * closes the screen, and the receipt row asks the presenter to open the receipt. The template row
 * opens a naming dialog whose confirmed name goes to onCreateTemplate. Results come back through
 * the view methods here: starting the receipt activity, showing an error dialog, or finishing with
 * a result.
 */
package com.melrinia.rncbbeta.main.sbp.success.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.dialog.CreateTemplateDialog;
import com.melrinia.rncbbeta.main.sbp.check.view.SbpCheckActivity;
import com.melrinia.rncbbeta.main.sbp.main.dialog.SbpErrorDialog;
import com.melrinia.rncbbeta.main.sbp.success.ISbpSuccessContract;
import com.melrinia.rncbbeta.main.sbp.success.presenter.SbpSuccessPresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class SbpSuccessFragment extends BaseMvpFragment implements ISbpSuccessContract.View {

    /**
     * Argument key that the host activity fills in createBundle.
     */
    public static final String SBP_REQUEST_CONTENT = "SbpSuccessFragment.SBP_REQUEST_CONTENT";

    /**
     * Set by injection in injectDependencies; getPresenter builds one directly while it is null,
     * and tearDown clears it.
     */
    @Inject
    ISbpSuccessContract.Presenter presenter;
    @BindView(R.id.iv_payment_success_icon)
    ImageView ivPaymentSuccessIcon;
    @BindView(R.id.tv_payment_success_title)
    TextView tvPaymentSuccessTitle;
    @BindView(R.id.ll_payment_success)
    LinearLayout llPaymentSuccess; //TODO - нужна ли?
    @BindView(R.id.v_divider)
    View vDivider; //TODO - нужен ли?
    @BindView(R.id.iv_create_template)
    ImageView ivCreateTemplate;
    @BindView(R.id.rl_create_template)
    RelativeLayout rlCreateTemplate;
    @BindView(R.id.iv_show_check)
    ImageView ivShowCheck;
    @BindView(R.id.rl_show_check)
    RelativeLayout rlShowCheck; //TODO - нужен ли?
    @BindView(R.id.rl_payment_success)
    LinearLayout rlPaymentSuccess;
    @BindView(R.id.btn_success)
    Button btnSuccess;

    private void getArgs() {
        if (getArguments() != null) {
            // The parcelable is the single argument that the presenter's setArguments casts; a
            // missing key gives null content.
            getPresenter().setArguments(getArguments().getParcelable(SBP_REQUEST_CONTENT));
        }
    }

    /**
     * Every presenter call goes through here, so a presenter exists and has this fragment attached
     * before use, even after tearDown cleared the field.
     */
    private ISbpSuccessContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SbpSuccessPresenter();
        }
        if (!presenter.isViewAttached()){
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sbp_success;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()){
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaching lets the presenter drop its content and request handle. Clearing the field
        // means the next getPresenter creates and attaches a fresh presenter.
        if (presenter != null){
           presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void closeSuccessScreen() {
        // Sets the same result the activity uses on back, so the caller reacts the same way
        // whichever path closed the screen.
        Utils.hideKeyboard(getBaseActivity());
        getBaseActivity().setResult(Constants.RESULT_SBP_SUCCESS_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return SbpSuccessFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        // Lets the presenter delete its state stored in StateManager when the screen ends for
        // good.
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its content to StateManager before the base class saves the bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_success, R.id.rl_show_check, R.id.rl_create_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_success:
                closeSuccessScreen();
                break;
            case R.id.rl_show_check:
                getPresenter().openCheckScreen();
                break;
            case R.id.rl_create_template:
                CreateTemplateDialog createTemplateDialog = CreateTemplateDialog.newInstance();
                // RESULT_OK carries the entered template name in message; any other result just
                // closes the dialog.
                createTemplateDialog.setOnResultListener((result, message) -> {
                    if (result == Activity.RESULT_OK) {
                        createTemplateDialog.dismiss();
                        getPresenter().onCreateTemplate(message);
                    } else {
                        createTemplateDialog.dismiss();
                    }
                });
                createTemplateDialog.show(getActivity().getSupportFragmentManager(), "CreateTemplateDialog.TAG");
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after getArgs in onCreate, so the presenter already has the arguments. On
        // recreation its restore replaces them with the copy from StateManager.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showCheckScreen(SbpRequestContent sbpRequestContent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("SbpCheckActivity.SBP_REQUEST_CONTENT", sbpRequestContent);
        // Started for a result with START_SBP_SUCCESS_SCREEN; onActivityResult here does nothing
        // with what comes back.
        getScreenCreator().startActivity(this, getBaseActivity(), SbpCheckActivity.class, bundle, Constants.START_SBP_SUCCESS_SCREEN);
    }

    @Override
    public void showSbpError(String sbpError) {
        // Shown on the activity's fragment manager, so the dialog belongs to the host activity
        // rather than this fragment.
        SbpErrorDialog.newInstance(sbpError)
                .show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }
}
