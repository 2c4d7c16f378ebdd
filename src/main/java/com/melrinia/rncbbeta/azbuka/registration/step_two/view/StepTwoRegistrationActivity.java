/*
 * Runs the second registration step screen. It reads a list of session dates, a participant and a
 * city from the launching intent. It then shows the city with the first session's day and month in
 * the toolbar title. Finally it places a StepTwoRegistrationFragment in the container, handing on
 * the same three values under the fragment's own keys. onCreate fixes the order: toolbar, then
 * extras, then title, then fragment. The title step reads what the extras step filled, and the
 * fragment receives the city as the title step left it. On a fresh start the fragment is added;
 * after recreation it is not added again.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_two.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseActivity;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.view.ProgressView;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;
import com.ralrarex.azbuka.dataclasses.SessionsDate;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StepTwoRegistrationActivity extends BaseActivity {


    /* VIEW */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.navigation_bar)
    Toolbar toolbar;

    /* EXTRA  */
    public static final String SESSIONS_DATES = "StepTwoRegistrationActivity.SESSIONS_DATES";
    public static final String PARTICIPANT = "StepTwoRegistrationActivity.PARTICIPANT";
    public static final String CITY = "StepTwoRegistrationActivity.CITY";

    private List<SessionsDate> mSessionsDateList;
    private ParticipantDetailData mParticipant;
    private String city;

    /**
     * The list is cast to Serializable to fit putSerializable, so its runtime class must implement
     * Serializable or the cast throws. Because openFragment runs after setTitle, CITY carries the
     * city with the ", day month" suffix whenever the date parsed.
     */
    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(StepTwoRegistrationFragment.SESSIONS_DATES, (Serializable) mSessionsDateList);
        bundle.putSerializable(StepTwoRegistrationFragment.PARTICIPANT, mParticipant);
        bundle.putString(StepTwoRegistrationFragment.CITY, city);
        return bundle;
    }

    private void getExtra() {
        // Without extras all three fields stay null.
        if (getIntent().getExtras() != null) {
            mSessionsDateList = (List<SessionsDate>) getIntent().getExtras().getSerializable(SESSIONS_DATES);
            mParticipant = (ParticipantDetailData) getIntent().getExtras().getSerializable(PARTICIPANT);
            city = getIntent().getExtras().getString(CITY);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow goes through onBackPressed, so the closing animation also runs for it.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * Only the first session date is used. When formatDate returns null, both the title and the
     * city field stay unchanged. Otherwise the city field itself is overwritten, so "Kazan" with a
     * first date of the 5th becomes "Kazan, 05" followed by the month name from the given symbols.
     */
    private void setTitle(){
        Date date = DateTimeUtils.formatDate(mSessionsDateList.get(0).getDate());
        if(date!=null){
            SimpleDateFormat dateMonth = new SimpleDateFormat("dd MMMM", DateTimeUtils.baseDateFormatSymbols2);
            city = city + ", " + dateMonth.format(date);
            toolbarTitle.setText(city);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The animation is requested after super.onBackPressed has started closing the activity.
        UI.animationCloseActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        getExtra();
        setTitle();
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_step_two_registration;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    protected void openFragment() {
        // replace leaves only this fragment in the container. commitAllowingStateLoss lets the
        // commit go ahead even after state has been saved, though such a commit can be lost on
        // restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(StepTwoRegistrationFragment.class,
                        createBundle()))
                .commitAllowingStateLoss();
    }
}
