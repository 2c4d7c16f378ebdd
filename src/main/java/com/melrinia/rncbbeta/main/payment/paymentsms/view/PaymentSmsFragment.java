/*
 * Shows the details of a payment awaiting confirmation and collects the SMS code that confirms it,
 * acting as the view side of an MVP pair with IPaymentSmsContract.Presenter. The presenter drives
 * the screen through initView, initSmsCode, and the timer and button update callbacks. The
 * fragment sends user clicks, the validity of the typed code and codes from local SMS broadcasts
 * back to the presenter. The presenter is injected or created lazily by getPresenter, attached on
 * demand, and detached and dropped in tearDown. A successful confirmation opens the success
 * screen, and that screen's result decides whether this screen finishes, logs out or reports an
 * unauthorized session.
 */
package com.melrinia.rncbbeta.main.payment.paymentsms.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.app.ValidFields;
import com.melrinia.rncbbeta.base.activity.BaseContainerActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.KeyValuePair;
import com.melrinia.rncbbeta.dataclasses.operation.ConfirmationTypes;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentContent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.payment.paymentsms.IPaymentSmsContract;
import com.melrinia.rncbbeta.main.payment.paymentsms.field.RequisiteField;
import com.melrinia.rncbbeta.main.payment.paymentsms.presenter.PaymentSmsPresenter;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.view.PaymentSuccessActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CircleProgressBar;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Вьюха фрагмента подтверждения перевода по СМС.
 */
