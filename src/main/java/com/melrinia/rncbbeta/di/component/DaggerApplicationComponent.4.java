package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.azbuka.participant_add.presenter.AddParticipantPresenter;
import com.melrinia.rncbbeta.azbuka.participant_add.view.AddParticipantFragment;
import com.melrinia.rncbbeta.azbuka.participant_add.view.AddParticipantFragment_MembersInjector;
import com.melrinia.rncbbeta.di.module.ActivityModule;
import com.melrinia.rncbbeta.di.module.ApplicationModule;
import com.melrinia.rncbbeta.di.module.ApplicationModule_ProvideContextFactory;
import com.melrinia.rncbbeta.di.module.FragmentModule;
import com.melrinia.rncbbeta.di.module.ServiceModule;
import com.melrinia.rncbbeta.di.module.ViewModule;
import com.melrinia.rncbbeta.main.atm.atmdetail.presenter.AtmDetailPresenter;
import com.melrinia.rncbbeta.main.atm.atmdetail.view.AtmDetailDialog;
import com.melrinia.rncbbeta.main.atm.atmdetail.view.AtmDetailDialog_MembersInjector;
import com.melrinia.rncbbeta.main.atm.main.presenter.AtmPresenter;
import com.melrinia.rncbbeta.main.atm.main.view.AtmFragment;
import com.melrinia.rncbbeta.main.atm.main.view.AtmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.presenter.AttachDeviceMainPresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainFragment_MembersInjector;
import com.melrinia.rncbbeta.main.block.atm.presenter.AtmBlockPresenter;
import com.melrinia.rncbbeta.main.block.atm.presenter.AtmBlockPresenter_Factory;
import com.melrinia.rncbbeta.main.block.atm.view.AtmBlockView;
import com.melrinia.rncbbeta.main.block.atm.view.AtmBlockView_MembersInjector;
import com.melrinia.rncbbeta.main.block.exhange.presenter.ExchangeBlockPresenter;
import com.melrinia.rncbbeta.main.block.exhange.presenter.ExchangeBlockPresenter_Factory;
import com.melrinia.rncbbeta.main.block.exhange.view.ExchangeBlockView;
import com.melrinia.rncbbeta.main.block.exhange.view.ExchangeBlockView_MembersInjector;
import com.melrinia.rncbbeta.main.block.news.presenter.NewsBlockPresenter;
import com.melrinia.rncbbeta.main.block.news.presenter.NewsBlockPresenter_Factory;
import com.melrinia.rncbbeta.main.block.news.view.NewsBlockView;
import com.melrinia.rncbbeta.main.block.news.view.NewsBlockView_MembersInjector;
import com.melrinia.rncbbeta.main.block.offers.presenter.OfferBlockPresenter;
import com.melrinia.rncbbeta.main.block.offers.presenter.OfferBlockPresenter_Factory;
import com.melrinia.rncbbeta.main.block.offers.view.OffersBlockView;
import com.melrinia.rncbbeta.main.block.offers.view.OffersBlockView_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.presenter.AttachChildDeviceMainPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view.AttachChildDeviceMainFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view.AttachChildDeviceMainFragment_MembersInjector;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.presenter.FunctionBlockPresenter;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.presenter.FunctionBlockPresenter_Factory;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.view.FunctionBlockView;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.view.FunctionBlockView_MembersInjector;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.presenter.MyProductBlockPresenter;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.presenter.MyProductBlockPresenter_Factory;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.view.MyProductBlockView;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.view.MyProductBlockView_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.account.detail.presenter.AccountDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.presenter.AccountActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.view.AccountActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.view.AccountActionsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.presenter.AccountActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.view.AccountActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.view.AccountActionsManagementFragment_MembersInjector;
import com.melrinia.rncbbeta.main.news.list.adapter.NewsListAdapter;
import com.melrinia.rncbbeta.main.offers.list.adapter.OfferListAdapter;
import com.melrinia.rncbbeta.main.payment.categories.providers.presenter.PaymentProvidersPresenter;
import com.melrinia.rncbbeta.main.payment.categories.providers.presenter.PaymentProvidersPresenter_Factory;
import com.melrinia.rncbbeta.main.requestmoney.add.presenter.AddRequestMoneyPresenter;
import com.melrinia.rncbbeta.main.requestmoney.add.view.AddRequestMoneyFragment;
import com.melrinia.rncbbeta.main.requestmoney.add.view.AddRequestMoneyFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.banklist.presenter.SbpBankListPresenter;
import com.melrinia.rncbbeta.main.sbp.banklist.presenter.SbpBankListPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.check.presenter.SbpCheckPresenter;
import com.melrinia.rncbbeta.main.sbp.check.presenter.SbpCheckPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.presenter.SbpDefaultBankConfirmPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.presenter.SbpDefaultBankConfirmPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.presenter.SbpDefaultBankPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.presenter.SbpDefaultBankPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.presenter.SbpDefaultBankSuccessPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.presenter.SbpDefaultBankSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.main.presenter.SbpMainPresenter;
import com.melrinia.rncbbeta.main.sbp.main.presenter.SbpMainPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.otp.presenter.SbpOtpPresenter;
import com.melrinia.rncbbeta.main.sbp.otp.presenter.SbpOtpPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.phone.presenter.SbpPhonePresenter;
import com.melrinia.rncbbeta.main.sbp.phone.presenter.SbpPhonePresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.selectproduct.presenter.SbpSelectProductPresenter;
import com.melrinia.rncbbeta.main.sbp.selectproduct.presenter.SbpSelectProductPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.success.presenter.SbpSuccessPresenter;
import com.melrinia.rncbbeta.main.sbp.success.presenter.SbpSuccessPresenter_Factory;
import com.melrinia.rncbbeta.session.SessionControlPresenter;
import com.melrinia.rncbbeta.session.SessionControlPresenter_Factory;
import com.melrinia.rncbbeta.session.SessionControlService;
import com.melrinia.rncbbeta.session.SessionControlService_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. It keeps the ApplicationModule so that adapters built in any
 * fragment subcomponent draw their Context from the same module.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The only Context source shown here. Every OfferListAdapter and NewsListAdapter is built with
   * what this module provides.
   */
  private final ApplicationModule applicationModule;
  /**
   * Inner, non-static class, so it and its nested subcomponents read applicationModule and share
   * these provider fields. Presenters cached here live exactly as long as this instance. A new
   * ConfigPersistentComponentImpl starts with fresh presenters.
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
    private Provider<ExchangeBlockPresenter> exchangeBlockPresenterProvider;
    private Provider<FunctionBlockPresenter> functionBlockPresenterProvider;
    private Provider<MyProductBlockPresenter> myProductBlockPresenterProvider;
    private Provider<NewsBlockPresenter> newsBlockPresenterProvider;
    private Provider<OfferBlockPresenter> offerBlockPresenterProvider;
    private Provider<PaymentProvidersPresenter> paymentProvidersPresenterProvider;
    private Provider<SbpBankListPresenter> sbpBankListPresenterProvider;
    private Provider<SbpCheckPresenter> sbpCheckPresenterProvider;
    private Provider<SbpDefaultBankConfirmPresenter> sbpDefaultBankConfirmPresenterProvider;
    private Provider<SbpDefaultBankPresenter> sbpDefaultBankPresenterProvider;
    private Provider<SbpDefaultBankSuccessPresenter> sbpDefaultBankSuccessPresenterProvider;
    private Provider<SbpMainPresenter> sbpMainPresenterProvider;
    private Provider<SbpOtpPresenter> sbpOtpPresenterProvider;
    private Provider<SbpPhonePresenter> sbpPhonePresenterProvider;
    private Provider<SbpSelectProductPresenter> sbpSelectProductPresenterProvider;
    private Provider<SbpSuccessPresenter> sbpSuccessPresenterProvider;
    private Provider<SessionControlPresenter> sessionControlPresenterProvider;

    /**
     * Subcomponents can only be created through methods on this object, so every provider assigned
     * here is set before any inject method can call get() on it.
     */
    private ConfigPersistentComponentImpl() {
      initialize();
      initialize2();
      initialize3();
    }

    /**
     * Each DoubleCheck wrapper builds its presenter on the first get() and returns that same
     * object on every later get(), with thread-safe locking. Each factory's create() takes no
     * arguments, so these presenters get nothing from the graph through their constructors. For
     * example, two OffersBlockView instances injected through different ViewComponents both
     * receive the single OfferBlockPresenter held by offerBlockPresenterProvider.
     */
    @SuppressWarnings("unchecked")
    private void initialize3() {
      this.paymentProvidersPresenterProvider = DoubleCheck.provider(PaymentProvidersPresenter_Factory.create());
      this.sbpPhonePresenterProvider = DoubleCheck.provider(SbpPhonePresenter_Factory.create());
      this.sbpMainPresenterProvider = DoubleCheck.provider(SbpMainPresenter_Factory.create());
      this.sbpOtpPresenterProvider = DoubleCheck.provider(SbpOtpPresenter_Factory.create());
      this.sbpSuccessPresenterProvider = DoubleCheck.provider(SbpSuccessPresenter_Factory.create());
      this.sbpBankListPresenterProvider = DoubleCheck.provider(SbpBankListPresenter_Factory.create());
      this.sbpCheckPresenterProvider = DoubleCheck.provider(SbpCheckPresenter_Factory.create());
      this.sbpSelectProductPresenterProvider = DoubleCheck.provider(SbpSelectProductPresenter_Factory.create());
      this.sbpDefaultBankPresenterProvider = DoubleCheck.provider(SbpDefaultBankPresenter_Factory.create());
      this.sbpDefaultBankConfirmPresenterProvider = DoubleCheck.provider(SbpDefaultBankConfirmPresenter_Factory.create());
      this.sbpDefaultBankSuccessPresenterProvider = DoubleCheck.provider(SbpDefaultBankSuccessPresenter_Factory.create());
      // Shared by every SessionControlService injected through this component. A service that is
      // started again gets the presenter it had before, not a new one.
      this.sessionControlPresenterProvider = DoubleCheck.provider(SessionControlPresenter_Factory.create());
      this.offerBlockPresenterProvider = DoubleCheck.provider(OfferBlockPresenter_Factory.create());
      this.newsBlockPresenterProvider = DoubleCheck.provider(NewsBlockPresenter_Factory.create());
      this.exchangeBlockPresenterProvider = DoubleCheck.provider(ExchangeBlockPresenter_Factory.create());
      this.atmBlockPresenterProvider = DoubleCheck.provider(AtmBlockPresenter_Factory.create());
      this.myProductBlockPresenterProvider = DoubleCheck.provider(MyProductBlockPresenter_Factory.create());
      this.functionBlockPresenterProvider = DoubleCheck.provider(FunctionBlockPresenter_Factory.create());
    }

    @Override
    public ActivityComponent activityComponent(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException for a null module, so a missing module fails here
      // rather than later.
      return new ActivityComponentImpl(Preconditions.checkNotNull(activityModule));
    }

    @Override
    public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
      return new FragmentComponentImpl(Preconditions.checkNotNull(fragmentModule));
    }

    /**
     * The module is null-checked, but ServiceComponentImpl ignores it. Passing a non-null module
     * is the only requirement.
     */
    @Override
    public ServiceComponent serviceComponent(ServiceModule serviceModule) {
      return new ServiceComponentImpl(Preconditions.checkNotNull(serviceModule));
    }

    /**
     * As with services, ViewComponentImpl ignores the module. Only the null check applies.
     */
    @Override
    public ViewComponent viewComponent(ViewModule viewModule) {
      return new ViewComponentImpl(Preconditions.checkNotNull(viewModule));
    }

    /**
     * Views get their presenters from the parent's cached providers. So every view of one type,
     * across all ViewComponents of one parent, shares a single presenter, and any state it holds
     * carries over between those views.
     */
    private final class ViewComponentImpl implements ViewComponent {
      private ViewComponentImpl(ViewModule viewModule) {
      }

      /**
       * The presenter is set after the view has been constructed. The view must not touch
       * mPresenter from its constructor, where it is still unset. The instance is returned
       * unchanged so the calls can be chained.
       */
      private OffersBlockView injectOffersBlockView(OffersBlockView instance) {
        OffersBlockView_MembersInjector.injectMPresenter(instance, offerBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(OffersBlockView offersBlockView) {
        injectOffersBlockView(offersBlockView);
      }

      private NewsBlockView injectNewsBlockView(NewsBlockView instance) {
        NewsBlockView_MembersInjector.injectMPresenter(instance, newsBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(NewsBlockView newsBlockView) {
        injectNewsBlockView(newsBlockView);
      }

      private ExchangeBlockView injectExchangeBlockView(ExchangeBlockView instance) {
        ExchangeBlockView_MembersInjector.injectMPresenter(instance, exchangeBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(ExchangeBlockView exchangeBlockView) {
        injectExchangeBlockView(exchangeBlockView);
      }

      private AtmBlockView injectAtmBlockView(AtmBlockView instance) {
        AtmBlockView_MembersInjector.injectMPresenter(instance, atmBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(AtmBlockView atmBlockView) {
        injectAtmBlockView(atmBlockView);
      }

      private MyProductBlockView injectMyProductBlockView(MyProductBlockView instance) {
        MyProductBlockView_MembersInjector.injectMPresenter(instance, myProductBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(MyProductBlockView myProductBlockView) {
        injectMyProductBlockView(myProductBlockView);
      }

      private FunctionBlockView injectFunctionBlockView(FunctionBlockView instance) {
        FunctionBlockView_MembersInjector.injectMPresenter(instance, functionBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(FunctionBlockView functionBlockView) {
        injectFunctionBlockView(functionBlockView);
      }
    }

    /**
     * Holds no state of its own. The module argument is dropped, and everything comes from the
     * parent's providers.
     */
    private final class ServiceComponentImpl implements ServiceComponent {
      private ServiceComponentImpl(ServiceModule serviceModule) {
      }

      private SessionControlService injectSessionControlService(SessionControlService instance) {
        SessionControlService_MembersInjector.injectMPresenter(instance, sessionControlPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(SessionControlService sessionControlService) {
        injectSessionControlService(sessionControlService);
      }
    }

    private final class FragmentComponentImpl implements FragmentComponent {
      /**
       * A new adapter is built on each call and is never cached. Two fragments never share an
       * adapter, even though they share the same Context.
       */
      private OfferListAdapter getOfferListAdapter() {
        return new OfferListAdapter(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      }

      private NewsListAdapter getNewsListAdapter() {
        return new NewsListAdapter(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      }

      /**
       * A new fragment instance gets the same cached presenter as the one it replaces, for as long
       * as this parent lives. The presenter must not keep a hard reference to a fragment that has
       * gone away.
       */
      private AttachDeviceMainFragment injectAttachDeviceMainFragment(AttachDeviceMainFragment instance) {
        AttachDeviceMainFragment_MembersInjector.injectMPresenter(instance, attachDeviceMainPresenterProvider.get());
        return instance;
      }

      private AtmFragment injectAtmFragment(AtmFragment instance) {
        // Unlike the other fragments, each AtmFragment gets its own AtmPresenter, built directly
        // at injection time. Its state is lost whenever a new AtmFragment is injected.
        AtmFragment_MembersInjector.injectMPresenter(instance, new AtmPresenter());
        return instance;
      }

      private AtmDetailDialog injectAtmDetailDialog(AtmDetailDialog instance) {
        AtmDetailDialog_MembersInjector.injectMPresenter(instance, atmDetailPresenterProvider.get());
        return instance;
      }

      private AccountDetailFragment injectAccountDetailFragment(AccountDetailFragment instance) {
        AccountDetailFragment_MembersInjector.injectMPresenter(instance, accountDetailPresenterProvider.get());
        return instance;
      }

      private AccountActionsInfoFragment injectAccountActionsInfoFragment(AccountActionsInfoFragment instance) {
        AccountActionsInfoFragment_MembersInjector.injectMPresenter(instance, accountActionsInfoPresenterProvider.get());
        return instance;
      }

      private AccountActionsManagementFragment injectAccountActionsManagementFragment(AccountActionsManagementFragment instance) {
        // This injector writes the fragment's presenter member rather than mPresenter. The target
        // member is named by the injector method, not by this call site.
        AccountActionsManagementFragment_MembersInjector.injectPresenter(instance, accountActionsManagementPresenterProvider.get());
        return instance;
      }

      private AttachChildDeviceMainFragment injectAttachChildDeviceMainFragment(AttachChildDeviceMainFragment instance) {
        AttachChildDeviceMainFragment_MembersInjector.injectMPresenter(instance, attachChildDeviceMainPresenterProvider.get());
        return instance;
      }

      private AddRequestMoneyFragment injectAddRequestMoneyFragment(AddRequestMoneyFragment instance) {
        AddRequestMoneyFragment_MembersInjector.injectMPresenter(instance, addRequestMoneyPresenterProvider.get());
        return instance;
      }

      private AddParticipantFragment injectAddParticipantFragment(AddParticipantFragment instance) {
        // Same lifetime rule as the other fragments: the presenter comes from the parent's cache,
        // so separate AddParticipantFragment instances share one AddParticipantPresenter.
        AddParticipantFragment_MembersInjector.injectMPresenter(instance, addParticipantPresenterProvider.get());
        return instance;
      }
    }
  }
}
