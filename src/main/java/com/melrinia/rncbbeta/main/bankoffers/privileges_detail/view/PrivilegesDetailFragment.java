/*
 * Shows the privileges detail screen and forwards its button to the presenter, which looks up a
 * provider and calls back openInsurance to start the payment screen. In onCreate the provider id
 * from the arguments goes to the presenter. Before any call, getPresenter makes sure a presenter
 * exists and has this fragment attached. In onViewCreated the rules text gets a clickable link,
 * and three titles get text from addQuestionIcToEndOfText plus a movement method that opens an
 * info dialog.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges_detail.view;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.IPrivilegesDetailContract;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.presenter.PrivilegesDetailPresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class PrivilegesDetailFragment extends BaseMvpFragment implements IPrivilegesDetailContract.View {

    /**
     * Filled by member injection; getPresenter creates one directly if injection has not set it.
     */
    @Inject
    IPrivilegesDetailContract.Presenter presenter;

    /**
     * The hosting activity writes the provider id under this key, which differs from the
     * activity's own intent key.
     */
    public static final String PROVIDER_ID = "PrivilegesDetailFragment.PROVIDER_ID";

    @BindView(R.id.tv_privileges_detail_rules)
    TextView tvRules;

    @BindView(R.id.btn_fragment_insurance_calculate_count)
    Button btnFragmentInsuranceCalculateCount;

    @BindView(R.id.iv_fragment_insurance_calculate_background)
    ImageView ivFragmentInsuranceCalculateBackground;

    @BindView(R.id.tv_privileges_detail_title_1)
    TextView tvPrivilegesDetailTitle1;

    @BindView(R.id.tv_privileges_detail_title_2)
    TextView tvPrivilegesDetailTitle2;

    @BindView(R.id.tv_privileges_detail_title_3)
    TextView tvPrivilegesDetailTitle3;

    @BindView(R.id.tv_privileges_detail_title_4)
    TextView tvPrivilegesDetailTitle4;

    @BindView(R.id.tv_privileges_detail_title_5)
    TextView tvPrivilegesDetailTitle5;

    @BindView(R.id.tv_privileges_detail_title_6)
    TextView tvPrivilegesDetailTitle6;

    @BindView(R.id.tv_privileges_detail_title_7)
    TextView tvPrivilegesDetailTitle7;


    private void getArgs() {
        if (getArguments() != null) {
            // Passes a single String; if the key is missing this is null, and the presenter stores
            // it as the provider id.
            getPresenter().setArguments(getArguments().getString(PROVIDER_ID));
        }
    }


    /**
     * Lazily creates and attaches the presenter, so callers such as onCreate, which may run before
     * setUp, get one with this view attached.
     */
    private IPrivilegesDetailContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new PrivilegesDetailPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void onRetry2() {
        // Retry repeats the same provider lookup as the button.
        getPresenter().confirmClicked();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privileges_detail;
    }


    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void setUp() {
        getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
        // After detaching, later calls through getPresenter reattach this fragment because of its
        // isViewAttached check.
        getPresenter().detachView();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }


    @Override
    public String getFragmentTag() {
        return null;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // LinkMovementMethod is what lets the clickable span set below react to taps.
        tvRules.setMovementMethod(new LinkMovementMethod());
        tvRules.setText(Utils.makeHyperLinkEasy(R.string.privileges_detail_rules,()->{
            Utils.openInCustomTabs("https://apvd.online",resolveContext());
        }));

        // The movement method opens the matching info dialog on the activity's fragment manager;
        // titles 1, 3, 6 and 7 are not changed here.
        tvPrivilegesDetailTitle2.setMovementMethod(Utils.getBaseMovementMethod(() -> Utils.showQuestionInfoDialog(R.string.privileges_detail_offer_dialog_2,getBaseActivity().getSupportFragmentManager())));
        tvPrivilegesDetailTitle2.setText(Utils.addQuestionIcToEndOfText(R.string.privileges_detail_offer_title_2));

        tvPrivilegesDetailTitle4.setMovementMethod(Utils.getBaseMovementMethod(() -> Utils.showQuestionInfoDialog(R.string.privileges_detail_offer_dialog_4,getBaseActivity().getSupportFragmentManager())));
        tvPrivilegesDetailTitle4.setText(Utils.addQuestionIcToEndOfText(R.string.privileges_detail_offer_title_4));

        tvPrivilegesDetailTitle5.setMovementMethod(Utils.getBaseMovementMethod(() -> Utils.showQuestionInfoDialog(R.string.privileges_detail_offer_dialog_5,getBaseActivity().getSupportFragmentManager())));
        tvPrivilegesDetailTitle5.setText(Utils.addQuestionIcToEndOfText(R.string.privileges_detail_offer_title_5));
    }

    @OnClick(R.id.btn_fragment_insurance_calculate_count)
    public void onViewClicked() {
        getPresenter().confirmClicked();
    }

    /**
     * The extras keys are plain literals, so renaming them changes what the started payment screen
     * receives. baseProduct may be null and is put into the bundle as such.
     */
    @Override
    public void openInsurance(PaymentProvider paymentProvider, BaseProduct baseProduct, int amount) {

            Bundle bundle = new Bundle();
            bundle.putParcelable("PaymentExecuteActivity.PROVIDER", paymentProvider);
            bundle.putParcelable("PaymentExecuteActivity.SOURCE_PRODUCT", baseProduct);
            bundle.putInt("PaymentExecuteActivity.SUM", amount);
            getScreenCreator().startActivity(this, getBaseActivity(),
                    PaymentExecuteActivity.class, bundle, Constants.START_PAYMENT_EXECUTE_SCREEN);

    }
}
