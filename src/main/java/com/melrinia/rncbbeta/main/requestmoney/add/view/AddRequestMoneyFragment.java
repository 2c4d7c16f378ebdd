/*
 * View half of the money request form: it forwards lifecycle and clicks to the presenter and
 * carries out the presenter's calls to show the receiving product, prefill the amount, toggle the
 * send button, report amount and product errors, and close on success. The card from the arguments
 * reaches the presenter in onCreate, before onViewCreated runs the presenter's onCreate. The
 * presenter's data goes into the saved-state Bundle, and a finish event calls destroyObject on it.
 */
package com.melrinia.rncbbeta.main.requestmoney.add.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.requestmoney.add.IAddRequestMoneyContract;
import com.melrinia.rncbbeta.main.requestmoney.add.presenter.AddRequestMoneyPresenter;
import com.melrinia.rncbbeta.main.selectproduct.view.SelectProductDialog;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductViewNew;

import javax.inject.Inject;

/**
 * Request money from another client by phone: card to receive on, amount and comment. The card
 * arrives in arguments under CARD.
 */
public class AddRequestMoneyFragment extends BaseMvpFragment implements IAddRequestMoneyContract.View {

    public static final String CARD = "AddRequestMoneyFragment.CARD";

    @Inject
    IAddRequestMoneyContract.Presenter presenter;

    NestedScrollView svRequestMoneyContainer;
    TextView tvRequestMoneyPhone;
    AppCompatEditText etRequestMoneyPhone;
    ErrorLabelContainer scRequestMoneyPhone;
    ImageView ivPhoneBook;
    TextView tvRequestMoneyComment;
    AppCompatEditText etRequestMoneyComment;
    ErrorLabelContainer scRequestMoneyComment;
    TextView tvProductError;
    EditText etAmountAssignment;
    TextView tvCurrencyAssignment;
    TextView tvAmountStatus;
    Button btnRequestMoneySuccess;
    CustomKeyboard keyboard;
    SourceProductViewNew vSourceProduct;
    TextView tvChangeSourceProduct;

    /**
     * Builds a plain presenter when injection has not filled the field and attaches this view if
     * needed; after tearDown a later call starts from a fresh presenter.
     */
    private IAddRequestMoneyContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new AddRequestMoneyPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The card is passed only when present; otherwise the presenter gets no product from here.
        if (getArguments() != null && getArguments().getParcelable(CARD) != null) {
            getPresenter().setArguments((BaseProduct) getArguments().getParcelable(CARD));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.requestmoney_add_fragment;
    }

    @Override
    protected void setUp() {
        // Called only for its side effect of creating and attaching the presenter.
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
        return AddRequestMoneyFragment.class.getName();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The product view's add action opens the same product picker as the change-product link.
        vSourceProduct.setAddProductListener(() -> getPresenter().openSelectProductView());
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_request_money_success) {
            // Phone, comment and amount go to the presenter as raw text, so an amount such as "1
            // 250,50" arrives unchanged and an empty field arrives as an empty string.
            getPresenter().sendRequestMoney(text(etRequestMoneyPhone), text(etRequestMoneyComment),
                    text(etAmountAssignment));
        } else if (id == R.id.v_source_product || id == R.id.tv_change_source_product) {
            getPresenter().openSelectProductView();
        } else if (id == R.id.ll_amount) {
            // Tapping anywhere in the amount row moves focus into the amount field.
            etAmountAssignment.requestFocus();
        }
    }

    private static String text(EditText editText) {
        // Maps a null Editable to an empty string so callers never receive null.
        return editText.getText() == null ? "" : editText.getText().toString();
    }

    @Override
    public void initProductData(BaseProduct product) {
        // Only Account and Card are passed on, each in its own slot; any other product type leaves
        // both slots null.
        vSourceProduct.initProductData(product instanceof Account ? (Account) product : null,
                product instanceof Card ? (Card) product : null, null);
    }

    @Override
    public void showSuccessRequestMoneyScreen() {
        Toast.makeText(getBaseActivity(), R.string.request_money_sent, Toast.LENGTH_LONG).show();
        // RESULT_OK tells the opening screen the request was sent; the toast is shown before the
        // activity finishes.
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finish();
    }

    @Override
    public void showSelectProductView(BaseProduct selectedProduct) {
        SelectProductDialog dialog = SelectProductDialog.newInstance(selectedProduct, false, false, true);
        // The chosen product goes back to the presenter, which decides what the view shows next.
        dialog.setOnSelectProductListener(baseProduct -> getPresenter().setSelectedProduct(baseProduct));
        dialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductDialog.TAG");
    }

    @Override
    public void showProductEmptyError(boolean hasProduct) {
        // The error label is visible when the argument is true and removed from the layout
        // otherwise.
        tvProductError.setVisibility(hasProduct ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAmount(String amount) {
        etAmountAssignment.setText(amount);
    }

    @Override
    public void enableSendButton(boolean enable) {
        btnRequestMoneySuccess.setEnabled(enable);
    }

    /**
     * The amount must be a number above zero.
     */
    @Override
    public boolean checkAmount(boolean checkCardProduct) {
        double amount;
        try {
            // Spaces are removed and a comma becomes a decimal point, so "1 250,50" parses as
            // 1250.5; empty or non-numeric text fails to parse and counts as 0.
            amount = Double.parseDouble(text(etAmountAssignment).replace(" ", "").replace(",", "."));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        boolean ok = amount > 0;
        // The flag only controls whether the status label is updated; the returned result is the
        // same either way.
        if (checkCardProduct) {
            tvAmountStatus.setText(ok ? null : getString(R.string.sbp_amount_empty));
            tvAmountStatus.setVisibility(ok ? View.GONE : View.VISIBLE);
        }
        return ok;
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(result -> {
            // Only a RESULT_OK answer acts: the dialog is closed, the stored push token is removed
            // and the user is signed out through unAuthorized.
            if (result == Activity.RESULT_OK) {
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showErrorMsgToast(String msq) {
        Toast.makeText(getBaseActivity(), msq, Toast.LENGTH_LONG).show();
    }
}
