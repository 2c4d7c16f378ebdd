/*
 * Shows the empty child card screen, whose one button leads to the ATM screen in child mode. A
 * click goes to the presenter, which calls back showAtmScreen. getPresenter creates and attaches a
 * presenter on demand, and tearDown detaches it and drops the reference. Saving state and
 * finishing are passed on to the presenter.
 */
package com.melrinia.rncbbeta.main.kindmode.empty_card.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.atm.main.view.AtmActivity;
import com.melrinia.rncbbeta.main.kindmode.empty_card.IEmptyChildCardContract;
import com.melrinia.rncbbeta.main.kindmode.empty_card.presenter.EmptyChildCardPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class EmptyChildCardFragment extends BaseMvpFragment implements IEmptyChildCardContract.View {

    @Inject
    IEmptyChildCardContract.Presenter presenter;

    /**
     * Builds a presenter directly when injection left the field null or tearDown cleared it, and
     * attaches this view if needed, so callers always get an attached presenter.
     */
    private IEmptyChildCardContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new EmptyChildCardPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Clearing the field makes the next getPresenter call build a fresh presenter.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_empty_child_card;
    }

    @Override
    public String getFragmentTag() {
        return EmptyChildCardFragment.class.getName();
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected void onRetry2() {
        //do nothing
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter state is saved before the base fragment does its own saving.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_show_offices})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_show_offices:
               getPresenter().openAtmScreen();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's onCreate runs once the view exists and restores its state when
        // savedInstanceState is non-null.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showAtmScreen() {
        Bundle bundle = new Bundle();
        // AtmActivity hands this flag on to AtmFragment as its CHILD_MODE argument.
        bundle.putBoolean("AtmActivity.CHILD_MODE", true);
        getScreenCreator().startActivity(this, getBaseActivity(), AtmActivity.class, bundle,
                Constants.START_ATM_SCREEN);
    }
}
