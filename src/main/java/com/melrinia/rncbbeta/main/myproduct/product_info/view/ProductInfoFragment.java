/*
 * Shows the details of one product or one credit in a single scrolling layout. onCreate passes the
 * argument parcelables to the presenter, and onViewCreated then passes it the saved state.
 * initView, the IProductInfoContract.View callback, picks the credit, card or account section and
 * fills its rows, hiding each row whose value is missing. getPresenter is the shared entry point:
 * it uses the injected presenter or creates a ProductInfoPresenter, and attaches this view before
 * returning it. Finally initView tells the host ProductInfoActivity whether to enable toolbar
 * scrolling, based on whether the content can scroll.
 */
package com.melrinia.rncbbeta.main.myproduct.product_info.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.product_info.IProductInfoContract;
import com.melrinia.rncbbeta.main.myproduct.product_info.presenter.ProductInfoPresenter;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class ProductInfoFragment extends BaseMvpFragment implements IProductInfoContract.View {
    /**
     * Argument keys read in getArgs; ProductInfoActivity.createBundle writes under them.
     */
    public static final String BASE_PRODUCT = "ProductInfoFragment.BASE_PRODUCT";
    public static final String CREDIT = "ProductInfoFragment.CREDIT";

    /**
     * Package-private so ProductInfoFragment_MembersInjector can assign it. tearDown sets it to
     * null, after which getPresenter falls back to a new ProductInfoPresenter.
     */
    @Inject
    IProductInfoContract.Presenter presenter;

    @BindView(R.id.ll_credit_info)
    LinearLayout llCreditInfo;
    @BindView(R.id.nsv_content)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.tv_credit_amount)
    TextView tvCreditAmount;
    @BindView(R.id.tv_credit_percents)
    TextView tvCreditPercents;
    @BindView(R.id.tv_credit_plan_payment)
    TextView tvCreditPlanPayment;
    @BindView(R.id.tv_credit_repay_befor)
    TextView tvCreditRepayBefor;
    @BindView(R.id.tv_credit_left_to_pay)
    TextView tvCreditLeftToPay;
    @BindView(R.id.tv_credit_date_start)
    TextView tvCreditDateStart;
    @BindView(R.id.tv_credit_date_end)
    TextView tvCreditDateEnd;
    @BindView(R.id.tv_credit_full_time)
    TextView tvCreditCreditFullTime;
    @BindView(R.id.tv_credit_account_for_repay)
    TextView tvCreditAccountForRepay;
    @BindView(R.id.tv_credit_contract_number)
    TextView tvCreditContractNumber;
    @BindView(R.id.tv_credit_year_percents)
    TextView tvCreditYearPercents;
    @BindView(R.id.tv_credit_full_amount)
    TextView tvCreditFullAmount;
    @BindView(R.id.ll_card_info)
    LinearLayout llCardInfo;
    @BindView(R.id.ll_self_amount)
    LinearLayout llSelfAmount;
    @BindView(R.id.tv_self_amount)
    TextView tvSelfAmount;
    @BindView(R.id.ll_credit_limit)
    LinearLayout llCreditLimit;
    @BindView(R.id.tv_credit_limit)
    TextView tvCreditLimit;
    @BindView(R.id.ll_percent)
    LinearLayout llPercent;
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.ll_min_payment)
    LinearLayout llMinPayment;
    @BindView(R.id.tv_min_payment)
    TextView tvMinPayment;
    @BindView(R.id.tv_min_payment_date)
    TextView tvMinPaymentDate;
    @BindView(R.id.ll_payment_at_limited_period)
    LinearLayout llPaymentAtLimitedPeriod;
    @BindView(R.id.tv_payment_at_limited_period)
    TextView tvPaymentAtLimitedPeriod;
    @BindView(R.id.tv_payment_at_limited_period_date)
    TextView tvPaymentAtLimitedPeriodDate;
    @BindView(R.id.ll_card_contract_number)
    LinearLayout llCardContractNumber;
    @BindView(R.id.tv_card_contract_number)
    TextView tvCardContractNumber;
    @BindView(R.id.ll_account_info)
    LinearLayout llAccountInfo;
    @BindView(R.id.ll_deposit)
    LinearLayout llDeposit;
    @BindView(R.id.tv_deposit_title)
    TextView tvDepositTitle;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.ll_deposit_percent)
    LinearLayout llDepositPercent;
    @BindView(R.id.tv_deposit_percent_title)
    TextView tvDepositPercentTitle;
    @BindView(R.id.tv_deposit_percent)
    TextView tvDepositPercent;
    @BindView(R.id.ll_deposit_end_date)
    LinearLayout llDepositEndDate;
    @BindView(R.id.tv_deposit_end_date_title)
    TextView tvDepositEndDateTitle;
    @BindView(R.id.tv_deposit_end_date)
    TextView tvDepositEndDate;
    @BindView(R.id.ll_contract_number)
    LinearLayout llContractNumber;
    @BindView(R.id.tv_contract_number_title)
    TextView tvContractNumberTitle;
    @BindView(R.id.tv_contract_number)
    TextView tvContractNumber;
    @BindView(R.id.ll_debit_allow_prolongation)
    LinearLayout llDebitAllowProlongation;
    @BindView(R.id.tv_debit_allow_prolongation_title)
    TextView tvDebitAllowProlongationTitle;
    @BindView(R.id.tv_debit_allow_prolongation)
    TextView tvDebitAllowProlongation;
    @BindView(R.id.ll_debit_partial_removal)
    LinearLayout llDebitPartialRemoval;
    @BindView(R.id.tv_debit_partial_removal_title)
    TextView tvDebitPartialRemovalTitle;
    @BindView(R.id.tv_debit_partial_removal)
    TextView tvDebitPartialRemoval;
    @BindView(R.id.tv_debit_partial_removal_currency)
    TextView tvDebitPartialRemovalCurrency;
    @BindView(R.id.ll_open_date)
    LinearLayout llOpenDate;
    @BindView(R.id.v_open_date_divider)
    View vOpenDateDivider;
    @BindView(R.id.tv_open_date)
    TextView tvOpenDate;

    /**
     * Without arguments the presenter receives nothing from here. With arguments, either
     * parcelable may still be null.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT),
                    getArguments().getParcelable(CREDIT));
        }
    }

    /**
     * All callers go through here, so the view is attached before any presenter call, even when
     * the field was never injected or was cleared by tearDown.
     */
    private IProductInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ProductInfoPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view as a side effect, so this check normally finds it
        // attached.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches before dropping the reference so the presenter keeps no pointer to this
        // fragment.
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
    protected int getLayoutId() {
        return R.layout.fragment_debit_detail_action_info_info;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public String getFragmentTag() {
        return ProductInfoFragment.class.getName();
    }

    @Override
    public void initView(BaseProduct mBaseProduct, Credit mCredit) {
        // The three sections are toggled independently: the credit section by mCredit alone, and
        // the card and account sections by the runtime type of mBaseProduct.
        llCreditInfo.setVisibility(mCredit != null ? View.VISIBLE : View.GONE);
        llCardInfo.setVisibility(mBaseProduct != null && mBaseProduct instanceof Card
                ? View.VISIBLE :View.GONE);
        llAccountInfo.setVisibility(mBaseProduct != null && mBaseProduct instanceof Account
                ? View.VISIBLE : View.GONE);
        // The product path takes precedence: when a product is given, the credit rows further down
        // are not filled, even if mCredit is non-null.
        if (mBaseProduct != null) {
            if (mBaseProduct instanceof Account) {
                Account account = (Account) mBaseProduct;
                // PDEPOSIT accounts show the deposit rows and hide the open date. Every other
                // account type hides the deposit rows and shows the contract number and open date.
                // getType must be non-null here.
                if (account.getType().equals("PDEPOSIT")) {
                    if (account.getDepositName() != null && !account.getDepositName().isEmpty()) {
                        llDeposit.setVisibility(View.VISIBLE);
                        tvDeposit.setText(account.getDepositName());
                    } else {
                        llDeposit.setVisibility(View.GONE);
                    }
                    if (account.getDepositPercent() != null) {
                        llDepositPercent.setVisibility(View.VISIBLE);
                        // No space before the sign, e.g. a percent of 7.5 shows as "7.5%".
                        tvDepositPercent.setText(account.getDepositPercent() + "%");
                    } else {
                        llDepositPercent.setVisibility(View.GONE);
                    }
                    // A zero end date hides the row, just like a missing one.
                    if (account.getDepositEndDate() != null && account.getDepositEndDate() != 0) {
                        llDepositEndDate.setVisibility(View.VISIBLE);
                        tvDepositEndDate.setText(DateTimeUtils
                                .formatWithPattern(account.getDepositEndDate(), "dd.MM.yyyy"));
                    } else {
                        llDepositEndDate.setVisibility(View.GONE);
                    }
                    if (account.getContractNumber() != null && !account.getContractNumber().isEmpty()) {
                        llContractNumber.setVisibility(View.VISIBLE);
                        tvContractNumber.setText(account.getContractNumber());
                    } else {
                        llContractNumber.setVisibility(View.GONE);
                    }
                    // Boxed Boolean: null hides the row, while true and false pick between the two
                    // string resources.
                    if (account.getAllowProlongation() != null) {
                        llDebitAllowProlongation.setVisibility(View.VISIBLE);
                        if (account.getAllowProlongation()) {
                            tvDebitAllowProlongation.setText(FieldConverter
                                    .getString(R.string.debit_allow_prolongation_true));
                        } else {
                            tvDebitAllowProlongation.setText(FieldConverter
                                    .getString(R.string.debit_allow_prolongation_false));
                        }
                    } else {
                        llDebitAllowProlongation.setVisibility(View.GONE);
                    }
                    // A zero amount hides the row like null does. The currency goes into its own
                    // view, prefixed with a space.
                    if (account.getPartialPaymentAmount() != null &&
                            account.getPartialPaymentAmount() != 0) {
                        llDebitPartialRemoval.setVisibility(View.VISIBLE);
                        tvDebitPartialRemoval.setText(Utils.formatProductBalance(account.getPartialPaymentAmount(),
                                FieldConverter.getColor(R.color.black)));
                        tvDebitPartialRemovalCurrency.setText(" " +
                                FieldConverter.getCurrency(account.getCurrencyCode()));
                    } else {
                        llDebitPartialRemoval.setVisibility(View.GONE);
                    }
                    llOpenDate.setVisibility(View.GONE);
                } else {
                    llDeposit.setVisibility(View.GONE);
                    llDepositPercent.setVisibility(View.GONE);
                    llDepositEndDate.setVisibility(View.GONE);
                    llDebitAllowProlongation.setVisibility(View.GONE);
                    llDebitPartialRemoval.setVisibility(View.GONE);
                    if (account.getContractNumber() != null && !account.getContractNumber().isEmpty()) {
                        llContractNumber.setVisibility(View.VISIBLE);
                        tvContractNumber.setText(account.getContractNumber());
                    } else {
                        llContractNumber.setVisibility(View.GONE);
                    }
                    if (account.getOpenDate() != null) {
                        llOpenDate.setVisibility(View.VISIBLE);
                        tvOpenDate.setText(DateTimeUtils.formatWithPattern(account.getOpenDate(),
                                "dd.MM.yyyy"));
                        // Whenever the open date row is shown, its divider is hidden.
                        vOpenDateDivider.setVisibility(View.GONE);
                    } else {
                        llOpenDate.setVisibility(View.GONE);
                    }
                }
            } else {
                // Any non-null product that is not an Account lands here and is cast to Card, so
                // it must be one, and getCardAccount must be non-null. Each row below is visible
                // exactly when its value is non-null. Its text is then the value, a space and the
                // card's currency; otherwise it is an empty string.
                llSelfAmount.setVisibility(((Card) mBaseProduct).getCardAccount().getPersonalAmount() != null ?
                        View.VISIBLE : View.GONE);
                tvSelfAmount.setText(((Card) mBaseProduct).getCardAccount().getPersonalAmount() != null ?
                        ((Card) mBaseProduct).getCardAccount().getPersonalAmount() + " " +
                                FieldConverter.getCurrency(((Card) mBaseProduct).getCurrencyCode()) : "");
                llCreditLimit.setVisibility(((Card) mBaseProduct).getCardAccount().getFullCreditLimit() != null ? View.VISIBLE : View.GONE);
                tvCreditLimit.setText(((Card) mBaseProduct).getCardAccount().getFullCreditLimit() != null ?
                        ((Card) mBaseProduct).getCardAccount().getFullCreditLimit().toString() + " " +
                                FieldConverter.getCurrency(((Card) mBaseProduct).getCurrencyCode()) : "");
                llPercent.setVisibility(((Card) mBaseProduct).getCardAccount().getPercentCredit() != null ? View.VISIBLE : View.GONE);
                tvPercent.setText(((Card) mBaseProduct).getCardAccount().getPercentCredit() != null ?
                        ((Card) mBaseProduct).getCardAccount().getPercentCredit() + "%" : "");
                llMinPayment.setVisibility(((Card) mBaseProduct).getCardAccount().getMinPay() != null ? View.VISIBLE : View.GONE);
                tvMinPayment.setText(((Card) mBaseProduct).getCardAccount().getMinPay() != null ?
                        ((Card) mBaseProduct).getCardAccount().getMinPay() + " " + FieldConverter.getCurrency(((Card) mBaseProduct).getCurrencyCode()) : "");
                // The date line needs both the amount and its date. For example, a minimum payment
                // of 1500 with no date shows the amount row but hides the date line. The date is
                // inserted into the credit_date format string.
                tvMinPaymentDate.setVisibility(((Card) mBaseProduct).getCardAccount().getMinPay() != null && ((Card) mBaseProduct).getCardAccount().getMinPayDate() != null ?
                        View.VISIBLE : View.GONE);
                tvMinPaymentDate.setText(((Card) mBaseProduct).getCardAccount().getMinPay() != null && ((Card) mBaseProduct).getCardAccount().getMinPayDate() != null ?
                        String.format(FieldConverter.getString(R.string.credit_date),
                                DateTimeUtils.formatWithPattern(((Card) mBaseProduct).getCardAccount().getMinPayDate(), "dd.MM.yyyy")) : "");
                llPaymentAtLimitedPeriod.setVisibility(((Card) mBaseProduct).getCardAccount()
                        .getSumGracePeriod() != null ? View.VISIBLE : View.GONE);
                tvPaymentAtLimitedPeriod.setText(((Card) mBaseProduct).getCardAccount().getSumGracePeriod() != null ?
                        ((Card) mBaseProduct).getCardAccount().getSumGracePeriod() + " " + FieldConverter.getCurrency(((Card) mBaseProduct).getCurrencyCode()) : "");
                // Same rule as the minimum payment date: both the grace period sum and its date
                // must be non-null.
                tvPaymentAtLimitedPeriodDate.setVisibility(((Card) mBaseProduct).getCardAccount().getSumGracePeriod() != null && ((Card) mBaseProduct).getCardAccount().getDateGracePeriod() != null ?
                        View.VISIBLE : View.GONE);
                tvPaymentAtLimitedPeriodDate.setText(((Card) mBaseProduct).getCardAccount().getSumGracePeriod() != null && ((Card) mBaseProduct).getCardAccount().getDateGracePeriod() != null ?
                        String.format(FieldConverter.getString(R.string.credit_date),
                                DateTimeUtils.formatWithPattern(((Card) mBaseProduct).getCardAccount().getDateGracePeriod(), "dd.MM.yyyy")) : "");
                // Only null hides this row; an empty contract number still shows it, unlike the
                // account rows.
                llCardContractNumber.setVisibility(((Card) mBaseProduct).getContractNumber() == null ? View.GONE : View.VISIBLE);
                tvCardContractNumber.setText(((Card) mBaseProduct).getContractNumber() != null ?
                        ((Card) mBaseProduct).getContractNumber() : "");
            }
        } else if (mCredit != null) {
            // Reached only when there is no product. Credit rows are never hidden individually, so
            // every getter here is expected to return a value. Amounts go through
            // Utils.formatMoneyValue, followed by a space and the currency.
            tvCreditAmount.setText(Utils.formatMoneyValue(mCredit.getAmount()) + " "
                    + FieldConverter.getCurrency(mCredit.getCurrency()));
            // Credit percentages have a space before the sign, unlike the deposit and card rows.
            tvCreditPercents.setText(mCredit.getRate() + " %");
            tvCreditPlanPayment.setText(Utils.formatMoneyValue(mCredit.getPaymentAmount()) + " " +
                    FieldConverter.getCurrency(mCredit.getCurrency()));
            // Credit dates use slashes, while account and card dates use dots.
            tvCreditRepayBefor.setText(DateTimeUtils.formatWithPattern(mCredit.getPaymentDate(),
                    "dd/MM/yyyy"));
            tvCreditLeftToPay.setText(Utils.formatMoneyValue(mCredit.getCurrentCreditDebts()) + " " +
                    FieldConverter.getCurrency(mCredit.getCurrency()));
            tvCreditDateStart.setText(DateTimeUtils.formatWithPattern(mCredit.getReceivingDate(),
                    "dd/MM/yyyy"));
            // The close date is shown as given, without date formatting.
            tvCreditDateEnd.setText(mCredit.getCloseDate());
            // The period is followed by a fixed literal suffix rather than a string resource.
            tvCreditCreditFullTime.setText(mCredit.getPeriod().toString() + " месяцев");
            tvCreditAccountForRepay.setText(mCredit.getRepaymentAccount().getNumber());
            tvCreditContractNumber.setText(mCredit.getContractNumber());
            tvCreditYearPercents.setText(mCredit.getEir() + " %");
            tvCreditFullAmount.setText(Utils.formatMoneyValue(mCredit.getEirAmount()) + " " +
                    FieldConverter.getCurrency(mCredit.getCurrency()));
        }
        // The 100 ms delay lets the new texts be laid out before the scroll view is checked. If
        // the content cannot scroll in either checked direction, the host's toolbar scrolling is
        // turned off; otherwise it is turned on. The cast requires the host to be
        // ProductInfoActivity. The no-argument Handler posts to the calling thread's looper.
        new Handler().postDelayed(() -> {
            if (!mNestedScrollView.canScrollVertically(1) && !mNestedScrollView.canScrollVertically(0)) {
                ((ProductInfoActivity) getBaseActivity()).disableScroll();
            } else {
                ((ProductInfoActivity) getBaseActivity()).enableScroll();
            }
        }, 100);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments reach the presenter here, before onViewCreated calls the presenter's
        // onCreate.
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the superclass saves its own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // savedInstanceState is null on first creation and is passed on unchanged.
        getPresenter().onCreate(savedInstanceState);
    }

}
