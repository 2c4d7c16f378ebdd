/*
 * Binds the fragment's progress view and list from the inflated layout, failing at once if either
 * id is missing or has the wrong type, and clears both fields again on unbind.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;

public class ParticipantDetailFragment_ViewBinding implements Unbinder {
  private ParticipantDetailFragment target;

  @UiThread
  public ParticipantDetailFragment_ViewBinding(ParticipantDetailFragment target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing.
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.rvParticipantDetail = Utils.findRequiredViewAsType(source, R.id.rv_participant_detail, "field 'rvParticipantDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantDetailFragment target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvLoad = null;
    target.rvParticipantDetail = null;
  }
}
