/*
 * Shows the reference order form and forwards every user action to its presenter. The arguments
 * from the activity reach the presenter in onCreate. The presenter then drives the screen through
 * the View methods: it fills in the name, product and date, marks missing fields, and opens the
 * product picker, calendar, FAQ and logout dialogs. A valid order opens the success screen, whose
 * result this fragment handles either by closing itself or by signing the user out. The presenter
 * is either injected or built on demand, and is reattached to this view whenever it is fetched.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.filter.dialog.EditDateDialog;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.IOrderReferenceDetailContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.presenter.OrderReferenceDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view.OrderReferenceSuccessActivity;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.savvi.rangedatepicker.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Order form of one reference: the product it is for, its date or period, and the order button.
 */
public class OrderReferenceDetailFragment extends BaseMvpFragment implements IOrderReferenceDetailContract.View {
    /**
     * Argument keys, filled by OrderReferenceDetailActivity.createBundle.
     */
    public static final String REFERENCE = "OrderReferenceDetailFragment.REFERENCE";
    public static final String BASE_PRODUCT = "OrderReferenceDetailFragment.BASE_PRODUCT";
    public static final String CREDIT = "OrderReferenceDetailFragment.CREDIT";
    public static final String TYPE = "OrderReferenceDetailFragment.TYPE";

    @BindView(R.id.ll_order_reference_content)
    LinearLayout llContent;
    @BindView(R.id.tv_reference_name)
    TextView tvReferenceName;
    @BindView(R.id.tv_selected_product)
    TextView tvSelectedProduct;
    @BindView(R.id.tv_product_error)
    TextView tvProductError;
    @BindView(R.id.tv_selected_date)
    TextView tvSelectedDate;
    @BindView(R.id.tv_date_error)
    TextView tvDateError;
    @BindView(R.id.btn_order_reference)
    Button btnOrderReference;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    /**
     * Set by injection. After tearDown nulls it, getPresenter builds a plain
     * OrderReferenceDetailPresenter instead.
     */
    @Inject
    IOrderReferenceDetailContract.Presenter mPresenter;

    /**
     * Stored in onCreateOptionsMenu. It is null until the menu exists, which showFaqPageMenuItem
     * checks.
     */
    private MenuItem faqPageItem;

