package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.azbuka.participant_detail.presenter.ParticipantDetailPresenter;
import com.melrinia.rncbbeta.azbuka.personal_office.presenter.PersonalOfficePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.presenter.KibCodePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.presenter.PinCodePresenter;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.presenter.QuestionPresenter;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.presenter.InsuranceCalculatePresenter;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.presenter.InsuranceDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.presenter.InsurancePresenter;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.presenter.LegalSupportCertificateListPresenter;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.presenter.LegalSupportCertificateDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.presenter.LegalSupportInfoPresenter;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.presenter.OpenAccountBankOfferPresenter;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.presenter.OpenVirtualCardPresenter;
import com.melrinia.rncbbeta.main.block.exhange.presenter.ExchangeBlockPresenter;
import com.melrinia.rncbbeta.main.block.news.presenter.NewsBlockPresenter;
import com.melrinia.rncbbeta.main.block.offers.presenter.OfferBlockPresenter;
import com.melrinia.rncbbeta.main.event.detail.presenter.EventDetailPresenter;
import com.melrinia.rncbbeta.main.event.list.presenter.EventListPresenter;
import com.melrinia.rncbbeta.main.exchange.presenter.ExchangePresenter;
import com.melrinia.rncbbeta.main.faq.presenter.FaqCategoriesPresenter;
import com.melrinia.rncbbeta.main.favoriteprovider.presenter.FavoriteProviderListPresenter;
import com.melrinia.rncbbeta.main.fine.main.presenter.FinePresenter;
import com.melrinia.rncbbeta.main.fine.selectdata.presenter.SelectFineDataPresenter;
import com.melrinia.rncbbeta.main.gmp.fine.presenter.GisGmpFinePresenter;
import com.melrinia.rncbbeta.main.gmp.myinvoices.presenter.MyInvoicesPresenter;
import com.melrinia.rncbbeta.main.gmp.select_identifier.presenter.SelectIdentifierPresenter;
import com.melrinia.rncbbeta.main.gmp.tax.presenter.GisGmpTaxPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.presenter.ForgetPasswordPresenter;
import com.melrinia.rncbbeta.main.kindmode.carddetail.presenter.KindCardDetailPresenter;
import com.melrinia.rncbbeta.main.kindmode.empty_card.presenter.EmptyChildCardPresenter;
import com.melrinia.rncbbeta.main.kindmode.main.presenter.KindModePresenter;
import com.melrinia.rncbbeta.main.kindmode.main_tab.presenter.MainTabPresenter;
import com.melrinia.rncbbeta.main.kindmode.other_tab.presenter.OtherTabPresenter;
import com.melrinia.rncbbeta.main.kindmode.themes.presenter.KindThemesPresenter;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.presenter.FunctionBlockPresenter;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.presenter.MyProductBlockPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.presenter.MoneySendConfirmNewPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.info.presenter.MoneySendInfoPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.main.presenter.MoneySendNewPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.save.presenter.SaveCardPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.success.presenter.MoneySendSuccessNewPresenter;
import com.melrinia.rncbbeta.main.myproduct.bonus.presenter.MyBonusPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.presenter.MakeMainCardPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.presenter.ProductRenamePresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.presenter.KindCardInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.presenter.KindCardRegistrationPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.presenter.KindCardSelectOperatorPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.presenter.KindCardRegistrationSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.presenter.KindCardLimitsPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.list.presenter.MyCardListPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.presenter.EarlyCreditRepaymentFullPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter.EarlyCreditRepaymentPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.presenter.EarlyCreditRepaymentPartialPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.list.presenter.MyCreditListPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.presenter.NewCreditGraphPresenter;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.presenter.ExtractDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.presenter.NewDebitListPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.presenter.NewDebitInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.presenter.OpenDebitNewPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.presenter.OpenDebitSmsPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.presenter.OpenDebitSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.presenter.OpenDebitPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.presenter.SelectProductForOpenDebitPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.presenter.ProductActionsPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_info.presenter.ProductInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.presenter.MyReferencesPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.presenter.OrderReferenceDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.presenter.OrderReferencePresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.presenter.OrderReferenceSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.presenter.ReferenceDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.presenter.ReadyReferencesPresenter;
import com.melrinia.rncbbeta.main.myproduct.requsites.presenter.ProductRequisitesPresenter;
import com.melrinia.rncbbeta.main.news.list.presenter.NewsListPresenter;
import com.melrinia.rncbbeta.main.offers.list.presenter.OfferListPresenter;
import com.melrinia.rncbbeta.main.operation.detail.presenter.OperationDetailPresenter;
import com.melrinia.rncbbeta.main.operation.list.presenter.OperationListPresenter;
import com.melrinia.rncbbeta.main.payment.categories.category.presenter.PaymentCategoryPresenter;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.presenter.PaymentCategoryNewPresenter;
import com.melrinia.rncbbeta.main.payment.categories.providers.presenter.PaymentProvidersPresenter;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.presenter.PaymentSubCategoryPresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.presenter.PaymentExecutePresenter;
import com.melrinia.rncbbeta.main.payment.paymentsms.presenter.PaymentSmsPresenter;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.presenter.PaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.payment.provider.presenter.PaymentProviderPresenter;
import com.melrinia.rncbbeta.main.payment.selectenum.presenter.SelectEnumPresenter;
import com.melrinia.rncbbeta.main.push.filter.presenter.PushFilterPresenter;
import com.melrinia.rncbbeta.main.push.list.presenter.PushListPresenter;
import com.melrinia.rncbbeta.main.qr.qrcategory.presenter.QrCategoryPresenter;
import com.melrinia.rncbbeta.main.qr.qrscan.presenter.QrScanPresenter;
import com.melrinia.rncbbeta.main.regular.payment.presenter.RegularPaymentPresenter;
import com.melrinia.rncbbeta.main.requestmoney.detail.presenter.RequestMoneyDetailPresenter;
import com.melrinia.rncbbeta.main.requestmoney.list.presenter.RequestMoneyListPresenter;
import com.melrinia.rncbbeta.main.requestmoney.main.presenter.RequestMoneyMainPresenter;
import com.melrinia.rncbbeta.main.sbp.banklist.presenter.SbpBankListPresenter;
import com.melrinia.rncbbeta.main.sbp.check.presenter.SbpCheckPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.presenter.SbpDefaultBankConfirmPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.presenter.SbpDefaultBankPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.presenter.SbpDefaultBankSuccessPresenter;
import com.melrinia.rncbbeta.main.sbp.main.presenter.SbpMainPresenter;
import com.melrinia.rncbbeta.main.sbp.otp.presenter.SbpOtpPresenter;
import com.melrinia.rncbbeta.main.sbp.phone.presenter.SbpPhonePresenter;
import com.melrinia.rncbbeta.main.sbp.selectproduct.presenter.SbpSelectProductPresenter;
import com.melrinia.rncbbeta.main.sbp.success.presenter.SbpSuccessPresenter;
import com.melrinia.rncbbeta.main.selectproductnew.presenter.SelectProductNewPresenter;
import com.melrinia.rncbbeta.main.settings.notification.presenter.NotificationSettingsPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.presenter.InfoPassResetPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.presenter.PassResetPresenter;
import com.melrinia.rncbbeta.main.templates.regular.payment.presenter.RegularPaymentListPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.presenter.IndividualTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.presenter.LegalTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.presenter.RurTransferSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.presenter.RurTransferSuccessPresenter;

