/*
 * Shows the sessions as a grid of city sections and forwards user actions to the presenter. The
 * presenter is injected or, if absent, built on demand in getPresenter, which also attaches this
 * view; tearDown detaches it and drops it. onCreate hands the participant argument to the
 * presenter. onViewCreated then builds the list and asks the presenter to load or restore, and the
 * presenter answers through setData and the loading-state methods, which toggle the list's
 * visibility. A date click goes through the presenter back to showStepTwoRegistrationScreen, and
 * the step-two result is passed up to the hosting activity.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_one.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.azbuka.registration.step_one.IStepOneRegistrationContract;
import com.melrinia.rncbbeta.azbuka.registration.step_one.adapter.StepOneSection;
import com.melrinia.rncbbeta.azbuka.registration.step_one.presenter.StepOneRegistrationPresenter;
import com.melrinia.rncbbeta.azbuka.registration.step_two.view.StepTwoRegistrationActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
import com.ralrarex.azbuka.dataclasses.Sessions;
import com.ralrarex.azbuka.dataclasses.SessionsDate;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class StepOneRegistrationFragment extends BaseMvpFragment implements IStepOneRegistrationContract.View, StepOneSection.OnDateEventListener {

    public static final String PARTICIPANT = "StepOneRegistrationFragment.PARTICIPANT";
    /**
     * Points to the last section setData built; each new section overwrites it.
     */
    StepOneSection currentSection;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rv_towns)
    RecyclerView rvTowns;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @Inject
    IStepOneRegistrationContract.Presenter presenter;
    private SectionedRecyclerViewAdapter sectionAdapter;

    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getSerializable(StepOneRegistrationFragment.PARTICIPANT));
        }
    }

    /**
     * Builds the presenter directly when injection has not set it, for example after tearDown
     * cleared it. It also attaches this view whenever the presenter reports it is not attached.
     */
    private IStepOneRegistrationContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new StepOneRegistrationPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Sets up a two-column grid in which headers span both columns and items take one. So each
     * city title sits on its own row and dates fill two per row: a header position returns 2, a
     * date position returns 1.
     */
    private void initRecyclerView() {
        rvTowns.setHasFixedSize(true);
        sectionAdapter = new SectionedRecyclerViewAdapter();
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch(sectionAdapter.getSectionItemViewType(position)) {
                    case SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER:
                        return 2;
                    default:
                        return 1;
                }
            }
        });
        rvTowns.setLayoutManager(glm);
        rvTowns.setAdapter(sectionAdapter);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_azbuka_step_one_registration;
    }

    @Override
    protected void onRetry2() {
        getPresenter().loadSessionList();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rvTowns.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        rvTowns.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return StepOneRegistrationFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked; requestCode is ignored. A step-two result that carries
        // extras becomes step one's result to the activity's caller and closes this screen;
        // without extras nothing happens.
        switch (resultCode) {
            case Constants.RESULT_EXIT:
                logout();
                break;
            case Constants.RESULT_LOGOUT:
                unAuthorized();
                break;
            case com.ralrarex.azbuka.app.Constants.RESULT_STEP_TWO_REGISTRATION_SCREEN:
                if (data != null && data.getExtras() != null) {
                    getBaseActivity().setResult(com.ralrarex.azbuka.app.Constants.RESULT_STEP_ONE_REGISTRATION_SCREEN, data);
                    getBaseActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onDisabledItemClick(View v, String message, boolean useCenter) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_sample_popup, null);
        PopupWindow popupWindow = BubblePopupHelper.create(getContext(), bubbleLayout);

        TextView tvPopupText = bubbleLayout.findViewById(R.id.tv_text);
        tvPopupText.setText(message);

        int location[] = new int[2];
        v.getLocationInWindow(location);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        if (size.y - v.getHeight() * 2 < location[1]) {
            if (useCenter) {
                bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM_CENTER);
            } else {
                bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
            }
            // Gravity 0 means x and y are used as given offsets from the window's top-left corner.
            popupWindow.showAtLocation(v, 0, location[0], location[1] - v.getHeight());
        } else {
            if (useCenter) {
                bubbleLayout.setArrowDirection(ArrowDirection.TOP_CENTER);
            } else {
                bubbleLayout.setArrowDirection(ArrowDirection.TOP);
            }
            popupWindow.showAtLocation(v, 0, location[0], location[1] + v.getHeight());
        }
    }

    @Override
    public void onFinishEvent() {
        // A finish event from a section clears the presenter's saved state.
        getPresenter().destroyObject();
    }

    @Override
    public void onItemClick(Object obj) {
        getPresenter().onItemClick(obj);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter's onCreate, because a restore calls setData
        // straight away.
        initRecyclerView();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void setData(List<Sessions> items, ParticipantDetailData participant) {
        for (int i = 0; i < items.size(); i++) {
            final Sessions sessions = items.get(i);
            currentSection = new StepOneSection();
            currentSection.setTitle(sessions.getCity());
            currentSection.setMap(sessions.getSessionDate());
            currentSection.setIsActive(sessions.getActive());
            currentSection.setSessions(items);
            currentSection.setOnDateEventListener(StepOneRegistrationFragment.this);
            sectionAdapter.addSection(currentSection);
            currentSection.setParticipant(participant);
        }
        sectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLogoutDialog() {
        final LogoutDialog logoutDialog = LogoutDialog
                .newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                        FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(result -> {
            // Only the positive button acts: it dismisses the dialog, removes the stored
            // push_token, then calls unAuthorized.
            if (result == DialogInterface.BUTTON_POSITIVE) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showStepTwoRegistrationScreen(List<SessionsDate> items, ParticipantDetailData participant, String city) {
        Bundle bundle = new Bundle();
        // The list is cast to Serializable to fit in the Bundle, so a list type that is not
        // serializable fails here with ClassCastException.
        bundle.putSerializable("StepTwoRegistrationActivity.SESSIONS_DATES", (Serializable) items);
        bundle.putSerializable("StepTwoRegistrationActivity.PARTICIPANT", participant);
        bundle.putString("StepTwoRegistrationActivity.CITY", city);
        // The request code START_STEP_TWO_REGISTRATION_SCREEN makes the step-two result come back
        // through onActivityResult.
        getScreenCreator().startActivity(this, getBaseActivity(),
                StepTwoRegistrationActivity.class, bundle, com.ralrarex.azbuka.app.Constants.START_STEP_TWO_REGISTRATION_SCREEN);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Both the loading state and the error states hide the list; only completeLoading shows
        // it.
        rvTowns.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        rvTowns.setVisibility(View.GONE);
    }
}
