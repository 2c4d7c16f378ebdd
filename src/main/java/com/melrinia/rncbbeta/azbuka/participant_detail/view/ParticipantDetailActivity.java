/*
 * Opens the participant detail screen: the back-arrow container takes its title from resources
 * and, on first creation only, copies the intent's participant into a bundle under the fragment's
 * own key and places the fragment in the container.
 */
package com.melrinia.rncbbeta.azbuka.participant_detail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Hosts the participant detail; the participant comes in the intent under PARTICIPANT_DATA and is
 * handed to the fragment as its argument.
 */
public class ParticipantDetailActivity extends BaseBackContainerActivity {

    public static final String PARTICIPANT_DATA = "ParticipantDetailActivity.PARTICIPANT_DATA";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.azbuka_personal_office));
        // This step is skipped on recreation because the fragment manager restores the fragment
        // with its arguments, and a second replace would put a fresh fragment in its place.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            if (getIntent().getExtras() != null) {
                bundle.putSerializable(ParticipantDetailFragment.PARTICIPANT_DATA,
                        getIntent().getExtras().getSerializable(PARTICIPANT_DATA));
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container,
                    getScreenCreator().newInstance(ParticipantDetailFragment.class, bundle)).commitAllowingStateLoss();
        }
    }
}
