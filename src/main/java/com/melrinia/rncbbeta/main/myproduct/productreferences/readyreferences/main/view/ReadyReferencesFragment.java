/*
 * Shows the list of ready references (letters) and opens a letter's detail screen on tap. The
 * arguments string goes to the presenter in onCreate. onViewCreated builds the adapter and list
 * before the presenter starts, and the presenter fills the screen through initView, which switches
 * between the list and an empty message. A matching result from a detail screen reloads the data;
 * exit or logout results sign the user out. As in the order form, the presenter is injected or
 * built on demand and is reattached whenever it is fetched.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.letters.Letter;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view.ReferenceDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.IReadyReferencesContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.adapter.ReadyReferencesAdapter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.presenter.ReadyReferencesPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The references the bank has sent the client in the last six months; a tap opens the letter's
 * document.
 */
public class ReadyReferencesFragment extends BaseMvpFragment implements IReadyReferencesContract.View,
        ReadyReferencesAdapter.OnReferenceClickListener {

    /**
     * Argument key for a single string that is handed to the presenter as is; this fragment does
     * not read its contents.
     */
    public static final String REFERENCES = "ReadyReferencesFragment.REFERENCES";

    @BindView(R.id.rv_ready_references)
    RecyclerView rvReadyReferences;
    @BindView(R.id.tv_empty_ready_references)
    TextView tvEmptyReadyReferences;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;

    @Inject
    IReadyReferencesContract.Presenter mPresenter;

    /**
     * Created in onViewCreated; initView uses it, so it must exist before the presenter's onCreate
     * runs.
     */
    private ReadyReferencesAdapter adapter;
    private MenuItem faqPageItem;

    /**
     * After tearDown nulls the field, the next call creates a new ReadyReferencesPresenter and
     * attaches this view.
     */
    private IReadyReferencesContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new ReadyReferencesPresenter();
        }
        if (!mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // A missing key yields null here, and that null goes to the presenter unchanged.
            getPresenter().setArguments(getArguments().getString(REFERENCES));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and layout manager are set before the presenter's onCreate, so a call to
        // initView from there finds the list ready.
        adapter = new ReadyReferencesAdapter();
        adapter.setOnReferenceClickListener(this);
        rvReadyReferences.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvReadyReferences.setAdapter(adapter);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the base class saves the fragment's own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_white, menu);
        faqPageItem = menu.findItem(R.id.action_help);
        // faqPageItem is stored first so the presenter's call back to showFaqPageMenuItem has an
        // item to toggle.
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
        if (!getPresenter().isViewAttached()) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null) {
            // Detach before dropping the reference; the next getPresenter then builds and attaches
            // a new presenter.
            mPresenter.detachView();
        }
        mPresenter = null;
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ready_references;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        // Retry calls the same getServerTime that a detail screen's result triggers to reload.
        getPresenter().getServerTime();
    }

    @Override
    public String getFragmentTag() {
        return ReadyReferencesFragment.class.getName();
    }

    /**
     * A removed reference (10173) leaves the list, which is read again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1173 matches the request code passed in onReferenceClick; other requests are ignored.
        if (requestCode == 1173) {
            if (resultCode == Constants.RESULT_ORDERED_REFERENCES_DETAIL_SCREEN) {
                getPresenter().getServerTime();
            } else if (resultCode == Constants.RESULT_EXIT) {
                logout();
            } else if (resultCode == Constants.RESULT_LOGOUT) {
                unAuthorized();
            }
        }
    }

    @Override
    public void onReferenceClick(Letter letter) {
        // The tapped letter goes to ReferenceDetailActivity under its LETTER key; the screen's
        // result returns to onActivityResult with request code 1173.
        Bundle bundle = new Bundle();
        bundle.putParcelable(ReferenceDetailActivity.LETTER, letter);
        getScreenCreator().startActivity(this, getBaseActivity(), ReferenceDetailActivity.class, bundle, 1173);
    }

    @Override
    public void initView(List<Letter> letters) {
        // The adapter receives the list as given, null included. The empty check treats null and
        // an empty list alike: zero letters hides the list and shows the empty text.
        adapter.setData(letters);
        boolean empty = letters == null || letters.isEmpty();
        rvReadyReferences.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvEmptyReadyReferences.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog dialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        dialog.setOnResultListener(result -> {
            // Only -1, the value of Activity.RESULT_OK, signs the user out. The push token is
            // removed before unAuthorized runs.
            if (result == -1) {
                dialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        dialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showFaqPageMenuItem(boolean show) {
        // Null until onCreateOptionsMenu runs, so a call made earlier is dropped; initOptionMenu
        // asks again once the item exists.
        if (faqPageItem != null) {
            faqPageItem.setVisible(show);
        }
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> slides) {
        FaqQuestionsDialog dialog = FaqQuestionsDialog.newInstance(slides);
        dialog.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }
}
