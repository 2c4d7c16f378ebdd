/*
 * Wraps a single AppCompatActivity and provides it twice: as the activity itself and as a Context
 * qualified with ActivityContext. Both bindings are cached once per activity component.
 */
package com.melrinia.rncbbeta.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.melrinia.rncbbeta.di.qualifier.ActivityContext;
import com.melrinia.rncbbeta.di.scope.PerActivity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity appCompatActivity) {
        mActivity = appCompatActivity;
    }

    @Provides
    @PerActivity
    AppCompatActivity getActivity() {
        return mActivity;
    }

    @Provides
    @PerActivity
    @ActivityContext
    Context getContext() {
        return mActivity;
    }

}
