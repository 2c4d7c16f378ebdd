/*
 * Shows the city, date and time of the participant's first registered session. The complete button
 * returns the participant to the host activity and finishes it. Arguments reach the presenter in
 * onCreate, before onViewCreated calls the presenter's onCreate, which then calls initView.
 * getPresenter attaches this fragment lazily, so any entry point can use it. tearDown detaches and
 * drops the presenter, and the next getPresenter would build a fresh one without the argument
 * data.
 */
package com.melrinia.rncbbeta.azbuka.registration.congratulations.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.azbuka.registration.congratulations.ICongratulationsContract;
import com.melrinia.rncbbeta.azbuka.registration.congratulations.presenter.CongratulationsPresenter;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.ralrarex.azbuka.app.Constants;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
import com.ralrarex.azbuka.dataclasses.ParticipantSessions;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class CongratulationsFragment extends BaseMvpFragment implements ICongratulationsContract.View {

    public static final String PARTICIPANT = "CongratulationsFragment.PARTICIPANT";

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    @Inject
    ICongratulationsContract.Presenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_azbuka_registration_congratulations;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onViewCreated so the presenter already holds the participant when it
        // calls initView on first creation.
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation savedInstanceState is non-null, so the presenter reads the participant
        // from StateManager instead of from the arguments.
        getPresenter().onCreate(savedInstanceState);
    }

    private void getArgs(){
        if (getArguments() != null){
            getPresenter().setArguments(getArguments().getSerializable(PARTICIPANT));
        }
    }

    // Falls back to a plain presenter when injection has not happened yet
    private ICongratulationsContract.Presenter getPresenter(){
        if (presenter == null){
            presenter = new CongratulationsPresenter();
        }
        if (!presenter.isViewAttached()){
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()){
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
    protected void injectDependencies(FragmentComponent pFragmentComponent) {
        pFragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return CongratulationsFragment.class.getName();
    }

    @Override
    public void onFinishEvent() {
        // Removes the presenter's stored participant state once the finish event arrives.
        getPresenter().destroyObject();
    }

    @OnClick(R.id.btn_complete)
    public void onViewClicked() {
        getPresenter().sendParticipant();
    }

    @Override
    public void initView(ParticipantDetailData pParticipantDetailData) {
        // Reads only element 0 of the registered sessions and element 0 of that session's
        // addresses; both lists must be non-empty or get(0) throws.
        ParticipantSessions session = pParticipantDetailData.getParticipant().getRegisteredSession().get(0);
        String city = session.getAddress().get(0).getCity();

        Date date = DateTimeUtils.formatDate(session.getDate());
        String dateStr = "";
        // When the date cannot be parsed the date part stays empty, so the first line ends with
        // the city followed by a comma and a space.
        if (date != null) {
            dateStr = new SimpleDateFormat("dd MMMM", DateTimeUtils.baseDateFormatSymbols2).format(date);
        }

        String startTime = DateTimeUtils.formatWithPattern(session.getStart(), "HH:mm");
        String endTime = DateTimeUtils.formatWithPattern(session.getFinish(), "HH:mm");

        // The first line joins the literal prefix, the city and the day-month date. The second
        // line joins the formatted start and finish times with a dash, so 10:00 and 12:00 give
        // 10:00—12:00.
        String text = "г. " + city + ", " + dateStr + "\n" + startTime + "—" + endTime;
        tvDate.setText(text);
    }

    @Override
    public void sendParticipant(ParticipantDetailData pParticipantDetailData) {
        Intent intent = new Intent();
        // Uses the same "participant" key and result code as the activity's back press, so the
        // caller reads the result the same way on either path.
        intent.putExtra("participant", pParticipantDetailData);
        getBaseActivity().setResult(Constants.RESULT_CONGRATULATION_SCREEN, intent);
        getBaseActivity().finish();
    }
}
