package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.MainActivity;
import com.melrinia.rncbbeta.di.module.ActivityModule;
import com.melrinia.rncbbeta.di.module.ApplicationModule;
import com.melrinia.rncbbeta.di.module.LogNetModule;
import com.melrinia.rncbbeta.di.module.NetModule;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.view.KibCodeFragment;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view.BillPaymentConfirmFragment;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.view.BillPaymentSuccessFragment;
import com.melrinia.rncbbeta.main.gmp.billdetail.view.BillDetailFragment;
import com.melrinia.rncbbeta.main.gmp.bills.view.BillsFragment;
import com.melrinia.rncbbeta.main.gmp.dialogs.AboutUinDialog;
import com.melrinia.rncbbeta.main.gmp.fine.view.GisGmpFineFragment;
import com.melrinia.rncbbeta.main.gmp.myinvoices.view.MyInvoicesFragment;
import com.melrinia.rncbbeta.main.gmp.select_identifier.view.SelectIdentifierFragment;
import com.melrinia.rncbbeta.main.gmp.tax.view.GisGmpTaxFragment;
import com.melrinia.rncbbeta.main.gmp.uin.view.UinPaymentFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view.ForgetPasswordFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view.ChildChooseFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.view.ChildSignInFragment;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.view.CreateChildDebitFragment;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.view.ChildDebitsFragment;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.view.CreateChildDebitSuccessFragment;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.view.ChildDebitDetailFragment;
import com.melrinia.rncbbeta.main.kindmode.empty_card.view.EmptyChildCardFragment;
import com.melrinia.rncbbeta.main.kindmode.main.presenter.KindModePresenter;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.view.ChildPaymentConfirmFragment;
import com.melrinia.rncbbeta.main.kindmode.payment.main.view.ChildPaymentFragment;
import com.melrinia.rncbbeta.main.kindmode.payment.success.view.ChildPaymentSuccessFragment;
import com.melrinia.rncbbeta.main.moneysendnew.main.dialog.MoneySendSelectProductDialog;
import com.melrinia.rncbbeta.main.moneysendnew.save.view.SaveCardFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.view.ExtractCardAnalyticsFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view.ChangePinFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view.ConfirmConnectMirAcceptFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view.MakeMainCardFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view.ProductRenameFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view.ConfirmSmsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.view.KindCardInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view.KindCardRegistrationFragment;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.view.KindCardSelectOperatorFragment;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.view.KindCardRegistrationSuccessFragment;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view.ChildMoneyBoxDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view.ChildMoneyBoxEditFragment;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.view.ChildMoneyBoxListFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.view.MyReferencesFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view.OrderReferenceDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view.OrderReferenceFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view.OrderReferenceSuccessFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view.ReferenceDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.view.ReadyReferencesFragment;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.view.PaymentCategoryNewFragment;
import com.melrinia.rncbbeta.main.payment.categories.providers.view.PaymentProvidersFragment;
import com.melrinia.rncbbeta.main.payment.categories.search.view.CategoriesSearchFragment;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.view.PaymentSubCategoryFragment;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateFragment;
import com.melrinia.rncbbeta.main.qr.qrscan.presenter.QrScanPresenter;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.banklist.view.SbpBankListFragment;
import com.melrinia.rncbbeta.main.sbp.check.view.SbpCheckFragment;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view.SbpDefaultBankConfirmFragment;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.view.SbpDefaultBankFragment;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.view.SbpDefaultBankSuccessFragment;
import com.melrinia.rncbbeta.main.sbp.main.view.SbpMainFragment;
import com.melrinia.rncbbeta.main.sbp.otp.view.SbpOtpFragment;
import com.melrinia.rncbbeta.main.sbp.phone.view.SbpPhoneFragment;
import com.melrinia.rncbbeta.main.sbp.selectproduct.view.SbpSelectProductDialog;
import com.melrinia.rncbbeta.main.sbp.success.view.SbpSuccessFragment;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.view.InfoPassResetFragment;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.view.PassResetFragment;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view.SuccessPassResetFragment;
import com.melrinia.rncbbeta.main.transfer.client.clientdata.view.ClientTransferDataFragment;
import com.melrinia.rncbbeta.main.update.presenter.UpdateAppPresenter;
import com.melrinia.rncbbeta.main.update.view.UpdateAppActivity;
import com.melrinia.rncbbeta.main.update.view.UpdateAppActivity_MembersInjector;
import com.melrinia.rncbbeta.main.userprofile.dialogs.ChooseImageDialog;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.view.DocumentDetailFragment;
import com.melrinia.rncbbeta.main.userprofile.documents.view.UserDocumentsFragment;
import com.melrinia.rncbbeta.main.userprofile.main.view.UserProfileFragment;
import com.melrinia.rncbbeta.main.userprofile.security.view.SettingsSecurityFragment;
import com.melrinia.rncbbeta.menu.drawermenu.presenter.DrawerMenuPresenter;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity_MembersInjector;
import com.melrinia.rncbbeta.menu.drawerview.view.DrawerViewFragment;
import com.melrinia.rncbbeta.splash.presenter.SplashScreenPresenter;
import com.melrinia.rncbbeta.splash.view.SplashScreenActivity;
import com.melrinia.rncbbeta.splash.view.SplashScreenActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Dagger-generated application component: injection wiring for activities,
// fragments and dialogs, plus its builder.
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept for the component's lifetime. Builder.build() never passes null here because it rejects a
   * builder without an ApplicationModule.
   */
  private final ApplicationModule applicationModule;

  /**
   * Collects the modules before the component is built. Each setter can be called more than once,
   * and the last value wins.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private NetModule netModule;

    private LogNetModule logNetModule;

    /**
     * Private, so only code in this class can create a builder.
     */
    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a bad argument fails here and not later
     * inside build().
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Optional. If never set, build() supplies a new NetModule(). Null is rejected just as in
     * applicationModule().
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Optional. If never set, build() supplies a new LogNetModule(). Null is rejected just as in
     * applicationModule().
     */
    public Builder logNetModule(LogNetModule logNetModule) {
      this.logNetModule = Preconditions.checkNotNull(logNetModule);
      return this;
    }

    /**
     * Order matters: the required-module check runs first, so a missing ApplicationModule fails
     * before any default module is created.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule when applicationModule() was never
      // called. This module has no default.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Default only when the caller gave none, so a module passed in by the caller is never
      // replaced.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (logNetModule == null) {
        this.logNetModule = new LogNetModule();
      }
      // All three modules are non-null at this point: the first was checked above, and the other
      // two were either set or defaulted.
      return new DaggerApplicationComponent(applicationModule, netModule, logNetModule);
    }
  }

  /**
   * Inner, non-static class, so it can reach the outer component's state. It holds one provider
   * per activity presenter, and every ActivityComponentImpl and FragmentComponentImpl nested in
   * one instance reads these same providers.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * The presenter providers below must be assigned before any activity is injected. Otherwise
     * the matching provider.get() call throws a NullPointerException.
     */
    private Provider<DrawerMenuPresenter> drawerMenuPresenterProvider;

    private Provider<KindModePresenter> kindModePresenterProvider;

    private Provider<QrScanPresenter> qrScanPresenterProvider;

    private Provider<SplashScreenPresenter> splashScreenPresenterProvider;

    private Provider<UpdateAppPresenter> updateAppPresenterProvider;

    /**
     * Inner class of ConfigPersistentComponentImpl, so each inject call reads the enclosing
     * instance's provider fields.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
      private ActivityComponentImpl(ActivityModule activityModuleParam) {

      }

      /**
       * Each public inject(...) hands off to a private helper that sets the activity's presenter.
       * The helper's return value is ignored here.
       */
      @Override
      public void inject(SplashScreenActivity activity) {
        injectSplashScreenActivity(activity);
      }

      @Override
      public void inject(DrawerMenuActivity activity) {
        injectDrawerMenuActivity(activity);
      }

      @Override
      public void inject(QrScanActivity activity) {
        injectQrScanActivity(activity);
      }

      /**
       * Empty body: calling this leaves the MainActivity unchanged.
       */
      @Override
      public void inject(MainActivity activity) {
      }

      @Override
      public void inject(UpdateAppActivity activity) {
        injectUpdateAppActivity(activity);
      }

      @Override
      public void inject(KindModeActivity activity) {
        injectKindModeActivity(activity);
      }

      /**
       * Sets mPresenter from kindModePresenterProvider and returns the same instance, so the call
       * can be chained. Whether a fresh presenter comes back on each call depends on how the
       * provider is bound.
       */
      private KindModeActivity injectKindModeActivity(KindModeActivity instance) {
        // The provider is asked again on every injection, not once per component.
        KindModeActivity_MembersInjector.injectMPresenter(instance, kindModePresenterProvider.get());
        return instance;
      }

      /**
       * Sets the QrScanActivity presenter the same way, reading qrScanPresenterProvider on each
       * call.
       */
      private QrScanActivity injectQrScanActivity(QrScanActivity instance) {
        QrScanActivity_MembersInjector.injectMPresenter(instance, qrScanPresenterProvider.get());
        return instance;
      }

      /**
       * Sets the SplashScreenActivity presenter the same way, reading
       * splashScreenPresenterProvider on each call.
       */
      private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
        SplashScreenActivity_MembersInjector.injectMPresenter(instance, splashScreenPresenterProvider.get());
        return instance;
      }

      /**
       * Sets the UpdateAppActivity presenter the same way, reading updateAppPresenterProvider on
       * each call.
       */
      private UpdateAppActivity injectUpdateAppActivity(UpdateAppActivity instance) {
        UpdateAppActivity_MembersInjector.injectMPresenter(instance, updateAppPresenterProvider.get());
        return instance;
      }

      /**
       * Sets the DrawerMenuActivity presenter the same way, reading drawerMenuPresenterProvider on
       * each call.
       */
      private DrawerMenuActivity injectDrawerMenuActivity(DrawerMenuActivity instance) {
        DrawerMenuActivity_MembersInjector.injectMPresenter(instance, drawerMenuPresenterProvider.get());
        return instance;
      }
    }

    /**
     * One inject overload per fragment or dialog type. Java picks the overload from the argument's
     * static type, so a fragment passed in as a supertype will not reach these methods.
     */
    private final class FragmentComponentImpl implements FragmentComponent {

      /**
       * Like the activity methods, each overload hands off to a private helper, and the result is
       * not used.
       */
      @Override
      public void inject(ChildPinCodeFragment fragment) {
        injectChildPinCodeFragment(fragment);
      }

      @Override
      public void inject(ChildChooseFragment fragment) {
        injectChildChooseFragment(fragment);
      }

      @Override
      public void inject(ChildSignInFragment fragment) {
        injectChildSignInFragment(fragment);
      }

      @Override
      public void inject(EmptyChildCardFragment fragment) {
        injectEmptyChildCardFragment(fragment);
      }

      @Override
      public void inject(KindCardInfoFragment fragment) {
        injectKindCardInfoFragment(fragment);
      }

      @Override
      public void inject(KindCardRegistrationFragment fragment) {
        injectKindCardRegistrationFragment(fragment);
      }

      @Override
      public void inject(KindCardSelectOperatorFragment fragment) {
        injectKindCardSelectOperatorFragment(fragment);
      }

      @Override
      public void inject(KindCardRegistrationSuccessFragment fragment) {
        injectKindCardRegistrationSuccessFragment(fragment);
      }

      @Override
      public void inject(ChildPaymentFragment fragment) {
        injectChildPaymentFragment(fragment);
      }

      @Override
      public void inject(ChildPaymentConfirmFragment fragment) {
        injectChildPaymentConfirmFragment(fragment);
      }

      @Override
      public void inject(ChildPaymentSuccessFragment fragment) {
        injectChildPaymentSuccessFragment(fragment);
      }

      @Override
      public void inject(ForgetPasswordFragment fragment) {
        injectForgetPasswordFragment(fragment);
      }

      @Override
      public void inject(MyInvoicesFragment fragment) {
        injectMyInvoicesFragment(fragment);
      }

      @Override
      public void inject(BillsFragment fragment) {
        injectBillsFragment(fragment);
      }

      @Override
      public void inject(BillDetailFragment fragment) {
        injectBillDetailFragment(fragment);
      }

      @Override
      public void inject(SelectIdentifierFragment fragment) {
        injectSelectIdentifierFragment(fragment);
      }

      @Override
      public void inject(UinPaymentFragment fragment) {
        injectUinPaymentFragment(fragment);
      }

      /**
       * Empty body: injecting an AboutUinDialog changes nothing on it. The same holds for
       * ExtractCardAnalyticsFragment, ChooseImageDialog, ClientTransferDataFragment,
       * MoneySendSelectProductDialog and DrawerViewFragment below.
       */
      @Override
      public void inject(AboutUinDialog dialog) {
      }

      @Override
      public void inject(BillPaymentConfirmFragment fragment) {
        injectBillPaymentConfirmFragment(fragment);
      }

      @Override
      public void inject(BillPaymentSuccessFragment fragment) {
        injectBillPaymentSuccessFragment(fragment);
      }

      @Override
      public void inject(SelectProductNewDialog dialog) {
        injectSelectProductNewDialog(dialog);
      }

      @Override
      public void inject(PassResetFragment fragment) {
        injectPassResetFragment(fragment);
      }

      @Override
      public void inject(SuccessPassResetFragment fragment) {
        injectSuccessPassResetFragment(fragment);
      }

      @Override
      public void inject(InfoPassResetFragment fragment) {
        injectInfoPassResetFragment(fragment);
      }

      @Override
      public void inject(KibCodeFragment fragment) {
        injectKibCodeFragment(fragment);
      }

      @Override
      public void inject(ConfirmConnectMirAcceptFragment fragment) {
        injectConfirmConnectMirAcceptFragment(fragment);
      }

      @Override
      public void inject(MakeMainCardFragment fragment) {
        injectMakeMainCardFragment(fragment);
      }

      @Override
      public void inject(ConfirmSmsInfoFragment fragment) {
        injectConfirmSmsInfoFragment(fragment);
      }

      @Override
      public void inject(ChangePinFragment fragment) {
        injectChangePinFragment(fragment);
      }

      @Override
      public void inject(ExtractCardAnalyticsFragment fragment) {
      }

      @Override
      public void inject(ProductRenameFragment fragment) {
        injectProductRenameFragment(fragment);
      }

      @Override
      public void inject(GisGmpFineFragment fragment) {
        injectGisGmpFineFragment(fragment);
      }

      @Override
      public void inject(GisGmpTaxFragment fragment) {
        injectGisGmpTaxFragment(fragment);
      }

      @Override
      public void inject(MyReferencesFragment fragment) {
        injectMyReferencesFragment(fragment);
      }

      @Override
      public void inject(OrderReferenceFragment fragment) {
        injectOrderReferenceFragment(fragment);
      }

      @Override
      public void inject(ReadyReferencesFragment fragment) {
        injectReadyReferencesFragment(fragment);
      }

      @Override
      public void inject(ReferenceDetailFragment fragment) {
        injectReferenceDetailFragment(fragment);
      }

      @Override
      public void inject(OrderReferenceDetailFragment fragment) {
        injectOrderReferenceDetailFragment(fragment);
      }

      @Override
      public void inject(UserProfileFragment fragment) {
        injectUserProfileFragment(fragment);
      }

      @Override
      public void inject(UserDocumentsFragment fragment) {
        injectUserDocumentsFragment(fragment);
      }

      @Override
      public void inject(DocumentDetailFragment fragment) {
        injectDocumentDetailFragment(fragment);
      }

      @Override
      public void inject(SettingsSecurityFragment fragment) {
        injectSettingsSecurityFragment(fragment);
      }

      @Override
      public void inject(ChooseImageDialog dialog) {
      }

      @Override
      public void inject(ChildMoneyBoxListFragment fragment) {
        injectChildMoneyBoxListFragment(fragment);
      }

      @Override
      public void inject(ChildMoneyBoxDetailFragment fragment) {
        injectChildMoneyBoxDetailFragment(fragment);
      }

      @Override
      public void inject(ChildMoneyBoxEditFragment fragment) {
        injectChildMoneyBoxEditFragment(fragment);
      }

      @Override
      public void inject(ChildDebitDetailFragment fragment) {
        injectChildDebitDetailFragment(fragment);
      }

      @Override
      public void inject(ChildDebitsFragment fragment) {
        injectChildDebitsFragment(fragment);
      }

      @Override
      public void inject(CreateChildDebitFragment fragment) {
        injectCreateChildDebitFragment(fragment);
      }

      @Override
      public void inject(CreateChildDebitSuccessFragment fragment) {
        injectCreateChildDebitSuccessFragment(fragment);
      }

      @Override
      public void inject(CreateTemplateFragment fragment) {
        injectCreateTemplateFragment(fragment);
      }

      @Override
      public void inject(ClientTransferDataFragment fragment) {
      }

      @Override
      public void inject(SaveCardFragment fragment) {
        injectSaveCardFragment(fragment);
      }

      @Override
      public void inject(OrderReferenceSuccessFragment fragment) {
        injectOrderReferenceSuccessFragment(fragment);
      }

      @Override
      public void inject(PaymentCategoryNewFragment fragment) {
        injectPaymentCategoryNewFragment(fragment);
      }

      @Override
      public void inject(PaymentSubCategoryFragment fragment) {
        injectPaymentSubCategoryFragment(fragment);
      }

      @Override
      public void inject(CategoriesSearchFragment fragment) {
        injectCategoriesSearchFragment(fragment);
      }

      @Override
      public void inject(PaymentProvidersFragment fragment) {
        injectPaymentProvidersFragment(fragment);
      }

      @Override
      public void inject(SbpPhoneFragment fragment) {
        injectSbpPhoneFragment(fragment);
      }

      @Override
      public void inject(SbpMainFragment fragment) {
        injectSbpMainFragment(fragment);
      }

      @Override
      public void inject(SbpOtpFragment fragment) {
        injectSbpOtpFragment(fragment);
      }

      @Override
      public void inject(SbpSuccessFragment fragment) {
        injectSbpSuccessFragment(fragment);
      }

      @Override
      public void inject(SbpBankListFragment fragment) {
        injectSbpBankListFragment(fragment);
      }

      @Override
      public void inject(SbpCheckFragment fragment) {
        injectSbpCheckFragment(fragment);
      }

      @Override
      public void inject(SbpSelectProductDialog dialog) {
        injectSbpSelectProductDialog(dialog);
      }

      @Override
      public void inject(SbpDefaultBankFragment fragment) {
        injectSbpDefaultBankFragment(fragment);
      }

      @Override
      public void inject(SbpDefaultBankConfirmFragment fragment) {
        injectSbpDefaultBankConfirmFragment(fragment);
      }

      @Override
      public void inject(MoneySendSelectProductDialog dialog) {
      }

      @Override
      public void inject(SbpDefaultBankSuccessFragment fragment) {
        injectSbpDefaultBankSuccessFragment(fragment);
      }

      @Override
      public void inject(DrawerViewFragment fragment) {
      }
    }
  }
}
