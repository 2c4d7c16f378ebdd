/*
 * Defines the themes screen contract. The presenter receives taps by position and applies the
 * chosen theme. The view shows the theme list, marks single rows as selected or unselected, and
 * closes the screen.
 */
package com.melrinia.rncbbeta.main.kindmode.themes;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;
import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;

import java.util.ArrayList;

public interface IKindThemesContract {

    public interface View extends IBaseMvpView {
        void initView(ArrayList<KindTheme> kindThemeArrayList);
        void initKindTheme(KindTheme kindTheme);
        void onSelectItem(int position);
        void onUnSelectItem(int position);
        void closeScreen();
    }

    public interface Presenter extends IBaseMvpPresenter<View> {
        void onSelectKindTheme(int position);
        void applyChangeTheme();
    }
}
