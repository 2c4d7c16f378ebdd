/*
 * Declares the two interfaces that link the function block's view and presenter. The view can show
 * a subscriptions count or hide it. The presenter copies its block into and out of
 * FunctionBlockView.SavedState.
 */
package com.melrinia.rncbbeta.main.maincreen.block.functionblock;

import com.melrinia.rncbbeta.base.block.IBaseMvpBlockPresenter;
import com.melrinia.rncbbeta.base.block.IBaseMvpBlockView;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.view.FunctionBlockView;

public interface IFunctionBlockContract {
    public interface View extends IBaseMvpBlockView {
        void hideSubscriptionsCount();
        void showSubscriptionsCount(int count);
    }

    public interface Presenter extends IBaseMvpBlockPresenter<View> {
        void onRestoreInstanceState(FunctionBlockView.SavedState savedState);
        void onSaveInstanceState(FunctionBlockView.SavedState savedState);
    }
}
