/*
 * Exposes one View and its Context to a Dagger component under the PerView scope; the Context
 * carries the ViewContext qualifier to keep it apart from other Context bindings.
 */
package com.melrinia.rncbbeta.di.module;

import android.content.Context;
import android.view.View;

import com.melrinia.rncbbeta.di.qualifier.ViewContext;
import com.melrinia.rncbbeta.di.scope.PerView;

import dagger.Module;
import dagger.Provides;

@Module
public class ViewModule {

    private final View mView;

    public ViewModule(View view) {
        mView = view;
    }

    @Provides
    @PerView
    @ViewContext
    Context provideContext() {
        return mView.getContext();
    }

    @Provides
    @PerView
    View provideView() {
        return mView;
    }
}
