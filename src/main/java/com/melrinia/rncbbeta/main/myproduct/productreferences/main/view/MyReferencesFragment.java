/*
 * Loads the reference types that can be ordered for a product, then shows the received references
 * in a child fragment and offers a button to order a new one. Loading hides the content;
 * completeLoading shows it again and asks the presenter to fill the child container. The order
 * screen is started with request code 1171, and its return reloads the types, which repeats the
 * whole cycle. An options-menu help item opens FAQ slides; the presenter decides whether that item
 * is visible.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.letters.Reference;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.IMyReferencesContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.presenter.MyReferencesPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view.OrderReferenceActivity;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.view.ReadyReferencesFragment;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * My references: the references the client has received (shown once the orderable types are
 * known) and the way to order a new one.
 */
public class MyReferencesFragment extends BaseMvpFragment implements IMyReferencesContract.View {

    @BindView(R.id.ll_references_content)
    LinearLayout llContent;
    @BindView(R.id.tv_order_reference)
    TextView tvOrderReference;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @Inject
    IMyReferencesContract.Presenter mPresenter;

    /**
     * Stays null until the options menu is created, so calls that show or hide it before then must
     * be ignored.
     */
    private MenuItem faqPageItem;

    /**
     * Builds a presenter when injection left the field empty or tearDown cleared it, and attaches
     * this view whenever it is not attached. Every caller therefore gets a ready presenter.
     */
    private IMyReferencesContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MyReferencesPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the framework never calls onCreateOptionsMenu, and the help item would
        // never exist.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_white, menu);
        // The item is stored before initOptionMenu runs, so any showFaqPageMenuItem call the
        // presenter makes during it finds a menu item to change.
        faqPageItem = menu.findItem(R.id.action_help);
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqPageScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected void setUp() {
        // getPresenter has already attached the view, so this check is normally false when
        // reached.
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Cleared unconditionally so the next getPresenter creates a new presenter instead of
        // reusing a detached one.
        mPresenter = null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_references;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Retry reloads the orderable types, which once finished runs completeLoading and rebuilds the
     * received list.
     */
    @Override
    protected void onRetry2() {
        getPresenter().getReferencesTypes();
    }

    @Override
    public String getFragmentTag() {
        return MyReferencesFragment.class.getName();
    }

    @Override
    public void startLoading() {
        super.startLoading();
        // Content stays hidden for the whole load and reappears only in completeLoading.
        llContent.setVisibility(View.GONE);
    }

    /**
     * With the orderable types known, the received references are listed below the order button.
     */
    @Override
    public void completeLoading() {
        super.completeLoading();
        llContent.setVisibility(View.VISIBLE);
        // Each completed load replaces the child fragment, so the received list is rebuilt after
        // every reload.
        getPresenter().openOrderedReferencesScreen();
    }

    /**
     * A reference ordered (10175 from the order list) shows in the received ones once the bank
     * sends it; the list is read again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The exit and logout results are acted on whatever request produced them; only other
        // results depend on the request code.
        if (resultCode == Constants.RESULT_EXIT) {
            logout();
        } else if (resultCode == Constants.RESULT_LOGOUT) {
            unAuthorized();
        } else if (requestCode == 1171) {
            getPresenter().getReferencesTypes();
        }
    }

    @OnClick(R.id.tv_order_reference)
    void onOrderReferenceClick() {
        getPresenter().openOrderReferenceScreen();
    }

    @Override
    public void showOrderedReferencesScreen(List<Reference> availableReferenceTypes) {
        Bundle args = new Bundle();
        // The list travels as a JSON string, so ReadyReferencesFragment must parse it back from
        // that key.
        args.putString(ReadyReferencesFragment.REFERENCES, new Gson().toJson(availableReferenceTypes));
        // A state-loss commit lets the replace go through even after state has been saved. In that
        // case the child fragment may be missing after the screen is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_ready_references_container,
                        getScreenCreator().newInstance(ReadyReferencesFragment.class, args))
                .commitAllowingStateLoss();
    }

    @Override
    public void showOrderReferenceScreen(List<Reference> referenceList, BaseProduct selectedProduct, Credit creditProduct) {
        Bundle bundle = new Bundle();
        bundle.putString(OrderReferenceActivity.REFERENCES_TYPES, new Gson().toJson(referenceList));
        bundle.putParcelable(OrderReferenceActivity.BASE_PRODUCT, selectedProduct);
        bundle.putParcelable(OrderReferenceActivity.CREDIT, creditProduct);
        // The request code lets onActivityResult reload the types when the order screen returns.
        getScreenCreator().startActivity(this, getBaseActivity(), OrderReferenceActivity.class, bundle, 1171);
    }

    @Override
    public void showFaqPageMenuItem(boolean isVisible) {
        // Guards against the presenter calling this before onCreateOptionsMenu has run.
        if (faqPageItem != null) {
            faqPageItem.setVisible(isVisible);
        }
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> slides) {
        // Shown in the activity's fragment manager, so the dialog is not tied to this fragment's
        // child manager.
        FaqQuestionsDialog dialog = FaqQuestionsDialog.newInstance(slides);
        dialog.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }
}
