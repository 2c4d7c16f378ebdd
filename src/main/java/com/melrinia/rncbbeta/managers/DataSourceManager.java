/*
 * Caches the signed-in user's banking products in memory, answers selection queries over them, and
 * passes other keyed data through to StateManager. Network results arrive as Retrofit Responses in
 * the set... methods. On success these filter the body into the card, current-account, deposit,
 * credit-account, credit and bonus fields, sometimes rewrite the body in place, and hand the same
 * Response back. Query methods read those fields and build fresh lists by blocked state, debit
 * rights, balance, currency, type and an excluded product. The Single factories emit whatever a
 * field or StateManager holds at subscription time. Card bonus balances are stamped by both
 * setCardList and setBonusList, so either load order ends consistent.
 */
package com.melrinia.rncbbeta.managers;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.dataclasses.auth.ChildrenCard;
import com.melrinia.rncbbeta.dataclasses.charge.StateCharge;
import com.melrinia.rncbbeta.dataclasses.engineering.AppInfo;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;
import com.melrinia.rncbbeta.dataclasses.gmp.GmpSubscription;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.bonus.Bonus;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.dataclasses.notification.PublicNotification;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.dataclasses.onboard.OnBoardItem;
import com.melrinia.rncbbeta.dataclasses.payment.EnumItems;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.dataclasses.qr.BarcodeProvider;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.response.AtmResponse;
import com.melrinia.rncbbeta.rest.response.ExchangeResponse;
import com.melrinia.rncbbeta.rest.response.NewsResponse;
import com.melrinia.rncbbeta.rest.response.OfferResponse;
import com.melrinia.rncbbeta.rest.response.UserProfileSupport;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

@Singleton
public class DataSourceManager {
    private static final String TAG = "DataSourceManager";

    private AppInfo appInfo;
    /**
     * Holds only cards that setCardList found unblocked and unclosed, sorted by the first six
     * digits of the number. It is null when nothing is loaded, when the last load failed or when
     * the body was empty, so readers must check for null.
     */
    private ArrayList<Card> mCardList;
    /**
     * Holds "PCURRENT" accounts after setAccountListData. After setAccountList it holds accounts
     * of whatever non-"PDEPOSIT" typeId was passed, and after setDebitAndAccountList it holds
     * "PCURRENT" accounts. Closed accounts are skipped in every case.
     */
    private ArrayList<Account> mAccountList;
    private ArrayList<Credit> mCreditList;
    /**
     * Holds the unclosed "PDEPOSIT" accounts. Most filters below read this list as a second source
     * after mAccountList.
     */
    private ArrayList<Account> mDebitList;
    /**
     * Holds "PCREDIT" accounts, and only setAccountListData fills it. It is read by
     * getAllAccountList and through it by getAccountById and getAccountList(BaseProduct).
     */
    private ArrayList<Account> mCreditAccountList;
    /**
     * Only the element at index 0 matters elsewhere: its balance is copied onto every eligible
     * card as the bonus balance.
     */
    private ArrayList<Bonus> mBonusList;
    private ArrayList<OnBoardItem> onBoardItems;
    private ArrayList<ChildrenCard> childrenCards;
    private PhoneOperator mPhoneOperator;
    private List<GmpSubscription> mSubscriptions;
    /**
     * setUserProfileSupport strips null entries from the gis subscription list before this is
     * read.
     */
    private UserProfileSupport userProfileSupport;
    private List<SupportPaymentCategory> paymentCategories;

    /**
     * logout does not clear this field; it stays until setDeepLinkParams replaces it.
     */
    private Map<String, String> deepLinkParams;

    @Inject
    public DataSourceManager(){}

    public static final String ACCOUNT_DEFAULT_NUMBER_FIRST_SYMBOL = "45507";

    /**
     * Removes the entry written by setEnumList. The static ENUM_LIST is declared further down,
     * which Java allows for constants referenced inside a method body.
     */
    public void clearEnumList() {
        StateManager.getInstance().deleteState(ENUM_LIST);
    }

    /**
     * Keys for StateManager entries. This class reads or writes only BARCODE_LIST, ENUM_LIST,
     * CHARGE_LIST, NEWS_KEY, OFFER_KEY, NEAREST_ATM, EXCHANGE and PUB_NOTIFICATION; the other keys
     * are public constants that nothing in this class touches.
     */
    public static final String CARD_LIST = "card_list";
    public static final String ACCOUNT_LIST = "account_list";
    public static final String PRODUCT_EXTRACT_LIST = "product_extract_list";
    public static final String TRANSFER_RESPONSE = "transfer_response";
    public static final String RUR_TRANSFER_RESPONSE = "rur_transfer_response";
    public static final String CLIENT_TRANSFER_RESPONSE = "client_transfer_response";
    public static final String PAYMENT_RESPONSE = "payment_response";

    public static final String ENUM_LIST = "enum_list";
    public static final String MONEY_SEND_TRANSFER_INFO = "money_send_transfer_info";
    public static final String OPEN_DEBIT_RESPONSE = "copen_debit_response";
    public static final String PAYMENT_FIELD_LIST = "payment_field_list";
    public static final String BARCODE_LIST = "barcode_list";
    public static final String CHARGE_LIST = "charge_list";
    public static final String CLOSE_ACCOUNT_RESPONSE = "close_account_response";
    public static final String CREDIT_REPAYMENT_RESPONSE = "credit_repayment_response";
    public static final String NEWS_KEY = "news_key";
    public static final String OFFER_KEY = "offer_key";
    public static final String NEAREST_ATM = "nearest_atm";
    public static final String EXCHANGE = "exchange";
    public static final String PUB_NOTIFICATION = "pub_notification";

    public static final String EXTRACT_DATA = "extract_data";



    /**
     * Reads the flattened leaf providers stored by setBarcodeProviderList. The anonymous TypeToken
     * subclass keeps the full generic type ArrayList<BarcodeProvider> at runtime, which a class
     * literal cannot express because of type erasure.
     */
    public ArrayList<BarcodeProvider> getBarcodeProviderList() {

        Type listType = new TypeToken<ArrayList<BarcodeProvider>>() {
        }.getType();
        return StateManager.getInstance().getDataList(BARCODE_LIST, listType);
    }

    /**
     * On a successful, non-empty body, the provider tree is flattened into its leaves, which are
     * stored under BARCODE_LIST and also replace the body's contents. Example: providers A with
     * children [B, C] and D with no children give [B, C, D]. A failed response, a null body or an
     * empty body stores nothing, so any earlier stored list stays in place.
     */
    public Response<List<BarcodeProvider>> setBarcodeProviderList(Response<List<BarcodeProvider>> response) {

        if(response.isSuccessful()) {

            List<BarcodeProvider> barcodeProviders = response.body();

            if (barcodeProviders != null && barcodeProviders.size() != 0) {

                // A separate accumulator is needed because the body list is still being walked by
                // addToBarcodeList and is only cleared afterwards.
                ArrayList<BarcodeProvider> barcodeProviderList = new ArrayList<>();
                addToBarcodeList(barcodeProviderList, barcodeProviders);

                StateManager.getInstance().setDataList(BARCODE_LIST, barcodeProviderList);

                // The list inside the response is edited in place so the caller downstream sees
                // the leaves instead of the tree. The body list must therefore support clear and
                // addAll.
                response.body().clear();
                response.body().addAll(barcodeProviderList);


            }

        }

        return response;
    }

    public void clearBarcodeProviderListValue() {
        StateManager.getInstance().deleteState(BARCODE_LIST);
    }

    /**
     * Walks depth first. A provider whose child list is non-empty contributes its descendants
     * instead of itself, and a provider with a null or empty child list is appended to resultList.
     * Recursion depth equals tree depth. The collected leaves live in resultList; the returned
     * value is currentItems itself, which setBarcodeProviderList does not use.
     */
    private List<BarcodeProvider> addToBarcodeList (List<BarcodeProvider> resultList, List<BarcodeProvider> currentItems) {

        for (BarcodeProvider barcodeProvider: currentItems) {
            if (barcodeProvider.getBarcodeProviderList() != null && barcodeProvider.getBarcodeProviderList().size() != 0) {
                addToBarcodeList(resultList, barcodeProvider.getBarcodeProviderList());
            } else {
                resultList.add(barcodeProvider);
            }
        }

        return currentItems;
    }

