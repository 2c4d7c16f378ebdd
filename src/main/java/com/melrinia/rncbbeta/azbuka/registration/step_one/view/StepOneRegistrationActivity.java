/*
 * Hosts the step-one registration fragment and passes on the participant from its launching
 * intent. onCreate reads the participant from the extras under PARTICIPANT. Only on a fresh start
 * does it put the fragment into the container, with that participant in the fragment's arguments;
 * after recreation the fragment manager restores the existing fragment.
 */
package com.melrinia.rncbbeta.azbuka.registration.step_one.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

public class StepOneRegistrationActivity extends BaseBackContainerActivity {

    public static final String PARTICIPANT = "StepOneRegistrationActivity.PARTICIPANT";

    private ParticipantDetailData mParticipant;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The key must be the fragment's PARTICIPANT, not the activity's, because the fragment
        // reads its arguments under that name.
        bundle.putSerializable(StepOneRegistrationFragment.PARTICIPANT, mParticipant);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mParticipant = (ParticipantDetailData) getIntent().getExtras().
                    getSerializable(StepOneRegistrationActivity.PARTICIPANT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    public void openFragment() {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(StepOneRegistrationFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
