/*
 * Shows the privileges offer and opens the detail screen for one provider. The provider id comes
 * from the fragment arguments under PROVIDER_ID and goes to the presenter in onCreate. A tap on
 * the next button is passed to the presenter. openDetailScreen puts a provider id into a new
 * bundle and starts PrivilegesDetailActivity with it. The presenter is injected, or getPresenter
 * creates and attaches it on first use.
 */
package com.melrinia.rncbbeta.main.bankoffers.privileges.view;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.privileges.IPrivilegesContract;
import com.melrinia.rncbbeta.main.bankoffers.privileges.presenter.PrivilegesPresenter;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.view.PrivilegesDetailActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * "Мои льготы": описание предложения и переход к подробностям с ID поставщика.
 */
public class PrivilegesFragment extends BaseMvpFragment implements IPrivilegesContract.View {

    public static final String PROVIDER_ID = "PrivilegesFragment.PROVIDER_ID";

    @Inject PrivilegesPresenter presenter;

    @BindView(R.id.btn_privileges_next)
    Button btnNext;

    /**
     * Every presenter call goes through here, so a presenter exists and has this view attached
     * even when onCreate runs before setUp.
     */
    PrivilegesPresenter getPresenter() {
        if (presenter == null) {
            presenter = new PrivilegesPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString returns null when the key is absent, so the presenter can receive a null
            // id.
            getPresenter().setArguments(getArguments().getString(PROVIDER_ID));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privileges;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void setUp() {
        getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
        // The presenter instance is kept after detaching, so a later getPresenter call reattaches
        // this view to the same object.
        getPresenter().detachView();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return PrivilegesFragment.class.getSimpleName();
    }

    @OnClick(R.id.btn_privileges_next)
    public void onViewClicked() {
        getPresenter().nextClick();
    }

    @Override
    public void openDetailScreen(String providerId) {
        Bundle bundle = new Bundle();
        bundle.putString(PrivilegesDetailActivity.PROVIDER_ID, providerId);
        getScreenCreator().startActivity(this, getBaseActivity(), PrivilegesDetailActivity.class, bundle);
    }
}
