package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.di.module.FragmentModule;
import com.melrinia.rncbbeta.main.atm.atmdetail.view.AtmDetailDialog;
import com.melrinia.rncbbeta.main.atm.filteratm.view.FilterAtmFragment;
import com.melrinia.rncbbeta.main.atm.main.view.AtmFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view.SmsCodeFragment;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInFragment;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.view.QuestionFragment;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view.SelectQuestionFragment;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view.SignUpStep1Fragment;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view.SignUpStep2Fragment;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.view.SignUpTypeFragment;
import com.melrinia.rncbbeta.main.banksupport.contactbank.view.ContactBankFragment;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.view.BankSupportFragment;
import com.melrinia.rncbbeta.main.charge.view.ChargeListFragment;
import com.melrinia.rncbbeta.main.event.detail.view.EventDetailFragment;
import com.melrinia.rncbbeta.main.event.list.view.EventListFragment;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeFragment;
import com.melrinia.rncbbeta.main.favoriteprovider.view.FavoriteProviderListFragment;
import com.melrinia.rncbbeta.main.fine.main.view.FineFragment;
import com.melrinia.rncbbeta.main.fine.selectdata.view.SelectFineDataFragment;
import com.melrinia.rncbbeta.main.gmp.uin.IUinPaymentContract;
import com.melrinia.rncbbeta.main.gmp.uin.presenter.UinPaymentPresenter;
import com.melrinia.rncbbeta.main.gmp.uin.view.UinPaymentFragment;
import com.melrinia.rncbbeta.main.gmp.uin.view.UinPaymentFragment_MembersInjector;
import com.melrinia.rncbbeta.main.main.authorized.view.AuthorizedFragment;
import com.melrinia.rncbbeta.main.main.unauthorized.IUnAuthorizedContract;
import com.melrinia.rncbbeta.main.main.unauthorized.presenter.UnAuthorizedPresenter;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.bonus.view.MyBonusFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view.ConnectMirAcceptFragment;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.card.list.view.MyCardListFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.view.CreditDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.list.view.MyCreditListFragment;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterFragment;
import com.melrinia.rncbbeta.main.myproduct.requsites.view.ProductRequisitesFragment;
import com.melrinia.rncbbeta.main.news.list.view.NewsListFragment;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListFragment;
import com.melrinia.rncbbeta.main.operation.detail.view.OperationDetailFragment;
import com.melrinia.rncbbeta.main.operation.list.view.OperationListFragment;
import com.melrinia.rncbbeta.main.payment.categories.category.view.PaymentCategoryFragment;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteFragment;
import com.melrinia.rncbbeta.main.payment.paymentsms.view.PaymentSmsFragment;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.view.PaymentSuccessFragment;
import com.melrinia.rncbbeta.main.payment.provider.view.PaymentProviderFragment;
import com.melrinia.rncbbeta.main.payment.selectenum.view.SelectEnumFragment;
import com.melrinia.rncbbeta.main.qr.qrcategory.view.QrCategoryFragment;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentFragment;
import com.melrinia.rncbbeta.main.selectproduct.view.SelectProductDialog;
import com.melrinia.rncbbeta.main.settings.blocksettings.view.BlockSettingsFragment;
import com.melrinia.rncbbeta.main.settings.main.view.SettingsFragment;
import com.melrinia.rncbbeta.main.settings.notification.view.NotificationSettingsFragment;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesFragment;
import com.melrinia.rncbbeta.main.taxes.selectdata.view.SelectTaxesDataFragment;
import com.melrinia.rncbbeta.main.templates.regular.payment.view.RegularPaymentListFragment;
import com.melrinia.rncbbeta.main.templates.template.view.TemplatesListFragment;
import com.melrinia.rncbbeta.main.tour_bonus.info.ITourBonusInfoContract;
import com.melrinia.rncbbeta.main.tour_bonus.info.presenter.TourBonusInfoPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.info.view.TourBonusInfoFragment;
import com.melrinia.rncbbeta.main.tour_bonus.info.view.TourBonusInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.tour_bonus.main.ITourBonusContract;
import com.melrinia.rncbbeta.main.tour_bonus.main.presenter.TourBonusPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.main.view.TourBonusFragment;
import com.melrinia.rncbbeta.main.tour_bonus.main.view.TourBonusFragment_MembersInjector;
import com.melrinia.rncbbeta.main.tour_bonus.success.ITourBonusSuccessContract;
import com.melrinia.rncbbeta.main.tour_bonus.success.presenter.TourBonusSuccessPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.success.view.TourBonusSuccessFragment;
import com.melrinia.rncbbeta.main.tour_bonus.success.view.TourBonusSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.list.view.ListFragment;
import com.melrinia.rncbbeta.main.transfer.own.account.main.ITransferOwnAccountContract;
import com.melrinia.rncbbeta.main.transfer.own.account.main.presenter.TransferOwnAccountPresenter;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountFragment;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.ITransferOwnAccountSmsContact;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.presenter.TransferOwnAccountSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view.TransferOwnAccountSmsFragment;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view.TransferOwnAccountSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.ITransferOwnAccountSuccessContract;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.presenter.TransferOwnAccountSuccessPresenter;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view.TransferOwnAccountSuccessFragment;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view.TransferOwnAccountSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view.IndividualTransferFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view.LegalTransferFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view.SelectTransferTypeFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view.RurTransferSuccessFragment;
import com.melrinia.rncbbeta.main.userprofile.documents.IUserDocumentsContract;
import com.melrinia.rncbbeta.main.userprofile.documents.presenter.UserDocumentsPresenter;
import com.melrinia.rncbbeta.main.userprofile.documents.view.UserDocumentsFragment;
import com.melrinia.rncbbeta.main.userprofile.documents.view.UserDocumentsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.userprofile.main.IUserProfileContract;
import com.melrinia.rncbbeta.main.userprofile.main.presenter.UserProfilePresenter;
import com.melrinia.rncbbeta.main.userprofile.main.view.UserProfileFragment;
import com.melrinia.rncbbeta.main.userprofile.main.view.UserProfileFragment_MembersInjector;

