/*
 * Fills the six views of a past-session row into ParticipantDetailAdapter.ItemViewHolder and
 * clears them again, in the same way as the header binding. The constructor sets every field from
 * the row layout, or throws if an id is missing or has the wrong class. unbind nulls the fields
 * and rejects a second call.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ParticipantDetailAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ParticipantDetailAdapter.ItemViewHolder target;

  @UiThread
  public ParticipantDetailAdapter$ItemViewHolder_ViewBinding(
      ParticipantDetailAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // cvSession is looked up as a CardView and the other five as TextView, so the row layout's
    // view classes must match these.
    target.tvSessionInfo = Utils.findRequiredViewAsType(source, R.id.tv_session_info, "field 'tvSessionInfo'", TextView.class);
    target.tvCurrentSessionWriteOffCount = Utils.findRequiredViewAsType(source, R.id.tv_current_session_write_off_count, "field 'tvCurrentSessionWriteOffCount'", TextView.class);
    target.tvCurrentSessionEnrollCount = Utils.findRequiredViewAsType(source, R.id.tv_current_session_enroll_count, "field 'tvCurrentSessionEnrollCount'", TextView.class);
    target.tvCurrentSessionEnterAzbuka = Utils.findRequiredViewAsType(source, R.id.tv_current_session_enter_azbuka, "field 'tvCurrentSessionEnterAzbuka'", TextView.class);
    target.tvCurrentSessionExitAzbuka = Utils.findRequiredViewAsType(source, R.id.tv_current_session_exit_azbuka, "field 'tvCurrentSessionExitAzbuka'", TextView.class);
    target.cvSession = Utils.findRequiredViewAsType(source, R.id.cv_session, "field 'cvSession'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantDetailAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSessionInfo = null;
    target.tvCurrentSessionWriteOffCount = null;
    target.tvCurrentSessionEnrollCount = null;
    target.tvCurrentSessionEnterAzbuka = null;
    target.tvCurrentSessionExitAzbuka = null;
    target.cvSession = null;
  }
}
