/*
 * Connects every key of the keyboard layout to CustomKeyboard.onViewClicked, the method named in
 * the @OnClick list. The constructor looks up each of the nineteen key views by id in the source
 * view and gives it a debouncing click listener that passes the tapped view to the target. It
 * keeps a reference to each view so that unbind can remove the listeners and drop the references.
 * unbind may be called only once.
 */
package com.melrinia.rncbbeta.utils;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class CustomKeyboard_ViewBinding implements Unbinder {
  /**
   * Holds the keyboard that receives clicks; unbind sets it to null, which also marks the binding
   * as cleared.
   */
  private CustomKeyboard target;

  /**
   * One field per bound key, kept only so unbind can reach the view again.
   */
  private View viewClear;
  private View viewMul;
  private View viewDiv;
  private View view1;
  private View viewDel;
  private View view2;
  private View view3;
  private View viewAdd;
  private View view4;
  private View view5;
  private View view6;
  private View viewSub;
  private View view7;
  private View view8;
  private View view9;
  private View view0;
  private View viewDot;
  private View viewEqual;
  private View viewOk;

  @UiThread
  public CustomKeyboard_ViewBinding(CustomKeyboard target) {
    // Uses the keyboard as its own source, since the key views are inflated directly under it.
    this(target, target);
  }

  @UiThread
  public CustomKeyboard_ViewBinding(final CustomKeyboard target, View source) {
    // Stored before any lookup so each listener can call back into the keyboard.
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.rl_cell_clear, "method 'onViewClicked'");
    viewClear = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before an earlier accepted
    // click has been re-enabled on the main thread, so fast double taps do not insert a key twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on, and onViewClicked tells the keys apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_mul, "method 'onViewClicked'");
    viewMul = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_div, "method 'onViewClicked'");
    viewDiv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Delete uses the same handler; onViewClicked separates it from the text keys by id.
    view = Utils.findRequiredView(source, R.id.rl_cell_del, "method 'onViewClicked'");
    viewDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_1, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_2, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_3, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_add, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_4, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_5, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_6, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_sub, "method 'onViewClicked'");
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_7, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_8, "method 'onViewClicked'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_9, "method 'onViewClicked'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_0, "method 'onViewClicked'");
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cell_dot, "method 'onViewClicked'");
    viewDot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Equals is bound like the others; evaluation happens in onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.rl_cell_equal, "method 'onViewClicked'");
    viewEqual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last of the nineteen lookups, matching the nineteen ids listed on onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_cell_ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind fails at once instead of dereferencing views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the keyboard.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewMul.setOnClickListener(null);
    viewMul = null;
    viewDiv.setOnClickListener(null);
    viewDiv = null;
    viewDel.setOnClickListener(null);
    viewDel = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view0.setOnClickListener(null);
    view0 = null;
    viewDot.setOnClickListener(null);
    viewDot = null;
    viewEqual.setOnClickListener(null);
    viewEqual = null;
    viewOk.setOnClickListener(null);
    // After this, every field is null, and the binding cannot be used or unbound again.
    viewOk = null;
  }
}
