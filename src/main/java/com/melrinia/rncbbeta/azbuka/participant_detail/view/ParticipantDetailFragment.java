/*
 * Shows one participant in a list whose adapter receives the participant through initView, and
 * turns menu taps, dialog answers and returned activity results into presenter calls. On first
 * creation the presenter is given the participant passed as an argument, then onCreate with the
 * saved state. The presenter drives the screen back through this view's methods: the dialogs, the
 * share chooser and the screen launchers. The edit screen and the session screen are started for a
 * result, and the participant they return goes to updateParticipant. Logout and unauthorized
 * results from those screens close this activity with the same outcome.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.azbuka.dialog.AzbukaActionDialog;
import com.melrinia.rncbbeta.azbuka.dialog.QrDialog;
import com.melrinia.rncbbeta.azbuka.participant_add.view.AddParticipantActivity;
import com.melrinia.rncbbeta.azbuka.participant_detail.IParticipantDetailContract;
import com.melrinia.rncbbeta.azbuka.participant_detail.adapter.ParticipantDetailAdapter;
import com.melrinia.rncbbeta.azbuka.participant_detail.presenter.ParticipantDetailPresenter;
import com.melrinia.rncbbeta.azbuka.registration.step_one.view.StepOneRegistrationActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.operation.ShareEventObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * One participant: the header with the current or registered session and the past sessions below;
 * the menu edits, deletes or shares the participant.
 */
