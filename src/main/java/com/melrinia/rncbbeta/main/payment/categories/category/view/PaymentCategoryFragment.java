/*
 * Shows payment categories in a list with a provider search in the toolbar, as the view side of an
 * MVP pair. User actions (row taps, search submit, search close, retry) go to the presenter, and
 * the presenter calls back setPaymentData, the loading callbacks and the show methods. Arguments
 * are handed to the presenter in onCreate, before onViewCreated asks it to start, and its state is
 * saved in the fragment's bundle. Each show method starts another screen with its own request
 * code. onActivityResult then either finishes this screen with RESULT_PAYMENT_CATEGORY_SCREEN or
 * passes exit and logout results to logout() and unAuthorized().
 */
package com.melrinia.rncbbeta.main.payment.categories.category.view;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentItem;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.fine.main.view.FineActivity;
import com.melrinia.rncbbeta.main.payment.categories.category.IPaymentCategoryContract;
import com.melrinia.rncbbeta.main.payment.categories.category.adapter.PaymentCategoryAdapter;
import com.melrinia.rncbbeta.main.payment.categories.category.presenter.PaymentCategoryPresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteActivity;
import com.melrinia.rncbbeta.main.payment.provider.view.PaymentProviderActivity;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesActivity;
import com.melrinia.rncbbeta.main.transfer.client.main.ClientMainTransferActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view.SelectTransferTypeActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Класс PaymentCategoryFragment предназначен для отображения списка категорий платежей с поиском по организациям
 *
 */
