/*
 * Hosts ChildChooseFragment in the container, with a white toolbar and a black title. It reads the
 * card list from the intent extras and passes it on in the fragment's arguments.
 */
package com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view;

import android.graphics.Color;
import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;

import java.util.ArrayList;

/**
 * Host of the child choice; the SMS screen hands it the parent's child cards.
 */
public class ChildChooseActivity extends BaseBackContainerActivity {

    public static final String CHILD_CARDS = "ChildChooseActivity.CHILD_CARDS";

    private ArrayList<Card> childCards;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.child_choose_title);
        toolbar.setBackgroundColor(Color.WHITE);
        setTitleColor(Color.BLACK);
        if (getIntent().getExtras() != null) {
            // The list is read from the intent as Serializable but handed to the fragment as a
            // Parcelable list. Without extras it stays null, and the fragment then shows no rows.
            childCards = (ArrayList<Card>) getIntent().getExtras().getSerializable(CHILD_CARDS);
        }
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and a replace here would throw away that fragment's restored state.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(ChildChooseFragment.CHILD_CARDS, childCards);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, getScreenCreator().newInstance(ChildChooseFragment.class, bundle))
                    .commitAllowingStateLoss();
        }
    }
}