public class ParticipantDetailFragment extends BaseMvpFragment implements IParticipantDetailContract.View,
        ParticipantDetailAdapter.OnParticipantDetailListener {

    /**
     * This is the key of the participant in the arguments; ParticipantDetailActivity copies its
     * own intent extra to it.
     */
    public static final String PARTICIPANT_DATA = "ParticipantDetailFragment.PARTICIPANT_DATA";

    /**
     * ParticipantDetailFragment_MembersInjector sets this field when injectDependencies runs;
     * getPresenter replaces a null value with a plain instance.
     */
    @Inject
    IParticipantDetailContract.Presenter presenter;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.rv_participant_detail)
    RecyclerView rvParticipantDetail;

    private ParticipantDetailAdapter mAdapter;

    /**
     * Every presenter call goes through here, so the view is attached lazily. After tearDown
     * clears the field, the next call builds a new ParticipantDetailPresenter instead of using the
     * injected one, and attaches this view again.
     */
    private IParticipantDetailContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ParticipantDetailPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.azbuka_fragment_participant_detail;
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void setUp() {
        getPresenter();
    }

    /**
     * The presenter is detached before the reference is dropped, so it stops calling into a view
     * that is going away.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * A retry from the progress view after a failed load asks the presenter to load the detail
     * again.
     */
    @Override
    protected void onRetry2() {
        getPresenter().loadParticipantDetail();
    }

    @Override
    public String getFragmentTag() {
        return ParticipantDetailFragment.class.getName();
    }

    /**
     * Without this, onCreateOptionsMenu is never called, and that is where the edit, delete and
     * share items come from.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists before the presenter starts, so an initView call from the presenter
        // reaches it; initView does nothing while mAdapter is null.
        mAdapter = new ParticipantDetailAdapter();
        mAdapter.setOnParticipantDetailListener(this);
        rvParticipantDetail.setLayoutManager(new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL, false));
        rvParticipantDetail.setAdapter(mAdapter);
        // The argument is passed only on first creation; on recreation the presenter gets only the
        // saved state, which onSaveInstanceState filled through saveInstanceState.
        if (savedInstanceState == null && getArguments() != null) {
            getPresenter().setArguments(getArguments().getSerializable(PARTICIPANT_DATA));
        }
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.azbuka_participant_detail_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
        getPresenter().initOptionMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.participant_edit:
                getPresenter().openAddParticipantScreen();
                return true;
            // Deletion happens only after the user confirms in the ask dialog.
            case R.id.participant_delete:
                showAskDialog(FieldConverter.getString(R.string.azbuka_participant_delete_text), true);
                return true;
            case R.id.action_share:
                getPresenter().share();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * Asks before deleting the participant (true) or cancelling its registered session (false).
     */
    private void showAskDialog(String message, boolean deleteParticipant) {
        AzbukaActionDialog dialog = AzbukaActionDialog.newInstance(message);
        // The dialog dismisses itself on any answer, and only the positive button runs the action,
        // so cancelling leaves both the participant and the session as they were.
        dialog.setOnResultListener(which -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (deleteParticipant) {
                    getPresenter().deleteParticipant();
                } else {
                    getPresenter().sessionRemove();
                }
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "AzbukaActionDialog.TAG");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 11112 logout and 11113 unauthorized are passed on to the personal office.
        if (resultCode == Constants.RESULT_EXIT) {
            logout();
        } else if (resultCode == Constants.RESULT_LOGOUT) {
            unAuthorized();
        } else if (data != null && data.getExtras() != null) {
            // For the edit result, the edited participant comes back in AddParticipantData under
            // add_participant_data; a success toast is shown before the list is updated.
            if (requestCode == com.ralrarex.azbuka.app.Constants.START_PARTICIPANT_ADD_SCREEN && resultCode == com.ralrarex.azbuka.app.Constants.RESULT_PARTICIPANT_ADD_SCREEN) {
                AddParticipantData addParticipantData = (AddParticipantData) data.getExtras().getSerializable("add_participant_data");
                if (addParticipantData != null) {
                    showMessage(FieldConverter.getString(R.string.azbuka_add_type_edit_success));
                    getPresenter().updateParticipant(addParticipantData.getParticipant());
                }
            } else if (requestCode == com.ralrarex.azbuka.app.Constants.START_STEP_ONE_REGISTRATION_SCREEN && resultCode == com.ralrarex.azbuka.app.Constants.RESULT_STEP_ONE_REGISTRATION_SCREEN) {
                // For the session result, the ParticipantDetailData built in
                // showSelectSessionScreen comes back under "participant", and only its participant
                // is passed on.
                ParticipantDetailData participantData = (ParticipantDetailData) data.getExtras().get("participant");
                if (participantData != null) {
                    getPresenter().updateParticipant(participantData.getParticipant());
                }
            }
        }
    }

    @Override
    public void closeParticipantDetailScreen() {
        // Finishes the hosting activity, which holds only this fragment.
        getBaseActivity().finish();
    }

    @Override
    public void initView(Participant participant) {
        if (mAdapter != null) {
            mAdapter.setParticipant(participant);
        }
    }

    @Override
    public void shareToEmail(ShareEventObject shareEventObject) {
        // Shares the PDF at the event's URI through a chooser; the read-permission flag lets the
        // chosen app open that URI.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("application/pdf");
        email.putExtra(Intent.EXTRA_STREAM, shareEventObject.getUri());
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(email, null));
    }

    @Override
    public void showAddParticipantScreen(AddParticipantData participantData) {
        // The edit screen is started for a result with START_PARTICIPANT_ADD_SCREEN, which
        // onActivityResult matches when that screen returns.
        Bundle bundle = new Bundle();
        bundle.putSerializable(AddParticipantActivity.ADD_PARTICIPANT_DATA, participantData);
        getScreenCreator().startActivity(this, getBaseActivity(), AddParticipantActivity.class, bundle, com.ralrarex.azbuka.app.Constants.START_PARTICIPANT_ADD_SCREEN);
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        // On the positive answer the stored push token is removed before the screen closes as
        // unauthorized.
        dialog.setOnResultListener(which -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(resolveContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showQRCodeDialog(String data) {
        QrDialog dialog = QrDialog.newInstance(data);
        // The positive answer shares the participant through the presenter, the same path the
        // share menu item takes.
        dialog.setOnResultListener(which -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                getPresenter().share();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), QrDialog.TAG);
    }

    @Override
    public void showSelectSessionScreen(Participant participant, int adapterPosition) {
        // Wraps the participant together with its list position under the key
        // StepOneRegistrationActivity.PARTICIPANT; the result comes back through
        // START_STEP_ONE_REGISTRATION_SCREEN.
        ParticipantDetailData data = new ParticipantDetailData();
        data.setParticipant(participant);
        data.setPosition(adapterPosition);
        Bundle bundle = new Bundle();
        bundle.putSerializable("StepOneRegistrationActivity.PARTICIPANT", data);
        getScreenCreator().startActivity(this, getBaseActivity(), StepOneRegistrationActivity.class, bundle, com.ralrarex.azbuka.app.Constants.START_STEP_ONE_REGISTRATION_SCREEN);
    }

    @Override
    public void sessionCancel() {
        // This is an adapter callback; cancelling a session also asks first, passing false so that
        // the positive answer calls sessionRemove.
        showAskDialog(FieldConverter.getString(R.string.azbuka_participant_session_delete_text), false);
    }

    @Override
    public void showQr() {
        // This is an adapter callback; the QR dialog is opened through the presenter rather than
        // directly here.
        getPresenter().openQRCodeDialog();
    }
}
