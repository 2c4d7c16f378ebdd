/*
 * Gives each bottom-sheet dialog a long id that survives configuration changes through the saved
 * state, and keeps a static map from that id to a ConfigPersistentComponent so a recreated dialog
 * reuses the same component. In onCreate it restores or issues the id, fetches or creates the
 * component, builds a FragmentComponent bound to this dialog, then calls injectDependencies before
 * setUp. onDestroy drops the map entry unless the activity is only changing configuration, then
 * calls tearDown.
 */
package com.melrinia.rncbbeta.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.di.component.ConfigPersistentComponent;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.di.module.FragmentModule;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Dialog Fragment class for dagger initialization
 */

public abstract class BaseMvpBottomSheetDialogFragment extends BottomSheetDialogFragment {

    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(0);
    private static final String KEY_DIALOG_FRAGMENT_ID = "KEY_DIALOG_FRAGMENT_ID";

    private long fragmentId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create the FragmentComponent and reuses cached ConfigPersistentComponent if this is
        // being called after a configuration change.

        fragmentId = savedInstanceState != null ? savedInstanceState.getLong(KEY_DIALOG_FRAGMENT_ID)
                : NEXT_ID.getAndIncrement();
        long next;
        // When a restored id is at or above the counter, the compare-and-set loop lifts the
        // counter to id + 1, retrying if another thread moved it first; for example, restored id 5
        // with counter 2 sets it to 6, so later new dialogs never reach 5.
        while ((next = NEXT_ID.get()) <= fragmentId && !NEXT_ID.compareAndSet(next, fragmentId + 1)) {
            // Keep ids handed to new dialogs above any restored id.
        }
        ConfigPersistentComponent configPersistentComponent;
        if (componentsArray.get(fragmentId) == null) {
            configPersistentComponent = App.get(getActivity())
                    .getComponent()
                    .configPersistentComponent();
            componentsArray.put(fragmentId, configPersistentComponent);
        } else {
            configPersistentComponent = componentsArray.get(fragmentId);
        }
        FragmentComponent fragmentComponent = configPersistentComponent.fragmentComponent(new FragmentModule(this));
        injectDependencies(fragmentComponent);
        setUp();
    }

    @Override
    public void onDestroy() {

        // The entry is kept across a configuration change so the recreated dialog finds it under
        // its saved id.
        if (!getActivity().isChangingConfigurations()) {
            componentsArray.remove(fragmentId);
        }
        tearDown();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_DIALOG_FRAGMENT_ID, fragmentId);
    }

    protected abstract void injectDependencies(FragmentComponent fragmentComponent);

    protected abstract void setUp();

    protected abstract void tearDown();
}
