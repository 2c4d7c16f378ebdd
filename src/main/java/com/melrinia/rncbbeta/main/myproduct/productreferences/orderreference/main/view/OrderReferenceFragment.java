/*
 * Shows the list of order references and handles taps on them, as the view side of an MVP pair
 * with IOrderReferenceContract.Presenter. onCreate hands the host's arguments to the presenter.
 * onViewCreated builds the adapter before calling the presenter's onCreate, because the presenter
 * answers through initView, which fills that adapter. Loading states swap the scroll content and
 * the progress view. A tap asks the presenter to open the detail screen, whose result code may log
 * the user out.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsActivity;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view.OrderReferenceDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.IOrderReferenceContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.adapter.OrderReferencesAdapter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.presenter.OrderReferencePresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.List;

import javax.inject.Inject;

public class OrderReferenceFragment extends BaseMvpFragment
        implements IOrderReferenceContract.View, OrderReferencesAdapter.OnReferenceClickListener {
    public static final String BASE_PRODUCT = "OrderReferenceFragment.BASE_PRODUCT";
    public static final String CREDIT = "OrderReferenceFragment.CREDIT";
    public static final String REFERENCES = "OrderReferenceFragment.REFERENCES";
    @Inject
    IOrderReferenceContract.Presenter presenter;
    @BindView(R.id.rv_references)
    RecyclerView rvReferences;
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;
    @BindView(R.id.tv_empty_references_error)
    TextView tvEmptyReferencesError;
    @BindView(R.id.rl_empty_references)
    RelativeLayout rlEmptyReferences;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    private OrderReferencesAdapter orderReferencesAdapter;

    /**
     * Arguments are forwarded only when present. The references string, product and credit reach
     * the presenter exactly as the host activity put them.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getString(REFERENCES),
                    getArguments().getParcelable(BASE_PRODUCT),
                    getArguments().getParcelable(CREDIT));
        }
    }

    /**
     * Falls back to a new OrderReferencePresenter when none was injected or after tearDown cleared
     * the field. It attaches this view whenever it is not attached, so every caller receives an
     * attached presenter.
     */
    private IOrderReferenceContract.Presenter getPresenter() {
        if (presenter == null) presenter = new OrderReferencePresenter();
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    private void initAdapters() {
        orderReferencesAdapter = new OrderReferencesAdapter();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getBaseActivity());
        rvReferences.setLayoutManager(layoutManager);
        rvReferences.setAdapter(orderReferencesAdapter);
        // The fragment registers itself as the tap listener, so each row tap arrives in
        // onReferenceClick.
        orderReferencesAdapter.setListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_reference;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * A retry after a failed load requests the reference types again.
     */
    @Override
    protected void onRetry2() {
        getPresenter().getReferencesTypes();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        if (presenter != null) presenter.detachView();
        // Clearing the field means a later getPresenter call builds a fresh
        // OrderReferencePresenter instead of reusing the injected one.
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        nsvContent.setVisibility(View.VISIBLE);
        pvLoad.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
    }

    @Override
    public String getFragmentTag() {
        return OrderReferenceFragment.class.getName();
    }

    @Override
    public void initView(List<Reference> references, BaseProduct baseProduct, Credit credit) {
        // A null or empty list leaves the adapter's earlier data untouched and shows the
        // empty-state layout instead of the list.
        if (references != null && !references.isEmpty())
            orderReferencesAdapter.setData(references);
        rvReferences.setVisibility(references != null && !references.isEmpty()
                ? View.VISIBLE : View.GONE);
        rlEmptyReferences.setVisibility(references != null && !references.isEmpty()
                ? View.GONE : View.VISIBLE);
        // The empty-state text uses the by-product message when either a product or a credit was
        // passed. For example, credit alone still selects it, and only when both are null is the
        // general message shown.
        tvEmptyReferencesError.setText(FieldConverter.getString(baseProduct != null || credit != null
                ? R.string.reference_order_order_reference_by_product_error
                : R.string.reference_order_order_reference_error));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1172 - запрос открытия детали справки
        if (requestCode == Constants.START_ORDER_REFERENCE_DETAIL_SCREEN)
            if (resultCode != Constants.RESULT_ORDER_REFERENCE_DETAIL_SCREEN) {
                // Handles any result other than the detail screen's normal one: RESULT_EXIT calls
                // logout, RESULT_LOGOUT calls unAuthorized, and all other codes are ignored.
                if (resultCode == Constants.RESULT_EXIT)
                    logout();
                else if (resultCode == Constants.RESULT_LOGOUT)
                    unAuthorized();
            }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onReferenceClick(Reference reference) {
        getPresenter().openReferenceDetailScreen(reference);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written into the bundle before the base class saves its own state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        // After 100 ms on this thread's looper, the host's scrolling is disabled when the content
        // can scroll neither way and enabled otherwise. The inner if/else picks the host, and the
        // trailing else belongs to the scroll check. Any host other than ProductActionsActivity is
        // cast to OrderReferenceActivity, so the fragment must live in one of those two.
        if (nsvContent != null)
            new Handler().postDelayed(() -> {
                if (!nsvContent.canScrollVertically(1) && !nsvContent.canScrollVertically(0))
        if (getBaseActivity() instanceof ProductActionsActivity)
            ((ProductActionsActivity) getBaseActivity()).disableScroll();
        else ((OrderReferenceActivity) getBaseActivity()).disableScroll();
        else {
        if (getBaseActivity() instanceof ProductActionsActivity)
            ((ProductActionsActivity) getBaseActivity()).enableScroll();
        else ((OrderReferenceActivity) getBaseActivity()).enableScroll();
        }
            }, 100);
        // Must run after initAdapters, because the presenter may call initView, which writes into
        // orderReferencesAdapter.
        getPresenter().onCreate(savedInstanceState);

    }

    @Override
    public void showReferenceDetailScreen(BaseProduct baseProduct, Reference reference, Credit credit,
                                          String type) {
        // Keys are plain strings prefixed with the detail activity's name. The request code routes
        // its result back to onActivityResult in this fragment.
        Bundle args = new Bundle();
        args.putParcelable("OrderReferenceDetailActivity.REFERENCE", reference);
        args.putParcelable("OrderReferenceDetailActivity.BASE_PRODUCT", baseProduct);
        args.putParcelable("OrderReferenceDetailActivity.CREDIT", credit);
        args.putString("OrderReferenceDetailActivity.TYPE", type);
        getScreenCreator().startActivity(this, getBaseActivity(), OrderReferenceDetailActivity.class,
                args, Constants.START_ORDER_REFERENCE_DETAIL_SCREEN);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Content stays hidden while loading, until completeLoading shows it again and hides the
        // progress view.
        nsvContent.setVisibility(View.GONE);
        pvLoad.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
    }
}