import javax.inject.Provider;

/**
 * Final, so no subclass can change how this component builds its objects. Code elsewhere can hold
 * it through the ApplicationComponent interface it implements.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * A non-static inner class, so every instance keeps a reference to the
   * DaggerApplicationComponent that created it. It can use that component's members, and it keeps
   * that component reachable for as long as it is reachable itself. Being private, it can be
   * created only inside the outer class; other code sees it only as a ConfigPersistentComponent.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * The fields below hold Provider objects, not presenters. A presenter is built or fetched only
     * when get() is called, and the same field can be asked again later. No field is final or has
     * an initializer, so each one is null until something assigns it, and calling get() on it
     * before then throws NullPointerException. Each field is named after its presenter class, with
     * a lower-case first letter and "Provider" added. Keep to that pattern when adding one, so a
     * field can be found by the type it serves.
     */
    private Provider<KibCodePresenter> kibCodePresenterProvider;

    private Provider<PinCodePresenter> pinCodePresenterProvider;

    private Provider<QuestionPresenter> questionPresenterProvider;

    private Provider<FaqCategoriesPresenter> faqCategoriesPresenterProvider;

    private Provider<MyCardListPresenter> myCardListPresenterProvider;

    private Provider<KindCardDetailPresenter> kindCardDetailPresenterProvider;

    private Provider<EmptyChildCardPresenter> emptyChildCardPresenterProvider;

    /**
     * MoneySendNewPresenter comes from the moneysendnew package. The Info, ConfirmNew, SuccessNew
     * and SaveCard providers from that package sit further down. Fields do not follow import
     * order, so look them up by type rather than by position.
     */
    private Provider<MoneySendNewPresenter> moneySendNewPresenterProvider;

    private Provider<ExchangePresenter> exchangePresenterProvider;

    private Provider<ProductInfoPresenter> productInfoPresenterProvider;

    private Provider<SelectFineDataPresenter> selectFineDataPresenterProvider;

    private Provider<FinePresenter> finePresenterProvider;

    private Provider<MyCreditListPresenter> myCreditListPresenterProvider;

    private Provider<ExtractDetailPresenter> extractDetailPresenterProvider;

    private Provider<NewCreditGraphPresenter> newCreditGraphPresenterProvider;

    private Provider<QrScanPresenter> qrScanPresenterProvider;

    private Provider<RurTransferSmsPresenter> rurTransferSmsPresenterProvider;

    private Provider<RurTransferSuccessPresenter> rurTransferSuccessPresenterProvider;

    private Provider<EventListPresenter> eventListPresenterProvider;

    private Provider<EventDetailPresenter> eventDetailPresenterProvider;

    private Provider<RegularPaymentListPresenter> regularPaymentListPresenterProvider;

    private Provider<RegularPaymentPresenter> regularPaymentPresenterProvider;

    private Provider<OpenAccountBankOfferPresenter> openAccountBankOfferPresenterProvider;

    private Provider<NewsListPresenter> newsListPresenterProvider;

    private Provider<OfferListPresenter> offerListPresenterProvider;

    private Provider<MyBonusPresenter> myBonusPresenterProvider;

    private Provider<OperationListPresenter> operationListPresenterProvider;

    private Provider<OperationDetailPresenter> operationDetailPresenterProvider;

    private Provider<ParticipantDetailPresenter> participantDetailPresenterProvider;

    private Provider<PersonalOfficePresenter> personalOfficePresenterProvider;

    private Provider<NewsBlockPresenter> newsBlockPresenterProvider;

    private Provider<GisGmpTaxPresenter> gisGmpTaxPresenterProvider;

    private Provider<PaymentExecutePresenter> paymentExecutePresenterProvider;

    private Provider<SelectProductForOpenDebitPresenter> selectProductForOpenDebitPresenterProvider;

    private Provider<FunctionBlockPresenter> functionBlockPresenterProvider;

    private Provider<OfferBlockPresenter> offerBlockPresenterProvider;

    private Provider<MyProductBlockPresenter> myProductBlockPresenterProvider;

    private Provider<OpenVirtualCardPresenter> openVirtualCardPresenterProvider;

    private Provider<KindModePresenter> kindModePresenterProvider;

    /**
     * OpenDebitPresenter and OpenDebitNewPresenter (further down) come from different packages and
     * are different types. Each needs its own field, and one cannot stand in for the other.
     */
    private Provider<OpenDebitPresenter> openDebitPresenterProvider;

    private Provider<ExchangeBlockPresenter> exchangeBlockPresenterProvider;

    private Provider<ProductRequisitesPresenter> productRequisitesPresenterProvider;

    private Provider<PaymentCategoryPresenter> paymentCategoryPresenterProvider;

    private Provider<PaymentCategoryNewPresenter> paymentCategoryNewPresenterProvider;

    private Provider<PaymentSubCategoryPresenter> paymentSubCategoryPresenterProvider;

    private Provider<PaymentProviderPresenter> paymentProviderPresenterProvider;

    private Provider<FavoriteProviderListPresenter> favoriteProviderListPresenterProvider;

    private Provider<PaymentProvidersPresenter> paymentProvidersPresenterProvider;

    private Provider<QrCategoryPresenter> qrCategoryPresenterProvider;

    private Provider<MakeMainCardPresenter> makeMainCardPresenterProvider;

    private Provider<ProductActionsPresenter> productActionsPresenterProvider;

    private Provider<PaymentSuccessPresenter> paymentSuccessPresenterProvider;

    /**
     * PassResetPresenter is in the smspassreset package. InfoPassResetPresenter, further down, is
     * a separate type in infopassreset with its own provider.
     */
    private Provider<PassResetPresenter> passResetPresenterProvider;

    /**
     * The main, full and partial early-repayment presenters each get a separate provider. A
     * Provider<T> is bound to exactly one type, so every presenter class in a flow needs its own
     * field.
     */
    private Provider<EarlyCreditRepaymentPresenter> earlyCreditRepaymentPresenterProvider;

    private Provider<EarlyCreditRepaymentFullPresenter> earlyCreditRepaymentFullPresenterProvider;

    private Provider<EarlyCreditRepaymentPartialPresenter> earlyCreditRepaymentPartialPresenterProvider;

    private Provider<PushListPresenter> pushListPresenterProvider;

    private Provider<PushFilterPresenter> pushFilterPresenterProvider;

    private Provider<PaymentSmsPresenter> paymentSmsPresenterProvider;

    private Provider<SaveCardPresenter> saveCardPresenterProvider;

    private Provider<LegalTransferPresenter> legalTransferPresenterProvider;

    private Provider<SelectIdentifierPresenter> selectIdentifierPresenterProvider;

    private Provider<IndividualTransferPresenter> individualTransferPresenterProvider;

    private Provider<MoneySendInfoPresenter> moneySendInfoPresenterProvider;

    private Provider<MyInvoicesPresenter> myInvoicesPresenterProvider;

    private Provider<GisGmpFinePresenter> gisGmpFinePresenterProvider;

    private Provider<MoneySendConfirmNewPresenter> moneySendConfirmNewPresenterProvider;

    private Provider<MoneySendSuccessNewPresenter> moneySendSuccessNewPresenterProvider;

    private Provider<NewDebitListPresenter> newDebitListPresenterProvider;

    private Provider<OpenDebitNewPresenter> openDebitNewPresenterProvider;

    private Provider<OpenDebitSuccessPresenter> openDebitSuccessPresenterProvider;

    private Provider<NewDebitInfoPresenter> newDebitInfoPresenterProvider;

    private Provider<NotificationSettingsPresenter> notificationSettingsPresenterProvider;

    private Provider<OpenDebitSmsPresenter> openDebitSmsPresenterProvider;

    /**
     * The ready-references and order-reference providers, plus MyReferencesPresenter further down,
     * all come from the productreferences package. Each detail or success presenter is its own
     * class and so has its own field.
     */
    private Provider<ReadyReferencesPresenter> readyReferencesPresenterProvider;

    private Provider<OrderReferencePresenter> orderReferencePresenterProvider;

    private Provider<ReferenceDetailPresenter> referenceDetailPresenterProvider;

    private Provider<OrderReferenceDetailPresenter> orderReferenceDetailPresenterProvider;

    private Provider<OrderReferenceSuccessPresenter> orderReferenceSuccessPresenterProvider;

    private Provider<KindCardInfoPresenter> kindCardInfoPresenterProvider;

    private Provider<KindCardLimitsPresenter> kindCardLimitsPresenterProvider;

    private Provider<SelectProductNewPresenter> selectProductNewPresenterProvider;

    private Provider<MyReferencesPresenter> myReferencesPresenterProvider;

    private Provider<LegalSupportCertificateListPresenter> legalSupportCertificateListPresenterProvider;

    private Provider<LegalSupportCertificateDetailPresenter> legalSupportCertificateDetailPresenterProvider;

    private Provider<OtherTabPresenter> otherTabPresenterProvider;

    private Provider<MainTabPresenter> mainTabPresenterProvider;

    private Provider<KindCardRegistrationPresenter> kindCardRegistrationPresenterProvider;

    private Provider<ProductRenamePresenter> productRenamePresenterProvider;

    private Provider<KindThemesPresenter> kindThemesPresenterProvider;

    private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

    private Provider<KindCardSelectOperatorPresenter> kindCardSelectOperatorPresenterProvider;

    private Provider<KindCardRegistrationSuccessPresenter> kindCardRegistrationSuccessPresenterProvider;

    private Provider<LegalSupportInfoPresenter> legalSupportInfoPresenterProvider;

    private Provider<RequestMoneyDetailPresenter> requestMoneyDetailPresenterProvider;

    private Provider<InfoPassResetPresenter> infoPassResetPresenterProvider;

    private Provider<RequestMoneyListPresenter> requestMoneyListPresenterProvider;

    private Provider<RequestMoneyMainPresenter> requestMoneyMainPresenterProvider;

    /**
     * The insurance list, calculate and detail presenters are three types from three packages, one
     * provider each.
     */
    private Provider<InsurancePresenter> insurancePresenterProvider;

    private Provider<InsuranceCalculatePresenter> insuranceCalculatePresenterProvider;

    private Provider<InsuranceDetailPresenter> insuranceDetailPresenterProvider;

    private Provider<SelectEnumPresenter> selectEnumPresenterProvider;

    /**
     * The Sbp providers sit together only to make reading easier; the order of field declarations
     * has no effect on behaviour here. A new step in that flow can go next to its siblings.
     */
    private Provider<SbpSelectProductPresenter> sbpSelectProductPresenterProvider;

    private Provider<SbpPhonePresenter> sbpPhonePresenterProvider;

    private Provider<SbpOtpPresenter> sbpOtpPresenterProvider;

    private Provider<SbpCheckPresenter> sbpCheckPresenterProvider;

    private Provider<SbpMainPresenter> sbpMainPresenterProvider;

    /**
     * The default-bank main, confirm and success presenters come from three sub-packages of
     * sbp.defaultbank. They are distinct from SbpSuccessPresenter below, which belongs to
     * sbp.success.
     */
    private Provider<SbpDefaultBankPresenter> sbpDefaultBankPresenterProvider;

    private Provider<SbpDefaultBankConfirmPresenter> sbpDefaultBankConfirmPresenterProvider;

    private Provider<SbpDefaultBankSuccessPresenter> sbpDefaultBankSuccessPresenterProvider;

    private Provider<SbpSuccessPresenter> sbpSuccessPresenterProvider;

    private Provider<SbpBankListPresenter> sbpBankListPresenterProvider;
  }
}
