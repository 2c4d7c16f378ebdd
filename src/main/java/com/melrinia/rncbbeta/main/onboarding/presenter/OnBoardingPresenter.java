/*
 * Onboarding slide presenter. setArguments stores a sorted copy of the slides and resets to the
 * first one. onCreate restores any saved state and shows the current slide, and each nextClick
 * moves one slide on. mItems and mPosition are its whole state and are saved and restored
 * together.
 */
package com.melrinia.rncbbeta.main.onboarding.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.onboard.OnBoardItem;
import com.melrinia.rncbbeta.main.onboarding.IOnBoardingContract;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

/**
 * Walks through the onboarding slides that the sign-in flow loaded, in the order of their position
 * field.
 */
public class OnBoardingPresenter extends BasePresenter<IOnBoardingContract.View>
        implements IOnBoardingContract.Presenter {

    private static final String SAVE_ITEMS = "OnBoardingPresenter.SAVE_ITEMS";
    private static final String SAVE_POSITION = "OnBoardingPresenter.SAVE_POSITION";

    private ArrayList<OnBoardItem> mItems = new ArrayList<>();
    /**
     * Index into mItems; a value equal to the size means past the last slide.
     */
    private int mPosition;

    @Inject
    public OnBoardingPresenter() {
    }

    private void showCurrentItem() {
        // Any position at or past the end closes the screen. With three slides, the third
        // nextClick sets mPosition to 3 and closes; an empty list closes as soon as onCreate runs.
        if (mPosition < mItems.size()) {
            getMvpView().showItem(mItems.get(mPosition), mPosition, mItems.size());
        } else {
            getMvpView().closeOnBoarding();
        }
    }

    @Override
    public void nextClick() {
        mPosition++;
        showCurrentItem();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        showCurrentItem();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        ArrayList<OnBoardItem> items = savedInstanceState.getParcelableArrayList(SAVE_ITEMS);
        if (items != null) {
            mItems = items;
        }
        // getInt gives 0 when the key is missing, so such a bundle restarts at the first slide.
        mPosition = savedInstanceState.getInt(SAVE_POSITION);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(SAVE_ITEMS, mItems);
        outState.putInt(SAVE_POSITION, mPosition);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setArguments(Object... args) {
        // A null array or a null first argument keeps the current slides and position.
        if (args != null && args.length > 0 && args[0] != null) {
            // Copying keeps the sort from reordering the caller's list.
            mItems = new ArrayList<>((ArrayList<OnBoardItem>) args[0]);
            // Sorted ascending by position, so slides with positions 3, 1, 2 are shown in the
            // order 1, 2, 3.
            Collections.sort(mItems, (first, second) -> Integer.compare(first.getPosition(), second.getPosition()));
            mPosition = 0;
        }
    }

    @Override
    public void skipClick() {
        // Skipping closes immediately, whatever the current position.
        getMvpView().closeOnBoarding();
    }
}
