/*
 * Shows the list of sign-up types, lets the user pick one and opens the first sign-up step for it,
 * then passes that step's result back to whoever started this screen. The presenter is injected,
 * but getPresenter builds and attaches one if injection left it null. The presenter drives the
 * view through the contract methods: loading state, the type list or an empty placeholder, and
 * opening the next screen. Item clicks go back to the presenter as a position. The adapter must
 * exist before the presenter's onCreate runs, and tearDown detaches and drops the presenter.
 */
package com.melrinia.rncbbeta.main.authorization.signup.signuptype.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.auth.SignUpType;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view.SignUpStep1Activity;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.ISignUpTypeContract;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.adapter.SignUpTypeAdapter;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.presenter.SignUpTypePresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class SignUpTypeFragment extends BaseMvpFragment implements ISignUpTypeContract.View, SignUpTypeAdapter.OnItemClickListener {

    @Inject
    ISignUpTypeContract.Presenter presenter;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.rv_sign_up_type_list)
    RecyclerView rvSignUpTypeList;
    @BindView(R.id.rl_empty_list)
    RelativeLayout rlEmptyList;
    @BindView(R.id.rl_sign_up_type_content)
    RelativeLayout rlSignUpTypeContent;

    /**
     * This is created in initAdapters and filled only by showSignUpType, so it must be set before
     * the presenter can deliver data.
     */
    private SignUpTypeAdapter mSignUpTypeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up_type;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // The presenter may already be attached from getPresenter, so it is attached only once.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * If injection left the field null, this falls back to a plain SignUpTypePresenter, and it
     * always makes sure this fragment is attached before returning.
     */
    private ISignUpTypeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SignUpTypePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is built first because any showSignUpType triggered by the presenter's
        // onCreate calls setData on it.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    private void initAdapters() {
        mSignUpTypeAdapter = new SignUpTypeAdapter();
        mSignUpTypeAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rvSignUpTypeList.setLayoutManager(linearLayoutManager);
        rvSignUpTypeList.setAdapter(mSignUpTypeAdapter);
    }

    @Override
    public String getFragmentTag() {
        return SignUpTypeFragment.class.getName();
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // The retry action simply asks the presenter to load the type list again.
        getPresenter().loadSignUpType();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Hiding the content while loading leaves only the progress view visible; completeLoading
        // and both errorLoading overloads toggle the same layout.
        rlSignUpTypeContent.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rlSignUpTypeContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSignUpType(ArrayList<SignUpType> signUpType) {
        // Null and empty lists are treated alike: the RecyclerView is hidden and the empty-list
        // layout shown, and the adapter keeps its old data.
        if (signUpType == null || signUpType.size() == 0) {
            rvSignUpTypeList.setVisibility(View.GONE);
            rlEmptyList.setVisibility(View.VISIBLE);
        } else {
            rlEmptyList.setVisibility(View.GONE);
            rvSignUpTypeList.setVisibility(View.VISIBLE);
            mSignUpTypeAdapter.setData(signUpType);
        }
    }

    @Override
    public void showSignUpStep1Screen(SignUpType signUpType) {
        Bundle bundle = new Bundle();
        // The chosen type is passed under this literal key, which the step 1 screen must read back
        // with the same string.
        bundle.putParcelable("SignUpStep1Activity.SIGN_UP_TYPE", signUpType);
        // The request code START_SIGN_UP_STEP1_SCREEN is what onActivityResult checks to recognise
        // this screen's result.
        getScreenCreator().startActivity(this, getBaseActivity(), SignUpStep1Activity.class, bundle, Constants.START_SIGN_UP_STEP1_SCREEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.START_SIGN_UP_STEP1_SCREEN) {
            // A finished step 1 is reported upward as RESULT_SIGN_UP_TYPE_SCREEN before this
            // activity closes; exit and logout results map to logout and unAuthorized, and any
            // other result code is ignored.
            switch (resultCode) {
                case Constants.RESULT_SIGN_UP_STEP1_SCREEN:
                    getBaseActivity().setResult(Constants.RESULT_SIGN_UP_TYPE_SCREEN);
                    getBaseActivity().finish();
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

    @Override
    public void onItemClick(int pos) {
        // Only the list position is passed; the presenter maps it to a SignUpType.
        getPresenter().openSignUpStep1Screen(pos);
    }

    @Override
    public void errorLoading(RequestDataException sd) {
        super.errorLoading(sd);
        rlSignUpTypeContent.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String errorMessage) {
        super.errorLoading(errorMessage);
        rlSignUpTypeContent.setVisibility(View.GONE);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected void tearDown() {
        // After the field is nulled, a later getPresenter call creates and attaches a new
        // SignUpTypePresenter instead of the injected one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }
}
