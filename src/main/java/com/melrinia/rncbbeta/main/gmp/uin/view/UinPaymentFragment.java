/*
 * Shows the UIN entry screen and implements the view side of the contract. Typing enables the next
 * button, a click sends the UIN to the presenter's checkUin, and the presenter answers through the
 * show methods, which open the bill detail screen, an info dialog, an inline error or the FAQ
 * dialog. The help menu item is shown or hidden by the presenter and opens the FAQ page. The
 * presenter is attached in setUp, detached and dropped in tearDown, and rebuilt on demand by
 * getPresenter.
 */
package com.melrinia.rncbbeta.main.gmp.uin.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.InfoDialog;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.gmp.billdetail.view.BillDetailActivity;
import com.melrinia.rncbbeta.main.gmp.dialogs.AboutUinDialog;
import com.melrinia.rncbbeta.main.gmp.uin.IUinPaymentContract;
import com.melrinia.rncbbeta.main.gmp.uin.presenter.UinPaymentPresenter;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class UinPaymentFragment extends BaseMvpFragment implements IUinPaymentContract.View {

    /**
     * Set by injection; tearDown sets it to null, after which getPresenter builds a new one.
     */
    @Inject
    IUinPaymentContract.Presenter presenter;

    @BindView(R.id.nsv_content) NestedScrollView nsvContent;
    @BindView(R.id.et_uin) AppCompatEditText etUin;
    @BindView(R.id.el_uin) ErrorLabelContainer elUin;
    @BindView(R.id.btn_next) EnableButton btnNext;

    /**
     * Help menu item; null until onCreateOptionsMenu runs, which is why showFaqPageMenuItem checks
     * it.
     */
    private MenuItem faqPageItem;

    /**
     * Presenter calls go through here so that a call after tearDown still reaches a presenter with
     * this view attached; one built here with new is not obtained from the injector.
     */
    private IUinPaymentContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new UinPaymentPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_uin_payment;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()){
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null){
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return UinPaymentFragment.class.getName();
    }

    private void setListeners(){
        etUin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only for a UIN of 20 or 25 characters
                btnNext.enable(s.length()==20 || s.length()==25);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_blue, menu);
        faqPageItem = menu.findItem(R.id.action_help);
        // Called after the item is looked up, so the presenter's visibility answer lands on it.
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_help:
                getPresenter().openFaqPageScreen();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();

        // Runs 100 ms after view creation: if the content can scroll in neither checked direction
        // the host activity's scrolling is disabled, otherwise enabled; the cast requires the host
        // to be UinPaymentActivity.
        new Handler().postDelayed(() -> {
            if (!nsvContent.canScrollVertically(1) && !nsvContent.canScrollVertically(0)){
                ((UinPaymentActivity) getBaseActivity()).disableScroll();
            } else {
                ((UinPaymentActivity) getBaseActivity()).enableScroll();
            }
        }, 100);

        // Lets the presenter restore the saved UIN when the screen is recreated.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes the UIN into the same bundle before the base class saves its own
        // state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_next, R.id.tv_about_uin})
    void onViewClick(View view){
        switch (view.getId()){
            case R.id.btn_next:
                // Sends the raw field text; the 20-or-25-character rule is enforced only through
                // the button's enabled state.
                getPresenter().checkUin(etUin.getText().toString());
                break;

            case R.id.tv_about_uin:
                // Logs an analytics event for the "uin" document before showing the explanation
                // dialog.
                AnalyticEvents.getInstance().sendAboutDocumentEvent("uin");
                AboutUinDialog.newInstance().show(getBaseActivity().getSupportFragmentManager(), "AboutUinDialog.TAG");
                break;
        }
    }

    @Override
    public void showChargeDetailScreen(StateCharge stateCharge) {
        Bundle args = new Bundle();
        // The charge travels as a parcelable under "BillDetailActivity.CHARGE", and the activity
        // starts with the START_GMP_SUBSCRIPTIONS_SCREEN request code.
        args.putParcelable("BillDetailActivity.CHARGE", stateCharge);
        getScreenCreator().startActivity(this, getBaseActivity(), BillDetailActivity.class, args, Constants.START_GMP_SUBSCRIPTIONS_SCREEN);
    }

    @Override
    public void showChargeEmptyDialog() {
        Utils.hideKeyboard(getBaseActivity());
        InfoDialog infoDialog = InfoDialog.newInstance(FieldConverter.getString(R.string.charge_empty_list));
        // Every result code, OK or otherwise, only dismisses the dialog.
        infoDialog.setOnResultListener(code -> {
            switch (code){
                case Activity.RESULT_OK:
                    infoDialog.dismiss();
                    break;

                default:
                    infoDialog.dismiss();
                    break;
            }
        });
        infoDialog.show(getBaseActivity().getSupportFragmentManager(), "InfoDialog.TAG");
    }

    @Override
    public void showError(String error) {
        // The error is shown on the label container around the UIN field rather than in a dialog.
        elUin.setError(error);
    }

    @Override
    public void showFaqPageMenuItem(boolean show) {
        if (faqPageItem != null){
            faqPageItem.setVisible(show);
        }
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> slides) {
        FaqQuestionsDialog faqQuestionsDialog = FaqQuestionsDialog.newInstance(slides);
        faqQuestionsDialog.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }
}
