/*
 * Shows the client's cards in a horizontal pager and, for the card the presenter picks, the
 * function tiles, the status banners and the statement list. It acts as the passive view of
 * ICardDetailContract. Gestures from the block views, the deposit dialog and the menu arrive
 * through the listener interfaces and go to the presenter. The presenter calls back the View
 * methods to fill blocks, toggle their visibility or open another screen under a request code.
 * Results from those screens return in onActivityResult, where the request code decides whether to
 * pass a new statement period, reload the data or sign the user out. getPresenter creates or
 * reattaches the presenter on demand, and tearDown drops it.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.ErrorData;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractType;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.opendebit.OpenDebitDataObject;
import com.melrinia.rncbbeta.dataclasses.operation.OperationFilterData;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewActivity;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.view.CardDepositDialog;
import com.melrinia.rncbbeta.main.myproduct.card.detail.ICardDetailContract;
import com.melrinia.rncbbeta.main.myproduct.card.detail.adapter.CardDetailAdapter;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.CardBlockedView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.CardDebtView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.CardFunctionView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.CardOfferView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.ExtractCardView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.KindCardBindingView;
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.callback.CardFunctionCallback;
import com.melrinia.rncbbeta.main.myproduct.card.detail.dialog.OpenChildDebitDialog;
import com.melrinia.rncbbeta.main.myproduct.card.detail.presenter.CardDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.view.KindCardInfoActivity;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.view.KindCardLimitsActivity;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.view.ExtractDetailActivity;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterActivity;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.view.ChildMoneyBoxListActivity;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view.OpenDebitActivity;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsActivity;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.view.PaymentCategoryNewActivity;
import com.melrinia.rncbbeta.main.requestmoney.add.view.AddRequestMoneyActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountActivity;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.ViewProgressView;
import com.melrinia.rncbbeta.view.pagescrollview.Orientation;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;
import com.melrinia.rncbbeta.view.pagescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Card detail: a pager of the client's cards, the function tiles of the selected card (top up,
 * payments, money box, limits, actions), its blocked/debt/offer/kid's-card banners and its
 * statement by day with type and period filters. The presenter decides; this view renders and
 * opens the screens it asks for.
 */
