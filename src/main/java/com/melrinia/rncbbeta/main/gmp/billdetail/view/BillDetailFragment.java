/*
 * Shows one bill charge for payment and forwards user actions to an IBillDetailContract.Presenter,
 * which calls back into the View methods here such as initView, initCard, openConfirmScreen and
 * confirmationSuccess. The presenter comes from injection, or getPresenter creates it lazily, and
 * getPresenter also attaches this fragment whenever the presenter is detached. Arguments reach the
 * presenter in onCreate, before its own onCreate runs from onViewCreated. The confirmation and
 * success activities report back through onActivityResult, which closes this screen with
 * RESULT_BILL_DETAIL_SCREEN when either signals completion. tearDown detaches the presenter and
 * drops the reference.
 */
package com.melrinia.rncbbeta.main.gmp.billdetail.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view.BillPaymentConfirmActivity;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.view.BillPaymentSuccessActivity;
import com.melrinia.rncbbeta.main.gmp.billdetail.IBillDetailContract;
import com.melrinia.rncbbeta.main.gmp.billdetail.presenter.BillDetailPresenter;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.rest.response.SaveRurTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class BillDetailFragment extends BaseMvpFragment implements IBillDetailContract.View, SourceProductViewNew.AddProductListener {
    public static final String BILL = "BillDetailFragment.BILL";
    public static final String CHARGE = "BillDetailFragment.CHARGE";
    public static final String SUBSCRIPTION = "BillDetailFragment.SUBSCRIPTION";

    /**
     * The member injector fills this field through fragmentComponent.inject. It can be null before
     * injection and after tearDown, so most code reaches it through getPresenter.
     */
    @Inject
    IBillDetailContract.Presenter presenter;
    @BindView(R.id.sv_content)
    ScrollView svContent;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.v_source_product_new)
    SourceProductViewNew mSourceProductViewNew;
    @BindView(R.id.rl_choose_product)
    RelativeLayout rlChooseProduct;
    @BindView(R.id.rl_amount_block)
    RelativeLayout rlAmountBlock;
    @BindView(R.id.tv_amount_to_pay)
    TextView tvAmountToPay;
    @BindView(R.id.tv_amount_to_pay_currency)
    TextView tvAmountToPayCurrency;
    @BindView(R.id.tv_bill_status)
    TextView tvBillStatus;
    @BindView(R.id.tv_discount_date)
    TextView tvDiscountDate;
    @BindView(R.id.ll_pay_before_block)
    LinearLayout llPayBeforeBlock;
    @BindView(R.id.tv_discount_percents)
    TextView tvDiscountPercents;
    @BindView(R.id.tv_amount_full)
    TextView tvAmountFull;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.rl_empty_card_block)
    RelativeLayout rlEmptyCardBlock;
    @BindView(R.id.ll_commission)
    LinearLayout llCommission;
    @BindView(R.id.rl_error)
    RelativeLayout rlError;
    @BindView(R.id.btn_to_pay)
    EnableButton btnToPay;
    @BindView(R.id.tv_change_base_product)
    TextView tvChangeBaseProduct;
    @BindView(R.id.btn_well)
    Button btnWell;
    @BindView(R.id.tv_bill_date)
    TextView tvBillDate;
    @BindView(R.id.tv_bill_description)
    TextView tvBillDescription;
    @BindView(R.id.tv_commission_amount)
    TextView tvCommissionAmount;
    @BindView(R.id.tv_commission_amount_currency)
    TextView tvCommissionAmountCurrency;
    @BindView(R.id.ll_amount_to_pay)
    LinearLayout llAmountToPay;
    @BindView(R.id.tv_pay_before_date)
    TextView tvPayBeforeDate;
    @BindView(R.id.ll_date_block)
    LinearLayout llDateBlock;
    @BindView(R.id.ll_description_block)
    LinearLayout llDescriptionBlock;
    @BindView(R.id.tv_amount_with_commission)
    TextView tvAmountWithComission;
    @BindView(R.id.ll_amount_with_commission)
    LinearLayout llAmountWithCommission;
    @BindView(R.id.tv_amount_with_commission_currency)
    TextView tvAmountWithComissionCurrency;
    @BindView(R.id.ll_commission_block)
    LinearLayout llCommissionBlock;

    /**
     * Null until onCreateOptionsMenu has run, and showFaqPageMenuItem ignores calls until then.
     */
    private MenuItem faqPageItem;

    /**
     * Any of the three parcelables may be missing and is then passed on as null. With no arguments
     * bundle at all, the presenter gets nothing set.
     */
    private void getArgs() {
        if (getArguments() != null)
            getPresenter().setArguments(getArguments().getParcelable(BILL), getArguments().getParcelable(CHARGE), getArguments().getParcelable(SUBSCRIPTION));
    }

    /**
     * Falls back to a plain BillDetailPresenter when injection has not filled the field or
     * tearDown has cleared it. It also attaches this view whenever the presenter reports being
     * detached, so every caller gets an attached presenter.
     */
    private IBillDetailContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new BillDetailPresenter();
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_detail;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * A retry starts over by asking the presenter for the server time again.
     */
    @Override
    protected void onRetry2() {
        getPresenter().getServerTime();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    /**
     * Detaches the presenter first, then drops the reference. A later getPresenter call will build
     * and attach a fresh plain presenter.
     */
    @Override
    protected void tearDown() {
        if (presenter != null)
            presenter.detachView();
        presenter = null;
    }

    /**
     * The charge and subscription are passed under literal key strings. The outcome returns to
     * onActivityResult under START_BILL_PAYMENT_SUCCESS_SCREEN.
     */
    @Override
    public void confirmationSuccess(GmpSubscription gmpSubscription, StateCharge stateCharge) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BillPaymentSuccessActivity.CHARGE", stateCharge);
        bundle.putParcelable("BillPaymentSuccessActivity.SUBSCRIPTION", gmpSubscription);
        getScreenCreator().startActivity(this, getBaseActivity(), BillPaymentSuccessActivity.class, bundle, Constants.START_BILL_PAYMENT_SUCCESS_SCREEN);
    }

    @Override
    public String getFragmentTag() {
        return BillDetailFragment.class.getName();
    }

    /**
     * The add-product tile and the change link both open product selection. The pay button starts
     * checkPayment, and btn_well closes the host activity.
     */
    @OnClick({R.id.tv_change_base_product, R.id.btn_to_pay, R.id.v_add_product, R.id.btn_well})
    void inViewClick(View view) {
        switch (view.getId()) {
            case  R.id.v_add_product:
            case  R.id.tv_change_base_product:
                getPresenter().openSelectProductView();
                break;
            case  R.id.btn_to_pay:
                getPresenter().checkPayment();
                break;
            case  R.id.btn_well:
                getBaseActivity().finish();
                break;
        }
    }

    /**
     * With a null product, the change link is hidden and the pay button is disabled, but the
     * source view is still shown with both slots null. An Account fills the first slot and a Card
     * the second, and any other type leaves both null. Registering this fragment as the add
     * listener routes onAddClick to product selection as well.
     */
    @Override
    public void initCard(BaseProduct baseProduct) {
        tvChangeBaseProduct.setVisibility(baseProduct != null ? View.VISIBLE : View.GONE);
        btnToPay.enable(baseProduct != null);
        mSourceProductViewNew.setVisibility(View.VISIBLE);
        mSourceProductViewNew.initProductData(
                baseProduct instanceof Account ? (Account) baseProduct : null,
                baseProduct instanceof Card ? (Card) baseProduct : null,
                null);
        mSourceProductViewNew.setAddProductListener(this);
    }
    /**
     * A null charge shows the error block, hides the content and returns before any field is
     * filled.
     */
    @Override
    public void initView(StateCharge stateCharge, Calendar serverTime) {
        svContent.setVisibility(stateCharge != null ? View.VISIBLE : View.GONE);
        rlError.setVisibility(stateCharge != null ? View.GONE : View.VISIBLE);
        if (stateCharge == null)
            return;
        // The OR keeps the existing paint flags, so repeated calls leave the strike-through set
        // once.
        tvAmountFull.setPaintFlags(tvAmountFull.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        rlDiscount.setVisibility(stateCharge.getHasDiscount() ? View.VISIBLE : View.GONE);
        // The discount block shows the percentage, the struck-through full amount and the discount
        // deadline. The deadline comes from the epoch milliseconds in getDiscountDate.
        if (stateCharge.getHasDiscount()) {
            tvDiscountPercents.setText("-" + stateCharge.getDiscountSize().toString() + "%");
            tvAmountFull.setText(Utils.formatMoneyValue(stateCharge.getAmountTotal()) + " " + FieldConverter.getCurrency(null));
            Calendar discountTime = Calendar.getInstance();
            discountTime.setTimeInMillis(stateCharge.getDiscountDate());
            tvDiscountDate.setText("до " + DateTimeUtils.formatWithPattern(discountTime.getTime(), "d MMM, yyyy"));
        }
        Calendar dateExpire = Calendar.getInstance();
        dateExpire.setTimeInMillis(stateCharge.getValidUntil());
        // Stays in milliseconds when overdue; only its sign is used then
        long difference = dateExpire.getTimeInMillis() - serverTime.getTimeInMillis();
        // Only a positive gap is turned into whole days, and the conversion truncates. Example:
        // 3.5 days ahead is 302,400,000 ms, which becomes 3 and shows "осталось 3" with a day
        // suffix. Ten days ahead becomes 10, which hides the status. Less than a day ahead becomes
        // 0 and shows "осталось 0", and a gap of exactly zero also stays 0.
        if ((dateExpire.getTimeInMillis() - serverTime.getTimeInMillis()) > 0)
            difference = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
        // The status is visible for any value up to 7, negatives included, and those negatives get
        // the overdue text. Above 7 the status is hidden and its text set empty.
        tvBillStatus.setVisibility(difference <= 7 ? View.VISIBLE : View.GONE);
        tvBillStatus.setText(difference <= 7 && difference >= 0 ? "осталось " + difference + DateTimeUtils.addDaysToNumber((int) difference) :
                (difference < 0 ? FieldConverter.getString(R.string.bill_detail_overdue) : ""));
        // Overdue bills draw the amount and currency in orange-red and pale salmon, and all others
        // use black and greyish.
        tvAmountToPay.setText(difference < 0 ?
                Utils.formatProductBalance(stateCharge.getAmountToPay(), FieldConverter.getColor(R.color.orangeRed), FieldConverter.getColor(R.color.paleSalmon)) :
                Utils.formatProductBalance(stateCharge.getAmountToPay(), FieldConverter.getColor(R.color.black), FieldConverter.getColor(R.color.greyish)));
        tvAmountToPayCurrency.setText(" " + FieldConverter.getCurrency(null));
        tvAmountToPayCurrency.setTextColor(difference < 0 ? FieldConverter.getColor(R.color.paleSalmon) : FieldConverter.getColor(R.color.greyish));
        tvCommissionAmount.setText(Utils.formatProductBalance(stateCharge.getBankComissionAmount(), FieldConverter.getColor(R.color.greyish)));
        tvCommissionAmountCurrency.setText(" " + FieldConverter.getCurrency(null));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(stateCharge.getDate());
        tvBillDate.setText(DateTimeUtils.formatWithPattern(calendar.getTime(), "d MMM, yyyy"));
        tvBillDescription.setText(stateCharge.getDescription());
        tvPayBeforeDate.setText(DateTimeUtils.formatWithPattern(dateExpire.getTime(), "d MMM, yyyy"));
        // A null commission counts as zero in the sum, as the visibility check below allows
        // null.
        tvAmountWithComission.setText(Utils.formatProductBalance(stateCharge.getAmountToPay() + (stateCharge.getBankComissionAmount() != null ? stateCharge.getBankComissionAmount() : 0), FieldConverter.getColor(R.color.greyish)));
        tvAmountWithComissionCurrency.setText(" " + FieldConverter.getCurrency(null));
        // The commission row appears only for a positive commission, so a null or zero commission
        // hides it.
        llCommission.setVisibility(stateCharge.getBankComissionAmount() != null &&
                stateCharge.getBankComissionAmount() > 0 ? View.VISIBLE : View.GONE);
    }
    /**
     * The first switch filters by request code, and any other request returns without looking at
     * the result. A success-screen request with RESULT_BILL_PAYMENT_SUCCESS_SCREEN sets this
     * screen's result and finishes, then still falls through to the second switch. A
     * confirm-screen request goes straight to the second switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.START_BILL_PAYMENT_CONFIRM_SCREEN:
                break;
            case Constants.START_BILL_PAYMENT_SUCCESS_SCREEN:
                if (resultCode == Constants.RESULT_BILL_PAYMENT_SUCCESS_SCREEN) {
                    getBaseActivity().setResult(Constants.RESULT_BILL_DETAIL_SCREEN);
                    getBaseActivity().finish();
                }
                break;
            default:
                return;
        }
        // RESULT_EXIT logs out and RESULT_LOGOUT takes the unauthorized path. A confirm-screen
        // completion sets RESULT_BILL_DETAIL_SCREEN on the host and closes it, and any other
        // result code does nothing.
        switch (resultCode) {
            case Constants.RESULT_EXIT:
                logout();
                return;
            case Constants.RESULT_LOGOUT:
                unAuthorized();
                return;
            case Constants.RESULT_BILL_PAYMENT_CONFIRM_SCREEN:
                getBaseActivity().setResult(Constants.RESULT_BILL_DETAIL_SCREEN);
                getBaseActivity().finish();
                return;
        }
    }
    @Override
    public void onAddClick() {
        getPresenter().openSelectProductView();
    }
    /**
     * setHasOptionsMenu makes onCreateOptionsMenu run. Calling getArgs here sets the presenter's
     * arguments before onViewCreated calls the presenter's onCreate.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getArgs();
    }

    /**
     * The help item is stored before initOptionMenu, so a showFaqPageMenuItem call that results
     * from it finds a non-null item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.product_menu_blue, menu);
        faqPageItem = menu.findItem(R.id.action_help);
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * When the finish event arrives, the presenter is told to destroy its object.
     */
    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_help) {
            getPresenter().openFaqPageScreen();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The presenter writes its state into the bundle before super saves the rest.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        getPresenter().saveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    /**
     * The saved bundle is null on a fresh start, and otherwise holds what the presenter wrote in
     * onSaveInstanceState.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * The transfer document, subscription and charge go under literal key strings. The outcome
     * returns to onActivityResult under START_BILL_PAYMENT_CONFIRM_SCREEN.
     */
    @Override
    public void openConfirmScreen(SaveRurTransferDocumentResponse saveRurTransferDocumentResponse, GmpSubscription gmpSubscription, StateCharge stateCharge) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BillPaymentConfirmActivity.RUR_TRANSFER_DOCUMENT", saveRurTransferDocumentResponse);
        bundle.putParcelable("BillPaymentConfirmActivity.GMP_SUBSCRIPTION", gmpSubscription);
        bundle.putParcelable("BillPaymentConfirmActivity.CHARGE", stateCharge);
        getScreenCreator().startActivity(this, getBaseActivity(), BillPaymentConfirmActivity.class, bundle, Constants.START_BILL_PAYMENT_CONFIRM_SCREEN);
    }
    /**
     * Replaces the product chooser, the source view and the pay button with the empty-card block.
     * initCard later makes the source view visible again, but not the chooser row or the pay
     * button.
     */
    @Override
    public void showEmptyCardBlock() {
        rlChooseProduct.setVisibility(View.GONE);
        mSourceProductViewNew.setVisibility(View.GONE);
        rlEmptyCardBlock.setVisibility(View.VISIBLE);
        btnToPay.setVisibility(View.GONE);
    }
    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> arrayList) {
        FaqQuestionsDialog.newInstance(arrayList).show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }
    @Override
    public void showFaqPageMenuItem(boolean bshow) {
        if (faqPageItem != null)
            faqPageItem.setVisible(bshow);
    }
    /**
     * The amount is passed on to the selection dialog, and whatever product the user picks is
     * handed to the presenter's setSelectedProduct.
     */
    @Override
    public void showSelectProductView(Double amount) {
        SelectProductNewDialog selectProductDialog = SelectProductNewDialog.newInstance(null, false, true, true, false, amount, false);
        selectProductDialog.setBaseProductListener(baseProduct -> getPresenter().setSelectedProduct(baseProduct));
        selectProductDialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductNewDialog.TAG");
    }
}
