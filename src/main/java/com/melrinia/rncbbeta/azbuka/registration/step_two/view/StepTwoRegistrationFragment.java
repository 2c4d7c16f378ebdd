/*
 * Shows the registration step's session dates as a vertical list and serves as the view for a
 * presenter. In onCreate the host's arguments go to the presenter. Once the view exists, the list
 * is built and the presenter's onCreate runs; the presenter fills the list back through setData.
 * Tapping an open time asks for confirmation and then hands the registration id to addRecord.
 * Tapping a disabled time shows a bubble with the reason. The presenter can open the
 * congratulations screen, whose result this fragment forwards to the host activity before closing
 * it.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.azbuka.dialog.AzbukaActionDialog;
import com.melrinia.rncbbeta.azbuka.registration.step_two.IStepTwoRegistrationContract;
import com.melrinia.rncbbeta.azbuka.registration.step_two.adapter.StepTwoRegistrationAdapter;
import com.melrinia.rncbbeta.azbuka.registration.step_two.presenter.StepTwoRegistrationPresenter;
import com.melrinia.rncbbeta.azbuka.registration.congratulations.view.CongratulationsActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
import com.ralrarex.azbuka.dataclasses.SessionsDate;

import java.util.List;

import javax.inject.Inject;

public class StepTwoRegistrationFragment extends BaseMvpFragment implements IStepTwoRegistrationContract.View, StepTwoRegistrationAdapter.OnTimeEventListener {
    @BindView(R.id.rv_dates)
    RecyclerView rvDates;

    @Inject
    IStepTwoRegistrationContract.Presenter presenter;
    /**
     * Created in initRecyclerView, so it is null until onViewCreated; setData depends on it.
     */
    StepTwoRegistrationAdapter adapter;

    /**
     * Keys the host must use in the argument bundle.
     */
    public static final String SESSIONS_DATES = "StepTwoRegistrationFragment.SESSIONS_DATES";
    public static final String PARTICIPANT = "StepTwoRegistrationFragment.PARTICIPANT";
    public static final String CITY = "StepTwoRegistrationFragment.CITY";

    private void getArgs() {
        // Without arguments the presenter receives nothing.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getSerializable(SESSIONS_DATES),
                    getArguments().getSerializable(PARTICIPANT),
                    getArguments().getString(CITY));
        }
    }

    /**
     * Falls back to a directly built presenter when none was injected or tearDown cleared it. It
     * attaches this fragment whenever the presenter is not attached, so any caller gets a
     * presenter bound to this view.
     */
    private IStepTwoRegistrationContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new StepTwoRegistrationPresenter();
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void initRecyclerView() {
        adapter = new StepTwoRegistrationAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(resolveContext(), LinearLayoutManager.VERTICAL, false);
        rvDates.setLayoutManager(manager);
        rvDates.setAdapter(adapter);
        adapter.setOnTimeEventListener(this);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches, so this branch normally finds the view attached.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // A later getPresenter builds a new presenter; arguments given to the old one are not
        // carried over.
        presenter = null;
    }


    @Override
    public String getFragmentTag() {
        return StepTwoRegistrationFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the result code is checked, and any other code does nothing.
        switch (resultCode) {
            case Constants.RESULT_EXIT:
                logout();
                break;
            case Constants.RESULT_LOGOUT:
                unAuthorized();
                break;
            case com.ralrarex.azbuka.app.Constants.RESULT_CONGRATULATION_SCREEN:
                // registration finished: pass the result on to the calling screen
                if (data != null && data.getExtras() != null) {
                    // The result is passed on only when data carries extras; otherwise the host
                    // stays open.
                    getBaseActivity().setResult(com.ralrarex.azbuka.app.Constants.RESULT_STEP_TWO_REGISTRATION_SCREEN, data);
                    getBaseActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onDisabledClick(View v, String reasonText) {
        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_sample_popup, null);
        PopupWindow popupWindow = BubblePopupHelper.create(getContext(), bubbleLayout);
        TextView text = (TextView) bubbleLayout.findViewById(R.id.tv_text);
        text.setText(reasonText);
        int[] loc_int = new int[2];
        // Window coordinates of the tapped view. The popup opens at its left edge just below its
        // bottom: a view at (40, 300) with height 60 gives (40, 360), with the arrow pointing up
        // at it.
        v.getLocationInWindow(loc_int);
        bubbleLayout.setArrowDirection(ArrowDirection.TOP);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, loc_int[0], loc_int[1] + v.getHeight());
    }

    @Override
    public void onClick(long registrationID) {
        // Asks for confirmation before anything is booked.
        showAskDialog(FieldConverter.getString(R.string.azbuka_choose_time_sure_dialog), registrationID);
    }

    private void showAskDialog(String text, long registrationID) {
        AzbukaActionDialog dialog = AzbukaActionDialog.newInstance(text);
        // Every button closes the dialog, but only the positive one sends the id to addRecord.
        dialog.setOnResultListener(which -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
                getPresenter().addRecord(registrationID);
            } else {
                dialog.dismiss();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "AzbukaActionDialog.TAG");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter before any view exists, so they are in place when
        // onViewCreated calls the presenter's onCreate.
        getArgs();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_azbuka_step_two_registration;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter starts, since setData writes straight into
        // it.
        initRecyclerView();

        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void setData(List<SessionsDate> list, ParticipantDetailData userData) {
        // Replaces both the sessions and the participant shown by the adapter.
        adapter.setSessionsDates(list);
        adapter.setParticipant(userData);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void showCongratulationsScreen(ParticipantDetailData object) {
        Bundle bundle = new Bundle();
        // The key is a literal that must match what CongratulationsActivity reads. The request
        // code START_CONGRATULATION_SCREEN pairs with the result handled in onActivityResult.
        bundle.putSerializable("CongratulationsActivity.PARTICIPANT", object);
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                CongratulationsActivity.class,
                bundle, com.ralrarex.azbuka.app.Constants.START_CONGRATULATION_SCREEN
        );

    }

    @Override
    public void showLogoutDialog() {
        final LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(which -> {
            // Only the positive button acts, deleting the stored push token before unAuthorized;
            // other buttons run nothing here.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }
}
