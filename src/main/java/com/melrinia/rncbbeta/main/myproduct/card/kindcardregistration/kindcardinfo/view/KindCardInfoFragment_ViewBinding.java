/*
 * A ButterKnife binding that finds the fragment's pager, indicator and connect button by id, casts
 * them to their field types and forwards button clicks to onViewClicked. unbind clears every field
 * and the listener, and may run only once.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;

public class KindCardInfoFragment_ViewBinding implements Unbinder {
  private KindCardInfoFragment target;

  private View btnConnectClickView;

  @UiThread
  public KindCardInfoFragment_ViewBinding(final KindCardInfoFragment target, View source) {
    this.target = target;

    View view;
    target.psvKindCardInfo = Utils.findRequiredViewAsType(source, R.id.psv_kind_card_info, "field 'psvKindCardInfo'", PageScrollView.class);
    target.ciKindCardInfo = Utils.findRequiredViewAsType(source, R.id.ci_kind_card_info, "field 'ciKindCardInfo'", CircleIndicator.class);
    // findRequiredView throws if the id is missing from the layout. The description string appears
    // in that error message.
    view = Utils.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onViewClicked'");
    target.btnConnect = Utils.castView(view, R.id.btn_connect, "field 'btnConnect'", Button.class);
    // The button view is kept so unbind can remove its listener later.
    btnConnectClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so onViewClicked is not triggered
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KindCardInfoFragment target = this.target;
    // Nulling target first makes a second unbind call fail with this exception instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.psvKindCardInfo = null;
    target.ciKindCardInfo = null;
    target.btnConnect = null;

    btnConnectClickView.setOnClickListener(null);
    btnConnectClickView = null;
  }
}
