/*
 * Runs a card-to-card money transfer form with two card-number fields, an expiry and CVC block for
 * the sender card, an amount field typed on a custom in-app keyboard, and lines for commission,
 * limits and the total. Each edit is masked, reduced to digits and reported to the presenter,
 * which recalculates commission and calls back through the view contract to restyle cards, show
 * amounts or open screens. A saved card locks its field and detaches that field's mask listener,
 * so the listener must be removed and re-added exactly once when the card is cleared. The
 * next-step button checks every field here before passing digits-only numbers, expiry, CVC and
 * amount to the presenter's formPayment. The 3-D Secure, confirmation and success screens that
 * follow report back through onActivityResult.
 */
package com.melrinia.rncbbeta.main.moneysendnew.main.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewBanks;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewCommission;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfo;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewLimits;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveCardObject;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SaveOperationObject;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SavedCard;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.view.MoneySendConfirmNewActivity;
import com.melrinia.rncbbeta.main.moneysendnew.dataclasses.CardBrand;
import com.melrinia.rncbbeta.main.moneysendnew.info.view.MoneySendInfoDialog;
import com.melrinia.rncbbeta.main.moneysendnew.main.IMoneySendNewContract;
import com.melrinia.rncbbeta.main.moneysendnew.main.dialog.MoneySendSelectProductDialog;
import com.melrinia.rncbbeta.main.moneysendnew.main.presenter.MoneySendNewPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.view.SelectRecipientActivity;
import com.melrinia.rncbbeta.main.moneysendnew.success.view.MoneySendSuccessNewActivity;
import com.melrinia.rncbbeta.main.moneysendnew.webview.WebViewActivity;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.OnSingleClickListener;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * View half of the transfer screen's MVP pair. Butterknife binds the views from
 * fragment_money_send_new, the presenter is injected, and presenter calls go through getPresenter
 * so that a view is attached first.
 */
