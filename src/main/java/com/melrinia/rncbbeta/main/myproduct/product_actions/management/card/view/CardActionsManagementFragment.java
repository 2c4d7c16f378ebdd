/*
 * Shows the management rows for one card product (main card, MIR accept, SMS, rename, PIN, block)
 * and sends each tap to the presenter. The presenter answers by calling one of the show/open
 * methods, which start the matching activity with the product in a Bundle and a request code. The
 * product comes in through the fragment arguments under BASE_PRODUCT and reaches the presenter in
 * onCreate, before onViewCreated calls the presenter's onCreate. The presenter then fills the rows
 * through initView and initPinChange and drives the loading callbacks, which keep the row
 * container hidden until loading completes. Results from started screens return through
 * onActivityResult, which closes the activity, refreshes the card or calls logout or unAuthorized.
 */
package com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.cardblock.CardBlockContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view.CardBlockActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view.ChangePinActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view.ConnectMirAcceptActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view.MakeMainCardActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view.ProductRenameActivity;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view.SmsInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.ICardActionsManagementContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.presenter.CardActionsManagementPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.rest.response.ChangePinCheck;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * The click handler never opens a screen itself; only the show/open methods start activities, and
 * they run when the presenter calls them.
 */
public class CardActionsManagementFragment extends BaseMvpFragment implements ICardActionsManagementContract.View {

    /**
     * Key callers must use for the product Parcelable; getArgs reads it in onCreate, and if the
     * key is missing getParcelable hands the presenter null.
     */
    public static final String BASE_PRODUCT = "CardActionsManagementFragment.BASE_PRODUCT";

    /**
     * Set by the members injector when injectDependencies runs; getPresenter builds a
     * CardActionsManagementPresenter itself if this is still null or was cleared by tearDown.
     */
    @Inject
    ICardActionsManagementContract.Presenter presenter;

    @BindView(R.id.iv_main_card)
    ImageView ivMainCard;
    @BindView(R.id.iv_mir_accept)
    ImageView ivMirAccept;
    @BindView(R.id.iv_sms)
    ImageView ivSms;
    @BindView(R.id.iv_rename)
    ImageView ivRename;
    @BindView(R.id.iv_change_pin)
    ImageView ivChangePin;
    @BindView(R.id.iv_block)
    ImageView ivBlock;

