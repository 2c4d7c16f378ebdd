/*
 * Shows the card-block success screen and turns its single button into a finish-with-result. The
 * button listener goes through getPresenter(), which creates a presenter if injection left none
 * and attaches this fragment if needed, so a click always reaches an attached presenter. The
 * presenter then calls back finishWithResult, which sets the result code on the host activity and
 * closes it.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.ICardBlockSuccessContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.presenter.CardBlockSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class CardBlockSuccessFragment extends BaseMvpFragment implements ICardBlockSuccessContract.View{

    @Inject ICardBlockSuccessContract.Presenter presenter;

    @BindView(R.id.btn_card_block_success)
    Button btnCardBlockSuccess;

    /**
     * Falls back to a plain new presenter when the injected field is null, then makes sure this
     * fragment is attached, so callers never get a detached presenter.
     */
    private ICardBlockSuccessContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CardBlockSuccessPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    private void setListeners() {
        btnCardBlockSuccess.setOnClickListener(v -> getPresenter().confirmClicked());
    }

    @Override
    protected void setUp() {
        getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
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
        // The result has to be set before finish() so that it is delivered to the launching
        // activity.
        getBaseActivity().setResult(Constants.RESULT_CARD_BLOCK_SUCCESS);
        getBaseActivity().finish();
    }

    @Override
    public String getFragmentTag() {
        return CardBlockSuccessFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_block_success;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }
}
