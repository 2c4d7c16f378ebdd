/*
 * Shows the default-bank screen and passes its events to an ISbpDefaultBankContract presenter. The
 * argument flag reaches the presenter in onCreate, before onViewCreated calls the presenter's
 * onCreate. The presenter then drives the screen back through initView, showConfirmScreen,
 * showSbpError and closeScreen. The confirm activity's result arrives in onActivityResult, which
 * finishes the host with RESULT_SBP_SET_DEFAULT_BANK_SCREEN on success. Every presenter access
 * goes through getPresenter, which keeps it attached to this view.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view.SbpDefaultBankConfirmActivity;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.ISbpDefaultBankContract;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.presenter.SbpDefaultBankPresenter;
import com.melrinia.rncbbeta.main.sbp.main.dialog.SbpErrorDialog;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class SbpDefaultBankFragment extends BaseMvpFragment implements ISbpDefaultBankContract.View {

    public static final String IS_DEFAULT_BANK = "SbpDefaultBankFragment.IS_DEFAULT_BANK";

    @Inject
    ISbpDefaultBankContract.Presenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.btn_set)
    Button btnSet;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    /**
     * Without arguments, setArguments is never called on the presenter.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getBoolean(IS_DEFAULT_BANK));
        }
    }

    /**
     * Получение экземпляра текущего презентера
     */
    private ISbpDefaultBankContract.Presenter getPresenter() {
        // Falls back to a new SbpDefaultBankPresenter when injection has not set the field or
        // tearDown has cleared it, so callers never receive null.
        if (presenter == null) {
            presenter = new SbpDefaultBankPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sbp_default_bank;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches and drops the presenter; a later getPresenter call builds a new one instead of
        // reusing the injected instance.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void closeScreen() {
        // Sends the same result code as a confirmed change in onActivityResult, so the caller sees
        // both paths as the same outcome.
        getBaseActivity().setResult(Constants.RESULT_SBP_SET_DEFAULT_BANK_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return SbpDefaultBankFragment.class.getName();
    }

    @Override
    public void initView(Boolean isDefaultBank) {
        // true shows the already-default description with the well label on the button; false
        // shows the set prompt with the set label.
        if (isDefaultBank) {
            tvDescription.setText(FieldConverter.getString(R.string.sbp_default_bank_description));
            btnSet.setText(FieldConverter.getString(R.string.well));
        } else {
            tvDescription.setText(FieldConverter.getString(R.string.sbp_default_bank_set_description));
            btnSet.setText(FieldConverter.getString(R.string.set));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // result of the confirm screen started in showConfirmScreen
            case Constants.START_SBP_CONFIRM_DEFAULT_BANK_SCREEN:
                // Any other result code, or any other request code, is ignored and the screen
                // stays open.
                switch (resultCode) {
                    case Constants.RESULT_SBP_CONFIRM_DEFAULT_BANK_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_SBP_SET_DEFAULT_BANK_SCREEN);
                        getBaseActivity().finish();
                        break;
                    // Exit and logout results go to different base handlers: logout and
                    // unAuthorized respectively.
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onViewCreated, so the presenter already has its argument when its onCreate
        // runs.
        getArgs();
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state goes into the bundle before super saves the fragment's own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_set})
    public void onViewClicked(View view) {
        // Only btn_set is bound to this handler, so the id check passes on every bound click.
        if (view.getId() == R.id.btn_set) {
            getPresenter().onButtonClick();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The saved state is null on a first creation and otherwise lets the presenter restore
        // itself after recreation.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showConfirmScreen() {
        // The request code lets onActivityResult recognise this activity's result when it returns.
        getScreenCreator().startActivity(this,
                getBaseActivity(), SbpDefaultBankConfirmActivity.class, Constants.START_SBP_CONFIRM_DEFAULT_BANK_SCREEN);
    }

    @Override
    public void showSbpError(String message) {
        // Each call shows a new SbpErrorDialog under the same tag in the activity's fragment
        // manager.
        SbpErrorDialog.newInstance(message)
                .show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }
}
