/*
 * Butter Knife binding for UpdateAppActivity. The constructor looks up each required view in the
 * source view, assigns it to the activity's field, and wires the try-again and cancel views to
 * onViewClicked through debounced listeners. unbind reverses this by clearing every field and
 * removing both listeners. A second unbind throws IllegalStateException because the target has
 * already been cleared.
 */
package com.melrinia.rncbbeta.main.update.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class UpdateAppActivity_ViewBinding implements Unbinder {
  private UpdateAppActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View tryAgainView;

  private View cancelView;

  @UiThread
  public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
    // Uses the window's decor view as the lookup root, so this only works once the activity's
    // layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAppActivity_ViewBinding(final UpdateAppActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.ivLoadUpdate = Utils.findRequiredViewAsType(source, R.id.iv_load_update, "field 'ivLoadUpdate'", ImageView.class);
    target.tvLoadUpdateTitle = Utils.findRequiredViewAsType(source, R.id.tv_load_update_title, "field 'tvLoadUpdateTitle'", TextView.class);
    target.tvLoadWait = Utils.findRequiredViewAsType(source, R.id.tv_load_wait, "field 'tvLoadWait'", TextView.class);
    target.rlContentContainer = Utils.findRequiredViewAsType(source, R.id.rl_content_container, "field 'rlContentContainer'", RelativeLayout.class);
    target.tvLoadPercent = Utils.findRequiredViewAsType(source, R.id.tv_load_percent, "field 'tvLoadPercent'", TextView.class);
    target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
    target.tvLoadSize = Utils.findRequiredViewAsType(source, R.id.tv_load_size, "field 'tvLoadSize'", TextView.class);
    target.tvLoadAllSize = Utils.findRequiredViewAsType(source, R.id.tv_load_all_size, "field 'tvLoadAllSize'", TextView.class);
    // Looked up once and used for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_try_again, "field 'tvTryAgain' and method 'onViewClicked'");
    target.tvTryAgain = Utils.castView(view, R.id.tv_try_again, "field 'tvTryAgain'", TextView.class);
    tryAgainView = view;
    // Debouncing drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAppActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails at the check above.
    this.target = null;

    // Once this runs, rlContentContainer is null, which is what the delayed error runnable in the
    // activity checks for.
    target.ivLoadUpdate = null;
    target.tvLoadUpdateTitle = null;
    target.tvLoadWait = null;
    target.rlContentContainer = null;
    target.tvLoadPercent = null;
    target.pbLoad = null;
    target.tvLoadSize = null;
    target.tvLoadAllSize = null;
    target.tvTryAgain = null;
    target.tvCancel = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
