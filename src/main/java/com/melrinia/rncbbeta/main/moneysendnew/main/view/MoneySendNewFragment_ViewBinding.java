/*
 * Binds the views of a money-transfer fragment's layout to that fragment's fields and sends clicks
 * on eight of those views to the fragment's single onViewClicked(View) handler. The constructor
 * runs once against the inflated root view: it looks up each id, casts the view to the field's
 * declared type, assigns it to the target, and attaches a debouncing click listener where a
 * handler is bound. The binding keeps the target and every clickable view, so unbind() can later
 * clear all fragment fields and detach the listeners. A binding is used once: construct it, then
 * call unbind() exactly once.
 */
package com.melrinia.rncbbeta.main.moneysendnew.main.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.CustomIconEditText;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MoneySendNewFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills; set in the constructor and cleared by unbind(), so a
   * null value means the bindings are already gone and a second unbind() fails.
   */
  private MoneySendNewFragment target;

  /**
   * Each of the eight click fields below holds the same View instance that got a listener, kept
   * only so unbind() can remove that listener without looking the id up again.
   */
  private View tvTransferInfoMoreClick;
  private View tvMoneySendSelectSenderClick;
  private View ivClearSenderCardNumberClick;
  private View tvMoneySendSelectRecipientClick;
  private View ivClearRecipientCardNumberClick;
  private View llAmountClick;
  private View ivClearAmountClick;
  private View btnMoneySendNextStepClick;

  /**
   * Must run on the UI thread with source already inflated; every lookup is required, so a missing
   * id or a view of the wrong class stops construction with an exception naming the field.
   */
  @UiThread
  public MoneySendNewFragment_ViewBinding(final MoneySendNewFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because that view is needed twice: once for
    // the field cast and once to attach the listener.
    View view;
    // findRequiredViewAsType finds the id under source and casts it in one step; the quoted text
    // only labels the field in the exception message if the lookup fails.
    target.elSenderCardDateAndCvvContainer = Utils
        .findRequiredViewAsType(source, R.id.el_sender_card_date_and_cvv_container, "field 'elSenderCardDateAndCvvContainer'", ExpandableLayout.class);
    target.tvTransferCardToCardTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_transfer_card_to_card_title, "field 'tvTransferCardToCardTitle'", TextView.class);
    target.tvTransferCardToCard = Utils
        .findRequiredViewAsType(source, R.id.tv_transfer_card_to_card, "field 'tvTransferCardToCard'", TextView.class);
    target.llTransferCardToCard = Utils
        .findRequiredViewAsType(source, R.id.ll_transfer_card_to_card, "field 'llTransferCardToCard'", LinearLayout.class);
    target.tvTransferCardToExtCardTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_transfer_card_to_ext_card_title, "field 'tvTransferCardToExtCardTitle'", TextView.class);
    target.tvTransferCardToExtCard = Utils
        .findRequiredViewAsType(source, R.id.tv_transfer_card_to_ext_card, "field 'tvTransferCardToExtCard'", TextView.class);
    // Clickable views use the two-step form: findRequiredView, then castView on the same instance,
    // so the typed field and the listener always refer to one view object.
    view = Utils.findRequiredView(source, R.id.tv_transfer_info_more, "field 'tvTransferInfoMore' and method 'onViewClicked'");
    target.tvTransferInfoMore = Utils.castView(view, R.id.tv_transfer_info_more, "field 'tvTransferInfoMore'", TextView.class);
    tvTransferInfoMoreClick = view;
    // DebouncingOnClickListener only calls doClick for a click when no earlier click is still
    // pending its reset, so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so onViewClicked must
        // branch on v's id; adding a clickable view means adding both a listener here and a case
        // there.
        target.onViewClicked(v);
      }
    });
    target.llTransferCardToExtCard = Utils
        .findRequiredViewAsType(source, R.id.ll_transfer_card_to_ext_card, "field 'llTransferCardToExtCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_money_send_select_sender, "field 'tvMoneySendSelectSender' and method 'onViewClicked'");
    target.tvMoneySendSelectSender = Utils.castView(view, R.id.tv_money_send_select_sender, "field 'tvMoneySendSelectSender'", TextView.class);
    tvMoneySendSelectSenderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The card number inputs use the project's CustomIconEditText type, so the layout element must
    // be that class or a subclass, or the cast throws.
    target.etMoneySendSenderCardNumber = Utils
        .findRequiredViewAsType(source, R.id.et_money_send_sender_card_number, "field 'etMoneySendSenderCardNumber'", CustomIconEditText.class);
    target.elMoneySendSenderCardNumber = Utils
        .findRequiredViewAsType(source, R.id.el_money_send_sender_card_number, "field 'elMoneySendSenderCardNumber'", ErrorLabelContainer.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_sender_card_number, "field 'ivClearSenderCardNumber' and method 'onViewClicked'");
    target.ivClearSenderCardNumber = Utils.castView(view, R.id.iv_clear_sender_card_number, "field 'ivClearSenderCardNumber'", ImageView.class);
    ivClearSenderCardNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlSenderCardNumberContainer = Utils
        .findRequiredViewAsType(source, R.id.rl_sender_card_number_container, "field 'rlSenderCardNumberContainer'", RelativeLayout.class);
    target.tvSenderCardExpireDate = Utils
        .findRequiredViewAsType(source, R.id.tv_sender_card_expire_date, "field 'tvSenderCardExpireDate'", TextView.class);
    target.etMoneySendCardExpired = Utils
        .findRequiredViewAsType(source, R.id.et_money_send_card_expired, "field 'etMoneySendCardExpired'", EditText.class);
    target.llMoneySendCardExpired = Utils
        .findRequiredViewAsType(source, R.id.ll_money_send_card_expired, "field 'llMoneySendCardExpired'", LinearLayout.class);
    target.tvSenderCardCvc = Utils.findRequiredViewAsType(source, R.id.tv_sender_card_cvc, "field 'tvSenderCardCvc'", TextView.class);
    target.etMoneySendCardCvv = Utils.findRequiredViewAsType(source, R.id.et_money_send_card_cvv, "field 'etMoneySendCardCvv'", EditText.class);
    target.rlMoneySendCardCvv = Utils
        .findRequiredViewAsType(source, R.id.rl_money_send_card_cvv, "field 'rlMoneySendCardCvv'", RelativeLayout.class);
    target.tvSenderCardName = Utils.findRequiredViewAsType(source, R.id.tv_sender_card_name, "field 'tvSenderCardName'", TextView.class);
    target.llMoneySendCardCvv = Utils
        .findRequiredViewAsType(source, R.id.ll_money_send_card_cvv, "field 'llMoneySendCardCvv'", LinearLayout.class);
    // The field is cast to RelativeLayout although its name starts with ll; the cast follows the
    // field's declared type, so the layout element must be a RelativeLayout.
    target.llMoneySendCardExpiredDateAndCvc = Utils
        .findRequiredViewAsType(source, R.id.ll_money_send_card_expired_date_and_cvc, "field 'llMoneySendCardExpiredDateAndCvc'", RelativeLayout.class);
    target.rlMoneySendSender = Utils
        .findRequiredViewAsType(source, R.id.rl_money_send_sender, "field 'rlMoneySendSender'", RelativeLayout.class);
    target.rlSwapProduct = Utils.findRequiredViewAsType(source, R.id.rl_swap_product, "field 'rlSwapProduct'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_money_send_select_recipient, "field 'tvMoneySendSelectRecipient' and method 'onViewClicked'");
    target.tvMoneySendSelectRecipient = Utils.castView(view, R.id.tv_money_send_select_recipient, "field 'tvMoneySendSelectRecipient'", TextView.class);
    tvMoneySendSelectRecipientClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMoneySendRecipientCardNumber = Utils
        .findRequiredViewAsType(source, R.id.et_money_send_recipient_card_number, "field 'etMoneySendRecipientCardNumber'", CustomIconEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_recipient_card_number, "field 'ivClearRecipientCardNumber' and method 'onViewClicked'");
    target.ivClearRecipientCardNumber = Utils.castView(view, R.id.iv_clear_recipient_card_number, "field 'ivClearRecipientCardNumber'", ImageView.class);
    ivClearRecipientCardNumberClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llMoneySendRecipient = Utils
        .findRequiredViewAsType(source, R.id.ll_money_send_recipient, "field 'llMoneySendRecipient'", LinearLayout.class);
    target.rlMoneySendRecipient = Utils
        .findRequiredViewAsType(source, R.id.rl_money_send_recipient, "field 'rlMoneySendRecipient'", RelativeLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The amount input is cast to AppCompatEditText, which is narrower than the EditText used for
    // the expiry and CVV inputs, so the layout must use the AppCompat widget here.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", AppCompatEditText.class);
    target.tvCurrencyAssignment = Utils
        .findRequiredViewAsType(source, R.id.tv_currency_assignment, "field 'tvCurrencyAssignment'", TextView.class);
    // The whole amount row gets its own click listener, separate from the amount input inside it,
    // so a tap on the row reaches onViewClicked with llAmount as the view.
    view = Utils.findRequiredView(source, R.id.ll_amount, "field 'llAmount' and method 'onViewClicked'");
    target.llAmount = Utils.castView(view, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    llAmountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_amount, "field 'ivClearAmount' and method 'onViewClicked'");
    target.ivClearAmount = Utils.castView(view, R.id.iv_clear_amount, "field 'ivClearAmount'", ImageView.class);
    ivClearAmountClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The divider is bound as a plain View with findRequiredView, so no cast is done and any view
    // class at this id is accepted.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
    target.tvCommissionAmount = Utils.findRequiredViewAsType(source, R.id.tv_commission_amount, "field 'tvCommissionAmount'", TextView.class);
    target.pbLoadCalculateCommission = Utils
        .findRequiredViewAsType(source, R.id.pb_load_calculate_commission, "field 'pbLoadCalculateCommission'", ProgressBar.class);
    target.tvFullAmount = Utils.findRequiredViewAsType(source, R.id.tv_full_amount, "field 'tvFullAmount'", TextView.class);
    target.pbLoadCalculateFullAmount = Utils
        .findRequiredViewAsType(source, R.id.pb_load_calculate_full_amount, "field 'pbLoadCalculateFullAmount'", ProgressBar.class);
    target.elFullAmount = Utils
        .findRequiredViewAsType(source, R.id.el_full_amount, "field 'elFullAmount'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_money_send_next_step, "field 'btnMoneySendNextStep' and method 'onViewClicked'");
    target.btnMoneySendNextStep = Utils.castView(view, R.id.btn_money_send_next_step, "field 'btnMoneySendNextStep'", Button.class);
    btnMoneySendNextStepClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOferta = Utils.findRequiredViewAsType(source, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
    target.llMoneySendContentContainer = Utils
        .findRequiredViewAsType(source, R.id.ll_money_send_content_container, "field 'llMoneySendContentContainer'", LinearLayout.class);
    target.svMoneySendContainer = Utils
        .findRequiredViewAsType(source, R.id.sv_money_send_container, "field 'svMoneySendContainer'", NestedScrollView.class);
    // pvLoad and keyboard use the project's ProgressView and CustomKeyboard types, so the same
    // exact-type rule applies to them.
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a repeated call hits the null
    // check and throws instead of running the clearing again.
    MoneySendNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to its view hierarchy, so those
    // views can be freed while the fragment object itself stays alive.
    target.elSenderCardDateAndCvvContainer = null;
    target.tvTransferCardToCardTitle = null;
    target.tvTransferCardToCard = null;
    target.llTransferCardToCard = null;
    target.tvTransferCardToExtCardTitle = null;
    target.tvTransferCardToExtCard = null;
    target.tvTransferInfoMore = null;
    target.llTransferCardToExtCard = null;
    target.tvMoneySendSelectSender = null;
    target.etMoneySendSenderCardNumber = null;
    target.elMoneySendSenderCardNumber = null;
    target.ivClearSenderCardNumber = null;
    target.rlSenderCardNumberContainer = null;
    target.tvSenderCardExpireDate = null;
    target.etMoneySendCardExpired = null;
    target.llMoneySendCardExpired = null;
    target.tvSenderCardCvc = null;
    target.etMoneySendCardCvv = null;
    target.rlMoneySendCardCvv = null;
    target.tvSenderCardName = null;
    target.llMoneySendCardCvv = null;
    target.llMoneySendCardExpiredDateAndCvc = null;
    target.rlMoneySendSender = null;
    target.rlSwapProduct = null;
    target.tvMoneySendSelectRecipient = null;
    target.etMoneySendRecipientCardNumber = null;
    target.ivClearRecipientCardNumber = null;
    target.llMoneySendRecipient = null;
    target.rlMoneySendRecipient = null;
    target.tvAmount = null;
    target.etAmount = null;
    target.tvCurrencyAssignment = null;
    target.llAmount = null;
    target.ivClearAmount = null;
    target.vDivider = null;
    target.tvAmountStatus = null;
    target.tvCommissionAmount = null;
    target.pbLoadCalculateCommission = null;
    target.tvFullAmount = null;
    target.pbLoadCalculateFullAmount = null;
    target.elFullAmount = null;
    target.btnMoneySendNextStep = null;
    target.tvOferta = null;
    target.llMoneySendContentContainer = null;
    target.svMoneySendContainer = null;
    target.pvLoad = null;
    target.keyboard = null;

    // Each anonymous listener captures target, so removing it from its view breaks the
    // view-to-fragment reference; the stored view field is then nulled so the binding holds no
    // views either.
    tvTransferInfoMoreClick.setOnClickListener(null);
    tvTransferInfoMoreClick = null;
    tvMoneySendSelectSenderClick.setOnClickListener(null);
    tvMoneySendSelectSenderClick = null;
    ivClearSenderCardNumberClick.setOnClickListener(null);
    ivClearSenderCardNumberClick = null;
    tvMoneySendSelectRecipientClick.setOnClickListener(null);
    tvMoneySendSelectRecipientClick = null;
    ivClearRecipientCardNumberClick.setOnClickListener(null);
    ivClearRecipientCardNumberClick = null;
    llAmountClick.setOnClickListener(null);
    llAmountClick = null;
    ivClearAmountClick.setOnClickListener(null);
    ivClearAmountClick = null;
    btnMoneySendNextStepClick.setOnClickListener(null);
    btnMoneySendNextStepClick = null;
  }
}
