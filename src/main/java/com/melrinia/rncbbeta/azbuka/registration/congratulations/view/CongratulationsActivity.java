/*
 * Hosts the congratulations fragment and passes it the participant taken from the launching
 * intent. On back press it returns that participant to the caller with the same result code and
 * extra key that the fragment uses when its button finishes the screen.
 */
package com.melrinia.rncbbeta.azbuka.registration.congratulations.view;

import android.content.Intent;
import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseActivity;
import com.melrinia.rncbbeta.view.ProgressView;
import com.ralrarex.azbuka.app.Constants;
import com.ralrarex.azbuka.dataclasses.ParticipantDetailData;

public class CongratulationsActivity extends BaseActivity {

    public static final String PARTICIPANT = "CongratulationsActivity.PARTICIPANT";

    private ParticipantDetailData mParticipant;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    protected void openFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(CongratulationsFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CongratulationsFragment.PARTICIPANT, mParticipant);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only on first creation. getExtras still runs every time so the field is refilled for
        // back press.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    private void getExtras() {
        // Without extras the field stays null, and a null participant goes into the fragment
        // bundle.
        if (getIntent().getExtras() != null){
            mParticipant = (ParticipantDetailData) getIntent().getExtras().getSerializable(PARTICIPANT);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("participant", mParticipant);
        setResult(Constants.RESULT_CONGRATULATION_SCREEN, intent);
        super.onBackPressed();
    }
}
