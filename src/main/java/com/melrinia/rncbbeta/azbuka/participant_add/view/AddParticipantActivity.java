/*
 * Hosts the add/edit participant screen. It reads the AddParticipantData extra from the launching
 * intent, sets the title from the data's type, and on first creation places an
 * AddParticipantFragment in the container with that data in its arguments.
 */
package com.melrinia.rncbbeta.azbuka.participant_add.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.ralrarex.azbuka.dataclasses.AddParticipantData;

public class AddParticipantActivity
        extends BaseBackContainerActivity {

    /**
     * Intent extra key under which the caller passes a serializable AddParticipantData.
     */
    public static final String ADD_PARTICIPANT_DATA = "AddParticipantActivity.ADD_PARTICIPANT_DATA";

    private AddParticipantData mAddParticipantData;

    private Bundle createBundle() {
        Bundle bundle = new Bundle();
        // The fragment's argument key is written here as a literal, so it must match the key the
        // fragment reads.
        bundle.putSerializable("AddParticipantFragment.ADD_PARTICIPANT_DATA", mAddParticipantData);
        return bundle;
    }

    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mAddParticipantData =
                    (AddParticipantData) getIntent().getExtras()
                            .getSerializable(ADD_PARTICIPANT_DATA);
        }
    }

    /**
     * Types 0, 1 and 3 map to the add, edit and registration titles, and any other type leaves the
     * title null. It reads mAddParticipantData, so getExtras must run first and must have found
     * the data.
     */
    private String getTitleByType() {
        int type = mAddParticipantData.getType();
        String result = null;

        switch (type) {
            case 0:
                result = FieldConverter.getString(R.string.azbuka_add_screen_add_title);
                break;
            case 1:
                result = FieldConverter.getString(R.string.azbuka_add_screen_edit_title);
                break;
            case 3:
                result = FieldConverter.getString(R.string.azbuka_add_screen_registration_title);
                break;
        }
        return result;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getExtras();

        setTitle(getTitleByType());

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        // replace swaps out whatever is in the container, and commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator()
                        .newInstance(AddParticipantFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }

}
