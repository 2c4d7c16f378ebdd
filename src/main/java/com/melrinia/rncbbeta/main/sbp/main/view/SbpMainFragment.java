/*
 * Fragment for the SBP transfer form. onCreate passes the request content and source product from
 * the arguments to the presenter, and onViewCreated lets the presenter fill the view. Clicks are
 * routed by view id to the presenter. The presenter calls back into the view to show product, bank
 * and amount state, validation errors and the next screens. Amount validation lives in
 * checkAmount, which reads the edit field itself. onActivityResult either hands the bank chosen in
 * the bank list to the presenter or ends the activity with the OTP or success screen's result.
 */
package com.melrinia.rncbbeta.main.sbp.main.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpBankObject;
import com.melrinia.rncbbeta.dataclasses.sbp.SbpRequestContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.sbp.banklist.view.SbpBankListActivity;
import com.melrinia.rncbbeta.main.sbp.banklist.view.SbpBankListFragment;
import com.melrinia.rncbbeta.main.sbp.main.ISbpMainContract;
import com.melrinia.rncbbeta.main.sbp.main.dialog.SbpErrorDialog;
import com.melrinia.rncbbeta.main.sbp.main.presenter.SbpMainPresenter;
import com.melrinia.rncbbeta.main.sbp.otp.view.SbpOtpActivity;
import com.melrinia.rncbbeta.main.sbp.selectproduct.view.SbpSelectProductDialog;
import com.melrinia.rncbbeta.main.sbp.success.view.SbpSuccessActivity;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * SBP transfer form: recipient phone, recipient bank, source product and amount. The content and
 * the source product arrive in arguments under SBP_REQUEST_CONTENT and BASE_PRODUCT.
 */
public class SbpMainFragment extends BaseMvpFragment implements ISbpMainContract.View {

    /**
     * Argument keys; SbpPhoneFragment fills both when it opens this form.
     */
    public static final String SBP_REQUEST_CONTENT = "SbpMainFragment.SBP_REQUEST_CONTENT";
    public static final String BASE_PRODUCT = "SbpMainFragment.BASE_PRODUCT";

    @Inject
    ISbpMainContract.Presenter presenter;

    ImageView ivSpbLogo;
    TextView tvPhoneNumberTitle;
    TextView tvPhoneNumber;
    LinearLayout llRecipientNumberContainer;
    TextView tvChangeBank;
    SimpleDraweeView sdvBankLogo;
    TextView tvBankName;
    TextView tvSelectBank;
    RelativeLayout rlRecipientBank;
    ProgressBar pLoadBank;
    RelativeLayout rlRecipientBankLoading;
    ImageView ivEmptyBank;
    RelativeLayout rlRecipientBankEmpty;
    LinearLayout llRecipientBankContainer;
    View vBankDivider;
    TextView tvSelectBankError;
    TextView tvChangeProduct;
    RelativeLayout rlChooseProduct;
    SbpSourceProductView vSourceProductNew;
    TextView tvSelectProductError;
    LinearLayout llProductContainer;
    TextView tvAmount;
    AppCompatEditText etAmount;
    TextView tvCurrencyAssignment;
    LinearLayout llAmount;
    ImageView ivClearAmount;
    View vDivider;
    TextView tvAmountStatus;
    ImageView ivPaymentRegularIcon;
    TextView tvPaymentRegular;
    RelativeLayout rlSelectRegularPayment;
    LinearLayout llContent;
    Button btnNext;
    TextView tvOferta;
    NestedScrollView nsvContent;
    CustomKeyboard keyboard;

