/*
 * Binds the views of a card management layout into fields of a CardActionsManagementFragment and
 * sends clicks on six row containers to its single onViewClicked method. The constructor looks up
 * each view by resource id under the given root view and checks it against the widget type the
 * field expects. For each clickable row it also keeps its own reference to the view. unbind clears
 * every fragment field and then removes the six click listeners through those references. It works
 * only once, because a second call finds target already null and throws.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class CardActionsManagementFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bindings; it is set to null in unbind, and that is how a repeated
   * unbind is detected.
   */
  private CardActionsManagementFragment target;

  /**
   * The six clickable rows are also held here, because unbind nulls the fragment's typed fields
   * before it removes the listeners.
   */
  private View rlMainCardView;
  private View rlMirAcceptView;
  private View rlSmsView;
  private View rlRenameView;
  private View rlChangePinContainerView;
  private View rlBlockView;

  @UiThread
  public CardActionsManagementFragment_ViewBinding(final CardActionsManagementFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws when the id is not found or the view has another
    // type; the quoted text names the field in that error.
    target.ivMainCard = Utils.findRequiredViewAsType(source, R.id.iv_main_card, "field 'ivMainCard'", ImageView.class);
    target.tvMainCard = Utils.findRequiredViewAsType(source, R.id.tv_main_card, "field 'tvMainCard'", TextView.class);
    target.tvMainCardStatus = Utils.findRequiredViewAsType(source, R.id.tv_main_card_status, "field 'tvMainCardStatus'", TextView.class);
    // A single lookup serves both the field and the click binding, so the description names both
    // in case the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_main_card, "field 'rlMainCard' and method 'onViewClicked'");
    target.rlMainCard = Utils.castView(view, R.id.rl_main_card, "field 'rlMainCard'", RelativeLayout.class);
    rlMainCardView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread handles a reset that
    // it posts, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six rows call the same handler, and the clicked view is passed on so the handler can
        // tell them apart.
        target.onViewClicked(clickedView);
      }
    });
    target.ivMirAccept = Utils.findRequiredViewAsType(source, R.id.iv_mir_accept, "field 'ivMirAccept'", ImageView.class);
    target.tvMirAccept = Utils.findRequiredViewAsType(source, R.id.tv_mir_accept, "field 'tvMirAccept'", TextView.class);
    target.tvMirAcceptStatus = Utils.findRequiredViewAsType(source, R.id.tv_mir_accept_status, "field 'tvMirAcceptStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mir_accept, "field 'rlMirAccept' and method 'onViewClicked'");
    target.rlMirAccept = Utils.castView(view, R.id.rl_mir_accept, "field 'rlMirAccept'", RelativeLayout.class);
    rlMirAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tvSmsStatus = Utils.findRequiredViewAsType(source, R.id.tv_sms_status, "field 'tvSmsStatus'", TextView.class);
    // The phone number text belongs to the SMS group but gets no listener; only the rlSms
    // container is clickable.
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sms, "field 'rlSms' and method 'onViewClicked'");
    target.rlSms = Utils.castView(view, R.id.rl_sms, "field 'rlSms'", RelativeLayout.class);
    rlSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivRename = Utils.findRequiredViewAsType(source, R.id.iv_rename, "field 'ivRename'", ImageView.class);
    target.tvRename = Utils.findRequiredViewAsType(source, R.id.tv_rename, "field 'tvRename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_rename, "field 'rlRename' and method 'onViewClicked'");
    target.rlRename = Utils.castView(view, R.id.rl_rename, "field 'rlRename'", RelativeLayout.class);
    rlRenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivChangePin = Utils.findRequiredViewAsType(source, R.id.iv_change_pin, "field 'ivChangePin'", ImageView.class);
    target.tvChangePin = Utils.findRequiredViewAsType(source, R.id.tv_change_pin, "field 'tvChangePin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_change_pin_container, "field 'rlChangePinContainer' and method 'onViewClicked'");
    target.rlChangePinContainer = Utils.castView(view, R.id.rl_change_pin_container, "field 'rlChangePinContainer'", RelativeLayout.class);
    rlChangePinContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBlock = Utils.findRequiredViewAsType(source, R.id.iv_block, "field 'ivBlock'", ImageView.class);
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_block, "field 'rlBlock' and method 'onViewClicked'");
    target.rlBlock = Utils.castView(view, R.id.rl_block, "field 'rlBlock'", RelativeLayout.class);
    rlBlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The container and the progress view are bound without listeners, so unbind only nulls them.
    target.llCardManagementContainer = Utils.findRequiredViewAsType(source, R.id.ll_card_management_container, "field 'llCardManagementContainer'", LinearLayout.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardActionsManagementFragment target = this.target;
    // Fails fast on a second unbind rather than touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws even if clearing the fields below
    // fails.
    this.target = null;

    target.ivMainCard = null;
    target.tvMainCard = null;
    target.tvMainCardStatus = null;
    target.rlMainCard = null;
    target.ivMirAccept = null;
    target.tvMirAccept = null;
    target.tvMirAcceptStatus = null;
    target.rlMirAccept = null;
    target.ivSms = null;
    target.tvSms = null;
    target.tvSmsStatus = null;
    target.tvPhoneNumber = null;
    target.rlSms = null;
    target.ivRename = null;
    target.tvRename = null;
    target.rlRename = null;
    target.ivChangePin = null;
    target.tvChangePin = null;
    target.rlChangePinContainer = null;
    target.ivBlock = null;
    target.tvBlock = null;
    target.rlBlock = null;
    target.llCardManagementContainer = null;
    target.pvLoad = null;

    // Listeners are removed through the saved references, since the fragment's own row fields were
    // nulled above.
    rlMainCardView.setOnClickListener(null);
    rlMainCardView = null;
    rlMirAcceptView.setOnClickListener(null);
    rlMirAcceptView = null;
    rlSmsView.setOnClickListener(null);
    rlSmsView = null;
    rlRenameView.setOnClickListener(null);
    rlRenameView = null;
    rlChangePinContainerView.setOnClickListener(null);
    rlChangePinContainerView = null;
    rlBlockView.setOnClickListener(null);
    rlBlockView = null;
  }
}
