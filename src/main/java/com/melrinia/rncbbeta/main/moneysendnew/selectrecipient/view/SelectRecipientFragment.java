/*
 * Shows the user's saved recipient cards in a RecyclerView, with an empty-state layout and a
 * progress view. Row and delete clicks go to the presenter, and the chosen card is returned to the
 * calling activity as a result. `onViewCreated` hands the arguments to the presenter, builds the
 * adapter, then calls the presenter's `onCreate`, which starts the list request. The presenter
 * then calls back into `startLoading`, `initData`, `completeLoading`, `deleteTemplate` and the
 * dialog methods. Dagger injects the presenter; `getPresenter` attaches it lazily and `tearDown`
 * detaches and drops it.
 */
package com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewBanks;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.SavedCard;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.ISelectRecipientContract;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.adapter.SelectRecipientAdapter;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.dialog.DeleteRecipientDialog;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.presenter.SelectRecipientPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectRecipientFragment extends BaseMvpFragment implements ISelectRecipientContract.View {
    public static final String IS_SENDER_CARD = "SelectRecipientFragment.IS_SENDER_CARD";
    public static final String BANKS_DATA = "SelectRecipientFragment.BANKS_DATA";
    /**
     * Result-intent key for the chosen `SavedCard`; the result also reuses `IS_SENDER_CARD` as the
     * key for the flag.
     */
    public static final String SAVED_CARD_OBJECT = "SelectRecipientFragment.SAVED_CARD_OBJECT";

    private SelectRecipientAdapter selectRecipientAdapter;

    @Inject
    ISelectRecipientContract.Presenter presenter;

    @BindView(R.id.rv_recipient_list)
    RecyclerView rvRecipientList;

    @BindView(R.id.tv_empty_list)
    TextView tvEmptyList;

    @BindView(R.id.rl_empty_list)
    RelativeLayout rlEmptyList;

    @BindView(R.id.rl_recipient_list)
    RelativeLayout rlRecipientList;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;


    /**
     * Passes the flag then the list, matching the order the presenter's `setArguments` casts them
     * in.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getBoolean(IS_SENDER_CARD),
                    getArguments().getParcelableArrayList(BANKS_DATA));
        }
    }

    /**
     * If nothing injected a presenter, it builds one directly. It attaches this view whenever the
     * presenter is not attached, so callbacks and lifecycle methods can reach it in any order.
     */
    private ISelectRecipientContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SelectRecipientPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    private void initAdapters() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                resolveContext(),
                RecyclerView.VERTICAL,
                false);
        selectRecipientAdapter = new SelectRecipientAdapter();

        rvRecipientList.setAdapter(selectRecipientAdapter);
        rvRecipientList.setLayoutManager(layoutManager);
        // Adapter positions are passed through unchanged; the presenter uses them as indexes into
        // its saved-card list.
        selectRecipientAdapter.setOnItemViewClickListener(new SelectRecipientAdapter.OnItemViewClickListener() {
            @Override
            public void onDeleteClick(int position) {
                getPresenter().recipientDeleteClicked(position);
            }

            @Override
            public void onViewClick(int position) {
                getPresenter().recipientItemClicked(position);
            }
        });
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    /**
     * Retrying reissues the full recipient-list request.
     */
    @Override
    protected void onRetry2() {
        getPresenter().makeRecipientListRequest();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // After the presenter is cleared, a later `getPresenter` call would build and attach a new
        // one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rlRecipientList.setVisibility(View.VISIBLE);
    }

    @Override
    public void deleteTemplate(int position) {
        // Once removing the row leaves the adapter with zero items, the view switches to the
        // empty-state layout.
        selectRecipientAdapter.deleteItem(position);
        if (selectRecipientAdapter.getItemCount() == 0) {
            emptyLoading();
        }
    }

    public void emptyLoading() {
        rlEmptyList.setVisibility(View.VISIBLE);
        rvRecipientList.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String message) {
        // Both the list and the empty layout are hidden so only the base class's error display
        // remains.
        super.errorLoading(message);
        rvRecipientList.setVisibility(View.GONE);
        rlEmptyList.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        return SelectRecipientFragment.class.getName();
    }


    @Override
    public void initData(ArrayList<MoneySendNewBanks> moneySendNewBanksArrayList,
                         List<SavedCard> savedCardList) {

        // A null or empty card list shows the empty state; otherwise the list is made visible and
        // the adapter receives the bank list before the cards.
        if (savedCardList == null || savedCardList.isEmpty()) {
            emptyLoading();
        } else {
            rvRecipientList.setVisibility(View.VISIBLE);
            rlEmptyList.setVisibility(View.GONE);

            selectRecipientAdapter.setMoneySendNewBanksList(moneySendNewBanksArrayList);
            selectRecipientAdapter.setData(savedCardList);
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its flag and bank list before the base class saves the rest of the
        // state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the presenter needs the arguments before its response arrives, and the
        // adapter must exist before `initData` fills it.
        getArgs();
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void setResult(SavedCard savedCard, boolean isSenderCard) {
        Intent intent = new Intent();
        intent.putExtra(SAVED_CARD_OBJECT, savedCard);
        intent.putExtra(IS_SENDER_CARD, isSenderCard);

        // Returns the card under `Constants.RESULT_MONEY_SEND_RECIPIENT_LIST` and closes the host
        // activity.
        getBaseActivity().setResult(Constants.RESULT_MONEY_SEND_RECIPIENT_LIST, intent);
        getBaseActivity().finish();
    }


    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(
                FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));

        logoutDialog.setOnResultListener(new LogoutDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int resultCode) {
                // Only the positive button acts: it dismisses the dialog, removes the stored
                // `push_token`, then calls `unAuthorized()`.
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    logoutDialog.dismiss();

                    AppStorage.removeDataByKey("push_token", resolveContext());
                    unAuthorized();
                }
            }
        });

        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void showRecipientDeleteDialog() {
        DeleteRecipientDialog deleteDocsDialog = DeleteRecipientDialog.newInstance();

        deleteDocsDialog.setOnResultListener(new DeleteRecipientDialog.OnDialogResultListener() {
            @Override
            public void onResultDialog(int resultCode) {
                // Only confirmation triggers the delete; the row position was already stored by
                // the presenter when the delete icon was clicked.
                if (resultCode == DialogInterface.BUTTON_POSITIVE) {
                    getPresenter().deleteRecipientRequest();
                }
            }
        });

        deleteDocsDialog.show(getActivity().getSupportFragmentManager(), "DeleteDocsDialog.TAG");
    }

    @Override
    public void startLoading() {
        // Hides both the list and the empty layout while the progress view shows, so no stale
        // content appears during a reload.
        super.startLoading();
        rvRecipientList.setVisibility(View.GONE);
        rlEmptyList.setVisibility(View.GONE);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_recipient;
    }
}
