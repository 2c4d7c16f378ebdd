/*
 * Shows a list of participants and the actions on them, acting as the view half of a presenter
 * contract. User events (swipe refresh, item taps, edit, delete and session buttons, the two add
 * buttons) go to the presenter. The presenter calls back into view methods such as setData,
 * addItem, deleteItem and updateItem, which change the adapter and then call updateView to pick
 * the visible panel and toolbar. Child screens are started for a result through the screen
 * creator, and onActivityResult turns their answers into presenter calls or logout. Every call
 * site reaches the presenter through getPresenter, which recreates and reattaches it if needed.
 */
package com.melrinia.rncbbeta.azbuka.personal_office.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.azbuka.dialog.AzbukaActionDialog;
import com.melrinia.rncbbeta.azbuka.participant_add.view.AddParticipantActivity;
import com.melrinia.rncbbeta.azbuka.participant_detail.view.ParticipantDetailActivity;
import com.melrinia.rncbbeta.azbuka.personal_office.IPersonalOfficeContract;
import com.melrinia.rncbbeta.azbuka.personal_office.adapter.ParticipantAdapter;
import com.melrinia.rncbbeta.azbuka.personal_office.presenter.PersonalOfficePresenter;
import com.melrinia.rncbbeta.azbuka.registration.step_one.view.StepOneRegistrationActivity;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.ErrorDialog;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.CustomSwipeToRefresh;
import com.melrinia.rncbbeta.view.ProgressView;
import com.github.clans.fab.FloatingActionButton;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;
import com.ralrarex.azbuka.dataclasses.Participant;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

import java.util.ArrayList;

import javax.inject.Inject;

