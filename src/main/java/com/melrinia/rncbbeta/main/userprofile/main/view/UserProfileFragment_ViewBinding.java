/*
 * Binds the views of the user profile layout into fields of UserProfileFragment and routes clicks
 * from seven of them to the fragment's single onViewClicked method. The constructor looks up each
 * id in source and checks its type, so a layout that lacks any of these ids fails at bind time. It
 * also keeps its own references to the clickable views. unbind uses those references to null every
 * fragment field and remove every listener. The constructor and unbind bracket the period in which
 * the fragment's view fields may be used.
 */
package com.melrinia.rncbbeta.main.userprofile.main.view;

import android.view.View;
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
import com.melrinia.rncbbeta.view.ProgressView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the fragment only between construction and unbind; a null target marks this binding as
 * already cleared.
 */
public class UserProfileFragment_ViewBinding implements Unbinder {
  private UserProfileFragment target;

  /**
   * Each view* field keeps a clickable view so unbind can detach its listener, even for a view the
   * fragment has no field for.
   */
  private View viewIcUserPhoto;

  private View viewRlProfileDocument;

  private View viewRlProfileAddress;

  private View viewRlProfileTransport;

  private View viewRlProfileBiometrics;

  private View viewRlSecurity;

  private View viewRlExit;

  /**
   * Must run on the main thread. Each lookup throws if the id is missing from source or the view
   * is not of the requested class, and the description string names the field or method in that
   * error message.
   */
  @UiThread
  public UserProfileFragment_ViewBinding(final UserProfileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ic_user_photo, "field 'icUserPhoto' and method 'onViewClicked'");
    target.icUserPhoto = Utils.castView(view, R.id.ic_user_photo, "field 'icUserPhoto'", SimpleDraweeView.class);
    viewIcUserPhoto = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable
    // posted after this click has run, so a fast double tap triggers onViewClicked once. All seven
    // listeners call the same method, passing the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUserFio = Utils.findRequiredViewAsType(source, R.id.tv_user_fio, "field 'tvUserFio'", TextView.class);
    target.llProfileFio = Utils.findRequiredViewAsType(source, R.id.ll_profile_fio, "field 'llProfileFio'", LinearLayout.class);
    target.llUserPhone = Utils.findRequiredViewAsType(source, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
    target.llUserEmail = Utils.findRequiredViewAsType(source, R.id.ll_user_email, "field 'llUserEmail'", LinearLayout.class);
    target.llHeaderBlock = Utils.findRequiredViewAsType(source, R.id.ll_header_block, "field 'llHeaderBlock'", LinearLayout.class);
    target.icProfileDocument = Utils.findRequiredViewAsType(source, R.id.ic_profile_document, "field 'icProfileDocument'", ImageView.class);
    target.tvProfileDocument = Utils.findRequiredViewAsType(source, R.id.tv_profile_document, "field 'tvProfileDocument'", TextView.class);
    target.tvProfileDocumentDescription = Utils.findRequiredViewAsType(source, R.id.tv_profile_document_description, "field 'tvProfileDocumentDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_document, "field 'rlProfileDocument' and method 'onViewClicked'");
    target.rlProfileDocument = Utils.castView(view, R.id.rl_profile_document, "field 'rlProfileDocument'", RelativeLayout.class);
    viewRlProfileDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icProfileAddress = Utils.findRequiredViewAsType(source, R.id.ic_profile_address, "field 'icProfileAddress'", ImageView.class);
    target.tvProfileAddress = Utils.findRequiredViewAsType(source, R.id.tv_profile_address, "field 'tvProfileAddress'", TextView.class);
    target.tvProfileAddressDescription = Utils.findRequiredViewAsType(source, R.id.tv_profile_address_description, "field 'tvProfileAddressDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_address, "field 'rlProfileAddress' and method 'onViewClicked'");
    target.rlProfileAddress = Utils.castView(view, R.id.rl_profile_address, "field 'rlProfileAddress'", RelativeLayout.class);
    viewRlProfileAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icProfileTransport = Utils.findRequiredViewAsType(source, R.id.ic_profile_transport, "field 'icProfileTransport'", ImageView.class);
    target.tvProfileTransport = Utils.findRequiredViewAsType(source, R.id.tv_profile_transport, "field 'tvProfileTransport'", TextView.class);
    target.tvProfileTransportDescription = Utils.findRequiredViewAsType(source, R.id.tv_profile_transport_description, "field 'tvProfileTransportDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_transport, "field 'rlProfileTransport' and method 'onViewClicked'");
    target.rlProfileTransport = Utils.castView(view, R.id.rl_profile_transport, "field 'rlProfileTransport'", RelativeLayout.class);
    viewRlProfileTransport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icProfileBiometrics = Utils.findRequiredViewAsType(source, R.id.ic_profile_biometrics, "field 'icProfileBiometrics'", ImageView.class);
    target.tvProfileBiometrics = Utils.findRequiredViewAsType(source, R.id.tv_profile_biometrics, "field 'tvProfileBiometrics'", TextView.class);
    target.tvProfileBiometricsDescription = Utils.findRequiredViewAsType(source, R.id.tv_profile_biometrics_description, "field 'tvProfileBiometricsDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_profile_biometrics, "field 'rlProfileBiometrics' and method 'onViewClicked'");
    target.rlProfileBiometrics = Utils.castView(view, R.id.rl_profile_biometrics, "field 'rlProfileBiometrics'", RelativeLayout.class);
    viewRlProfileBiometrics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icProfileSecurity = Utils.findRequiredViewAsType(source, R.id.ic_profile_security, "field 'icProfileSecurity'", ImageView.class);
    // The field name and the layout id differ here (tv_profile_security_title), so a change to
    // that id in the layout must be matched on this line.
    target.tvProfileSecurity = Utils.findRequiredViewAsType(source, R.id.tv_profile_security_title, "field 'tvProfileSecurity'", TextView.class);
    target.tvProfileSecurityDescription = Utils.findRequiredViewAsType(source, R.id.tv_profile_security_description, "field 'tvProfileSecurityDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_security, "field 'rlSecurity' and method 'onViewClicked'");
    target.rlSecurity = Utils.castView(view, R.id.rl_security, "field 'rlSecurity'", RelativeLayout.class);
    viewRlSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvUsersInitials = Utils.findRequiredViewAsType(source, R.id.tv_users_initials, "field 'tvUsersInitials'", TextView.class);
    target.pvLoad = Utils.findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    // The exit row is bound only for its click, so the fragment gets no field for it and
    // viewRlExit is the only reference used later to clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'onViewClicked'");
    viewRlExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment target = this.target;
    // A second call throws rather than doing nothing, because target is cleared on the next line
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds none of these views, so any use of them after
    // unbind throws NullPointerException.
    target.icUserPhoto = null;
    target.tvUserFio = null;
    target.llProfileFio = null;
    target.llUserPhone = null;
    target.tvUserPhone = null;
    target.tvUserEmail = null;
    target.llUserEmail = null;
    target.llHeaderBlock = null;
    target.icProfileDocument = null;
    target.tvProfileDocument = null;
    target.tvProfileDocumentDescription = null;
    target.rlProfileDocument = null;
    target.icProfileAddress = null;
    target.tvProfileAddress = null;
    target.tvProfileAddressDescription = null;
    target.rlProfileAddress = null;
    target.icProfileTransport = null;
    target.tvProfileTransport = null;
    target.tvProfileTransportDescription = null;
    target.rlProfileTransport = null;
    target.icProfileBiometrics = null;
    target.tvProfileBiometrics = null;
    target.tvProfileBiometricsDescription = null;
    target.rlProfileBiometrics = null;
    target.icProfileSecurity = null;
    target.tvProfileSecurity = null;
    target.tvProfileSecurityDescription = null;
    target.rlSecurity = null;
    target.tvUsersInitials = null;
    target.pvLoad = null;
    target.nsvContent = null;

    // Clearing the listener drops the anonymous listener and with it the fragment reference it
    // captured as target.
    viewIcUserPhoto.setOnClickListener(null);
    viewIcUserPhoto = null;
    viewRlProfileDocument.setOnClickListener(null);
    viewRlProfileDocument = null;
    viewRlProfileAddress.setOnClickListener(null);
    viewRlProfileAddress = null;
    viewRlProfileTransport.setOnClickListener(null);
    viewRlProfileTransport = null;
    viewRlProfileBiometrics.setOnClickListener(null);
    viewRlProfileBiometrics = null;
    viewRlSecurity.setOnClickListener(null);
    viewRlSecurity = null;
    viewRlExit.setOnClickListener(null);
    viewRlExit = null;
  }
}
