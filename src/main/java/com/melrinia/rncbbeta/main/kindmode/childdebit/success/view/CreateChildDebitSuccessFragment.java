/*
 * Success screen fragment that inflates its layout and attaches itself to the presenter. Once its
 * view exists, it hands the presenter the saved state and later forwards state saving to it.
 * Pressing OK sets the success result on the host activity and finishes it. The presenter normally
 * comes from injection. getPresenter() creates one directly if the field is null and attaches this
 * view when needed, so callers need not care about lifecycle order.
 */
package com.melrinia.rncbbeta.main.kindmode.childdebit.success.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.ICreateChildDebitSuccessContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.presenter.CreateChildDebitSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class CreateChildDebitSuccessFragment extends BaseMvpFragment implements ICreateChildDebitSuccessContract.View {

	@Inject
	ICreateChildDebitSuccessContract.Presenter presenter;

	@BindView(R.id.btn_ok)
	Button btnOk;

	private void getArgs() {
		getArguments();
	}

	/**
	 * After tearDown clears the field, a later call gets a fresh presenter instead of hitting a
	 * null.
	 */
	private ICreateChildDebitSuccessContract.Presenter getPresenter() {
		if (presenter==null) {
			presenter = new CreateChildDebitSuccessPresenter();
		}
		// The attach check prevents attaching the same view twice when this is called repeatedly.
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
		// The view is detached before the field is cleared so the presenter drops its reference to
		// this fragment.
		if (presenter!=null) {
			presenter.detachView();
		}
		presenter = null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_create_child_debit_success;
	}

	@Override
	protected void injectDependencies(FragmentComponent fragmentComponent) {
		fragmentComponent.inject(this);
	}

	@Override
	public String getFragmentTag() {
		return CreateChildDebitSuccessFragment.class.getName();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getArgs();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// This runs after super so the view already exists; the presenter restores from the bundle
		// only when it is non-null.
		getPresenter().onCreate(savedInstanceState);
	}

	@Override
	protected ProgressView createProgressView() {
		return null;
	}

	@Override
	protected void onRetry2() {

	}

	@Override
	public void onFinishEvent() {
		getPresenter().destroyObject();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The presenter writes its state first, then super saves the fragment's own state into the
		// same bundle.
		getPresenter().saveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@OnClick(R.id.btn_ok)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_ok:
				// It uses the same result code as the activity's back path, so the caller sees one
				// outcome however the screen closes.
				getActivity().setResult(Constants.RESULT_CREATE_CHILD_DEBIT_SUCCESS_SCREEN);
				getActivity().finish();
		}
	}
}
