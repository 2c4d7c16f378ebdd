/*
 * Contract for building fragments and opening activities: newInstance creates a BaseFragment
 * subclass from its class, with an optional argument Bundle, and the startActivity overloads open
 * a target Activity class from an Activity or through a Fragment, with optional extras and request
 * code, where ScreenCreator reads a code of 0 as a start without result.
 */
package com.melrinia.rncbbeta.base.screen.creator;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melrinia.rncbbeta.base.fragment.BaseFragment;

public interface IScreenCreator
{
    <T extends BaseFragment> T newInstance(Class<T> tClass);

    <T extends BaseFragment> T newInstance(Class<T> tClass, Bundle args);

    void startActivity(Activity activity, Class targetClass);

    void startActivity(Activity activity, Class targetClass, Bundle bundle);

    void startActivity(Activity activity, Class targetClass, int requestCode);

    void startActivity(Activity activity, Class targetClass, Bundle bundle, int requestCode);

    void startActivity(Fragment fragment, Activity activity, Class targetClass);

    void startActivity(Fragment fragment, Activity activity, Class targetClass, Bundle bundle);

    void startActivity(Fragment fragment, Activity activity, Class targetClass, int requestCode);

    void startActivity(Fragment fragment, Activity activity, Class targetClass, Bundle bundle, int requestCode);
}
