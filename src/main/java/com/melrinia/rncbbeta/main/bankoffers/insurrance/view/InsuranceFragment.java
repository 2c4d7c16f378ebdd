/*
 * Shows the insurance offer text with two tappable links and a continue button, and opens the
 * calculation screen once the age list arrives. The presenter is injected, or created here if the
 * field is still empty, and getPresenter attaches this fragment whenever it is not attached, so
 * each use of the presenter has a view. A tap on continue, or a retry, asks the presenter to fetch
 * the ages, and it calls back openInsuranceCalculateScreen with the result. The presenter saves
 * and restores the fetched list around recreation.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurrance.view;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceAge;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.view.InsuranceCalculateActivity;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.IInsuranceContract;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.presenter.InsurancePresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class InsuranceFragment extends BaseMvpFragment implements IInsuranceContract.View {

    @Inject
    IInsuranceContract.Presenter presenter;

    @BindView(R.id.iv_fragment_insurance_bg)
    ImageView ivFragmentInsuranceBg;
    @BindView(R.id.tv_fragment_insurance_offer)
    TextView tvFragmentInsuranceOffer;
    @BindView(R.id.tv_fragment_insurance_offer_0)
    TextView tvFragmentInsuranceOffer0;
    @BindView(R.id.tv_fragment_insurance_offer_1)
    TextView tvFragmentInsuranceOffer1;
    @BindView(R.id.tv_fragment_insurance_offer_2)
    TextView tvFragmentInsuranceOffer2;
    @BindView(R.id.tv_fragment_insurance_offer_3)
    TextView tvFragmentInsuranceOffer3;
    @BindView(R.id.tv_fragment_insurance_details)
    TextView tvFragmentInsuranceDetails;
    @BindView(R.id.tv_fragment_insurance_rules)
    TextView tvRules;

    /**
     * Each use of the presenter in this fragment goes through here, which makes sure one exists
     * and has this fragment attached first.
     */
    private IInsuranceContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new InsurancePresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    private void initView() {
        tvFragmentInsuranceOffer0.setMovementMethod(new LinkMovementMethod());
        tvFragmentInsuranceDetails.setMovementMethod(new LinkMovementMethod());
        // Both links open the same page; the lambdas call resolveContext at tap time, so they use
        // whatever context the fragment has then.
        tvFragmentInsuranceOffer0.setText(Utils.makeHyperLinkEasy(R.string.insurance_offer_0, () -> {
            Utils.openInCustomTabs("https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/strakhovanie/ekspress-strakhovanie/", resolveContext());
        }));
        tvFragmentInsuranceDetails.setText(Utils.makeHyperLinkEasy(R.string.insurance_detail, () -> {
            Utils.openInCustomTabs("https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/strakhovanie/ekspress-strakhovanie/", resolveContext());
        }));
    }

    @OnClick(R.id.btn_fragment_insurance_continue)
    void onClick(View view) {
        // Only the continue button is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_fragment_insurance_continue:
                getPresenter().btnCalculateClicked();
                break;
        }
    }


    @Override
    protected void onRetry2() {
        // A retry sends the same insurance request again.
        getPresenter().btnCalculateClicked();
    }

    @Override
    public void onSaveInstanceState(Bundle saveState) {
        // The presenter stores its state before super saves the fragment's own.
        getPresenter().saveInstanceState(saveState);
        super.onSaveInstanceState(saveState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Runs after initView and hands over the saved state so the presenter can restore the age
        // list it had fetched.
        getPresenter().onCreate(savedInstanceState);

    }

    @Override
    protected void setUp() {
        getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
        // Once detached, the next getPresenter call attaches this fragment again.
        getPresenter().detachView();
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_insurrance;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return InsuranceFragment.class.getName();
    }

    @Override
    public void openInsuranceCalculateScreen(ArrayList<InsuranceAge> ages) {
        Bundle bundle = new Bundle();
        // putParcelableArrayList needs InsuranceAge to be Parcelable; the list reaches the next
        // activity inside this bundle.
        bundle.putParcelableArrayList("InsuranceCalculateActivity.AGES", ages);
        getScreenCreator().startActivity(getBaseActivity(), InsuranceCalculateActivity.class, bundle);
    }
}
