/*
 * Shows three ways to contact the bank and reacts to taps on them: opening a web link, opening the
 * phone dialer, or starting the send-message screen for a result. The presenter is injected or, if
 * absent, built on demand by getPresenter, which also attaches this fragment as its view.
 * onViewCreated hands the saved state to the presenter, which calls initView on a fresh start so
 * that this fragment becomes the click listener of the three rows. The send-message screen's
 * outcome comes back through onActivityResult, which shows a toast or calls unAuthorized or
 * logout.
 */
package com.melrinia.rncbbeta.main.banksupport.contactbank.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.main.banksupport.contactbank.IContactBankContract;
import com.melrinia.rncbbeta.main.banksupport.contactbank.presenter.ContactBankPresenter;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.view.BankSupportActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class ContactBankFragment extends BaseMvpFragment implements IContactBankContract.View, View.OnClickListener {

    /**
     * Set by the members injector. After tearDown clears it, getPresenter replaces it with a
     * directly constructed presenter.
     */
    @Inject
    IContactBankContract.Presenter presenter;

    @BindView(R.id.tv_bank_link)
    TextView mTvBankLink;
    @BindView(R.id.rl_bank_link)
    RelativeLayout mRlBankLink;
    @BindView(R.id.tv_bank_support_phone)
    TextView mTvBankSupportPhone;
    @BindView(R.id.rl_bank_support)
    RelativeLayout mRlBankSupport;
    @BindView(R.id.rl_send_message)
    RelativeLayout mRlSendMessage;


    /**
     * All presenter use should go through this lazy accessor. It creates a ContactBankPresenter if
     * none was injected or tearDown cleared it, then attaches this fragment if needed, so callers
     * get a presenter with this view bound.
     */
    private IContactBankContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ContactBankPresenter();
        }

        if (!presenter.isViewAttached()){
            presenter.attachView(this);
        }

        return presenter;
    }


    @Override
    protected void setUp() {
        // getPresenter attaches the view as a side effect, so this call mainly makes sure a bound
        // presenter exists before the screen is used.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Clearing the field makes the next getPresenter call build and attach a fresh presenter
        // instead of reusing a detached one.
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contact_bank;
    }

    @Override
    protected void injectDependencies(FragmentComponent frgComponent) {
        frgComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return ContactBankFragment.class.getName();
    }

    /**
     * Called by the presenter only when there is no saved state. This fragment handles all three
     * rows in onClick.
     */
    @Override
    public void initView() {
        mRlBankLink.setOnClickListener(this);
        mRlBankSupport.setOnClickListener(this);
        mRlSendMessage.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the send-message screen started in onClick are handled. Other request
        // codes and unknown result codes are ignored.
        switch (requestCode) {
            // request code of the send-message screen
            case Constants.START_CONTACT_BANK_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_CONTACT_BANK_SCREEN:
                        Toast.makeText(resolveContext(), FieldConverter.getString(R.string.bank_support_send_message_success), Toast.LENGTH_SHORT).show();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_link:
                try {
                    // The https scheme is put in front of the resource text to form the URI opened
                    // with ACTION_VIEW.
                    Uri url = Uri.parse("https://" + getResources().getString(R.string.contact_bank_link));
                    startActivity(new Intent(Intent.ACTION_VIEW, url));
                } catch (ActivityNotFoundException e) {
                    ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    // Either button only dismisses the dialog.
                    dialog.setOnResultListener(which -> {
                        if (which == Dialog.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
                }
                break;
            case R.id.rl_bank_support:
                try {
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in and
                    // does not place the call itself.
                    Uri number = Uri.parse("tel:"+"88000000000");
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                    startActivity(callIntent);
                } catch (ActivityNotFoundException e) {
                    ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                    dialog.setOnResultListener(which -> {
                        if (which == Dialog.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    });
                    dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
                }
                break;
            case R.id.rl_send_message:
                // Started with START_CONTACT_BANK_SCREEN so its result comes back to
                // onActivityResult above.
                getScreenCreator().startActivity(this, getBaseActivity(), BankSupportActivity.class, Constants.START_CONTACT_BANK_SCREEN);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getPresenter attaches this fragment before onCreate runs, so the presenter's getMvpView
        // call inside it finds this view.
        getPresenter().onCreate(savedInstanceState);
    }


}