public class PaymentSmsFragment extends BaseMvpFragment
        implements IPaymentSmsContract.View {

  @Inject
  IPaymentSmsContract.Presenter presenter;
  @BindView(R.id.tv_payment_recipient)
  TextView tvPaymentRecipient;
  @BindView(R.id.ll_payment_recipient)
  LinearLayout llPaymentRecipient;
  @BindView(R.id.tv_payment_recipient_account)
  TextView tvPaymentRecipientAccount;
  @BindView(R.id.ll_payment_recipient_account)
  LinearLayout llPaymentRecipientAccount;
  @BindView(R.id.tv_payment_source_product)
  TextView tvPaymentSourceProduct;
  @BindView(R.id.ll_payment_source_product)
  LinearLayout llPaymentSourceProduct;
  @BindView(R.id.tv_payment_amount)
  TextView tvPaymentAmount;
  @BindView(R.id.ll_payment_amount)
  LinearLayout llPaymentAmount;
  @BindView(R.id.tv_amount)
  TextView tvAmount;
  @BindView(R.id.ll_amount)
  LinearLayout llAmount;
  @BindView(R.id.et_code)
  AppCompatEditText etCode;
  @BindView(R.id.btn_code_confirm)
  EnableButton btnCodeConfirm;
  @BindView(R.id.pv_load)
  ProgressView pvLoad;
  @BindView(R.id.ll_phone_number_container)
  LinearLayout llPhoneNumberContainer;
  @BindView(R.id.tv_phone_number)
  TextView tvPhoneNumber;
  @BindView(R.id.tv_bill_payment_confirm_title)
  TextView tvBillPaymentConfirmTitle;
  @BindView(R.id.custom_progressBar)
  CircleProgressBar customProgressBar;
  @BindView(R.id.tv_sms_code_time)
  TextView tvSmsCodeTime;
  @BindView(R.id.ll_code_input_container)
  LinearLayout llSmsCodeContainer;
  @BindView(R.id.ll_payment_requisites)
  LinearLayout llPaymentRequisites;
  @BindView(R.id.view)
  View view;
  @BindView(R.id.tv_sms_code_request)
  TextView tvSmsCodeRequest;
  @BindView(R.id.rl_timer_container)
  RelativeLayout rlTimerContainer;
  @BindView(R.id.rl_btn_container)
  RelativeLayout rlBtnContainer;
  /**
   * Set in registerReceiver on every resume and used by onPause to unregister, so broadcasts are
   * handled only while the fragment is resumed.
   */
  private LocalBroadcastManager localBroadcastManager;
  /**
   * Handles local broadcasts with the SMS action. A push-flagged one also shows its body in a
   * snackbar when the host is a BaseContainerActivity, and whenever extras are present the message
   * goes to the presenter as a code candidate, push or not.
   */
  private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equalsIgnoreCase("intent_action_sms")) {
        if (intent.getExtras() != null) {
          String message = intent.getStringExtra("key_sms_message");

          String body = intent.getStringExtra("key_sms_body");

          boolean isPush = intent.getBooleanExtra("key_sms_is_push", false);
          if (isPush) {
            if (getActivity() != null && getActivity() instanceof BaseContainerActivity) {
              ((BaseContainerActivity) getActivity()).showSnackbar(body);
            }
          }

          getPresenter().initSmsCode(message);
        }
      }
    }
  };

  /**
   * Turns text changes into a stream of validity flags: each change pushes ValidFields.isValidCode
   * of the whole current text. The subject does not replay, so subscribers see only changes made
   * after they subscribe, and nothing here removes the listener or completes the stream.
   */
  public static Observable<Boolean> getCodedWatcherObservable(@NonNull final EditText editText) {
    final PublishSubject subject = PublishSubject.create();
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        subject.onNext(ValidFields.isValidCode(s.toString()));
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    return subject;
  }

  /**
   * Builds a PaymentSmsPresenter when injection left the field null or tearDown cleared it, then
   * attaches this view if it is not attached yet, so every caller gets an attached presenter.
   */
  private IPaymentSmsContract.Presenter getPresenter() {
    if (presenter == null) {
      presenter = new PaymentSmsPresenter();
    }
    if (!presenter.isViewAttached())
      presenter.attachView(this);
    return presenter;
  }

  /**
   * A null or blank amount hides the whole row. Any other amount must parse as a double. Commas in
   * the formatted value become dots, the currency label is appended, and everything from the first
   * dot onward is tinted grey. For example, if formatting gives 1 500,00, the text becomes 1
   * 500.00 plus the currency, and the grey span covers .00 and the currency.
   */
  private void setAmount(ViewGroup container, TextView amountView, String amount, String currency) {
    if (!TextUtils.isEmpty(amount)) {
      String paymentAmount = Utils.formatMoneyValue(Double.parseDouble(amount))
              .replace(",", ".");
      String amountAll = paymentAmount.concat(" ").concat(FieldConverter.getCurrency(
              currency));
      int position = amountAll.indexOf(".");
      SpannableString spannable = new SpannableString(amountAll);
      spannable.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.greish)),
              position, spannable.length(), 0);
      amountView.setText(spannable);
    } else {
      container.setVisibility(View.GONE);
    }
  }

  /**
   * Shows the row only for a non-empty value and otherwise clears its text, so a row never keeps
   * an older value.
   */
  private void setText(ViewGroup container, TextView valueView, String value) {
    container.setVisibility((value != null && !value.isEmpty()) ? View.VISIBLE : View.GONE);
    valueView.setText((value == null || value.isEmpty()) ? "" : value);
  }

  private void registerReceiver() {
    localBroadcastManager = LocalBroadcastManager.getInstance(getBaseActivity());
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("intent_action_sms");
    localBroadcastManager.registerReceiver(broadcastReceiver, intentFilter);
  }

  private void unRegisterReceiver() {
    localBroadcastManager.unregisterReceiver(broadcastReceiver);
  }

  @Override
  public void onResume() {

    // Paired with the unregister in onPause, so a code broadcast while the screen is paused is not
    // delivered here.
    registerReceiver();

    super.onResume();
  }

  @Override
  public void onPause() {

    unRegisterReceiver();

    super.onPause();
  }

  @Override
  protected void injectDependencies(FragmentComponent fragmentComponent) {
    fragmentComponent.inject(this);
  }

  @Override
  public String getFragmentTag() {
    return PaymentSmsFragment.class.getName();
  }

  @Override
  public void initSmsCode(String smsCode) {
    // A null code is ignored. Otherwise the text is replaced and the cursor moved to its end, so
    // further typing appends.
    if (smsCode != null) {
      etCode.setText(smsCode);
      if (smsCode.length() != 0) {
        etCode.setSelection(smsCode.length());
      }
    }
  }

  @Override
  public void initView(SavePaymentDocumentResponse createBillPaymentResponse,
                       ArrayList<KeyValuePair> requisitesList, String nameGroup) {
    // Sets the scale that the progress values passed to updateTime are drawn against.
    customProgressBar.setMax(Constants.TIMER_VALUE);
    // Without a response, document and content, only the title at the end is set and all rows keep
    // their layout defaults.
    if (createBillPaymentResponse != null && createBillPaymentResponse.getDocument() != null
            && createBillPaymentResponse.getDocument().getContent() != null) {
      PaymentContent bill = createBillPaymentResponse.getDocument().getContent();
      setText(llPaymentRecipient, tvPaymentRecipient, bill.getRCPT_NAME());
      initRequisites(requisitesList);
      setText(llPaymentRecipientAccount, tvPaymentRecipientAccount, bill.getRCPT_ACCOUNT());
      // A card source shows its type plus the last four digits of the card number, so the number
      // must be non-null and at least four characters long. For a type Debit and a number ending
      // 1234, the text is Debit 1234. Without a card type the account number is shown, and with
      // neither the row is hidden.
      if (bill.getCARD_TYPE() != null && !bill.getCARD_TYPE().isEmpty()) {
        llPaymentSourceProduct.setVisibility(View.VISIBLE);
        tvPaymentSourceProduct.setText(bill.getCARD_TYPE() + " "
                + bill.getCARD_NUMBER().substring(bill.getCARD_NUMBER().length() - 4, bill.getCARD_NUMBER().length()));
      } else if (bill.getACCOUNT_NUMBER() != null && !bill.getACCOUNT_NUMBER().isEmpty()) {
        llPaymentSourceProduct.setVisibility(View.VISIBLE);
        tvPaymentSourceProduct.setText(bill.getACCOUNT_NUMBER());
      } else {
        llPaymentSourceProduct.setVisibility(View.GONE);
      }
      // Both rows share one currency: AMOUNT fills one and ENROLL_AMOUNT the other, and each is
      // hidden when its value is blank.
      setAmount(llAmount, tvAmount, bill.getAMOUNT(), bill.getCURRENCY());
      setAmount(llPaymentAmount, tvPaymentAmount, bill.getENROLL_AMOUNT(), bill.getCURRENCY());


      // Only the first confirmation type counts. NONE means no code is asked for: the input, its
      // title and the view field are hidden, and the confirm button is enabled at once. Any other
      // type shows the input and hands the presenter a validity stream for the code field. With no
      // confirmation types, visibility stays as laid out.
      if (createBillPaymentResponse.getConfirmation() != null && createBillPaymentResponse.getConfirmation().getConfirmationTypesList() != null
              && createBillPaymentResponse.getConfirmation().getConfirmationTypesList().size() > 0) {
        ConfirmationTypes confirmationTypes = createBillPaymentResponse.getConfirmation().getConfirmationTypesList().get(0);
        if (confirmationTypes.getType().equalsIgnoreCase("NONE")) {
          etCode.setText("");
          llSmsCodeContainer.setVisibility(View.GONE);
          tvBillPaymentConfirmTitle.setVisibility(View.GONE);
          btnCodeConfirm.enable(true);
          view.setVisibility(View.GONE);
        } else {
          view.setVisibility(View.VISIBLE);
          llSmsCodeContainer.setVisibility(View.VISIBLE);
          tvBillPaymentConfirmTitle.setVisibility(View.VISIBLE);
          getPresenter().setValidationFields(getCodedWatcherObservable(etCode));
        }
      }

    }
    // nameGroup fills the format placeholder of the title string. This runs even when the response
    // was incomplete.
    tvBillPaymentConfirmTitle.setText(String.format(FieldConverter.getString(R.string.bill_payment_confirm_title_new), nameGroup));
  }

  /**
   * Adds one RequisiteField row per pair without removing existing rows, so each call appends to
   * what is already there. A null or empty list adds nothing.
   */
  private void initRequisites(ArrayList<KeyValuePair> requisitesList) {
    if (requisitesList != null && requisitesList.size() != 0) {
      for (KeyValuePair requisites : requisitesList) {
        RequisiteField requisitesField = new RequisiteField(getBaseActivity(), requisites);
        llPaymentRequisites.addView(requisitesField);
      }
    }
  }

  @OnClick({R.id.btn_code_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_code_confirm:
        // The keyboard is hidden before the typed code, possibly empty as in the NONE case, is
        // passed to the presenter.
        Utils.hideKeyboard(getBaseActivity());
        getPresenter().confirmCode(etCode.getText().toString());
        break;
    }
  }

  @Override
  public void confirmationSuccess() {
    // Starts the success screen under START_PAYMENT_SUCCESS_SCREEN, and onActivityResult handles
    // its result.
    getScreenCreator().startActivity(this, getBaseActivity(), PaymentSuccessActivity.class, Constants.START_PAYMENT_SUCCESS_SCREEN);
  }

  @Override
  public void errorLoading(String title) {
    super.errorLoading(title);
  }

  @Override
  public void errorLoading(RequestDataException e) {
    super.errorLoading(e);
  }

  @Override
  public void startLoading() {
    super.startLoading();
  }

  @Override
  public void completeLoading() {
    super.completeLoading();
  }

  @Override
  protected ProgressView createProgressView() {
    return pvLoad;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results from the success screen are handled. Success goes upward: this activity reports
    // RESULT_PAYMENT_SMS_SCREEN to its own caller and finishes. RESULT_EXIT logs out,
    // RESULT_LOGOUT goes through unAuthorized, and any other code leaves the screen as it is.
    if (requestCode == Constants.START_PAYMENT_SUCCESS_SCREEN) {
      if (resultCode == Constants.RESULT_PAYMENT_SUCCESS_SCREEN) {
        getBaseActivity().setResult(Constants.RESULT_PAYMENT_SMS_SCREEN);
        getBaseActivity().finish();
      } else if (resultCode == Constants.RESULT_EXIT) {
        logout();
      } else if (resultCode == Constants.RESULT_LOGOUT) {
        unAuthorized();
      }
    }
  }

  @Override
  protected void onRetry2() {
    // A retry asks the presenter to load the requisites again.
    getPresenter().initRequisites();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_payment_sms;
  }

  @Override
  protected void setUp() {
    if (!getPresenter().isViewAttached())
      presenter.attachView(this);
  }

  @Override
  protected void tearDown() {
    // Detaches before dropping the reference. With the field null, the next getPresenter builds a
    // new PaymentSmsPresenter instead of reusing the injected one.
    if (presenter != null) {
      presenter.detachView();
    }
    presenter = null;
  }

  @Override
  public void updateRequestSmsButton(boolean isSmsTimerStart, SpannableString spannable) {
    // While the flag is true, the request link takes the timer's place. INVISIBLE rather than GONE
    // keeps the timer's space reserved, so the layout does not shift. Otherwise the link is
    // removed and the timer shown again.
    if (isSmsTimerStart) {
      tvSmsCodeRequest.setVisibility(View.VISIBLE);
      tvSmsCodeRequest.setMovementMethod(new LinkTouchMovementMethod());
      tvSmsCodeRequest.setText(spannable);
      rlTimerContainer.setVisibility(View.INVISIBLE);
    } else {
      tvSmsCodeRequest.setVisibility(View.GONE);
      rlTimerContainer.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void updateEnablingSmsButton(boolean receiveSmsCodeButton) {
    tvSmsCodeRequest.setEnabled(receiveSmsCodeButton);
  }

  @Override
  public void updateTime(long processTime, int valProgressBar) {
    // processTime is shown as given, and valProgressBar is drawn against the maximum set in
    // initView.
    tvSmsCodeTime.setText(String.valueOf(processTime));
    customProgressBar.setProgress(valProgressBar);
  }

  @Override
  public void updateEnablingButton(boolean enabling) {
    btnCodeConfirm.enable(enabling);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The presenter receives the saved state, which is null on first creation, once the view
    // hierarchy exists.
    getPresenter().onCreate(savedInstanceState);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The presenter writes its state into the same bundle that onViewCreated later hands back to
    // it.
    getPresenter().saveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void redirectSmsCode() {
    // The old code is cleared before the presenter is asked for a new one.
    etCode.setText("");
    getPresenter().redirectSmsCode();
  }

  @Override
  public void smsTokenExpired() {
    // An expired token leaves the screen through the activity's back handling.
    getBaseActivity().onBackPressed();
  }

  @Override
  public void lockedSmsToken() {
    // Uses the same exit as an expired token.
    getBaseActivity().onBackPressed();
  }
}
