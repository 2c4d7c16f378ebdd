/*
 * Acts as the app's single entry point for data, combining network requests, an in-memory data
 * source, app-level data and a database behind one injected object. Most list methods build a
 * request Single and may filter, sort or cache its result in a map step. They then wrap it with
 * makeSingleIOMainSubscriber and pass it with the callback to makeRxSingleRequest, returning the
 * resulting Disposable for the caller to hold. Cache-or-network methods first check the data
 * source and emit the stored value when it is present; otherwise they request it and store the
 * response through a data-source setter. The remaining members are thin getters and setters that
 * delegate to one of the four managers, which are constructor-injected and looked up lazily from
 * the App component if null.
 */
package com.melrinia.rncbbeta.managers;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.base.callback.IDataCallback;
import com.melrinia.rncbbeta.base.request.callback.IRequestDataCallback;
import com.melrinia.rncbbeta.dataclasses.MenuData;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.auth.AccessToken;
import com.melrinia.rncbbeta.dataclasses.engineering.AppInfo;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.notification.PublicNotification;
import com.melrinia.rncbbeta.dataclasses.onboard.OnBoardItem;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.transfer.SelectionType;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;
import com.melrinia.rncbbeta.permissions.utils.ObjectUtils;
import com.melrinia.rncbbeta.rest.RestUtils;
import com.melrinia.rncbbeta.rest.response.MyProductResponse;
import com.melrinia.rncbbeta.rest.response.ZipResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

@Singleton
public class DataManager {

  /**
   * Source of every request Single used here, and of the two wrappers that each request method
   * passes its Single through before returning a Disposable.
   */
  private RequestManager mRequestManager;

  /**
   * Supplies the access token, the update-dialog flag, the selection lists and the menu list.
   */
  private AppDataManager mAppDataManager;

  /**
   * In-memory store used by the cache-or-network methods; its setters return the value that
   * continues down the Rx chain to the callback.
   */
  private DataSourceManager mDataSourceManager;

  /**
   * Holds the stored user profile and is cleared on logout.
   */
  private DatabaseManager mDatabaseManager;

  /**
   * Constructor injection; the lazy getters below only step in when a null is passed here.
   */
  @Inject
  public DataManager(RequestManager requestManager, AppDataManager appDataManager,
                     DataSourceManager dataSourceManager, DatabaseManager databaseManager) {

    mRequestManager = requestManager;

    mAppDataManager = appDataManager;

    mDataSourceManager = dataSourceManager;

    mDatabaseManager = databaseManager;
  }

  /**
   * Returns the injected request manager, falling back to the App component when the field is
   * null; the other three getters follow the same pattern.
   */
  public RequestManager getRequestManager() {
    if (mRequestManager == null) {
      // Relies on App.mInstance having been set; the fetched manager is kept in the field, so
      // later calls skip the component lookup.
      mRequestManager = App.get(App.mInstance).getComponent().requestManager();
    }
    return mRequestManager;
  }

  public AppDataManager getAppDataManager() {
    if (mAppDataManager == null) {
      mAppDataManager = App.get(App.mInstance).getComponent().appDataManager();
    }
    return mAppDataManager;
  }

  public DataSourceManager getDataSourceManager() {
    if (mDataSourceManager == null) {
      mDataSourceManager = App.get(App.mInstance).getComponent().dataSourceManager();
    }
    return mDataSourceManager;
  }

  public DatabaseManager getDatabaseManager() {
    if (mDatabaseManager == null) {
      mDatabaseManager = App.get(App.mInstance).getComponent().databaseManager();
    }
    return mDatabaseManager;
  }

  public AccessToken getAccessToken() {
    return getAppDataManager().getAccessToken();
  }

  public void setAccessToken(AccessToken accessToken) {
    getAppDataManager().setAccessToken(accessToken);
  }

  /**
   * Clears the three stores in this order: app data, data source, database. The request manager is
   * not called.
   */
  public void logout() {
    getAppDataManager().logout();
    getDataSourceManager().logout();
    getDatabaseManager().logout();
  }

  public UserProfile getUserProfile() {
    return getDatabaseManager().getUserProfile();
  }