public class PaymentCategoryFragment extends BaseMvpFragment
		implements IPaymentCategoryContract.View,
		PaymentCategoryAdapter.OnItemClickListener {

	/**
	 * Filled by Dagger in injectDependencies, replaced by a plain PaymentCategoryPresenter through
	 * getPresenter when empty, and set to null in tearDown.
	 */
	@Inject IPaymentCategoryContract.Presenter mPresenter;

	@BindView(R.id.v_empty_list) View vEmptyList;
	@BindView(R.id.rv_payment_category) RecyclerView rvPaymentCategory;
	@BindView(R.id.tv_list_empty) TextView tvListEmpty;
	@BindView(R.id.rl_payment_category_content) RelativeLayout rlPaymentCategoryContent;
	@BindView(R.id.pv_load) ProgressView pvLoad;
	/**
	 * searchView and searchItem come from the options menu, not the layout, so they stay null
	 * until onCreateOptionsMenu runs; code outside the menu callbacks checks them for null first.
	 */
	private SearchView searchView;
	private MenuItem searchItem;

	private PaymentCategoryAdapter mPaymentCategoryAdapter;

	/**
	 * These are the keys the hosting activity uses in createBundle, and they differ from the
	 * activity's own intent-extra keys.
	 */
	public static final String SOURCE_PRODUCT = "PaymentCategoryFragment.SOURCE_PRODUCT";
	public static final String CREATE_TEMPLATE_MODE = "PaymentCategoryFragment.CREATE_TEMPLATE_MODE";

	/**
	 * Both values go to the presenter in one call; with no arguments bundle, setArguments is never
	 * called.
	 */
	private void getArgs(){
		if(getArguments()!= null){
			getPresenter().setArguments(getArguments().getParcelable(SOURCE_PRODUCT), getArguments().getBoolean(CREATE_TEMPLATE_MODE));
		}
	}

	/**
	 * When the field is empty (for example after tearDown has cleared it), this builds a presenter
	 * without injection. It attaches this view whenever the presenter is detached, so callers
	 * always get an attached presenter.
	 */
	private IPaymentCategoryContract.Presenter getPresenter(){
		if(mPresenter==null){
			mPresenter = new PaymentCategoryPresenter();
		}

		if(!mPresenter.isViewAttached()){
			mPresenter.attachView(this);
		}

		return mPresenter;

	}

	/**
	 * Метод для скрытия значка поиска
	 */
	private void hideSearchMenuItem() {
		// Both are null before the menu exists. The field is collapsed before the item is hidden,
		// so it is not left expanded with an old query.
		if (searchView != null && searchItem != null) {
			if (!searchView.isIconified()) {
				searchView.setIconified(true);
			}
			searchItem.collapseActionView();
			searchItem.setVisible(false);
		}
	}

	/**
	 * Метод, отвечающий за заполнение адаптеров
	 */
	private void initAdapters() {
		// Row taps reach this fragment as adapter positions through onItemClick.
		mPaymentCategoryAdapter = new PaymentCategoryAdapter(getBaseActivity());
		mPaymentCategoryAdapter.setOnItemClickListener(this);
		LinearLayoutManager manager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
		rvPaymentCategory.setLayoutManager(manager);
		rvPaymentCategory.setAdapter(mPaymentCategoryAdapter);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_payment_category;
	}

	@Override
	protected ProgressView createProgressView() {
		// The loading indicator is the pvLoad view from this layout, so it is only available after
		// the views are bound.
		return pvLoad;
	}

	@Override
	protected void onRetry2() {
		// Retrying after a failed load asks the presenter for the categories again.
		getPresenter().getPaymentCategories();
	}

	@Override
	protected void injectDependencies(FragmentComponent component) {
		component.inject(this);
	}

	@Override
	protected void setUp() {
		if (!getPresenter().isViewAttached()) mPresenter.attachView(this);
	}

	@Override
	protected void tearDown() {
		// The field is read directly rather than through getPresenter, which would create and
		// attach a new presenter only to detach it.
		if (mPresenter != null) {
			mPresenter.detachView();
		}
		mPresenter = null;
	}

	@Override
	public void completeLoading() {
		super.completeLoading();
		// The content and the search item come back only after a successful load; startLoading and
		// both errorLoading variants hide them again.
		rlPaymentCategoryContent.setVisibility(View.VISIBLE);
		if (searchItem != null) searchItem.setVisible(true);
	}

	@Override
	public void errorLoading(String message) {
		super.errorLoading(message);
		// After a failure the list area stays hidden and search is removed, so nobody can search a
		// list that never loaded.
		rlPaymentCategoryContent.setVisibility(View.GONE);
		hideSearchMenuItem();
	}

	@Override
	public void errorLoading(RequestDataException e) {
		super.errorLoading(e);
		rlPaymentCategoryContent.setVisibility(View.GONE);
		hideSearchMenuItem();
	}

	@Override
	public String getFragmentTag() {
		return PaymentCategoryFragment.class.getName();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Для каждого запущенного экрана: его код успеха закрывает экран с результатом 10017,
		// 11112 - выход, 11113 - повторная авторизация
		switch (requestCode) {
			// Result codes not listed in an inner switch do nothing and leave this screen open.
			case Constants.START_PAYMENT_PROVIDER_SCREEN:
				switch (resultCode) {
					case Constants.RESULT_PAYMENT_PROVIDER_SCREEN:
						// The returned data is passed on unchanged, so whoever opened this screen
						// gets the result of the screen started from here.
						getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN, data);
						getBaseActivity().finish();
						break;
					case Constants.RESULT_EXIT:
						logout();
						break;
					case Constants.RESULT_LOGOUT:
						unAuthorized();
						break;
				}
				break;
			case Constants.START_PAYMENT_EXECUTE_SCREEN:
				switch (resultCode) {
					case Constants.RESULT_PAYMENT_EXECUTE_SCREEN:
						getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN, data);
						getBaseActivity().finish();
						break;
					case Constants.RESULT_EXIT:
						logout();
						break;
					case Constants.RESULT_LOGOUT:
						unAuthorized();
						break;
				}
				break;
			case Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN:
				switch (resultCode) {
					case Constants.RESULT_TRANSFER_OWN_ACCOUNT_SCREEN:
						getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN, data);
						getBaseActivity().finish();
						break;
					case Constants.RESULT_EXIT:
						logout();
						break;
					case Constants.RESULT_LOGOUT:
						unAuthorized();
						break;
				}
				break;
			case Constants.START_FINE_SCREEN:
				switch (resultCode) {
					case Constants.RESULT_FINE_SCREEN:
						// Unlike the provider, execute and transfer branches, the fine, tax and
						// SBP branches report only the result code and pass no data.
						getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
						getBaseActivity().finish();
						break;
					case Constants.RESULT_EXIT:
						logout();
						break;
					case Constants.RESULT_LOGOUT:
						unAuthorized();
						break;
				}
				break;
			case Constants.START_TAXES_SCREEN:
				switch (resultCode) {
					case Constants.RESULT_TAXES_SCREEN:
						getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
						getBaseActivity().finish();
						break;
					case Constants.RESULT_EXIT:
						logout();
						break;
					case Constants.RESULT_LOGOUT:
						unAuthorized();
						break;
				}
				break;
			case Constants.START_SELECT_TYPE_TRANSFER_SCREEN:
				switch (resultCode) {
					case Constants.RESULT_SELECT_TYPE_TRANSFER_SCREEN:
						getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN, data);
						getBaseActivity().finish();
						break;
					case Constants.RESULT_EXIT:
						logout();
						break;
					case Constants.RESULT_LOGOUT:
						unAuthorized();
						break;
				}
				break;
			case Constants.START_CLIENT_TRANSFER_MAIN_SCREEN:
				switch (resultCode) {
					case Constants.RESULT_CLIENT_TRANSFER_MAIN_SCREEN:
						getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN, data);
						getBaseActivity().finish();
						break;
					case Constants.RESULT_EXIT:
						logout();
						break;
					case Constants.RESULT_LOGOUT:
						unAuthorized();
						break;
				}
				break;
			case Constants.START_SBP_PHONE_SCREEN:
				switch (resultCode) {
					case Constants.RESULT_SBP_PHONE_SCREEN:
						getBaseActivity().setResult(Constants.RESULT_PAYMENT_CATEGORY_SCREEN);
						getBaseActivity().finish();
						break;
					case Constants.RESULT_EXIT:
						logout();
						break;
					case Constants.RESULT_LOGOUT:
						unAuthorized();
						break;
				}
				break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without setHasOptionsMenu, onCreateOptionsMenu is never called. getArgs runs here so the
		// presenter holds its arguments before onViewCreated calls its onCreate.
		setHasOptionsMenu(true);
		getArgs();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.searchable_menu, menu);
		searchItem = menu.findItem(R.id.action_search);
		SearchManager searchManager = (SearchManager) getBaseActivity().getSystemService(Context.SEARCH_SERVICE);
		if (searchItem != null) {
			searchView = (SearchView) searchItem.getActionView();
		}
		if (searchView != null) {
			// Searchable info is looked up for the hosting activity's component.
			searchView.setSearchableInfo(searchManager.getSearchableInfo(getBaseActivity().getComponentName()));
		}
		searchView.setOnSearchClickListener(view -> {
			// Opening the field resets the presenter's search before a new query is entered.
			getPresenter().clearSearch();

		});

		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override public boolean onQueryTextSubmit(String query) {
				// Searching happens only on submit; returning false keeps the SearchView's default
				// submit handling as well.
				getPresenter().searchProviders(query);
				return false;
			}

			@Override public boolean onQueryTextChange(String newText) {
				// Typing alone does not filter anything.
				return false;
			}
		});

		ImageView closeButtonSearchView = searchView.findViewById(R.id.search_close_btn);
		// The close button's default handler is replaced, so closing also clears the text,
		// collapses the widget and resets the presenter's search.
		closeButtonSearchView.setOnClickListener(view -> {
			EditText et = searchView.findViewById(R.id.search_src_text);
			//Clear the text from EditText view
			et.setText("");
			//Clear query
			searchView.setQuery("", false);
			//Collapse the action view
			searchView.onActionViewCollapsed();
			//Collapse the search widget
			searchItem.collapseActionView();
			getPresenter().clearSearch();
		});
		getPresenter().initOptionMenu(true);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override public void onFinishEvent() {
		getPresenter().destroyObject();
	}

	@Override
	public void onItemClick(int position) {
		// The presenter decides from the row position which screen to open, then calls one of the
		// show methods below.
		getPresenter().openNextPaymentScreen(position);
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		// The presenter writes its own state into the fragment's bundle, and onViewCreated later
		// hands that bundle back to its onCreate.
		getPresenter().saveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The adapter must exist before the presenter starts, because setPaymentData writes into
		// mPaymentCategoryAdapter.
		initAdapters();

		getPresenter().onCreate(savedInstanceState);
	}

	@Override
	public void setPaymentData(ArrayList<PaymentItem> paymentData) {
		// An empty or null list leaves the adapter's previous rows in place but hides the list.
		// For example, 0 items shows the empty view and hides the list, while 3 items go into the
		// adapter and the list is shown.
		if (paymentData != null && paymentData.size() != 0) {
			mPaymentCategoryAdapter.setData(paymentData);
		}
		vEmptyList.setVisibility(paymentData == null || paymentData.size() == 0
				? View.VISIBLE : View.GONE);
		rvPaymentCategory.setVisibility(paymentData == null || paymentData.size() == 0
				? View.GONE : View.VISIBLE);
	}

	@Override
	public void showFineScreen(BaseProduct product) {
		Bundle b = new Bundle();
		// The keys are plain string literals, so the target screen can read these values only
		// under exactly these names.
		b.putParcelable("FineActivity.SOURCE_PRODUCT", product);
		getScreenCreator().startActivity(this, getBaseActivity(), FineActivity.class, b, Constants.START_FINE_SCREEN);
	}

	@Override
	public void showPaymentProviderScreen(PaymentCategory paymentCategory, BaseProduct product, boolean createTemplateMode) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("PaymentProviderActivity.CATEGORY", paymentCategory);
		// The provider screen gets the product and mode under the same extra keys that
		// PaymentCategoryActivity reads.
		bundle.putParcelable(PaymentCategoryActivity.SOURCE_PRODUCT, product);
		bundle.putBoolean(PaymentCategoryActivity.CREATE_TEMPLATE_MODE, createTemplateMode);
		getScreenCreator().startActivity(this, getBaseActivity(), PaymentProviderActivity.class, bundle, Constants.START_PAYMENT_PROVIDER_SCREEN);
	}

	@Override
	public void showPaymentScreen(PaymentProvider paymentProvider, BaseProduct product, boolean createTemplateMode) {
		Bundle bundle = new Bundle();
		bundle.putParcelable("PaymentExecuteActivity.PROVIDER", paymentProvider);
		bundle.putParcelable("PaymentExecuteActivity.SOURCE_PRODUCT", product);
		bundle.putBoolean("PaymentExecuteActivity.CREATE_TEMPLATE_MODE", createTemplateMode);
		getScreenCreator().startActivity(this, getBaseActivity(), PaymentExecuteActivity.class, bundle, Constants.START_PAYMENT_EXECUTE_SCREEN);
	}

	@Override
	public void showSelectTransferScreen(BaseProduct product, boolean createTemplateMode) {
		Bundle b = new Bundle();
		b.putParcelable("TransferActivity.SOURCE_PRODUCT", product);
		b.putBoolean("TransferActivity.CREATE_TEMPLATE_MODE", createTemplateMode);
		getScreenCreator().startActivity(this, getBaseActivity(), SelectTransferTypeActivity.class, b, Constants.START_SELECT_TYPE_TRANSFER_SCREEN);
	}

	@Override
	public void showTaxScreen(BaseProduct product) {
		Bundle b = new Bundle();
		b.putParcelable("TaxesActivity.SOURCE_PRODUCT", product);
		getScreenCreator().startActivity(this, getBaseActivity(), TaxesActivity.class, b, Constants.START_TAXES_SCREEN);
	}

	@Override
	public void showTransferClientScreen(BaseProduct product, boolean createTemplateMode) {
		Bundle b = new Bundle();
		b.putParcelable("ClientMainTransferActivity.SOURCE_PRODUCT", product);
		b.putBoolean("ClientMainTransferActivity.CREATE_TEMPLATE_MODE", createTemplateMode);
		getScreenCreator().startActivity(this, getBaseActivity(), ClientMainTransferActivity.class, b, Constants.START_CLIENT_TRANSFER_MAIN_SCREEN);
	}

	@Override
	public void showTransferScreen(BaseProduct product, boolean createTemplateMode) {
		Bundle b = new Bundle();
		b.putParcelable("TransferOwnAccountActivity.SOURCE_PRODUCT", product);
		b.putBoolean("TransferOwnAccountActivity.CREATE_TEMPLATE_MODE", createTemplateMode);
		getScreenCreator().startActivity(this, getBaseActivity(), TransferOwnAccountActivity.class, b, Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN);
	}

	@Override
	public void startLoading() {
		super.startLoading();
		// While loading, the content and the search item are hidden together; completeLoading
		// shows them again.
		rlPaymentCategoryContent.setVisibility(View.GONE);
		hideSearchMenuItem();
	}
}