    @BindView(R.id.tv_main_card)
    TextView tvMainCard;
    @BindView(R.id.tv_mir_accept)
    TextView tvMirAccept;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_rename)
    TextView tvRename;
    @BindView(R.id.tv_change_pin)
    TextView tvChangePin;
    @BindView(R.id.tv_block)
    TextView tvBlock;

    @BindView(R.id.tv_main_card_status)
    TextView tvMainCardStatus;
    @BindView(R.id.tv_mir_accept_status)
    TextView tvMirAcceptStatus;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_sms_status)
    TextView tvSmsStatus;

    @BindView(R.id.rl_main_card)
    RelativeLayout rlMainCard;
    @BindView(R.id.rl_mir_accept)
    RelativeLayout rlMirAccept;
    @BindView(R.id.rl_sms)
    RelativeLayout rlSms;
    @BindView(R.id.rl_change_pin_container)
    RelativeLayout rlChangePinContainer;
    @BindView(R.id.rl_rename)
    RelativeLayout rlRename;
    @BindView(R.id.rl_block)
    RelativeLayout rlBlock;

    @BindView(R.id.ll_card_management_container)
    LinearLayout llCardManagementContainer;

    @BindView(R.id.pv_load)
    ProgressView pvLoad;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments reach the presenter here, before any view exists.
        getArgs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_card_detail_action_management;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * All presenter use in this class goes through here except the direct attach in setUp and
     * tearDown, so the view is attached before each call; after tearDown the next call builds a
     * new, non-injected presenter.
     */
    private ICardActionsManagementContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CardActionsManagementPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void setUp() {
        // getPresenter has already attached the view, so by this point the inner attach normally
        // does not run.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Clearing the field makes any later getPresenter call create a new presenter instead of
        // reusing the detached one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public void back() {
        // Finishes the host activity, so the whole screen closes, not just this fragment.
        getBaseActivity().finish();
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // The rows stay hidden from startLoading until this runs; both errorLoading variants hide
        // them again.
        llCardManagementContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(RequestDataException e) {
        super.errorLoading(e);
        llCardManagementContainer.setVisibility(View.GONE);
    }

    @Override
    public String getFragmentTag() {
        // Uses the fully qualified class name, so every instance gets the same tag.
        return CardActionsManagementFragment.class.getName();
    }

    // Result codes: 11112 - logout, 11113 - unauthorized
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the block, card-limits, main-card and SMS-info request codes have branches; results
        // from the rename, MIR-accept and PIN screens get no handling here.
        switch (requestCode) {
            case Constants.START_CARD_BLOCK_SCREEN:
                // card block screen reported a changed card status
                if (resultCode == Constants.RESULT_CARD_BLOCK_SUCCESS) {
                    // Closes the whole host activity, not just this fragment, and passes the
                    // result on, so the previous screen shows the changed card.
                    getBaseActivity().setResult(Constants.RESULT_CARD_BLOCK_SUCCESS);
                    getBaseActivity().finish();
                }
                break;
            case Constants.START_KIND_CARD_LIMITS_SCREEN:
                // The exit code leads to logout() and the logout code to unAuthorized(); the
                // main-card and SMS-info cases below use the same pairing.
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
            case Constants.START_MAKE_MAIN_CARD_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                } else if (resultCode == Constants.RESULT_MAKE_MAIN_CARD_SCREEN) {
                    // The main card changed, so the presenter is asked through updateCard to
                    // refresh the card this screen shows.
                    getPresenter().updateCard();
                }
                break;
            case Constants.START_CARD_SMS_INFO_SCREEN:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes into the same Bundle that comes back to onViewCreated and on to
        // presenter.onCreate when the fragment is re-created.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.rl_main_card, R.id.rl_sms, R.id.rl_change_pin_container,
            R.id.rl_mir_accept, R.id.rl_block, R.id.rl_rename})
    public void onViewClicked(View view) {
        // Each row id maps to exactly one presenter call; in demo mode initView disables five of
        // these rows, and a disabled view does not fire clicks.
        switch (view.getId()) {
            case R.id.rl_main_card:
                getPresenter().mainCardClicked();
                break;
            case R.id.rl_block:
                getPresenter().cardBlockClicked();
                break;
            case R.id.rl_rename:
                getPresenter().openRenameCardScreen();
                break;
            case R.id.rl_change_pin_container:
                getPresenter().changePinClicked();
                break;
            case R.id.rl_mir_accept:
                getPresenter().openConnectMirAccept();
                break;
            case R.id.rl_sms:
                getPresenter().onCardSmsInfoClicked();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after getArgs in onCreate, so the presenter already holds the product when it
        // starts.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showRenameCardScreen(BaseProduct card) {
        // Each show/open method passes the product under a literal key string along with a request
        // code, and that request code picks the branch in onActivityResult.
        Bundle args = new Bundle();
        args.putParcelable("ProductRenameActivity.BASE_PRODUCT", card);
        getScreenCreator().startActivity(this, getBaseActivity(), ProductRenameActivity.class, args, Constants.START_PRODUCT_RENAME_SCREEN);
    }

    @Override
    public void showConnectMirAccept(Card card) {
        Bundle args = new Bundle();
        args.putParcelable("ConnectMirAcceptActivity.NEWS_DATA", card);
        getScreenCreator().startActivity(this, getBaseActivity(), ConnectMirAcceptActivity.class, args, Constants.START_CONNECT_MIRACCEPT);
    }

    @Override
    public void showPriorityScreen(BaseProduct card) {
        Bundle args = new Bundle();
        args.putParcelable("MakeMainCardActivity.BASE_PRODUCT", card);
        getScreenCreator().startActivity(this, getBaseActivity(), MakeMainCardActivity.class, args, Constants.START_MAKE_MAIN_CARD_SCREEN);
    }

    @Override
    public void openSmsInfoScreen(Card card) {
        Bundle args = new Bundle();
        args.putParcelable("SmsInfoActivity.SMS_INFO_ACTIVITY_CARD", card);
        getScreenCreator().startActivity(this, getBaseActivity(), SmsInfoActivity.class, args, Constants.START_CARD_SMS_INFO_SCREEN);
    }

    @Override
    public void openBlockCardScreen(Card card, CardBlockContent cardBlockContent) {
        // The block screen gets both the card and the block content, and its success result closes
        // this activity in onActivityResult.
        Bundle args = new Bundle();
        args.putParcelable("CardBlockActivity.CARD_BLOCK_ACTIVITY_CARD", card);
        args.putParcelable("CardBlockActivity.CARD_BLOCK_ACTIVITY_DOC",cardBlockContent);
        getScreenCreator().startActivity(this, getBaseActivity(), CardBlockActivity.class, args, Constants.START_CARD_BLOCK_SCREEN);
    }

    @Override
    public void initPinChange(ChangePinCheck changePinCheck) {
        // A null check object, a null status or an empty status hides the row before the switch,
        // which matters because switching on a null String throws NullPointerException.
        if (changePinCheck == null || changePinCheck.getPinChangeStatus() == null || changePinCheck.getPinChangeStatus().isEmpty()) {
            rlChangePinContainer.setVisibility(View.GONE);
        } else {
            // String matching is case-sensitive: "ACTIVE" shows the row with the change-PIN label,
            // "NO_PIN" shows it with the set-PIN label, and "DISABLED", "active" or any other
            // value hides it.
            switch (changePinCheck.getPinChangeStatus()) {
                case "ACTIVE":
                    rlChangePinContainer.setVisibility(View.VISIBLE);
                    tvChangePin.setText(FieldConverter.getString(R.string.card_change_pin));
                    break;
                case "DISABLED":
                    rlChangePinContainer.setVisibility(View.GONE);
                    break;
                case "NO_PIN":
                    rlChangePinContainer.setVisibility(View.VISIBLE);
                    tvChangePin.setText(FieldConverter.getString(R.string.product_actions_management_set_pin));
                    break;
                default:
                    rlChangePinContainer.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void showChangePinScreen(BaseProduct baseProduct, ChangePinCheck changePinCheck) {
        Bundle args = new Bundle();
        args.putParcelable("ChangePinActivity.BASE_PRODUCT", baseProduct);
        args.putParcelable("ChangePinActivity.CHANGE_PIN_CHECK", changePinCheck);
        getScreenCreator().startActivity(this, getBaseActivity(), ChangePinActivity.class, args, Constants.START_CHANGE_PIN_SCREEN);
    }

    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title),
                FieldConverter.getString(R.string.message_logout_dialog_text));
        // Only RESULT_OK does anything here: the dialog is dismissed, the stored push_token entry
        // is removed, and unAuthorized runs; other results are ignored by this listener.
        logoutDialog.setOnResultListener(result -> {
            if (result == Activity.RESULT_OK) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void initView(BaseProduct baseProduct) {
        // The is_demo flag is read from AppStorage again for each view; when it is true the six
        // labels turn light grey and five rows are disabled.
        tvMainCard.setTextColor(AppStorage.getBooleanValue("is_demo", resolveContext()) ? FieldConverter.getColor(R.color.light_cool_grey) : FieldConverter.getColor(R.color.black));
        tvMirAccept.setTextColor(AppStorage.getBooleanValue("is_demo", resolveContext()) ? FieldConverter.getColor(R.color.light_cool_grey) : FieldConverter.getColor(R.color.black));
        tvSms.setTextColor(AppStorage.getBooleanValue("is_demo", resolveContext()) ? FieldConverter.getColor(R.color.light_cool_grey) : FieldConverter.getColor(R.color.black));
        tvRename.setTextColor(AppStorage.getBooleanValue("is_demo", resolveContext()) ? FieldConverter.getColor(R.color.light_cool_grey) : FieldConverter.getColor(R.color.black));
        tvChangePin.setTextColor(AppStorage.getBooleanValue("is_demo", resolveContext()) ? FieldConverter.getColor(R.color.light_cool_grey) : FieldConverter.getColor(R.color.black));
        tvBlock.setTextColor(AppStorage.getBooleanValue("is_demo", resolveContext()) ? FieldConverter.getColor(R.color.light_cool_grey) : FieldConverter.getColor(R.color.black));
        this.rlMainCard.setEnabled(!AppStorage.getBooleanValue("is_demo", resolveContext()));
        rlMirAccept.setEnabled((!AppStorage.getBooleanValue("is_demo", resolveContext())));
        rlSms.setEnabled(!AppStorage.getBooleanValue("is_demo", resolveContext()));
        rlRename.setEnabled(!AppStorage.getBooleanValue("is_demo", resolveContext()));
        rlBlock.setEnabled(!AppStorage.getBooleanValue("is_demo", resolveContext()));
        // The rest applies only when the product is a Card; any other BaseProduct gets only the
        // demo styling above.
        if (baseProduct instanceof Card) {
            // The main-card row is hidden for credit cards and for child cards, with the type
            // compared case-insensitively to Card.TYPE_CHILD_CARD; child cards also lose the
            // MIR-accept row below.
            rlMainCard.setVisibility(((Card) baseProduct).isCreditCard() || ((Card) baseProduct).getType().equalsIgnoreCase(Card.TYPE_CHILD_CARD)
                    ? View.GONE : View.VISIBLE);
            // isPriority sets four things together (label, status text, badge background and text
            // colour); a priority card shows the installed status on a green badge.
            tvMainCard.setText(FieldConverter.getString(((Card) baseProduct).isPriority()
                    ? R.string.product_actions_management_main_card : R.string.product_actions_management_make_main_card));
            tvMainCardStatus.setText(FieldConverter.getString(((Card) baseProduct).isPriority()
                    ? R.string.product_actions_management_installed : R.string.product_actions_management_not_installed));
            tvMainCardStatus.setBackground(((Card) baseProduct).isPriority() ? FieldConverter.getDrawable(R.drawable.shape_rounded_green)
                    : FieldConverter.getDrawable(R.drawable.shape_rounded_light_grey));
            tvMainCardStatus.setTextColor(((Card) baseProduct).isPriority() ? FieldConverter.getColor(R.color.light_green) :
                    FieldConverter.getColor(R.color.white));
            rlMirAccept.setVisibility(((Card) baseProduct).getType().equalsIgnoreCase(Card.TYPE_CHILD_CARD) ? View.GONE : View.VISIBLE);
            // Boolean.TRUE.equals treats a null 3-D Secure flag the same as false, so the badge
            // shows disconnected on light red with red2 text.
            tvMirAcceptStatus.setText(Boolean.TRUE.equals(((Card) baseProduct).getHas3dSecure()) ?
                    FieldConverter.getString(R.string.product_actions_management_connected) :
                    FieldConverter.getString(R.string.product_actions_management_disconnected));
            tvMirAcceptStatus.setBackground(Boolean.TRUE.equals(((Card) baseProduct).getHas3dSecure()) ? FieldConverter.getDrawable(R.drawable.shape_rounded_green) :
                    FieldConverter.getDrawable(R.drawable.shape_rounded_light_red));
            tvMirAcceptStatus.setTextColor(Boolean.TRUE.equals(((Card) baseProduct).getHas3dSecure()) ? FieldConverter.getColor(R.color.light_green) :
                    FieldConverter.getColor(R.color.red2));
            // Only the first delivery phone is shown, formatted and then passed to Utils.maskPhone
            // with 9, 15 and '*'; a null or empty list hides the number and marks SMS as
            // disconnected.
            tvPhoneNumber.setText(((Card) baseProduct).getDeliveryPhones() != null && ((Card) baseProduct).getDeliveryPhones().size() > 0 ?
                    Utils.maskPhone(Utils.formatPhone(((Card) baseProduct).getDeliveryPhones().get(0)), 9, 15, '*') : "");
            tvPhoneNumber.setVisibility(((Card) baseProduct).getDeliveryPhones() != null && ((Card) baseProduct).getDeliveryPhones().size() > 0 ?
                    View.VISIBLE : View.GONE);
            tvSmsStatus.setText(((Card) baseProduct).getDeliveryPhones() == null || ((Card) baseProduct).getDeliveryPhones().size() == 0 ?
                    FieldConverter.getString(R.string.product_actions_management_disconnected) :
                    FieldConverter.getString(R.string.product_actions_management_connected));
            tvSmsStatus.setBackground(((Card) baseProduct).getDeliveryPhones() == null || ((Card) baseProduct).getDeliveryPhones().size() == 0 ?
                    FieldConverter.getDrawable(R.drawable.shape_rounded_light_red) :
                    FieldConverter.getDrawable(R.drawable.shape_rounded_green));
            tvSmsStatus.setTextColor(((Card) baseProduct).getDeliveryPhones() == null || ((Card) baseProduct).getDeliveryPhones().size() == 0 ?
                    FieldConverter.getColor(R.color.red2) :
                    FieldConverter.getColor(R.color.light_green));
        }
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void startLoading() {
        super.startLoading();
        // The rows stay hidden while loading so half-filled rows are never shown; completeLoading
        // makes them visible again.
        llCardManagementContainer.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(String mErrorMessage) {
        super.errorLoading(mErrorMessage);
        llCardManagementContainer.setVisibility(View.GONE);
    }

    private void getArgs() {
        // With no arguments setArguments is never called; with arguments but no BASE_PRODUCT entry
        // it receives null.
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getParcelable(BASE_PRODUCT));
        }
    }
}