public class MoneySendNewFragment extends BaseMvpFragment implements IMoneySendNewContract.View {
    /**
     * Argument keys read once in getArgs. A missing key reaches the presenter as null, because
     * Bundle.getString returns null for an absent key.
     */
    public static final String SENDER_CARD_NUMBER = "MoneySendNewFragment.SENDER_CARD_NUMBER";
    public static final String RECIPIENT_CARD_NUMBER = "MoneySendNewFragment.RECIPIENT_CARD_NUMBER";
    @BindView(R.id.sv_money_send_container)
    NestedScrollView svMoneySendContainer;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.ll_money_send_content_container)
    LinearLayout llMoneySendContentContainer;
    @BindView(R.id.ll_money_send_recipient)
    LinearLayout llMoneySendRecipient;
    @BindView(R.id.rl_money_send_recipient)
    RelativeLayout rlMoneySendRecipient;
    @BindView(R.id.iv_clear_recipient_card_number)
    ImageView ivClearRecipientCardNumber;
    @BindView(R.id.tv_money_send_select_recipient)
    TextView tvMoneySendSelectRecipient;
    @BindView(R.id.et_money_send_recipient_card_number)
    CustomIconEditText etMoneySendRecipientCardNumber;
    @BindView(R.id.rl_sender_card_number_container)
    RelativeLayout rlSenderCardNumberContainer;
    @BindView(R.id.el_money_send_sender_card_number)
    ErrorLabelContainer elMoneySendSenderCardNumber;
    @BindView(R.id.et_money_send_sender_card_number)
    CustomIconEditText etMoneySendSenderCardNumber;
    @BindView(R.id.iv_clear_sender_card_number)
    ImageView ivClearSenderCardNumber;
    @BindView(R.id.tv_money_send_select_sender)
    TextView tvMoneySendSelectSender;
    @BindView(R.id.rl_money_send_sender)
    RelativeLayout rlMoneySendSender;
    @BindView(R.id.rl_swap_product)
    RelativeLayout rlSwapProduct;
    @BindView(R.id.el_sender_card_date_and_cvv_container)
    ExpandableLayout elSenderCardDateAndCvvContainer;
    @BindView(R.id.ll_money_send_card_expired_date_and_cvc)
    RelativeLayout llMoneySendCardExpiredDateAndCvc;
    @BindView(R.id.ll_money_send_card_expired)
    LinearLayout llMoneySendCardExpired;
    @BindView(R.id.et_money_send_card_expired)
    EditText etMoneySendCardExpired;
    @BindView(R.id.rl_money_send_card_cvv)
    RelativeLayout rlMoneySendCardCvv;
    @BindView(R.id.ll_money_send_card_cvv)
    LinearLayout llMoneySendCardCvv;
    @BindView(R.id.et_money_send_card_cvv)
    EditText etMoneySendCardCvv;
    @BindView(R.id.ll_amount)
    LinearLayout llAmount;
    @BindView(R.id.iv_clear_amount)
    ImageView ivClearAmount;
    @BindView(R.id.et_amount)
    AppCompatEditText etAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_currency_assignment)
    TextView tvCurrencyAssignment;
    @BindView(R.id.tv_amount_status)
    TextView tvAmountStatus;
    @BindView(R.id.pb_load_calculate_commission)
    ProgressBar pbLoadCalculateCommission;
    @BindView(R.id.tv_commission_amount)
    TextView tvCommissionAmount;
    @BindView(R.id.el_full_amount)
    ExpandableLayout elFullAmount;
    @BindView(R.id.pb_load_calculate_full_amount)
    ProgressBar pbLoadCalculateFullAmount;
    @BindView(R.id.tv_transfer_card_to_card)
    TextView tvTransferCardToCard;
    @BindView(R.id.ll_transfer_card_to_card)
    LinearLayout llTransferCardToCard;
    @BindView(R.id.tv_transfer_card_to_ext_card)
    TextView tvTransferCardToExtCard;
    @BindView(R.id.ll_transfer_card_to_ext_card)
    LinearLayout llTransferCardToExtCard;
    @BindView(R.id.tv_transfer_info_more)
    TextView tvTransferInfoMore;
    @BindView(R.id.keyboard)
    CustomKeyboard keyboard;
    @Inject
    IMoneySendNewContract.Presenter presenter;
    @BindView(R.id.btn_money_send_next_step)
    Button btnMoneySendNextStep;
    @BindView(R.id.tv_full_amount)
    TextView tvFullAmount;
    @BindView(R.id.tv_transfer_card_to_card_title)
    TextView tvTransferCardToCardTitle;
    @BindView(R.id.tv_transfer_card_to_ext_card_title)
    TextView tvTransferCardToExtCardTitle;
    @BindView(R.id.tv_oferta)
    TextView tvOferta;
    @BindView(R.id.tv_sender_card_name)
    TextView tvSenderCardName;
    @BindView(R.id.tv_sender_card_expire_date)
    TextView tvSenderCardExpireDate;
    @BindView(R.id.tv_sender_card_cvc)
    TextView tvSenderCardCvc;
    /**
     * Kept in fields because initSenderCard and initRecipientCard detach and re-attach these same
     * instances when a saved card locks or unlocks a field.
     */
    private MaskedTextChangedListener senderNumberCardListener;
    private MaskedTextChangedListener recipientNumberCardListener;
    /**
     * Matches amounts made only of zeros. afterTextChanged clears the field when such a string is
     * longer than one character, so "0" stays but "00" is wiped.
     */
    private Pattern pattern = Pattern.compile("^[0]+$");
    /**
     * Accepts exactly three or four digits. For example "123" and "1234" pass, while "12" and
     * "12a" fail.
     */
    private Pattern cvv = Pattern.compile("^[0-9]{3,4}$");
    /**
     * True only after the amount last passed a limits check. The keyboard error listener reads it
     * to decide whether to turn the status text back to grey once an error clears.
     */
    private boolean isCheckAmount = false;

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Order matters here. Arguments reach the presenter and all listeners are in place before
     * presenter.onCreate, so any text the presenter fills in afterwards passes through the masks
     * and the commission recalculation.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArgs();
        clearAllError();
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * Resets the four card inputs to the normal field background and hides the error label under
     * the sender number.
     */
    private void clearAllError(){
        etMoneySendCardCvv.setBackground(FieldConverter.getDrawable(R.drawable.bg_money_send_card_field));
        etMoneySendCardExpired.setBackground(FieldConverter.getDrawable(R.drawable.bg_money_send_card_field));
        etMoneySendRecipientCardNumber.setBackground(FieldConverter.getDrawable(R.drawable.bg_money_send_card_field));
        etMoneySendSenderCardNumber.setBackground(FieldConverter.getDrawable(R.drawable.bg_money_send_card_field));
        elMoneySendSenderCardNumber.setVisibleError(false);
    }

    /**
     * Reports whether the custom amount keyboard, not the system one, is on screen. The ll_amount
     * click uses it so the keyboard is not reopened.
     */
    public boolean isShowKeyboard() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    /**
     * Click handlers call this before opening dialogs, swapping cards or submitting.
     */
    public void hideCustomKeyboard() {
        keyboard.hideCustomKeyboard();
    }

    public void showCustomKeyboard() {
        keyboard.showCustomKeyboard();
    }

    /**
     * Forwards the two optional prefill card numbers to the presenter. When there is no arguments
     * Bundle, the presenter is not called at all.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(
                    getArguments().getString(SENDER_CARD_NUMBER),
                    getArguments().getString(RECIPIENT_CARD_NUMBER)
            );
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_send_new;
    }

    /**
     * Wires the custom keyboard, the amount filter and watcher, the three input masks and the swap
     * button. onViewCreated calls it once, before the presenter starts.
     */
    private void  setListeners(){
        // The custom keyboard types only into the amount field; the card fields use the system
        // keyboard.
        keyboard.setEditableField(getActivity(), etAmount);
        keyboard.setOnShowKeyboardListener(new CustomKeyboard.OnShowKeyboardListener() {
            // Removing the bottom margin gives the scroll view its full height back once the
            // custom keyboard is gone.
            @Override
            public void onHideKeyboard() {
                if (svMoneySendContainer != null) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    svMoneySendContainer.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onShowKeyboard() {
                if (svMoneySendContainer != null) {
                    // Leave room at the bottom for the custom keyboard
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT);
                    // The reserved height is given in dp and converted to pixels using screen
                    // density. For example, density 2.0 gives a bottom margin of 580 px.
                    layoutParams.setMargins(0, 0, 0, Math.round(290 * getContext().getResources().getDisplayMetrics().density));
                    svMoneySendContainer.setLayoutParams(layoutParams);
                }
            }
        });
        // An error reported by the keyboard is painted coral. When the flag clears, grey returns
        // only if the last amount check passed; otherwise the coral limit message stays as it is.
        keyboard.setOnErrorCalculateListener((error, errorFlag) -> {
            if (tvAmountStatus != null) {
                if (errorFlag) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                    tvAmountStatus.setText(error);
                } else if (isCheckAmount) {
                    tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                }
            }
        });
        // With sign and decimal off, DigitsKeyListener would allow digits only. Overriding
        // getAcceptedChars widens the set to digits, the dot and the four arithmetic operators, so
        // the field can hold text such as "100+50". The filter override only delegates to the
        // parent.
        etAmount.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.FALSE) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return super.filter(source, start, end, dest, dstart, dend);
            }

            @Override
            protected char[] getAcceptedChars() {
                return new char[]{'0', '1', '2', '3', '4', '5',
                        '6', '7', '8', '9', '.', '+', '-', '*', '/'};
            }
        }});

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A passing silent amount check sends the typed amount for commission; otherwise
                // null is sent. Either way the presenter also receives both card numbers with
                // spaces removed.
                if (getPresenter().checkAmount(false)) {
                    getPresenter().calculateCommission(
                            etMoneySendSenderCardNumber.getText().toString().replaceAll(" ", ""),
                            etMoneySendRecipientCardNumber.getText().toString().replaceAll(" ", ""),
                            etAmount.getText().toString());
                }else {
                    getPresenter().calculateCommission(
                            etMoneySendSenderCardNumber.getText().toString().replaceAll(" ", ""),
                            etMoneySendRecipientCardNumber.getText().toString().replaceAll(" ", ""),
                            null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon and the currency label appear together, and only while the field
                // has text.
                if(etAmount.getText().toString().length() != 0) {
                    tvCurrencyAssignment.setVisibility(View.VISIBLE);
                    ivClearAmount.setVisibility(View.VISIBLE);
                }else {
                    ivClearAmount.setVisibility(View.GONE);
                    tvCurrencyAssignment.setVisibility(View.GONE);
                }
                // setText re-enters this watcher, so onTextChanged and afterTextChanged run again
                // for the now empty text.
                if(pattern.matcher(etAmount.getText().toString()).matches() && etAmount.getText().toString().length() > 1){
                    etAmount.setText("");
                }
            }
        });
        // In the input-mask syntax 0 is a required digit and 9 an optional one. This mask takes 16
        // to 19 digits in groups of four, with the last group growing, e.g. "1234 5678 9012 3456
        // 789".
        senderNumberCardListener = new MaskedTextChangedListener("[0000] [0000] [0000] [0000999]",
                true, etMoneySendSenderCardNumber,
                null, (maskFilled, extractedValue) -> {
            // extractedValue is the digits-only text from the mask. Non-empty input shows the
            // clear icon and reports the number to the presenter.
            if(extractedValue != null && !extractedValue.isEmpty()){
                ivClearSenderCardNumber.setVisibility(View.VISIBLE);
                getPresenter().changeSenderCardNumber(extractedValue.replaceAll(" ", ""));
                // The expiry and CVC block opens once at least 16 digits are present and the
                // number is either outside the bank's own prefixes or has one of them but the
                // presenter says it is not the user's card. For the user's own card the block
                // stays closed and its inputs are emptied.
                if(extractedValue.replaceAll(" ", "").length() >= 16 && (!isRncbCard(extractedValue.replaceAll(" ", "")) ||
                        (isRncbCard(extractedValue.replaceAll(" ", "")) && !getPresenter().isMyCard(extractedValue.replaceAll(" ", ""))))){
                    isShowSenderCardDateAndCvc(true);
                }else{
                    isShowSenderCardDateAndCvc(false);
                }
            }else{
                // Emptying the field resets its colour from any red state set by
                // checkRecipientCardNumber.
                etMoneySendSenderCardNumber.setTextColor(FieldConverter.getColor(R.color.black));
                ivClearSenderCardNumber.setVisibility(View.INVISIBLE);
                getPresenter().changeSenderCardNumber(extractedValue.replaceAll(" ", ""));
                isShowSenderCardDateAndCvc(false);
            }
            // Any sender change recalculates commission from the current text of all three fields,
            // not only from the extracted value.
            getPresenter().calculateCommission(
                    etMoneySendSenderCardNumber.getText().toString().replaceAll(" ", ""),
                    etMoneySendRecipientCardNumber.getText().toString().replaceAll(" ", ""),
                    etAmount.getText().toString());
        });
        etMoneySendSenderCardNumber.addTextChangedListener(senderNumberCardListener);
        // Same mask as the sender field. Recipient changes never open the expiry and CVC block.
        recipientNumberCardListener = new MaskedTextChangedListener("[0000] [0000] [0000] [0000999]",
                true, etMoneySendRecipientCardNumber,
                null, (maskFilled, extractedValue) -> {
            if(extractedValue != null && !extractedValue.isEmpty()){
                ivClearRecipientCardNumber.setVisibility(View.VISIBLE);
                getPresenter().changedRecipientCardNumber(extractedValue.replaceAll(" ", ""));
            }else{
                etMoneySendRecipientCardNumber.setTextColor(FieldConverter.getColor(R.color.black));
                ivClearRecipientCardNumber.setVisibility(View.INVISIBLE);
                getPresenter().changedRecipientCardNumber(extractedValue.replaceAll(" ", ""));
            }
            getPresenter().calculateCommission(
                    etMoneySendSenderCardNumber.getText().toString().replaceAll(" ", ""),
                    etMoneySendRecipientCardNumber.getText().toString().replaceAll(" ", ""),
                    etAmount.getText().toString());
        });
        etMoneySendRecipientCardNumber.addTextChangedListener(recipientNumberCardListener);
        // Expiry is typed as two digits, a slash and two digits, so "0727" shows as "07/27". No
        // value callback is set because checkCardDate reads the text directly.
        MaskedTextChangedListener maskExpired = new MaskedTextChangedListener(
                "[00]/[00]",
                true,
                etMoneySendCardExpired,
                null,
                null);
        etMoneySendCardExpired.addTextChangedListener(maskExpired);
        rlSwapProduct.setOnClickListener(onSingleClickListener);
    }

    /**
     * Creates a plain presenter when injection has not supplied one or tearDown has dropped it. It
     * also attaches this view whenever the presenter is detached, so callers never reach a
     * presenter without a view.
     */
    private IMoneySendNewContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new MoneySendNewPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * The base fragment calls this. getPresenter already attaches the view, so this only makes
     * sure a presenter exists and holds this view.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaches and drops the presenter. A later getPresenter call builds a fresh
     * MoneySendNewPresenter in place of the injected one.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * Fills the fixed parts of the form from presenter data: the tariff link, any prefilled card
     * numbers, the limits line, the external-card commission, the two rate labels and an
     * underlined more-info link.
     */
    @Override
    public void initView(boolean autoFormReportNeeded, String autoFormSenderCard, String autoFormRecipientCard, MoneySendNewInfo moneySendInfo) {
        tvOferta.setMovementMethod(new LinkMovementMethod());
        tvOferta.setText(Utils.makeHyperLinkEasy(R.string.money_send_oferta, () -> {
            Utils.openInCustomTabs("https://www.bank.example/docs/transfer-tariffs.pdf", resolveContext());
        }));
        // Setting the text runs the sender mask listener, which reports the number and may open
        // the expiry and CVC block.
        if (autoFormSenderCard != null &&!autoFormSenderCard.isEmpty()) {
            etMoneySendSenderCardNumber.setText(autoFormSenderCard);
            elMoneySendSenderCardNumber.setVisibleError(false);
        }
        // Recipient prefill runs the recipient mask listener in the same way.
        if (autoFormRecipientCard != null &&!autoFormRecipientCard.isEmpty()) {
            etMoneySendRecipientCardNumber.setText(autoFormRecipientCard);
        }
        // Limits and commission data are optional, and each missing part is skipped on its own.
        if(moneySendInfo != null) {
            if (moneySendInfo.getMoneySendNewLimits() != null) {
                fillAmountStatus(moneySendInfo.getMoneySendNewLimits());
            }
            if (moneySendInfo.getMoneySendNewCommissionList() != null) {
                // The commission line starts as the external-card rate plus a percent sign, so 1.5
                // shows as "1.5%". A missing entry gives just "%" because findCommission returns
                // "".
                showCommission(findCommission(moneySendInfo.getMoneySendNewCommissionList(),
                        "CARD_2_EXD_CARD") + "%");
            }
        }
        // The two rate labels are filled only when a commission list exists; otherwise they are
        // not touched.
        if(moneySendInfo != null && moneySendInfo.getMoneySendNewCommissionList() != null){
            // When no "CARD_2_CARD" entry exists, findCommission returns "" and the rate text is
            // left empty. A zero percent shows the "free" text instead
            // of a rate.
            String cardToCardCommission = findCommission(moneySendInfo.getMoneySendNewCommissionList(),
                    "CARD_2_CARD");
            if(cardToCardCommission.isEmpty()){
                tvTransferCardToCard.setText("");
            }else if(Double.valueOf(cardToCardCommission) == 0.0){
                tvTransferCardToCard.setText(FieldConverter.getString(R.string.money_send_transfer_free));
            }else {
                tvTransferCardToCard.setText(
                        Utils.formatRate(findCommission(moneySendInfo.getMoneySendNewCommissionList(),
                        "CARD_2_CARD")) + " %");
            }
            // Unlike the card-to-card label, the external-card rate has no empty or free case and
            // always gets a trailing " %".
            tvTransferCardToExtCard.setText(
                    Utils.formatRate(findCommission(moneySendInfo.getMoneySendNewCommissionList(),
                    "CARD_2_EXD_CARD")) + " %");
        }
        // Span flags 0 over the full length underline the whole more-info text.
        SpannableString show = new SpannableString(FieldConverter.getString(R.string.money_send_info_more));
        show.setSpan(new UnderlineSpan(), 0, show.length(), 0);
        tvTransferInfoMore.setText(show);
    }


    /**
     * Applies or clears a saved sender card. With a card, the field shows only the first and last
     * four digits, is locked, and the presenter gets the BIN. The expiry row is hidden while the
     * CVC stays, so checkCardCvc still demands a CVC and checkCardDate passes.
     */
    @Override
    public void initSenderCard(SavedCard card) {
        if(card != null){
            getPresenter().changeSenderCardNumber(card.getBin());
            ivClearSenderCardNumber.setVisibility(View.VISIBLE);
            // Removing the mask listener before setText keeps the starred text from being masked
            // down to digits and sent to the presenter as a card number.
            etMoneySendSenderCardNumber.removeTextChangedListener(senderNumberCardListener);
            etMoneySendSenderCardNumber.setText(getMaskedCardNumber(card.getPan()));
            etMoneySendSenderCardNumber.setTextColor(FieldConverter.getColor(R.color.black));
            etMoneySendSenderCardNumber.setEnabled(false);
            etMoneySendSenderCardNumber.setFocusable(false);
            etMoneySendCardCvv.setText("");
            isShowSenderCardDateAndCvc(true);
            // With the expiry row gone, checkCardDate skips validation for the saved card.
            llMoneySendCardExpired.setVisibility(View.GONE);
            tvSenderCardName.setVisibility(View.VISIBLE);
            tvSenderCardName.setText(card.getDisplayName());
        }else{
            // Removing before adding keeps exactly one registration, since a TextView keeps
            // duplicate watchers. The following setText("") then reaches the listener, which
            // reports an empty sender number and collapses the block.
            etMoneySendSenderCardNumber.removeTextChangedListener(senderNumberCardListener);
            etMoneySendSenderCardNumber.addTextChangedListener(senderNumberCardListener);
            etMoneySendSenderCardNumber.setText("");
            // Resets the card background to the plain style; showSenderCardBankInfo repaints it
            // when called.
            rlMoneySendSender.setBackground(FieldConverter.getDrawable(R.drawable.bg_money_send_card));
            etMoneySendSenderCardNumber.setEnabled(true);
            etMoneySendSenderCardNumber.setFocusable(true);
            etMoneySendSenderCardNumber.setFocusableInTouchMode(true);
            isShowSenderCardDateAndCvc(false);
            llMoneySendCardExpired.setVisibility(View.VISIBLE);
            tvSenderCardName.setVisibility(View.GONE);
        }
    }

    /**
     * Recipient counterpart of initSenderCard, without an expiry or CVC block. The next-step check
     * accepts a locked recipient field as valid.
     */
    @Override
    public void initRecipientCard(SavedCard card) {
        if(card != null){
            getPresenter().changedRecipientCardNumber(card.getBin());
            ivClearRecipientCardNumber.setVisibility(View.VISIBLE);
            etMoneySendRecipientCardNumber.removeTextChangedListener(recipientNumberCardListener);
            etMoneySendRecipientCardNumber.setText(getMaskedCardNumber(card.getPan()));
            etMoneySendRecipientCardNumber.setTextColor(FieldConverter.getColor(R.color.black));
            etMoneySendRecipientCardNumber.setEnabled(false);
            etMoneySendRecipientCardNumber.setFocusable(false);
        }else{
            etMoneySendRecipientCardNumber.removeTextChangedListener(recipientNumberCardListener);
            etMoneySendRecipientCardNumber.addTextChangedListener(recipientNumberCardListener);
            etMoneySendRecipientCardNumber.setText("");
            rlMoneySendRecipient.setBackground(FieldConverter.getDrawable(R.drawable.bg_money_send_card));
            etMoneySendRecipientCardNumber.setEnabled(true);
            etMoneySendRecipientCardNumber.setFocusable(true);
            etMoneySendRecipientCardNumber.setFocusableInTouchMode(true);
        }
    }

    /**
     * Butterknife routes all the listed clicks here. Each branch either clears a card through the
     * presenter, opens a card-source chooser, edits the amount, or validates and submits the form.
     */
    @OnClick({R.id.iv_clear_recipient_card_number,
    R.id.iv_clear_sender_card_number, R.id.tv_money_send_select_recipient, R.id.btn_money_send_next_step,
    R.id.iv_clear_amount, R.id.tv_money_send_select_sender, R.id.ll_amount,
        R.id.tv_transfer_info_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_recipient_card_number:
                    // Clearing a card goes through the presenter with null, not by editing the
                    // field directly.
                    getPresenter().setRecipientSavedCard(null);
                break;
            case R.id.iv_clear_sender_card_number:
                getPresenter().setSenderSavedCard(null);
                break;
            // Both chooser branches hide the system and custom keyboards first. The dialog
            // callbacks pass false here and true in the sender branch, so the presenter knows
            // which side is being chosen.
            case R.id.tv_money_send_select_recipient:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                MoneySendSelectProductDialog dialog2 = MoneySendSelectProductDialog.newInstance();
                dialog2.setListener(new MoneySendSelectProductDialog.OnItemClickListener() {
                    @Override
                    public void selectFromMyCards() {
                        getPresenter().selectFromMyCard(false);
                    }

                    @Override
                    public void selectFromSavedCards() {
                        getPresenter().selectFromSavedCard(false);
                    }
                });
                dialog2.show(getBaseActivity().getSupportFragmentManager(), "MoneySendSelectProductDialog.TAG");
                break;
            case R.id.tv_money_send_select_sender:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                MoneySendSelectProductDialog dialog = MoneySendSelectProductDialog.newInstance();
                dialog.setListener(new MoneySendSelectProductDialog.OnItemClickListener() {
                    @Override
                    public void selectFromMyCards() {
                        getPresenter().selectFromMyCard(true);
                    }

                    @Override
                    public void selectFromSavedCards() {
                        getPresenter().selectFromSavedCard(true);
                    }
                });
                dialog.show(getBaseActivity().getSupportFragmentManager(), "MoneySendSelectProductDialog.TAG");
                break;
            case R.id.btn_money_send_next_step:
                Utils.hideKeyboard(getBaseActivity());
                hideCustomKeyboard();
                // An enabled field holds a typed or picked number. A disabled one holds a locked
                // saved card, which is not checked as a PAN.
                if(etMoneySendSenderCardNumber.isEnabled()){
                    checkRecipientCardNumber(etMoneySendSenderCardNumber, true);
                }
                if(etMoneySendRecipientCardNumber.isEnabled()){
                    checkRecipientCardNumber(etMoneySendRecipientCardNumber, true);
                }
                // Each check first runs once without conditions, so every invalid field turns red
                // and the amount message shows. The same checks then decide below whether to
                // submit.
                checkCardDate();
                checkCardCvc();
                getPresenter().checkAmount(true);
                // A saved (locked) sender card still needs a valid CVC
                if((!etMoneySendSenderCardNumber.isEnabled() && checkCardCvc()) ||
                        (etMoneySendSenderCardNumber.isEnabled()
                       && checkRecipientCardNumber(etMoneySendSenderCardNumber, etMoneySendSenderCardNumber.isEnabled())
                                && checkCardCvc()
                                && checkCardDate())
                        ){
                    // A locked recipient field holds a saved card and is accepted as it is. An
                    // editable one must hold a valid PAN.
                    if(!etMoneySendRecipientCardNumber.isEnabled() ||
                            (etMoneySendRecipientCardNumber.isEnabled()
                                    && checkRecipientCardNumber(etMoneySendRecipientCardNumber, etMoneySendRecipientCardNumber.isEnabled()))){
                        // The amount is checked again only when both cards pass. Then the
                        // digits-only numbers, the raw expiry and CVC text and the amount text go
                        // to formPayment.
                        if(getPresenter().checkAmount(true)) {
                            getPresenter().formPayment(
                                    getNumber(etMoneySendSenderCardNumber.getText().toString()),
                                    etMoneySendCardExpired.getText().toString(),
                                    etMoneySendCardCvv.getText().toString(),
                                    getNumber(etMoneySendRecipientCardNumber.getText().toString()),
                                    etAmount.getText().toString());
                        }
                    }
                }
                break;
            case R.id.iv_clear_amount:
                // Clearing runs the amount watcher, which hides the clear icon and recalculates
                // commission.
                etAmount.setText("");
                break;
            case R.id.ll_amount:
                // Tapping the amount row opens the custom keyboard only if it is hidden. In every
                // case it moves the cursor to the end.
                if(!isShowKeyboard()){
                    showCustomKeyboard();
                    etAmount.requestFocus();
                }
                etAmount.setSelection(etAmount.getText().length());
            break;
            case R.id.tv_transfer_info_more:
                getPresenter().openMoneySendInfoScreen();
                break;
        }
    }

    /**
     * Used for both card fields. The text, reduced to digits, must be non-empty and pass
     * Utils.isCorrectPan. A valid number turns black; an invalid one turns red only when showError
     * is true, so silent calls leave its colour alone.
     */
    private boolean checkRecipientCardNumber(EditText cardNumber, boolean showError){
       if(!isEmptyField(cardNumber) && Utils.isCorrectPan(getNumber(cardNumber.getText().toString()))){
           cardNumber.setTextColor(FieldConverter.getColor(R.color.black));
           return true;
       } else if (showError) {
           cardNumber.setTextColor(FieldConverter.getColor(R.color.red1));
       }
        return false;
    }

    /**
     * Keeps the first four and last four characters, e.g. "1234567812345678" becomes "1234 ****
     * **** 5678". The input needs at least four characters.
     */
    private String getMaskedCardNumber(String cardNumber){
        String firstBody = cardNumber.substring(0,4);
        String lastBody = " **** **** " + cardNumber.substring(cardNumber.length() - 4);
        return firstBody +lastBody;
    }

    /**
     * Text made only of whitespace counts as empty.
     */
    private boolean isEmptyField(EditText editText) {
        if (editText.getText().toString().trim().isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps only digit characters, so "1234 5678" gives "12345678". This strips mask spaces and
     * any star characters from a field's text.
     */
    public String getNumber(String text) {
        String number = "";
        for(int i = 0; i < text.length(); i++){
            if(Character.isDigit(text.charAt(i))){
                number += text.charAt(i);
            }
        }
        return number;
    }

    // BIN prefixes of the bank's own cards
    private boolean isRncbCard(String bins){
        // Checks the start of the digits-only number and returns true for any of the three listed
        // prefixes.
        if(bins.startsWith("220002") || bins.startsWith("605470")
                || bins.startsWith("220076")){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Opens the expiry and CVC block, or closes it and empties both inputs. expand and collapse
     * are called only when the state actually changes.
     */
    private void isShowSenderCardDateAndCvc(boolean showDateAndCvc){
        if(showDateAndCvc){
            if(!elSenderCardDateAndCvvContainer.isExpanded()){
                elSenderCardDateAndCvvContainer.expand();
            }
        }else{
            if(elSenderCardDateAndCvvContainer.isExpanded()){
                elSenderCardDateAndCvvContainer.collapse();
            }
            etMoneySendCardExpired.setText("");
            etMoneySendCardCvv.setText("");
        }
    }

    /**
     * Returns true without checking when the block is collapsed or the CVC row is hidden.
     * Otherwise the text must match the three-or-four-digit pattern, and it turns red when it does
     * not.
     */
    private boolean checkCardCvc(){
        if(elSenderCardDateAndCvvContainer.isExpanded() && llMoneySendCardCvv.getVisibility() == View.VISIBLE) {
            if (cvv.matcher(etMoneySendCardCvv.getText().toString()).matches() &&
                    !isEmptyField(etMoneySendCardCvv)) {
                etMoneySendCardCvv.setTextColor(FieldConverter.getColor(R.color.black));
                return true;
            } else {
                etMoneySendCardCvv.setTextColor(FieldConverter.getColor(R.color.red1));
                return false;
            }
        }else{
            return true;
        }
    }

    /**
     * Same gating as checkCardCvc, but the presenter's checkDate decides validity from the masked
     * text, such as "07/27".
     */
    private boolean checkCardDate(){
        if(elSenderCardDateAndCvvContainer.isExpanded() && llMoneySendCardExpired.getVisibility() == View.VISIBLE) {
            if (!getPresenter().checkDate(etMoneySendCardExpired.getText().toString())) {
                etMoneySendCardExpired.setTextColor(FieldConverter.getColor(R.color.red1));
                return false;
            } else {
                etMoneySendCardExpired.setTextColor(FieldConverter.getColor(R.color.black));
                return true;
            }
        }else{
            return true;
        }
    }

    /**
     * Three cases apply. A locked sender is unlocked and takes the recipient text; otherwise a
     * locked recipient is unlocked and takes the sender text. With both editable, the texts trade
     * places through a temporary and the sender's expiry, CVC and error label are reset. Each
     * setText runs the mask listeners, so the presenter and the commission follow the new numbers.
     */
    @Override
    public void swapProducts() {
        if(!etMoneySendSenderCardNumber.isEnabled()){
            initSenderCard(null);
            etMoneySendSenderCardNumber.setText(etMoneySendRecipientCardNumber.getText());
        }else if(!etMoneySendRecipientCardNumber.isEnabled()){
            initRecipientCard(null);
            etMoneySendRecipientCardNumber.setText(etMoneySendSenderCardNumber.getText());
        }else {
            String tmpSenderCard = etMoneySendSenderCardNumber.getText().toString();
            etMoneySendSenderCardNumber.setText(etMoneySendRecipientCardNumber.getText().toString());
            elMoneySendSenderCardNumber.setVisibleError(false);
            etMoneySendCardCvv.setText("");
            etMoneySendCardExpired.setText("");
            etMoneySendRecipientCardNumber.setText(tmpSenderCard);
        }
    }

    /**
     * The presenter writes its state into the Bundle before the base class saves the view
     * hierarchy.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Parses the amount as a double and checks it against bounds, either of which may be null.
     * With min 10, "5" shows the coral minimum message and returns false, while "50" goes through
     * amountValid.
     */
    private boolean checkAmountField(String amount, Double min, Double max){
        try {
            Double valueAmount = Double.parseDouble(amount);
            if(min != null && valueAmount < min){
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(
                        String.format(FieldConverter.getString(R.string.payment_amount_min_sum),
                                Utils.formatDoubleValue(min) + " " + FieldConverter.getCurrency(null)));
                return false;
            }else if(max != null && valueAmount > max){
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(
                        String.format(FieldConverter.getString(R.string.payment_amount_max_sum),
                                Utils.formatDoubleValue(max) + " " + FieldConverter.getCurrency(null)));
                return false;
            }
            amountValid();
            return true;
        }catch (NumberFormatException e){
            // Text that does not parse, such as "100+50", returns false without setting any
            // message. isCheckAmount is cleared, so the keyboard listener will not turn the text
            // back to grey.
            isCheckAmount = false;
            return false;
        }
    }

    /**
     * Marks the amount valid, turns the status text grey and asks the presenter to refill the
     * status line.
     */
    private void amountValid() {
        isCheckAmount = true;
        tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
        getPresenter().fillAmountStatus();
    }

    /**
     * Non-empty text goes through checkAmountField in both modes. With showError, an empty amount
     * is an error shown with the empty-amount message. Without it, an empty amount counts as valid
     * and the status line returns to grey.
     */
    @Override
    public boolean checkAmount(Double min, Double max, boolean showError) {
        if(showError){
            String inputAmount = etAmount.getText().toString();
            if(!inputAmount.isEmpty()){
                return checkAmountField(inputAmount, min, max);
            }else {
                isCheckAmount = false;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coral));
                tvAmountStatus.setText(FieldConverter.getString(R.string.payment_amount_empty));
                return false;
            }
        }else {
            String inputAmount = etAmount.getText().toString();
            if (!inputAmount.isEmpty()) {
                return checkAmountField(inputAmount, min, max);
            } else {
                isCheckAmount = true;
                tvAmountStatus.setTextColor(FieldConverter.getColor(R.color.coolGrey));
                getPresenter().fillAmountStatus();
                return true;
            }
        }
    }

    /**
     * The limits line appears when at least one of min, max or daily is set. With no minimum it
     * uses the max-and-daily text; otherwise it uses the text with all three values.
     */
    @Override
    public void fillAmountStatus(MoneySendNewLimits limits) {
        if (limits != null && (limits.getP2pLimitsMin() != null || limits.getP2pLimitsMax() != null
                || limits.getP2pLimitsDaily() != null)) {
            tvAmountStatus.setVisibility(View.VISIBLE);
            if (limits.getP2pLimitsMin() == null) {
                tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.money_send_amount_max_sum_text),
                        Utils.formatDoubleValue(limits.getP2pLimitsMax()),
                        Utils.formatDoubleValue(limits.getP2pLimitsDaily())));
            } else {
                tvAmountStatus.setText(String.format(FieldConverter.getString(R.string.money_send_amount_min_sum_text),
                        Utils.formatDoubleValue(limits.getP2pLimitsMin()),
                        Utils.formatDoubleValue(limits.getP2pLimitsMax()),
                        Utils.formatDoubleValue(limits.getP2pLimitsDaily())));
            }
        } else {
            tvAmountStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Routes results by request code. Saved-card picks go to the sender or recipient side,
     * confirmation and success results close this screen, exit and logout codes end the session,
     * and the 3-D Secure page returns PaRes and MD to continue the payment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.START_MONEY_SEND_RECIPIENT_LIST:
                switch (resultCode) {
                    case Constants.RESULT_MONEY_SEND_RECIPIENT_LIST:
                        if(data != null && data.getExtras() != null){
                            // When IS_SENDER_CARD is false or absent, the card goes to the
                            // recipient side, because getBoolean defaults to false.
                            SavedCard card = data.getExtras().getParcelable("SelectRecipientFragment.SAVED_CARD_OBJECT");
                            if(data.getExtras().getBoolean("SelectRecipientFragment.IS_SENDER_CARD")){
                                getPresenter().setSenderSavedCard(card);
                            }else{
                                getPresenter().setRecipientSavedCard(card);
                            }
                        }
                        break;
                    // RESULT_EXIT logs out, while RESULT_LOGOUT ends the session as unauthorized.
                    // The same pair is handled for each screen launched for a result.
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_MONEY_SEND_CONFIRM_NEW_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_MONEY_SEND_CONFIRM_NEW_SCREEN:
                       // Inside the drawer menu the screen leaves through the drawer's own back
                       // handling. As a standalone activity it returns
                       // RESULT_MONEY_SEND_NEW_SCREEN to its caller and finishes.
                       if(getBaseActivity() instanceof DrawerMenuActivity){
                           ((DrawerMenuActivity) getBaseActivity()).customOnBackPressed();
                       }else {
                           getBaseActivity().setResult(Constants.RESULT_MONEY_SEND_NEW_SCREEN);
                           getBaseActivity().finish();
                       }
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_MONEY_SEND_SUCCESS_NEW_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_MONEY_SEND_SUCCESS_NEW_SCREEN:
                        if(getBaseActivity() instanceof DrawerMenuActivity){
                            ((DrawerMenuActivity) getBaseActivity()).customOnBackPressed();
                        }else {
                            getBaseActivity().setResult(Constants.RESULT_MONEY_SEND_NEW_SCREEN);
                            getBaseActivity().finish();
                        }
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_MONEY_SEND_WEB_VIEW_SCREEN:
                // Only a matching result code with a params map continues the payment. Any other
                // result leaves the form as it was.
                if(resultCode == Constants.RESULT_MONEY_SEND_WEB_VIEW_SCREEN && data != null && data.getExtras() != null){
                    HashMap<String, String> params =
                            (HashMap<String, String>) data.getExtras().getSerializable("MONEY_SEND_3DS_PARAMS");
                    if(params != null){
                        // PaRes and MD are read by fixed names, and a missing one is passed on as
                        // null.
                        String paRes = params.get("PaRes");
                        String md = params.get("MD");
                        getPresenter().continuePayment(paRes, md);
                    }
                }
                break;
        }
    }

    /**
     * Replaces the commission and total labels with progress bars. The isAdded check skips
     * callbacks that arrive after the fragment has left its activity.
     */
    @Override
    public void startCommissionCalculateLoading() {
        if (isAdded()) {
            this.tvCommissionAmount.setVisibility(View.GONE);
            this.tvFullAmount.setVisibility(View.GONE);
            this.pbLoadCalculateCommission.setVisibility(View.VISIBLE);
            this.pbLoadCalculateFullAmount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses startCommissionCalculateLoading, with the same isAdded check.
     */
    @Override
    public void completeCommissionCalculateLoading() {
        if (isAdded()) {
            this.tvCommissionAmount.setVisibility(View.VISIBLE);
            this.tvFullAmount.setVisibility(View.VISIBLE);
            this.pbLoadCalculateCommission.setVisibility(View.GONE);
            this.pbLoadCalculateFullAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the web view with inline HTML in place of a URL, and with an empty title. The page
     * posts PaReq and MD from the presenter, plus a fixed TermUrl, to url. Its result returns
     * under START_MONEY_SEND_WEB_VIEW_SCREEN.
     */
    @Override
    public void startWebView(String url, String paReq, String md) {
        Bundle bundle = new Bundle();
        bundle.putString("WebViewActivity.TITLE", "");
        // Page that auto-submits the 3-D Secure request form on load
        bundle.putString("WebViewActivity.URL", "<html>\n" +
                "<head><title>Processing your 3-D Secure Transaction</title>\n" +
                "</head>\n" +
                "<body>\n" +
                "<form name=\"downloadForm\" action=\""+url+"\" method=\"POST\">\n" +
                "    <input type=\"hidden\" name=\"PaReq\" value=\""+ paReq +"\">\n" +
                "    <input type=\"hidden\" name=\"MD\" value=\""+ md +"\">\n" +
                "    <input type=\"hidden\" name=\"TermUrl\" value=\"https://p2p.bank.example/termurl.php\">\n" +
                "</form>\n" +
                "<script>\n" +
                "    window.onload = submitForm;\n" +
                "    function submitForm() { downloadForm.submit(); }\n" +
                "</script>\n" +
                "</body>\n" +
                "</html>");
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                WebViewActivity.class,
                bundle,
                Constants.START_MONEY_SEND_WEB_VIEW_SCREEN);
    }

    /**
     * The presenter calls this to collect the current form values. Card numbers are passed as
     * digits only and the amount as typed.
     */
    @Override
    public void fillTransferFields() {
        getPresenter().transferCardToRncbCard(
                getNumber(etMoneySendSenderCardNumber.getText().toString()),
                getNumber(etMoneySendRecipientCardNumber.getText().toString()),
                etAmount.getText().toString());
    }

    /**
     * Lists the user's cards. The chosen one fills the sender or recipient side, depending on the
     * flag captured by the lambda.
     */
    @Override
    public void showSelectFromMyCard(ArrayList<Card> cards, boolean isSenderCard) {
        SelectProductNewDialog dialog = SelectProductNewDialog.newInstance(
                cards, null, null);
        dialog.setBaseProductListener((BaseProduct selectedObject) -> {
            if(isSenderCard){
                fillSenderCard(selectedObject);
            }else{
                fillRecipientCard(selectedObject);
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "SelectProductNewDialog.TAG");
    }

    /**
     * Any saved sender card is cleared first. Setting the product number then runs the sender mask
     * listener, which reports it to the presenter.
     */
    private void fillSenderCard(BaseProduct selectedObject){
        getPresenter().setSenderSavedCard(null);
        etMoneySendSenderCardNumber.setText(selectedObject.getNumber());
        etMoneySendSenderCardNumber.setTextColor(FieldConverter.getColor(R.color.black));
    }

    /**
     * Recipient counterpart of fillSenderCard.
     */
    private void fillRecipientCard(BaseProduct selectedObject){
        getPresenter().setRecipientSavedCard(null);
        etMoneySendRecipientCardNumber.setText(selectedObject.getNumber());
        etMoneySendRecipientCardNumber.setTextColor(FieldConverter.getColor(R.color.black));
    }

    /**
     * Opens the saved-card list for one side. The picked card returns through onActivityResult
     * under START_MONEY_SEND_RECIPIENT_LIST, together with the sender flag.
     */
    @Override
    public void onShowSelectSavedCardScreen(boolean isSenderCard, ArrayList<MoneySendNewBanks> banks) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("SelectRecipientActivity.IS_SENDER_CARD", isSenderCard);
        bundle.putParcelableArrayList("SelectRecipientActivity.BANKS_DATA", banks);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                SelectRecipientActivity.class,
                bundle,
                Constants.START_MONEY_SEND_RECIPIENT_LIST);
    }

    /**
     * Both SMS token failures leave the screen through the activity's back handling.
     */
    @Override
    public void smsTokenExpired() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public void lockedSmsToken() {
        getBaseActivity().onBackPressed();
    }

    /**
     * The retry action repeats the banks request.
     */
    @Override
    protected void onRetry2() {
        getPresenter().makeGetBanksRequest();
    }

    /**
     * Commas become dots before the rouble label is added, so "1050,50" shows as "1050.50"
     * followed by the currency string. A null or empty total clears the text and collapses the
     * row.
     */
    @Override
    public void showFullAmount(String fullAmount) {
        if(fullAmount != null && !fullAmount.isEmpty()) {
            tvFullAmount.setText(fullAmount.replace(",",".") + " " + FieldConverter.getString(R.string.currency_rub));
            if(!elFullAmount.isExpanded()) {
                elFullAmount.expand();
            }
        }else {
            tvFullAmount.setText("");
            if(elFullAmount.isExpanded()){
                elFullAmount.collapse();
            }
        }
    }

    /**
     * A bank colour paints the recipient card with rounded corners, as a two-colour gradient when
     * a second colour is given and a solid colour otherwise. Bank data without a colour leaves the
     * background unchanged. Without bank data, the card brand picks a drawable, and the brand icon
     * is set separately at the end of the field.
     */
    @Override
    public void showRecipientCardBankInfo(MoneySendNewBanks banks, CardBrand cardBrand) {
        if(banks != null) {
            if(banks.getColor() != null && !banks.getColor().isEmpty()){
                GradientDrawable gradientDrawable = new GradientDrawable();
                if(banks.getColor2() != null && !banks.getColor2().isEmpty()) {
                    gradientDrawable.setColors(new int[]{Color.parseColor(banks.getColor()),
                            Color.parseColor(banks.getColor2())});
                }else{
                    gradientDrawable.setColor(Color.parseColor(banks.getColor()));
                }
                gradientDrawable.setCornerRadius(
                        getResources().getDimension(R.dimen.money_send_card_radius));
                rlMoneySendRecipient.setBackgroundDrawable(gradientDrawable);
            }
        }else if (cardBrand != null){
            switch (cardBrand){
                case MIR:
                    rlMoneySendRecipient.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_brand_mir));
                    break;
                case VISA:
                    rlMoneySendRecipient.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_brand_visa));
                    break;
                case MAESTRO:
                    rlMoneySendRecipient.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_brand_maestro));
                    break;
                case MASTER_CARD:
                    rlMoneySendRecipient.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_brand_mastercard));
                    break;
                case EMPTY:
                    rlMoneySendRecipient.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_default));
                    break;
                default:
                    rlMoneySendRecipient.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card));
            }
        }else{
            rlMoneySendRecipient.setBackground(
                    FieldConverter.getDrawable(R.drawable.bg_money_send_card));
        }
        // This switch has no default, so a brand other than the named ones keeps the icon it had
        // before.
        if (cardBrand != null) {
            switch (cardBrand) {
                case MIR:
                    etMoneySendRecipientCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            FieldConverter.getDrawable(R.drawable.ic_card_brand_mir),
                            null);
                    break;
                case VISA:
                    etMoneySendRecipientCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            FieldConverter.getDrawable(R.drawable.ic_card_brand_visa),
                            null);
                    break;
                case MAESTRO:
                    etMoneySendRecipientCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            FieldConverter.getDrawable(R.drawable.ic_card_brand_maestro),
                            null);
                    break;
                case MASTER_CARD:
                    etMoneySendRecipientCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            FieldConverter.getDrawable(R.drawable.ic_card_brand_mastercard),
                            null);
                    break;
                case EMPTY:
                    etMoneySendRecipientCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            null,
                            null);
                    break;
            }
        }else{
            etMoneySendRecipientCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    null,
                    null);
        }
    }

    /**
     * Uses the same colouring rules as showRecipientCardBankInfo, and also turns the expiry and
     * CVC labels white over a bank colour or brand background. Unlike the recipient version, an
     * unlisted brand clears the icon.
     */
    @Override
    public void showSenderCardBankInfo(MoneySendNewBanks banks, CardBrand cardBrand) {
        if(banks != null) {
            if(banks.getColor() != null && !banks.getColor().isEmpty()){
                GradientDrawable gradientDrawable = new GradientDrawable();
                if(banks.getColor2() != null && !banks.getColor2().isEmpty()) {
                    gradientDrawable.setColors(new int[]{Color.parseColor(banks.getColor()),
                            Color.parseColor(banks.getColor2())});
                }else{
                    gradientDrawable.setColor(Color.parseColor(banks.getColor()));
                }
                gradientDrawable.setCornerRadius(
                        getResources().getDimension(R.dimen.money_send_card_radius));
                rlMoneySendSender.setBackgroundDrawable(gradientDrawable);
                tvSenderCardExpireDate.setTextColor(FieldConverter.getColor(R.color.white));
                tvSenderCardCvc.setTextColor(FieldConverter.getColor(R.color.white));
            }
        }else if (cardBrand != null){
            tvSenderCardExpireDate.setTextColor(FieldConverter.getColor(R.color.white));
            tvSenderCardCvc.setTextColor(FieldConverter.getColor(R.color.white));
            switch (cardBrand){
                case MIR:
                    rlMoneySendSender.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_brand_mir));
                    break;
                case VISA:
                    rlMoneySendSender.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_brand_visa));
                    break;
                case MAESTRO:
                    rlMoneySendSender.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_brand_maestro));
                    break;
                case MASTER_CARD:
                    rlMoneySendSender.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_brand_mastercard));
                    break;
                case EMPTY:
                    rlMoneySendSender.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card_default));
                    break;
                default:
                    rlMoneySendSender.setBackground(
                            FieldConverter.getDrawable(R.drawable.bg_money_send_card));
            }
        }else{
            rlMoneySendSender.setBackground(
                    FieldConverter.getDrawable(R.drawable.bg_money_send_card));
        }
        if (cardBrand != null) {
            switch (cardBrand) {
                case MIR:
                    etMoneySendSenderCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            FieldConverter.getDrawable(R.drawable.ic_card_brand_mir),
                            null);
                    break;
                case VISA:
                    etMoneySendSenderCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            FieldConverter.getDrawable(R.drawable.ic_card_brand_visa),
                            null);
                    break;
                case MAESTRO:
                    etMoneySendSenderCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            FieldConverter.getDrawable(R.drawable.ic_card_brand_maestro),
                            null);
                    break;
                case MASTER_CARD:
                    etMoneySendSenderCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            FieldConverter.getDrawable(R.drawable.ic_card_brand_mastercard),
                            null);
                    break;
                default:
                    etMoneySendSenderCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                            null,
                            null,
                            null);
            }
        }else{
            etMoneySendSenderCardNumber.setCompoundDrawablesWithIntrinsicBounds(null,
                    null,
                    null,
                    null);
        }
    }


    /**
     * Returns the percent of the first entry whose tag equals code, as String.valueOf, so 1.5
     * gives "1.5". No match gives "". Each entry needs a non-null tag, because equals is called on
     * it.
     */
    private String findCommission(List<MoneySendNewCommission> list, String code){
        for(MoneySendNewCommission comission : list){
            if(comission.getTag().equals(code)){
                return String.valueOf(comission.getPercent());
            }
        }
        return "";
    }

    /**
     * Null and empty sums both clear the label.
     */
    @Override
    public void showCommission(String sum) {
        if(sum != null && !sum.isEmpty()){
            tvCommissionAmount.setText(sum);
        }else{
            tvCommissionAmount.setText("");
        }

    }

    /**
     * The base fragment shows this view while loading.
     */
    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    public String getFragmentTag() {
        return MoneySendNewFragment.class.getName();
    }

    /**
     * The form is hidden while the base progress view is shown, and also on a loading error;
     * completeLoading brings it back.
     */
    @Override
    public void startLoading() {
        super.startLoading();
        svMoneySendContainer.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        svMoneySendContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String error) {
        super.errorLoading(error);
        svMoneySendContainer.setVisibility(View.GONE);
    }

    /**
     * Inside the drawer menu the host activity unbinds itself; otherwise the base fragment's
     * logout runs. unAuthorized follows the same split.
     */
    @Override
    public void logout() {
        if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).unBinding();
        }
        else {
            super.logout();
        }
    }

    /**
     * Only the positive button acts here: it dismisses the dialog, removes the stored push token
     * and ends the session.
     */
    @Override
    public void showLogoutDialog() {
        final LogoutDialog dialog = LogoutDialog
                .newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                        FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(which -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    /**
     * The tag only registers the dialog with the fragment manager.
     */
    @Override
    public void showMoneySendInfoScreen(MoneySendNewInfo moneySendInfo) {
        MoneySendInfoDialog
                .newInstance(moneySendInfo)
                .show(getBaseActivity().getSupportFragmentManager(), "AtmDetailDialog.TAG");
    }

    @Override
    public void unAuthorized() {
        if (getBaseActivity() instanceof DrawerMenuActivity) {
            ((DrawerMenuActivity) getBaseActivity()).sessionOver();
        }
        else {
            super.unAuthorized();
        }
    }

    /**
     * Handles only the swap button. Both keyboards are hidden before the presenter performs the
     * swap.
     */
    public OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.rl_swap_product:
                    Utils.hideKeyboard(getBaseActivity());
                    hideCustomKeyboard();
                    getPresenter().swapProducts();
                    break;
            }
        }
    };

    /**
     * Passes the transfer type and the operation and card objects to save to the confirmation
     * screen. Its result returns under START_MONEY_SEND_CONFIRM_NEW_SCREEN.
     */
    @Override
    public void showConfirmOtpScreen(String transferType, SaveOperationObject saveOperationObject, SaveCardObject saveCardObject, boolean isSenderSave) {
        Bundle bundle = new Bundle();
        bundle.putString("MoneySendConfirmNewActivity.TRANSFER_TYPE",
                transferType);
        bundle.putParcelable("MoneySendConfirmNewActivity.SAVE_OPERATION_OBJECT",
                saveOperationObject);
        bundle.putParcelable("MoneySendConfirmNewActivity.SAVE_OPERATION_CARD_OBJECT",
                saveCardObject);
        bundle.putBoolean("MoneySendConfirmNewActivity.IS_SAVE_SENDER",
                isSenderSave);
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                MoneySendConfirmNewActivity.class,
                bundle,
                Constants.START_MONEY_SEND_CONFIRM_NEW_SCREEN);
    }

    /**
     * Opens the success screen with the card to save. Its result returns under
     * START_MONEY_SEND_SUCCESS_NEW_SCREEN and closes this form.
     */
    @Override
    public void showSuccessOperationScreen(SaveCardObject saveCardObject,
                                           boolean isSenderSave) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("MoneySendSuccessNewActivity.SAVE_CARD_OBJECT",
                saveCardObject);
        bundle.putBoolean("MoneySendSuccessNewActivity.IS_SAVE_SENDER",
                isSenderSave);
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                MoneySendSuccessNewActivity.class,
                bundle,
                Constants.START_MONEY_SEND_SUCCESS_NEW_SCREEN);
    }
}