    public void setPhoneOperator(PhoneOperator phoneOperator) {
        this.mPhoneOperator = phoneOperator;
    }

    public PhoneOperator getPhoneOperator(){
        return mPhoneOperator;
    }

    public void setOnBoardItems(ArrayList<OnBoardItem> onBoardItems){
        this.onBoardItems = onBoardItems;
    }

    public ArrayList<OnBoardItem> getOnBoardItems(){
        return onBoardItems;
    }

    /**
     * Returns the first cached card whose priority flag is set; sortCardListByPriorityCardId is
     * what sets that flag. The result is null when the cache is null or empty, or when no card is
     * flagged.
     */
    public Card getPriorityCard() {
        if (mCardList != null && mCardList.size() > 0 ) {
            //выбор приоритетной карты
            for (Card item : mCardList) {
                if (item.isPriority()) {
                    return item;
                }
            }
        }
        return null;
    }

    public void setChildrenCards(ArrayList<ChildrenCard> childrenCards){
        this.childrenCards = childrenCards;
    }

    public ArrayList<ChildrenCard> getChildrenCards() {
        return childrenCards;
    }

    public void setAppInfo(AppInfo appInfo){
        this.appInfo = appInfo;
    }

    public AppInfo getAppInfo(){
        return appInfo;
    }

    /**
     * The Response is returned unchanged, so its body still contains the blocked and closed cards
     * that the cache drops. Only a successful response with a non-empty body fills mCardList; any
     * other outcome sets it to null.
     */
    public Response<List<Card>> setCardList(Response<List<Card>> response) {


        if (response.isSuccessful()) {

            List<Card> cardList = response.body();

            if (cardList != null && cardList.size() != 0) {
                ArrayList<Card> newCardList = new ArrayList<>();

                for (Card item: cardList) {

                    // A card whose blocked or closed flag is null is dropped as well, so every
                    // cached card carries both flags set to false.
                    if (item.getBlocked() != null && !item.getBlocked() && item.getClosed() != null && !item.getClosed()) {

                        // The value -1 marks that no bonus balance applies. That is the case for
                        // virtual cards, for cards of type TYPE_CHILD_CARD, and when bonuses are
                        // not loaded yet; setBonusList later repeats the same rule. getType must
                        // be non-null for non-virtual cards here.
                        if( mBonusList != null
                                && !item.isVirtual()
                                && !item.getType().equalsIgnoreCase(Card.TYPE_CHILD_CARD)){
                            item.setBonusBalance(mBonusList.get(0).getBalance());
                        } else {
                            item.setBonusBalance(-1d);
                        }

                        newCardList.add(item);

                    }
                }

                //sort by bin

                Collections.sort(newCardList, new Comparator<Card>() {

                    // Orders cards by the integer value of the first six characters of the card
                    // number. Example: a number starting "123456" sorts before one starting
                    // "654321". A number shorter than six characters, or with non-digits there,
                    // throws and aborts the whole setCardList call.
                    @Override
                    public int compare(Card obj1, Card obj2) {
                        int number_1 = Integer.parseInt(obj1.getNumber().substring(0, 6));
                        int number_2 = Integer.parseInt(obj2.getNumber().substring(0, 6));

                        if (number_1 > number_2) {
                            return 1;
                        } else if (number_1 < number_2) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }

                });

                //sort by status

                Collections.sort(newCardList, new Comparator<Card>() {

                    // Every card in newCardList already passed the blocked and closed filter, so
                    // this comparator returns 0 for each pair. Collections.sort is stable, so the
                    // order from the bin sort is kept.
                    @Override
                    public int compare(Card obj1, Card obj2) {
                        if ((!obj1.getClosed() && !obj1.getBlocked())) {

                            if ((!obj2.getClosed() && !obj2.getBlocked())) { return 0; }

                            else { return -1; }

                        } else { return 1; }
                    }

                });

                // A fresh copy, so later edits to the cache through updateCardList or
                // sortCardListByPriorityCardId do not touch newCardList.
                mCardList = new ArrayList<>(newCardList);

            } else {
                // An empty body leaves the cache null rather than empty; the Single getters turn
                // null into a new empty list.
                mCardList = null;
            }

        } else {
            mCardList = null;
        }


        return response;
    }

    /**
     * After storing a copy of the bonuses, it re-stamps the bonus balance on every cached card
     * using the same rule as setCardList. Because of that, loading cards before bonuses or after
     * them gives the same card state.
     */
    public Response<List<Bonus>> setBonusList(Response<List<Bonus>> response) {
        if (response.isSuccessful()) {

            List<Bonus> bonusList = response.body();

            if (bonusList != null && bonusList.size() != 0) {
                mBonusList = new ArrayList<>(bonusList);
            } else {
                mBonusList = null;
            }

            // Stream.ofNullable from the annimon library yields an empty stream for a null list,
            // so this is a no-op before cards are loaded.
            Stream.ofNullable(mCardList).forEach(card -> {
                if(mBonusList == null || card.isVirtual() || card.getType().equalsIgnoreCase(Card.TYPE_CHILD_CARD)){
                    card.setBonusBalance(-1d);
                } else {
                    card.setBonusBalance(mBonusList.get(0).getBalance());
                }
            });


        } else {
            // On failure only the bonus list is cleared. Cards keep whatever bonus balance they
            // were last given.
            mBonusList = null;
        }

        return response;
    }

    /**
     * typeId must be non-null. A value of "PDEPOSIT", in any letter case, fills mDebitList; any
     * other value fills mAccountList with accounts of exactly that type. On success with a null
     * body the chosen field becomes an empty list, not null, because filterAccountList always
     * returns a list. The body is replaced with the filtered list only when it was non-empty.
     */
    public Response<List<Account>> setAccountList(String typeId, Response<List<Account>> response) {

        if (response.isSuccessful()) {

            List<Account> account = response.body();

            if(typeId.equalsIgnoreCase("PDEPOSIT")) {
                mDebitList = filterAccountList(account, typeId);

                if (response.body() != null && response.body().size() != 0) {
                    response.body().clear();
                    response.body().addAll(mDebitList);
                }

            } else {
                mAccountList = filterAccountList(account, typeId);

                if (response.body() != null && response.body().size() != 0) {
                    response.body().clear();
                    response.body().addAll(mAccountList);
                }
            }

        } else {
            if(typeId.equalsIgnoreCase("PDEPOSIT")) {
                mDebitList = null;
            } else {
                mAccountList = null;
            }
        }

        return response;
    }

