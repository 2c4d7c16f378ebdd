/*
 * Looks up the views of the child money box creation screen by id, stores each in a field of the
 * fragment, and gives four of them (the amount container, the clear-amount icon, the image row and
 * the save button) a debounced click listener. Every listener forwards to the fragment's single
 * onViewClicked, so the fragment tells the taps apart by the clicked view. The constructor needs a
 * view hierarchy that already holds every id it asks for. unbind reverses the work once: it nulls
 * the fragment's fields, detaches the four listeners, and throws on a second call.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.create.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.utils.CustomKeyboard;
import com.melrinia.rncbbeta.view.EnableButton;
import com.facebook.drawee.view.SimpleDraweeView;

public class CreateChildDebitFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the marker that bindings were
   * already cleared.
   */
  private CreateChildDebitFragment target;

  /**
   * The clickable views are kept here as well as in the fragment's fields, because unbind nulls
   * those fields before it detaches the listeners.
   */
  private View viewAmountContainer;

  private View viewClearAmount;

  private View viewImage;

  private View viewSave;

  @UiThread
  public CreateChildDebitFragment_ViewBinding(final CreateChildDebitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name only feeds that error message.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tvImageTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvAmountCurrency = Utils.findRequiredViewAsType(source, R.id.tv_amount_currency, "field 'tvAmountCurrency'", TextView.class);
    // Looked up once and reused, because the same view fills a field and also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_amount_container, "field 'llAmountContainer' and method 'onViewClicked'");
    target.llAmountContainer = Utils.castView(view, R.id.ll_amount_container, "field 'llAmountContainer'", LinearLayout.class);
    viewAmountContainer = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on this view reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so the fragment can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_amount, "field 'ivClearAmount' and method 'onViewClicked'");
    target.ivClearAmount = Utils.castView(view, R.id.iv_clear_amount, "field 'ivClearAmount'", ImageView.class);
    viewClearAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAmountStatus = Utils.findRequiredViewAsType(source, R.id.tv_amount_status, "field 'tvAmountStatus'", TextView.class);
    target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", SimpleDraweeView.class);
    target.ivEditImage = Utils.findRequiredViewAsType(source, R.id.iv_edit_image, "field 'ivEditImage'", ImageView.class);
    target.rlImageContainer = Utils.findRequiredViewAsType(source, R.id.rl_image_container, "field 'rlImageContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage' and method 'onViewClicked'");
    target.llImage = Utils.castView(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    viewImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", EnableButton.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.keyboard = Utils.findRequiredViewAsType(source, R.id.keyboard, "field 'keyboard'", CustomKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateChildDebitFragment target = this.target;
    // A second unbind, or one after this point has already run, fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above stops any repeat call even if the
    // rest of this method later throws.
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so the views can be
    // released while the fragment object lives on.
    target.tvNameTitle = null;
    target.tvImageTitle = null;
    target.etName = null;
    target.llName = null;
    target.tvAmountTitle = null;
    target.etAmount = null;
    target.tvAmountCurrency = null;
    target.llAmountContainer = null;
    target.ivClearAmount = null;
    target.tvAmountStatus = null;
    target.llAmount = null;
    target.ivImage = null;
    target.ivEditImage = null;
    target.rlImageContainer = null;
    target.llImage = null;
    target.llContent = null;
    target.btnSave = null;
    target.nsvContent = null;
    target.keyboard = null;

    // Each anonymous listener holds the fragment. Removing it stops the views from keeping the
    // fragment reachable.
    viewAmountContainer.setOnClickListener(null);
    viewAmountContainer = null;
    viewClearAmount.setOnClickListener(null);
    viewClearAmount = null;
    viewImage.setOnClickListener(null);
    viewImage = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