public class CardDetailFragment extends BaseMvpFragment implements ICardDetailContract.View,
        CardFunctionCallback,
        ExtractCardView.OnFilterClickListener,
        ExtractCardView.OnChangeDateFilterListener,
        ExtractCardView.OnItemClickListener,
        CardBlockedView.OnPhoneClickListener,
        CardOfferView.OnCardOfferClickListener,
        KindCardBindingView.OnKindCardBindingListener,
        CardDepositDialog.ICardDepositListener {

    /**
     * Argument key for the index of the card to show first. getArgs reads it in onCreate and hands
     * it to the presenter; an arguments bundle without this key yields position 0, because
     * Bundle.getInt defaults to 0.
     */
    public static final String CARD_POSITION = "CardDetailFragment.CARD_POSITION";

    /**
     * Filled by injectDependencies. It can still be null if injection left it unset or after
     * tearDown cleared it, so every use goes through getPresenter.
     */
    @Inject
    ICardDetailContract.Presenter presenter;

    @BindView(R.id.ll_product_detail_header)
    LinearLayout llProductDetailHeader;
    @BindView(R.id.psv_card)
    PageScrollView psvCard;
    @BindView(R.id.ci_card)
    CircleIndicator ciCard;
    @BindView(R.id.v_card_function_view)
    CardFunctionView vCardFunctionView;
    @BindView(R.id.v_card_blocked_view)
    CardBlockedView vCardBlockedView;
    @BindView(R.id.v_card_offer_view)
    CardOfferView vCardOfferView;
    @BindView(R.id.v_kind_card_binding_view)
    KindCardBindingView vKindCardBindingView;
    @BindView(R.id.v_extract_card_view)
    ExtractCardView vExtractCardView;
    @BindView(R.id.v_card_debt_view)
    CardDebtView mCardDebtView;

    /**
     * A new instance is made on every setCardData call. resetCardList uses it without a null
     * check, so setCardData must have run before any resetCardList call.
     */
    private CardDetailAdapter cardDetailAdapter;
    /**
     * Stays null until onCreateOptionsMenu runs. showFaqPageMenuItem ignores calls that arrive
     * while it is null.
     */
    private MenuItem faqPageItem;
    /**
     * Kept as one final instance so setCardData can remove it before adding it again. With a fresh
     * lambda on each call, a second setCardData would register a second listener, and every card
     * swipe would call updateCardItem twice.
     */
    private final PageScrollView.OnItemChangedListener onCardChangeListener =
            (viewHolder, position) -> getPresenter().updateCardItem(position);

    /**
     * Passes the starting card position to the presenter before any view exists. With no arguments
     * at all, the presenter is not told a position.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getInt(CARD_POSITION));
        }
    }

    /**
     * Builds a plain CardDetailPresenter with its no-argument constructor if the field is null,
     * and attaches this fragment if it is detached. Every call site goes through here, so a
     * forwarded gesture reaches an attached presenter even after tearDown cleared the field.
     */
    private ICardDetailContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new CardDetailPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Wires every block to this fragment. It runs in onViewCreated after super, before the
     * presenter starts filling the blocks, so their first callbacks already have a receiver.
     */
    private void setListeners() {
        vCardFunctionView.setCardFunctionalCallback(this);
        vCardBlockedView.setOnPhoneClickListener(this);
        vCardOfferView.setOnCardOfferClickListener(this);
        vKindCardBindingView.setOnCardOfferClickListener(this);
        vExtractCardView.setOnFilterClickListener(this);
        vExtractCardView.setOnChangeDateFilterListener(this);
        vExtractCardView.setOnItemClickListener(this);
        // The statement block's error state offers two ways out. onRetry reloads only the
        // operation history, not the cards. openSettings opens the system settings under
        // START_SETTINGS, and that result reaches onActivityResult like any other request.
        vExtractCardView.setOnProgressListener(new ViewProgressView.OnProgressListener() {
            @Override
            public void onRetry() {
                getPresenter().loadCardOperationHistory();
            }

            @Override
            public void openSettings() {
                Intent intentSettings = new Intent(Settings.ACTION_SETTINGS);
                startActivityForResult(intentSettings, Constants.START_SETTINGS);
            }
        });
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cards_fragment_card_detail;
    }

    @Override
    public String getFragmentTag() {
        return CardDetailFragment.class.getName();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaches the presenter and clears the field. The next getPresenter call therefore builds a
     * new, non-injected CardDetailPresenter instead of reusing the old one.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    /**
     * The statement block shows its own loading states; blocking requests use the progress dialog.
     */
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    /**
     * setHasOptionsMenu(true) is what makes onCreateOptionsMenu run for this fragment. getArgs
     * runs here so the presenter knows the card position before onViewCreated starts it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        // On a restore the presenter reads its saved list and calls onViewCreated itself.
        if (savedInstanceState == null) {
            getPresenter().onViewCreated();
        }
        // Runs on every view creation, fresh or restored. It hands the presenter the saved state,
        // which is null on a fresh start.
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * The presenter writes its data into outState before super saves the rest. That same bundle
     * comes back as savedInstanceState in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Lets the presenter release what it holds when the finish event arrives.
     */
    @Override
    public void onFinishEvent() {
        getPresenter().destroyObject();
    }

    /**
     * Finds the help item before calling initOptionMenu. That way a showFaqPageMenuItem call made
     * in response sees a non-null faqPageItem and can set its visibility.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.product_menu_blue, menu);
        faqPageItem = menu.findItem(R.id.action_help);
        getPresenter().initOptionMenu();
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The help item is consumed here by returning true. Every other item goes to super, for
     * example the toolbar's home action.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_help) {
            getPresenter().openFaqPageScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each request code has its own branch. Apart from the statement filter, every branch also
     * turns RESULT_EXIT into logout and RESULT_LOGOUT into unAuthorized.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.START_STATEMENT_FILTER_SCREEN:
                // the chosen statement period
                if (resultCode == Constants.RESULT_STATEMENT_FILTER_SCREEN && data != null && data.getExtras() != null) {
                    // A missing key gives 0 for the content and null for either date, since
                    // getSerializable returns null. The null is passed on to the presenter
                    // unchanged.
                    int content = data.getExtras().getInt("statement_filter_content");
                    Date dateStart = (Date) data.getExtras().getSerializable("statement_filter_date_start");
                    Date dateEnd = (Date) data.getExtras().getSerializable("statement_filter_date_end");
                    getPresenter().setOperationFilterData(content, dateStart, dateEnd);
                }
                break;
            // 1015 is the request code showActionsScreen starts ProductActionsActivity with, so
            // this branch handles results from the card actions screen.
            case 1015:
                // the card actions changed the card (blocked): the product lists reload
                if (resultCode == Constants.RESULT_CARD_BLOCK_SUCCESS) {
                    getPresenter().updateData();
                } else if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
            case Constants.START_KIND_CARD_INFO_SCREEN:
                // the kid's card was registered
                if (resultCode == Constants.RESULT_KIND_CARD_INFO_SCREEN) {
                    getPresenter().updateData();
                } else if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
            // Covers every other request code this fragment starts. That includes limits (1141),
            // money box (1142), payments, the replenish screens, extract detail, open debit and
            // settings; only the exit and logout codes matter for them.
            default:
                if (resultCode == Constants.RESULT_EXIT) {
                    logout();
                } else if (resultCode == Constants.RESULT_LOGOUT) {
                    unAuthorized();
                }
                break;
        }
    }

    //region ICardDetailContract.View

    @Override
    public void errorOperationLoading(RequestDataException exception) {
        vExtractCardView.errorLoading(exception);
    }

    @Override
    public void errorOperationLoading(ErrorData errorData) {
        vExtractCardView.errorLoading(errorData);
    }

    @Override
    public void completeOperationLoading() {
        vExtractCardView.completeLoading();
    }

    /**
     * Gives the token to the statement block's filter data before switching the block to its
     * loading state.
     */
    @Override
    public void startOperationLoading(String token) {
        vExtractCardView.setFilterData(token);
        vExtractCardView.startLoading();
    }

    @Override
    public void showFaqPageDialog(ArrayList<FaqSlide> imageList) {
        FaqQuestionsDialog dialogFragment = FaqQuestionsDialog.newInstance(imageList);
        dialogFragment.show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }

    /**
     * Rebuilds the adapter and the pager settings on every call. The data is set before
     * scrollToPosition so the requested index exists in the adapter. The indicator shows only for
     * more than one card: a single card or a null list hides it.
     */
    @Override
    public void setCardData(ArrayList<Card> cardList, int selectedPosition) {
        cardDetailAdapter = new CardDetailAdapter();
        psvCard.setOrientation(Orientation.HORIZONTAL);
        psvCard.setAdapter(cardDetailAdapter);
        psvCard.setItemTransitionTimeMillis(400);
        psvCard.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        cardDetailAdapter.setData(cardList);
        psvCard.scrollToPosition(selectedPosition);
        // Example: a list of 3 cards gives VISIBLE, a list of 1 gives GONE, and null gives GONE
        // without calling size().
        ciCard.setVisibility(cardList != null && cardList.size() > 1 ? View.VISIBLE : View.GONE);
        ciCard.setScrollAdapter(psvCard, cardDetailAdapter);
        // Removing first keeps exactly one registration when the presenter sends a new card list.
        psvCard.removeItemChangedListener(onCardChangeListener);
        psvCard.addOnItemChangedListener(onCardChangeListener);
    }

    @Override
    public void initCardPayments(boolean isVisible, boolean connectionState) {
        vCardFunctionView.initCardPayments(isVisible, connectionState);
    }

    @Override
    public void showPaymentCategoryScreen(Card card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PaymentCategoryNewActivity.SOURCE_PRODUCT, card);
        getScreenCreator().startActivity(this, getBaseActivity(), PaymentCategoryNewActivity.class, bundle, Constants.START_PAYMENT_CATEGORY_SCREEN);
    }

    @Override
    public void initCardLimits(boolean isVisible, boolean connectionState) {
        vCardFunctionView.initCardLimits(isVisible, connectionState);
    }

    @Override
    public void showLimitsScreen(Card card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KindCardLimitsActivity.CARD, card);
        // 1141 has no case of its own in onActivityResult, so the default branch handles this
        // result.
        getScreenCreator().startActivity(this, getBaseActivity(), KindCardLimitsActivity.class, bundle, 1141);
    }

    @Override
    public void initMoneyBox(boolean isVisible, boolean connectionState) {
        vCardFunctionView.initMoneyBox(isVisible, connectionState);
    }

    /**
     * The money box screen receives only the child eid string taken from the card, not the card
     * itself.
     */
    @Override
    public void showMoneyBoxScreen(Card card) {
        Bundle bundle = new Bundle();
        bundle.putString(ChildMoneyBoxListActivity.CHILD_EID, card.getChildEid());
        getScreenCreator().startActivity(this, getBaseActivity(), ChildMoneyBoxListActivity.class, bundle, 1142);
    }

    @Override
    public void initCardActions(boolean isVisible, boolean connectionState) {
        vCardFunctionView.initCardActions(isVisible, connectionState);
    }

    @Override
    public void showActionsScreen(Card card, OperationFilterData dataFilter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ProductActionsActivity.BASE_PRODUCT, card);
        bundle.putParcelable(ProductActionsActivity.OPERATION_FILTER_DATA, dataFilter);
        getScreenCreator().startActivity(this, getBaseActivity(), ProductActionsActivity.class, bundle, 1015);
    }

    @Override
    public void initCardReplenish(boolean isVisible, boolean connectionState) {
        vCardFunctionView.initCardReplenish(isVisible, connectionState);
    }

    /**
     * Maps the replenish mode to a target screen. The deposit dialog listeners below send these
     * same constants through presenter.openReplenishScreen: for example, fromOtherCard passes
     * REPLENISH_MODE_OTHER_BANK and opens MoneySendNewActivity with this card's number as the
     * recipient. A type matching none of the cases opens nothing.
     */
    @Override
    public void showReplenishScreen(Card card, int type) {
        Bundle bundle = new Bundle();
        switch (type) {
            case CardDetailPresenter.REPLENISH_MODE_OTHER_BANK:
                // card to card: this card receives the money
                bundle.putString("MoneySendNewActivity.RECIPIENT_CARD_NUMBER", card.getNumber());
                getScreenCreator().startActivity(this, getBaseActivity(), MoneySendNewActivity.class, bundle, Constants.START_MONEY_SEND_NEW_SCREEN);
                break;
            case CardDetailPresenter.REPLENISH_MODE_OWN_ACCOUNT:
                bundle.putParcelable(TransferOwnAccountActivity.TARGET_SOURCE_PRODUCT, card);
                getScreenCreator().startActivity(this, getBaseActivity(), TransferOwnAccountActivity.class, bundle, Constants.START_TRANSFER_OWN_ACCOUNT_SCREEN);
                break;
            case CardDetailPresenter.REPLENISH_MODE_REQUEST_MONEY:
                bundle.putParcelable("AddRequestMoneyActivity.CARD", card);
                getScreenCreator().startActivity(this, getBaseActivity(), AddRequestMoneyActivity.class, bundle, Constants.START_MAKE_REQUEST_MONEY_SCREEN);
                break;
        }
    }

    @Override
    public void setOperationData(List<Extract> extractList, List<Date> limitDates) {
        vExtractCardView.initData(extractList, limitDates);
    }

    @Override
    public void showExtractDetailScreen(Extract extract, Card card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ExtractDetailActivity.EXTRACT, extract);
        // Marks the operation as a card operation, so the detail screen knows which kind of source
        // product it receives alongside it.
        bundle.putParcelable(ExtractDetailActivity.TYPE, new ExtractType(ExtractType.CARD_TYPE));
        bundle.putParcelable(ExtractDetailActivity.SOURCE_PRODUCT, card);
        getScreenCreator().startActivity(this, getBaseActivity(), ExtractDetailActivity.class, bundle, Constants.START_EXTRACT_DETAIL_SCREEN);
    }

    @Override
    public void setToolbarTitle(String title) {
        getBaseActivity().setTitle(title);
    }

    @Override
    public void showFaqPageMenuItem(boolean isFaqPageExist) {
        if (faqPageItem != null)
            faqPageItem.setVisible(isFaqPageExist);
    }

    @Override
    public void showKindCardBindingView(boolean show) {
        vKindCardBindingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCardBlockedView(boolean show) {
        vCardBlockedView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCardBlockedViewStatus(String status) {
        vCardBlockedView.setCardBlockedStatus(status);
    }

    /**
     * Shows the debt banner only for a credit card whose account reports a positive debt. Checking
     * debt for null before comparing avoids unboxing a null Double. Example: a credit card with no
     * card account gives a null debt and a hidden banner, and a debt of 0 also hides it. For a
     * positive debt, the currency text is prefixed with a space to sit after the amount.
     */
    @Override
    public void initCurrentDebt(Card card) {
        Double debt = card.getCardAccount() != null ? card.getCardAccount().getCurrentDebt() : null;
        if (card.isCreditCard() && debt != null && debt > 0) {
            mCardDebtView.setTvCardDebt(Utils.formatProductBalance(debt));
            mCardDebtView.setTvCardDebtCurrency(" " + FieldConverter.getCurrency(card.getCurrencyCode()));
            mCardDebtView.setVisibility(View.VISIBLE);
        } else {
            mCardDebtView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCurrentTime(Date currentTime) {
        vExtractCardView.setCurrentDate(currentTime);
    }

    /**
     * Confirming the dialog goes to openOpenAccountScreen, the same presenter call the offer
     * banner's click makes.
     */
    @Override
    public void showOpenChildDebitDialog() {
        OpenChildDebitDialog dialog = OpenChildDebitDialog.newInstance(
                FieldConverter.getString(R.string.card_detail_open_child_debit_title),
                FieldConverter.getString(R.string.card_detail_open_child_debit_description));
        dialog.setOnDialogResultListener(() -> getPresenter().openOpenAccountScreen());
        dialog.show(getBaseActivity().getSupportFragmentManager(), OpenChildDebitDialog.TAG);
    }

    @Override
    public void showCardOperationView(boolean show) {
        vExtractCardView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCardFunctionView(boolean show) {
        vCardFunctionView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCardOfferView(boolean show) {
        vCardOfferView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showKindCardInfoScreen(Card card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KindCardInfoActivity.CARD, card);
        getScreenCreator().startActivity(this, getBaseActivity(), KindCardInfoActivity.class, bundle, Constants.START_KIND_CARD_INFO_SCREEN);
    }

    /**
     * The current date is sent under the OPEN_DATE key. The period the user picks returns through
     * the START_STATEMENT_FILTER_SCREEN branch of onActivityResult.
     */
    @Override
    public void showOperationFilterScreen(Date dateFrom, Date dateTo, Date currentDate) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("StatementFilterActivity.START_DATE", dateFrom);
        bundle.putSerializable("StatementFilterActivity.END_DATE", dateTo);
        bundle.putSerializable("StatementFilterActivity.OPEN_DATE", currentDate);
        getScreenCreator().startActivity(this, getBaseActivity(), StatementFilterActivity.class, bundle, Constants.START_STATEMENT_FILTER_SCREEN);
    }

    @Override
    public void setOperationFilterData(OperationFilterData filterData) {
        vExtractCardView.initFilterButtons(filterData);
    }

    /**
     * Always opens the debit screen in child mode, with productId passed as the child's eid.
     */
    @Override
    public void showOpenDebitScreen(OpenDebitDataObject dataObject, String productId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("OpenDebitActivity.OPEN_DEBIT_DATA_OBJECT", dataObject);
        bundle.putBoolean("OpenDebitActivity.OPEN_CHILD_DEBIT", true);
        bundle.putString("OpenDebitActivity.EID_CHILD", productId);
        getScreenCreator().startActivity(this, getBaseActivity(), OpenDebitActivity.class, bundle, Constants.START_OPEN_DEBIT_SCREEN);
    }

    @Override
    public void resetCardList() {
        // The main card moved to the front of the same list object.
        cardDetailAdapter.notifyDataSetChanged();
        psvCard.scrollToPosition(0);
    }

    @Override
    public void back() {
        getBaseActivity().finish();
    }

    //endregion

    //region CardFunctionCallback

    @Override
    public void payments() {
        getPresenter().openPaymentCategoryScreen();
    }

    /**
     * Makes no presenter call itself. The user's choice in the dialog returns through fromMyCard,
     * requestMoney or fromOtherCard.
     */
    @Override
    public void replenish() {
        CardDepositDialog cardDepositDialog = CardDepositDialog.newInstance();
        cardDepositDialog.setCardDepositListener(this);
        cardDepositDialog.show(getBaseActivity().getSupportFragmentManager(), CardDepositDialog.TAG);
    }

    @Override
    public void limits() {
        getPresenter().openCardLimitsScreen();
    }

    @Override
    public void actions() {
        getPresenter().openCardActionsScreen();
    }

    @Override
    public void moneyBox() {
        getPresenter().openMoneyBoxScreen();
    }

    //endregion

    //region CardDepositDialog.ICardDepositListener

    @Override
    public void fromMyCard() {
        getPresenter().openReplenishScreen(CardDetailPresenter.REPLENISH_MODE_OWN_ACCOUNT);
    }

    @Override
    public void requestMoney() {
        getPresenter().openReplenishScreen(CardDetailPresenter.REPLENISH_MODE_REQUEST_MONEY);
    }

    @Override
    public void fromOtherCard() {
        getPresenter().openReplenishScreen(CardDetailPresenter.REPLENISH_MODE_OTHER_BANK);
    }

    //endregion

    //region ExtractCardView listeners

    @Override
    public void setEnrolmentFilter(boolean apply) {
        getPresenter().setOperationsFilterKind(OperationFilterData.ENROLMENT, apply);
    }

    @Override
    public void setCashWithdrawalFilter(boolean apply) {
        getPresenter().setOperationsFilterKind(OperationFilterData.CASH_WITHDRAWAL, apply);
    }

    @Override
    public void setTransferFilter(boolean apply) {
        getPresenter().setOperationsFilterKind(OperationFilterData.TRANSFER, apply);
    }

    @Override
    public void setWriteOffFilter(boolean apply) {
        getPresenter().setOperationsFilterKind(OperationFilterData.WRITE_OFF, apply);
    }

    @Override
    public void setSalaryFilter(boolean apply) {
        getPresenter().setOperationsFilterKind(OperationFilterData.SALARY, apply);
    }

    /**
     * Clears all five operation kinds, one presenter call per kind.
     */
    @Override
    public void setNoFilter() {
        getPresenter().setOperationsFilterKind(OperationFilterData.SALARY, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.CASH_WITHDRAWAL, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.TRANSFER, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.ENROLMENT, false);
        getPresenter().setOperationsFilterKind(OperationFilterData.WRITE_OFF, false);
    }

    @Override
    public void onFilterClick() {
        getPresenter().openOperationFilterScreen();
    }

    @Override
    public void onItemClick(Extract extract) {
        getPresenter().openExtractDetailScreen(extract);
    }

    //endregion

    @Override
    public void onPhoneClick() {
        try {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + FieldConverter.getString(R.string.card_detail_bank_phone)));
            startActivity(dialIntent);
        } catch (ActivityNotFoundException e) {
            errorProgressDialog(FieldConverter.getString(R.string.message_error_open_browser));
        }
    }

    @Override
    public void onCardOfferClick() {
        getPresenter().openOpenAccountScreen();
    }

    /**
     * Hides the banner on this view only, without telling the presenter. A later
     * showCardOfferView(true) from the presenter shows it again.
     */
    @Override
    public void onCardOfferHideClick() {
        showCardOfferView(false);
    }

    @Override
    public void onKindCardBindingClick() {
        getPresenter().openKindCardInfoScreen();
    }
}