import javax.inject.Provider;

/**
 * This is the top-level implementation of ApplicationComponent. Fragment injection is nested two
 * levels down: fragment component inside config-persistent component inside this class. Presenter
 * providers live at the middle level.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * This component is an inner class, so each instance keeps its own set of presenter providers.
   * Every FragmentComponentImpl created inside it reaches those providers through
   * ConfigPersistentComponentImpl.this, so all fragments injected by components of one instance
   * draw presenters from the same providers.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * These provider fields are not final and are not assigned in this class. Each one must hold a
     * provider before a fragment that needs that presenter is injected. If a field is still null,
     * the matching inject helper throws NullPointerException on get().
     */
    private Provider<TransferOwnAccountPresenter> transferOwnAccountPresenterProvider;

    private Provider<TourBonusSuccessPresenter> tourBonusSuccessPresenterProvider;

    private Provider<UserProfilePresenter> userProfilePresenterProvider;

    private Provider<UnAuthorizedPresenter> unAuthorizedPresenterProvider;

    private Provider<TransferOwnAccountSmsPresenter> transferOwnAccountSmsPresenterProvider;

    private Provider<UinPaymentPresenter> uinPaymentPresenterProvider;

    private Provider<TransferOwnAccountSuccessPresenter> transferOwnAccountSuccessPresenterProvider;

    private Provider<TourBonusInfoPresenter> tourBonusInfoPresenterProvider;

    private Provider<TourBonusPresenter> tourBonusPresenterProvider;

    private Provider<UserDocumentsPresenter> userDocumentsPresenterProvider;

    /**
     * This is an inner class of ConfigPersistentComponentImpl, so it cannot exist without an
     * enclosing instance. It never holds providers of its own; every presenter lookup goes back to
     * the enclosing component's fields.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      /**
       * The helper sets only the presenter field on the given fragment and returns the same
       * object. The cast narrows the concrete presenter to the contract interface the members
       * injector expects. If UnAuthorizedPresenter stops implementing
       * IUnAuthorizedContract.Presenter, this line fails instead of setting a mismatched
       * presenter.
       */
      private UnAuthorizedFragment injectUnAuthorizedFragment(UnAuthorizedFragment instance) {
        // The presenter is fetched from the provider at injection time, not once per fragment
        // component. Injecting the same fragment again replaces mPresenter with whatever the
        // provider returns on that later call.
        UnAuthorizedFragment_MembersInjector.injectMPresenter(instance,
            (IUnAuthorizedContract.Presenter) ConfigPersistentComponentImpl.this.unAuthorizedPresenterProvider.get());
        // The instance is returned only so the helper has a result type; inject() ignores it.
        return instance;
      }

      /**
       * This works the same way as the unauthorized helper: the presenter comes from
       * uinPaymentPresenterProvider on every call and is cast to IUinPaymentContract.Presenter
       * before being set.
       */
      private UinPaymentFragment injectUinPaymentFragment(UinPaymentFragment instance) {
        UinPaymentFragment_MembersInjector.injectMPresenter(instance,
            (IUinPaymentContract.Presenter) ConfigPersistentComponentImpl.this.uinPaymentPresenterProvider.get());
        return instance;
      }

      /**
       * The user profile screen takes its presenter from userProfilePresenterProvider. A null
       * provider makes this call throw before the fragment is touched.
       */
      private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
        UserProfileFragment_MembersInjector.injectMPresenter(instance,
            (IUserProfileContract.Presenter) ConfigPersistentComponentImpl.this.userProfilePresenterProvider.get());
        return instance;
      }

      /**
       * The user documents screen takes its presenter from userDocumentsPresenterProvider, which
       * is separate from the profile provider. The two screens therefore get their presenters
       * independently.
       */
      private UserDocumentsFragment injectUserDocumentsFragment(UserDocumentsFragment instance) {
        UserDocumentsFragment_MembersInjector.injectMPresenter(instance,
            (IUserDocumentsContract.Presenter) ConfigPersistentComponentImpl.this.userDocumentsPresenterProvider.get());
        return instance;
      }

      /**
       * This is the first of three tour bonus screens. The info, main and success screens each
       * read their own provider field, so changing one provider does not affect the others.
       */
      private TourBonusInfoFragment injectTourBonusInfoFragment(TourBonusInfoFragment instance) {
        TourBonusInfoFragment_MembersInjector.injectMPresenter(instance,
            (ITourBonusInfoContract.Presenter) ConfigPersistentComponentImpl.this.tourBonusInfoPresenterProvider.get());
        return instance;
      }

      /**
       * The success screen's presenter comes from tourBonusSuccessPresenterProvider and is cast to
       * ITourBonusSuccessContract.Presenter.
       */
      private TourBonusSuccessFragment injectTourBonusSuccessFragment(
          TourBonusSuccessFragment instance) {
        TourBonusSuccessFragment_MembersInjector.injectMPresenter(instance,
            (ITourBonusSuccessContract.Presenter) ConfigPersistentComponentImpl.this.tourBonusSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * The main tour bonus screen reads tourBonusPresenterProvider. This field is distinct from
       * the info and success providers declared above.
       */
      private TourBonusFragment injectTourBonusFragment(TourBonusFragment instance) {
        TourBonusFragment_MembersInjector.injectMPresenter(instance,
            (ITourBonusContract.Presenter) ConfigPersistentComponentImpl.this.tourBonusPresenterProvider.get());
        return instance;
      }

      /**
       * The own-account transfer helper casts to ITransferOwnAccountContract.Presenter before
       * setting the field.
       */
      private TransferOwnAccountFragment injectTransferOwnAccountFragment(
          TransferOwnAccountFragment instance) {
        TransferOwnAccountFragment_MembersInjector.injectMPresenter(instance,
            (ITransferOwnAccountContract.Presenter) ConfigPersistentComponentImpl.this.transferOwnAccountPresenterProvider.get());
        return instance;
      }

      private TransferOwnAccountSmsFragment injectTransferOwnAccountSmsFragment(
          TransferOwnAccountSmsFragment instance) {
        // The cast target is ITransferOwnAccountSmsContact.Presenter. Renaming that contract means
        // renaming it here as well, or the helper no longer compiles.
        TransferOwnAccountSmsFragment_MembersInjector.injectMPresenter(instance,
            (ITransferOwnAccountSmsContact.Presenter) ConfigPersistentComponentImpl.this.transferOwnAccountSmsPresenterProvider.get());
        return instance;
      }

      /**
       * The transfer success helper follows the same pattern, using
       * transferOwnAccountSuccessPresenterProvider and
       * ITransferOwnAccountSuccessContract.Presenter.
       */
      private TransferOwnAccountSuccessFragment injectTransferOwnAccountSuccessFragment(
          TransferOwnAccountSuccessFragment instance) {
        TransferOwnAccountSuccessFragment_MembersInjector.injectMPresenter(instance,
            (ITransferOwnAccountSuccessContract.Presenter) ConfigPersistentComponentImpl.this.transferOwnAccountSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * The constructor stores nothing. A FragmentComponentImpl has no state of its own beyond its
       * link to the enclosing component.
       */
      private FragmentComponentImpl(FragmentModule fragmentModule) {

      }

      /**
       * Each inject override hands the fragment to a private helper of the same name and drops the
       * returned value. The fragment is changed in place, so callers keep using the reference they
       * passed in. Injection happens only when the fragment calls inject on this component.
       */
      @Override
      public void inject(AttachDeviceMainFragment attachDeviceMainFragment) {
        injectAttachDeviceMainFragment(attachDeviceMainFragment);
      }

      @Override
      public void inject(SmsCodeFragment smsCodeFragment) {
        injectSmsCodeFragment(smsCodeFragment);
      }

      @Override
      public void inject(PinCodeFragment pinCodeFragment) {
        injectPinCodeFragment(pinCodeFragment);
      }

      @Override
      public void inject(SignInFragment signInFragment) {
        injectSignInFragment(signInFragment);
      }

      @Override
      public void inject(NewsListFragment newsListFragment) {
        injectNewsListFragment(newsListFragment);
      }

      @Override
      public void inject(OfferListFragment offerListFragment) {
        injectOfferListFragment(offerListFragment);
      }

      @Override
      public void inject(BankSupportFragment bankSupportFragment) {
        injectBankSupportFragment(bankSupportFragment);
      }

      @Override
      public void inject(SettingsFragment settingsFragment) {
        injectSettingsFragment(settingsFragment);
      }

      @Override
      public void inject(NotificationSettingsFragment notificationSettingsFragment) {
        injectNotificationSettingsFragment(notificationSettingsFragment);
      }

      /**
       * The unauthorized screen is one of the fragments whose helper sets mPresenter from a
       * provider held by the enclosing component. The unAuthorizedPresenterProvider field must be
       * set before this call.
       */
      @Override
      public void inject(UnAuthorizedFragment unAuthorizedFragment) {
        injectUnAuthorizedFragment(unAuthorizedFragment);
      }

      @Override
      public void inject(AuthorizedFragment authorizedFragment) {
        injectAuthorizedFragment(authorizedFragment);
      }

      @Override
      public void inject(MyCreditListFragment myCreditListFragment) {
        injectMyCreditListFragment(myCreditListFragment);
      }

      @Override
      public void inject(MyBonusFragment myBonusFragment) {
        injectMyBonusFragment(myBonusFragment);
      }

      @Override
      public void inject(MyCardListFragment myCardListFragment) {
        injectMyCardListFragment(myCardListFragment);
      }

      @Override
      public void inject(StatementFilterFragment statementFilterFragment) {
        injectStatementFilterFragment(statementFilterFragment);
      }

      @Override
      public void inject(CardDetailFragment cardDetailFragment) {
        injectCardDetailFragment(cardDetailFragment);
      }

      @Override
      public void inject(AccountDetailFragment accountDetailFragment) {
        injectAccountDetailFragment(accountDetailFragment);
      }

      @Override
      public void inject(CreditDetailFragment creditDetailFragment) {
        injectCreditDetailFragment(creditDetailFragment);
      }

      @Override
      public void inject(OperationListFragment operationListFragment) {
        injectOperationListFragment(operationListFragment);
      }

      @Override
      public void inject(OperationDetailFragment operationDetailFragment) {
        injectOperationDetailFragment(operationDetailFragment);
      }

      @Override
      public void inject(ConnectMirAcceptFragment connectMirAcceptFragment) {
        injectConnectMirAcceptFragment(connectMirAcceptFragment);
      }

      @Override
      public void inject(PaymentCategoryFragment paymentCategoryFragment) {
        injectPaymentCategoryFragment(paymentCategoryFragment);
      }

      @Override
      public void inject(PaymentProviderFragment paymentProviderFragment) {
        injectPaymentProviderFragment(paymentProviderFragment);
      }

      @Override
      public void inject(PaymentExecuteFragment paymentExecuteFragment) {
        injectPaymentExecuteFragment(paymentExecuteFragment);
      }

      @Override
      public void inject(SelectProductDialog selectProductDialog) {
        injectSelectProductDialog(selectProductDialog);
      }

      @Override
      public void inject(ContactBankFragment contactBankFragment) {
        injectContactBankFragment(contactBankFragment);
      }

      /**
       * This is the first of three own-account transfer screens. Each screen reads its own
       * provider (transferOwnAccount, transferOwnAccountSms, transferOwnAccountSuccess), so the
       * three fragments do not share a presenter through these lookups.
       */
      @Override
      public void inject(TransferOwnAccountFragment transferOwnAccountFragment) {
        injectTransferOwnAccountFragment(transferOwnAccountFragment);
      }

      @Override
      public void inject(AtmFragment atmFragment) {
        injectAtmFragment(atmFragment);
      }

      @Override
      public void inject(FilterAtmFragment filterAtmFragment) {
        injectFilterAtmFragment(filterAtmFragment);
      }

      @Override
      public void inject(FineFragment fineFragment) {
        injectFineFragment(fineFragment);
      }

      @Override
      public void inject(SelectFineDataFragment selectFineDataFragment) {
        injectSelectFineDataFragment(selectFineDataFragment);
      }

      @Override
      public void inject(TaxesFragment taxesFragment) {
        injectTaxesFragment(taxesFragment);
      }

      @Override
      public void inject(SelectTaxesDataFragment selectTaxesDataFragment) {
        injectSelectTaxesDataFragment(selectTaxesDataFragment);
      }

      @Override
      public void inject(ListFragment listFragment) {
        injectListFragment(listFragment);
      }

      @Override
      public void inject(SelectEnumFragment selectEnumFragment) {
        injectSelectEnumFragment(selectEnumFragment);
      }

      @Override
      public void inject(ExchangeFragment exchangeFragment) {
        injectExchangeFragment(exchangeFragment);
      }

      @Override
      public void inject(PaymentSmsFragment paymentSmsFragment) {
        injectPaymentSmsFragment(paymentSmsFragment);
      }

      @Override
      public void inject(PaymentSuccessFragment paymentSuccessFragment) {
        injectPaymentSuccessFragment(paymentSuccessFragment);
      }

      /**
       * The parameter is named templateFragment, but its type is TemplatesListFragment, and that
       * type decides which overload is chosen.
       */
      @Override
      public void inject(TemplatesListFragment templateFragment) {
        injectTemplatesListFragment(templateFragment);
      }

      @Override
      public void inject(QrCategoryFragment qrCategoryFragment) {
        injectQrCategoryFragment(qrCategoryFragment);
      }

      @Override
      public void inject(AtmDetailDialog atmDetailDialog) {
        injectAtmDetailDialog(atmDetailDialog);
      }

      /**
       * This screen's contract interface is named ITransferOwnAccountSmsContact, and the cast in
       * its helper uses that exact name.
       */
      @Override
      public void inject(TransferOwnAccountSmsFragment transferOwnAccountSmsFragment) {
        injectTransferOwnAccountSmsFragment(transferOwnAccountSmsFragment);
      }

      @Override
      public void inject(TransferOwnAccountSuccessFragment transferOwnAccountSuccessFragment) {
        injectTransferOwnAccountSuccessFragment(transferOwnAccountSuccessFragment);
      }

      @Override
      public void inject(EventListFragment eventListFragment) {
        injectEventListFragment(eventListFragment);
      }

      @Override
      public void inject(EventDetailFragment eventDetailFragment) {
        injectEventDetailFragment(eventDetailFragment);
      }

      @Override
      public void inject(ChargeListFragment chargeListFragment) {
        injectChargeListFragment(chargeListFragment);
      }

      @Override
      public void inject(FavoriteProviderListFragment favoriteProviderListFragment) {
        injectFavoriteProviderListFragment(favoriteProviderListFragment);
      }

      @Override
      public void inject(ProductRequisitesFragment productRequisitesFragment) {
        injectProductRequisitesFragment(productRequisitesFragment);
      }

      @Override
      public void inject(RurTransferSmsFragment rurTransferSmsFragment) {
        injectRurTransferSmsFragment(rurTransferSmsFragment);
      }

      @Override
      public void inject(RurTransferSuccessFragment rurTransferSuccessFragment) {
        injectRurTransferSuccessFragment(rurTransferSuccessFragment);
      }

      @Override
      public void inject(BlockSettingsFragment blockSettingsFragment) {
        injectBlockSettingsFragment(blockSettingsFragment);
      }

      @Override
      public void inject(SelectTransferTypeFragment selectTransferTypeFragment) {
        injectSelectTransferTypeFragment(selectTransferTypeFragment);
      }

      @Override
      public void inject(LegalTransferFragment legalTransferFragment) {
        injectLegalTransferFragment(legalTransferFragment);
      }

      @Override
      public void inject(IndividualTransferFragment individualTransferFragment) {
        injectIndividualTransferFragment(individualTransferFragment);
      }

      @Override
      public void inject(BudgetTransferFragment budgetTransferFragment) {
        injectBudgetTransferFragment(budgetTransferFragment);
      }

      @Override
      public void inject(RegularPaymentFragment regularPaymentFragment) {
        injectRegularPaymentFragment(regularPaymentFragment);
      }

      @Override
      public void inject(RegularPaymentListFragment regularPaymentListFragment) {
        injectRegularPaymentListFragment(regularPaymentListFragment);
      }

      @Override
      public void inject(SignUpTypeFragment signUpTypeFragment) {
        injectSignUpTypeFragment(signUpTypeFragment);
      }

      @Override
      public void inject(SignUpStep1Fragment signUpStep1Fragment) {
        injectSignUpStep1Fragment(signUpStep1Fragment);
      }

      @Override
      public void inject(SignUpStep2Fragment signUpStep2Fragment) {
        injectSignUpStep2Fragment(signUpStep2Fragment);
      }

      @Override
      public void inject(QuestionFragment questionFragment) {
        injectQuestionFragment(questionFragment);
      }

      @Override
      public void inject(SelectQuestionFragment selectQuestionFragment) {
        injectSelectQuestionFragment(selectQuestionFragment);
      }
    }
  }
}
