/*
 * Lists the charges found by a fine or tax search and routes each tap to an IChargeListContract
 * presenter. The presenter answers with initData, showErrorDialog or showPaymentScreen. The charge
 * object, source product and fine parameters arrive as fragment arguments under the three key
 * constants. They reach the presenter before its onCreate, so it has them when it starts. The
 * presenter is injected or built lazily by getPresenter, and tearDown detaches and clears it. A
 * payment opens BudgetTransferActivity through the screen creator, with this fragment passed as
 * the caller.
 */
package com.melrinia.rncbbeta.main.charge.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.charge.BaseChargeObject;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.fine.FineAdditinaParams;
import com.melrinia.rncbbeta.dataclasses.payment.RubleTypeContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.charge.IChargeListContract;
import com.melrinia.rncbbeta.main.charge.adapter.ChargeListAdapter;
import com.melrinia.rncbbeta.main.charge.presenter.ChargeListPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * List of the charges found for a fine or tax search; a tap opens the budget transfer that pays
 * that charge.
 */
public class ChargeListFragment extends BaseMvpFragment implements IChargeListContract.View, ChargeListAdapter.OnItemClickListener {

    /**
     * Argument keys; a caller that puts a parcelable under any other key leaves the presenter
     * receiving null for it.
     */
    public static final String CHARGE_OBJECT = "ChargeListFragment.CHARGE_OBJECT";
    public static final String SOURCE_PRODUCT = "ChargeListFragment.SOURCE_PRODUCT";
    public static final String FINE_ADDITIONAL_PARAMS = "ChargeListFragment.FINE_ADDITIONAL_PARAMS";

    @Inject
    IChargeListContract.Presenter presenter;

    RecyclerView rvCharges;

    private ChargeListAdapter mChargeListAdapter;

    /**
     * Returns the injected presenter, or a new one when injection left none or tearDown cleared
     * it, attached to this view.
     */
    private IChargeListContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ChargeListPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charge_list;
    }

    @Override
    protected ProgressView createProgressView() {
        // Returns null, so this screen has no progress view; failures reach the user through
        // showErrorDialog.
        return null;
    }

    @Override
    protected void onRetry2() {
    }

    @Override
    public String getFragmentTag() {
        return ChargeListFragment.class.getName();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // The null check covers a tearDown that runs before getPresenter built one; nulling the
        // field makes the next getPresenter create a fresh presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvCharges = view.findViewById(R.id.rv_charges);
        mChargeListAdapter = new ChargeListAdapter(getBaseActivity());
        mChargeListAdapter.setOnItemClickListener(this);
        rvCharges.setLayoutManager(new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false));
        rvCharges.setAdapter(mChargeListAdapter);
        // Must run before onCreate so the presenter starts with the search data; a key that is
        // missing from the arguments is passed on as null.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().<BaseChargeObject>getParcelable(CHARGE_OBJECT),
                    getArguments().<BaseProduct>getParcelable(SOURCE_PRODUCT),
                    getArguments().<FineAdditinaParams>getParcelable(FINE_ADDITIONAL_PARAMS));
        }
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its own keys into the same bundle that its onCreate later gets back
        // through onViewCreated.
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.saveInstanceState(outState);
        }
    }

    @Override
    public void initData(ArrayList<StateCharge> stateCharges) {
        // The presenter's list goes straight to the adapter, which renders one row per charge.
        mChargeListAdapter.setData(stateCharges);
    }

    @Override
    public void showErrorDialog(String message) {
        errorProgressDialog(message);
    }

    @Override
    public void showPaymentScreen(RubleTypeContent rubleTypeContent, BaseProduct sourceProduct, FineAdditinaParams fineAdditinaParams) {
        // A charge is paid as a budget transfer, which takes the ruble content and the search
        // params the presenter built.
        Bundle bundle = new Bundle();
        bundle.putParcelable(BudgetTransferActivity.RUBLE_TYPE_CONTENT, rubleTypeContent);
        bundle.putParcelable(BudgetTransferActivity.SOURCE_PRODUCT, sourceProduct);
        bundle.putParcelable(BudgetTransferActivity.FINE_ADDITIONALS_PARAMS, fineAdditinaParams);
        // Passes this fragment as the caller, with request code 1025 for the started activity.
        getScreenCreator().startActivity(this, getBaseActivity(), BudgetTransferActivity.class, bundle, 1025);
    }

    @Override
    public void onItemClick(int position) {
        // Only the row position goes to the presenter, which picks the charge and builds the
        // payment content.
        getPresenter().openPaymentScreen(position);
    }
}
