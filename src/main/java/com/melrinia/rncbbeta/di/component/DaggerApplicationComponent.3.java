package com.melrinia.rncbbeta.di.component;

import android.content.Context;
import com.melrinia.rncbbeta.azbuka.participant_add.presenter.AddParticipantPresenter;
import com.melrinia.rncbbeta.azbuka.participant_add.presenter.AddParticipantPresenter_Factory;
import com.melrinia.rncbbeta.azbuka.participant_detail.presenter.ParticipantDetailPresenter_Factory;
import com.melrinia.rncbbeta.azbuka.personal_office.presenter.PersonalOfficePresenter_Factory;
import com.melrinia.rncbbeta.azbuka.registration.step_one.presenter.StepOneRegistrationPresenter_Factory;
import com.melrinia.rncbbeta.azbuka.registration.step_two.presenter.StepTwoRegistrationPresenter_Factory;
import com.melrinia.rncbbeta.azbuka.registration.u441ongratulations.presenter.CongratulationsPresenter;
import com.melrinia.rncbbeta.azbuka.registration.u441ongratulations.presenter.CongratulationsPresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.presenter.KibCodePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.presenter.KibCodePresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.presenter.LegalSupportCertificateListPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.presenter.LegalSupportCertificateDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.presenter.LegalSupportInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.presenter.TaxRecoupmentCertificateDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.presenter.BillPaymentConfirmPresenter;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.presenter.BillPaymentConfirmPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.presenter.BillPaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.presenter.BillPaymentSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.billdetail.presenter.BillDetailPresenter;
import com.melrinia.rncbbeta.main.gmp.billdetail.presenter.BillDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.bills.presenter.BillsPresenter;
import com.melrinia.rncbbeta.main.gmp.bills.presenter.BillsPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.fine.presenter.GisGmpFinePresenter;
import com.melrinia.rncbbeta.main.gmp.fine.presenter.GisGmpFinePresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.myinvoices.presenter.MyInvoicesPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.select_identifier.presenter.SelectIdentifierPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.tax.presenter.GisGmpTaxPresenter;
import com.melrinia.rncbbeta.main.gmp.tax.presenter.GisGmpTaxPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.uin.presenter.UinPaymentPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.presenter.ForgetPasswordPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.presenter.ForgetPasswordPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.presenter.AttachChildDeviceMainPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.presenter.AttachChildDeviceMainPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.presenter.ChildPinCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.presenter.ChildPinCodePresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.presenter.ChildSmsCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.presenter.ChildSmsCodePresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.presenter.ChildChoosePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.presenter.ChildChoosePresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.presenter.ChildSignInPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.presenter.ChildSignInPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.carddetail.presenter.KindCardDetailPresenter;
import com.melrinia.rncbbeta.main.kindmode.carddetail.presenter.KindCardDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter.CreateChildDebitPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter.CreateChildDebitPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.presenter.ChildDebitsPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.presenter.ChildDebitsPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.presenter.CreateChildDebitSuccessPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.presenter.CreateChildDebitSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.presenter.ChildDebitDetailPresenter;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.presenter.ChildDebitDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.empty_card.presenter.EmptyChildCardPresenter;
import com.melrinia.rncbbeta.main.kindmode.empty_card.presenter.EmptyChildCardPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.main_tab.presenter.MainTabPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.other_tab.presenter.OtherTabPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.payment.main.presenter.ChildPaymentPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.main.presenter.ChildPaymentPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.payment.success.presenter.ChildPaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.success.presenter.ChildPaymentSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.themes.presenter.KindThemesPresenter;
import com.melrinia.rncbbeta.main.kindmode.themes.presenter.KindThemesPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.presenter.MoneySendConfirmNewPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.info.presenter.MoneySendInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.main.presenter.MoneySendNewPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.save.presenter.SaveCardPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.presenter.SelectRecipientPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.success.presenter.MoneySendSuccessNewPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.account.close.presenter.CloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.close.presenter.CloseAccountPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.presenter.ConfirmCloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.presenter.ConfirmCloseAccountPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.presenter.SuccessCloseAccountPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.presenter.ChangePinPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.presenter.ChangePinPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.presenter.ConfirmConnectMirAcceptPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.presenter.ConfirmConnectMirAcceptPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.presenter.MakeMainCardPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.presenter.ProductRenamePresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.presenter.ConfirmSmsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.presenter.ConfirmSmsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.presenter.KindCardInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.presenter.KindCardInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.presenter.KindCardRegistrationPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.presenter.KindCardRegistrationPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.presenter.KindCardSelectOperatorPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.presenter.KindCardSelectOperatorPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.presenter.KindCardRegistrationSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.presenter.KindCardRegistrationSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.presenter.KindCardLimitsPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.presenter.KindCardLimitsPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.presenter.EarlyCreditRepaymentFullPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.presenter.EarlyCreditRepaymentFullPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter.EarlyCreditRepaymentPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter.EarlyCreditRepaymentPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.presenter.EarlyCreditRepaymentPartialPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.presenter.EarlyCreditRepaymentPartialPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.presenter.CreditRepaymentSmsPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.presenter.CreditRepaymentSmsPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.presenter.NewCreditGraphPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.presenter.DebitWithAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.presenter.DebitWithAccountPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.presenter.ChildMoneyBoxDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.presenter.ChildMoneyBoxDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter.ChildMoneyBoxEditPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter.ChildMoneyBoxEditPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.presenter.ChildMoneyBoxListPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.presenter.ChildMoneyBoxListPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.presenter.NewDebitListPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.presenter.NewDebitInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.presenter.OpenDebitNewPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.presenter.AccountActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.presenter.AccountActionsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.presenter.CardActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.presenter.CardActionsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.presenter.CreditActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.presenter.CreditActionsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.presenter.DebitActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.presenter.DebitActionsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.presenter.ProductActionsPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.presenter.AccountActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.presenter.AccountActionsManagementPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.presenter.CardActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.presenter.CardActionsManagementPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.presenter.CreditActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.presenter.CreditActionsManagementPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.presenter.DebitActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.presenter.DebitActionsManagementPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_info.presenter.ProductInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.presenter.MyReferencesPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.presenter.OrderReferenceDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.presenter.OrderReferencePresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.presenter.OrderReferenceSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.presenter.ReferenceDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.presenter.ReadyReferencesPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.presenter.PaymentCategoryNewPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.categories.search.presenter.CategoriesSearchPresenter;
import com.melrinia.rncbbeta.main.payment.categories.search.presenter.CategoriesSearchPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.presenter.PaymentSubCategoryPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.createtemplate.presenter.CreateTemplatePresenter;
import com.melrinia.rncbbeta.main.payment.createtemplate.presenter.CreateTemplatePresenter_Factory;
import com.melrinia.rncbbeta.main.selectproductnew.presenter.SelectProductNewPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.presenter.InfoPassResetPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.presenter.InfoPassResetPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.presenter.PassResetPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.presenter.SuccessPassResetPresenter_Factory;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.presenter.TourBonusConfirmPresenter_Factory;
import com.melrinia.rncbbeta.main.tour_bonus.info.presenter.TourBonusInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.tour_bonus.main.presenter.TourBonusPresenter_Factory;
import com.melrinia.rncbbeta.main.tour_bonus.success.presenter.TourBonusSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.presenter.DocumentDetailPresenter;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.presenter.DocumentDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.userprofile.documents.presenter.UserDocumentsPresenter_Factory;
import com.melrinia.rncbbeta.main.userprofile.main.presenter.UserProfilePresenter_Factory;
import com.melrinia.rncbbeta.main.userprofile.security.presenter.SettingsSecurityPresenter_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent and owns the Context provider that the inner
 * ConfigPersistentComponentImpl hands to the three presenters that need a Context.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each ConfigPersistentComponentImpl built from this component reads this field once, while its
   * providers are being assigned. Replacing the field afterwards does not affect factories that
   * already received the old value.
   */
  private Provider<Context> provideContextProvider;

  /**
   * This class is an inner, non-static class so that initialize2 can read the outer component's
   * provideContextProvider. Presenters are cached per instance of this class. All injections
   * served by one instance share a presenter of a given type, while two instances never share one.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * The provider fields start as null and are assigned once, in initialize2. Each holds a
     * DoubleCheck-wrapped factory, so the presenter type it names exists at most once per
     * ConfigPersistentComponentImpl instance.
     */
    private Provider<AccountActionsInfoPresenter> accountActionsInfoPresenterProvider;

    private Provider<AccountActionsManagementPresenter> accountActionsManagementPresenterProvider;

    private Provider<AddParticipantPresenter> addParticipantPresenterProvider;

    private Provider<AttachChildDeviceMainPresenter> attachChildDeviceMainPresenterProvider;

    private Provider<BillDetailPresenter> billDetailPresenterProvider;

    private Provider<BillPaymentConfirmPresenter> billPaymentConfirmPresenterProvider;

    private Provider<BillPaymentSuccessPresenter> billPaymentSuccessPresenterProvider;

    private Provider<BillsPresenter> billsPresenterProvider;

    private Provider<CardActionsInfoPresenter> cardActionsInfoPresenterProvider;

    private Provider<CardActionsManagementPresenter> cardActionsManagementPresenterProvider;

    private Provider<CategoriesSearchPresenter> categoriesSearchPresenterProvider;

    private Provider<ChangePinPresenter> changePinPresenterProvider;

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

    private Provider<CloseAccountPresenter> closeAccountPresenterProvider;

    private Provider<ConfirmCloseAccountPresenter> confirmCloseAccountPresenterProvider;

    private Provider<ConfirmConnectMirAcceptPresenter> confirmConnectMirAcceptPresenterProvider;

    private Provider<ConfirmSmsInfoPresenter> confirmSmsInfoPresenterProvider;

    private Provider<CongratulationsPresenter> congratulationsPresenterProvider;

    private Provider<CreateChildDebitPresenter> createChildDebitPresenterProvider;

    private Provider<CreateChildDebitSuccessPresenter> createChildDebitSuccessPresenterProvider;

    private Provider<CreateTemplatePresenter> createTemplatePresenterProvider;

    private Provider<CreditActionsInfoPresenter> creditActionsInfoPresenterProvider;

    private Provider<CreditActionsManagementPresenter> creditActionsManagementPresenterProvider;

    private Provider<CreditRepaymentSmsPresenter> creditRepaymentSmsPresenterProvider;

    private Provider<DebitActionsInfoPresenter> debitActionsInfoPresenterProvider;

    private Provider<DebitActionsManagementPresenter> debitActionsManagementPresenterProvider;

    private Provider<DebitWithAccountPresenter> debitWithAccountPresenterProvider;

    private Provider<DocumentDetailPresenter> documentDetailPresenterProvider;

    private Provider<EarlyCreditRepaymentFullPresenter> earlyCreditRepaymentFullPresenterProvider;

    private Provider<EarlyCreditRepaymentPartialPresenter> earlyCreditRepaymentPartialPresenterProvider;

    private Provider<EarlyCreditRepaymentPresenter> earlyCreditRepaymentPresenterProvider;

    private Provider<EmptyChildCardPresenter> emptyChildCardPresenterProvider;

    private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

    private Provider<GisGmpFinePresenter> gisGmpFinePresenterProvider;

    private Provider<GisGmpTaxPresenter> gisGmpTaxPresenterProvider;

    private Provider<InfoPassResetPresenter> infoPassResetPresenterProvider;

    private Provider<KibCodePresenter> kibCodePresenterProvider;

    private Provider<KindCardDetailPresenter> kindCardDetailPresenterProvider;

    private Provider<KindCardInfoPresenter> kindCardInfoPresenterProvider;

    private Provider<KindCardLimitsPresenter> kindCardLimitsPresenterProvider;

    private Provider<KindCardRegistrationPresenter> kindCardRegistrationPresenterProvider;

    private Provider<KindCardRegistrationSuccessPresenter> kindCardRegistrationSuccessPresenterProvider;

    private Provider<KindCardSelectOperatorPresenter> kindCardSelectOperatorPresenterProvider;

    private Provider<KindThemesPresenter> kindThemesPresenterProvider;

    /**
     * Assigns every presenter provider of this component. Until this method has run, the provider
     * fields are null and any get() on them throws a NullPointerException, so it must complete
     * before the component hands out presenters. None of these factories takes another provider of
     * this class, only the outer Context provider, so the assignments can be reordered freely. A
     * new factory that takes one of these providers as an argument must be assigned after that
     * provider, or it will capture null.
     */
    private void initialize2() {
      // DoubleCheck.provider makes each presenter lazy: the factory runs on the first get() and
      // the result is cached. Every later get() on this component instance returns that same
      // object. DoubleCheck's double-checked lock also keeps it to one instance when two threads
      // call get() at the same time. Passing the bare factory instead would create a fresh
      // presenter on every injection, and any state a screen expects to find again would be lost.
      this.taxRecoupmentCertificateDetailPresenterProvider = DoubleCheck.provider(TaxRecoupmentCertificateDetailPresenter_Factory.create());
      this.newDebitListPresenterProvider = DoubleCheck.provider(NewDebitListPresenter_Factory.create());
      this.newDebitInfoPresenterProvider = DoubleCheck.provider(NewDebitInfoPresenter_Factory.create());
      this.openDebitNewPresenterProvider = DoubleCheck.provider(OpenDebitNewPresenter_Factory.create());
      this.legalSupportInfoPresenterProvider = DoubleCheck.provider(LegalSupportInfoPresenter_Factory.create());
      this.legalSupportCertificateListPresenterProvider = DoubleCheck.provider(LegalSupportCertificateListPresenter_Factory.create());
      this.legalSupportCertificateDetailPresenterProvider = DoubleCheck.provider(LegalSupportCertificateDetailPresenter_Factory.create());
      this.tourBonusInfoPresenterProvider = DoubleCheck.provider(TourBonusInfoPresenter_Factory.create());
      this.tourBonusPresenterProvider = DoubleCheck.provider(TourBonusPresenter_Factory.create());
      this.tourBonusConfirmPresenterProvider = DoubleCheck.provider(TourBonusConfirmPresenter_Factory.create());
      this.tourBonusSuccessPresenterProvider = DoubleCheck.provider(TourBonusSuccessPresenter_Factory.create());
      // Each money-send presenter is cached under its own type. The main, recipient, success, info
      // and confirm screens each get a separate instance, and none of these factories is given
      // another presenter. Within one component, though, returning to the same screen type yields
      // the same presenter object.
      this.moneySendNewPresenterProvider = DoubleCheck.provider(MoneySendNewPresenter_Factory.create());
      this.selectRecipientPresenterProvider = DoubleCheck.provider(SelectRecipientPresenter_Factory.create());
      this.moneySendSuccessNewPresenterProvider = DoubleCheck.provider(MoneySendSuccessNewPresenter_Factory.create());
      this.moneySendInfoPresenterProvider = DoubleCheck.provider(MoneySendInfoPresenter_Factory.create());
      this.moneySendConfirmNewPresenterProvider = DoubleCheck.provider(MoneySendConfirmNewPresenter_Factory.create());
      this.debitWithAccountPresenterProvider = DoubleCheck.provider(DebitWithAccountPresenter_Factory.create());
      this.earlyCreditRepaymentPartialPresenterProvider = DoubleCheck.provider(EarlyCreditRepaymentPartialPresenter_Factory.create());
      this.earlyCreditRepaymentFullPresenterProvider = DoubleCheck.provider(EarlyCreditRepaymentFullPresenter_Factory.create());
      this.earlyCreditRepaymentPresenterProvider = DoubleCheck.provider(EarlyCreditRepaymentPresenter_Factory.create());
      this.creditRepaymentSmsPresenterProvider = DoubleCheck.provider(CreditRepaymentSmsPresenter_Factory.create());
      // The close, confirm and success account presenters are three independent cached instances.
      // Nothing in this wiring links them, so data one step needs from another has to reach it
      // some other way than through a shared presenter.
      this.closeAccountPresenterProvider = DoubleCheck.provider(CloseAccountPresenter_Factory.create());
      this.confirmCloseAccountPresenterProvider = DoubleCheck.provider(ConfirmCloseAccountPresenter_Factory.create());
      this.successCloseAccountPresenterProvider = DoubleCheck.provider(SuccessCloseAccountPresenter_Factory.create());
      this.personalOfficePresenterProvider = DoubleCheck.provider(PersonalOfficePresenter_Factory.create());
      this.addParticipantPresenterProvider = DoubleCheck.provider(AddParticipantPresenter_Factory.create());
      this.participantDetailPresenterProvider = DoubleCheck.provider(ParticipantDetailPresenter_Factory.create());
      this.stepOneRegistrationPresenterProvider = DoubleCheck.provider(StepOneRegistrationPresenter_Factory.create());
      this.stepTwoRegistrationPresenterProvider = DoubleCheck.provider(StepTwoRegistrationPresenter_Factory.create());
      this.congratulationsPresenterProvider = DoubleCheck.provider(CongratulationsPresenter_Factory.create());
      this.productActionsPresenterProvider = DoubleCheck.provider(ProductActionsPresenter_Factory.create());
      this.cardActionsInfoPresenterProvider = DoubleCheck.provider(CardActionsInfoPresenter_Factory.create());
      this.cardActionsManagementPresenterProvider = DoubleCheck.provider(CardActionsManagementPresenter_Factory.create());
      this.accountActionsInfoPresenterProvider = DoubleCheck.provider(AccountActionsInfoPresenter_Factory.create());
      this.accountActionsManagementPresenterProvider = DoubleCheck.provider(AccountActionsManagementPresenter_Factory.create());
      this.debitActionsInfoPresenterProvider = DoubleCheck.provider(DebitActionsInfoPresenter_Factory.create());
      this.debitActionsManagementPresenterProvider = DoubleCheck.provider(DebitActionsManagementPresenter_Factory.create());
      this.productInfoPresenterProvider = DoubleCheck.provider(ProductInfoPresenter_Factory.create());
      this.newCreditGraphPresenterProvider = DoubleCheck.provider(NewCreditGraphPresenter_Factory.create());
      this.creditActionsManagementPresenterProvider = DoubleCheck.provider(CreditActionsManagementPresenter_Factory.create());
      this.creditActionsInfoPresenterProvider = DoubleCheck.provider(CreditActionsInfoPresenter_Factory.create());
      // The kind-mode presenters below all use factories with no arguments, so building them does
      // not depend on the Context provider or on any other provider. They can be created in any
      // order, on first use.
      this.kindCardDetailPresenterProvider = DoubleCheck.provider(KindCardDetailPresenter_Factory.create());
      this.otherTabPresenterProvider = DoubleCheck.provider(OtherTabPresenter_Factory.create());
      this.kindThemesPresenterProvider = DoubleCheck.provider(KindThemesPresenter_Factory.create());
      this.kindCardLimitsPresenterProvider = DoubleCheck.provider(KindCardLimitsPresenter_Factory.create());
      this.mainTabPresenterProvider = DoubleCheck.provider(MainTabPresenter_Factory.create());
      this.attachChildDeviceMainPresenterProvider = DoubleCheck.provider(AttachChildDeviceMainPresenter_Factory.create());
      this.childSmsCodePresenterProvider = DoubleCheck.provider(ChildSmsCodePresenter_Factory.create());
      this.childPinCodePresenterProvider = DoubleCheck.provider(ChildPinCodePresenter_Factory.create());
      this.childChoosePresenterProvider = DoubleCheck.provider(ChildChoosePresenter_Factory.create());
      this.childSignInPresenterProvider = DoubleCheck.provider(ChildSignInPresenter_Factory.create());
      this.emptyChildCardPresenterProvider = DoubleCheck.provider(EmptyChildCardPresenter_Factory.create());
      this.kindCardInfoPresenterProvider = DoubleCheck.provider(KindCardInfoPresenter_Factory.create());
      this.kindCardRegistrationPresenterProvider = DoubleCheck.provider(KindCardRegistrationPresenter_Factory.create());
      this.kindCardSelectOperatorPresenterProvider = DoubleCheck.provider(KindCardSelectOperatorPresenter_Factory.create());
      this.kindCardRegistrationSuccessPresenterProvider = DoubleCheck.provider(KindCardRegistrationSuccessPresenter_Factory.create());
      this.childPaymentPresenterProvider = DoubleCheck.provider(ChildPaymentPresenter_Factory.create());
      this.childPaymentSuccessPresenterProvider = DoubleCheck.provider(ChildPaymentSuccessPresenter_Factory.create());
      this.forgetPasswordPresenterProvider = DoubleCheck.provider(ForgetPasswordPresenter_Factory.create());
      this.myInvoicesPresenterProvider = DoubleCheck.provider(MyInvoicesPresenter_Factory.create());
      // The bills, bill detail and bill payment presenters are created lazily. A presenter that is
      // never requested is never built, so a failure inside one of these constructors appears only
      // when its screen first asks for it.
      this.billsPresenterProvider = DoubleCheck.provider(BillsPresenter_Factory.create());
      this.billDetailPresenterProvider = DoubleCheck.provider(BillDetailPresenter_Factory.create());
      this.selectIdentifierPresenterProvider = DoubleCheck.provider(SelectIdentifierPresenter_Factory.create());
      this.uinPaymentPresenterProvider = DoubleCheck.provider(UinPaymentPresenter_Factory.create());
      this.billPaymentConfirmPresenterProvider = DoubleCheck.provider(BillPaymentConfirmPresenter_Factory.create());
      this.billPaymentSuccessPresenterProvider = DoubleCheck.provider(BillPaymentSuccessPresenter_Factory.create());
      this.selectProductNewPresenterProvider = DoubleCheck.provider(SelectProductNewPresenter_Factory.create());
      // The password reset presenters are cached per component instance. A reset started in one
      // component instance is not visible to a presenter obtained from another instance.
      this.passResetPresenterProvider = DoubleCheck.provider(PassResetPresenter_Factory.create());
      this.successPassResetPresenterProvider = DoubleCheck.provider(SuccessPassResetPresenter_Factory.create());
      this.infoPassResetPresenterProvider = DoubleCheck.provider(InfoPassResetPresenter_Factory.create());
      this.kibCodePresenterProvider = DoubleCheck.provider(KibCodePresenter_Factory.create());
      this.confirmConnectMirAcceptPresenterProvider = DoubleCheck.provider(ConfirmConnectMirAcceptPresenter_Factory.create());
      this.makeMainCardPresenterProvider = DoubleCheck.provider(MakeMainCardPresenter_Factory.create());
      this.confirmSmsInfoPresenterProvider = DoubleCheck.provider(ConfirmSmsInfoPresenter_Factory.create());
      this.changePinPresenterProvider = DoubleCheck.provider(ChangePinPresenter_Factory.create());
      this.productRenamePresenterProvider = DoubleCheck.provider(ProductRenamePresenter_Factory.create());
      this.gisGmpFinePresenterProvider = DoubleCheck.provider(GisGmpFinePresenter_Factory.create());
      this.gisGmpTaxPresenterProvider = DoubleCheck.provider(GisGmpTaxPresenter_Factory.create());
      // The reference presenters are split across list, order, ready, detail and success screens.
      // Each type is cached once, so opening a second detail screen from the same component reuses
      // the same ReferenceDetailPresenter rather than creating a new one.
      this.myReferencesPresenterProvider = DoubleCheck.provider(MyReferencesPresenter_Factory.create());
      this.orderReferencePresenterProvider = DoubleCheck.provider(OrderReferencePresenter_Factory.create());
      this.readyReferencesPresenterProvider = DoubleCheck.provider(ReadyReferencesPresenter_Factory.create());
      this.referenceDetailPresenterProvider = DoubleCheck.provider(ReferenceDetailPresenter_Factory.create());
      this.orderReferenceDetailPresenterProvider = DoubleCheck.provider(OrderReferenceDetailPresenter_Factory.create());
      // UserProfilePresenter is one of three presenters here that take the outer component's
      // Context provider. Java passes the field's current value to the factory, so
      // DaggerApplicationComponent must assign provideContextProvider before initialize2 runs. If
      // it is assigned later, this factory keeps a null provider and fails the first time it tries
      // to build the presenter.
      this.userProfilePresenterProvider = DoubleCheck.provider(UserProfilePresenter_Factory.create(DaggerApplicationComponent.this.provideContextProvider));
      this.userDocumentsPresenterProvider = DoubleCheck.provider(UserDocumentsPresenter_Factory.create());
      this.documentDetailPresenterProvider = DoubleCheck.provider(DocumentDetailPresenter_Factory.create());
      this.settingsSecurityPresenterProvider = DoubleCheck.provider(SettingsSecurityPresenter_Factory.create());
      this.childMoneyBoxListPresenterProvider = DoubleCheck.provider(ChildMoneyBoxListPresenter_Factory.create());
      this.childMoneyBoxDetailPresenterProvider = DoubleCheck.provider(ChildMoneyBoxDetailPresenter_Factory.create());
      // The Context provider is captured by value here, the same as for the user profile
      // presenter. Because of the DoubleCheck wrapper, the factory builds
      // ChildMoneyBoxEditPresenter at most once per component instance. The presenter therefore
      // keeps whatever the Context provider returned on that first call.
      this.childMoneyBoxEditPresenterProvider = DoubleCheck.provider(ChildMoneyBoxEditPresenter_Factory.create(DaggerApplicationComponent.this.provideContextProvider));
      this.childDebitDetailPresenterProvider = DoubleCheck.provider(ChildDebitDetailPresenter_Factory.create());
      this.childDebitsPresenterProvider = DoubleCheck.provider(ChildDebitsPresenter_Factory.create());
      // This is the third consumer of the outer Context provider, under the same ordering rule. If
      // another presenter here gains a Context parameter, its factory call must also pass
      // DaggerApplicationComponent.this.provideContextProvider. That field must be set before this
      // method runs.
      this.createChildDebitPresenterProvider = DoubleCheck.provider(CreateChildDebitPresenter_Factory.create(DaggerApplicationComponent.this.provideContextProvider));
      this.createChildDebitSuccessPresenterProvider = DoubleCheck.provider(CreateChildDebitSuccessPresenter_Factory.create());
      this.createTemplatePresenterProvider = DoubleCheck.provider(CreateTemplatePresenter_Factory.create());
      this.saveCardPresenterProvider = DoubleCheck.provider(SaveCardPresenter_Factory.create());
      this.orderReferenceSuccessPresenterProvider = DoubleCheck.provider(OrderReferenceSuccessPresenter_Factory.create());
      // The category presenters follow the same rule: one cached instance per type per component.
      // CategoriesSearchPresenter is assigned last here, and nothing above depends on it.
      this.paymentCategoryNewPresenterProvider = DoubleCheck.provider(PaymentCategoryNewPresenter_Factory.create());
      this.paymentSubCategoryPresenterProvider = DoubleCheck.provider(PaymentSubCategoryPresenter_Factory.create());
      this.categoriesSearchPresenterProvider = DoubleCheck.provider(CategoriesSearchPresenter_Factory.create());
    }
  }
}
