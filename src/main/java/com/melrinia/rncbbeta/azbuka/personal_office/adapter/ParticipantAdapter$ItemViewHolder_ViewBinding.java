/*
 * Binds the seven view fields of a participant row holder to the views of its inflated layout, and
 * clears them again. The constructor looks up each field by resource id in the source view with
 * ButterKnife's required lookup, which throws if a view is missing or has a different type. unbind
 * nulls every field and the stored target, so the holder must not touch its views after unbinding.
 */
package com.melrinia.rncbbeta.azbuka.personal_office.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ParticipantAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that is what makes a second unbind call fail.
   */
  private ParticipantAdapter.ItemViewHolder target;

  @UiThread
  public ParticipantAdapter$ItemViewHolder_ViewBinding(ParticipantAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.ivParticipant = Utils.findRequiredViewAsType(source, R.id.iv_participant, "field 'ivParticipant'", ImageView.class);
    target.tvParticipantName = Utils.findRequiredViewAsType(source, R.id.tv_participant_name, "field 'tvParticipantName'", TextView.class);
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
    target.llLocationContainer = Utils.findRequiredViewAsType(source, R.id.ll_location_container, "field 'llLocationContainer'", LinearLayout.class);
    target.tvParticipantNameCurrentSession = Utils.findRequiredViewAsType(source, R.id.tv_participant_name_current_session, "field 'tvParticipantNameCurrentSession'", TextView.class);
    target.ivParticipantFunctionMore = Utils.findRequiredViewAsType(source, R.id.iv_participant_function_more, "field 'ivParticipantFunctionMore'", ImageView.class);
    target.llRowItemParticipant = Utils.findRequiredViewAsType(source, R.id.ll_row_item_participant, "field 'llRowItemParticipant'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind reaches the exception above
    // instead of nulling the fields twice.
    this.target = null;

    target.ivParticipant = null;
    target.tvParticipantName = null;
    target.tvCurrentLocation = null;
    target.llLocationContainer = null;
    target.tvParticipantNameCurrentSession = null;
    target.ivParticipantFunctionMore = null;
    target.llRowItemParticipant = null;
  }
}
