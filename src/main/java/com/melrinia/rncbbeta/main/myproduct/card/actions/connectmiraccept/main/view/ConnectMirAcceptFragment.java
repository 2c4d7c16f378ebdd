/*
 * Shows whether a card's 3-D Secure is connected and offers a button to change it, handing the
 * logic to an IConnectMirAcceptContract.Presenter and implementing that contract's view methods.
 * The card from the arguments goes to the presenter in onCreate, and the presenter is started with
 * the saved state in onViewCreated. The confirm button, the help menu item and the confirmation
 * dialog all forward to the presenter. When the confirmation activity returns the expected result,
 * the host activity finishes. Every call reaches the presenter through getPresenter, which creates
 * one if the field is empty and attaches this view before returning it.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view.ConfirmConnectMirAcceptActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.IConnectMirAcceptContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.presenter.ConnectMirAcceptPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.dialog.KindCardChangeStatusDialog;
import com.melrinia.rncbbeta.rest.response.OperationDetailResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class ConnectMirAcceptFragment extends BaseMvpFragment implements
        IConnectMirAcceptContract.View {

    public static final String CARD_DATA = "ConnectMirAcceptFragment.CARD_DATA";

    @BindView(R.id.tv_mir_accept_status) TextView tvMirAcceptStatus;
    @BindView(R.id.btn_confirm) Button btnConfirm;

    @Inject IConnectMirAcceptContract.Presenter presenter;

    private MenuItem faqPageItem;

    /**
     * Runs from onCreate, before any view is bound. If there are no arguments, the presenter is
     * given no card at all.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments((Card) getArguments().getParcelable(CARD_DATA));
        }
    }

    /**
     * Because of the lazy creation here, a call made after tearDown has cleared the field, or
     * before injection has filled it, still reaches an attached presenter.
     */
    private IConnectMirAcceptContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new ConnectMirAcceptPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(ConnectMirAcceptFragment.this);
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
        // With the field cleared, the next getPresenter builds a new ConnectMirAcceptPresenter
        // instead of reusing the detached one.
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
        return R.layout.connect_mir_accept;
    }

    @Override
    public String getFragmentTag() {
        return ConnectMirAcceptFragment.class.getName();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void initCard(Card item) {
        // A null or false has3dSecure counts as disconnected, and Boolean.TRUE.equals avoids
        // unboxing a null. TRUE gives the connected text, the green shape and light_green; null or
        // false gives the disconnected text, the light red shape and red2.
        tvMirAcceptStatus.setText(FieldConverter.getString(Boolean.TRUE.equals(item.getHas3dSecure()) ?
                R.string.product_actions_management_connected :
                R.string.product_actions_management_disconnected));
        tvMirAcceptStatus.setBackground(FieldConverter.getDrawable(Boolean.TRUE.equals(item.getHas3dSecure()) ?
                R.drawable.shape_rounded_green :
                R.drawable.shape_rounded_light_red));
        tvMirAcceptStatus.setTextColor(FieldConverter.getColor(Boolean.TRUE.equals(item.getHas3dSecure()) ?
                R.color.light_green :
                R.color.red2));

        // The button names the opposite of the current state: a connected card shows the
        // disconnect label, and any other card shows the connect label.
        btnConfirm.setText(FieldConverter.getString(Boolean.TRUE.equals(item.getHas3dSecure()) ?
                R.string.disconnect_mir_accept :
                R.string.connect_mir_accept));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Close the screen once the confirmation screen reports success
        if (requestCode == Constants.START_CONFIRM_MIR_ACCEPT_SCREEN &&
                resultCode == Constants.RESULT_CONFIRM_MIR_ACCEPT_SCREEN) {

            // The activity finishes without setting a result of its own.
            getBaseActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is never called and the help item never appears.
        setHasOptionsMenu(true);

        getArgs();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_blue, menu);

        // Kept for showFaqPageMenuItem. It stays null until the menu is inflated.
        faqPageItem = menu.findItem(R.id.action_help);

        // The presenter is asked only after faqPageItem is set, so a visibility change it triggers
        // finds the item.
        getPresenter().initOptionMenu();

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqPageScreen();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        Utils.hideKeyboard(getBaseActivity());

        switch (view.getId()) {
            case R.id.btn_confirm:
                // The presenter decides what happens next, such as showing the confirmation dialog
                // or the confirmation screen.
                getPresenter().makeMirAccept();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the views are bound, so initCard can safely write to tvMirAcceptStatus and
        // btnConfirm.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showConfirmDialog() {
        KindCardChangeStatusDialog changeStatusDialog = KindCardChangeStatusDialog.newInstance(
                "Внимание",
                "Если вы отключите MirAccept, не сможете осуществлять онлайн переводы и платежи",
                "Хорошо");

        // Only the positive button's result reaches the presenter, through docCreate. Dismissing
        // the dialog any other way does nothing here.
        changeStatusDialog.setOnDialogResultListener(
                () -> {
                    getPresenter().docCreate();
                });

        changeStatusDialog.show(getActivity().getSupportFragmentManager(),
                "KindCardChangeStatusDialog.TAG");
    }

    @Override
    public void showConfirmScreen(String docType, OperationDetailResponse docData) {
        Bundle bundle = new Bundle();
        // The keys are literal strings that the confirmation activity must read back unchanged.
        // The request code lets onActivityResult recognise this activity's result.
        bundle.putString("ConfirmSmsInfoActivity.DOC_TYPE", docType);
        bundle.putParcelable("ConfirmSmsInfoActivity.DOC", docData);
        getScreenCreator().startActivity(this,
                getBaseActivity(),
                ConfirmConnectMirAcceptActivity.class,
                bundle,
                Constants.START_CONFIRM_MIR_ACCEPT_SCREEN);
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> slides) {
        FaqQuestionsDialog dialogFragment = FaqQuestionsDialog.newInstance(slides);
        dialogFragment.show(getBaseActivity().getSupportFragmentManager(),
                "FaqQuestionsDialog.TAG");
    }

    @Override
    public void showFaqPageMenuItem(boolean tmpFlag) {
        // If this is called before the menu exists, the flag is dropped and the item keeps its
        // inflated visibility.
        if (faqPageItem != null)
            faqPageItem.setVisible(tmpFlag);
    }

}
