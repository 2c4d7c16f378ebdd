/*
 * Binds the fragment's view fields to views in the inflated layout and sends clicks on the age
 * field and the Next button to onViewClicked. The constructor looks up each id under source and
 * fails when a view is missing or has the wrong type. It keeps the two clickable views so unbind
 * can remove their listeners later. unbind sets every bound field to null and may run only once
 * per binding.
 */
package com.melrinia.rncbbeta.azbuka.participant_add.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.EnableButton;
import com.melrinia.rncbbeta.view.ErrorLabelContainer;

public class AddParticipantFragment_ViewBinding implements Unbinder {
  private AddParticipantFragment target;

  /**
   * Held only so unbind can detach the click listener that the constructor set.
   */
  private View etParticipantAgeClickView;

  private View btnNextClickView;

  @UiThread
  public AddParticipantFragment_ViewBinding(final AddParticipantFragment fragment, View source) {
    this.target = fragment;

    fragment.tvGenderMale = Utils.findRequiredViewAsType(source, R.id.tv_gender_male, "field 'tvGenderMale'", TextView.class);
    fragment.tvGenderFemale = Utils.findRequiredViewAsType(source, R.id.tv_gender_female, "field 'tvGenderFemale'", TextView.class);
    fragment.etParticipantFullName = Utils.findRequiredViewAsType(source, R.id.et_participant_full_name, "field 'etParticipantFullName'", AppCompatEditText.class);
    View view;
    // The age field is both a bound field and a click source, so it is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.et_participant_age, "field 'etParticipantAge' and method 'onViewClicked'");
    fragment.etParticipantAge = Utils.castView(view, R.id.et_participant_age, "field 'etParticipantAge'", AppCompatEditText.class);
    etParticipantAgeClickView = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after a handled one, so a
    // double tap opens only one picker or one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.etParticipantEmail = Utils.findRequiredViewAsType(source, R.id.et_participant_email, "field 'etParticipantEmail'", AppCompatEditText.class);
    fragment.etParticipantPhone = Utils.findRequiredViewAsType(source, R.id.et_participant_phone, "field 'etParticipantPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    fragment.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", EnableButton.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.tvOferta = Utils.findRequiredViewAsType(source, R.id.tv_oferta, "field 'tvOferta'", TextView.class);
    fragment.elParticipantFullName = Utils.findRequiredViewAsType(source, R.id.el_participant_full_name, "field 'elParticipantFullName'", ErrorLabelContainer.class);
    fragment.elParticipantAge = Utils.findRequiredViewAsType(source, R.id.el_participant_age, "field 'elParticipantAge'", ErrorLabelContainer.class);
    fragment.elParticipantEmail = Utils.findRequiredViewAsType(source, R.id.el_participant_email, "field 'elParticipantEmail'", ErrorLabelContainer.class);
    fragment.elParticipantPhone = Utils.findRequiredViewAsType(source, R.id.el_participant_phone, "field 'elParticipantPhone'", ErrorLabelContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddParticipantFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, fragment code that can run later, such as updateEnableButton, must
    // null-check the fields.
    target.tvGenderMale = null;
    target.tvGenderFemale = null;
    target.etParticipantFullName = null;
    target.etParticipantAge = null;
    target.etParticipantEmail = null;
    target.etParticipantPhone = null;
    target.btnNext = null;
    target.tvOferta = null;
    target.elParticipantFullName = null;
    target.elParticipantAge = null;
    target.elParticipantEmail = null;
    target.elParticipantPhone = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous click handlers.
    etParticipantAgeClickView.setOnClickListener(null);
    etParticipantAgeClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
  }
}