  public void setUserProfile(UserProfile userProfile) {
    // Deletes any stored profile first, then inserts the new one; a null argument still removes
    // the old profile before insertUserProfile runs.
    if (getDatabaseManager().getUserProfile() != null) {
      getDatabaseManager().deleteUserProfile();
    }
    getDatabaseManager().insertUserProfile(userProfile);
  }

  /**
   * Fetches operations for the given query params and, on success, rewrites the response body so
   * it holds only non-scheduled operations, newest first. The same Response object is returned, so
   * callers see the filtered list in place of the raw one.
   */
  public Disposable getOperationList(Map<String, String> params, IRequestDataCallback callback) {
    return getRequestManager().makeRxSingleRequest(
        getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getOperationList(params)
                .map(response -> {
                  if (response.isSuccessful()) {
                    // Copies the body so filtering can read a stable list while the body itself is
                    // later cleared and refilled; the body must therefore be a mutable list.
                    List<Operation> unsortedOperations = new ArrayList<>(response.body());

                    // An empty body is left untouched, and a failed response skips all processing
                    // and reaches the callback unchanged.
                    if (unsortedOperations.size() != 0) {

                      List<Operation> sortedOperationsWithoutScheduled = new ArrayList<>();
                      for (int i = 0; i < unsortedOperations.size(); i++) {
                        // Keeps an operation only when its stateCode is non-null, non-empty and
                        // not SCHEDULED in any letter case, and its type is not
                        // doc/open_account_order. For example, states DONE, scheduled and empty
                        // keep only DONE.
                        if (unsortedOperations.get(i).getStateCode() != null &&
                            !unsortedOperations.get(i).getStateCode().isEmpty() &&
                            !unsortedOperations.get(i).getStateCode().equalsIgnoreCase("SCHEDULED") &&
                            !unsortedOperations.get(i).getType().equalsIgnoreCase("doc/open_account_order")) {
                          sortedOperationsWithoutScheduled.add(unsortedOperations.get(i));
                        }
                      }

                      /**
                       * Сортировка списка операций в зависимости от значения поля stateTime (сначала новые)
                       */
                      Collections.sort(sortedOperationsWithoutScheduled, new Comparator<Operation>() {
                        @Override
                        public int compare(Operation operation, Operation operation2) {
                          // Orders by stateTime descending with missing times last: times 5, null,
                          // 9 sort to 9, 5, null.
                          if (operation.getStateTime() != null && operation2.getStateTime() != null) {
                            // Explicit comparisons give the sign directly instead of subtracting
                            // the two times.
                            return operation.getStateTime() <  operation2.getStateTime()
                                ? 1 : operation.getStateTime() >  operation2.getStateTime()
                                ? -1 : 0;

                          } else if (operation.getStateTime() != null) {
                            // Only the first operation has a time, so it goes before the one
                            // without.
                            return -1;

                          } else if (operation2.getStateTime() != null) {
                            return 1;

                          } else {
                            return 0;
                          }
                        }
                      });

                      // Refills the original body rather than building a new Response, so the
                      // status and headers stay with the filtered list.
                      response.body().clear();
                      response.body().addAll(sortedOperationsWithoutScheduled);
                    }
                  }

                  return response;
                })
        ), callback
    );
  }

  /**
   * Same pipeline as getOperationList, but requests without params and keeps the opposite set:
   * only operations whose stateCode is SCHEDULED, ignoring case, sorted newest first with missing
   * times last. No type filter applies here.
   */
  public Disposable getRegularPaymentList(IRequestDataCallback callback) {
    return getRequestManager().makeRxSingleRequest(
        getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getOperationList()
                .map(response -> {
                  if (response.isSuccessful()) {
                    List<Operation> unsortedOperations = new ArrayList<>(response.body());

                    if (unsortedOperations.size() != 0) {

                      List<Operation> sortedOperations = new ArrayList<>();
                      for (int i = 0; i < unsortedOperations.size(); i++) {
                        // A null or empty stateCode fails before equalsIgnoreCase is reached; for
                        // example, SCHEDULED, Scheduled and DONE keep the first two.
                        if (unsortedOperations.get(i).getStateCode() != null &&
                            !unsortedOperations.get(i).getStateCode().isEmpty() &&
                            unsortedOperations.get(i).getStateCode().equalsIgnoreCase("SCHEDULED")) {
                          sortedOperations.add(unsortedOperations.get(i));
                        }
                      }

                      /**
                       * Сортировка списка операций в зависимости от значения поля stateTime (сначала новые)
                       */
                      Collections.sort(sortedOperations, new Comparator<Operation>() {
                        @Override
                        public int compare(Operation operation, Operation operation2) {
                          if (operation.getStateTime() != null && operation2.getStateTime() != null) {
                            return operation.getStateTime() <  operation2.getStateTime()
                                ? 1 : operation.getStateTime() >  operation2.getStateTime()
                                ? -1 : 0;

                          } else if (operation.getStateTime() != null) {
                            return -1;

                          } else if (operation2.getStateTime() != null) {
                            return 1;

                          } else {
                            return 0;
                          }
                        }
                      });

                      // Reached only for a successful, non-empty body; failed or empty responses
                      // pass through unchanged.
                      response.body().clear();
                      response.body().addAll(sortedOperations);
                    }
                  }

                  return response;
                })
        ), callback
    );
  }

  /**
   * Loads the providers for payGroup and sorts them by appearanceId ascending. When p2pFlag is
   * set, it also inserts a p2p provider built locally, not returned by the server.
   */
  public Disposable getPaymentProviderList(String payGroup, boolean p2pFlag, IRequestDataCallback callback) {
    return getRequestManager().makeRxSingleRequest(
        getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getPaymentProviderList(payGroup)
                .map(response -> {
                  if (response.isSuccessful()) {
                    List<PaymentProvider> paymentProviderList = new ArrayList<>(response.body());

                    if (paymentProviderList.size() != 0) {
                      /**
                       * Сортировка провайдеров платежей в зависимости от значения поля appearanceId
                       */
                      Collections.sort(paymentProviderList, new Comparator<PaymentProvider>() {
                        @Override
                        public int compare(PaymentProvider paymentProvider1, PaymentProvider paymentProvider2) {
                          // Ascending order: appearance ids 3, 1, 2 sort to 1, 2, 3.
                          return paymentProvider1.getAppearanceId() -  paymentProvider2.getAppearanceId();
                        }
                      });

                      /**
                       * Добавление отдельной группы переводов между физическими лицами
                       */
                      if (p2pFlag) {
                        // Index 1 is valid because this branch runs only for a non-empty list. The
                        // p2p entry lands second, so [A, B] becomes [A, p2p, B], and its title
                        // comes from a string resource.
                        paymentProviderList.add(1, new PaymentProvider("p2p", FieldConverter.getString(R.string.payment_provider_money_send)));
                      }

                      // The body ends up one entry larger than the server list when p2p was added;
                      // an empty server list gets no p2p entry at all.
                      response.body().clear();
                      response.body().addAll(paymentProviderList);
                    }
                  }

                  return response;
                })
        ), callback);
  }

  /**
   * Applies the same in-place ascending appearanceId sort as the provider list, without adding any
   * extra entry.
   */
  public Disposable getPaymentCategoryList(IRequestDataCallback callback) {
    return getRequestManager().makeRxSingleRequest(
        getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getPaymentCategoryList()
                .map(response -> {
                  if (response.isSuccessful()) {
                    List<PaymentCategory> paymentCategoryList = new ArrayList<>(response.body());

                    if (paymentCategoryList.size() != 0) {
                      /**
                       * Сортировка категорий платежей в зависимости от значения поля appearanceId
                       */
                      Collections.sort(paymentCategoryList, new Comparator<PaymentCategory>() {
                        @Override
                        public int compare(PaymentCategory paymentCategory1, PaymentCategory paymentCategory2) {
                          return paymentCategory1.getAppearanceId() -  paymentCategory2.getAppearanceId();
                        }
                      });

                      response.body().clear();
                      response.body().addAll(paymentCategoryList);
                    }
                  }

                  return response;
                })
        ), callback);
  }

  /**
   * Emits the cached categories when the data source has them; otherwise it requests them, caches
   * them on success and emits the category list instead of the Response. This method reads the
   * fields directly rather than through the lazy getters, so the injected managers must be
   * non-null.
   */
  public Disposable getPaymentCategories(IRequestDataCallback callback) {
    if (mDataSourceManager.getPaymentCategories() != null) {
      return mRequestManager.makeRxSingleRequest(
          mRequestManager.makeSingleIOMainSubscriber(
              mDataSourceManager.getPaymentCategoriesSingle()
          ),
          callback
      );
    } else {
      return mRequestManager.makeRxSingleRequest(
          mRequestManager.makeSingleIOMainSubscriber(
              mRequestManager.getPaymentCategories()
                  .map(response -> {
                    // A failed response or a null body is emitted as the raw Response with nothing
                    // cached, so the callback may receive either a category list or a Response.
                    if (response.isSuccessful() && response.body() != null) {
                      mDataSourceManager.setPaymentCategories(response.body().getCategories());
                      return response.body().getCategories();
                    }
                    return response;
                  })
          ),
          callback
      );
    }
  }


  /**
   * Runs four requests (cards, accounts, credits, bonus account) combined with Single.zip. Each
   * result first goes to the matching data-source setter, whose return value feeds the zipper, and
   * ZipResponse turns the four into the one value sent to the callback. Zip emits only after all
   * four emit; an error from any one ends the whole request.
   */
  public Disposable getMyProductData(IRequestDataCallback callback) {
    return getRequestManager().makeRxSingleRequest(
        Single.zip(
            getRequestManager().makeSingleIOMainSubscriber(
                getRequestManager().getMyCards()
                    .map(response -> getDataSourceManager().setCardList(response))
            ),
            getRequestManager().makeSingleIOMainSubscriber(
                getRequestManager().getAccounts()
                    .map(response -> getDataSourceManager().setAccountListData(response))
            ),
            getRequestManager().makeSingleIOMainSubscriber(
                getRequestManager().getCredits()
                    .map(response -> getDataSourceManager().setCreditList(response))
            ),
            getRequestManager().makeSingleIOMainSubscriber(
                getRequestManager().getBonusAccount()
                    .map(response -> getDataSourceManager().setBonusList(response))
            ),
            (myCardsResponse, accountsResponse, creditsResponse, bonusAccount) -> new ZipResponse(myCardsResponse, accountsResponse, creditsResponse, bonusAccount).getResponse()
        ), callback
    );
  }

  /**
   * Like getMyProductData, but without the bonus account and with a choice of result. When
   * RestUtils.checkSuccessResponse rejects the list of three responses, the ZipResponse result is
   * sent; otherwise a MyProductResponse built from all three.
   */
  public Disposable getFromServerMyProductData(IRequestDataCallback callback) {
    return getRequestManager().makeRxSingleRequest(
        Single.zip(
            getRequestManager().makeSingleIOMainSubscriber(
                getRequestManager().getMyCards()
                    .map(response -> getDataSourceManager().setCardList(response))
            ),
            getRequestManager().makeSingleIOMainSubscriber(
                getRequestManager().getAccounts()
                    .map(response -> getDataSourceManager().setAccountListData(response))
            ),
            getRequestManager().makeSingleIOMainSubscriber(
                getRequestManager().getCredits()
                    .map(response -> getDataSourceManager().setCreditList(response))
            ),
            (myCardsResponse, accountsResponse, creditsResponse) ->
                !RestUtils.checkSuccessResponse(RestUtils.getReponseList(
                    myCardsResponse,
                    accountsResponse,
                    creditsResponse))
                ? new ZipResponse(myCardsResponse, accountsResponse, creditsResponse).getResponse()
                : new MyProductResponse(myCardsResponse, accountsResponse, creditsResponse)
        ), callback
    );
  }


  /**
   * fromServer forces a network fetch; otherwise the cached card list is used when present, and
   * the network only when the cache is null. Both network paths store the response and then pass
   * it through sortCard, while the cached path emits the stored list as it is.
   */
  public Disposable getCardList(boolean fromServer, IRequestDataCallback callback) {
    if (fromServer) {
      return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
          getRequestManager().getMyCards()
              .map(response -> getDataSourceManager().setCardList(response))
              .map(response -> sortCard(response))
      ), callback);
    } else {
      if (getDataSourceManager().getCardList() != null) {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getDataSourceManager().getCardListObservable()
        ), callback);
      } else {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getMyCards()
                .map(response -> getDataSourceManager().setCardList(response))
                .map(response -> sortCard(response))
        ), callback);
      }
    }
  }

  /**
   * Makes the same cache-or-network choice as getCardList for accounts. The response is stored
   * under the PCURRENT key, and no sorting follows.
   */
  public Disposable getAccountList(boolean fromServer, IRequestDataCallback callback) {
    if (fromServer) {
      return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
          getRequestManager().getAccounts()
              .map(response -> getDataSourceManager().setAccountList("PCURRENT", response))
      ), callback);
    } else {
      if (getDataSourceManager().getAccountList() != null) {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getDataSourceManager().getAccountListObservable()
        ), callback);
      } else {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getAccounts()
                .map(response -> getDataSourceManager().setAccountList("PCURRENT", response))
        ), callback);
      }
    }
  }

  /**
   * Credits follow the same order: forced fetch, then cache, then network when the cache is null.
   */
  public Disposable getCreditList(boolean fromServer, IRequestDataCallback callback) {
    if (fromServer) {
      return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
          getRequestManager().getCredits()
              .map(response -> getDataSourceManager().setCreditList(response))
      ), callback);
    } else {
      if (getDataSourceManager().getCreditList() != null) {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getDataSourceManager().getCreditListObservable()
        ), callback);
      } else {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getCredits()
                .map(response -> getDataSourceManager().setCreditList(response))
        ), callback);
      }
    }
  }

  /**
   * Bonus accounts follow the same order; getMyProductData also fills this cache through
   * setBonusList.
   */
  public Disposable getBonusList(boolean fromServer, IRequestDataCallback callback) {
    if (fromServer) {
      return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
          getRequestManager().getBonusAccount()
              .map(response -> getDataSourceManager().setBonusList(response))
      ), callback);
    } else {
      if (getDataSourceManager().getBonusList() != null) {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getDataSourceManager().getBonusListObservable()
        ), callback);
      } else {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getBonusAccount()
                .map(response -> getDataSourceManager().setBonusList(response))
        ), callback);
      }
    }
  }

  /**
   * Uses the same accounts endpoint as getAccountList, but stores the result under PDEPOSIT and
   * checks getDebitList for the cache.
   */
  public Disposable getDebitList(boolean fromServer, IRequestDataCallback callback) {
    if (fromServer) {
      return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
          getRequestManager().getAccounts()
              .map(response -> getDataSourceManager().setAccountList("PDEPOSIT", response))
      ), callback);
    } else {
      if (getDataSourceManager().getDebitList() != null) {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getDataSourceManager().getDebitListObservable()
        ), callback);
      } else {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getAccounts()
                .map(response -> getDataSourceManager().setAccountList("PDEPOSIT", response))
        ), callback);
      }
    }
  }

  /**
   * Served from cache only when both the account list and the debit list are cached. If either is
   * null, the accounts are fetched again and setDebitAndAccountList receives the response.
   */
  public Disposable getDebitAndAccountList(boolean fromServer, IRequestDataCallback callback) {
    if (fromServer) {
      return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
          getRequestManager().getAccounts()
              .map(response -> getDataSourceManager().setDebitAndAccountList(response))
      ), callback);
    } else {
      if (getDataSourceManager().getAccountList() != null &&
          getDataSourceManager().getDebitList() != null) {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getDataSourceManager().getDebitWithAccountListObservable()
        ), callback);
      } else {
        return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().getAccounts()
                .map(response -> getDataSourceManager().setDebitAndAccountList(response))
        ), callback);
      }
    }
  }

  /**
   * Always requests from the network; the callback gets whatever setBarcodeProviderList returns
   * for the response.
   */
  public Disposable getBarcodeProviderList(IRequestDataCallback callback) {
    return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
        getRequestManager().getBarcodeProviderList()
            .map(response -> getDataSourceManager().setBarcodeProviderList(response))
    ), callback);
  }

  /**
   * Always requests from the network; delay holds a successful result for one second before it is
   * delivered.
   */
  public Disposable getAtmList(Map<String, String> params, IRequestDataCallback callback) {
    return getRequestManager().makeRxSingleRequest(getRequestManager().makeSingleIOMainSubscriber(
        getRequestManager().getAtmList(params)
            .delay(1000, TimeUnit.MILLISECONDS)
    ), callback);
  }

  /**
   * Removes blocked and closed cards and sorts the rest by the first six digits of the card
   * number, ascending, writing the result back into the same body. A failed response or empty body
   * is returned untouched; if every card is blocked or closed, the body ends up empty.
   */
  public Response<List<Card>> sortCard(Response<List<Card>> cardList) {
    if (cardList.isSuccessful()) {
      List<Card> unsortedCards = new ArrayList<>(cardList.body());

      if (unsortedCards.size() != 0) {
        List<Card> sortedCards = new ArrayList<>();
        for(Card card : unsortedCards) {
          if (!card.getBlocked() && !card.getClosed()) {
            sortedCards.add(card);
          }
        }
        /**
         * Сортировка списка карт в зависимости от BIN
         */
        Collections.sort(sortedCards, new Comparator<Card>() {
          @Override
          public int compare(Card card, Card card2) {

            // The first six characters of each number must be digits, since substring and parseInt
            // throw otherwise. For example, prefixes 427601 and 220220 compare as those integers,
            // so the 220220 card comes first.
            int bin1 = Integer.parseInt(card.getNumber().substring(0, 6));
            int bin2 = Integer.parseInt(card2.getNumber().substring(0, 6));

            // Equal prefixes give 0, and Collections.sort is stable, so such cards keep their
            // server order.
            return bin1 > bin2 ? 1 : bin1 < bin2 ? -1 : 0;
          }
        });

        cardList.body().clear();
        cardList.body().addAll(sortedCards);
      }
    }

    return cardList;
  }

  public PublicNotification getPubNotification() {
    return getDataSourceManager().getPubNotification();
  }

  public void setPubNotification(PublicNotification publicNotification) {
    getDataSourceManager().setPubNotification(publicNotification);
  }

  public void clearPubNotification() {
    getDataSourceManager().clearPubNotification();
  }

  public AppInfo getAppInfo() {
    return getDataSourceManager().getAppInfo();
  }

  public void setAppInfo(AppInfo appInfo) {
    getDataSourceManager().setAppInfo(appInfo);
  }

  /**
   * The update-dialog flag is kept by the app data manager, not by the in-memory data source.
   */
  public boolean isUpdateDialogShown() {
    return getAppDataManager().isUpdateDialogShown();
  }

  public void setUpdateDialogShown(boolean updateDialogShown) {
    getAppDataManager().setUpdateDialogShown(updateDialogShown);
  }

  /**
   * This and the next three selection lists come straight from the app data manager; no request is
   * made.
   */
  public ArrayList<SelectionType> getIdentifierValue() {
    return getAppDataManager().getIdentifierValue();
  }

  public ArrayList<SelectionType> getSenderStatus() {
    return getAppDataManager().getSenderStatus();
  }

  public ArrayList<SelectionType> getBasisOfTaxPayment() {
    return getAppDataManager().getBasisOfTaxPayment();
  }

  public ArrayList<SelectionType> getBasisOfCustomsPayment() {
    return getAppDataManager().getBasisOfCustomsPayment();
  }

  /**
   * The flag is forwarded unchanged; the menu filtering it controls happens in the app data
   * manager.
   */
  public ArrayList<MenuData> getMenuList(boolean hideExceptionsForDisabledOfferta) {
    return getAppDataManager().getMenuList(hideExceptionsForDisabledOfferta);
  }

  /**
   * Emits once after two seconds and delivers on the Android main thread. The raw Observable type
   * leaves the item untyped for callers, who must subscribe and dispose it themselves.
   */
  public Observable getTimerSplash() {
    return Observable
        .timer(2, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Has the same cache-or-network shape as getPaymentCategories and also reads the fields
   * directly. It emits cached support data when present; otherwise it requests the data, caches
   * and emits the unwrapped support data on success, or emits the raw Response on failure.
   */
  public Disposable getUserProfileSupport(IRequestDataCallback callback) {
    if (mDataSourceManager.getUserProfileSupport() != null) {
      return mRequestManager.makeRxSingleRequest(
          mRequestManager.makeSingleIOMainSubscriber(
              mDataSourceManager.getUserProfileSupportSingle()
          ),
          callback
      );
    } else {
      return mRequestManager.makeRxSingleRequest(
          mRequestManager.makeSingleIOMainSubscriber(
              mRequestManager.getUserProfileSupport()
                  .map(response -> {
                    // Stores and emits only when the request succeeded with a non-null body; any
                    // other outcome leaves the cache null, so the next call requests again.
                    if (response.isSuccessful() && response.body() != null) {
                      mDataSourceManager.setUserProfileSupport(response.body().getUserProfileSupport());
                      return response.body().getUserProfileSupport();
                    }
                    return response;
                  })
          ),
          callback
      );
    }
  }


  /**
   * Search results are ordered by appearanceId in ascending order, like getPaymentProviderList but
   * without the p2p entry. A failed response passes through unchanged.
   */
  public Disposable searchPaymentProvider(String name, IRequestDataCallback callback) {
    return getRequestManager().makeRxSingleRequest(
        getRequestManager().makeSingleIOMainSubscriber(
            getRequestManager().searchPaymentProvider(name)
                .map(response -> {
                  if (response.isSuccessful()) {
                    List<PaymentProvider> paymentProviderList = new ArrayList<>(response.body());

                    if (paymentProviderList.size() != 0) {
                      /**
                       * Сортировка провайдеров платежей в зависимости от значения поля appearanceId
                       */
                      Collections.sort(paymentProviderList, new Comparator<PaymentProvider>() {
                        @Override
                        public int compare(PaymentProvider paymentProvider1, PaymentProvider paymentProvider2) {
                          return paymentProvider1.getAppearanceId() -  paymentProvider2.getAppearanceId();
                        }
                      });

                      // Uses the same in-place rewrite as the other list methods, so the callback
                      // receives the original Response with a sorted body.
                      response.body().clear();
                      response.body().addAll(paymentProviderList);
                    }
                  }

                  return response;
                })
        ), callback);
  }

  /**
   * Onboarding items live in the in-memory data source and are reached through the field directly.
   */
  public void setOnBoardItems(ArrayList<OnBoardItem> onBoardItems) {
    mDataSourceManager.setOnBoardItems(onBoardItems);
  }

  public ArrayList<OnBoardItem> getOnBoardItems() {
    return mDataSourceManager.getOnBoardItems();
  }

  /**
   * Requests when ObjectUtils.isEmpty reports the cached subscriptions empty, caching the body
   * only for a successful response with a non-null body. Otherwise it emits the cached ones
   * through getGmpSubscriptionsSingle. On the network path the Response itself is emitted,
   * whatever its status.
   */
  public Disposable getSubscriptions(IRequestDataCallback callback) {
    if (ObjectUtils.isEmpty(mDataSourceManager.getSubscriptions())) {
      return mRequestManager.makeRxSingleRequest(
          mRequestManager.makeSingleIOMainSubscriber(
              mRequestManager.getSubscriptionsList().map(response -> {
                if (response.isSuccessful() && response.body() != null) {
                  mDataSourceManager.setSubscriptions(response.body());
                }

                return response;
              })), callback);
    } else {
      return mRequestManager.makeRxSingleRequest(
          mRequestManager.makeSingleIOMainSubscriber(
              mDataSourceManager.getGmpSubscriptionsSingle()),
          callback);
    }
  }

  /**
   * Synchronous variant with no request of its own. A null callback does nothing, a null or empty
   * cache tells the callback to makeRequest, and cached data is handed over wrapped in a Pair.
   */
  public void getSubscriptions(IDataCallback callback) {
    if (callback != null) {
      if (mDataSourceManager.getSubscriptions() == null || mDataSourceManager.getSubscriptions().isEmpty()) {
        callback.makeRequest();
      } else {
        callback.setData(new Pair<>(mDataSourceManager.getSubscriptions()));
      }
    }
  }

  /**
   * The setter goes through the lazy getter, while getDeepLinkParams reads the field directly.
   */
  public void setDeepLinkParams(Map<String, String> params) {
    getDataSourceManager().setDeepLinkParams(params);
  }

  public Map<String, String> getDeepLinkParams() {
    return mDataSourceManager.getDeepLinkParams();
  }
}
