/*
 * Base presenter that holds the attached view and two lazily created helpers: a
 * CompositeDisposable that tracks RxJava subscriptions and a DataManager taken from the app
 * component. attachView stores the view, and getMvpView insists that one is attached. detachView
 * disposes every tracked subscription and clears all three references, so a later attach starts
 * with fresh ones. The lifecycle hooks are empty defaults for subclasses to override.
 */
package com.melrinia.rncbbeta.base.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.managers.DataManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<T extends IBaseMvpView> implements IBaseMvpPresenter<T> {

    protected T view;
    protected CompositeDisposable compositeDisposable;
    private DataManager mDataManager;

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            getCompositeDisposable().add(disposable);
        }
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    /**
     * Created on first use, including after detachView has nulled it.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        return compositeDisposable;
    }

    protected DataManager getDataManager() {
        if (mDataManager == null) {
            mDataManager = App.get(App.mInstance).getComponent().dataManager();
        }
        return mDataManager;
    }

    @Override
    public void detachView() {
        this.undisposableAll();
        this.view = null;
        this.mDataManager = null;
        // A disposed CompositeDisposable immediately disposes anything added to it. Dropping it
        // here lets the next getCompositeDisposable call create a usable one.
        this.compositeDisposable = null;
    }

    /**
     * Throws MvpViewNotAttachedException instead of returning null when called before attachView
     * or after detachView.
     */
    public T getMvpView() {
        checkViewAttached();
        return view;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void destroyObject() {

    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void saveInstanceState(Bundle outState) {

    }

    @Override
    public void setArguments(Object... args) {

    }

    public void undisposable(Disposable disposable) {

        // CompositeDisposable.remove also disposes the item it removes. The guard skips null
        // items, already disposed items and an empty container.
        if (getCompositeDisposable().size() != 0 && disposable != null && !disposable.isDisposed()) {
            getCompositeDisposable().remove(disposable);
        }
    }

    public void undisposableAll() {
        // Skipped once disposed. clear disposes the current members, and after dispose the
        // container disposes anything added later.
        if (!getCompositeDisposable().isDisposed()) {
            getCompositeDisposable().clear();
            getCompositeDisposable().dispose();
        }
    }

    private static class MvpViewNotAttachedException extends RuntimeException {
        MvpViewNotAttachedException() {
            super("Please call attachView(MvpView) before requesting data");
        }
    }
}
