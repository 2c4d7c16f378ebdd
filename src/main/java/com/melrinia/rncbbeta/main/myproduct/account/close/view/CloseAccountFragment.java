/*
 * Shows the details of an account being closed and drives the close flow through an
 * ICloseAccountContract presenter. The account arrives in the fragment arguments and goes to the
 * presenter in onCreate. The presenter then calls back initView, initProductData, setProductError
 * and the loading methods to fill the screen. Tapping the source-product area opens a product
 * picker whose choice goes back to the presenter, and the next-step button asks the presenter to
 * create the closing document. After that, showSmsView starts the confirmation screen, whose
 * result onActivityResult maps to finishing, logout or unauthorized handling.
 */
package com.melrinia.rncbbeta.main.myproduct.account.close.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.account.close.ICloseAccountContract;
import com.melrinia.rncbbeta.main.myproduct.account.close.presenter.CloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view.ConfirmCloseAccountActivity;
import com.melrinia.rncbbeta.main.selectproduct.view.SelectProductDialog;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.SourceProductView;

import javax.inject.Inject;

public class CloseAccountFragment extends BaseMvpFragment implements ICloseAccountContract.View {

	public static final String ACCOUNT_TYPE = "CloseAccountFragment.ACCOUNT_TYPE";
	/**
	 * Argument key for the Account; CloseAccountActivity stores the account under this key.
	 */
	public static final String ACCOUNT = "CloseAccountFragment.ACCOUNT";

	@BindView(R.id.tv_account_name)
	TextView tvAccountName;
	@BindView(R.id.tv_account_number)
	TextView tvAccountNumber;
	@BindView(R.id.tv_account_balance)
	TextView tvAccountBalance;
	@BindView(R.id.iv_add_source_product)
	ImageView ivAddSourceProduct;
	@BindView(R.id.tv_choose_card)
	TextView tvChooseCard;
	@BindView(R.id.rl_payment_select_product)
	RelativeLayout rlPaymentSelectProduct;
	@BindView(R.id.v_source_product)
	SourceProductView vSourceProduct;
	@BindView(R.id.ll_source_product)
	LinearLayout llSourceProduct;
	@BindView(R.id.tv_contract_number)
	TextView tvContractNumber;
	@BindView(R.id.tv_open_date)
	TextView tvOpenDate;
	@BindView(R.id.tv_close_date_text)
	TextView tvCloseDateText;
	@BindView(R.id.tv_close_date)
	TextView tvCloseDate;
	@BindView(R.id.btn_payment_next_step)
	Button btnPaymentNextStep;
	@BindView(R.id.sv_content)
	ScrollView svContent;
	@BindView(R.id.tv_oferta)
	TextView tvOferta;

	@BindView(R.id.pv_load)
	ProgressView pvLoad;