    /**
     * Every presenter use goes through here, so a call after tearDown gets a new presenter that is
     * already attached to this view.
     */
    private IOrderReferenceDetailContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new OrderReferenceDetailPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The arguments reach the presenter before onViewCreated calls its onCreate, because the
        // fragment lifecycle runs onCreate first.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(REFERENCE),
                    getArguments().getParcelable(BASE_PRODUCT),
                    getArguments().getParcelable(CREDIT),
                    getArguments().getString(TYPE));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On a fresh start savedInstanceState is null; after a recreation it is the bundle that
        // onSaveInstanceState filled.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the base class saves the
        // fragment's own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_white, menu);
        faqPageItem = menu.findItem(R.id.action_help);
        // Called after faqPageItem is stored, so the presenter's call back to showFaqPageMenuItem
        // has an item to toggle.
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqPageScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            // The presenter is detached before the reference is dropped; the next getPresenter
            // then builds a fresh presenter and attaches it.
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void onFinishEvent() {
        // This still works after tearDown, because getPresenter rebuilds the presenter when it is
        // null.
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_reference_detail;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        getPresenter().getServerTime();
    }

    @Override
    public String getFragmentTag() {
        return OrderReferenceDetailFragment.class.getName();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Hides the form while loading so only the progress view shows; completeLoading makes it
        // visible again.
        llContent.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        llContent.setVisibility(View.VISIBLE);
    }

    /**
     * The success screen's finish (10174) closes this form too, telling the list with 10175.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1174 is the request code that showSuccessScreen passes; results for other request codes
        // are ignored here.
        if (requestCode == 1174) {
            if (resultCode == Constants.RESULT_ORDER_REFERENCE_SUCCESS_SCREEN) {
                getBaseActivity().setResult(Constants.RESULT_ORDER_REFERENCE_DETAIL_SCREEN);
                getBaseActivity().finish();
            } else if (resultCode == Constants.RESULT_EXIT) {
                logout();
            } else if (resultCode == Constants.RESULT_LOGOUT) {
                unAuthorized();
            }
        }
    }

    @OnClick({R.id.rl_select_product, R.id.rl_select_date, R.id.btn_order_reference})
    void onViewClicked(View view) {
        // One listener serves the three ids bound in the view binding, and the clicked view's id
        // selects the branch.
        switch (view.getId()) {
            case R.id.rl_select_product:
                getPresenter().openSelectProductView();
                break;
            case R.id.rl_select_date:
                getPresenter().openCalendar();
                break;
            case R.id.btn_order_reference:
                // When checkOrder returns false, no order is sent and nothing further is done
                // here.
                if (getPresenter().checkOrder()) {
                    getPresenter().orderReference();
                }
                break;
        }
    }

    /**
     * Picks the label shown for the chosen product. If getHasAlias is exactly TRUE, the alias is
     * used (null counts as no alias). Otherwise the number is used, and for a card it is
     * shortened: 1234567890123456 becomes "•• 3456". With no product the credit's name is used.
     * With neither, the result is null and callers show the select-product text.
     */
    private static String productName(BaseProduct baseProduct, Credit credit) {
        if (baseProduct != null) {
            if (Boolean.TRUE.equals(baseProduct.getHasAlias())) {
                return baseProduct.getAlias();
            }
            // a card as the product picker shows it: its last four digits
            String number = baseProduct.getNumber();
            return baseProduct instanceof Card ? "•• " + number.substring(number.length() - 4) : number;
        }
        return credit != null ? credit.getCreditName() : null;
    }

    @Override
    public void initView(BaseProduct baseProduct, Credit credit, Reference reference, String date) {
        // A missing reference shows an empty name rather than failing.
        tvReferenceName.setText(reference != null ? reference.getName() : "");
        String product = productName(baseProduct, credit);
        tvSelectedProduct.setText(product != null ? product : FieldConverter.getString(R.string.reference_select_product));
        tvSelectedDate.setText(date);
    }

    @Override
    public void initErrors(BaseProduct baseProduct, Credit credit, Date dateStart) {
        tvProductError.setVisibility(baseProduct == null && credit == null ? View.VISIBLE : View.GONE);
        // The end date is not checked, because a single-date selection leaves it null (see
        // showCalendar).
        tvDateError.setVisibility(dateStart == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initBaseProduct(Account account, Card card, Credit credit) {
        // An account wins over a card, and the credit counts only when both are null.
        String product = productName(account != null ? account : card, credit);
        tvSelectedProduct.setText(product != null ? product : FieldConverter.getString(R.string.reference_select_product));
        // The product error is hidden even when all three are null; the label then falls back to
        // the select-product text.
        tvProductError.setVisibility(View.GONE);
    }

    @Override
    public void updateDate(String date) {
        tvSelectedDate.setText(date);
        // Picking a date clears its error at once, without waiting for checkOrder.
        tvDateError.setVisibility(View.GONE);
    }

    /**
     * One date for an exact-date reference (the dialog's first date), a period otherwise; dates
     * from five years back up to today.
     */
    @Override
    public void showCalendar(CalendarPickerView.SelectionMode selectionMode) {
        // The lower bound is this moment shifted back five calendar years, with the same day and
        // time.
        Calendar min = Calendar.getInstance();
        min.add(Calendar.YEAR, -5);
        EditDateDialog dialog = EditDateDialog.newInstance(null, null, new Date(), min.getTime());
        dialog.setOnResultListener((resultCode, start, end) -> {
            if (resultCode == Activity.RESULT_OK) {
                // In SINGLE mode the end date is dropped and only start is passed on. A result
                // other than RESULT_OK sets nothing, but the dialog is still dismissed.
                getPresenter().setDates(start, selectionMode == CalendarPickerView.SelectionMode.SINGLE ? null : end);
            }
            dialog.dismiss();
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), EditDateDialog.TAG);
    }

    @Override
    public void showSelectProductView(List<Card> cards, List<Account> accounts, List<Credit> credits) {
        SelectProductNewDialog dialog = SelectProductNewDialog.newInstance(cards, accounts, credits);
        // The picker reports account, card and credit together, and all three go to the presenter
        // unchanged.
        dialog.setOnSelectProductListener((account, card, credit) -> getPresenter().setSelectedProduct(account, card, credit));
        dialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductNewDialog.TAG");
    }

    @Override
    public void showSuccessScreen(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(OrderReferenceSuccessActivity.TYPE, type);
        // onActivityResult checks for this same request code, 1174.
        getScreenCreator().startActivity(this, getBaseActivity(), OrderReferenceSuccessActivity.class, bundle, 1174);
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(result -> {
            // Only -1, the value of Activity.RESULT_OK, signs the user out; any other result does
            // nothing here.
            if (result == -1) {
                dialog.dismiss();
                // The push token is removed from storage before unAuthorized runs.
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showFaqPageMenuItem(boolean isVisible) {
        // The presenter may call this before the menu exists, and the call is then dropped.
        // onCreateOptionsMenu asks again through initOptionMenu once the item is stored.
        if (faqPageItem != null) {
            faqPageItem.setVisible(isVisible);
        }
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> slides) {
        FaqQuestionsDialog dialog = FaqQuestionsDialog.newInstance(slides);
        dialog.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }
}