    /**
     * Splits one combined account response into three lists by type and skips closed accounts.
     * Types other than "PDEPOSIT", "PCURRENT" and "PCREDIT" are ignored, and getType must be
     * non-null for every unclosed item.
     */
    public Response<List<Account>> setAccountListData(Response<List<Account>> response) {

        if (response.isSuccessful()) {

            List<Account> account = response.body();

            // The existing lists are cleared in place rather than replaced. Any list obtained
            // earlier from getAccountList, getDebitList, getCreditAccountList or a Single emission
            // is emptied and refilled along with the cache.
            if(mAccountList != null) {
                mAccountList.clear();
            }
            if(mDebitList != null) {
                mDebitList.clear();
            }
            if(mCreditAccountList != null) {
                mCreditAccountList.clear();
            }

            if (account != null && account.size() != 0) {

                for (Account item: account) {

                    if (item.getClosed() != null && item.getClosed()) { continue; }

                    if (item.getType().equalsIgnoreCase("PDEPOSIT")) {

                        // A list that was null stays null when no item of its type arrives. A list
                        // that existed before stays as an empty list, so readers see either form.
                        if (mDebitList == null) {
                            mDebitList = new ArrayList<>();
                        }

                        mDebitList.add(item);
                    } else if (item.getType().equalsIgnoreCase("PCURRENT")) {

                        if (mAccountList == null) {
                            mAccountList = new ArrayList<>();
                        }

                        mAccountList.add(item);
                    } else if (item.getType().equalsIgnoreCase("PCREDIT")) {

                        if (mCreditAccountList == null) {
                            mCreditAccountList = new ArrayList<>();
                        }

                        mCreditAccountList.add(item);
                    }
                }

                if (mAccountList != null && mAccountList.size() > 0) {
                    // Moves accounts whose closed flag is true after the rest. The sort is stable,
                    // so the server order is otherwise kept; the same holds for the deposit sort
                    // below.
                    Collections.sort(mAccountList, new Comparator<Account>() {
                        @Override
                        public int compare(Account obj1, Account obj2) {
                            if (obj1.getClosed()) {
                                return 1;
                            } else if (obj2.getClosed()) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                }

                if (mDebitList != null && mDebitList.size() > 0) {
                    Collections.sort(mDebitList, new Comparator<Account>() {
                        @Override
                        public int compare(Account obj1, Account obj2) {
                            if (obj1.getClosed()) {
                                return 1;
                            } else if (obj2.getClosed()) {
                                return -1;
                            } else {
                                return 0;
                            }
                        }
                    });
                }

            } else {
                // A successful but empty body nulls all three lists, unlike the in-place clearing
                // above.
                mAccountList = null;
                mDebitList = null;
                mCreditAccountList = null;
            }

        }else {
            mAccountList = null;
            mDebitList = null;
            mCreditAccountList = null;
        }

        return response;
    }

    /**
     * Always returns a new list, never null. Closed accounts are skipped, and the type comparison
     * ignores letter case, so "pcurrent" also matches "PCURRENT".
     */
    private ArrayList<Account> filterAccountList(List<Account> list, String type) {

        ArrayList<Account> account = new ArrayList<>();

        if (list != null && list.size() != 0) {
            for (Account item: list) {

                if (item.getClosed() != null && item.getClosed()) { continue; }

                if (item.getType().equalsIgnoreCase(type)) {
                    account.add(item);
                }
            }
        }

        return account;
    }

    /**
     * Stores a copy of a non-empty body; an empty body, a null body or a failure sets mCreditList
     * to null. The response itself is returned untouched.
     */
    public Response<List<Credit>> setCreditList(Response<List<Credit>> response) {

        if (response.isSuccessful()) {

            List<Credit> credits = response.body();

            if (credits != null && credits.size() != 0) {
                mCreditList = new ArrayList<>(credits);
            } else {
                mCreditList = null;
            }

        } else {
            mCreditList = null;
        }

        return response;
    }

    /**
     * Fills deposits and current accounts from one response. The body is then replaced with the
     * display list from mergeAccountList, including its marker items. Unlike setAccountList, the
     * body is rewritten even when it arrived empty; for example, an empty body comes back as the
     * seven markers 0, 4, 6, 8, 1, 5, 7 in that order.
     */
    public Response<List<Account>> setDebitAndAccountList(Response<List<Account>> response) {

        if (response.isSuccessful()) {

            List<Account> all = response.body();

            mDebitList = filterAccountList(all, "PDEPOSIT");
            mAccountList = filterAccountList(all, "PCURRENT");

            ArrayList<Account> allForView = mergeAccountList(mDebitList, mAccountList);

            if (response.body() != null && response.body().size() != 0) {
                response.body().clear();
            }

            response.body().addAll(allForView);

        } else {
            mDebitList = null;
            mAccountList = null;
        }

        return response;
    }

    /**
     * The reset methods install the caller's list as the cache with no filtering, sorting or
     * copying. Later edits by either side show up in both.
     */
    public void resetCardList(ArrayList<Card> arrayList) {
        mCardList = arrayList;
    }

    public void resetBonusList(ArrayList<Bonus> arrayList) {
        mBonusList = arrayList;
    }

    public void resetAccountList(ArrayList<Account> arrayList) {
        mAccountList = arrayList;
    }

    public void resetCreditList(ArrayList<Credit> arrayList) {
        mCreditList = arrayList;
    }

    public void resetDebitList(ArrayList<Account> arrayList) {
        mDebitList = arrayList;
    }

    /**
     * Replaces the first cached card whose id equals card's id and leaves the list unchanged when
     * none matches. mCardList must be non-null; the loop starts by reading its size.
     */
    public void updateCardById(Card card) {

        for (int i = 0; i < mCardList.size(); i++) {

            ArrayList<Card> mCardList = this.mCardList;

            if (mCardList.get(i).getId() == card.getId()) {

                this.mCardList.set(i, card);

                break;
            }

        }

    }

    /**
     * position indexes the cached list, which is filtered and sorted differently from the server
     * response. A position outside the list throws IndexOutOfBoundsException; the same holds for
     * the update methods below.
     */
    public void updateCardList(int position, Card card) {

        this.mCardList.set(position, card);

    }

    /**
     * getRealPositionForAccountObject gives the matching index for this list. updateDebitList
     * pairs with getRealPositionForDebitObject in the same way.
     */
    public void updateAccountList(int position, Account account) {

        this.mAccountList.set(position, account);

    }

    public void updateBonusList(int position, Bonus bonus) {

        this.mBonusList.set(position, bonus);

    }

    public void updateCreditList(int position, Credit credit) {

        this.mCreditList.set(position, credit);

    }

    public void updateDebitList(int position, Account debit) {

        this.mDebitList.set(position, debit);

    }

    /**
     * Moves the card with priorityId to the front and sets priority on it alone, clearing the flag
     * on all others. The sort is stable, so other cards keep their order. Example: ids [5, 9, 3]
     * with priorityId 3 become [3, 5, 9], and only card 3 is flagged. When no card has that id,
     * the order stays the same and no card is flagged.
     */
    public void sortCardListByPriorityCardId(final long priorityId) {

        if (mCardList != null && mCardList.size() > 0) {
            Collections.sort(mCardList, new Comparator<Card>() {

                @Override
                public int compare(Card obj1, Card obj2) {

                    if (obj1.getId() == priorityId) {
                        return -1;
                    } else if (obj2.getId() == priorityId) {
                        return 1;
                    } else {
                        return 0;
                    }

                }

            });

            for (Card card : mCardList) {

                if (card.getId() == priorityId) {
                    card.setPriority(true);
                } else {
                    card.setPriority(false);
                }

            }
        }
    }

    // Список для отображения: элементы-заголовки/заглушки задаются типом представления в конструкторе Account
    public ArrayList<Account> mergeAccountList(ArrayList<Account> mDebitList, ArrayList<Account> mAccountList) {

        // The layout is a fixed sequence: Account(0); then the deposits or Account(4) when there
        // are none; then Account(6), Account(8) and Account(1); then the current accounts or
        // Account(5); and last Account(7). Example: two deposits and no current accounts give 0,
        // d1, d2, 6, 8, 1, 5, 7, which is eight items. The parameters shadow the fields of the
        // same names, so only the passed lists are read.
        ArrayList<Account> allForView = new ArrayList<>();
        allForView.add(new Account(0));

        if (mDebitList == null || mDebitList.size() == 0) {
            allForView.add(new Account(4));
        } else {
            allForView.addAll(mDebitList);
        }

        allForView.add(new Account(6));
        allForView.add(new Account(8));

        allForView.add(new Account(1));

        if (mAccountList == null || mAccountList.size() == 0) {
            allForView.add(new Account(5));
        } else {
            allForView.addAll(mAccountList);
        }

        allForView.add(new Account(7));

        return allForView;

    }

    /**
     * Returns true only when cards, current accounts, deposits and credits are all null or empty.
     * Credit accounts and bonuses are not considered.
     */
    public boolean checkMyProductEmpty() {

        if (mCardList == null || mCardList.size() == 0) {

            if (mAccountList == null || mAccountList.size() == 0) {

                if (mDebitList == null || mDebitList.size() == 0) {

                    if (mCreditList == null || mCreditList.size() == 0) {

                        return true;

                    }

                }

            }

        }

        return false;
    }

    public Single<ArrayList<Card>> getCardListObservable(){

        // Single.create runs the lambda on each subscription, so the field is read at subscribe
        // time, not when the Single is built. A null cache is emitted as a new empty list;
        // otherwise the cache object itself is emitted, and later edits to the cache reach the
        // subscriber's reference. The list getters below follow the same pattern.
        return Single.create(new SingleOnSubscribe<ArrayList<Card>>() {
            @Override
            public void subscribe(SingleEmitter<ArrayList<Card>> emitter) throws Exception {
                emitter.onSuccess((mCardList != null) ? mCardList : new ArrayList<>());
            }
        });
    }

    public Single<ArrayList<Bonus>> getBonusListObservable(){

        return Single.create(new SingleOnSubscribe<ArrayList<Bonus>>() {
            @Override
            public void subscribe(SingleEmitter<ArrayList<Bonus>> emitter) throws Exception {
                // An unloaded cache gives the subscriber a new empty list.
                emitter.onSuccess((mBonusList != null) ? mBonusList : new ArrayList<>());
            }
        });
    }

    public Single<ArrayList<Account>> getAccountListObservable(){

        return Single.create(new SingleOnSubscribe<ArrayList<Account>>() {
            @Override
            public void subscribe(SingleEmitter<ArrayList<Account>> emitter) throws Exception {
                emitter.onSuccess((mAccountList != null) ? mAccountList : new ArrayList<>());
            }
        });
    }

    public Single<ArrayList<Credit>> getCreditListObservable(){

        return Single.create(new SingleOnSubscribe<ArrayList<Credit>>() {
            @Override
            public void subscribe(SingleEmitter<ArrayList<Credit>> emitter) throws Exception {
                emitter.onSuccess((mCreditList != null) ? mCreditList : new ArrayList<>());
            }
        });
    }

    public Single<ArrayList<Account>> getDebitListObservable(){

        return Single.create(new SingleOnSubscribe<ArrayList<Account>>() {
            @Override
            public void subscribe(SingleEmitter<ArrayList<Account>> emitter) throws Exception {
                emitter.onSuccess((mDebitList != null) ? mDebitList : new ArrayList<>());
            }
        });
    }

    public Single<ArrayList<Account>> getDebitWithAccountListObservable(){

        return Single.create(new SingleOnSubscribe<ArrayList<Account>>() {
            @Override
            public void subscribe(SingleEmitter<ArrayList<Account>> emitter) throws Exception {
                // Emits the display list with marker items. mergeAccountList always builds a new
                // list, so the emission is never null.
                emitter.onSuccess(getDebitWithAccountList());
            }
        });
    }

    public Single<ArrayList<Account>> getAccountAndDebitListObservable() {

        return Single.create(new SingleOnSubscribe<ArrayList<Account>>() {
            @Override
            public void subscribe(SingleEmitter<ArrayList<Account>> emitter) throws Exception {
                // getAccountAndDebitList builds a new list on each call, with current accounts
                // before deposits. This is the opposite order to getDebitAndAccountList.
                emitter.onSuccess((getAccountAndDebitList() != null) ? getAccountAndDebitList() : new ArrayList<>());
            }
        });
    }

    /**
     * Keeps cards that are unblocked, not credit cards, have a non-null balance of at least
     * minBalance, and match the currency ignoring case. Example: minBalance 100 with "rur" keeps
     * an RUR card holding 100 and drops one holding 99.99. Copying the field reference into a
     * local means a concurrent reassignment of mCardList cannot switch lists mid-loop.
     */
    public ArrayList<Card> getEnabledCardList(final double minBalance, final String currency) {

        final ArrayList<Card> tempList = new ArrayList<>();

        ArrayList<Card> currentCardList = mCardList;

        if (currentCardList != null && currentCardList.size() != 0) {

            for (Card card: currentCardList) {

                if (card != null && card.getBlocked() != null && !card.getBlocked() && !card.isCreditCard() && card.getBalance() != null && card.getBalance() >= minBalance
                        && card.getCurrencyCode() != null && card.getCurrencyCode().equalsIgnoreCase(currency)) {

                    tempList.add(card);

                }

            }

        }

        return tempList;
    }

    /**
     * Keeps current accounts, then deposits, that allow debit and match the currency. No balance
     * check is made, so zero-balance accounts pass.
     */
    public ArrayList<Account> getEnableAccountListWithCurrency(final String currency) {

        final ArrayList<Account> tempList = new ArrayList<>();

        ArrayList<Account> currentAccountList = mAccountList;

        if (currentAccountList != null && currentAccountList.size() != 0) {

            for (Account account: currentAccountList) {

                if (account.getCanDebit() != null && account.getCanDebit()
                        && account.getCurrencyCode() != null
                        && account.getCurrencyCode().equalsIgnoreCase(currency)) {

                    tempList.add(account);

                }

            }

        }

        ArrayList<Account> currentDebitList = mDebitList;

        if (currentDebitList != null && currentDebitList.size() != 0) {

            for (Account debit: currentDebitList) {

                if (debit.getCanDebit() != null && debit.getCanDebit()
                        && debit.getCurrencyCode() != null
                        && debit.getCurrencyCode().equalsIgnoreCase(currency)) {

                    tempList.add(debit);

                }

            }

        }

        return tempList;

    }

    /**
     * Same as getEnableAccountListWithCurrency, but also requires a non-null balance of at least
     * minBalance; the bound is inclusive.
     */
    public ArrayList<Account> getEnableAccountList(final double minBalance, final String currency) {

        final ArrayList<Account> tempList = new ArrayList<>();

        ArrayList<Account> currentAccountList = mAccountList;

        if (currentAccountList != null && currentAccountList.size() != 0) {

            for (Account account: currentAccountList) {

                if (account.getCanDebit() != null && account.getCanDebit()
                        && account.getBalance() != null && account.getBalance() >= minBalance
                        && account.getCurrencyCode() != null
                        && account.getCurrencyCode().equalsIgnoreCase(currency)) {

                    tempList.add(account);

                }

            }

        }

        ArrayList<Account> currentDebitList = mDebitList;

        if (currentDebitList != null && currentDebitList.size() != 0) {

            for (Account debit: currentDebitList) {

                if (debit.getCanDebit() != null && debit.getCanDebit()
                        && debit.getBalance() != null && debit.getBalance() >= minBalance
                        && debit.getCurrencyCode() != null
                        && debit.getCurrencyCode().equalsIgnoreCase(currency)) {

                    tempList.add(debit);

                }

            }

        }

        return tempList;
    }

    /**
     * Debit permission is always required. When ignoreBalance is false, the balance must be
     * strictly above 0. When ignoreCurrency is false, the currency must be "RUR". Example: a
     * deposit with canDebit true, balance 0 and currency "USD" passes only when both flags are
     * true.
     */
    private ArrayList<Account> getDebitEnableList(boolean ignoreCurrency, boolean ignoreBalance) {
        final ArrayList<Account> tempList = new ArrayList<>();

        if (mDebitList != null && mDebitList.size() != 0) {
            for (Account debit: mDebitList) {
                if (debit != null) {
                    if (ignoreCurrency) {
                        if (ignoreBalance) {
                            if (debit.getCanDebit() != null && debit.getCanDebit()) {
                                tempList.add(debit);
                            }
                        } else {
                            if (debit.getCanDebit() != null && debit.getCanDebit()
                                    && (debit.getBalance() != null && debit.getBalance() > 0)) {
                                tempList.add(debit);
                            }
                        }
                    } else {
                        if (ignoreBalance) {
                            if (debit.getCanDebit() != null && debit.getCanDebit()
                                    && (debit.getCurrencyCode() != null && debit.getCurrencyCode().equalsIgnoreCase("RUR"))) {
                                tempList.add(debit);
                            }
                        } else {
                            if (debit.getCanDebit() != null && debit.getCanDebit()
                                    && (debit.getBalance() != null && debit.getBalance() > 0)
                                    && (debit.getCurrencyCode() != null && debit.getCurrencyCode().equalsIgnoreCase("RUR"))) {
                                tempList.add(debit);
                            }
                        }
                    }
                }
            }
        }
        return tempList;
    }

    /**
     * Applies the same four-way rule as getDebitEnableList and also drops the deposit whose id
     * equals id.
     */
    private ArrayList<Account> getDebitFilterByProductId(long id, boolean ignoreCurrency, boolean ignoreBalance) {

        final ArrayList<Account> tempList = new ArrayList<>();
        if (mDebitList != null && mDebitList.size() != 0) {
            for (Account debit: mDebitList) {
                if (debit != null) {
                    if (ignoreCurrency) {
                        if (ignoreBalance) {
                            if (debit.getCanDebit() != null && debit.getCanDebit() && debit.getId() != id) {
                                tempList.add(debit);
                            }
                        } else {
                            if (debit.getCanDebit() != null && debit.getCanDebit()
                                    && (debit.getBalance() != null && debit.getBalance() > 0) && debit.getId() != id) {
                                tempList.add(debit);
                            }
                        }
                    } else {
                        if (ignoreBalance) {
                            if (debit.getCanDebit() != null && debit.getCanDebit() && debit.getId() != id
                                    && (debit.getCurrencyCode() != null && debit.getCurrencyCode().equalsIgnoreCase("RUR"))) {
                                tempList.add(debit);
                            }
                        } else {
                            if (debit.getCanDebit() != null && debit.getCanDebit()
                                    && (debit.getBalance() != null && debit.getBalance() > 0)
                                    && debit.getId() != id && (debit.getCurrencyCode() != null && debit.getCurrencyCode().equalsIgnoreCase("RUR"))) {
                                tempList.add(debit);
                            }
                        }
                    }
                }
            }
        }
        return tempList;
    }

    /**
     * Current accounts are searched before deposits, so a number present in both returns the
     * current account. The match is exact and case-sensitive on the number. The result is null
     * when neither enabled list has it.
     */
    public BaseProduct getEnableAccountByAccountNumber(String accountNumber, boolean ignoreCurrency, boolean ignoreBalance) {
        if (mAccountList != null && mAccountList.size() != 0) {
            ArrayList<Account> accList = getAccountEnableList(ignoreCurrency, ignoreBalance);
            for (Account acc : accList) {
                if (acc != null && acc.getNumber() != null && !acc.getNumber().isEmpty()
                        && acc.getNumber().equals(accountNumber)) {
                    return acc;
                }
            }
        }
        if (mDebitList != null && mDebitList.size() != 0) {
            ArrayList<Account> debitList = getDebitEnableList(ignoreCurrency, ignoreBalance);
            for (Account debit : debitList) {
                if (debit != null && debit.getNumber() != null && !debit.getNumber().isEmpty()
                        && debit.getNumber().equals(accountNumber)) {
                    return debit;
                }
            }
        }
        return null;
    }

    /**
     * The id is compared as text, so "1024" matches an account whose getId gives 1024, while "
     * 1024" does not. accountId must be non-null. The account must also have a non-empty number to
     * be returned.
     */
    public BaseProduct getEnableAccountById(String accountId, boolean ignoreCurrency, boolean ignoreBalance) {
        if (mAccountList != null && mAccountList.size() != 0) {
            ArrayList<Account> accList = getAccountEnableList(ignoreCurrency, ignoreBalance);
            for (Account acc : accList) {
                if (acc != null && acc.getNumber() != null && !acc.getNumber().isEmpty()
                        && accountId.equals(String.valueOf(acc.getId()))) {
                    return acc;
                }
            }
        }
        if (mDebitList != null && mDebitList.size() != 0) {
            ArrayList<Account> debitList = getDebitEnableList(ignoreCurrency, ignoreBalance);
            for (Account debit : debitList) {
                if (debit != null && debit.getNumber() != null && !debit.getNumber().isEmpty()
                        && accountId.equals(String.valueOf(debit.getId()))) {
                    return debit;
                }
            }
        }
        return null;
    }

    /**
     * Follows the same four-way rule as getDebitEnableList. When the currency is enforced, it also
     * drops accounts whose deposit type is CUMULATIVE_DEIT_DEPOSIT_ID; with ignoreCurrency true
     * those accounts are kept.
     */
    private ArrayList<Account> getAccountEnableList(boolean ignoreCurrency, boolean ignoreBalance) {
        final ArrayList<Account> tempList = new ArrayList<>();

        if (mAccountList != null && mAccountList.size() != 0) {
            for (Account account : mAccountList) {
                if (account != null) {
                    if (ignoreCurrency) {
                        if (ignoreBalance) {
                            if (account.getCanDebit() != null && account.getCanDebit()) {
                                tempList.add(account);
                            }
                        } else {
                            if (account.getCanDebit() != null && account.getCanDebit()
                                    && (account.getBalance() != null && account.getBalance() > 0)) {
                                tempList.add(account);
                            }
                        }
                    } else {
                        if (ignoreBalance) {
                            if (account.getCanDebit() != null && account.getCanDebit()
                                    && (account.getCurrencyCode() != null && account.getCurrencyCode().equalsIgnoreCase("RUR"))
                                    && account.getDepositTypeId() != Account.CUMULATIVE_DEIT_DEPOSIT_ID) {
                                tempList.add(account);
                            }
                        } else {
                            if (account.getCanDebit() != null && account.getCanDebit()
                                    && (account.getBalance() != null && account.getBalance() > 0)
                                    && (account.getCurrencyCode() != null && account.getCurrencyCode().equalsIgnoreCase("RUR"))
                                    && account.getDepositTypeId() != Account.CUMULATIVE_DEIT_DEPOSIT_ID) {
                                tempList.add(account);
                            }
                        }
                    }
                }
            }
        }
        return tempList;
    }

    public BaseProduct getEnableCardByCardNumber(String cardNumber, boolean ignoreBalance) {
        if (mCardList != null && mCardList.size() != 0) {
            // The null literal selects the (BaseProduct, boolean) overload, so no card is excluded
            // and ignoreBalance picks that overload's rule.
            ArrayList<Card> cardList = getEnabledCardList(null, ignoreBalance);
            for (Card card : cardList) {
                if (card != null && card.getNumber() != null && !card.getNumber().isEmpty()
                        && card.getNumber().equals(cardNumber)) {
                    return card;
                }
            }
        }
        return null;
    }

    public BaseProduct getEnableCardById(Long cardId, boolean ignoreBalance) {
        if (mCardList != null && mCardList.size() != 0) {
            ArrayList<Card> cardList = getEnabledCardList(null, ignoreBalance);
            for (Card card : cardList) {
                // Returns the first enabled card with this id, or null when none matches or the
                // cache is empty.
                if (card != null && card.getId() == cardId) {
                    return card;
                }
            }
        }
        return null;
    }

    // Незаблокированные карты, кроме детских и карт с BIN 605470 (и кроме переданного продукта)
    public ArrayList<Card> getEnableCardListForMoneySend(BaseProduct excludeProduct, boolean positiveBalanceOnly) {
        // Because && binds tighter than ||, the balance clause means either no positive balance is
        // required, or the balance is non-null and above 0. Every cached card needs a non-null
        // number and type here. The excluded product is matched by id only.
        ArrayList<Card> tempList = new ArrayList<>();

        if (!ObjectUtils.isEmpty(mCardList)) {
            for (Card card: mCardList) {
                if (card != null) {
                    if (excludeProduct != null) {
                        if (card.getBlocked() != null && !card.getBlocked()
                                && (!positiveBalanceOnly || card.getBalance() != null && card.getBalance() > 0)
                                && excludeProduct.getId() != card.getId() && !card.getNumber().startsWith("605470")
                                && !card.getType().equalsIgnoreCase(Card.TYPE_CHILD_CARD)) {
                            tempList.add(card);
                        }
                    } else {
                        if (card.getBlocked() != null && !card.getBlocked()
                                && (!positiveBalanceOnly || card.getBalance() != null && card.getBalance() > 0)
                                && !card.getNumber().startsWith("605470")
                                && !card.getType().equalsIgnoreCase(Card.TYPE_CHILD_CARD)) {
                            tempList.add(card);
                        }
                    }
                }
            }
        }

        return tempList;
    }

    /**
     * With ignoreBalance true, any unblocked card qualifies, credit cards included. With
     * ignoreBalance false, the card must also be a non-credit card with a non-null balance above
     * 0. A non-null excludeProduct drops the card with the same id.
     */
    public ArrayList<Card> getEnabledCardList(BaseProduct excludeProduct, boolean ignoreBalance) {
        ArrayList<Card> tempList = new ArrayList<>();

        if (mCardList != null && mCardList.size() != 0) {
            for (Card card: mCardList) {
                if (card != null) {
                    if (excludeProduct != null) {
                        if (ignoreBalance) {
                            if (card.getBlocked() != null && !card.getBlocked() && excludeProduct.getId() != card.getId()) {
                                tempList.add(card);
                            }
                        } else {
                            if (card.getBlocked() != null && !card.getBlocked() && !card.isCreditCard() && card.getBalance() != null
                                    && card.getBalance() > 0 && excludeProduct.getId() != card.getId()) {
                                tempList.add(card);
                            }
                        }
                    } else {
                        if (ignoreBalance) {
                            if (card.getBlocked() != null && !card.getBlocked()) {
                                tempList.add(card);
                            }
                        } else {
                            if (card.getBlocked() != null && !card.getBlocked() && !card.isCreditCard() && card.getBalance() != null && card.getBalance() > 0) {
                                tempList.add(card);
                            }
                        }
                    }
                }
            }
        }

        return tempList;
    }

    /**
     * minBalance and currency are parallel lists: entry i of each is used together, and minBalance
     * needs at least as many entries as currency. Each amount must parse with Double.parseDouble,
     * or NumberFormatException is thrown. Example: ["1000","10"] with ["RUR","USD"] adds RUR
     * cards, then RUR accounts at 1000 or more, followed by USD cards and accounts at 10 or more.
     * A repeated currency adds the same products twice.
     */
    public ArrayList<BaseProduct> getEnabledProductListForOpenAccount(ArrayList<String> minBalance, ArrayList<String> currency) {
        ArrayList<BaseProduct> allList = new ArrayList<>();

        for (int i = 0; i < currency.size(); i++) {
            allList.addAll(getEnabledCardList(Double.parseDouble(minBalance.get(i)), currency.get(i)));
            allList.addAll(getEnableAccountList(Double.parseDouble(minBalance.get(i)), currency.get(i)));
        }

        return allList;
    }

    /**
     * Uses the same parallel-list pairing as getEnabledProductListForOpenAccount, restricted to
     * cards.
     */
    public ArrayList<Card> getEnabledCardListForOpenAccount(ArrayList<String> minBalance, ArrayList<String> currency) {
        ArrayList<Card> allList = new ArrayList<>();

        for (int i = 0; i < currency.size(); i++) {
            allList.addAll(getEnabledCardList(Double.parseDouble(minBalance.get(i)), currency.get(i)));
        }

        return allList;
    }

    /**
     * Uses the same parallel-list pairing, restricted to current accounts and deposits.
     */
    public ArrayList<Account> getEnabledAccountListForOpenAccount(ArrayList<String> minBalance, ArrayList<String> currency) {
        ArrayList<Account> allList = new ArrayList<>();

        for (int i = 0; i < currency.size(); i++) {
            allList.addAll(getEnableAccountList(Double.parseDouble(minBalance.get(i)), currency.get(i)));
        }

        return allList;
    }

    /**
     * For each currency in turn, cards come first and then current accounts and deposits.
     * creditCard decides whether credit cards are included. Balance is not checked for either
     * kind.
     */
    public ArrayList<BaseProduct> getEnabledProductListForOpenAccountWithCurrency(boolean creditCard, String... currencyList) {
        ArrayList<BaseProduct> allList = new ArrayList<>();

        for (int i = 0; i < currencyList.length; i++) {
            allList.addAll(getEnabledCardListWithCurrency(currencyList[i], creditCard));
            allList.addAll(getEnableAccountListWithCurrency(currencyList[i]));
        }

        return allList;
    }

    public ArrayList<Card> getEnabledCardListForOpenAccountWithCurrency(boolean creditCard, ArrayList<String> currencyList) {
        ArrayList<Card> allList = new ArrayList<>();

        for (int i = 0; i < currencyList.size(); i++) {
            allList.addAll(getEnabledCardListWithCurrency(currencyList.get(i), creditCard));
        }

        return allList;
    }

    /**
     * Requires an unblocked card in the given currency, ignoring case. Credit cards pass only when
     * creditCard is true.
     */
    public ArrayList<Card> getEnabledCardListWithCurrency(final String currency, boolean creditCard) {

        final ArrayList<Card> tempList = new ArrayList<>();

        ArrayList<Card> currentCardList = mCardList;

        if (currentCardList != null && currentCardList.size() != 0) {

            for (Card card: currentCardList) {
                if(card != null){
                    if (creditCard){
                        if (card.getBlocked() != null && !card.getBlocked() && card.getCurrencyCode() != null
                                && card.getCurrencyCode().equalsIgnoreCase(currency)) {
                            tempList.add(card);
                        }
                    } else {
                        if (card.getBlocked() != null && !card.getBlocked() && !card.isCreditCard() && card.getCurrencyCode() != null
                                && card.getCurrencyCode().equalsIgnoreCase(currency)) {
                            tempList.add(card);
                        }
                    }
                }
            }

        }

        return tempList;

    }

    public ArrayList<Account> getEnabledAccountListForOpenAccountWithCurrency(ArrayList<String> currencyList) {
        ArrayList<Account> allList = new ArrayList<>();

        for (int i = 0; i < currencyList.size(); i++) {
            allList.addAll(getEnableAccountListWithCurrency(currencyList.get(i)));
        }

        return allList;
    }

    /**
     * Метод возвращает список текущих, депозитных и кредитных счетов
     *
     * @return Список счетов любой валюты
     */
    public ArrayList<Account> getAllAccountList() {
        // Each call builds a new list, but the elements are the cached objects, so edits to them
        // change the cache.
        ArrayList<Account> allList = new ArrayList<>();

        if (getAccountList() != null && getAccountList().size() != 0) {
            allList.addAll(getAccountList());
        }

        if (getDebitList() != null && getDebitList().size() != 0) {
            allList.addAll(getDebitList());
        }

        if (getCreditAccountList() != null && getCreditAccountList().size() != 0) {
            allList.addAll(getCreditAccountList());
        }

        return allList;
    }

    /**
     * Searches current accounts, then deposits, then credit accounts, and returns the first id
     * match or null.
     */
    public Account getAccountById(long id) {
        ArrayList<Account> allAccounts = getAllAccountList();
        for (Account account : allAccounts) {
            if (account.getId() == id) return account;
        }
        return null;
    }

    public ArrayList<Account> getDebitAndAccountList() {

        // Deposits come first here, the reverse of getAccountAndDebitList.
        ArrayList<Account> allList = new ArrayList<>();

        if (getDebitList() != null && getDebitList().size() != 0) {
            allList.addAll(getDebitList());
        }

        if (getAccountList() != null && getAccountList().size() != 0) {
            allList.addAll(getAccountList());
        }

        return allList;

    }

    public ArrayList<Account> getAccountAndDebitList() {

        ArrayList<Account> allList = new ArrayList<>();

        if (getAccountList() != null && getAccountList().size() != 0) {
            allList.addAll(getAccountList());
        }

        if (getDebitList() != null && getDebitList().size() != 0) {
            allList.addAll(getDebitList());
        }

        return allList;

    }

    public ArrayList<Account> getDebitWithAccountList() {
        return mergeAccountList(getDebitList(), getAccountList());
    }

    /**
     * The getters below return the live fields, which may be null. A caller that mutates the
     * returned list changes the cache itself.
     */
    public ArrayList<Account> getCreditAccountList() {
        return mCreditAccountList;
    }

    public ArrayList<Account> getAccountList() {
        return mAccountList;
    }

    public ArrayList<Card> getCardList() {
        return mCardList;
    }

    public ArrayList<Bonus> getBonusList() {
        return mBonusList;
    }

    public ArrayList<Credit> getCreditList() {
        return mCreditList;
    }

    public ArrayList<Account> getDebitList() {
        return mDebitList;
    }

    /**
     * Returns the index in mAccountList of the first account with the same id, or -1. Example:
     * cached ids [7, 3, 9] and an account with id 9 give 2, which updateAccountList can then use.
     */
    public int getRealPositionForAccountObject(Account account) {
        int position = -1;

        if (mAccountList != null && mAccountList.size() != 0 && account != null) {

            for (int i = 0; i < mAccountList.size(); i++) {

                if (mAccountList.get(i).getId() == account.getId()) {
                    position = i;
                    break;
                }

            }

        }

        return position;
    }

    /**
     * Does the same as getRealPositionForAccountObject over mDebitList, for use with
     * updateDebitList.
     */
    public int getRealPositionForDebitObject(Account account) {
        int position = -1;

        if (mDebitList != null && mDebitList.size() != 0 && account != null) {

            for (int i = 0; i < mDebitList.size(); i++) {

                if (mDebitList.get(i).getId() == account.getId()) {
                    position = i;
                    break;
                }

            }

        }

        return position;
    }

    //логаут
    public void logout() {

        // Only the in-memory product and profile fields are cleared. appInfo, deepLinkParams,
        // paymentCategories and every StateManager entry, such as news, barcodes or the exchange,
        // are left as they are.
        this.mCardList = null;
        mAccountList = null;
        mCreditList = null;
        mDebitList = null;
        mCreditAccountList = null;
        mBonusList = null;
        onBoardItems = null;
        childrenCards = null;
        mPhoneOperator = null;
        mSubscriptions = null;
        userProfileSupport = null;
    }

    public Single<Atm> getNearestAtmObservable(){

        return Single.create(new SingleOnSubscribe<Atm>() {
            @Override
            public void subscribe(SingleEmitter<Atm> emitter) throws Exception {
                // In RxJava 2, calling onSuccess with null turns into an onError carrying a
                // NullPointerException. If no ATM is available from getNearestAtm, the subscriber
                // gets an error instead of a value. The same applies to the other Singles that
                // emit a stored object directly.
                emitter.onSuccess(getNearestAtm());
            }
        });
    }

    public Atm getNearestAtm() {
        return StateManager.getInstance().getData(DataSourceManager.NEAREST_ATM, Atm.class);

    }

    /**
     * Only the first ATM of a non-empty list is stored. A failed response or an empty list keeps
     * the previously stored ATM. A successful response must have a non-null body.
     */
    public Response<AtmResponse> setNearestAtm(Response<AtmResponse> response) {

        if (response.isSuccessful()) {

            ArrayList<Atm> nearestAtmList = response.body().getAtmList();

            if (nearestAtmList != null && nearestAtmList.size() != 0) {
                StateManager.getInstance().setData(NEAREST_ATM, response.body().getAtmList().get(0));

            }
        }

        return response;
    }

    public Single<ArrayList<News>> getNewsListObservable(){

        return Single.create(new SingleOnSubscribe<ArrayList<News>>() {
            @Override
            public void subscribe(SingleEmitter<ArrayList<News>> emitter) throws Exception {
                emitter.onSuccess(getNewsList());
            }
        });
    }

    public ArrayList<News> getNewsList() {
        Type listType = new TypeToken<ArrayList<News>>() {}.getType();
        return StateManager.getInstance().getDataList(NEWS_KEY, listType);
    }

    /**
     * A successful response overwrites the stored news with the body's list, and a failure keeps
     * the old entry. The body must be non-null on success. setOffersList below works the same way
     * under OFFER_KEY.
     */
    public Response<NewsResponse> setNewsList(Response<NewsResponse> response) {

        if (response.isSuccessful()) {
            StateManager.getInstance().setDataList(NEWS_KEY, response.body().getNewsList());
        }

        return response;
    }

    public Single<ArrayList<Offer>> getOffersListObservable(){

        return Single.create(new SingleOnSubscribe<ArrayList<Offer>>() {
            @Override
            public void subscribe(SingleEmitter<ArrayList<Offer>> emitter) throws Exception {
                emitter.onSuccess(getOffersList());
            }
        });
    }

    public ArrayList<Offer> getOffersList() {
        Type listType = new TypeToken<ArrayList<Offer>>() {}.getType();
        return StateManager.getInstance().getDataList(OFFER_KEY, listType);
    }

    public Response<OfferResponse> setOffersList(Response<OfferResponse> response) {

        if (response.isSuccessful()) {
            StateManager.getInstance().setDataList(OFFER_KEY, response.body().getOfferList());
        }

        return response;
    }

    public ArrayList<StateCharge> getStateChargeList() {
        Type listType = new TypeToken<ArrayList<StateCharge>>() {}.getType();
        return StateManager.getInstance().getDataList(CHARGE_LIST, listType);
    }

    /**
     * A null list is ignored and the old entry stays; clearChargeList is the way to remove it.
     */
    public void setStateChargeList(ArrayList<StateCharge> list) {
        if (list != null) {
            StateManager.getInstance().setData(CHARGE_LIST, list);
        }
    }

    public void clearChargeList() {
        StateManager.getInstance().deleteState(CHARGE_LIST);
    }


    /**
     * Combines current accounts, then deposits, under the same ignoreCurrency and ignoreBalance
     * rules as the enable lists. A non-null excludeProduct switches to the ...FilterByProductId
     * helpers. Those helpers do not drop CUMULATIVE_DEIT_DEPOSIT_ID accounts, while
     * getAccountEnableList does when the currency is enforced.
     */
    public ArrayList<Account> getEnableAccountList(BaseProduct excludeProduct, boolean ignoreCurrency, boolean ignoreBalance) {
        // Возвращает список счетов и вкладов, за исключением счета с id = excludeProductId.
        ArrayList<Account> tempList = new ArrayList<>();

        if (mAccountList != null && mAccountList.size() != 0) {
            if (excludeProduct != null) {
                long excludeProductId = excludeProduct.getId();
                tempList.addAll(getAccountFilterByProductId(excludeProductId, ignoreCurrency, ignoreBalance));
            } else {
                tempList.addAll(getAccountEnableList(ignoreCurrency, ignoreBalance));
            }
        }

        if (mDebitList != null && mDebitList.size() != 0) {
            if (excludeProduct != null) {
                long excludeProductId = excludeProduct.getId();
                tempList.addAll(getDebitFilterByProductId(excludeProductId, ignoreCurrency, ignoreBalance));
            } else {
                tempList.addAll(getDebitEnableList(ignoreCurrency, ignoreBalance));
            }

        }
        return tempList;
    }

    /**
     * Mirrors getDebitFilterByProductId for current accounts: debit permission is required, a
     * balance above 0 unless ignoreBalance is set, "RUR" unless ignoreCurrency is set, and the id
     * must differ from id.
     */
    private ArrayList<Account> getAccountFilterByProductId(long id, boolean ignoreCurrency, boolean ignoreBalance) {
        final ArrayList<Account> tempList = new ArrayList<>();

        if (mAccountList != null && mAccountList.size() != 0) {
            for (Account account : mAccountList) {
                if (account != null) {
                    if (ignoreCurrency) {
                        if (ignoreBalance) {
                            if (account.getCanDebit() != null && account.getCanDebit() && account.getId() != id) {
                                tempList.add(account);
                            }
                        } else {
                            if (account.getCanDebit() != null && account.getCanDebit()
                                    && (account.getBalance() != null && account.getBalance() > 0)
                                    && account.getId() != id) {
                                tempList.add(account);
                            }
                        }
                    } else {
                        if (ignoreBalance) {
                            if (account.getCanDebit() != null && account.getCanDebit() && account.getId() != id
                                    && (account.getCurrencyCode() != null && account.getCurrencyCode().equalsIgnoreCase("RUR"))) {
                                tempList.add(account);
                            }
                        } else {
                            if (account.getCanDebit() != null && account.getCanDebit()
                                    && (account.getBalance() != null && account.getBalance() > 0)
                                    && account.getId() != id && (account.getCurrencyCode() != null && account.getCurrencyCode().equalsIgnoreCase("RUR"))) {
                                tempList.add(account);
                            }
                        }
                    }
                }
            }
        }
        return tempList;
    }

    // Незаблокированные карты с доступной суммой не меньше minBalance
    public List<Card> getEnabledCardList(double minBalance, boolean allowCredit, boolean allowChildCard) {
        // Uses the available amount rather than the balance, with an inclusive bound. getBlocked
        // is unboxed without a null check, so every cached card must carry the flag; setCardList
        // keeps only cards where it is non-null. Example: minBalance 0 with allowCredit false
        // keeps every unblocked debit card, and allowChildCard false then drops TYPE_CHILD_CARD
        // cards.
        return Stream.ofNullable(mCardList)
                .filter(card -> (allowCredit
                        ? !card.getBlocked() && card.getAvailableAmount() >= minBalance
                        : !card.getBlocked() && !card.isCreditCard() && card.getAvailableAmount() >= minBalance))
                .filter(card -> {
                    if(!allowChildCard){
                        return !card.getType().equalsIgnoreCase(Card.TYPE_CHILD_CARD);
                    }
                    return true;
                })
                .toList();
    }

    public List<Card> getEnabledCardsWithoutProduct(Card product, double minBalance, boolean allowCredit, boolean allowChildCard) {
       if(product != null) {
            // Drops the card with product's id from getEnabledCardList's result. A null product
            // skips this step.
            return Stream.ofNullable(getEnabledCardList(minBalance, allowCredit, allowChildCard))
                    .filter(card -> card.getId() != product.getId())
                    .toList();
        } else {
            return getEnabledCardList(minBalance, allowCredit, allowChildCard);
        }
    }

    /**
     * Covers current, deposit and credit accounts from getAllAccountList, dropping the one with
     * excludeProduct's id. A null excludeProduct keeps them all. The no-argument getAccountList
     * overload instead returns the raw current-account field.
     */
    public List<Account> getAccountList(BaseProduct excludeProduct) {
        // Возвращает полный список счетов (текущие, вклады и кредитные), за исключением счета с Id = excludeProductId
        return Stream.ofNullable(getAllAccountList())
                .filter(account -> excludeProduct == null || account.getId() != excludeProduct.getId())
                .toList();
    }

    //Рублевые счета с достаточным остатком, кроме exclude
    public List<Account> getAccountsForClientTransfer(Account exclude, double minBalance) {

        // Reads current accounts only, not deposits. An account passes when it is not of the
        // cumulative deposit type, allows debit, holds at least minBalance (inclusive, so 0 keeps
        // empty accounts) and is in "RUR". It must also not share exclude's id.
        return Stream.ofNullable(mAccountList)
                .filter(account -> account != null)
                .filter(account -> exclude == null || account.getId() != exclude.getId())
                .filter(account -> (account.getDepositTypeId() != Account.CUMULATIVE_DEIT_DEPOSIT_ID && account.getCanDebit() != null
                        && account.getCanDebit() && (account.getBalance() != null && account.getBalance() >= minBalance)
                        && (account.getCurrencyCode() != null && account.getCurrencyCode().equalsIgnoreCase("RUR"))))
                .toList();
    }
    //Счета и вклады для проведения платежей
    public List<Account> getAccountsWithDebitsForPayment(double minBalance) {
        // Current accounts that pass the same rules as getAccountsForClientTransfer come first;
        // deposits from getDebitsForPayments follow.
        List<Account> result = new ArrayList<>();

        List<Account> accounts = Stream.ofNullable(mAccountList)
                .filter(account -> account != null)
                .filter(account -> (account.getDepositTypeId() != Account.CUMULATIVE_DEIT_DEPOSIT_ID && account.getCanDebit() != null
                        && account.getCanDebit() && (account.getBalance() != null && account.getBalance() >= minBalance)
                        && (account.getCurrencyCode() != null && account.getCurrencyCode().equalsIgnoreCase("RUR"))))
                .toList();

        result.addAll(accounts);
        result.addAll(getDebitsForPayments(minBalance));

        return result;
    }

    //Рублевые счета и вклады, кроме exclude
    public List<Account> getAccountsWithDebitsForPaymentWithoutProduct(Account exclude, double minBalance) {

        // The helper's list contains both current accounts and deposits that allow debit and hold
        // at least minBalance. Here it is narrowed to "RUR" and to accounts not of the cumulative
        // deposit type.
        List<Account> accounts = Stream.ofNullable(getAccountsWithoutCurrentForTransfer(exclude, minBalance, false))
                .filter(account -> {
                    return (account.getDepositTypeId() != Account.CUMULATIVE_DEIT_DEPOSIT_ID
                            && (account.getCurrencyCode() != null && account.getCurrencyCode().equalsIgnoreCase("RUR")));
                })
                .toList();

        return accounts;
    }

    /**
     * Current accounts come first, then deposits. With isCredit false, an account needs debit
     * permission and a balance of at least minBalance. With isCredit true, only getCanCredit
     * decides, which is unboxed directly, and minBalance is ignored. The account whose id matches
     * exclude is dropped in both modes.
     */
    public List<Account> getAccountsWithoutCurrentForTransfer(Account exclude, double minBalance, boolean isCredit) {
        // Возвращает список счетов и вкладов, за исключением счета с id = exclude.
        List<Account> result = new ArrayList<>();

        if (mAccountList != null) {
            result.addAll(mAccountList);
        }

        if (mDebitList != null) {
            result.addAll(mDebitList);
        }

        List<Account> accounts = Stream.ofNullable(result)
                .filter(account -> account != null)
                .filter(account -> (!isCredit ? (account.getCanDebit() != null && account.getCanDebit())
                        && ((account.getBalance() != null) && (account.getBalance() >= minBalance))
                        : account.getCanCredit()))
                .filter(account -> exclude == null || account.getId() != exclude.getId())
                .toList();

        return accounts;
    }

    // Вклады допустимых для платежей типов с остатком не меньше minBalance
    private List<Account> getDebitsForPayments(double minBalance) {
        // Keeps deposits whose balance is at least minBalance and whose deposit type id is one of
        // the four listed. getBalance is unboxed without a null check, so every cached deposit
        // must have a balance.
        List<Account> result = Stream.ofNullable(mDebitList)
                .filter(account -> account != null)
                .filter(account -> account.getBalance() >= minBalance)
                .filter(account -> account.getDepositTypeId() == 326448
                        || account.getDepositTypeId() == 790
                        || account.getDepositTypeId() == 1825102
                        || account.getDepositTypeId() == 1017)
                .toList();

        return result;
    }

    public Exchange getExchange() {

        // Returns what StateManager holds under EXCHANGE, as stored by setExchange.
        return StateManager.getInstance().getData(EXCHANGE, Exchange.class);

    }

    public Single<Exchange> getExchangeObservable(){

        return Single.create(new SingleOnSubscribe<Exchange>() {
            @Override
            public void subscribe(SingleEmitter<Exchange> emitter) throws Exception {
                emitter.onSuccess(getExchange());
            }
        });
    }

    /**
     * On success, stores the body's exchange under EXCHANGE and returns the response unchanged; a
     * failure keeps the previous value.
     */
    public Response<ExchangeResponse> setExchange(Response<ExchangeResponse> response) {

        if (response.isSuccessful()) {
            StateManager.getInstance().setData(EXCHANGE, response.body().getExchange());
        }

        return response;
    }

    public PublicNotification getPubNotification() {
        return StateManager.getInstance().getData(PUB_NOTIFICATION, PublicNotification.class);
    }

    public void setPubNotification(PublicNotification publicNotification) {
        StateManager.getInstance().setData(PUB_NOTIFICATION, publicNotification);
    }

    public void clearPubNotification() {
        StateManager.getInstance().deleteState(PUB_NOTIFICATION);
    }

    /**
     * A null list is ignored, so the old entry stays until clearEnumList.
     */
    public void setEnumList(List<EnumItems> enumList) {
        if (enumList != null) {
            StateManager.getInstance().setDataList(ENUM_LIST, enumList);
        }
    }

    public ArrayList<EnumItems> getEnumList() {
        Type listType = new TypeToken<ArrayList<EnumItems>>() {
        }.getType();
        return StateManager.getInstance().getDataList(ENUM_LIST, listType);
    }

    public void setDeepLinkParams(Map<String, String> deepLinkParams) {
        this.deepLinkParams = deepLinkParams;
    }

    public Map<String, String> getDeepLinkParams(){
        return deepLinkParams;
    }

    public List<GmpSubscription> getSubscriptions() { return mSubscriptions;   }

    public void setSubscriptions(List<GmpSubscription> subscriptions){
        mSubscriptions = subscriptions;
    }

    public Single<List<GmpSubscription>> getGmpSubscriptionsSingle() {
        // Emits the field at subscription time. Before setSubscriptions, or after logout, the
        // field is null, which RxJava 2 delivers as an error. The same applies to
        // getUserProfileSupportSingle and getPaymentCategoriesSingle.
        return Single.create(emitter -> emitter.onSuccess(getSubscriptions()));
    }

    public void setUserProfileSupport(UserProfileSupport userProfileSupport) {
        // userProfileSupport must be non-null, because it is dereferenced on the next line. The
        // passed object is edited: its gis subscription list is replaced by a new list without
        // nulls, for example [s1, null, s2] becomes [s1, s2]. A null list becomes an empty one
        // through Stream.ofNullable.
        this.userProfileSupport = userProfileSupport;
        this.userProfileSupport.setGisSubs(Stream.ofNullable(userProfileSupport.getGisSubs())
                        .filter(subscription -> subscription != null)
                        .toList()
                );
    }

    public UserProfileSupport getUserProfileSupport() {return userProfileSupport;}

    public Single<UserProfileSupport> getUserProfileSupportSingle() {
        return Single.create(emitter -> emitter.onSuccess(getUserProfileSupport()));
    }

    public List<SupportPaymentCategory> getPaymentCategories() {
        return paymentCategories;
    }

    public void setPaymentCategories(List<SupportPaymentCategory> paymentCategories) {
        // logout does not clear this field, so categories survive a logout until replaced.
        this.paymentCategories = paymentCategories;
    }

    public Single<List<SupportPaymentCategory>> getPaymentCategoriesSingle() {
        return Single.create(emitter -> emitter.onSuccess(getPaymentCategories()));
    }

}
