/*
 * Shows the virtual card opening screen and acts as the presenter's view. A tap on the open button
 * asks the presenter to send the request. On success the fragment launches the success screen.
 * When that screen reports success back, the fragment finishes its activity with the same result
 * code. For an unauthorized failure, a logout dialog can drop the stored push token and call
 * unAuthorized. The injected presenter is attached in setUp and detached in tearDown.
 */
package com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.IOpenVirtualCardContract;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.presenter.OpenVirtualCardPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view.CardBlockSuccessActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class OpenVirtualCardFragment extends BaseMvpFragment implements IOpenVirtualCardContract.View {

    /**
     * Filled by OpenVirtualCardFragment_ViewBinding, and it must be set before setListeners runs.
     */
    @BindView(R.id.btn_fragment_open_virtual_card_open)
    Button btnOpen;

    @Nullable
    @Override
    public String getFragmentTag() {
        // Returns null, meaning the fragment supplies no tag of its own.
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_virtual_card;
    }

    /**
     * Set through injectDependencies by OpenVirtualCardFragment_MembersInjector.
     */
    @Inject
    IOpenVirtualCardContract.Presenter presenter;

    @Override
    protected void setUp() {
        presenter.attachView(this);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void tearDown() {
        // Goes through getPresenter, so a presenter that is not attached is first attached and
        // then detached right away.
        getPresenter().detachView();
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    /**
     * Creates a presenter directly if injection has not set one, and attaches this view if needed,
     * so callers always get an attached presenter.
     */
    private IOpenVirtualCardContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new OpenVirtualCardPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the success screen finished after a logout alert: close this screen too
        if (
                requestCode == Constants.START_CARD_BLOCK_CONFIRM_SCREEN &&
                        resultCode == Constants.RESULT_CARD_BLOCK_SUCCESS
                ) {

            // Passes the success result up to whatever started this activity before closing it.
            getBaseActivity().setResult(Constants.RESULT_CARD_BLOCK_SUCCESS);
            getBaseActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
    }

    private void setListeners() {
        // Goes through getPresenter so the click works even if the presenter is not attached at
        // that moment.
        btnOpen.setOnClickListener(v -> getPresenter().openCard());
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text)
        );
        // Only RESULT_OK is handled: the dialog closes, the stored push token is removed, and then
        // unAuthorized runs. Any other result leaves everything as it is.
        logoutDialog.setOnResultListener(result -> {
            switch (result) {
                case Activity.RESULT_OK:
                    logoutDialog.dismiss();
                    AppStorage.removeDataByKey("push_token", resolveContext());

                    unAuthorized();
                    break;
            }
        });

        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showSuccess() {
        // Started with START_CARD_BLOCK_CONFIRM_SCREEN so that its result comes back to
        // onActivityResult in this fragment.
        getScreenCreator().startActivity(this, getBaseActivity(), CardBlockSuccessActivity.class,
                Constants.START_CARD_BLOCK_CONFIRM_SCREEN);
    }
}