	/**
	 * Set by CloseAccountFragment_MembersInjector; if it is still null, getPresenter falls back to
	 * a new CloseAccountPresenter.
	 */
	@Inject
	ICloseAccountContract.Presenter presenter;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after the base onViewCreated, and the arguments were already handed over in
		// onCreate, so the presenter has the account when it starts.
		getPresenter().onCreate(savedInstanceState);

	}

	private void getArgs() {
		if (getArguments() != null) {
			getPresenter().setArguments(getArguments().getParcelable(ACCOUNT));
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments go to the presenter here, before onViewCreated calls the presenter's onCreate,
		// so the account is set before the screen is filled.
		getArgs();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The presenter writes its state into the bundle before the base class saves it.
		getPresenter().saveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected ProgressView createProgressView() {
		return pvLoad;
	}

	/**
	 * A retry from the base error UI repeats the document creation request, the same call the
	 * next-step button makes.
	 */
	@Override
	protected void onRetry2() {
		getPresenter().createCloseAccountDocument();
	}

	@Override
	public void onFinishEvent() {
		getPresenter().destroyObject();
	}

	/**
	 * Ensures a presenter exists and is attached to this view, so every call site works even after
	 * tearDown has cleared the field.
	 */
	private ICloseAccountContract.Presenter getPresenter() {
		if (presenter == null) {
			presenter = new CloseAccountPresenter();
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
	protected void setUp() {
		if (!getPresenter().isViewAttached())
			presenter.attachView(this);
	}

	@Override
	protected void tearDown() {
		if (presenter != null) {
			presenter.detachView();
		}
		// With the field cleared, the next getPresenter call builds a fresh CloseAccountPresenter
		// instead of reusing the injected one.
		presenter = null;
	}


	@OnClick({R.id.btn_payment_next_step, R.id.rl_payment_select_product, R.id.v_source_product})
	void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_payment_next_step:
				getPresenter().createCloseAccountDocument();
				break;
			case R.id.rl_payment_select_product:
			// Both the empty placeholder and the filled product card open the same picker.
			case R.id.v_source_product:
				Utils.hideKeyboard(getBaseActivity());
				getPresenter().openSelectProductView();
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_close_account;
	}

	@Override
	public void completeLoading() {
		super.completeLoading();
		// The content stays hidden while loading or after an error; it is shown only here, once
		// loading completes.
		svContent.setVisibility(View.VISIBLE);
	}

	@Override
	public void startLoading() {
		super.startLoading();
		svContent.setVisibility(View.GONE);
	}

	@Override
	public void errorLoading(RequestDataException error) {
		super.errorLoading(error);
		svContent.setVisibility(View.GONE);
	}

	@Override
	public void errorLoading(String msg) {
		super.errorLoading(msg);
		svContent.setVisibility(View.GONE);
	}

	@Override
	public String getFragmentTag() {
		return CloseAccountFragment.class.getName();
	}

	@Override
	public void initProductData(BaseProduct product) {
		// A null product brings the placeholder back. Otherwise the product card cross-fades in
		// over 300 ms, only when it is currently gone, and its data is always refreshed.
		if (product != null) {
			if (vSourceProduct.getVisibility() == View.GONE) {
				UI.crossFade(vSourceProduct, rlPaymentSelectProduct, 300);
			}
			vSourceProduct.initProductData(getBaseActivity(), product);
		} else {
			UI.crossFade(rlPaymentSelectProduct, vSourceProduct, 300);
		}
	}

	@Override
	public void initView(Account account, long closeDate) {
		if (account != null) {
			tvAccountName.setText(account.getAccountName());
			tvAccountNumber.setText(Utils.formatAccountNumber(account.getNumber()));
			tvAccountBalance.setText(new StringBuilder()
					.append(Utils.formatMoneyValue(account.getBalance())).append(" ")
					.append(FieldConverter.getCurrency(account.getCurrencyCode()))
					.toString());
			// The source-product section appears only for a positive balance: 12.50 shows it,
			// while 0 or -5 hides it.
			llSourceProduct.setVisibility(account.getBalance().doubleValue() > 0 ? View.VISIBLE : View.GONE);
			tvContractNumber.setText(account.getContractNumber());
			tvOpenDate.setText(DateTimeUtils.formatWithPattern(
					account.getOpenDate().longValue(), "dd.MM.yyyy"));
			// A closeDate of 0 means there is no close date, so the text is empty and both label
			// and value are hidden; any other value is formatted as dd.MM.yyyy.
			tvCloseDate.setText(closeDate != 0 ? DateTimeUtils.formatWithPattern(closeDate,
					"dd.MM.yyyy") : "");
			tvCloseDate.setVisibility(closeDate != 0 ? View.VISIBLE : View.GONE);
			tvCloseDateText.setVisibility(closeDate != 0 ? View.VISIBLE : View.GONE);

			// LinkMovementMethod lets the clickable span in the offer text receive taps; the span
			// opens the tariffs page in a custom tab.
			tvOferta.setMovementMethod(new LinkMovementMethod());
			tvOferta.setText(Utils.makeHyperLinkEasy(R.string.account_close_oferta, () -> Utils
					.openInCustomTabs("https://www.bank.example/tarify/tarify-dlya-fizicheskikh-lits/",
							resolveContext())));

		}
	}

	@Override
	public void setProductError(boolean isError) {
		// The product prompt turns coral on error and goes back to coolGrey when the error is
		// cleared.
		tvChooseCard.setTextColor(isError ? FieldConverter.getColor(R.color.coral)
				: FieldConverter.getColor(R.color.coolGrey));
	}

	@Override
	public void showSelectProductView(BaseProduct selectedProduct) {
		Utils.hideKeyboard(getBaseActivity());
		SelectProductDialog dialog = SelectProductDialog.newInstance(selectedProduct, false, true,
				false);
		// Choosing a product passes it to the presenter and clears the error colour, without
		// waiting for setProductError.
		dialog.setOnSelectProductListener(baseProduct -> {
			getPresenter().setSelectedProduct(baseProduct);
			tvChooseCard.setTextColor(FieldConverter.getColor(R.color.coolGrey));
		});
		dialog.show(getBaseActivity().getSupportFragmentManager(),
				"SelectProductDialog.TAG");
	}

	@Override
	public void showSmsView(Account account) {
		Bundle bundle = new Bundle();
		// The confirmation screen receives the account under this literal key and is started for a
		// result with START_CONFIMR_CLOSE_ACCOUNT_SCREEN, which onActivityResult checks.
		bundle.putParcelable("ConfirmCloseAccountActivity.ACCOUNT", account);
		getScreenCreator().startActivity(this, getBaseActivity(),
				ConfirmCloseAccountActivity.class,
				bundle,
				Constants.START_CONFIMR_CLOSE_ACCOUNT_SCREEN);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and unlisted result codes are ignored.
		if (requestCode == Constants.START_CONFIMR_CLOSE_ACCOUNT_SCREEN) {
			switch (resultCode) {
				case Constants.RESULT_CONFIRM_CLOSE_ACCOUNT_SCREEN:
					// A confirmed close passes RESULT_CLOSE_ACCOUNT_SCREEN to whoever started the
					// host activity, then finishes it.
					getBaseActivity().setResult(Constants.RESULT_CLOSE_ACCOUNT_SCREEN);
					getBaseActivity().finish();
					break;

				case Constants.RESULT_EXIT:
					logout();
					break;

				case Constants.RESULT_LOGOUT:
					unAuthorized();
					break;
			}
		}

	}
}
