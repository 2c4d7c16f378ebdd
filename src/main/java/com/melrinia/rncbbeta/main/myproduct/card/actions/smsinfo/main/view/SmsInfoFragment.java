/*
 * Shows whether a card's SMS-info service is on and lets the user switch it. `onCreate` passes the
 * card from the arguments to the presenter, `onViewCreated` starts the presenter, and the
 * presenter fills the screen through `initView`. The confirm button calls `smsInfoActivation`, and
 * a later `showConfirmScreen` starts the confirm activity with request code 1167.
 * `onActivityResult` turns that result into closing the screen, `logout` or `unAuthorized`. All
 * presenter access goes through `getPresenter`.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view.ConfirmSmsInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.ISmsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.presenter.SmsInfoPresenter;
import com.melrinia.rncbbeta.rest.response.SmsInfoResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * SMS-info of a card: shows whether it is on and to which phone, and turns it on or off; a code
 * sent by SMS is entered on ConfirmSmsInfoActivity.
 */
public class SmsInfoFragment extends BaseMvpFragment implements ISmsInfoContract.View {

    public static final String CARD = "SmsInfoFragment.CARD";

    @Inject
    ISmsInfoContract.Presenter presenter;

    @BindView(R.id.tv_sms_status)
    TextView tvSmsStatus;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private MenuItem faqPageItem;

    /**
     * A missing `CARD` key hands null to `setArguments`. With no arguments, the presenter gets no
     * card at all.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments((Card) getArguments().getParcelable(CARD));
        }
    }

    /**
     * Builds a new SmsInfoPresenter if the field is empty, as before injection or after
     * `tearDown`, and attaches this view if needed. Every caller therefore gets an attached
     * presenter, but after `tearDown` it is a fresh one.
     */
    private ISmsInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SmsInfoPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // The view is detached before the reference is cleared, so the old presenter no longer
        // points at this fragment.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cards_fragment_sms_info;
    }

    @Override
    public String getFragmentTag() {
        return SmsInfoFragment.class.getName();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for this fragment's `onCreateOptionsMenu` to be called.
        setHasOptionsMenu(true);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter stores its state in `outState` before the base class saves its own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reacts only to the request code used in `showConfirmScreen`. Other request codes, and
        // result codes not listed below, leave the screen open.
        if (requestCode == 1167) {
            switch (resultCode) {
                case Constants.RESULT_CONFIRM_SMS_INFO_SCREEN:
                    // confirmed by the SMS code: the service changed, the screen closes
                    doBack();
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
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_blue, menu);
        // Found before `initOptionMenu` runs, so a `showFaqPageMenuItem` call made from there can
        // reach the item.
        faqPageItem = menu.findItem(R.id.action_help);
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqPageScreen();
            // True consumes the click, so the base class does not handle the help item again.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // No input is read here; the button label set in `initView` shows the user whether
                // this connects or disconnects.
                getPresenter().smsInfoActivation();
                break;
        }
    }

    @Override
    public void initView(Card card) {
        // The service counts as connected when the card has at least one delivery phone, and a
        // null list counts as disconnected. Example: one phone gives the connected text on a green
        // shape in light green, the masked number and the disconnect label. A null or empty list
        // gives the disconnected text in red, a hidden number and the connect label.
        boolean isActive = card.getDeliveryPhones() != null && card.getDeliveryPhones().size() > 0;
        tvSmsStatus.setText(FieldConverter.getString(isActive ?
                R.string.product_actions_management_connected : R.string.product_actions_management_disconnected));
        tvSmsStatus.setBackground(FieldConverter.getDrawable(isActive ?
                R.drawable.shape_rounded_green : R.drawable.shape_rounded_light_red));
        tvSmsStatus.setTextColor(FieldConverter.getColor(isActive ? R.color.light_green : R.color.red2));
        // Only the first delivery phone is shown: it is formatted, then passed to
        // `Utils.maskPhone` with 9, 15 and '*'. When disconnected, the text is empty and the next
        // line hides the view.
        tvPhoneNumber.setText(isActive ? Utils.maskPhone(Utils.formatPhone(card.getDeliveryPhones().get(0)), 9, 15, '*') : "");
        tvPhoneNumber.setVisibility(isActive ? View.VISIBLE : View.GONE);
        btnConfirm.setText(FieldConverter.getString(isActive ? R.string.sms_info_disconnect : R.string.sms_info_connect));
    }

    @Override
    public void showFaqPageMenuItem(boolean enable) {
        // The menu item is null until `onCreateOptionsMenu`, so calls made earlier are ignored.
        if (faqPageItem != null)
            faqPageItem.setVisible(enable);
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> faqSlides) {
        FaqQuestionsDialog dialogFragment = FaqQuestionsDialog.newInstance(faqSlides);
        dialogFragment.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }

    @Override
    public void showConfirmScreen(String docType, SmsInfoResponse response) {
        Bundle bundle = new Bundle();
        bundle.putString(ConfirmSmsInfoActivity.DOC_TYPE, docType);
        bundle.putParcelable(ConfirmSmsInfoActivity.SMS_RESPONSE, response);
        // This request code must match the one tested in `onActivityResult`, or the confirm result
        // never reaches this screen.
        getScreenCreator().startActivity(this, getBaseActivity(), ConfirmSmsInfoActivity.class, bundle, 1167);
    }

    @Override
    public void doBack() {
        // Closes the host activity and with it this screen.
        getBaseActivity().finish();
    }
}
