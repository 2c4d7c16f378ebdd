/*
 * Shows the registration-success layout and turns its one button into a finished activity. The
 * click calls the presenter's confirmClicked, which calls back finishWithResult; that sets the
 * result code on the host activity and finishes it. The presenter comes from injection or, when
 * the field is null, from getPresenter, which also attaches this view before returning it.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.IKindCardRegistrationSuccessContract;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.presenter.KindCardRegistrationSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Tells that the kid's card is registered; its button reports the result to the registration
 * screen, which closes the flow.
 */
public class KindCardRegistrationSuccessFragment extends BaseMvpFragment implements IKindCardRegistrationSuccessContract.View {

    @Inject
    IKindCardRegistrationSuccessContract.Presenter presenter;

    @BindView(R.id.btn_kind_card_registration_success)
    Button btnKindCardRegistrationSuccess;

    /**
     * Makes sure the presenter is attached before it is returned, so confirmClicked always has
     * this view to call back.
     */
    private IKindCardRegistrationSuccessContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new KindCardRegistrationSuccessPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    private void setListeners() {
        btnKindCardRegistrationSuccess.setOnClickListener(v -> getPresenter().confirmClicked());
    }

    @Override
    protected void setUp() {
        getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
        // Goes through getPresenter, so a presenter is created and attached first if none exists,
        // then detached. Unlike the card detail fragment, the field is kept afterwards.
        getPresenter().detachView();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void finishWithResult() {
        // KindCardRegistrationFragment waits for 10142 on request 1139.
        getBaseActivity().setResult(Constants.RESULT_SUCCESS_KIND_REGISTRATION_SCREEN);
        // setResult runs before finish, so the code is delivered to the activity that started this
        // screen.
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return KindCardRegistrationSuccessFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cards_fragment_kind_card_registration_success;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }
}
