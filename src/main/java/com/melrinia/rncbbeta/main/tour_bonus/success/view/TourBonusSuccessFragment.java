/*
 * Shows the tour-bonus success screen and closes its activity with
 * RESULT_TOUR_BONUS_SUCCESS_SCREEN when btn_finish is tapped. The presenter normally comes from
 * Dagger through injectDependencies; getPresenter creates one with new if the field is still null
 * and attaches this fragment as its view. setUp and onViewCreated both go through getPresenter,
 * and tearDown detaches and clears the presenter, so the next use attaches afresh.
 */
package com.melrinia.rncbbeta.main.tour_bonus.success.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.tour_bonus.success.ITourBonusSuccessContract;
import com.melrinia.rncbbeta.main.tour_bonus.success.presenter.TourBonusSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class TourBonusSuccessFragment extends BaseMvpFragment implements ITourBonusSuccessContract.View {

    @Inject
    ITourBonusSuccessContract.Presenter presenter;

    /**
     * Returns a presenter with this fragment attached, creating a plain instance when injection
     * has not set one or tearDown has cleared it.
     */
    private ITourBonusSuccessContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TourBonusSuccessPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tour_bonus_success;
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view, so this check is only a second guard.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public String getFragmentTag() {
        return TourBonusSuccessFragment.class.getName();
    }

    /**
     * Bound to btn_finish; the id check keeps any other view routed here from finishing the
     * activity.
     */
    @OnClick(R.id.btn_finish)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_finish) {
            getBaseActivity().setResult(Constants.RESULT_TOUR_BONUS_SUCCESS_SCREEN);
            getBaseActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }
}
