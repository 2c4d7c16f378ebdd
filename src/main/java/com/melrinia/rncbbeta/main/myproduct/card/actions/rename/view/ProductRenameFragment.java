/*
 * Acts as the view side of renaming. `onCreate` gives the presenter the product from the
 * arguments, and `onViewCreated` adds a text watcher and then starts the presenter. The presenter
 * drives the screen back through `initView`, `setName`, `enableBtnConfirm`, `back` and the FAQ
 * methods. Every presenter call goes through `getPresenter`, which builds or re-attaches one when
 * needed. The options menu adds a help item whose visibility the presenter controls.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.IProductRenameContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.presenter.ProductRenamePresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Rename a card or an account: the field starts with the current name, every edit is validated by
 * the presenter, and the confirm button sends the new name.
 */
public class ProductRenameFragment extends BaseMvpFragment implements IProductRenameContract.View {

    public static final String BASE_PRODUCT = "ProductRenameFragment.BASE_PRODUCT";

    @Inject
    IProductRenameContract.Presenter presenter;

    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private MenuItem faqPageItem;

    /**
     * A missing `BASE_PRODUCT` key reaches the presenter as null. With no arguments at all,
     * `setArguments` is never called.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments((BaseProduct) getArguments().getParcelable(BASE_PRODUCT));
        }
    }

    /**
     * Creates a ProductRenamePresenter when injection left the field empty, and attaches this view
     * whenever it is detached, so each caller gets an attached presenter. After `tearDown`, this
     * yields a new instance that holds none of the earlier state.
     */
    private IProductRenameContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ProductRenamePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void setListeners() {
        etCardName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, including the `setText` inside `setName`, so a name put
                // in by code is validated too.
                getPresenter().validateName(s.toString());
            }
        });
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // `detachView` unhooks this fragment from the presenter before the reference is dropped.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cards_fragment_product_rename;
    }

    @Override
    public String getFragmentTag() {
        return ProductRenameFragment.class.getName();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, `onCreateOptionsMenu` is not called for this fragment.
        setHasOptionsMenu(true);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The watcher is added before the presenter's `onCreate`, so a name set from there also
        // passes through `validateName`.
        setListeners();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into `outState` before the base class saves the rest.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_blue, menu);
        // Looked up before `initOptionMenu`, so a `showFaqPageMenuItem` call made during it finds
        // the item.
        faqPageItem = menu.findItem(R.id.action_help);
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqPageScreen();
            // Returning true marks the click as handled, so the base class never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        Utils.hideKeyboard(getBaseActivity());
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Sends the field's current text as a plain string.
                getPresenter().btnRenameClicked(etCardName.getText().toString());
                break;
        }
    }

    @Override
    public void back() {
        getBaseActivity().finish();
    }

    @Override
    public void enableBtnConfirm(boolean enable) {
        btnConfirm.setEnabled(enable);
    }

    @Override
    public void setName(String name) {
        etCardName.setText(name);
        // Moves the cursor after the last character, so typing continues the name.
        etCardName.setSelection(etCardName.getText().length());
    }

    @Override
    public void initView(BaseProduct baseProduct) {
        // Only Card and Account supply a name here; any other BaseProduct leaves the field
        // unchanged.
        if (baseProduct instanceof Card) {
            setName(((Card) baseProduct).getCardName());
        } else if (baseProduct instanceof Account) {
            setName(((Account) baseProduct).getAccountName());
        }
    }

    @Override
    public void showFaqPageMenuItem(boolean isVisible) {
        // Null until `onCreateOptionsMenu` has run, so earlier calls do nothing.
        if (faqPageItem != null)
            faqPageItem.setVisible(isVisible);
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> slides) {
        FaqQuestionsDialog dialogFragment = FaqQuestionsDialog.newInstance(slides);
        dialogFragment.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }
}