    /**
     * Every entry point goes through here, so the presenter exists and has this view attached. A
     * null field, from no injection or after tearDown, gets a new SbpMainPresenter, not one from
     * Dagger.
     */
    private ISbpMainContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SbpMainPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the presenter gets no content or product here. This call already
        // attaches the view before its layout exists, and the view is filled later by the
        // presenter's onCreate in onViewCreated.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(SBP_REQUEST_CONTENT),
                    getArguments().getParcelable(BASE_PRODUCT));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sbp_main_fragment;
    }

    @Override
    protected void setUp() {
        getPresenter();
    }

    @Override
    protected void tearDown() {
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
    public String getFragmentTag() {
        return SbpMainFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle before the fragment's own save runs.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Dispatches by view id, and an unlisted id does nothing. The change link and the empty-bank
     * row both open the bank list. The change link and the product view both open product
     * selection.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_change_bank || id == R.id.rl_recipient_bank_empty) {
            getPresenter().openBankListScreen();
        } else if (id == R.id.tv_change_product || id == R.id.v_source_product_new) {
            getPresenter().openSelectProductView();
        } else if (id == R.id.ll_amount) {
            etAmount.requestFocus();
        } else if (id == R.id.iv_clear_amount) {
            etAmount.setText("");
        } else if (id == R.id.btn_next) {
            // Normalizes the text the same way checkAmount does, so "1 234,5" becomes "1234,5" and
            // then "1234.5". A null Editable gives an empty string.
            String amount = etAmount.getText() == null ? "" : etAmount.getText().toString().replace(" ", "").replace(",", ".");
            // The presenter's checkAmount(true) is evaluated as an argument, so validation runs
            // before onNextClick is entered.
            getPresenter().onNextClick(amount, getPresenter().checkAmount(true));
        }
    }

    @Override
    public void initView(SbpRequestContent content) {
        tvPhoneNumber.setText(content.getRcptId());
        tvOferta.setText(content.getAgreementText());
    }

    @Override
    public void initProductData(BaseProduct product) {
        // Only an Account or a Card is passed on. Any other product type, or null, gives null in
        // both slots, and the third slot is always null here.
        vSourceProductNew.initProductData(product instanceof Account ? (Account) product : null,
                product instanceof Card ? (Card) product : null, null);
        // The error shows only for a null product, not for a product of another type.
        tvSelectProductError.setVisibility(product == null ? View.VISIBLE : View.GONE);
    }

    /**
     * The amount must be above zero and, when the product balance is known, not above it.
     */
    @Override
    public boolean checkAmount(boolean isFullFill, Double maxAmount) {
        // Examples: "0,0" parses to 0 and gives the empty-amount error. "150" with maxAmount 100.0
        // gives the over-balance error. "abc" fails to parse, counts as 0 and gives the
        // empty-amount error. A null maxAmount skips the balance check.
        String text = etAmount.getText() == null ? "" : etAmount.getText().toString().replace(" ", "").replace(",", ".");
        double amount;
        try {
            amount = text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        String error = null;
        if (amount <= 0) {
            error = getString(R.string.sbp_amount_empty);
        } else if (maxAmount != null && amount > maxAmount) {
            error = getString(R.string.sbp_amount_over_balance);
        }
        // With isFullFill false the check is silent: the result is returned and the status label
        // keeps its previous state.
        if (isFullFill) {
            tvAmountStatus.setText(error);
            // A passing check hides the label, which clears an earlier error message.
            tvAmountStatus.setVisibility(error == null ? View.GONE : View.VISIBLE);
        }
        return error == null;
    }

    @Override
    public void showSelectProductError(boolean visibility) {
        tvSelectProductError.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSelectBankError(boolean visibility) {
        tvSelectBankError.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showSelectProductView() {
        SbpSelectProductDialog dialog = SbpSelectProductDialog.newInstance(null, true, false,
                true, true, false, null, false);
        // The listener's third value, credit, is dropped; only account and card reach the
        // presenter.
        dialog.setOnSelectProductListener((account, card, credit) -> getPresenter().setSelectedProduct(account, card));
        dialog.show(getBaseActivity().getSupportFragmentManager(), SbpSelectProductDialog.TAG);
    }

    @Override
    public void showBankListScreen(String phone) {
        // Opens the bank list for a result with no extras. The chosen bank comes back through
        // onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(), SbpBankListActivity.class, Constants.START_SBP_BANK_LIST_SCREEN);
    }

    @Override
    public void showConfirmScreen(SbpRequestContent content, String phone) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SbpOtpActivity.SBP_REQUEST_CONTENT, content);
        // The phone travels under the OTP screen's DOCUMENT_ID key.
        bundle.putString(SbpOtpActivity.DOCUMENT_ID, phone);
        getScreenCreator().startActivity(this, getBaseActivity(), SbpOtpActivity.class, bundle, Constants.START_SBP_OTP_SCREEN);
    }

    @Override
    public void showSuccessScreen() {
        getScreenCreator().startActivity(this, getBaseActivity(), SbpSuccessActivity.class, Constants.START_SBP_SUCCESS_SCREEN);
    }

    @Override
    public void showDefaultBankLogo() {
        // Shows the bank row without setting an image, so the logo view keeps whatever it already
        // shows.
        rlRecipientBankLoading.setVisibility(View.GONE);
        rlRecipientBank.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBankLogo(Uri uri) {
        sdvBankLogo.setImageURI(uri);
    }

    @Override
    public void initSelectedBank(SbpBankObject bank, boolean isDefaultBank) {
        // A null bank swaps the row for the empty placeholder, which opens the bank list when
        // clicked. The select-bank error is left as it was.
        if (bank == null) {
            rlRecipientBank.setVisibility(View.GONE);
            rlRecipientBankEmpty.setVisibility(View.VISIBLE);
            return;
        }
        rlRecipientBankEmpty.setVisibility(View.GONE);
        tvSelectBankError.setVisibility(View.GONE);
        tvBankName.setText(bank.getName());
        // tvSelectBank is visible only when the bank is the default one.
        tvSelectBank.setVisibility(isDefaultBank ? View.VISIBLE : View.GONE);
        rlRecipientBankLoading.setVisibility(View.GONE);
        rlRecipientBank.setVisibility(View.VISIBLE);
        // The row is made visible first, and only then is the presenter asked to load the image.
        getPresenter().loadBakImage();
    }

    @Override
    public void showSbpError(String errorMessage) {
        SbpErrorDialog.newInstance(errorMessage)
                .show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
    }

    /**
     * 1192 brings the chosen bank; the OTP (10190) and success (10191) screens end the transfer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs RESULT_OK and non-null data. A cancelled or empty return leaves the current bank
        // unchanged.
        if (requestCode == Constants.START_SBP_BANK_LIST_SCREEN && resultCode == Activity.RESULT_OK && data != null) {
            getPresenter().setSelectedBank((SbpBankObject) data.getParcelableExtra(SbpBankListFragment.BANK));
        } else if ((requestCode == Constants.START_SBP_OTP_SCREEN && resultCode == Constants.RESULT_SBP_OTP_SCREEN) || (requestCode == Constants.START_SBP_SUCCESS_SCREEN && resultCode == Constants.RESULT_SBP_SUCCESS_SCREEN)) {
            getBaseActivity().setResult(resultCode);
            getBaseActivity().finish();
        }
    }
}