public class PersonalOfficeFragment extends BaseMvpFragment implements IPersonalOfficeContract.View,
        SwipeRefreshLayout.OnRefreshListener, ParticipantAdapter.OnParticipantEventListener {

    /**
     * Codes passed to showAskDialog; its confirm branch uses them to choose the presenter call.
     */
    public static final int TYPE_DELETE_PARTICIPANT = 0;
    public static final int TYPE_DELETE_SESSION = 1;

    /**
     * Filled by the members injector; tearDown clears it, and after that getPresenter builds a new
     * PersonalOfficePresenter directly.
     */
    @Inject
    IPersonalOfficeContract.Presenter presenter;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.navigation_bar_logo)
    ImageView navigationBarLogo;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_personal_office)
    Toolbar tbPersonalOffice;

    @BindView(R.id.btn_take_part)
    Button btnTakePart;
    @BindView(R.id.rv_participant_list)
    RecyclerView rvParticipantList;
    @BindView(R.id.cl_participant_container)
    CoordinatorLayout clParticipantContainer;
    @BindView(R.id.fab_participant_add)
    FloatingActionButton fabParticipantAdd;
    @BindView(R.id.tv_participant_count)
    TextView tvParticipantCount;
    @BindView(R.id.tv_info_details)
    TextView tvInfoDetails;
    @BindView(R.id.tv_oferta)
    TextView tvInfoOferta;
    @BindView(R.id.tv_azbuka_end_photo)
    TextView tvAzbukaEndPhoto;
    @BindView(R.id.rl_azbuka_info_start)
    RelativeLayout rlAzbukaInfoStart;
    @BindView(R.id.rl_azbuka_info_end)
    LinearLayout rlAzbukaInfoEnd;
    @BindView(R.id.tb_info)
    Toolbar tbInfo;
    @BindView(R.id.tb_info_end)
    Toolbar tbInfoEnd;
    @BindView(R.id.srl_participant)
    CustomSwipeToRefresh srlParticipant;
    @BindView(R.id.rl_participant_adding_view)
    RelativeLayout rlParticipantAddingView;
    @BindView(R.id.rl_participant_content)
    RelativeLayout rlParticipantContent;

    /**
     * Created in initAdapters; addItem, deleteItem and updateItem check it for null, so their
     * calls are dropped before it exists.
     */
    private ParticipantAdapter mParticipantAdapter;

    /**
     * Builds a presenter lazily if injection left none or tearDown cleared it. It attaches this
     * fragment whenever the presenter reports no attached view, so callers always get a presenter
     * with a view.
     */
    private IPersonalOfficeContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new PersonalOfficePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Stops the refresh spinner on a later pass of the view's message queue; the inner check skips
     * the call if by then the fragment is detached or the field is null.
     */
    private void goneSrl() {
        srlParticipant.post(() -> {
            if (isAdded() && srlParticipant != null) {
                srlParticipant.setRefreshing(false);
            }
        });
    }

    /**
     * Wires a vertical list to a new adapter and registers this fragment for its item events. It
     * runs in onViewCreated before the presenter's onCreate, so data the presenter pushes has an
     * adapter to land in.
     */
    private void initAdapters() {
        mParticipantAdapter = new ParticipantAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(resolveContext(), RecyclerView.VERTICAL,
                false);
        rvParticipantList.setLayoutManager(layoutManager);
        rvParticipantList.setAdapter(mParticipantAdapter);
        mParticipantAdapter.setOnParticipantEventListener(this);
    }

    /**
     * Makes the given toolbar the activity's action bar, hides the title, shows the up arrow and
     * sends taps on the arrow to the activity's back handling. updateView and setData call it each
     * time they switch panels, so the action bar follows whichever of the three toolbars is
     * visible.
     */
    private void initToolbar(Toolbar toolbar) {
        getBaseActivity().setSupportActionBar(toolbar);

        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Asks for confirmation with the given message. On the positive button it passes pos to the
     * presenter call chosen by type; any other button only dismisses. Example: sessionCancel(2)
     * shows the session text and, on confirm, calls sessionRemove(2).
     */
    private void showAskDialog(int type, String mess, int pos) {
        AzbukaActionDialog dialog = AzbukaActionDialog.newInstance(mess);
        dialog.setOnResultListener(new AzbukaActionDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    switch (type) {
                        case TYPE_DELETE_PARTICIPANT:
                            getPresenter().deleteParticipant(pos);
                            break;
                        case TYPE_DELETE_SESSION:
                            getPresenter().sessionRemove(pos);
                            break;
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "AzbukaActionDialog.TAG");
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_office;
    }

    /**
     * Retry asks for the registration status again rather than for the participant list.
     */
    @Override
    protected void onRetry2() {
        getPresenter().getRegStatus();
    }

    @Override
    protected void injectDependencies(FragmentComponent component) {
        component.inject(this);
    }

    /**
     * Attaches this view when the base class sets up, creating the presenter first if it is
     * missing.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaches and drops the presenter, so no callbacks reach this fragment after teardown.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * size is the list size after the change, as the presenter reports it; updateView uses it to
     * choose the panel and the remaining-slot text.
     */
    @Override
    public void addItem(Participant participant, int size) {
        if (mParticipantAdapter != null) {
            mParticipantAdapter.addItem(participant);
            updateView(size);
        }
    }

    /**
     * Shows the list content and stops the swipe spinner once loading ends.
     */
    @Override
    public void completeLoading() {
        super.completeLoading();
        rlParticipantContent.setVisibility(View.VISIBLE);
        goneSrl();
    }

    /**
     * Removes the row and then refreshes the panels with the new size; at size 0 the start panel
     * comes back.
     */
    @Override
    public void deleteItem(int position, int size) {
        if (mParticipantAdapter != null) {
            mParticipantAdapter.deleteItem(position);
            updateView(size);
        }
    }

    @Override
    public void deleteParticipant(int pos) {
        showAskDialog(TYPE_DELETE_PARTICIPANT, FieldConverter.getString(R.string.azbuka_participant_delete_text),
                pos);
    }

    @Override
    public void editParticipant(int pos) {
        getPresenter().openEditParticipantScreen(pos);
    }

    /**
     * Hides the list on failure and stops the spinner, so the user can swipe to try again.
     */
    @Override
    public void errorLoading(String error) {
        super.errorLoading(error);
        rlParticipantContent.setVisibility(View.GONE);
        goneSrl();
    }

    @Override
    public String getFragmentTag() {
        return PersonalOfficeFragment.class.getName();
    }

    /**
     * Sets the refresh colours and listener, the toolbar title and three link texts. Each link
     * tries to open an external page in a browser. If startActivity throws, for example when no
     * app can handle the intent, an error dialog is shown instead. LinkMovementMethod is set so
     * that the link spans respond to taps.
     */
    public void initView() {
        srlParticipant.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        srlParticipant.setOnRefreshListener(this);

        toolbarTitle.setText(FieldConverter.getString(R.string.azbuka_personal_office));

        tvInfoDetails.setMovementMethod(new LinkMovementMethod());
        tvInfoDetails.setText(Utils.makeHyperLinkEasy(R.string.azbuka_info_details, () -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/")));
            } catch (Exception e) {
                ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                dialog.setOnResultListener(new ErrorDialog.OnDialogResultListener() {
                    @Override
                    public void onResultDialog(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
            }
        }));

        tvInfoOferta.setMovementMethod(new LinkMovementMethod());
        tvInfoOferta.setText(Utils.makeHyperLinkEasy(R.string.azbuka_info_oferta, () -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/docs/pravila.pdf")));
            } catch (Exception e) {
                ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                dialog.setOnResultListener(which -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                });
                dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
            }
        }));

        tvAzbukaEndPhoto.setMovementMethod(new LinkMovementMethod());
        tvAzbukaEndPhoto.setText(Utils.makeHyperLinkEasy(R.string.azbuka_end_photo, () -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.example/")));
            } catch (Exception e) {
                ErrorDialog dialog = ErrorDialog.newInstance(FieldConverter.getString(R.string.message_error_open_browser));
                dialog.setOnResultListener(new ErrorDialog.OnDialogResultListener() {
                    @Override
                    public void onResultDialog(int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show(getBaseActivity().getSupportFragmentManager(), "ErrorDialog.TAG");
            }
        }));
    }

    /**
     * Routes results by the screen that was started. From every child screen, RESULT_LOGOUT leads
     * to unAuthorized and RESULT_EXIT leads to logout. From the add screen, the type in the
     * returned data picks the update. From the registration screen, the returned participant
     * replaces the one at its position. Missing data, extras or payload are ignored, and only
     * logout results are handled from the detail screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes: 9001 add participant, 9002 participant detail, 9003 add session;
        // result codes: 11112 logout, 11113 unauthorized
        switch (requestCode) {
            case com.ralrarex.azbuka.app.Constants.START_PARTICIPANT_ADD_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case com.ralrarex.azbuka.app.Constants.RESULT_PARTICIPANT_ADD_SCREEN:
                        if (data != null && data.getExtras() != null) {
                            AddParticipantData addParticipantData = (AddParticipantData) data.getExtras().getSerializable(
                                    "add_participant_data");
                            if (addParticipantData != null) {
                                // Type 3 is set by the take-part button and type 0 by the floating
                                // add button in onViewClicked; type 1 edits the entry at the
                                // returned position. The addParticipant flag is true only for type
                                // 3, and any other type is ignored.
                                switch (addParticipantData.getType()) {
                                    case 0:
                                        showMessage(FieldConverter.getString(R.string.azbuka_add_type_add_success));
                                        getPresenter().addParticipant(addParticipantData.getParticipant(), false);
                                        break;
                                    case 1:
                                        showMessage(FieldConverter.getString(R.string.azbuka_add_type_edit_success));
                                        getPresenter().editParticipant(addParticipantData.getPosition(),
                                                addParticipantData.getParticipant());
                                        break;
                                    case 3:
                                        showMessage(FieldConverter.getString(R.string.azbuka_add_type_registration_success));
                                        getPresenter().addParticipant(addParticipantData.getParticipant(), true);
                                        break;
                                }
                            }
                        }
                        break;
                }
                break;
            case com.ralrarex.azbuka.app.Constants.START_STEP_ONE_REGISTRATION_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case com.ralrarex.azbuka.app.Constants.RESULT_STEP_ONE_REGISTRATION_SCREEN:
                        if (data != null && data.getExtras() != null) {
                            // The registration screen returns the participant together with its
                            // list position under this key.
                            ParticipantDetailData participantData = (ParticipantDetailData) data.getExtras().get("participant");
                            if (participantData != null) {
                                getPresenter().editParticipant(participantData.getPosition(), participantData.getParticipant());
                            }
                        }
                        break;
                }
                break;
            case com.ralrarex.azbuka.app.Constants.START_PARTICIPANT_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
        }
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onItemClick(int pos) {
        getPresenter().openParticipantDetailScreen(pos);
    }

    /**
     * Swipe to refresh reloads the participant list; completeLoading or an errorLoading overload
     * stops the spinner through goneSrl.
     */
    @Override
    public void onRefresh() {
        getPresenter().loadParticipant();
    }

    /**
     * The presenter writes its state into outState before the base class saves. The same bundle
     * later reaches the presenter's onCreate from onViewCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The keyboard is hidden first. Both buttons open the add screen and differ only in the type
     * stored in the data; onActivityResult reads that type back to decide how to apply the result.
     */
    @OnClick({R.id.btn_take_part, R.id.fab_participant_add})
    public void onViewClicked(View view) {
        Utils.hideKeyboard(getBaseActivity());
        switch (view.getId()) {
            case R.id.btn_take_part:
                AddParticipantData participantData = new AddParticipantData();
                participantData.setType(3);
                showAddParticipantScreen(participantData);
                break;
            case R.id.fab_participant_add:
                AddParticipantData data = new AddParticipantData();
                data.setType(0);
                showAddParticipantScreen(data);
                break;
        }
    }

    /**
     * Views and the adapter are set up before the presenter's onCreate gets the saved state, so
     * any view callbacks it triggers find them ready.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void sessionAdding(int pos) {
        getPresenter().openAddSessionScreen(pos);
    }

    @Override
    public void sessionCancel(int pos) {
        showAskDialog(TYPE_DELETE_SESSION, FieldConverter.
                        getString(R.string.azbuka_participant_session_delete_text),
                pos);
    }

    /**
     * Status 2 switches to the closing panel: the start panel and list container are hidden, the
     * end panel is shown with its toolbar, and its navigation icon is tinted black. Any other
     * status hides the end panel and lets updateView choose between the start panel and the list.
     */
    @Override
    public void setData(int status, ArrayList<Participant> data) {
        if (status != 2) {
            rlAzbukaInfoEnd.setVisibility(View.GONE);
            // Null data is treated as an empty list and leaves the adapter untouched; an empty list
            // goes to the adapter, so that the first participant added shows at once.
            updateView(data != null ? data.size() : 0);
            if (data != null) {
                mParticipantAdapter.setData(data);
            }
        } else {
            rlAzbukaInfoStart.setVisibility(View.GONE);
            clParticipantContainer.setVisibility(View.GONE);
            rlAzbukaInfoEnd.setVisibility(View.VISIBLE);
            initToolbar(tbInfoEnd);
            tbInfoEnd.getNavigationIcon().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Starts the add screen for a result with the data under its bundle key; the answer arrives in
     * onActivityResult under START_PARTICIPANT_ADD_SCREEN.
     */
    @Override
    public void showAddParticipantScreen(AddParticipantData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("AddParticipantActivity.ADD_PARTICIPANT_DATA", data);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                AddParticipantActivity.class,
                bundle,
                com.ralrarex.azbuka.app.Constants.START_PARTICIPANT_ADD_SCREEN);
    }

    /**
     * Starts the registration step-one screen for a result; onActivityResult handles its answer
     * under START_STEP_ONE_REGISTRATION_SCREEN by editing the participant at the returned
     * position.
     */
    @Override
    public void showAddSessionScreen(ParticipantDetailData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("StepOneRegistrationActivity.PARTICIPANT", data);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                StepOneRegistrationActivity.class,
                bundle,
                com.ralrarex.azbuka.app.Constants.START_STEP_ONE_REGISTRATION_SCREEN);
    }

    /**
     * On confirmation the stored push token is removed before unAuthorized runs; other buttons
     * start no action here.
     */
    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(new LogoutDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    AppStorage.removeDataByKey("push_token", resolveContext());
                    unAuthorized();
                }
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(resolveContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showParticipantDetailScreen(ParticipantDetailData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ParticipantDetailActivity.PARTICIPANT_DATA", data);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                ParticipantDetailActivity.class,
                bundle,
                com.ralrarex.azbuka.app.Constants.START_PARTICIPANT_DETAIL_SCREEN);
    }

    /**
     * Hides the list while a load runs; completeLoading shows it again and errorLoading keeps it
     * hidden.
     */
    @Override
    public void startLoading() {
        super.startLoading();
        rlParticipantContent.setVisibility(View.GONE);
    }

    /**
     * Replaces the row in place without calling updateView, because an edit leaves the count
     * unchanged.
     */
    @Override
    public void updateItem(int position, Participant item) {
        if (mParticipantAdapter != null) {
            mParticipantAdapter.editItem(position, item);
        }
    }

    /**
     * Chooses the panel from the participant count, with three as the limit. At zero the start
     * panel and its toolbar show. Otherwise the list container shows, and below three a line tells
     * how many more participants can be added. Example: count 1 gives i = 2, so the second word
     * goes into the format string; count 3 hides the adding view. A count above three makes i
     * negative and leaves the word empty.
     */
    @Override
    public void updateView(int count) {
        if (count != 0) {
            clParticipantContainer.setVisibility(View.VISIBLE);
            rlAzbukaInfoStart.setVisibility(View.GONE);

            if (count == 3) {
                rlParticipantAddingView.setVisibility(View.GONE);
            } else {
                rlParticipantAddingView.setVisibility(View.VISIBLE);
                int i = 3 - count;
                String str = i == 1 ? "одного" : i == 2 ? "два" : i == 3 ? "три" : "";
                tvParticipantCount.setText(String.format(FieldConverter.getString(R.string.azbuka_participant_count_available), str));
            }
            initToolbar(tbPersonalOffice);
        } else {
            clParticipantContainer.setVisibility(View.GONE);
            rlAzbukaInfoStart.setVisibility(View.VISIBLE);
            initToolbar(tbInfo);
        }
    }

    /**
     * Same handling as the string overload: the content is hidden and the spinner is stopped.
     */
    @Override
    public void errorLoading(RequestDataException e) {
        super.errorLoading(e);
        rlParticipantContent.setVisibility(View.GONE);
        goneSrl();
    }
}
