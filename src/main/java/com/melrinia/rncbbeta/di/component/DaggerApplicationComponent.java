package com.melrinia.rncbbeta.di.component;

import android.content.Context;
import com.melrinia.rncbbeta.azbuka.participant_add.presenter.AddParticipantPresenter;
import com.melrinia.rncbbeta.azbuka.registration.u441ongratulations.presenter.CongratulationsPresenter;
import com.melrinia.rncbbeta.di.module.ApplicationModule;
import com.melrinia.rncbbeta.di.module.ApplicationModule_ProvideContextFactory;
import com.melrinia.rncbbeta.di.module.ApplicationModule_ProvideStoreFactory;
import com.melrinia.rncbbeta.di.module.LogNetModule;
import com.melrinia.rncbbeta.di.module.LogNetModule_CreateServiceFactory;
import com.melrinia.rncbbeta.di.module.LogNetModule_GetLogRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMelriniaOkHttpClientFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMelriniaRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideGsonFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideISimpleApiServiceFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideISimpleRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMockerOkHttpClientFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMockerRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideSupportOkHttpClientFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideSupportRetrofitFactory;
import com.melrinia.rncbbeta.eventbus.EventBusController;
import com.melrinia.rncbbeta.eventbus.EventBusController_Factory;
import com.melrinia.rncbbeta.main.atm.atmdetail.presenter.AtmDetailPresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.presenter.AttachDeviceMainPresenter;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.presenter.CardPrivilegePresenter;
import com.melrinia.rncbbeta.main.bankoffers.offers.presenter.BankOffersPresenter;
import com.melrinia.rncbbeta.main.banksupport.contactbank.presenter.ContactBankPresenter;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.presenter.BankSupportPresenter;
import com.melrinia.rncbbeta.main.bbo.filter.presenter.BboFilterPresenter;
import com.melrinia.rncbbeta.main.bbo.main.presenter.BboPresenter;
import com.melrinia.rncbbeta.main.block.atm.presenter.AtmBlockPresenter;
import com.melrinia.rncbbeta.main.charge.presenter.ChargeListPresenter;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.presenter.BillPaymentConfirmPresenter;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.presenter.BillPaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.gmp.billdetail.presenter.BillDetailPresenter;
import com.melrinia.rncbbeta.main.gmp.bills.presenter.BillsPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.presenter.AttachChildDeviceMainPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.presenter.ChildPinCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.presenter.ChildSmsCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.presenter.ChildChoosePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.presenter.ChildSignInPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter.CreateChildDebitPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.presenter.ChildDebitsPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.presenter.CreateChildDebitSuccessPresenter;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.presenter.ChildDebitDetailPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.main.presenter.ChildPaymentPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.success.presenter.ChildPaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.main.authorized.presenter.AuthorizedPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.close.presenter.CloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.presenter.ConfirmCloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.detail.presenter.AccountDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.presenter.CardBlockConfirmPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.presenter.CardBlockPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.presenter.CardBlockSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.presenter.ChangePinPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.presenter.ConfirmConnectMirAcceptPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.presenter.ConfirmSmsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.presenter.CardDepositPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.detail.presenter.CardDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.presenter.CreditDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.presenter.CreditRepaymentSmsPresenter;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.presenter.DebitWithAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.presenter.ChildMoneyBoxDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter.ChildMoneyBoxEditPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.presenter.ChildMoneyBoxListPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.presenter.DebitListPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.presenter.DebitRateListPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.presenter.AccountActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.presenter.CardActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.presenter.CreditActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.presenter.DebitActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.presenter.AccountActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.presenter.CardActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.presenter.CreditActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.presenter.DebitActionsManagementPresenter;
import com.melrinia.rncbbeta.main.payment.categories.search.presenter.CategoriesSearchPresenter;
import com.melrinia.rncbbeta.main.payment.createtemplate.presenter.CreateTemplatePresenter;
import com.melrinia.rncbbeta.main.requestmoney.add.presenter.AddRequestMoneyPresenter;
import com.melrinia.rncbbeta.main.settings.blocksettings.presenter.BlockSettingsPresenter;
import com.melrinia.rncbbeta.main.settings.change_password.main.presenter.ChangePasswordPresenter;
import com.melrinia.rncbbeta.main.settings.change_password.success.presenter.ChangePasswordSuccessPresenter;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.presenter.ClientTransferSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.presenter.ClientTransferSuccessPresenter;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.presenter.ClientTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.presenter.BudgetTransferPresenter;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.presenter.DocumentDetailPresenter;
import com.melrinia.rncbbeta.managers.AppDataManager;
import com.melrinia.rncbbeta.managers.AppDataManager_Factory;
import com.melrinia.rncbbeta.managers.DataManager;
import com.melrinia.rncbbeta.managers.DataManager_Factory;
import com.melrinia.rncbbeta.managers.DataSourceManager;
import com.melrinia.rncbbeta.managers.DataSourceManager_Factory;
import com.melrinia.rncbbeta.managers.DatabaseManager;
import com.melrinia.rncbbeta.managers.DatabaseManager_Factory;
import com.melrinia.rncbbeta.managers.RequestManager;
import com.melrinia.rncbbeta.managers.RequestManager_Factory;
import com.melrinia.rncbbeta.menu.drawermenu.presenter.DrawerMenuPresenter;
import com.melrinia.rncbbeta.rest.service.LogService;
import com.melrinia.rncbbeta.store.Store;
import com.melrinia.rncbbeta.store.StoreHelper;
import com.melrinia.rncbbeta.store.StoreHelper_Factory;
import com.melrinia.rncbbeta.utils.interceptor.LogSender;
import com.melrinia.rncbbeta.utils.interceptor.LogSender_Factory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Application-wide object graph. Each binding is held as a Provider field, wired once at
 * construction. Nothing beyond those providers is built until an accessor or a dependent first
 * asks for it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() calls the module's provide method again instead of
   * reusing one Store.
   */
  private Provider<Store> provideStoreProvider;

  private Provider<StoreHelper> storeHelperProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<Retrofit> getLogRetrofitProvider;

  private Provider<LogService> createServiceProvider;

  private Provider<LogSender> logSenderProvider;

  private Provider<OkHttpClient> provideMelriniaOkHttpClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideMelriniaRetrofitProvider;

  private Provider<OkHttpClient> provideSupportOkHttpClientProvider;

  private Provider<Retrofit> provideSupportRetrofitProvider;

  private Provider<OkHttpClient> provideISimpleApiServiceProvider;

  private Provider<Retrofit> provideISimpleRetrofitProvider;

  private Provider<OkHttpClient> provideMockerOkHttpClientProvider;

  private Provider<Retrofit> provideMockerRetrofitProvider;

  private Provider<RequestManager> requestManagerProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<DataSourceManager> dataSourceManagerProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<EventBusController> eventBusControllerProvider;

  private Provider<Context> provideContextProvider;

  private final ApplicationModule applicationModule;

  /**
   * Private, so instances come only through builder(). The wiring is finished before the
   * constructor returns, so accessors are safe to call right away.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModule, NetModule netModule, LogNetModule logNetModule) {
    this.applicationModule = applicationModule;
    initialize(applicationModule, netModule, logNetModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory captures the Provider objects it is given at create() time, so a
   * provider must be assigned before any line that passes it on. Moving a line above its
   * dependencies would hand the factory a field that is still null.
   */
  private void initialize(
      ApplicationModule applicationModule, NetModule netModule, LogNetModule logNetModule) {
    // Unscoped. StoreHelper below wraps this, so the single StoreHelper sees whatever Store the
    // module returned on its first call.
    this.provideStoreProvider =
        ApplicationModule_ProvideStoreFactory.create(applicationModule);
    // DoubleCheck makes this lazy and memoized: the first get() builds the instance under a lock,
    // and every later get() on any thread returns that same object.
    this.storeHelperProvider = DoubleCheck.provider(StoreHelper_Factory.create(provideStoreProvider));
    this.appDataManagerProvider =
        DoubleCheck.provider(AppDataManager_Factory.create(storeHelperProvider));
    // The log Retrofit takes only the LogNetModule and no client from NetModule. This keeps the
    // log path independent of the clients that themselves depend on LogSender.
    this.getLogRetrofitProvider =
        DoubleCheck.provider(
            LogNetModule_GetLogRetrofitFactory.create(logNetModule));
    // LogService is built from the memoized log Retrofit, so every LogService consumer shares one
    // Retrofit.
    this.createServiceProvider =
        DoubleCheck.provider(
            LogNetModule_CreateServiceFactory.create(logNetModule, getLogRetrofitProvider));
    // One LogSender is shared by the Melrinia, Support and ISimple clients below.
    this.logSenderProvider = DoubleCheck.provider(LogSender_Factory.create(createServiceProvider));
    // Depends on LogSender, so the first request through this client also triggers creation of the
    // whole log chain: log Retrofit, LogService, LogSender.
    this.provideMelriniaOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideMelriniaOkHttpClientFactory.create(
                netModule, logSenderProvider));
    // A single Gson instance is shared by all four Retrofit instances, so they all use the same
    // serialization rules.
    this.provideGsonProvider =
        DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModule));
    // Each Retrofit is paired with its own OkHttpClient provider but the shared Gson. Changing one
    // client does not affect the other Retrofits.
    this.provideMelriniaRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideMelriniaRetrofitFactory.create(
                netModule, provideMelriniaOkHttpClientProvider, provideGsonProvider));
    this.provideSupportOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideSupportOkHttpClientFactory.create(
                netModule, logSenderProvider));
    this.provideSupportRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideSupportRetrofitFactory.create(
                netModule, provideSupportOkHttpClientProvider, provideGsonProvider));
    // The name says ApiService but the provided type is OkHttpClient. It is the client for the
    // ISimple Retrofit just below.
    this.provideISimpleApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideISimpleApiServiceFactory.create(
                netModule, logSenderProvider));
    this.provideISimpleRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideISimpleRetrofitFactory.create(
                netModule, provideISimpleApiServiceProvider, provideGsonProvider));
    // Unlike the other three clients, this one is created without the LogSender.
    this.provideMockerOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideMockerOkHttpClientFactory.create(netModule));
    // The Mocker Retrofit reuses the shared Gson but its own client, so traffic through it
    // bypasses the LogSender path.
    this.provideMockerRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideMockerRetrofitFactory.create(
                netModule, provideMockerOkHttpClientProvider, provideGsonProvider));
    // RequestManager receives all four Retrofit providers. Because each is memoized, it sees the
    // same instances as any other holder of these providers.
    this.requestManagerProvider =
        DoubleCheck.provider(
            RequestManager_Factory.create(
                appDataManagerProvider,
                provideMelriniaRetrofitProvider,
                provideSupportRetrofitProvider,
                provideISimpleRetrofitProvider,
                provideMockerRetrofitProvider));
    // DatabaseManager and DataSourceManager take no dependencies here. Each is still a single
    // memoized instance.
    this.databaseManagerProvider = DoubleCheck.provider(DatabaseManager_Factory.create());
    this.dataSourceManagerProvider = DoubleCheck.provider(DataSourceManager_Factory.create());
    // DataManager is given the same memoized RequestManager, AppDataManager, DataSourceManager and
    // DatabaseManager that the direct accessors return, so state held in them is shared with
    // DataManager.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                requestManagerProvider,
                appDataManagerProvider,
                dataSourceManagerProvider,
                databaseManagerProvider));
    // One EventBusController for the whole component. Posting and subscribing through different
    // injection sites reach the same object.
    this.eventBusControllerProvider =
        DoubleCheck.provider(EventBusController_Factory.create());
    // Unscoped: each get() asks the ApplicationModule again for the Context.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(applicationModule);
  }

  @Override
  public StoreHelper storeHelper() {
    // Returns the single memoized instance. Repeated calls yield the same object.
    return storeHelperProvider.get();
  }

  @Override
  public RequestManager requestManager() {
    // Same RequestManager that DataManager holds.
    return requestManagerProvider.get();
  }

  @Override
  public DatabaseManager databaseManager() {
    return databaseManagerProvider.get();
  }

  @Override
  public AppDataManager appDataManager() {
    // Same AppDataManager that RequestManager and DataManager were built with.
    return appDataManagerProvider.get();
  }

  @Override
  public DataSourceManager dataSourceManager() {
    return dataSourceManagerProvider.get();
  }

  @Override
  public DataManager dataManager() {
    // Single DataManager. Its dependencies are created on first call if they do not exist yet.
    return dataManagerProvider.get();
  }

  @Override
  public EventBusController eventBusController() {
    return eventBusControllerProvider.get();
  }

  @Override
  public ConfigPersistentComponent configPersistentComponent() {
    // A new ConfigPersistentComponentImpl is created on every call. Anything memoized inside it
    // lives only as long as that instance, and nothing is cached on this outer component. Callers
    // that need one shared instance must keep the returned object.
    return new ConfigPersistentComponentImpl();
  }

  /**
   * Non-static inner class, so it can read the outer component's providers. Presenters built here
   * can share the application-wide singletons while the presenter providers themselves belong to
   * this instance.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    private Provider<AccountActionsInfoPresenter> accountActionsInfoPresenterProvider;

    private Provider<AccountActionsManagementPresenter> accountActionsManagementPresenterProvider;

    private Provider<AccountDetailPresenter> accountDetailPresenterProvider;

    private Provider<AddParticipantPresenter> addParticipantPresenterProvider;

    private Provider<AddRequestMoneyPresenter> addRequestMoneyPresenterProvider;

    private Provider<AtmBlockPresenter> atmBlockPresenterProvider;

    private Provider<AtmDetailPresenter> atmDetailPresenterProvider;

    private Provider<AttachChildDeviceMainPresenter> attachChildDeviceMainPresenterProvider;

    private Provider<AttachDeviceMainPresenter> attachDeviceMainPresenterProvider;

    private Provider<AuthorizedPresenter> authorizedPresenterProvider;

    private Provider<BankOffersPresenter> bankOffersPresenterProvider;

    private Provider<BankSupportPresenter> bankSupportPresenterProvider;

    private Provider<BboFilterPresenter> bboFilterPresenterProvider;

    private Provider<BboPresenter> bboPresenterProvider;

    private Provider<BillDetailPresenter> billDetailPresenterProvider;

    private Provider<BillPaymentConfirmPresenter> billPaymentConfirmPresenterProvider;

    private Provider<BillPaymentSuccessPresenter> billPaymentSuccessPresenterProvider;

    private Provider<BillsPresenter> billsPresenterProvider;

    private Provider<BlockSettingsPresenter> blockSettingsPresenterProvider;

    private Provider<BudgetTransferPresenter> budgetTransferPresenterProvider;

    private Provider<CardActionsInfoPresenter> cardActionsInfoPresenterProvider;

    private Provider<CardActionsManagementPresenter> cardActionsManagementPresenterProvider;

    private Provider<CardBlockConfirmPresenter> cardBlockConfirmPresenterProvider;

    private Provider<CardBlockPresenter> cardBlockPresenterProvider;

    private Provider<CardBlockSuccessPresenter> cardBlockSuccessPresenterProvider;

    private Provider<CardDepositPresenter> cardDepositPresenterProvider;

    private Provider<CardDetailPresenter> cardDetailPresenterProvider;

    private Provider<CardPrivilegePresenter> cardPrivilegePresenterProvider;

    private Provider<CategoriesSearchPresenter> categoriesSearchPresenterProvider;

    private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

    private Provider<ChangePasswordSuccessPresenter> changePasswordSuccessPresenterProvider;

    private Provider<ChangePinPresenter> changePinPresenterProvider;

    private Provider<ChargeListPresenter> chargeListPresenterProvider;

    private Provider<ChildChoosePresenter> childChoosePresenterProvider;

    private Provider<ChildDebitDetailPresenter> childDebitDetailPresenterProvider;

    private Provider<ChildDebitsPresenter> childDebitsPresenterProvider;

    private Provider<ChildMoneyBoxDetailPresenter> childMoneyBoxDetailPresenterProvider;

    private Provider<ChildMoneyBoxEditPresenter> childMoneyBoxEditPresenterProvider;

    private Provider<ChildMoneyBoxListPresenter> childMoneyBoxListPresenterProvider;

    private Provider<ChildPaymentPresenter> childPaymentPresenterProvider;

    private Provider<ChildPaymentSuccessPresenter> childPaymentSuccessPresenterProvider;

    private Provider<ChildPinCodePresenter> childPinCodePresenterProvider;

    private Provider<ChildSignInPresenter> childSignInPresenterProvider;

    private Provider<ChildSmsCodePresenter> childSmsCodePresenterProvider;

    private Provider<ClientTransferPresenter> clientTransferPresenterProvider;

    private Provider<ClientTransferSmsPresenter> clientTransferSmsPresenterProvider;

    private Provider<ClientTransferSuccessPresenter> clientTransferSuccessPresenterProvider;

    private Provider<CloseAccountPresenter> closeAccountPresenterProvider;

    private Provider<ConfirmCloseAccountPresenter> confirmCloseAccountPresenterProvider;

    private Provider<ConfirmConnectMirAcceptPresenter> confirmConnectMirAcceptPresenterProvider;

    private Provider<ConfirmSmsInfoPresenter> confirmSmsInfoPresenterProvider;

    private Provider<CongratulationsPresenter> congratulationsPresenterProvider;

    private Provider<ContactBankPresenter> contactBankPresenterProvider;

    private Provider<CreateChildDebitPresenter> createChildDebitPresenterProvider;

    private Provider<CreateChildDebitSuccessPresenter> createChildDebitSuccessPresenterProvider;

    private Provider<CreateTemplatePresenter> createTemplatePresenterProvider;

    private Provider<CreditActionsInfoPresenter> creditActionsInfoPresenterProvider;

    private Provider<CreditActionsManagementPresenter> creditActionsManagementPresenterProvider;

    private Provider<CreditDetailPresenter> creditDetailPresenterProvider;

    private Provider<CreditRepaymentSmsPresenter> creditRepaymentSmsPresenterProvider;

    private Provider<DebitActionsInfoPresenter> debitActionsInfoPresenterProvider;

    private Provider<DebitActionsManagementPresenter> debitActionsManagementPresenterProvider;

    private Provider<DebitListPresenter> debitListPresenterProvider;

    private Provider<DebitRateListPresenter> debitRateListPresenterProvider;

    private Provider<DebitWithAccountPresenter> debitWithAccountPresenterProvider;

    private Provider<DocumentDetailPresenter> documentDetailPresenterProvider;

    private Provider<DrawerMenuPresenter> drawerMenuPresenterProvider;

  }
}
