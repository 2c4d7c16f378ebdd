/*
 * MVP view for the default-bank success screen. The presenter may come from Dagger, but
 * getPresenter creates SbpDefaultBankSuccessPresenter when the field is null and attaches this
 * view when detached, so callers reach a ready presenter through it. onViewCreated hands the saved
 * state to the presenter's onCreate. onSaveInstanceState lets the presenter write into outState,
 * and tearDown detaches and drops it. The finish button sets the success result on the host
 * activity and finishes it.
 */
package com.melrinia.rncbbeta.main.sbp.defaultbank.success.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.ISbpDefaultBankSuccessContract;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.presenter.SbpDefaultBankSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class SbpDefaultBankSuccessFragment extends BaseMvpFragment implements ISbpDefaultBankSuccessContract.View {


    /**
     * Filled by SbpDefaultBankSuccessFragment_MembersInjector through injectDependencies; null
     * before injection and after tearDown, which is why access goes through getPresenter.
     */
    @Inject
    ISbpDefaultBankSuccessContract.Presenter presenter;

    /**
     * Assigned by SbpDefaultBankSuccessFragment_ViewBinding, which also routes its clicks to
     * onViewClicked.
     */
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Необходимо наличие конструктора без параметров!
     */
    public SbpDefaultBankSuccessFragment() {
    }

    /*===================================================================================
                                    PRIVATE METHODS
    =====================================================================================*/

    private void getArgs() {
        getArguments();
    }

    /**
     * Lazily builds and attaches in one place, so a presenter cleared by tearDown is replaced by a
     * fresh one on the next call.
     */
    private ISbpDefaultBankSuccessContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SbpDefaultBankSuccessPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    /*===================================================================================
                                    PROTECTED METHODS
    =====================================================================================*/


    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void setUp() {
        // Going through getPresenter here also creates the presenter when injection left the field
        // null.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // tearDown may run when no presenter was ever made; after clearing, the next getPresenter
        // call builds a new one.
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
    public String getFragmentTag() {
        return SbpDefaultBankSuccessFragment.class.getName();
    }


    /*===================================================================================
                                    OVERRIDE METHODS
    =====================================================================================*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only once the view hierarchy exists; savedInstanceState is null on
        // a first launch and holds what saveInstanceState wrote on recreation.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sbp_default_bank_success;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its entries before the base class handles the same bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /*===================================================================================
                                    CLICK METHODS
    =====================================================================================*/

    @OnClick(R.id.btn_finish)
    public void onViewClicked(View view) {
        // Only btn_finish is bound to this handler, but the id is checked before acting.
        if (view.getId() == R.id.btn_finish) {
            // Same result code the activity sets on back press, so both exits report the same
            // outcome.
            getBaseActivity().setResult(Constants.RESULT_SBP_DEFAULT_BANK_SUCCESS_SCREEN);
            getBaseActivity().finish();
        }
    }
}
