/*
 * Draws the card's name and main-card state and forwards the user's choice to the presenter, which
 * runs the request and calls back. The flow is button click, openPriorityDialog,
 * showPriorityDialog with the current flag, the dialog's set button, changePriority, and then
 * successChangePriority on success, which closes the activity. The card reaches the presenter in
 * onCreate and the presenter draws it once the view exists; the presenter itself is injected or
 * built on demand by getPresenter.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.IMakeMainCardContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.presenter.MakeMainCardPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.detail.dialog.PriorityCardDialog;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Main (priority) card: shows whether the card is the main one and changes that after
 * PriorityCardDialog confirms. A change reports 10165 to the card actions screen.
 */
public class MakeMainCardFragment extends BaseMvpFragment implements IMakeMainCardContract.View {

    /**
     * Argument key; MakeMainCardActivity writes the card under it.
     */
    public static final String CARD = "MakeMainCardFragment.CARD";

    @Inject
    IMakeMainCardContract.Presenter presenter;

    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_main_card_status)
    TextView tvMainCardStatus;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private void getArgs() {
        if (getArguments() != null) {
            // The presenter reads only the first argument and casts it to Card.
            getPresenter().setArguments((Card) getArguments().getParcelable(CARD));
        }
    }

    private IMakeMainCardContract.Presenter getPresenter() {
        if (presenter == null) {
            // Used when injection has not run or tearDown cleared the field; this presenter comes
            // from new rather than from the component.
            presenter = new MakeMainCardPresenter();
        }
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
        if (presenter != null) {
            presenter.detachView();
        }
        // The next getPresenter call builds a new presenter, which holds no card until arguments
        // or saved state reach it.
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
        return R.layout.cards_fragment_make_main_card;
    }

    @Override
    public String getFragmentTag() {
        return MakeMainCardFragment.class.getName();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so the card is in the presenter before its onCreate calls
        // initView.
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter stores the card in StateManager before the base class saves its state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFinishEvent() {
        // Drops the card kept in StateManager for this screen.
        getPresenter().destroyObject();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The presenter passes the card's current flag on to showPriorityDialog.
                getPresenter().openPriorityDialog();
                break;
        }
    }

    @Override
    public void initView(Card card) {
        // Needs a non-null card; each label below follows the card's priority flag.
        tvCardName.setText(card.getCardName());
        // Example: a main card shows the installed text on a green shape with light green text,
        // and the button offers removal; otherwise it gets a grey shape, white text and a set
        // button.
        tvMainCardStatus.setText(FieldConverter.getString(card.isPriority()
                ? R.string.product_actions_management_installed : R.string.product_actions_management_not_installed));
        tvMainCardStatus.setBackground(card.isPriority() ? FieldConverter.getDrawable(R.drawable.shape_rounded_green)
                : FieldConverter.getDrawable(R.drawable.shape_rounded_light_grey));
        tvMainCardStatus.setTextColor(card.isPriority() ? FieldConverter.getColor(R.color.light_green) :
                FieldConverter.getColor(R.color.white));
        btnConfirm.setText(FieldConverter.getString(card.isPriority()
                ? R.string.priority_card_dialog_btn_delete : R.string.priority_card_dialog_btn_set));
    }

    @Override
    public void showPriorityDialog(boolean isPriority) {
        PriorityCardDialog priorityCardDialog = PriorityCardDialog.newInstance(isPriority);
        priorityCardDialog.setDialogPriorityCardInterface(new PriorityCardDialog.DialogPriorityCardInterface() {
            @Override
            public void onSetClick() {
                // Only the dialog's set button starts the request; cancel does nothing.
                getPresenter().changePriority();
            }

            @Override
            public void onCancelClick() {

            }
        });
        priorityCardDialog.show(getBaseActivity().getSupportFragmentManager(), PriorityCardDialog.TAG);
    }

    @Override
    public void successChangePriority() {
        // The result code tells the calling screen that the main card changed before the activity
        // closes.
        getBaseActivity().setResult(Constants.RESULT_MAKE_MAIN_CARD_SCREEN);
        getBaseActivity().finish();
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(result -> {
            // On OK the push token is removed before unAuthorized is called; other results leave
            // things as they are.
            if (result == Activity.RESULT_OK) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }
}
