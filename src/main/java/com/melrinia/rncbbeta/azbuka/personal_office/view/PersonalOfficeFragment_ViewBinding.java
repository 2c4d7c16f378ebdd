/*
 * Looks up every view the PersonalOfficeFragment uses from an inflated layout root, stores each in
 * the matching fragment field, and routes clicks on the add button and the take-part button to the
 * fragment's onViewClicked. The constructor does all the lookups in one pass on the UI thread.
 * unbind undoes this by clearing the fields and detaching both listeners. The binding keeps the
 * target and the two clickable views between these calls, and unbind may run only once per
 * binding.
 */
package com.melrinia.rncbbeta.azbuka.personal_office.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;
import com.github.clans.fab.FloatingActionButton;

public class PersonalOfficeFragment_ViewBinding implements Unbinder {

  /**
   * Holds the fragment until unbind. After that it is null, which also marks the binding as
   * already cleared.
   */
  private PersonalOfficeFragment target;

  /**
   * Kept only so unbind can remove the click listener after the fragment's own field has been
   * cleared; viewBtnTakePart below serves the same purpose.
   */
  private View viewFabParticipantAdd;

  private View viewBtnTakePart;

  @UiThread
  public PersonalOfficeFragment_ViewBinding(final PersonalOfficeFragment target, View source) {
    this.target = target;

    // Reused for both clickable views, which need the plain View for the listener as well as a
    // typed cast for the field.
    View view;
    // Each required lookup throws if the id is missing or the view has a different type. The
    // quoted field name identifies the failing binding in that error.
    target.rlParticipantContent = Utils
        .findRequiredViewAsType(source, R.id.rl_participant_content, "field 'rlParticipantContent'",
            RelativeLayout.class);
    target.navigationBarLogo = Utils
        .findRequiredViewAsType(source, R.id.navigation_bar_logo, "field 'navigationBarLogo'",
            ImageView.class);
    target.toolbarTitle = Utils
        .findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'",
            TextView.class);
    target.tbPersonalOffice = Utils
        .findRequiredViewAsType(source, R.id.tb_personal_office, "field 'tbPersonalOffice'",
            Toolbar.class);
    target.rvParticipantList = Utils
        .findRequiredViewAsType(source, R.id.rv_participant_list, "field 'rvParticipantList'",
            RecyclerView.class);
    target.srlParticipant = Utils
        .findRequiredViewAsType(source, R.id.srl_participant, "field 'srlParticipant'",
            CustomSwipeToRefresh.class);
    target.tvParticipantCount = Utils
        .findRequiredViewAsType(source, R.id.tv_participant_count, "field 'tvParticipantCount'",
            TextView.class);
    // Lookup and cast are split here so the same View object can be kept in viewFabParticipantAdd
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.fab_participant_add,
        "field 'fabParticipantAdd' and method 'onViewClicked'");
    target.fabParticipantAdd = Utils
        .castView(view, R.id.fab_participant_add, "field 'fabParticipantAdd'",
            FloatingActionButton.class);
    viewFabParticipantAdd = view;
    // A debouncing listener swallows rapid repeat clicks before calling doClick, so one tap cannot
    // trigger the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call this same method, so the fragment has to distinguish them by
        // v's id.
        target.onViewClicked(v);
      }
    });
    target.rlParticipantAddingView = Utils
        .findRequiredViewAsType(source, R.id.rl_participant_adding_view,
            "field 'rlParticipantAddingView'", RelativeLayout.class);
    target.clParticipantContainer = Utils
        .findRequiredViewAsType(source, R.id.cl_participant_container, "field 'clParticipantContainer'",
            CoordinatorLayout.class);
    target.tbInfo = Utils
        .findRequiredViewAsType(source, R.id.tb_info, "field 'tbInfo'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_take_part, "field 'btnTakePart' and method 'onViewClicked'");
    target.btnTakePart = Utils
        .castView(view, R.id.btn_take_part, "field 'btnTakePart'", Button.class);
    viewBtnTakePart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pvLoad = Utils
        .findRequiredViewAsType(source, R.id.pv_load, "field 'pvLoad'", ProgressView.class);
    target.rlAzbukaInfoStart = Utils
        .findRequiredViewAsType(source, R.id.rl_azbuka_info_start, "field 'rlAzbukaInfoStart'",
            RelativeLayout.class);
    target.rlAzbukaInfoEnd = Utils
        .findRequiredViewAsType(source, R.id.rl_azbuka_info_end, "field 'rlAzbukaInfoEnd'",
            LinearLayout.class);
    target.tbInfoEnd = Utils.findRequiredViewAsType(source, R.id.tb_info_end, "field 'tbInfoEnd'",
        Toolbar.class);
    target.tvInfoDetails = Utils
        .findRequiredViewAsType(source, R.id.tv_info_details, "field 'tvInfoDetails'",
            TextView.class);
    target.tvInfoOferta = Utils
        .findRequiredViewAsType(source, R.id.tv_oferta, "field 'tvInfoOferta'", TextView.class);
    target.tvAzbukaEndPhoto = Utils
        .findRequiredViewAsType(source, R.id.tv_azbuka_end_photo, "field 'tvAzbukaEndPhoto'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null.
    PersonalOfficeFragment target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParticipantContent = null;
    target.navigationBarLogo = null;
    target.toolbarTitle = null;
    target.tbPersonalOffice = null;
    target.rvParticipantList = null;
    target.srlParticipant = null;
    target.tvParticipantCount = null;
    target.fabParticipantAdd = null;
    target.rlParticipantAddingView = null;
    target.clParticipantContainer = null;
    target.tbInfo = null;
    target.btnTakePart = null;
    target.pvLoad = null;
    target.rlAzbukaInfoStart = null;
    target.rlAzbukaInfoEnd = null;
    target.tbInfoEnd = null;
    target.tvInfoDetails = null;
    target.tvInfoOferta = null;
    target.tvAzbukaEndPhoto = null;

    // The anonymous listeners capture the fragment. Detaching them stops the views from keeping
    // the fragment reachable after unbinding.
    viewFabParticipantAdd.setOnClickListener(null);
    viewFabParticipantAdd = null;
    viewBtnTakePart.setOnClickListener(null);
    viewBtnTakePart = null;
  }
}
