package com.melrinia.rncbbeta.di.component;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.presenter.OpenAccountBankOfferPresenter;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view.OpenAccountBankOfferFragment;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view.OpenAccountBankOfferFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.presenter.OpenVirtualCardPresenter;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view.OpenVirtualCardFragment;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view.OpenVirtualCardFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.myinvoices.presenter.MyInvoicesPresenter;
import com.melrinia.rncbbeta.main.gmp.myinvoices.view.MyInvoicesFragment;
import com.melrinia.rncbbeta.main.gmp.myinvoices.view.MyInvoicesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.main.presenter.MoneySendNewPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewFragment;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewFragment_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.success.presenter.MoneySendSuccessNewPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.success.view.MoneySendSuccessNewFragment;
import com.melrinia.rncbbeta.main.moneysendnew.success.view.MoneySendSuccessNewFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.bonus.presenter.MyBonusPresenter;
import com.melrinia.rncbbeta.main.myproduct.bonus.view.MyBonusFragment;
import com.melrinia.rncbbeta.main.myproduct.bonus.view.MyBonusFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.list.presenter.MyCardListPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.list.view.MyCardListFragment;
import com.melrinia.rncbbeta.main.myproduct.card.list.view.MyCardListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.list.presenter.MyCreditListPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.list.view.MyCreditListFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.list.view.MyCreditListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.presenter.NewCreditGraphPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view.NewCreditGraphFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view.NewCreditGraphFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.presenter.NewDebitListPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view.NewDebitListFragment;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view.NewDebitListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.presenter.NewDebitInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view.NewDebitInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view.NewDebitInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.presenter.OpenDebitNewPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view.OpenDebitNewFragment;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view.OpenDebitNewFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.presenter.OpenDebitSmsPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view.OpenDebitSmsFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view.OpenDebitSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.presenter.OpenDebitSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view.OpenDebitSuccessFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view.OpenDebitSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.presenter.OpenDebitPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view.OpenDebitFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view.OpenDebitFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.presenter.MyReferencesPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.view.MyReferencesFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.view.MyReferencesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.presenter.OrderReferenceDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view.OrderReferenceDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view.OrderReferenceDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.presenter.OrderReferencePresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view.OrderReferenceFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view.OrderReferenceFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.presenter.OrderReferenceSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view.OrderReferenceSuccessFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view.OrderReferenceSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.news.list.presenter.NewsListPresenter;
import com.melrinia.rncbbeta.main.news.list.view.NewsListFragment;
import com.melrinia.rncbbeta.main.news.list.view.NewsListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.offers.list.presenter.OfferListPresenter;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListFragment;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.onboarding.presenter.OnBoardingPresenter;
import com.melrinia.rncbbeta.main.onboarding.view.OnBoardingFragment;
import com.melrinia.rncbbeta.main.onboarding.view.OnBoardingFragment_MembersInjector;
import com.melrinia.rncbbeta.main.operation.detail.presenter.OperationDetailPresenter;
import com.melrinia.rncbbeta.main.operation.detail.view.OperationDetailFragment;
import com.melrinia.rncbbeta.main.operation.detail.view.OperationDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.operation.list.presenter.OperationListPresenter;
import com.melrinia.rncbbeta.main.operation.list.view.OperationListFragment;
import com.melrinia.rncbbeta.main.operation.list.view.OperationListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.notification.presenter.NotificationSettingsPresenter;
import com.melrinia.rncbbeta.main.settings.notification.view.NotificationSettingsFragment;
import com.melrinia.rncbbeta.main.settings.notification.view.NotificationSettingsFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Top-level component. The fragment injectors are reachable only through the persistent component
 * nested inside it.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Holds one provider per presenter type. Every fragment component created inside it shares
   * these, so swapping a provider here changes the presenter for all fragments of that type.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * Every presenter provider below is read through ConfigPersistentComponentImpl.this by the
     * nested fragment component. A field still at its Java default of null when an inject method
     * runs makes that method throw NullPointerException at get(). So all of these must be assigned
     * before any fragment is injected.
     */
    private Provider<MoneySendNewPresenter> moneySendNewPresenterProvider;
    private Provider<MoneySendSuccessNewPresenter> moneySendSuccessNewPresenterProvider;
    private Provider<MyBonusPresenter> myBonusPresenterProvider;
    private Provider<MyCardListPresenter> myCardListPresenterProvider;
    private Provider<MyCreditListPresenter> myCreditListPresenterProvider;
    private Provider<MyInvoicesPresenter> myInvoicesPresenterProvider;
    private Provider<MyReferencesPresenter> myReferencesPresenterProvider;
    private Provider<NewCreditGraphPresenter> newCreditGraphPresenterProvider;
    private Provider<NewDebitInfoPresenter> newDebitInfoPresenterProvider;
    private Provider<NewDebitListPresenter> newDebitListPresenterProvider;
    private Provider<NewsListPresenter> newsListPresenterProvider;
    private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;
    private Provider<OfferListPresenter> offerListPresenterProvider;
    private Provider<OpenAccountBankOfferPresenter> openAccountBankOfferPresenterProvider;
    private Provider<OpenDebitNewPresenter> openDebitNewPresenterProvider;
    private Provider<OpenDebitPresenter> openDebitPresenterProvider;
    private Provider<OpenDebitSmsPresenter> openDebitSmsPresenterProvider;
    private Provider<OpenDebitSuccessPresenter> openDebitSuccessPresenterProvider;
    private Provider<OpenVirtualCardPresenter> openVirtualCardPresenterProvider;
    private Provider<OperationDetailPresenter> operationDetailPresenterProvider;
    private Provider<OperationListPresenter> operationListPresenterProvider;
    private Provider<OrderReferenceDetailPresenter> orderReferenceDetailPresenterProvider;
    private Provider<OrderReferencePresenter> orderReferencePresenterProvider;
    private Provider<OrderReferenceSuccessPresenter> orderReferenceSuccessPresenterProvider;

    /**
     * This is a non-static inner class, so every instance is bound to one
     * ConfigPersistentComponentImpl. All fragments it injects draw presenters from that same set
     * of providers. The presenter instances live as long as those providers, not as long as the
     * fragment.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      /**
       * Each inject method calls get() on every injection instead of caching a presenter here. A
       * recreated fragment therefore receives whatever the provider hands out at that moment. Each
       * method returns the argument it was given, so callers can inject and keep using the same
       * reference.
       */
      private MoneySendNewFragment injectMoneySendNewFragment(MoneySendNewFragment instance) {
        MoneySendNewFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.moneySendNewPresenterProvider.get());
        return instance;
      }

      /**
       * News list and offer list are the only fragments here that receive two members. All others
       * get just the presenter.
       */
      private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
        NewsListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.newsListPresenterProvider.get());

        // The adapter is not taken from a provider field. It comes from getNewsListAdapter(),
        // which is called after the presenter has been set. Keep this order if adapter creation is
        // ever made to depend on the presenter.
        NewsListFragment_MembersInjector.injectMNewsListAdapter(instance, getNewsListAdapter());
        return instance;
      }

      private MyBonusFragment injectMyBonusFragment(MyBonusFragment instance) {
        MyBonusFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myBonusPresenterProvider.get());
        return instance;
      }

      private OfferListFragment injectOfferListFragment(OfferListFragment instance) {
        OfferListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.offerListPresenterProvider.get());

        // As with the news list, the adapter comes from a method call rather than a provider
        // field. It is set only after the presenter.
        OfferListFragment_MembersInjector.injectMOfferListAdapter(instance, getOfferListAdapter());
        return instance;
      }

      private OpenVirtualCardFragment injectOpenVirtualCardFragment(
          OpenVirtualCardFragment instance) {
        OpenVirtualCardFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openVirtualCardPresenterProvider.get());
        return instance;
      }

      private MyReferencesFragment injectMyReferencesFragment(MyReferencesFragment instance) {
        MyReferencesFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myReferencesPresenterProvider.get());
        return instance;
      }

      private NewDebitInfoFragment injectNewDebitInfoFragment(NewDebitInfoFragment instance) {
        NewDebitInfoFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.newDebitInfoPresenterProvider.get());
        return instance;
      }

      /**
       * The debit-opening screens use separate providers: form, SMS step and success screen. No
       * presenter is shared between the steps by this code. Any state handed between them has to
       * travel outside these presenters.
       */
      private OpenDebitSmsFragment injectOpenDebitSmsFragment(OpenDebitSmsFragment instance) {
        OpenDebitSmsFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openDebitSmsPresenterProvider.get());
        return instance;
      }

      /**
       * The success screen of the money-send flow uses its own provider, separate from the
       * provider for MoneySendNewFragment.
       */
      private MoneySendSuccessNewFragment injectMoneySendSuccessNewFragment(
          MoneySendSuccessNewFragment instance) {
        MoneySendSuccessNewFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.moneySendSuccessNewPresenterProvider.get());
        return instance;
      }

      private NewDebitListFragment injectNewDebitListFragment(NewDebitListFragment instance) {
        NewDebitListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.newDebitListPresenterProvider.get());
        return instance;
      }

      private NewCreditGraphFragment injectNewCreditGraphFragment(NewCreditGraphFragment instance) {
        NewCreditGraphFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.newCreditGraphPresenterProvider.get());
        return instance;
      }

      private OperationListFragment injectOperationListFragment(OperationListFragment instance) {
        OperationListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.operationListPresenterProvider.get());
        return instance;
      }

      private MyCreditListFragment injectMyCreditListFragment(MyCreditListFragment instance) {
        MyCreditListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myCreditListPresenterProvider.get());
        return instance;
      }

      private OpenDebitFragment injectOpenDebitFragment(OpenDebitFragment instance) {
        OpenDebitFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openDebitPresenterProvider.get());
        return instance;
      }

      private OpenDebitSuccessFragment injectOpenDebitSuccessFragment(
          OpenDebitSuccessFragment instance) {
        OpenDebitSuccessFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openDebitSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * The newer debit flow (list, info, open) also has its own providers. It is independent of
       * the OpenDebit* providers above.
       */
      private OpenDebitNewFragment injectOpenDebitNewFragment(OpenDebitNewFragment instance) {
        OpenDebitNewFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openDebitNewPresenterProvider.get());
        return instance;
      }

      private OpenAccountBankOfferFragment injectOpenAccountBankOfferFragment(
          OpenAccountBankOfferFragment instance) {
        OpenAccountBankOfferFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openAccountBankOfferPresenterProvider.get());
        return instance;
      }

      /**
       * The order-reference flow follows the same split. The main, detail and success fragments
       * each draw from their own provider.
       */
      private OrderReferenceFragment injectOrderReferenceFragment(OrderReferenceFragment instance) {
        OrderReferenceFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.orderReferencePresenterProvider.get());
        return instance;
      }

      private OrderReferenceDetailFragment injectOrderReferenceDetailFragment(
          OrderReferenceDetailFragment instance) {
        OrderReferenceDetailFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.orderReferenceDetailPresenterProvider.get());
        return instance;
      }

      private OrderReferenceSuccessFragment injectOrderReferenceSuccessFragment(
          OrderReferenceSuccessFragment instance) {
        OrderReferenceSuccessFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.orderReferenceSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * The operation detail and operation list fragments draw from two different providers, so
       * the list presenter is never reused for details.
       */
      private OperationDetailFragment injectOperationDetailFragment(
          OperationDetailFragment instance) {
        OperationDetailFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.operationDetailPresenterProvider.get());
        return instance;
      }

      private MyInvoicesFragment injectMyInvoicesFragment(MyInvoicesFragment instance) {
        MyInvoicesFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myInvoicesPresenterProvider.get());
        return instance;
      }

      private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
        // The onboarding presenter is the one exception to the provider pattern. A new
        // OnBoardingPresenter is built on every call, so each injected OnBoardingFragment gets its
        // own presenter and shares no state with earlier ones. If this should come from a provider
        // like the others, a field would have to be added to the enclosing component first.
        OnBoardingFragment_MembersInjector.injectMPresenter(
            instance, new OnBoardingPresenter());
        return instance;
      }

      private MyCardListFragment injectMyCardListFragment(MyCardListFragment instance) {
        MyCardListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myCardListPresenterProvider.get());
        return instance;
      }

      private NotificationSettingsFragment injectNotificationSettingsFragment(
          NotificationSettingsFragment instance) {
        NotificationSettingsFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.notificationSettingsPresenterProvider.get());
        return instance;
      }
    }
  }
}
