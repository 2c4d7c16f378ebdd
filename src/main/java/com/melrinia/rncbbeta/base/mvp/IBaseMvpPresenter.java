package com.melrinia.rncbbeta.base.mvp;

import android.os.Bundle;

/**
 * Lifecycle contract. attachView and detachView bracket the period in which the presenter may use
 * its view.
 */
public interface IBaseMvpPresenter<V extends IBaseMvpView> {

    /**
     * Call after object creation
     */
    void onCreate(Bundle savedInstanceState);

    /**
     * Call when you want to restore state
     */
    void restoreInstanceState(Bundle savedInstanceState);

    /**
     * For save state
     */
    void saveInstanceState(Bundle outState);

    /**
     * Attach view to presenter
     * @param view An instance of View which will be attached to the Presenter
     */
    void attachView(V view);

    /**
     * Detach view from presenter and clear links
     */
    void detachView();

    /**
     * Check - view attached to presenter or not
     *      @return true - view attached to presenter
     *      @return false - view not attached to presenter
     */
    boolean isViewAttached();

    /**
     * Destroy object
     */
    void destroyObject();

    /**
     * @param args - arguments for initialize
     */
    void setArguments(Object... args);

}
