/*
 * Screen logic lives in the presenter; the fragment forwards lifecycle calls and clicks to it and
 * draws whatever the presenter calls back with. Arguments reach the presenter in onCreate, the
 * presenter's onCreate runs once the view exists, and initView stores the fee that decides, on
 * each click of the set button, whether ChangePinDialog is shown first. The help menu item is
 * shown or hidden through showFaqPageMenuItem, and an unauthorized session ends in the logout
 * dialog.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.IChangePinContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.presenter.ChangePinPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.detail.dialog.ChangePinDialog;
import com.melrinia.rncbbeta.rest.Urls;
import com.melrinia.rncbbeta.rest.response.ChangePinCheck;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Change (or set) the card PIN: a paid change is confirmed in ChangePinDialog first, then the
 * bank's PIN page opens in a web view with the temp id the server returned.
 */
public class ChangePinFragment extends BaseMvpFragment implements IChangePinContract.View {

    /**
     * Argument keys the hosting activity writes into the bundle.
     */
    public static final String BASE_PRODUCT = "ChangePinFragment.BASE_PRODUCT";
    public static final String CHANGE_PIN_CHECK = "ChangePinFragment.CHANGE_PIN_CHECK";

    /**
     * Filled by the injector; getPresenter falls back to new when it is null.
     */
    @Inject
    IChangePinContract.Presenter presenter;

    @BindView(R.id.tv_change_pin_content)
    TextView tvChangePinContent;
    @BindView(R.id.btn_change_pin_set)
    Button btnChangePinSet;
    @BindView(R.id.wv_change_pin)
    WebView wvChangePin;

    private MenuItem faqPageItem;
    /**
     * Fee text from the last initView; null or empty means the change goes ahead without
     * confirmation.
     */
    private String pinUpdateFee;

    private void getArgs() {
        if (getArguments() != null) {
            // Both values go to the presenter as they are; a missing key hands it null.
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT),
                    getArguments().getParcelable(CHANGE_PIN_CHECK));
        }
    }

    private IChangePinContract.Presenter getPresenter() {
        // Covers the case where injection has not run or tearDown already cleared the field; such
        // a presenter is built with new rather than by the component.
        if (presenter == null) {
            presenter = new ChangePinPresenter();
        }
        // Attaching here means every caller gets a presenter bound to this view, whatever the
        // lifecycle point.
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
        if (presenter != null) {
            presenter.detachView();
        }
        // Clearing the field makes the next getPresenter call build a fresh presenter.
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
        return R.layout.cards_fragment_change_pin;
    }

    @Override
    public String getFragmentTag() {
        return ChangePinFragment.class.getName();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the fragment receives onCreateOptionsMenu and can add the help item.
        setHasOptionsMenu(true);
        // Runs before onViewCreated, so the presenter has its arguments before its onCreate is
        // called.
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter saves before the base class writes the bundle.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_blue, menu);
        // Kept so showFaqPageMenuItem can toggle it later; it stays null until the menu is built.
        faqPageItem = menu.findItem(R.id.action_help);
        // Called after faqPageItem is set, so any showFaqPageMenuItem call made from here finds
        // the item.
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

    @OnClick(R.id.btn_change_pin_set)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_change_pin_set:
                // A paid change is confirmed first; a free one starts at once.
                if (pinUpdateFee != null && !pinUpdateFee.isEmpty()) {
                    // Example: a fee of "150" shows the dialog, and only its change button calls
                    // changePin; cancel leaves the screen as it is.
                    ChangePinDialog changePinDialog = ChangePinDialog.newInstance(pinUpdateFee);
                    changePinDialog.setOnDialogResultListener(new ChangePinDialog.OnDialogResultListener() {
                        @Override
                        public void onChangeClick() {
                            getPresenter().changePin();
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                    changePinDialog.show(getBaseActivity().getSupportFragmentManager(), ChangePinDialog.TAG);
                } else {
                    getPresenter().changePin();
                }
                break;
        }
    }

    @Override
    public void initView(ChangePinCheck changePinCheck) {
        // A null check result leaves pinUpdateFee null and the button reading as a PIN change.
        pinUpdateFee = changePinCheck != null ? changePinCheck.getPinUpdateFee() : null;
        // The status value NO_PIN switches the button text to setting a PIN instead of changing
        // it.
        btnChangePinSet.setText(FieldConverter.getString(changePinCheck != null && "NO_PIN".equals(changePinCheck.getPinChangeStatus())
                ? R.string.product_actions_management_set_pin : R.string.card_change_pin));
        if (pinUpdateFee != null && !pinUpdateFee.isEmpty()) {
            // The fee string is put into the format text, so this label and the confirmation
            // dialog show the same amount.
            tvChangePinContent.setText(String.format(FieldConverter.getString(R.string.change_pin_dialog_change_pin_amount_content), pinUpdateFee));
            tvChangePinContent.setVisibility(View.VISIBLE);
        } else {
            tvChangePinContent.setVisibility(View.GONE);
        }
        // The web view stays hidden until showWebView is called.
        wvChangePin.setVisibility(View.GONE);
    }

    @Override
    public void showWebView(String saTempId) {
        // Hides the fee text and the button so only the web page remains, which also stops further
        // changePin clicks.
        tvChangePinContent.setVisibility(View.GONE);
        btnChangePinSet.setVisibility(View.GONE);
        wvChangePin.setVisibility(View.VISIBLE);
        wvChangePin.getSettings().setJavaScriptEnabled(true);
        // The temp id is appended directly to the fixed address prefix.
        wvChangePin.loadUrl(Urls.OPEN_CHANGE_PIN + saTempId);
    }

    @Override
    public void showFaqPageMenuItem(boolean isShow) {
        // Calls made before the menu is built are ignored.
        if (faqPageItem != null)
            faqPageItem.setVisible(isShow);
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> slides) {
        FaqQuestionsDialog dialogFragment = FaqQuestionsDialog.newInstance(slides);
        dialogFragment.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(result -> {
            // Any other result does nothing here; on OK the push token is removed before
            // unAuthorized is called.
            if (result == Activity.RESULT_OK) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }
}
