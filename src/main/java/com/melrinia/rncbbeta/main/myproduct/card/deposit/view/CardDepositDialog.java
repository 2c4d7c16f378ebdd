/*
 * Shows a bottom sheet with three deposit options; a click on any row is passed to an optional
 * listener, and the sheet then closes. The presenter field is filled through injectDependencies,
 * attached in setUp or lazily in getPresenter, and detached in tearDown. ButterKnife binds the
 * rows in onCreateView, and onViewCreated then starts the presenter with the saved state.
 */
package com.melrinia.rncbbeta.main.myproduct.card.deposit.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpBottomSheetDialogFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.ICardDepositContract;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.presenter.CardDepositPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import javax.inject.Inject;

public class CardDepositDialog extends BaseMvpBottomSheetDialogFragment implements ICardDepositContract.View {

    public static final String TAG = "CardDepositDialog.TAG";

    @Inject
    ICardDepositContract.Presenter presenter;

    @BindView(R.id.iv_transfer_from_my_cards)
    ImageView ivTransferFromMyCards;
    @BindView(R.id.rl_transfer_from_my_cards)
    RelativeLayout rlTransferFromMyCards;
    @BindView(R.id.iv_transfer_request_money)
    ImageView ivTransferRequestMoney;
    @BindView(R.id.rl_transfer_request_money)
    RelativeLayout rlTransferRequestMoney;
    @BindView(R.id.iv_transfer_from_other_card)
    ImageView ivTransferFromOtherCard;
    @BindView(R.id.rl_transfer_from_other_card)
    RelativeLayout rlTransferFromOtherCard;

    /**
     * Optional callback that stays null until setCardDepositListener is called; a click still
     * dismisses the sheet when it is null.
     */
    private ICardDepositListener cardDepositListener;

    private void getArgs() {
        getArguments();
    }

    /**
     * Returns the presenter, building a CardDepositPresenter directly if injection has not filled
     * the field, and attaches this view when it is not yet attached. This lets lifecycle callbacks
     * use the presenter whether or not setUp has already run.
     */
    private ICardDepositContract.Presenter getPresenter() {
        if (this.presenter == null) {
            this.presenter = new CardDepositPresenter();
        }
        if (!this.presenter.isViewAttached()) {
            this.presenter.attachView(this);
        }
        return this.presenter;
    }

    /**
     * Sets an empty argument Bundle, so getArguments returns a non-null Bundle when onCreate reads
     * it.
     */
    public static CardDepositDialog newInstance() {
        Bundle args = new Bundle();
        CardDepositDialog fragment = new CardDepositDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies(FragmentComponent buildComponent) {
        // Fills the presenter field through the fragment component's members injection.
        buildComponent.inject(this);
    }

    @Override
    public int getClassUniqueDeviceId() {
        // Identity hash of this instance, so separate dialog instances usually get different ids,
        // but uniqueness is not guaranteed.
        return System.identityHashCode(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog with a BottomSheetDialog that uses the BottomSheetDialog
        // style.
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_card_deposit, container, false);
        // Binding before the view is returned sets the row fields and their click listeners in
        // time for onViewCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getPresenter attaches this view first if needed, so the presenter's onCreate always runs
        // with a view attached.
        getPresenter().onCreate(savedInstanceState);
    }

    public void setCardDepositListener(ICardDepositListener listener) {
        this.cardDepositListener = listener;
    }

    @Override
    protected void setUp() {
        // Reads the field directly, so injection must have run before setUp is called.
        this.presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Goes through getPresenter, so the field is non-null before detachView is called.
        getPresenter().detachView();
    }

    @Override
    public void logout() {

    }

    @Override
    public void unAuthorized() {

    }

    /**
     * Handles the three row containers. Each case calls the matching listener method only when a
     * listener is set, then dismisses the sheet, so the sheet closes whether or not anyone
     * listens.
     */
    @OnClick({R.id.rl_transfer_from_my_cards,
            R.id.rl_transfer_request_money,
            R.id.rl_transfer_from_other_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_transfer_from_my_cards:
                if (cardDepositListener != null)
                    cardDepositListener.fromMyCard();
                dismiss();
                break;
            case R.id.rl_transfer_request_money:
                if (cardDepositListener != null)
                    cardDepositListener.requestMoney();
                dismiss();
                break;
            case R.id.rl_transfer_from_other_card:
                if (cardDepositListener != null)
                    cardDepositListener.fromOtherCard();
                dismiss();
                break;
        }
    }

    /**
     * One callback per row, each invoked just before the sheet is dismissed.
     */
    public interface ICardDepositListener {
        void fromMyCard();
        void requestMoney();
        void fromOtherCard();
    }
}
