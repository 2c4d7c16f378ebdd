/*
 * Wraps one Fragment and provides the fragment itself, plus the activity it is attached to as both
 * the Activity binding and the FragmentContext Context. All three bindings are cached per fragment
 * component. Fragment.getActivity returns null while the fragment is detached, so the component
 * should be built only after attachment.
 */
package com.melrinia.rncbbeta.di.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melrinia.rncbbeta.di.qualifier.FragmentContext;
import com.melrinia.rncbbeta.di.scope.PerFragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {
    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @PerFragment
    @Provides
    Activity getActivity() {
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    @FragmentContext
    Context getContext() {
        return mFragment.getActivity();
    }

    @PerFragment
    @Provides
    Fragment getFragment() {
        return mFragment;
    }
}
