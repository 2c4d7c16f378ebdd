/*
 * Fills the header row's view fields in ParticipantDetailAdapter.HeaderViewHolder and later
 * releases them, following the ButterKnife Unbinder contract. The constructor looks up all 23
 * views by id in the inflated header layout and stores each one in the holder, so every field is
 * set once construction returns. unbind then clears the same fields and drops the holder.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's binary
 * name plus _ViewBinding. That is why the holder's click listeners can be attached right after
 * binding.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ParticipantDetailAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null after unbind, and that is how a second unbind is detected.
   */
  private ParticipantDetailAdapter.HeaderViewHolder target;

  /**
   * Runs on the main thread because it touches views. Each lookup searches source's subtree. If an
   * id is missing or the view found has another class, ButterKnife throws an IllegalStateException
   * whose message includes the quoted field description. A layout change therefore fails at holder
   * creation rather than as a later NullPointerException.
   */
  @UiThread
  public ParticipantDetailAdapter$HeaderViewHolder_ViewBinding(
      ParticipantDetailAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The class passed on each line must match the holder's declared field type: ImageView,
    // TextView, Button or LinearLayout. Changing a view's class in the layout means updating both
    // sides.
    target.ivParticipantStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_participant_status_icon, "field 'ivParticipantStatusIcon'", ImageView.class);
    target.tvParticipantName = Utils.findRequiredViewAsType(source, R.id.tv_participant_name, "field 'tvParticipantName'", TextView.class);
    target.tvParticipantCurrentSession = Utils.findRequiredViewAsType(source, R.id.tv_participant_current_session, "field 'tvParticipantCurrentSession'", TextView.class);
    target.tvParticipantStatus = Utils.findRequiredViewAsType(source, R.id.tv_participant_status, "field 'tvParticipantStatus'", TextView.class);
    target.btnShowSessions = Utils.findRequiredViewAsType(source, R.id.btn_show_sessions, "field 'btnShowSessions'", Button.class);
    target.llNoSessionContainer = Utils.findRequiredViewAsType(source, R.id.ll_no_session_container, "field 'llNoSessionContainer'", LinearLayout.class);
    target.tvSessionCancel = Utils.findRequiredViewAsType(source, R.id.tv_session_cancel, "field 'tvSessionCancel'", TextView.class);
    target.tvRegistrationSessionCity = Utils.findRequiredViewAsType(source, R.id.tv_registration_session_city, "field 'tvRegistrationSessionCity'", TextView.class);
    target.tvRegistrationSessionDate = Utils.findRequiredViewAsType(source, R.id.tv_registration_session_date, "field 'tvRegistrationSessionDate'", TextView.class);
    target.tvRegistrationSessionTime = Utils.findRequiredViewAsType(source, R.id.tv_registration_session_time, "field 'tvRegistrationSessionTime'", TextView.class);
    target.btnRegistrationSessionShowQr = Utils.findRequiredViewAsType(source, R.id.btn_registration_session_show_qr, "field 'btnRegistrationSessionShowQr'", Button.class);
    target.llRegistrationSessionContainer = Utils.findRequiredViewAsType(source, R.id.ll_registration_session_container, "field 'llRegistrationSessionContainer'", LinearLayout.class);
    target.tvCurrentSessionCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_session_current_location, "field 'tvCurrentSessionCurrentLocation'", TextView.class);
    target.tvCurrentSessionLocations = Utils.findRequiredViewAsType(source, R.id.tv_current_session_locations, "field 'tvCurrentSessionLocations'", TextView.class);
    target.tvCurrentSessionCurrentProfiCount = Utils.findRequiredViewAsType(source, R.id.tv_current_session_current_profi_count, "field 'tvCurrentSessionCurrentProfiCount'", TextView.class);
    target.tvCurrentSessionWrittenOffProfiCount = Utils.findRequiredViewAsType(source, R.id.tv_current_session_written_off_profi_count, "field 'tvCurrentSessionWrittenOffProfiCount'", TextView.class);
    target.tvCurrentSessionEnrollProfiCount = Utils.findRequiredViewAsType(source, R.id.tv_current_session_enroll_profi_count, "field 'tvCurrentSessionEnrollProfiCount'", TextView.class);
    target.btnCurrentSessionShowQr = Utils.findRequiredViewAsType(source, R.id.btn_current_session_show_qr, "field 'btnCurrentSessionShowQr'", Button.class);
    target.llCurrentSessionContainer = Utils.findRequiredViewAsType(source, R.id.ll_current_session_container, "field 'llCurrentSessionContainer'", LinearLayout.class);
    target.llFinishSessions = Utils.findRequiredViewAsType(source, R.id.ll_finish_sessions, "field 'llFinishSessions'", LinearLayout.class);
    target.llLocations = Utils.findRequiredViewAsType(source, R.id.ll_locations, "field 'llLocations'", LinearLayout.class);
    target.llCurrentLocation = Utils.findRequiredViewAsType(source, R.id.ll_current_location, "field 'llCurrentLocation'", LinearLayout.class);
    target.llCurrentSessionStatistics = Utils.findRequiredViewAsType(source, R.id.ll_current_session_statistics, "field 'llCurrentSessionStatistics'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParticipantDetailAdapter.HeaderViewHolder target = this.target;
    // A second call fails at once instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding keeps no reference to the holder
    // afterwards, even if a later step throws.
    this.target = null;

    // After this block every bound field of the holder is null. Any onBindViewHolder call on this
    // holder would then throw, so unbind only once the holder is no longer shown.
    target.ivParticipantStatusIcon = null;
    target.tvParticipantName = null;
    target.tvParticipantCurrentSession = null;
    target.tvParticipantStatus = null;
    target.btnShowSessions = null;
    target.llNoSessionContainer = null;
    target.tvSessionCancel = null;
    target.tvRegistrationSessionCity = null;
    target.tvRegistrationSessionDate = null;
    target.tvRegistrationSessionTime = null;
    target.btnRegistrationSessionShowQr = null;
    target.llRegistrationSessionContainer = null;
    target.tvCurrentSessionCurrentLocation = null;
    target.tvCurrentSessionLocations = null;
    target.tvCurrentSessionCurrentProfiCount = null;
    target.tvCurrentSessionWrittenOffProfiCount = null;
    target.tvCurrentSessionEnrollProfiCount = null;
    target.btnCurrentSessionShowQr = null;
    target.llCurrentSessionContainer = null;
    target.llFinishSessions = null;
    target.llLocations = null;
    target.llCurrentLocation = null;
    target.llCurrentSessionStatistics = null;
  }
}
