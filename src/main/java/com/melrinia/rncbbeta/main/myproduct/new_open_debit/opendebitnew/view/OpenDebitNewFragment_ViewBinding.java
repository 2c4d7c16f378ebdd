/*
 * Connects OpenDebitNewFragment to its inflated layout. The constructor finds each view by id in
 * source, casts it to the field's type and stores it in the fragment. It also attaches debounced
 * click listeners to the card selector, the target product view and the open button, all routed to
 * onViewClicked. unbind reverses this exactly once: it nulls the fragment fields and detaches the
 * three listeners, so the fragment stops holding the views. A second unbind call throws.
 */
package com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class OpenDebitNewFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind. A null value marks the bindings as cleared and makes any
   * further unbind call fail.
   */
  private OpenDebitNewFragment target;

  /**
   * Kept only so unbind can remove the card selector's click listener. The two fields below play
   * the same role for the target product view and the open button.
   */
  private View selectCardView;

  private View targetProductView;

  private View openDebitButtonView;

  /**
   * Must run on the UI thread after source has been inflated. A missing id, or a view of a class
   * other than the requested one, makes the lookup throw with a message that names the field.
   */
  @UiThread
  public OpenDebitNewFragment_ViewBinding(final OpenDebitNewFragment target, View source) {
    this.target = target;

    // Reused for the three clickable views. Each needs the raw View to set a listener, plus a
    // typed cast to store in the fragment field.
    View view;
    target.llContentContainer = Utils.findRequiredViewAsType(source, R.id.ll_content_container, "field 'llContentContainer'", LinearLayout.class);
    target.tvDepositCurrencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_currency_title, "field 'tvDepositCurrencyTitle'", TextView.class);
    target.tvDepositCurrency = Utils.findRequiredViewAsType(source, R.id.tv_deposit_currency, "field 'tvDepositCurrency'", TextView.class);
    target.ivDepositAmount = Utils.findRequiredViewAsType(source, R.id.iv_deposit_amount, "field 'ivDepositAmount'", ImageView.class);
    target.tvDebitAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_debit_amount_title, "field 'tvDebitAmountTitle'", TextView.class);
    // ErrorLabelContainer, SourceProductView, ProgressView and ExpandableLayout are cast the same
    // way, so the layout must declare these ids with those classes or subclasses of them.
    target.elDebitAmount = Utils.findRequiredViewAsType(source, R.id.el_debit_amount, "field 'elDebitAmount'", ErrorLabelContainer.class);
    target.etDebitAmount = Utils.findRequiredViewAsType(source, R.id.et_debit_amount, "field 'etDebitAmount'", EditText.class);
    target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.ll_deposit_amount, "field 'rlDepositAmount'", LinearLayout.class);
    target.sbOpenDebitAmount = Utils.findRequiredViewAsType(source, R.id.sb_open_debit_amount, "field 'sbOpenDebitAmount'", SeekBar.class);
    target.tvOpenDebitAmountStart = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_amount_start, "field 'tvOpenDebitAmountStart'", TextView.class);
    target.tvOpenDebitAmountEnd = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_amount_end, "field 'tvOpenDebitAmountEnd'", TextView.class);
    target.ivDepositTerm = Utils.findRequiredViewAsType(source, R.id.iv_deposit_term, "field 'ivDepositTerm'", ImageView.class);
    target.tvDebitTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_debit_term_title, "field 'tvDebitTermTitle'", TextView.class);
    target.elDebitTerm = Utils.findRequiredViewAsType(source, R.id.el_debit_term, "field 'elDebitTerm'", ErrorLabelContainer.class);
    target.etDebitTerm = Utils.findRequiredViewAsType(source, R.id.et_debit_term, "field 'etDebitTerm'", EditText.class);
    target.rlDepositTerm = Utils.findRequiredViewAsType(source, R.id.ll_deposit_term, "field 'rlDepositTerm'", LinearLayout.class);
    target.sbOpenDebitTerm = Utils.findRequiredViewAsType(source, R.id.sb_open_debit_term, "field 'sbOpenDebitTerm'", SeekBar.class);
    target.rlDebitTermPeriod = Utils.findRequiredViewAsType(source, R.id.rl_debit_term_period, "field 'rlDebitTermPeriod'", RelativeLayout.class);
    target.tvOpenDebitTermStart = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_term_start, "field 'tvOpenDebitTermStart'", TextView.class);
    target.tvOpenDebitTermEnd = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_term_end, "field 'tvOpenDebitTermEnd'", TextView.class);
    target.tvOpenDebitRate = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_rate, "field 'tvOpenDebitRate'", TextView.class);
    target.tvOpenDebitAmountForAllTime = Utils.findRequiredViewAsType(source, R.id.tv_open_debit_amount_for_all_time, "field 'tvOpenDebitAmountForAllTime'", TextView.class);
    target.cbDebitCapitalisation = Utils.findRequiredViewAsType(source, R.id.cb_debit_capitalisation, "field 'cbDebitCapitalisation'", CheckBox.class);
    target.llDebitCapitalisation = Utils.findRequiredViewAsType(source, R.id.ll_debit_capitalisation, "field 'llDebitCapitalisation'", LinearLayout.class);
    target.tvWhereToTransfer = Utils.findRequiredViewAsType(source, R.id.tv_where_to_transfer, "field 'tvWhereToTransfer'", TextView.class);
    target.ivChooseCard = Utils.findRequiredViewAsType(source, R.id.iv_choose_card, "field 'ivChooseCard'", ImageView.class);
    target.tvChooseCard = Utils.findRequiredViewAsType(source, R.id.tv_choose_card, "field 'tvChooseCard'", TextView.class);
    // findRequiredView followed by castView gives the same result as findRequiredViewAsType, but
    // it keeps the untyped view for the listener. The message names both the field and the method,
    // so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.rl_select_card, "field 'rlSelectCard' and method 'onViewClicked'");
    target.rlSelectCard = Utils.castView(view, R.id.rl_select_card, "field 'rlSelectCard'", RelativeLayout.class);
    selectCardView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable, posted to the main
    // thread, has run. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method and pass the clicked view. onViewClicked must
        // tell the sources apart from the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_target_product, "field 'vTargetProduct' and method 'onViewClicked'");
    target.vTargetProduct = Utils.castView(view, R.id.v_target_product, "field 'vTargetProduct'", SourceProductView.class);
    targetProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike vTargetProduct, this container gets no listener, so no View is saved for it.
    target.elTargetProduct = Utils.findRequiredViewAsType(source, R.id.el_target_product, "field 'elTargetProduct'", ExpandableLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_open_debit, "field 'btnOpenDebit' and method 'onViewClicked'");
    target.btnOpenDebit = Utils.castView(view, R.id.btn_open_debit, "field 'btnOpenDebit'", Button.class);
    openDebitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOfertaOne = Utils.findRequiredViewAsType(source, R.id.tv_oferta_one, "field 'tvOfertaOne'", TextView.class);
    target.tvOfertaTwo = Utils.findRequiredViewAsType(source, R.id.tv_oferta_two, "field 'tvOfertaTwo'", TextView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  /**
   * CallSuper means a subclass overriding unbind must call this version, or the fields and
   * listeners stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before this.target is cleared, which lets the nulling below
    // proceed while a repeated call already sees null and throws.
    OpenDebitNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each fragment field drops the fragment's references to the views, so the views can
    // be released while the fragment object lives on. Fragment code that runs after unbind must
    // not use these fields, or it will hit null.
    target.llContentContainer = null;
    target.tvDepositCurrencyTitle = null;
    target.tvDepositCurrency = null;
    target.ivDepositAmount = null;
    target.tvDebitAmountTitle = null;
    target.elDebitAmount = null;
    target.etDebitAmount = null;
    target.rlDepositAmount = null;
    target.sbOpenDebitAmount = null;
    target.tvOpenDebitAmountStart = null;
    target.tvOpenDebitAmountEnd = null;
    target.ivDepositTerm = null;
    target.tvDebitTermTitle = null;
    target.elDebitTerm = null;
    target.etDebitTerm = null;
    target.rlDepositTerm = null;
    target.sbOpenDebitTerm = null;
    target.rlDebitTermPeriod = null;
    target.tvOpenDebitTermStart = null;
    target.tvOpenDebitTermEnd = null;
    target.tvOpenDebitRate = null;
    target.tvOpenDebitAmountForAllTime = null;
    target.cbDebitCapitalisation = null;
    target.llDebitCapitalisation = null;
    target.tvWhereToTransfer = null;
    target.ivChooseCard = null;
    target.tvChooseCard = null;
    target.rlSelectCard = null;
    target.vTargetProduct = null;
    target.elTargetProduct = null;
    target.btnOpenDebit = null;
    target.tvOfertaOne = null;
    target.tvOfertaTwo = null;
    target.pvLoad = null;

    // Each listener captured target, so a view left with its listener would keep the fragment
    // reachable. The listeners are cleared before the saved views are dropped.
    selectCardView.setOnClickListener(null);
    selectCardView = null;
    targetProductView.setOnClickListener(null);
    targetProductView = null;
    openDebitButtonView.setOnClickListener(null);
    openDebitButtonView = null;
  }
}
