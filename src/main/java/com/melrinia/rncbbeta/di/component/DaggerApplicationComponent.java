/*
 * Assembles the app's dependency graph and hands objects to screens, services and views. The outer
 * component holds the long-lived services: the store helper, the data managers, four network
 * Retrofit clients with a separate logging chain, and the event bus. Each
 * configPersistentComponent() call returns a new ConfigPersistentComponentImpl, which owns one
 * cached provider for most screen presenters. The activity, fragment, service and view
 * subcomponents keep no state; their inject methods take presenters from the enclosing
 * ConfigPersistentComponentImpl and write them into the target through MembersInjector helpers.
 * Builder.build() needs an ApplicationModule, and the constructor wires every provider before any
 * getter can run. DoubleCheck-wrapped providers build nothing until their first get(), then return
 * that same object.
 */
package com.melrinia.rncbbeta.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.melrinia.rncbbeta.MainActivity;
import com.melrinia.rncbbeta.azbuka.participant_add.presenter.AddParticipantPresenter;
import com.melrinia.rncbbeta.azbuka.participant_add.presenter.AddParticipantPresenter_Factory;
import com.melrinia.rncbbeta.azbuka.participant_add.view.AddParticipantFragment;
import com.melrinia.rncbbeta.azbuka.participant_add.view.AddParticipantFragment_MembersInjector;
import com.melrinia.rncbbeta.azbuka.participant_detail.IParticipantDetailContract;
import com.melrinia.rncbbeta.azbuka.participant_detail.presenter.ParticipantDetailPresenter;
import com.melrinia.rncbbeta.azbuka.participant_detail.presenter.ParticipantDetailPresenter_Factory;
import com.melrinia.rncbbeta.azbuka.participant_detail.view.ParticipantDetailFragment;
import com.melrinia.rncbbeta.azbuka.participant_detail.view.ParticipantDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.azbuka.personal_office.IPersonalOfficeContract;
import com.melrinia.rncbbeta.azbuka.personal_office.presenter.PersonalOfficePresenter;
import com.melrinia.rncbbeta.azbuka.personal_office.presenter.PersonalOfficePresenter_Factory;
import com.melrinia.rncbbeta.azbuka.personal_office.view.PersonalOfficeFragment;
import com.melrinia.rncbbeta.azbuka.personal_office.view.PersonalOfficeFragment_MembersInjector;
import com.melrinia.rncbbeta.azbuka.registration.step_one.IStepOneRegistrationContract;
import com.melrinia.rncbbeta.azbuka.registration.step_one.presenter.StepOneRegistrationPresenter;
import com.melrinia.rncbbeta.azbuka.registration.step_one.presenter.StepOneRegistrationPresenter_Factory;
import com.melrinia.rncbbeta.azbuka.registration.step_one.view.StepOneRegistrationFragment;
import com.melrinia.rncbbeta.azbuka.registration.step_one.view.StepOneRegistrationFragment_MembersInjector;
import com.melrinia.rncbbeta.azbuka.registration.step_two.IStepTwoRegistrationContract;
import com.melrinia.rncbbeta.azbuka.registration.step_two.presenter.StepTwoRegistrationPresenter;
import com.melrinia.rncbbeta.azbuka.registration.step_two.presenter.StepTwoRegistrationPresenter_Factory;
import com.melrinia.rncbbeta.azbuka.registration.step_two.view.StepTwoRegistrationFragment;
import com.melrinia.rncbbeta.azbuka.registration.step_two.view.StepTwoRegistrationFragment_MembersInjector;
import com.melrinia.rncbbeta.azbuka.registration.congratulations.ICongratulationsContract;
import com.melrinia.rncbbeta.azbuka.registration.congratulations.presenter.CongratulationsPresenter;
import com.melrinia.rncbbeta.azbuka.registration.congratulations.presenter.CongratulationsPresenter_Factory;
import com.melrinia.rncbbeta.azbuka.registration.congratulations.view.CongratulationsFragment;
import com.melrinia.rncbbeta.azbuka.registration.congratulations.view.CongratulationsFragment_MembersInjector;
import com.melrinia.rncbbeta.di.module.ActivityModule;
import com.melrinia.rncbbeta.di.module.ApplicationModule;
import com.melrinia.rncbbeta.di.module.ApplicationModule_ProvideContextFactory;
import com.melrinia.rncbbeta.di.module.ApplicationModule_ProvideStoreFactory;
import com.melrinia.rncbbeta.di.module.FragmentModule;
import com.melrinia.rncbbeta.di.module.LogNetModule;
import com.melrinia.rncbbeta.di.module.LogNetModule_CreateServiceFactory;
import com.melrinia.rncbbeta.di.module.LogNetModule_GetLogRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideGsonFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideISimpleApiServiceFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideISimpleRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMelriniaOkHttpClientFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMelriniaRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMockerOkHttpClientFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideMockerRetrofitFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideSupportOkHttpClientFactory;
import com.melrinia.rncbbeta.di.module.NetModule_ProvideSupportRetrofitFactory;
import com.melrinia.rncbbeta.di.module.ServiceModule;
import com.melrinia.rncbbeta.di.module.ViewModule;
import com.melrinia.rncbbeta.eventbus.EventBusController;
import com.melrinia.rncbbeta.eventbus.EventBusController_Factory;
import com.melrinia.rncbbeta.main.atm.atmdetail.presenter.AtmDetailPresenter;
import com.melrinia.rncbbeta.main.atm.atmdetail.presenter.AtmDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.atm.atmdetail.view.AtmDetailDialog;
import com.melrinia.rncbbeta.main.atm.atmdetail.view.AtmDetailDialog_MembersInjector;
import com.melrinia.rncbbeta.main.atm.filteratm.presenter.FilterAtmPresenter;
import com.melrinia.rncbbeta.main.atm.filteratm.view.FilterAtmFragment;
import com.melrinia.rncbbeta.main.atm.filteratm.view.FilterAtmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.atm.main.presenter.AtmPresenter;
import com.melrinia.rncbbeta.main.atm.main.view.AtmFragment;
import com.melrinia.rncbbeta.main.atm.main.view.AtmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.atm.searchresult.presenter.SearchResultPresenter;
import com.melrinia.rncbbeta.main.atm.searchresult.view.SearchResultDialog;
import com.melrinia.rncbbeta.main.atm.searchresult.view.SearchResultDialog_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.presenter.KibCodePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.presenter.KibCodePresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.view.KibCodeFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.kib.view.KibCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.presenter.AttachDeviceMainPresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.presenter.AttachDeviceMainPresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.main.view.AttachDeviceMainFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.IPinCodeContract;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.presenter.PinCodePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.presenter.PinCodePresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.ISmsCodeContract;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.presenter.SmsCodePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.presenter.SmsCodePresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view.SmsCodeFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view.SmsCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signin.ISignInContract;
import com.melrinia.rncbbeta.main.authorization.signin.presenter.SignInPresenter;
import com.melrinia.rncbbeta.main.authorization.signin.presenter.SignInPresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInFragment;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.IQuestionContract;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.presenter.QuestionPresenter;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.presenter.QuestionPresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.view.QuestionFragment;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.view.QuestionFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.ISelectQuestionContract;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.presenter.SelectQuestionPresenter;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.presenter.SelectQuestionPresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view.SelectQuestionFragment;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view.SelectQuestionFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.ISignUpStep1Contract;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.presenter.SignUpStep1Presenter;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.presenter.SignUpStep1Presenter_Factory;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view.SignUpStep1Fragment;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view.SignUpStep1Fragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.ISignUpStep2Contract;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.presenter.SignUpStep2Presenter;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.presenter.SignUpStep2Presenter_Factory;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view.SignUpStep2Fragment;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view.SignUpStep2Fragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.ISignUpTypeContract;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.presenter.SignUpTypePresenter;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.presenter.SignUpTypePresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.view.SignUpTypeFragment;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.view.SignUpTypeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.ISignUpSmsCodeContract;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.presenter.SignUpSmsCodePresenter;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.presenter.SignUpSmsCodePresenter_Factory;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.view.SignUpSmsCodeFragment;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.view.SignUpSmsCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.ICardPrivilegeContract;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.presenter.CardPrivilegePresenter;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.presenter.CardPrivilegePresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.view.CardPrivilegeFragment;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.view.CardPrivilegeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.presenter.DearPeoplePresenter;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.view.DearPeopleFragment;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.view.DearPeopleFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.presenter.DearPeopleDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view.DearPeopleDetailFragment;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view.DearPeopleDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.presenter.InsuranceCalculatePresenter;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.presenter.InsuranceCalculatePresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.view.InsuranceCalculateFragment;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.view.InsuranceCalculateFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.presenter.InsuranceDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.presenter.InsuranceDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.view.InsuranceDetailFragment;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.view.InsuranceDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.presenter.InsurancePresenter;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.presenter.InsurancePresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.view.InsuranceFragment;
import com.melrinia.rncbbeta.main.bankoffers.insurrance.view.InsuranceFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.presenter.LegalSupportCertificateListPresenter;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.presenter.LegalSupportCertificateListPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.view.LegalSupportCertificateListFragment;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.certificate.view.LegalSupportCertificateListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.presenter.LegalSupportCertificateDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.presenter.LegalSupportCertificateDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.view.LegalSupportCertificateDetailFragment;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.detail.view.LegalSupportCertificateDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.presenter.LegalSupportInfoPresenter;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.presenter.LegalSupportInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.view.LegalSupportInfoFragment;
import com.melrinia.rncbbeta.main.bankoffers.legal_support.info.view.LegalSupportInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.offers.IBankOffersContract;
import com.melrinia.rncbbeta.main.bankoffers.offers.presenter.BankOffersPresenter;
import com.melrinia.rncbbeta.main.bankoffers.offers.presenter.BankOffersPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.offers.view.BankOffersFragment;
import com.melrinia.rncbbeta.main.bankoffers.offers.view.BankOffersFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.presenter.OpenAccountBankOfferPresenter;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.presenter.OpenAccountBankOfferPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view.OpenAccountBankOfferFragment;
import com.melrinia.rncbbeta.main.bankoffers.open_account_bank_offer.view.OpenAccountBankOfferFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.privileges.presenter.PrivilegesPresenter;
import com.melrinia.rncbbeta.main.bankoffers.privileges.view.PrivilegesFragment;
import com.melrinia.rncbbeta.main.bankoffers.privileges.view.PrivilegesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.presenter.PrivilegesDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.view.PrivilegesDetailFragment;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.view.PrivilegesDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.ITaxRecoupmentCertificateListContract;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.presenter.TaxRecoupmentCertificateListPresenter;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.presenter.TaxRecoupmentCertificateListPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view.TaxRecoupmentCertificateListFragment;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view.TaxRecoupmentCertificateListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.ITaxRecoupmentCertificateDetailContract;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.presenter.TaxRecoupmentCertificateDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.presenter.TaxRecoupmentCertificateDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view.TaxRecoupmentCertificateDetailFragment;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view.TaxRecoupmentCertificateDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.ITaxRecoupmentInfoContract;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.presenter.TaxRecoupmentnfoPresenter;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.presenter.TaxRecoupmentnfoPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view.TaxRecoupmentnfoFragment;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view.TaxRecoupmentnfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.presenter.OpenVirtualCardPresenter;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.presenter.OpenVirtualCardPresenter_Factory;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view.OpenVirtualCardFragment;
import com.melrinia.rncbbeta.main.bankoffers.virtualcardopen.view.OpenVirtualCardFragment_MembersInjector;
import com.melrinia.rncbbeta.main.banksupport.contactbank.IContactBankContract;
import com.melrinia.rncbbeta.main.banksupport.contactbank.presenter.ContactBankPresenter;
import com.melrinia.rncbbeta.main.banksupport.contactbank.presenter.ContactBankPresenter_Factory;
import com.melrinia.rncbbeta.main.banksupport.contactbank.view.ContactBankFragment;
import com.melrinia.rncbbeta.main.banksupport.contactbank.view.ContactBankFragment_MembersInjector;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.IBankSupportContract;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.presenter.BankSupportPresenter;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.presenter.BankSupportPresenter_Factory;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.view.BankSupportFragment;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.view.BankSupportFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bbo.filter.IBboFilterContract;
import com.melrinia.rncbbeta.main.bbo.filter.presenter.BboFilterPresenter;
import com.melrinia.rncbbeta.main.bbo.filter.presenter.BboFilterPresenter_Factory;
import com.melrinia.rncbbeta.main.bbo.filter.view.BboFilterFragment;
import com.melrinia.rncbbeta.main.bbo.filter.view.BboFilterFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bbo.main.IBboContract;
import com.melrinia.rncbbeta.main.bbo.main.presenter.BboPresenter;
import com.melrinia.rncbbeta.main.bbo.main.presenter.BboPresenter_Factory;
import com.melrinia.rncbbeta.main.bbo.main.view.BboFragment;
import com.melrinia.rncbbeta.main.bbo.main.view.BboFragment_MembersInjector;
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
import com.melrinia.rncbbeta.main.charge.IChargeListContract;
import com.melrinia.rncbbeta.main.charge.presenter.ChargeListPresenter;
import com.melrinia.rncbbeta.main.charge.presenter.ChargeListPresenter_Factory;
import com.melrinia.rncbbeta.main.charge.view.ChargeListFragment;
import com.melrinia.rncbbeta.main.charge.view.ChargeListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.event.detail.presenter.EventDetailPresenter;
import com.melrinia.rncbbeta.main.event.detail.presenter.EventDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.event.detail.view.EventDetailFragment;
import com.melrinia.rncbbeta.main.event.detail.view.EventDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.event.list.presenter.EventListPresenter;
import com.melrinia.rncbbeta.main.event.list.presenter.EventListPresenter_Factory;
import com.melrinia.rncbbeta.main.event.list.view.EventListFragment;
import com.melrinia.rncbbeta.main.event.list.view.EventListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.event.smspush.ISmsPushContract;
import com.melrinia.rncbbeta.main.event.smspush.presenter.SmsPushPresenter;
import com.melrinia.rncbbeta.main.event.smspush.presenter.SmsPushPresenter_Factory;
import com.melrinia.rncbbeta.main.event.smspush.view.SmsPushFragment;
import com.melrinia.rncbbeta.main.event.smspush.view.SmsPushFragment_MembersInjector;
import com.melrinia.rncbbeta.main.exchange.presenter.ExchangePresenter;
import com.melrinia.rncbbeta.main.exchange.presenter.ExchangePresenter_Factory;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeFragment;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.faq.presenter.FaqCategoriesPresenter;
import com.melrinia.rncbbeta.main.faq.presenter.FaqCategoriesPresenter_Factory;
import com.melrinia.rncbbeta.main.faq.view.FaqCategoriesFragment;
import com.melrinia.rncbbeta.main.faq.view.FaqCategoriesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.favoriteprovider.presenter.FavoriteProviderListPresenter;
import com.melrinia.rncbbeta.main.favoriteprovider.presenter.FavoriteProviderListPresenter_Factory;
import com.melrinia.rncbbeta.main.favoriteprovider.view.FavoriteProviderListFragment;
import com.melrinia.rncbbeta.main.favoriteprovider.view.FavoriteProviderListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.fine.main.presenter.FinePresenter;
import com.melrinia.rncbbeta.main.fine.main.presenter.FinePresenter_Factory;
import com.melrinia.rncbbeta.main.fine.main.view.FineFragment;
import com.melrinia.rncbbeta.main.fine.main.view.FineFragment_MembersInjector;
import com.melrinia.rncbbeta.main.fine.selectdata.ISelectFineDataContract;
import com.melrinia.rncbbeta.main.fine.selectdata.presenter.SelectFineDataPresenter;
import com.melrinia.rncbbeta.main.fine.selectdata.presenter.SelectFineDataPresenter_Factory;
import com.melrinia.rncbbeta.main.fine.selectdata.view.SelectFineDataFragment;
import com.melrinia.rncbbeta.main.fine.selectdata.view.SelectFineDataFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.IBillPaymentConfirmContract;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.presenter.BillPaymentConfirmPresenter;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.presenter.BillPaymentConfirmPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view.BillPaymentConfirmFragment;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view.BillPaymentConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.IBillPaymentSuccessContract;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.presenter.BillPaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.presenter.BillPaymentSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.view.BillPaymentSuccessFragment;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.view.BillPaymentSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.billdetail.IBillDetailContract;
import com.melrinia.rncbbeta.main.gmp.billdetail.presenter.BillDetailPresenter;
import com.melrinia.rncbbeta.main.gmp.billdetail.presenter.BillDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.billdetail.view.BillDetailFragment;
import com.melrinia.rncbbeta.main.gmp.billdetail.view.BillDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.bills.IBillsContract;
import com.melrinia.rncbbeta.main.gmp.bills.presenter.BillsPresenter;
import com.melrinia.rncbbeta.main.gmp.bills.presenter.BillsPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.bills.view.BillsFragment;
import com.melrinia.rncbbeta.main.gmp.bills.view.BillsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.dialogs.AboutUinDialog;
import com.melrinia.rncbbeta.main.gmp.fine.presenter.GisGmpFinePresenter;
import com.melrinia.rncbbeta.main.gmp.fine.presenter.GisGmpFinePresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.fine.view.GisGmpFineFragment;
import com.melrinia.rncbbeta.main.gmp.fine.view.GisGmpFineFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.myinvoices.presenter.MyInvoicesPresenter;
import com.melrinia.rncbbeta.main.gmp.myinvoices.presenter.MyInvoicesPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.myinvoices.view.MyInvoicesFragment;
import com.melrinia.rncbbeta.main.gmp.myinvoices.view.MyInvoicesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.select_identifier.ISelectIdentifierContract;
import com.melrinia.rncbbeta.main.gmp.select_identifier.presenter.SelectIdentifierPresenter;
import com.melrinia.rncbbeta.main.gmp.select_identifier.presenter.SelectIdentifierPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.select_identifier.view.SelectIdentifierFragment;
import com.melrinia.rncbbeta.main.gmp.select_identifier.view.SelectIdentifierFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.tax.presenter.GisGmpTaxPresenter;
import com.melrinia.rncbbeta.main.gmp.tax.presenter.GisGmpTaxPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.tax.view.GisGmpTaxFragment;
import com.melrinia.rncbbeta.main.gmp.tax.view.GisGmpTaxFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.uin.IUinPaymentContract;
import com.melrinia.rncbbeta.main.gmp.uin.presenter.UinPaymentPresenter;
import com.melrinia.rncbbeta.main.gmp.uin.presenter.UinPaymentPresenter_Factory;
import com.melrinia.rncbbeta.main.gmp.uin.view.UinPaymentFragment;
import com.melrinia.rncbbeta.main.gmp.uin.view.UinPaymentFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.presenter.ForgetPasswordPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.presenter.ForgetPasswordPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view.ForgetPasswordFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view.ForgetPasswordFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.presenter.AttachChildDeviceMainPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.presenter.AttachChildDeviceMainPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view.AttachChildDeviceMainFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.main.view.AttachChildDeviceMainFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.IChildPinCodeContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.presenter.ChildPinCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.presenter.ChildPinCodePresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.IChildSmsCodeContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.presenter.ChildSmsCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.presenter.ChildSmsCodePresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view.ChildSmsCodeFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view.ChildSmsCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.IChildChooseContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.presenter.ChildChoosePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.presenter.ChildChoosePresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view.ChildChooseFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view.ChildChooseFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.IChildSignInContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.presenter.ChildSignInPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.presenter.ChildSignInPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.view.ChildSignInFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.view.ChildSignInFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.carddetail.presenter.KindCardDetailPresenter;
import com.melrinia.rncbbeta.main.kindmode.carddetail.presenter.KindCardDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.carddetail.view.KindCardDetailFragment;
import com.melrinia.rncbbeta.main.kindmode.carddetail.view.KindCardDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.ICreateChildDebitContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter.CreateChildDebitPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter.CreateChildDebitPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.view.CreateChildDebitFragment;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.view.CreateChildDebitFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.IChildDebitsContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.presenter.ChildDebitsPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.presenter.ChildDebitsPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.view.ChildDebitsFragment;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.view.ChildDebitsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.ICreateChildDebitSuccessContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.presenter.CreateChildDebitSuccessPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.presenter.CreateChildDebitSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.view.CreateChildDebitSuccessFragment;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.view.CreateChildDebitSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.IChildDebitDetailContract;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.presenter.ChildDebitDetailPresenter;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.presenter.ChildDebitDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.view.ChildDebitDetailFragment;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.view.ChildDebitDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.empty_card.presenter.EmptyChildCardPresenter;
import com.melrinia.rncbbeta.main.kindmode.empty_card.presenter.EmptyChildCardPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.empty_card.view.EmptyChildCardFragment;
import com.melrinia.rncbbeta.main.kindmode.empty_card.view.EmptyChildCardFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.history_tab.presenter.HistoryTabPresenter;
import com.melrinia.rncbbeta.main.kindmode.history_tab.view.HistoryTabFragment;
import com.melrinia.rncbbeta.main.kindmode.history_tab.view.HistoryTabFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.main.presenter.KindModePresenter;
import com.melrinia.rncbbeta.main.kindmode.main.presenter.KindModePresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity;
import com.melrinia.rncbbeta.main.kindmode.main.view.KindModeActivity_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.main_tab.presenter.MainTabPresenter;
import com.melrinia.rncbbeta.main.kindmode.main_tab.presenter.MainTabPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.main_tab.view.MainTabFragment;
import com.melrinia.rncbbeta.main.kindmode.main_tab.view.MainTabFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.other_tab.IOtherTabContract;
import com.melrinia.rncbbeta.main.kindmode.other_tab.presenter.OtherTabPresenter;
import com.melrinia.rncbbeta.main.kindmode.other_tab.presenter.OtherTabPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.other_tab.view.OtherTabFragment;
import com.melrinia.rncbbeta.main.kindmode.other_tab.view.OtherTabFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.presenter.ChildPaymentConfirmPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.view.ChildPaymentConfirmFragment;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.view.ChildPaymentConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.payment.main.IChildPaymentContract;
import com.melrinia.rncbbeta.main.kindmode.payment.main.presenter.ChildPaymentPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.main.presenter.ChildPaymentPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.payment.main.view.ChildPaymentFragment;
import com.melrinia.rncbbeta.main.kindmode.payment.main.view.ChildPaymentFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.payment.success.IChildPaymentSuccessContract;
import com.melrinia.rncbbeta.main.kindmode.payment.success.presenter.ChildPaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.success.presenter.ChildPaymentSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.payment.success.view.ChildPaymentSuccessFragment;
import com.melrinia.rncbbeta.main.kindmode.payment.success.view.ChildPaymentSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.themes.presenter.KindThemesPresenter;
import com.melrinia.rncbbeta.main.kindmode.themes.presenter.KindThemesPresenter_Factory;
import com.melrinia.rncbbeta.main.kindmode.themes.view.KindThemesFragment;
import com.melrinia.rncbbeta.main.kindmode.themes.view.KindThemesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.main.authorized.IAuthorizedContract;
import com.melrinia.rncbbeta.main.main.authorized.presenter.AuthorizedPresenter;
import com.melrinia.rncbbeta.main.main.authorized.presenter.AuthorizedPresenter_Factory;
import com.melrinia.rncbbeta.main.main.authorized.view.AuthorizedFragment;
import com.melrinia.rncbbeta.main.main.authorized.view.AuthorizedFragment_MembersInjector;
import com.melrinia.rncbbeta.main.main.unauthorized.IUnAuthorizedContract;
import com.melrinia.rncbbeta.main.main.unauthorized.presenter.UnAuthorizedPresenter;
import com.melrinia.rncbbeta.main.main.unauthorized.presenter.UnAuthorizedPresenter_Factory;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment;
import com.melrinia.rncbbeta.main.main.unauthorized.view.UnAuthorizedFragment_MembersInjector;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.presenter.FunctionBlockPresenter;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.presenter.FunctionBlockPresenter_Factory;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.view.FunctionBlockView;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.view.FunctionBlockView_MembersInjector;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.presenter.MyProductBlockPresenter;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.presenter.MyProductBlockPresenter_Factory;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.view.MyProductBlockView;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.view.MyProductBlockView_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.presenter.MoneySendConfirmNewPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.presenter.MoneySendConfirmNewPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.view.MoneySendConfirmNewFragment;
import com.melrinia.rncbbeta.main.moneysendnew.confirm.view.MoneySendConfirmNewFragment_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.info.presenter.MoneySendInfoPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.info.presenter.MoneySendInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.info.view.MoneySendInfoDialog;
import com.melrinia.rncbbeta.main.moneysendnew.info.view.MoneySendInfoDialog_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.main.dialog.MoneySendSelectProductDialog;
import com.melrinia.rncbbeta.main.moneysendnew.main.presenter.MoneySendNewPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.main.presenter.MoneySendNewPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewFragment;
import com.melrinia.rncbbeta.main.moneysendnew.main.view.MoneySendNewFragment_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.save.ISaveCardContract;
import com.melrinia.rncbbeta.main.moneysendnew.save.presenter.SaveCardPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.save.presenter.SaveCardPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.save.view.SaveCardFragment;
import com.melrinia.rncbbeta.main.moneysendnew.save.view.SaveCardFragment_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.ISelectRecipientContract;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.presenter.SelectRecipientPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.presenter.SelectRecipientPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.view.SelectRecipientFragment;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.view.SelectRecipientFragment_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.success.presenter.MoneySendSuccessNewPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.success.presenter.MoneySendSuccessNewPresenter_Factory;
import com.melrinia.rncbbeta.main.moneysendnew.success.view.MoneySendSuccessNewFragment;
import com.melrinia.rncbbeta.main.moneysendnew.success.view.MoneySendSuccessNewFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.account.close.ICloseAccountContract;
import com.melrinia.rncbbeta.main.myproduct.account.close.presenter.CloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.close.presenter.CloseAccountPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.account.close.view.CloseAccountFragment;
import com.melrinia.rncbbeta.main.myproduct.account.close.view.CloseAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.IConfirmCloseAccountContract;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.presenter.ConfirmCloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.presenter.ConfirmCloseAccountPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view.ConfirmCloseAccountFragment;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view.ConfirmCloseAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.account.detail.presenter.AccountDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.detail.presenter.AccountDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.account.detail.view.AccountDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.presenter.SuccessCloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.presenter.SuccessCloseAccountPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.view.SuccessCloseAccountFragment;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.view.SuccessCloseAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.bonus.presenter.MyBonusPresenter;
import com.melrinia.rncbbeta.main.myproduct.bonus.presenter.MyBonusPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.bonus.view.MyBonusFragment;
import com.melrinia.rncbbeta.main.myproduct.bonus.view.MyBonusFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.analytics.view.ExtractCardAnalyticsFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.ICardBlockConfirmContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.presenter.CardBlockConfirmPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.presenter.CardBlockConfirmPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view.CardBlockConfirmFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view.CardBlockConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.ICardBlockContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.presenter.CardBlockPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.presenter.CardBlockPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view.CardBlockFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view.CardBlockFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.ICardBlockSuccessContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.presenter.CardBlockSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.presenter.CardBlockSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view.CardBlockSuccessFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view.CardBlockSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.IChangePinContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.presenter.ChangePinPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.presenter.ChangePinPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view.ChangePinFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view.ChangePinFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.IConfirmConnectMirAcceptContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.presenter.ConfirmConnectMirAcceptPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.presenter.ConfirmConnectMirAcceptPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view.ConfirmConnectMirAcceptFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view.ConfirmConnectMirAcceptFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.presenter.ConnectMirAcceptPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view.ConnectMirAcceptFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view.ConnectMirAcceptFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.presenter.MakeMainCardPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.presenter.MakeMainCardPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view.MakeMainCardFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.maincard.view.MakeMainCardFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.IProductRenameContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.presenter.ProductRenamePresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.presenter.ProductRenamePresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view.ProductRenameFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view.ProductRenameFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.IConfirmSmsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.presenter.ConfirmSmsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.presenter.ConfirmSmsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view.ConfirmSmsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view.ConfirmSmsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.ISmsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.presenter.SmsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.presenter.SmsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view.SmsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view.SmsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.ICardDepositContract;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.presenter.CardDepositPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.presenter.CardDepositPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.view.CardDepositDialog;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.view.CardDepositDialog_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.detail.ICardDetailContract;
import com.melrinia.rncbbeta.main.myproduct.card.detail.presenter.CardDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.detail.presenter.CardDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.presenter.KindCardInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.presenter.KindCardInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.view.KindCardInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.view.KindCardInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.presenter.KindCardRegistrationPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.presenter.KindCardRegistrationPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view.KindCardRegistrationFragment;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.main.view.KindCardRegistrationFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.presenter.KindCardSelectOperatorPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.presenter.KindCardSelectOperatorPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.view.KindCardSelectOperatorFragment;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.selectoperator.view.KindCardSelectOperatorFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.presenter.KindCardRegistrationSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.presenter.KindCardRegistrationSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.view.KindCardRegistrationSuccessFragment;
import com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.successregistration.view.KindCardRegistrationSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.presenter.KindCardLimitsPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.presenter.KindCardLimitsPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.view.KindCardLimitsFragment;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.view.KindCardLimitsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.list.presenter.MyCardListPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.list.presenter.MyCardListPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.card.list.view.MyCardListFragment;
import com.melrinia.rncbbeta.main.myproduct.card.list.view.MyCardListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.presenter.CreditDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.presenter.CreditDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.view.CreditDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.view.CreditDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.presenter.EarlyCreditRepaymentFullPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.presenter.EarlyCreditRepaymentFullPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.view.EarlyCreditRepaymentFullFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.view.EarlyCreditRepaymentFullFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter.EarlyCreditRepaymentPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter.EarlyCreditRepaymentPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view.EarlyCreditRepaymentFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view.EarlyCreditRepaymentFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.presenter.EarlyCreditRepaymentPartialPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.presenter.EarlyCreditRepaymentPartialPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.view.EarlyCreditRepaymentPartialFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.view.EarlyCreditRepaymentPartialFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.presenter.CreditRepaymentSmsPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.presenter.CreditRepaymentSmsPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view.CreditRepaymentSmsFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view.CreditRepaymentSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.list.presenter.MyCreditListPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.list.presenter.MyCreditListPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.list.view.MyCreditListFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.list.view.MyCreditListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.presenter.NewCreditGraphPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.presenter.NewCreditGraphPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view.NewCreditGraphFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.new_graph.view.NewCreditGraphFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.presenter.DebitWithAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.presenter.DebitWithAccountPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.view.DebitWithAccountFragment;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.view.DebitWithAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.presenter.ExtractDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.presenter.ExtractDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.view.ExtractDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.view.ExtractDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.filter.IStatementFilterContract;
import com.melrinia.rncbbeta.main.myproduct.filter.presenter.StatementFilterPresenter;
import com.melrinia.rncbbeta.main.myproduct.filter.presenter.StatementFilterPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterFragment;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.IChildMoneyBoxDetailContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.presenter.ChildMoneyBoxDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.presenter.ChildMoneyBoxDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view.ChildMoneyBoxDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view.ChildMoneyBoxDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.IChildMoneyBoxEditContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter.ChildMoneyBoxEditPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter.ChildMoneyBoxEditPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view.ChildMoneyBoxEditFragment;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view.ChildMoneyBoxEditFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.IChildMoneyBoxListContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.presenter.ChildMoneyBoxListPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.presenter.ChildMoneyBoxListPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.view.ChildMoneyBoxListFragment;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.view.ChildMoneyBoxListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.presenter.NewDebitListPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.presenter.NewDebitListPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view.NewDebitListFragment;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.debitlist.view.NewDebitListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.presenter.NewDebitInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.presenter.NewDebitInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view.NewDebitInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.info.view.NewDebitInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.presenter.OpenDebitNewPresenter;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.presenter.OpenDebitNewPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view.OpenDebitNewFragment;
import com.melrinia.rncbbeta.main.myproduct.new_open_debit.opendebitnew.view.OpenDebitNewFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.presenter.DebitListPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.presenter.DebitListPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view.DebitListFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view.DebitListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.presenter.DebitRateListPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.presenter.DebitRateListPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view.DebitRateListFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view.DebitRateListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.presenter.OpenDebitSmsPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.presenter.OpenDebitSmsPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view.OpenDebitSmsFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_sms.view.OpenDebitSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.presenter.OpenDebitSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.presenter.OpenDebitSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view.OpenDebitSuccessFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.open_debit_success.view.OpenDebitSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.presenter.OpenDebitPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.presenter.OpenDebitPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view.OpenDebitFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.opendebit.view.OpenDebitFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.ISelectProductForOpenDebitContract;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.presenter.SelectProductForOpenDebitPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.presenter.SelectProductForOpenDebitPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.view.SelectProductForOpenDebitDialog;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.view.SelectProductForOpenDebitDialog_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.presenter.AccountActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.presenter.AccountActionsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.view.AccountActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.account.view.AccountActionsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.ICardActionsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.presenter.CardActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.presenter.CardActionsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.view.CardActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.view.CardActionsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.presenter.CreditActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.presenter.CreditActionsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.view.CreditActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.view.CreditActionsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.presenter.DebitActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.presenter.DebitActionsInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.view.DebitActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.view.DebitActionsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.IProductActionsContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.presenter.ProductActionsPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.presenter.ProductActionsPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.presenter.AccountActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.presenter.AccountActionsManagementPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.view.AccountActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.account.view.AccountActionsManagementFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.ICardActionsManagementContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.presenter.CardActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.presenter.CardActionsManagementPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.view.CardActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.view.CardActionsManagementFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.presenter.CreditActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.presenter.CreditActionsManagementPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.view.CreditActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.view.CreditActionsManagementFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.presenter.DebitActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.presenter.DebitActionsManagementPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.view.DebitActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.view.DebitActionsManagementFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_info.IProductInfoContract;
import com.melrinia.rncbbeta.main.myproduct.product_info.presenter.ProductInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_info.presenter.ProductInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.product_info.view.ProductInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_info.view.ProductInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.presenter.MyReferencesPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.presenter.MyReferencesPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.view.MyReferencesFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.main.view.MyReferencesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.presenter.OrderReferenceDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.presenter.OrderReferenceDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view.OrderReferenceDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.detail.view.OrderReferenceDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.presenter.OrderReferencePresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.presenter.OrderReferencePresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view.OrderReferenceFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.main.view.OrderReferenceFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.presenter.OrderReferenceSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.presenter.OrderReferenceSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view.OrderReferenceSuccessFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view.OrderReferenceSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.IReferenceDetailContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.presenter.ReferenceDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.presenter.ReferenceDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view.ReferenceDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view.ReferenceDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.IReadyReferencesContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.presenter.ReadyReferencesPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.presenter.ReadyReferencesPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.view.ReadyReferencesFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.view.ReadyReferencesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.requsites.IProductRequisitesContract;
import com.melrinia.rncbbeta.main.myproduct.requsites.presenter.ProductRequisitesPresenter;
import com.melrinia.rncbbeta.main.myproduct.requsites.presenter.ProductRequisitesPresenter_Factory;
import com.melrinia.rncbbeta.main.myproduct.requsites.view.ProductRequisitesFragment;
import com.melrinia.rncbbeta.main.myproduct.requsites.view.ProductRequisitesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.news.list.adapter.NewsListAdapter;
import com.melrinia.rncbbeta.main.news.list.presenter.NewsListPresenter;
import com.melrinia.rncbbeta.main.news.list.presenter.NewsListPresenter_Factory;
import com.melrinia.rncbbeta.main.news.list.view.NewsListFragment;
import com.melrinia.rncbbeta.main.news.list.view.NewsListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.offers.list.adapter.OfferListAdapter;
import com.melrinia.rncbbeta.main.offers.list.presenter.OfferListPresenter;
import com.melrinia.rncbbeta.main.offers.list.presenter.OfferListPresenter_Factory;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListFragment;
import com.melrinia.rncbbeta.main.offers.list.view.OfferListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.onboarding.presenter.OnBoardingPresenter;
import com.melrinia.rncbbeta.main.onboarding.view.OnBoardingFragment;
import com.melrinia.rncbbeta.main.onboarding.view.OnBoardingFragment_MembersInjector;
import com.melrinia.rncbbeta.main.operation.detail.presenter.OperationDetailPresenter;
import com.melrinia.rncbbeta.main.operation.detail.presenter.OperationDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.operation.detail.view.OperationDetailFragment;
import com.melrinia.rncbbeta.main.operation.detail.view.OperationDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.operation.list.presenter.OperationListPresenter;
import com.melrinia.rncbbeta.main.operation.list.presenter.OperationListPresenter_Factory;
import com.melrinia.rncbbeta.main.operation.list.view.OperationListFragment;
import com.melrinia.rncbbeta.main.operation.list.view.OperationListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.category.IPaymentCategoryContract;
import com.melrinia.rncbbeta.main.payment.categories.category.presenter.PaymentCategoryPresenter;
import com.melrinia.rncbbeta.main.payment.categories.category.presenter.PaymentCategoryPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.categories.category.view.PaymentCategoryFragment;
import com.melrinia.rncbbeta.main.payment.categories.category.view.PaymentCategoryFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.IPaymentCategoryNewContract;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.presenter.PaymentCategoryNewPresenter;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.presenter.PaymentCategoryNewPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.view.PaymentCategoryNewFragment;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.view.PaymentCategoryNewFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.providers.IPaymentProvidersContract;
import com.melrinia.rncbbeta.main.payment.categories.providers.presenter.PaymentProvidersPresenter;
import com.melrinia.rncbbeta.main.payment.categories.providers.presenter.PaymentProvidersPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.categories.providers.view.PaymentProvidersFragment;
import com.melrinia.rncbbeta.main.payment.categories.providers.view.PaymentProvidersFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.search.ICategoriesSearchContract;
import com.melrinia.rncbbeta.main.payment.categories.search.presenter.CategoriesSearchPresenter;
import com.melrinia.rncbbeta.main.payment.categories.search.presenter.CategoriesSearchPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.categories.search.view.CategoriesSearchFragment;
import com.melrinia.rncbbeta.main.payment.categories.search.view.CategoriesSearchFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.IPaymentSubCategoryContract;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.presenter.PaymentSubCategoryPresenter;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.presenter.PaymentSubCategoryPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.view.PaymentSubCategoryFragment;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.view.PaymentSubCategoryFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.createtemplate.ICreateTemplateContract;
import com.melrinia.rncbbeta.main.payment.createtemplate.presenter.CreateTemplatePresenter;
import com.melrinia.rncbbeta.main.payment.createtemplate.presenter.CreateTemplatePresenter_Factory;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateFragment;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.paymentexecute.IPaymentExecuteContract;
import com.melrinia.rncbbeta.main.payment.paymentexecute.presenter.PaymentExecutePresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.presenter.PaymentExecutePresenter_Factory;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteFragment;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.paymentsms.IPaymentSmsContract;
import com.melrinia.rncbbeta.main.payment.paymentsms.presenter.PaymentSmsPresenter;
import com.melrinia.rncbbeta.main.payment.paymentsms.presenter.PaymentSmsPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.paymentsms.view.PaymentSmsFragment;
import com.melrinia.rncbbeta.main.payment.paymentsms.view.PaymentSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.IPaymentSuccessContract;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.presenter.PaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.presenter.PaymentSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.view.PaymentSuccessFragment;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.view.PaymentSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.provider.IPaymentProviderContract;
import com.melrinia.rncbbeta.main.payment.provider.presenter.PaymentProviderPresenter;
import com.melrinia.rncbbeta.main.payment.provider.presenter.PaymentProviderPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.provider.view.PaymentProviderFragment;
import com.melrinia.rncbbeta.main.payment.provider.view.PaymentProviderFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.selectenum.ISelectEnumContract;
import com.melrinia.rncbbeta.main.payment.selectenum.presenter.SelectEnumPresenter;
import com.melrinia.rncbbeta.main.payment.selectenum.presenter.SelectEnumPresenter_Factory;
import com.melrinia.rncbbeta.main.payment.selectenum.view.SelectEnumFragment;
import com.melrinia.rncbbeta.main.payment.selectenum.view.SelectEnumFragment_MembersInjector;
import com.melrinia.rncbbeta.main.push.filter.IPushFilterContract;
import com.melrinia.rncbbeta.main.push.filter.presenter.PushFilterPresenter;
import com.melrinia.rncbbeta.main.push.filter.presenter.PushFilterPresenter_Factory;
import com.melrinia.rncbbeta.main.push.filter.view.PushFilterFragment;
import com.melrinia.rncbbeta.main.push.filter.view.PushFilterFragment_MembersInjector;
import com.melrinia.rncbbeta.main.push.list.IPushListContract;
import com.melrinia.rncbbeta.main.push.list.presenter.PushListPresenter;
import com.melrinia.rncbbeta.main.push.list.presenter.PushListPresenter_Factory;
import com.melrinia.rncbbeta.main.push.list.view.PushListFragment;
import com.melrinia.rncbbeta.main.push.list.view.PushListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.qr.qrcategory.IQrCategoryContract;
import com.melrinia.rncbbeta.main.qr.qrcategory.presenter.QrCategoryPresenter;
import com.melrinia.rncbbeta.main.qr.qrcategory.presenter.QrCategoryPresenter_Factory;
import com.melrinia.rncbbeta.main.qr.qrcategory.view.QrCategoryFragment;
import com.melrinia.rncbbeta.main.qr.qrcategory.view.QrCategoryFragment_MembersInjector;
import com.melrinia.rncbbeta.main.qr.qrscan.presenter.QrScanPresenter;
import com.melrinia.rncbbeta.main.qr.qrscan.presenter.QrScanPresenter_Factory;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity;
import com.melrinia.rncbbeta.main.qr.qrscan.view.QrScanActivity_MembersInjector;
import com.melrinia.rncbbeta.main.regular.payment.IRegularPaymentContract;
import com.melrinia.rncbbeta.main.regular.payment.presenter.RegularPaymentPresenter;
import com.melrinia.rncbbeta.main.regular.payment.presenter.RegularPaymentPresenter_Factory;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentFragment;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentFragment_MembersInjector;
import com.melrinia.rncbbeta.main.requestmoney.add.presenter.AddRequestMoneyPresenter;
import com.melrinia.rncbbeta.main.requestmoney.add.presenter.AddRequestMoneyPresenter_Factory;
import com.melrinia.rncbbeta.main.requestmoney.add.view.AddRequestMoneyFragment;
import com.melrinia.rncbbeta.main.requestmoney.add.view.AddRequestMoneyFragment_MembersInjector;
import com.melrinia.rncbbeta.main.requestmoney.detail.IRequestMoneyDetailContract;
import com.melrinia.rncbbeta.main.requestmoney.detail.presenter.RequestMoneyDetailPresenter;
import com.melrinia.rncbbeta.main.requestmoney.detail.presenter.RequestMoneyDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.requestmoney.detail.view.RequestMoneyDetailFragment;
import com.melrinia.rncbbeta.main.requestmoney.detail.view.RequestMoneyDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.requestmoney.list.IRequestMoneyListContract;
import com.melrinia.rncbbeta.main.requestmoney.list.presenter.RequestMoneyListPresenter;
import com.melrinia.rncbbeta.main.requestmoney.list.presenter.RequestMoneyListPresenter_Factory;
import com.melrinia.rncbbeta.main.requestmoney.list.view.RequestMoneyListFragment;
import com.melrinia.rncbbeta.main.requestmoney.list.view.RequestMoneyListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.requestmoney.main.IRequestMoneyMainContract;
import com.melrinia.rncbbeta.main.requestmoney.main.presenter.RequestMoneyMainPresenter;
import com.melrinia.rncbbeta.main.requestmoney.main.presenter.RequestMoneyMainPresenter_Factory;
import com.melrinia.rncbbeta.main.requestmoney.main.view.RequestMoneyMainFragment;
import com.melrinia.rncbbeta.main.requestmoney.main.view.RequestMoneyMainFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.banklist.ISbpBankListContract;
import com.melrinia.rncbbeta.main.sbp.banklist.presenter.SbpBankListPresenter;
import com.melrinia.rncbbeta.main.sbp.banklist.presenter.SbpBankListPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.banklist.view.SbpBankListFragment;
import com.melrinia.rncbbeta.main.sbp.banklist.view.SbpBankListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.check.ISbpCheckContract;
import com.melrinia.rncbbeta.main.sbp.check.presenter.SbpCheckPresenter;
import com.melrinia.rncbbeta.main.sbp.check.presenter.SbpCheckPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.check.view.SbpCheckFragment;
import com.melrinia.rncbbeta.main.sbp.check.view.SbpCheckFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.ISbpDefaultBankConfirmContract;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.presenter.SbpDefaultBankConfirmPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.presenter.SbpDefaultBankConfirmPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view.SbpDefaultBankConfirmFragment;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view.SbpDefaultBankConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.ISbpDefaultBankContract;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.presenter.SbpDefaultBankPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.presenter.SbpDefaultBankPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.view.SbpDefaultBankFragment;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.view.SbpDefaultBankFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.ISbpDefaultBankSuccessContract;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.presenter.SbpDefaultBankSuccessPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.presenter.SbpDefaultBankSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.view.SbpDefaultBankSuccessFragment;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.view.SbpDefaultBankSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.main.ISbpMainContract;
import com.melrinia.rncbbeta.main.sbp.main.presenter.SbpMainPresenter;
import com.melrinia.rncbbeta.main.sbp.main.presenter.SbpMainPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.main.view.SbpMainFragment;
import com.melrinia.rncbbeta.main.sbp.main.view.SbpMainFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.otp.ISbpOtpContract;
import com.melrinia.rncbbeta.main.sbp.otp.presenter.SbpOtpPresenter;
import com.melrinia.rncbbeta.main.sbp.otp.presenter.SbpOtpPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.otp.view.SbpOtpFragment;
import com.melrinia.rncbbeta.main.sbp.otp.view.SbpOtpFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.phone.ISbpPhoneContract;
import com.melrinia.rncbbeta.main.sbp.phone.presenter.SbpPhonePresenter;
import com.melrinia.rncbbeta.main.sbp.phone.presenter.SbpPhonePresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.phone.view.SbpPhoneFragment;
import com.melrinia.rncbbeta.main.sbp.phone.view.SbpPhoneFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.selectproduct.ISbpSelectProductContract;
import com.melrinia.rncbbeta.main.sbp.selectproduct.presenter.SbpSelectProductPresenter;
import com.melrinia.rncbbeta.main.sbp.selectproduct.presenter.SbpSelectProductPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.selectproduct.view.SbpSelectProductDialog;
import com.melrinia.rncbbeta.main.sbp.selectproduct.view.SbpSelectProductDialog_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.success.ISbpSuccessContract;
import com.melrinia.rncbbeta.main.sbp.success.presenter.SbpSuccessPresenter;
import com.melrinia.rncbbeta.main.sbp.success.presenter.SbpSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.sbp.success.view.SbpSuccessFragment;
import com.melrinia.rncbbeta.main.sbp.success.view.SbpSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.selectproduct.ISelectProductContract;
import com.melrinia.rncbbeta.main.selectproduct.presenter.SelectProductPresenter;
import com.melrinia.rncbbeta.main.selectproduct.presenter.SelectProductPresenter_Factory;
import com.melrinia.rncbbeta.main.selectproduct.view.SelectProductDialog;
import com.melrinia.rncbbeta.main.selectproduct.view.SelectProductDialog_MembersInjector;
import com.melrinia.rncbbeta.main.selectproductnew.ISelectProductNewContract;
import com.melrinia.rncbbeta.main.selectproductnew.presenter.SelectProductNewPresenter;
import com.melrinia.rncbbeta.main.selectproductnew.presenter.SelectProductNewPresenter_Factory;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog_MembersInjector;
import com.melrinia.rncbbeta.main.settings.blocksettings.IBlockSettingsContract;
import com.melrinia.rncbbeta.main.settings.blocksettings.presenter.BlockSettingsPresenter;
import com.melrinia.rncbbeta.main.settings.blocksettings.presenter.BlockSettingsPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.blocksettings.view.BlockSettingsFragment;
import com.melrinia.rncbbeta.main.settings.blocksettings.view.BlockSettingsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.change_password.main.IChangePasswordContract;
import com.melrinia.rncbbeta.main.settings.change_password.main.presenter.ChangePasswordPresenter;
import com.melrinia.rncbbeta.main.settings.change_password.main.presenter.ChangePasswordPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.change_password.main.view.ChangePasswordFragment;
import com.melrinia.rncbbeta.main.settings.change_password.main.view.ChangePasswordFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.change_password.success.IChangePasswordSuccessContract;
import com.melrinia.rncbbeta.main.settings.change_password.success.presenter.ChangePasswordSuccessPresenter;
import com.melrinia.rncbbeta.main.settings.change_password.success.presenter.ChangePasswordSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.change_password.success.view.ChangePasswordSuccessFragment;
import com.melrinia.rncbbeta.main.settings.change_password.success.view.ChangePasswordSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.main.ISettingsContract;
import com.melrinia.rncbbeta.main.settings.main.presenter.SettingsPresenter;
import com.melrinia.rncbbeta.main.settings.main.presenter.SettingsPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.main.view.SettingsFragment;
import com.melrinia.rncbbeta.main.settings.main.view.SettingsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.notification.presenter.NotificationSettingsPresenter;
import com.melrinia.rncbbeta.main.settings.notification.presenter.NotificationSettingsPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.notification.view.NotificationSettingsFragment;
import com.melrinia.rncbbeta.main.settings.notification.view.NotificationSettingsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.presenter.InfoPassResetPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.presenter.InfoPassResetPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.view.InfoPassResetFragment;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.view.InfoPassResetFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.IPassResetContract;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.presenter.PassResetPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.presenter.PassResetPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.view.PassResetFragment;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.view.PassResetFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.ISuccessPassResetContract;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.presenter.SuccessPassResetPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.presenter.SuccessPassResetPresenter_Factory;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view.SuccessPassResetFragment;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view.SuccessPassResetFragment_MembersInjector;
import com.melrinia.rncbbeta.main.taxes.main.ITaxesContract;
import com.melrinia.rncbbeta.main.taxes.main.presenter.TaxesPresenter;
import com.melrinia.rncbbeta.main.taxes.main.presenter.TaxesPresenter_Factory;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesFragment;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.taxes.selectdata.ISelectTaxesDataContract;
import com.melrinia.rncbbeta.main.taxes.selectdata.presenter.SelectTaxesDataPresenter;
import com.melrinia.rncbbeta.main.taxes.selectdata.presenter.SelectTaxesDataPresenter_Factory;
import com.melrinia.rncbbeta.main.taxes.selectdata.view.SelectTaxesDataFragment;
import com.melrinia.rncbbeta.main.taxes.selectdata.view.SelectTaxesDataFragment_MembersInjector;
import com.melrinia.rncbbeta.main.templates.regular.payment.IRegularPaymentListContract;
import com.melrinia.rncbbeta.main.templates.regular.payment.presenter.RegularPaymentListPresenter;
import com.melrinia.rncbbeta.main.templates.regular.payment.presenter.RegularPaymentListPresenter_Factory;
import com.melrinia.rncbbeta.main.templates.regular.payment.view.RegularPaymentListFragment;
import com.melrinia.rncbbeta.main.templates.regular.payment.view.RegularPaymentListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.templates.template.ITemplatesListContract;
import com.melrinia.rncbbeta.main.templates.template.presenter.TemplatesListPresenter;
import com.melrinia.rncbbeta.main.templates.template.presenter.TemplatesListPresenter_Factory;
import com.melrinia.rncbbeta.main.templates.template.view.TemplatesListFragment;
import com.melrinia.rncbbeta.main.templates.template.view.TemplatesListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.ITourBonusConfirmContract;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.presenter.TourBonusConfirmPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.presenter.TourBonusConfirmPresenter_Factory;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.view.TourBonusConfirmFragment;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.view.TourBonusConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.tour_bonus.info.ITourBonusInfoContract;
import com.melrinia.rncbbeta.main.tour_bonus.info.presenter.TourBonusInfoPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.info.presenter.TourBonusInfoPresenter_Factory;
import com.melrinia.rncbbeta.main.tour_bonus.info.view.TourBonusInfoFragment;
import com.melrinia.rncbbeta.main.tour_bonus.info.view.TourBonusInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.tour_bonus.main.ITourBonusContract;
import com.melrinia.rncbbeta.main.tour_bonus.main.presenter.TourBonusPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.main.presenter.TourBonusPresenter_Factory;
import com.melrinia.rncbbeta.main.tour_bonus.main.view.TourBonusFragment;
import com.melrinia.rncbbeta.main.tour_bonus.main.view.TourBonusFragment_MembersInjector;
import com.melrinia.rncbbeta.main.tour_bonus.success.ITourBonusSuccessContract;
import com.melrinia.rncbbeta.main.tour_bonus.success.presenter.TourBonusSuccessPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.success.presenter.TourBonusSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.tour_bonus.success.view.TourBonusSuccessFragment;
import com.melrinia.rncbbeta.main.tour_bonus.success.view.TourBonusSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.IClientTransferSmsContract;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.presenter.ClientTransferSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.presenter.ClientTransferSmsPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view.ClientTransferSmsFragment;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view.ClientTransferSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.IClientTransferSuccessContract;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.presenter.ClientTransferSuccessPresenter;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.presenter.ClientTransferSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view.ClientTransferSuccessFragment;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view.ClientTransferSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.client.clientdata.view.ClientTransferDataFragment;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.IClientTransferContract;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.presenter.ClientTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.presenter.ClientTransferPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view.ClientTransferFragment;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view.ClientTransferFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.list.presenter.ListPresenter;
import com.melrinia.rncbbeta.main.transfer.list.view.ListFragment;
import com.melrinia.rncbbeta.main.transfer.list.view.ListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.own.account.main.ITransferOwnAccountContract;
import com.melrinia.rncbbeta.main.transfer.own.account.main.presenter.TransferOwnAccountPresenter;
import com.melrinia.rncbbeta.main.transfer.own.account.main.presenter.TransferOwnAccountPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountFragment;
import com.melrinia.rncbbeta.main.transfer.own.account.main.view.TransferOwnAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.ITransferOwnAccountSmsContact;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.presenter.TransferOwnAccountSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.presenter.TransferOwnAccountSmsPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view.TransferOwnAccountSmsFragment;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersms.view.TransferOwnAccountSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.ITransferOwnAccountSuccessContract;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.presenter.TransferOwnAccountSuccessPresenter;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.presenter.TransferOwnAccountSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view.TransferOwnAccountSuccessFragment;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view.TransferOwnAccountSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.IBudgetTransferContract;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.presenter.BudgetTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.presenter.BudgetTransferPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.presenter.IndividualTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.presenter.IndividualTransferPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view.IndividualTransferFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.individualtransfer.view.IndividualTransferFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.presenter.LegalTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.presenter.LegalTransferPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view.LegalTransferFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.legaltransfer.view.LegalTransferFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.ISelectTransferTypeContract;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.presenter.SelectTransferTypePresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.presenter.SelectTransferTypePresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view.SelectTransferTypeFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view.SelectTransferTypeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.IRurTransferSmsContact;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.presenter.RurTransferSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.presenter.RurTransferSmsPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.IRurTransferSuccessContract;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.presenter.RurTransferSuccessPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.presenter.RurTransferSuccessPresenter_Factory;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view.RurTransferSuccessFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view.RurTransferSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.update.presenter.UpdateAppPresenter;
import com.melrinia.rncbbeta.main.update.presenter.UpdateAppPresenter_Factory;
import com.melrinia.rncbbeta.main.update.view.UpdateAppActivity;
import com.melrinia.rncbbeta.main.update.view.UpdateAppActivity_MembersInjector;
import com.melrinia.rncbbeta.main.userprofile.dialogs.ChooseImageDialog;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.presenter.DocumentDetailPresenter;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.presenter.DocumentDetailPresenter_Factory;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.view.DocumentDetailFragment;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.view.DocumentDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.userprofile.documents.IUserDocumentsContract;
import com.melrinia.rncbbeta.main.userprofile.documents.presenter.UserDocumentsPresenter;
import com.melrinia.rncbbeta.main.userprofile.documents.presenter.UserDocumentsPresenter_Factory;
import com.melrinia.rncbbeta.main.userprofile.documents.view.UserDocumentsFragment;
import com.melrinia.rncbbeta.main.userprofile.documents.view.UserDocumentsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.userprofile.main.IUserProfileContract;
import com.melrinia.rncbbeta.main.userprofile.main.presenter.UserProfilePresenter;
import com.melrinia.rncbbeta.main.userprofile.main.presenter.UserProfilePresenter_Factory;
import com.melrinia.rncbbeta.main.userprofile.main.view.UserProfileFragment;
import com.melrinia.rncbbeta.main.userprofile.main.view.UserProfileFragment_MembersInjector;
import com.melrinia.rncbbeta.main.userprofile.security.ISettingsSecurityContract;
import com.melrinia.rncbbeta.main.userprofile.security.presenter.SettingsSecurityPresenter;
import com.melrinia.rncbbeta.main.userprofile.security.presenter.SettingsSecurityPresenter_Factory;
import com.melrinia.rncbbeta.main.userprofile.security.view.SettingsSecurityFragment;
import com.melrinia.rncbbeta.main.userprofile.security.view.SettingsSecurityFragment_MembersInjector;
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
import com.melrinia.rncbbeta.menu.drawermenu.presenter.DrawerMenuPresenter_Factory;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity;
import com.melrinia.rncbbeta.menu.drawermenu.view.DrawerMenuActivity_MembersInjector;
import com.melrinia.rncbbeta.menu.drawerview.view.DrawerViewFragment;
import com.melrinia.rncbbeta.rest.service.LogService;
import com.melrinia.rncbbeta.session.SessionControlPresenter;
import com.melrinia.rncbbeta.session.SessionControlPresenter_Factory;
import com.melrinia.rncbbeta.session.SessionControlService;
import com.melrinia.rncbbeta.session.SessionControlService_MembersInjector;
import com.melrinia.rncbbeta.splash.presenter.SplashScreenPresenter;
import com.melrinia.rncbbeta.splash.presenter.SplashScreenPresenter_Factory;
import com.melrinia.rncbbeta.splash.view.SplashScreenActivity;
import com.melrinia.rncbbeta.splash.view.SplashScreenActivity_MembersInjector;
import com.melrinia.rncbbeta.store.Store;
import com.melrinia.rncbbeta.store.StoreHelper;
import com.melrinia.rncbbeta.store.StoreHelper_Factory;
import com.melrinia.rncbbeta.utils.interceptor.LogSender;
import com.melrinia.rncbbeta.utils.interceptor.LogSender_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent with one Provider field per application-level binding. The
 * private constructor assigns all of them through initialize, so a component from Builder.build()
 * is fully wired before any getter runs. Getters only call get(); they build nothing themselves.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Not wrapped in DoubleCheck, so each get() asks ApplicationModule again, and whether that gives
   * the same Store depends on the module. In this file only the StoreHelper factory reads it, and
   * StoreHelper is cached, so through this path a Store is requested once for the life of the
   * component.
   */
  private Provider<Store> provideStoreProvider;

  /**
   * Cached. The first get() builds StoreHelper from a Store and later calls return that object.
   * storeHelper() and the AppDataManager factory both read this one provider, so they see the same
   * StoreHelper.
   */
  private Provider<StoreHelper> storeHelperProvider;

  /**
   * Shared by appDataManager(), the RequestManager factory and the DataManager factory, so all
   * three work with one cached AppDataManager rather than separate copies.
   */
  private Provider<AppDataManager> appDataManagerProvider;

  /**
   * Retrofit for the log service only. It is kept apart from the four Retrofit instances passed to
   * RequestManager, so changing those does not touch logging and the reverse.
   */
  private Provider<Retrofit> getLogRetrofitProvider;

  /**
   * Cached LogService built on the log Retrofit. Its only consumer in this file is the LogSender
   * factory.
   */
  private Provider<LogService> createServiceProvider;

  /**
   * Depends on LogService, which depends on the log Retrofit. Building the first client that takes
   * a LogSender therefore pulls in the whole log chain once, in the order log Retrofit,
   * LogService, LogSender.
   */
  private Provider<LogSender> logSenderProvider;

  /**
   * OkHttpClient behind the Melrinia Retrofit. It is built with the shared LogSender and cached,
   * so every request through that Retrofit uses this one client.
   */
  private Provider<OkHttpClient> provideMelriniaOkHttpClientProvider;

  /**
   * One cached Gson is passed to all four Retrofit factories. Changing how it is built changes
   * parsing for the Melrinia, Support, ISimple and Mocker clients together.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached Retrofit pairing the Melrinia client with the shared Gson. It is one of the four
   * Retrofit providers RequestManager receives.
   */
  private Provider<Retrofit> provideMelriniaRetrofitProvider;

  /**
   * Second client built with the shared LogSender. It backs the Support Retrofit only.
   */
  private Provider<OkHttpClient> provideSupportOkHttpClientProvider;

  /**
   * Cached Retrofit over the Support client and the shared Gson, passed to RequestManager as its
   * third argument.
   */
  private Provider<Retrofit> provideSupportRetrofitProvider;

  /**
   * Typed as an OkHttpClient. It is the client handed to the ISimple Retrofit factory, and the
   * third and last client that receives the LogSender.
   */
  private Provider<OkHttpClient> provideISimpleApiServiceProvider;

  /**
   * Cached Retrofit over the client in provideISimpleApiServiceProvider and the shared Gson.
   */
  private Provider<Retrofit> provideISimpleRetrofitProvider;

  /**
   * Unlike the other three clients, its factory gets only the module and no LogSender.
   */
  private Provider<OkHttpClient> provideMockerOkHttpClientProvider;

  /**
   * Cached Retrofit over the Mocker client and the shared Gson, passed to RequestManager last.
   */
  private Provider<Retrofit> provideMockerRetrofitProvider;

  /**
   * Cached. The RequestManager is built from AppDataManager and all four Retrofit providers, in
   * the argument order used in initialize.
   */
  private Provider<RequestManager> requestManagerProvider;

  /**
   * Cached DatabaseManager with no dependencies. databaseManager() and DataManager share it.
   */
  private Provider<DatabaseManager> databaseManagerProvider;

  /**
   * Cached DataSourceManager with no dependencies. dataSourceManager() and DataManager share it.
   */
  private Provider<DataSourceManager> dataSourceManagerProvider;

  /**
   * Cached top-level manager combining RequestManager, AppDataManager, DataSourceManager and
   * DatabaseManager. Each of these is the same object the matching getter returns.
   */
  private Provider<DataManager> dataManagerProvider;

  /**
   * Cached EventBusController with no dependencies. Every eventBusController() call on this
   * component returns the same object.
   */
  private Provider<EventBusController> eventBusControllerProvider;

  /**
   * Not cached, and assigned last in initialize. Only ConfigPersistentComponentImpl reads it, for
   * three presenters. That is safe because an inner component can only be made through
   * configPersistentComponent(), after the constructor has returned.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Kept so FragmentComponentImpl's adapter helpers can ask this module for a Context directly
   * through the static factory method, without going through provideContextProvider.
   */
  private final ApplicationModule applicationModule;

  /**
   * Private, so Builder.build() is the only way in. Every module argument reaching here is
   * non-null: applicationModule is checked by build(), and the other two are defaulted when unset.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModule, NetModule netModule, LogNetModule logNetModule) {
    // The field is set before initialize, although initialize uses its own parameter. The field is
    // read later, by the adapter helpers.
    this.applicationModule = applicationModule;
    // Must stay in the constructor. Every getter and configPersistentComponent() assumes the
    // providers are already assigned, and get() on a null field would throw NullPointerException.
    initialize(applicationModule, netModule, logNetModule);
  }

  /**
   * Entry point for building the component. The returned Builder needs applicationModule(...)
   * before build(); netModule and logNetModule are optional.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every application-level provider. Each create call captures the provider objects
   * passed to it at that moment, so a provider must be assigned before the statement that passes
   * it on. If the StoreHelper statement were moved above the Store statement, StoreHelper_Factory
   * would receive null instead of a provider.
   */
  private void initialize(
      ApplicationModule applicationModule, NetModule netModule, LogNetModule logNetModule) {
    // Left unwrapped, so whether a Store is reused across calls is decided by ApplicationModule,
    // not by this component.
    this.provideStoreProvider =
        ApplicationModule_ProvideStoreFactory.create(applicationModule);
    // Needs provideStoreProvider, which the previous statement assigns. DoubleCheck makes this the
    // single StoreHelper for the component.
    this.storeHelperProvider = DoubleCheck.provider(StoreHelper_Factory.create(provideStoreProvider));
    // Comes after storeHelperProvider because it captures that provider. AppDataManager is cached,
    // so requestManager() and dataManager() later share it.
    this.appDataManagerProvider =
        DoubleCheck.provider(AppDataManager_Factory.create(storeHelperProvider));
    // Start of the log chain: log Retrofit, then LogService over it, then LogSender over that. The
    // three statements must keep this order, since each captures the provider assigned just before
    // it.
    this.getLogRetrofitProvider =
        DoubleCheck.provider(
            LogNetModule_GetLogRetrofitFactory.create(logNetModule));
    // Receives the module and the log Retrofit provider assigned on the previous statement.
    this.createServiceProvider =
        DoubleCheck.provider(
            LogNetModule_CreateServiceFactory.create(logNetModule, getLogRetrofitProvider));
    // One LogSender is shared by the Melrinia, Support and ISimple clients below.
    this.logSenderProvider = DoubleCheck.provider(LogSender_Factory.create(createServiceProvider));
    // First of the three clients that capture logSenderProvider, so it must follow the LogSender
    // statement.
    this.provideMelriniaOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideMelriniaOkHttpClientFactory.create(
                netModule, logSenderProvider));
    // Assigned before any Retrofit statement that needs Gson. Moving it below the Melrinia
    // Retrofit statement would pass null to that factory.
    this.provideGsonProvider =
        DoubleCheck.provider(NetModule_ProvideGsonFactory.create(netModule));
    // Captures the Melrinia client from two statements above and the shared Gson from the previous
    // one.
    this.provideMelriniaRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideMelriniaRetrofitFactory.create(
                netModule, provideMelriniaOkHttpClientProvider, provideGsonProvider));
    // Support client, built with the same cached LogSender as the Melrinia client.
    this.provideSupportOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideSupportOkHttpClientFactory.create(
                netModule, logSenderProvider));
    // Support Retrofit over the Support client and the shared Gson.
    this.provideSupportRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideSupportRetrofitFactory.create(
                netModule, provideSupportOkHttpClientProvider, provideGsonProvider));
    // ISimple client, the third consumer of the shared LogSender.
    this.provideISimpleApiServiceProvider =
        DoubleCheck.provider(
            NetModule_ProvideISimpleApiServiceFactory.create(
                netModule, logSenderProvider));
    // ISimple Retrofit, built from the client in provideISimpleApiServiceProvider and the shared
    // Gson.
    this.provideISimpleRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideISimpleRetrofitFactory.create(
                netModule, provideISimpleApiServiceProvider, provideGsonProvider));
    // Mocker client; its factory takes the module alone and no LogSender.
    this.provideMockerOkHttpClientProvider =
        DoubleCheck.provider(
            NetModule_ProvideMockerOkHttpClientFactory.create(netModule));
    // Mocker Retrofit, the last of the four Retrofit providers RequestManager needs.
    this.provideMockerRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideMockerRetrofitFactory.create(
                netModule, provideMockerOkHttpClientProvider, provideGsonProvider));
    // Must come after AppDataManager and all four Retrofit statements, because it captures each of
    // those providers. The argument order, AppDataManager then Melrinia, Support, ISimple and
    // Mocker, must match what RequestManager_Factory.create expects.
    this.requestManagerProvider =
        DoubleCheck.provider(
            RequestManager_Factory.create(
                appDataManagerProvider,
                provideMelriniaRetrofitProvider,
                provideSupportRetrofitProvider,
                provideISimpleRetrofitProvider,
                provideMockerRetrofitProvider));
    // No dependencies, so it can sit anywhere before the DataManager statement that captures it.
    this.databaseManagerProvider = DoubleCheck.provider(DatabaseManager_Factory.create());
    // Also free of dependencies. It has to be assigned before DataManager only because that
    // factory captures it.
    this.dataSourceManagerProvider = DoubleCheck.provider(DataSourceManager_Factory.create());
    // Captures four providers assigned earlier. Example: on a new component, dataManager() first
    // builds the DataManager here, and later requestManager() calls return the same RequestManager
    // that this DataManager was built with.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                requestManagerProvider,
                appDataManagerProvider,
                dataSourceManagerProvider,
                databaseManagerProvider));
    // Cached, and free of dependencies, so its position here has no effect on the others.
    this.eventBusControllerProvider =
        DoubleCheck.provider(EventBusController_Factory.create());
    // Assigned last and not wrapped in DoubleCheck. It is read only by
    // ConfigPersistentComponentImpl, which cannot exist until this method has returned.
    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(applicationModule);
  }

  /**
   * Returns the cached StoreHelper. The first call on a component builds it and asks the module
   * for a Store; later calls return the same object.
   */
  @Override
  public StoreHelper storeHelper() {
    return storeHelperProvider.get();
  }

  /**
   * Returns the cached RequestManager. Two calls on the same component give the identical object.
   */
  @Override
  public RequestManager requestManager() {
    return requestManagerProvider.get();
  }

  /**
   * Returns the cached DatabaseManager, the one DataManager also holds.
   */
  @Override
  public DatabaseManager databaseManager() {
    return databaseManagerProvider.get();
  }

  /**
   * Returns the cached AppDataManager shared with RequestManager and DataManager.
   */
  @Override
  public AppDataManager appDataManager() {
    return appDataManagerProvider.get();
  }

  /**
   * Returns the cached DataSourceManager shared with DataManager.
   */
  @Override
  public DataSourceManager dataSourceManager() {
    return dataSourceManagerProvider.get();
  }

  /**
   * Returns the cached DataManager. Its managers are the same objects the other getters return.
   */
  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  /**
   * Returns the single cached EventBusController of this component.
   */
  @Override
  public EventBusController eventBusController() {
    return eventBusControllerProvider.get();
  }

  /**
   * Not cached. Each call returns a new ConfigPersistentComponentImpl with fresh presenter
   * providers, so presenters are never shared between two results. Example: get two results,
   * inject a SignInFragment through a fragment component of each, and you get two different
   * SignInPresenter objects. A caller that wants presenters to be reused must keep the returned
   * object and build its subcomponents from it.
   */
  @Override
  public ConfigPersistentComponent configPersistentComponent() {
    return new ConfigPersistentComponentImpl();
  }

  /**
   * Non-static inner class, so it reads the outer provideContextProvider and applicationModule
   * directly. Each presenter built here lives as long as this object and is shared by every
   * activity, fragment, service and view component it creates.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * The provider fields start as null and are assigned once, in initialize, initialize2 or initialize3. Each holds a
     * DoubleCheck-wrapped factory, so the presenter type it names exists at most once per
     * ConfigPersistentComponentImpl instance.
     */
    private Provider<AccountActionsInfoPresenter> accountActionsInfoPresenterProvider;

    /**
     * Read only by injectAccountActionsManagementFragment, which uses that fragment's
     * injectPresenter rather than injectMPresenter. Assigned in initialize2.
     */
    private Provider<AccountActionsManagementPresenter> accountActionsManagementPresenterProvider;

    private Provider<AccountDetailPresenter> accountDetailPresenterProvider;

    /**
     * Assigned in initialize2 and read by injectAddParticipantFragment.
     */
    private Provider<AddParticipantPresenter> addParticipantPresenterProvider;

    private Provider<AddRequestMoneyPresenter> addRequestMoneyPresenterProvider;

    /**
     * Read by ViewComponentImpl for AtmBlockView, not by any fragment helper. Assigned in
     * initialize3.
     */
    private Provider<AtmBlockPresenter> atmBlockPresenterProvider;

    /**
     * Read for AtmDetailDialog, a dialog injected through FragmentComponentImpl like the
     * fragments. Assigned in initialize.
     */
    private Provider<AtmDetailPresenter> atmDetailPresenterProvider;

    /**
     * Assigned in initialize2, in the child-device group, and read by
     * injectAttachChildDeviceMainFragment.
     */
    private Provider<AttachChildDeviceMainPresenter> attachChildDeviceMainPresenterProvider;

    /**
     * Assigned in initialize and read by injectAttachDeviceMainFragment.
     */
    private Provider<AttachDeviceMainPresenter> attachDeviceMainPresenterProvider;

    /**
     * None of these fields is final, and only the initialize methods assign them. Each one must be set
     * before the matching inject method runs, or get() on the null field throws a
     * NullPointerException during injection. The set of fields must also cover every inject
     * method below: a view type with no provider here cannot be injected by this component.
     */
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

    /**
     * Injected into CardDepositDialog, not a fragment, through the fragment component.
     */
    private Provider<CardDepositPresenter> cardDepositPresenterProvider;

    /**
     * Read by injectCardDetailFragment, which writes through injectPresenter; the member name
     * differs from most other screens.
     */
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

    /**
     * One of three presenters here whose factory takes the outer Context provider. Assigned in
     * initialize2.
     */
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

    /**
     * Built with the outer Context provider, like ChildMoneyBoxEditPresenter and
     * UserProfilePresenter. Assigned in initialize2.
     */
    private Provider<CreateChildDebitPresenter> createChildDebitPresenterProvider;

    private Provider<CreateChildDebitSuccessPresenter> createChildDebitSuccessPresenterProvider;

    private Provider<CreateTemplatePresenter> createTemplatePresenterProvider;

    private Provider<CreditActionsInfoPresenter> creditActionsInfoPresenterProvider;

    private Provider<CreditActionsManagementPresenter> creditActionsManagementPresenterProvider;

    private Provider<CreditDetailPresenter> creditDetailPresenterProvider;

    private Provider<CreditRepaymentSmsPresenter> creditRepaymentSmsPresenterProvider;

    private Provider<DebitActionsInfoPresenter> debitActionsInfoPresenterProvider;

    /**
     * Read by injectDebitActionsManagementFragment, which uses injectPresenter.
     */
    private Provider<DebitActionsManagementPresenter> debitActionsManagementPresenterProvider;

    private Provider<DebitListPresenter> debitListPresenterProvider;

    private Provider<DebitRateListPresenter> debitRateListPresenterProvider;

    private Provider<DebitWithAccountPresenter> debitWithAccountPresenterProvider;

    private Provider<DocumentDetailPresenter> documentDetailPresenterProvider;

    /**
     * Consumed by ActivityComponentImpl for DrawerMenuActivity, not by a fragment.
     */
    private Provider<DrawerMenuPresenter> drawerMenuPresenterProvider;

    private Provider<KibCodePresenter> kibCodePresenterProvider;

    private Provider<PinCodePresenter> pinCodePresenterProvider;

    /**
     * None of these provider fields is final, and each is assigned only in the initialize methods. Each
     * one must hold a non-null Provider before any fragment that reads it is injected;
     * otherwise the get() call in the matching inject method throws NullPointerException.
     * Whether two fragments receive the same presenter object or separate ones is decided by
     * the Provider stored here, not by the inject methods below, which simply call get().
     */
    private Provider<QuestionPresenter> questionPresenterProvider;

    /**
     * Read by injectFaqCategoriesFragment through injectPresenter.
     */
    private Provider<FaqCategoriesPresenter> faqCategoriesPresenterProvider;

    private Provider<MyCardListPresenter> myCardListPresenterProvider;

    private Provider<KindCardDetailPresenter> kindCardDetailPresenterProvider;

    private Provider<EmptyChildCardPresenter> emptyChildCardPresenterProvider;

    private Provider<MoneySendNewPresenter> moneySendNewPresenterProvider;

    private Provider<ExchangePresenter> exchangePresenterProvider;

    private Provider<ProductInfoPresenter> productInfoPresenterProvider;

    private Provider<SelectFineDataPresenter> selectFineDataPresenterProvider;

    private Provider<FinePresenter> finePresenterProvider;

    private Provider<MyCreditListPresenter> myCreditListPresenterProvider;

    private Provider<ExtractDetailPresenter> extractDetailPresenterProvider;

    private Provider<NewCreditGraphPresenter> newCreditGraphPresenterProvider;

    /**
     * Consumed by ActivityComponentImpl for QrScanActivity.
     */
    private Provider<QrScanPresenter> qrScanPresenterProvider;

    private Provider<RurTransferSmsPresenter> rurTransferSmsPresenterProvider;

    private Provider<RurTransferSuccessPresenter> rurTransferSuccessPresenterProvider;

    private Provider<EventListPresenter> eventListPresenterProvider;

    private Provider<EventDetailPresenter> eventDetailPresenterProvider;

    private Provider<RegularPaymentListPresenter> regularPaymentListPresenterProvider;

    private Provider<RegularPaymentPresenter> regularPaymentPresenterProvider;

    private Provider<OpenAccountBankOfferPresenter> openAccountBankOfferPresenterProvider;

    /**
     * The presenter is cached, but the NewsListAdapter injected beside it is built fresh on each
     * injection.
     */
    private Provider<NewsListPresenter> newsListPresenterProvider;

    /**
     * The presenter is cached, but the OfferListAdapter injected beside it is built fresh on each
     * injection.
     */
    private Provider<OfferListPresenter> offerListPresenterProvider;

    private Provider<MyBonusPresenter> myBonusPresenterProvider;

    private Provider<OperationListPresenter> operationListPresenterProvider;

    private Provider<OperationDetailPresenter> operationDetailPresenterProvider;

    private Provider<ParticipantDetailPresenter> participantDetailPresenterProvider;

    private Provider<PersonalOfficePresenter> personalOfficePresenterProvider;

    /**
     * Read by ViewComponentImpl for NewsBlockView. Assigned in initialize3.
     */
    private Provider<NewsBlockPresenter> newsBlockPresenterProvider;

    private Provider<GisGmpTaxPresenter> gisGmpTaxPresenterProvider;

    private Provider<PaymentExecutePresenter> paymentExecutePresenterProvider;

    /**
     * Injected into SelectProductForOpenDebitDialog through the fragment component.
     */
    private Provider<SelectProductForOpenDebitPresenter> selectProductForOpenDebitPresenterProvider;

    /**
     * Read by ViewComponentImpl for FunctionBlockView. Assigned in initialize3.
     */
    private Provider<FunctionBlockPresenter> functionBlockPresenterProvider;

    /**
     * Read by ViewComponentImpl for OffersBlockView. Assigned in initialize3.
     */
    private Provider<OfferBlockPresenter> offerBlockPresenterProvider;

    /**
     * Read by ViewComponentImpl for MyProductBlockView. Assigned in initialize3.
     */
    private Provider<MyProductBlockPresenter> myProductBlockPresenterProvider;

    private Provider<OpenVirtualCardPresenter> openVirtualCardPresenterProvider;

    /**
     * Consumed by ActivityComponentImpl for KindModeActivity.
     */
    private Provider<KindModePresenter> kindModePresenterProvider;

    private Provider<OpenDebitPresenter> openDebitPresenterProvider;

    /**
     * Read by ViewComponentImpl for ExchangeBlockView. Assigned in initialize3.
     */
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

    private Provider<PassResetPresenter> passResetPresenterProvider;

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

    /**
     * Injected into MoneySendInfoDialog through the fragment component. Assigned in initialize2.
     */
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

    private Provider<ReadyReferencesPresenter> readyReferencesPresenterProvider;

    private Provider<OrderReferencePresenter> orderReferencePresenterProvider;

    private Provider<ReferenceDetailPresenter> referenceDetailPresenterProvider;

    private Provider<OrderReferenceDetailPresenter> orderReferenceDetailPresenterProvider;

    private Provider<OrderReferenceSuccessPresenter> orderReferenceSuccessPresenterProvider;

    private Provider<KindCardInfoPresenter> kindCardInfoPresenterProvider;

    private Provider<KindCardLimitsPresenter> kindCardLimitsPresenterProvider;

    /**
     * Injected into SelectProductNewDialog through the fragment component. Assigned in
     * initialize2.
     */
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
     * Assigned in initialize together with the calculate and detail insurance presenters.
     */
    private Provider<InsurancePresenter> insurancePresenterProvider;

    private Provider<InsuranceCalculatePresenter> insuranceCalculatePresenterProvider;

    private Provider<InsuranceDetailPresenter> insuranceDetailPresenterProvider;

    private Provider<SelectEnumPresenter> selectEnumPresenterProvider;

    /**
     * Injected into SbpSelectProductDialog. Assigned in initialize3 with the other SBP presenters.
     */
    private Provider<SbpSelectProductPresenter> sbpSelectProductPresenterProvider;

    private Provider<SbpPhonePresenter> sbpPhonePresenterProvider;

    private Provider<SbpOtpPresenter> sbpOtpPresenterProvider;

    private Provider<SbpCheckPresenter> sbpCheckPresenterProvider;

    private Provider<SbpMainPresenter> sbpMainPresenterProvider;

    private Provider<SbpDefaultBankPresenter> sbpDefaultBankPresenterProvider;

    private Provider<SbpDefaultBankConfirmPresenter> sbpDefaultBankConfirmPresenterProvider;

    private Provider<SbpDefaultBankSuccessPresenter> sbpDefaultBankSuccessPresenterProvider;

    private Provider<SbpSuccessPresenter> sbpSuccessPresenterProvider;

    private Provider<SbpBankListPresenter> sbpBankListPresenterProvider;

    /**
     * Read only by ServiceComponentImpl for SessionControlService. Assigned in initialize3.
     */
    private Provider<SessionControlPresenter> sessionControlPresenterProvider;

    private Provider<SelectQuestionPresenter> selectQuestionPresenterProvider;

    /**
     * Injected into SelectProductDialog through the fragment component.
     */
    private Provider<SelectProductPresenter> selectProductPresenterProvider;

    /**
     * One provider per screen presenter. Each field is assigned in the initialize methods, so each must be
     * set before any FragmentComponentImpl method reads it. Calling get() on an unset field throws
     * NullPointerException.
     */
    private Provider<SelectRecipientPresenter> selectRecipientPresenterProvider;

    private Provider<SelectTaxesDataPresenter> selectTaxesDataPresenterProvider;

    private Provider<SelectTransferTypePresenter> selectTransferTypePresenterProvider;

    private Provider<SignInPresenter> signInPresenterProvider;

    private Provider<SignUpSmsCodePresenter> signUpSmsCodePresenterProvider;

    private Provider<SignUpStep1Presenter> signUpStep1PresenterProvider;

    private Provider<SignUpStep2Presenter> signUpStep2PresenterProvider;

    private Provider<SignUpTypePresenter> signUpTypePresenterProvider;

    private Provider<SmsCodePresenter> smsCodePresenterProvider;

    private Provider<StepOneRegistrationPresenter> stepOneRegistrationPresenterProvider;

    private Provider<StepTwoRegistrationPresenter> stepTwoRegistrationPresenterProvider;

    private Provider<StatementFilterPresenter> statementFilterPresenterProvider;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    /**
     * injectSuccessCloseAccountFragment casts its result to the concrete
     * SuccessCloseAccountPresenter, not to a contract interface.
     */
    private Provider<SuccessCloseAccountPresenter> successCloseAccountPresenterProvider;

    private Provider<SmsPushPresenter> smsPushPresenterProvider;

    private Provider<TaxRecoupmentCertificateDetailPresenter> taxRecoupmentCertificateDetailPresenterProvider;

    private Provider<TaxRecoupmentCertificateListPresenter> taxRecoupmentCertificateListPresenterProvider;

    private Provider<TaxRecoupmentnfoPresenter> taxRecoupmentnfoPresenterProvider;

    private Provider<TaxesPresenter> taxesPresenterProvider;

    private Provider<TourBonusConfirmPresenter> tourBonusConfirmPresenterProvider;

    private Provider<SuccessPassResetPresenter> successPassResetPresenterProvider;

    private Provider<TemplatesListPresenter> templatesListPresenterProvider;

    private Provider<SettingsSecurityPresenter> settingsSecurityPresenterProvider;

    private Provider<SmsInfoPresenter> smsInfoPresenterProvider;

    /**
     * These provider fields are not final and are assigned only in the initialize methods. Each one must hold a
     * provider before a fragment that needs that presenter is injected. If a field is still null,
     * the matching inject helper throws NullPointerException on get().
     */
    private Provider<TransferOwnAccountPresenter> transferOwnAccountPresenterProvider;

    private Provider<TourBonusSuccessPresenter> tourBonusSuccessPresenterProvider;

    /**
     * Its factory takes the outer Context provider. Because that provider is not cached, the
     * module is asked for a Context when the presenter is first built.
     */
    private Provider<UserProfilePresenter> userProfilePresenterProvider;

    private Provider<UnAuthorizedPresenter> unAuthorizedPresenterProvider;

    private Provider<TransferOwnAccountSmsPresenter> transferOwnAccountSmsPresenterProvider;

    private Provider<UinPaymentPresenter> uinPaymentPresenterProvider;

    private Provider<TransferOwnAccountSuccessPresenter> transferOwnAccountSuccessPresenterProvider;

    private Provider<TourBonusInfoPresenter> tourBonusInfoPresenterProvider;

    private Provider<TourBonusPresenter> tourBonusPresenterProvider;

    private Provider<UserDocumentsPresenter> userDocumentsPresenterProvider;

    /**
     * Consumed by ActivityComponentImpl for SplashScreenActivity.
     */
    private Provider<SplashScreenPresenter> splashScreenPresenterProvider;

    /**
     * Consumed by ActivityComponentImpl for UpdateAppActivity.
     */
    private Provider<UpdateAppPresenter> updateAppPresenterProvider;

    /**
     * Private; only configPersistentComponent() creates this class, after the outer initialize has
     * returned. No presenter factory here takes another presenter provider, so the order of the
     * three batches does not matter. All three must finish before any subcomponent is handed out,
     * and the constructor ensures that.
     */
    private ConfigPersistentComponentImpl() {
      // Covers most of the screen presenters.
      initialize();
      // Second batch; the only place that reads the outer Context provider.
      initialize2();
      // Last batch: SBP presenters, the session presenter and the block-view presenters.
      initialize3();
    }

    /**
     * Assigns the presenter providers that initialize2 and initialize3 leave unset. None of these
     * factories takes an argument, so the order of the lines does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      // Every statement here follows one pattern: a no-argument factory wrapped in DoubleCheck, so
      // the presenter is built on the first get() and reused afterward. Example: injecting one
      // AccountDetailFragment builds an AccountDetailPresenter; a second AccountDetailFragment
      // injected through this same object receives that identical presenter.
      this.accountDetailPresenterProvider = DoubleCheck.provider(AccountDetailPresenter_Factory.create());
      this.addRequestMoneyPresenterProvider = DoubleCheck.provider(AddRequestMoneyPresenter_Factory.create());
      // Cached even though it serves a dialog, so reopening AtmDetailDialog through the same
      // component reuses the presenter and its state.
      this.atmDetailPresenterProvider = DoubleCheck.provider(AtmDetailPresenter_Factory.create());
      this.attachDeviceMainPresenterProvider = DoubleCheck.provider(AttachDeviceMainPresenter_Factory.create());
      // Cached per ConfigPersistentComponentImpl, so a recreated AuthorizedFragment injected
      // through the same object keeps the earlier presenter.
      this.authorizedPresenterProvider = DoubleCheck.provider(AuthorizedPresenter_Factory.create());
      this.bankOffersPresenterProvider = DoubleCheck.provider(BankOffersPresenter_Factory.create());
      this.bankSupportPresenterProvider = DoubleCheck.provider(BankSupportPresenter_Factory.create());
      this.bboFilterPresenterProvider = DoubleCheck.provider(BboFilterPresenter_Factory.create());
      this.bboPresenterProvider = DoubleCheck.provider(BboPresenter_Factory.create());
      this.blockSettingsPresenterProvider = DoubleCheck.provider(BlockSettingsPresenter_Factory.create());
      this.budgetTransferPresenterProvider = DoubleCheck.provider(BudgetTransferPresenter_Factory.create());
      this.cardBlockConfirmPresenterProvider = DoubleCheck.provider(CardBlockConfirmPresenter_Factory.create());
      this.cardBlockPresenterProvider = DoubleCheck.provider(CardBlockPresenter_Factory.create());
      this.cardBlockSuccessPresenterProvider = DoubleCheck.provider(CardBlockSuccessPresenter_Factory.create());
      // Serves CardDepositDialog; cached like the fragment presenters.
      this.cardDepositPresenterProvider = DoubleCheck.provider(CardDepositPresenter_Factory.create());
      this.cardDetailPresenterProvider = DoubleCheck.provider(CardDetailPresenter_Factory.create());
      this.cardPrivilegePresenterProvider = DoubleCheck.provider(CardPrivilegePresenter_Factory.create());
      this.changePasswordPresenterProvider = DoubleCheck.provider(ChangePasswordPresenter_Factory.create());
      this.changePasswordSuccessPresenterProvider = DoubleCheck.provider(ChangePasswordSuccessPresenter_Factory.create());
      this.chargeListPresenterProvider = DoubleCheck.provider(ChargeListPresenter_Factory.create());
      this.clientTransferPresenterProvider = DoubleCheck.provider(ClientTransferPresenter_Factory.create());
      this.clientTransferSmsPresenterProvider = DoubleCheck.provider(ClientTransferSmsPresenter_Factory.create());
      this.clientTransferSuccessPresenterProvider = DoubleCheck.provider(ClientTransferSuccessPresenter_Factory.create());
      this.contactBankPresenterProvider = DoubleCheck.provider(ContactBankPresenter_Factory.create());
      this.creditDetailPresenterProvider = DoubleCheck.provider(CreditDetailPresenter_Factory.create());
      this.debitListPresenterProvider = DoubleCheck.provider(DebitListPresenter_Factory.create());
      this.debitRateListPresenterProvider = DoubleCheck.provider(DebitRateListPresenter_Factory.create());
      // The activity path reads this provider, and it must be set before ActivityComponentImpl
      // injects DrawerMenuActivity.
      this.drawerMenuPresenterProvider = DoubleCheck.provider(DrawerMenuPresenter_Factory.create());
      this.pinCodePresenterProvider = DoubleCheck.provider(PinCodePresenter_Factory.create());
      this.questionPresenterProvider = DoubleCheck.provider(QuestionPresenter_Factory.create());
      this.faqCategoriesPresenterProvider = DoubleCheck.provider(FaqCategoriesPresenter_Factory.create());
      this.myCardListPresenterProvider = DoubleCheck.provider(MyCardListPresenter_Factory.create());
      this.exchangePresenterProvider = DoubleCheck.provider(ExchangePresenter_Factory.create());
      this.selectFineDataPresenterProvider = DoubleCheck.provider(SelectFineDataPresenter_Factory.create());
      this.finePresenterProvider = DoubleCheck.provider(FinePresenter_Factory.create());
      this.myCreditListPresenterProvider = DoubleCheck.provider(MyCreditListPresenter_Factory.create());
      this.extractDetailPresenterProvider = DoubleCheck.provider(ExtractDetailPresenter_Factory.create());
      // Serves QrScanActivity through ActivityComponentImpl.
      this.qrScanPresenterProvider = DoubleCheck.provider(QrScanPresenter_Factory.create());
      this.rurTransferSmsPresenterProvider = DoubleCheck.provider(RurTransferSmsPresenter_Factory.create());
      this.rurTransferSuccessPresenterProvider = DoubleCheck.provider(RurTransferSuccessPresenter_Factory.create());
      this.eventListPresenterProvider = DoubleCheck.provider(EventListPresenter_Factory.create());
      this.eventDetailPresenterProvider = DoubleCheck.provider(EventDetailPresenter_Factory.create());
      this.regularPaymentListPresenterProvider = DoubleCheck.provider(RegularPaymentListPresenter_Factory.create());
      this.regularPaymentPresenterProvider = DoubleCheck.provider(RegularPaymentPresenter_Factory.create());
      this.openAccountBankOfferPresenterProvider = DoubleCheck.provider(OpenAccountBankOfferPresenter_Factory.create());
      // Only the presenter is cached; the list adapter is built separately on each injection.
      this.newsListPresenterProvider = DoubleCheck.provider(NewsListPresenter_Factory.create());
      this.offerListPresenterProvider = DoubleCheck.provider(OfferListPresenter_Factory.create());
      this.myBonusPresenterProvider = DoubleCheck.provider(MyBonusPresenter_Factory.create());
      this.operationListPresenterProvider = DoubleCheck.provider(OperationListPresenter_Factory.create());
      this.operationDetailPresenterProvider = DoubleCheck.provider(OperationDetailPresenter_Factory.create());
      this.paymentExecutePresenterProvider = DoubleCheck.provider(PaymentExecutePresenter_Factory.create());
      this.selectProductForOpenDebitPresenterProvider = DoubleCheck.provider(SelectProductForOpenDebitPresenter_Factory.create());
      this.openVirtualCardPresenterProvider = DoubleCheck.provider(OpenVirtualCardPresenter_Factory.create());
      // Serves KindModeActivity through ActivityComponentImpl.
      this.kindModePresenterProvider = DoubleCheck.provider(KindModePresenter_Factory.create());
      this.openDebitPresenterProvider = DoubleCheck.provider(OpenDebitPresenter_Factory.create());
      this.productRequisitesPresenterProvider = DoubleCheck.provider(ProductRequisitesPresenter_Factory.create());
      this.paymentCategoryPresenterProvider = DoubleCheck.provider(PaymentCategoryPresenter_Factory.create());
      this.paymentProviderPresenterProvider = DoubleCheck.provider(PaymentProviderPresenter_Factory.create());
      this.favoriteProviderListPresenterProvider = DoubleCheck.provider(FavoriteProviderListPresenter_Factory.create());
      this.qrCategoryPresenterProvider = DoubleCheck.provider(QrCategoryPresenter_Factory.create());
      this.paymentSuccessPresenterProvider = DoubleCheck.provider(PaymentSuccessPresenter_Factory.create());
      this.pushListPresenterProvider = DoubleCheck.provider(PushListPresenter_Factory.create());
      this.pushFilterPresenterProvider = DoubleCheck.provider(PushFilterPresenter_Factory.create());
      this.paymentSmsPresenterProvider = DoubleCheck.provider(PaymentSmsPresenter_Factory.create());
      this.legalTransferPresenterProvider = DoubleCheck.provider(LegalTransferPresenter_Factory.create());
      this.individualTransferPresenterProvider = DoubleCheck.provider(IndividualTransferPresenter_Factory.create());
      this.openDebitSuccessPresenterProvider = DoubleCheck.provider(OpenDebitSuccessPresenter_Factory.create());
      this.notificationSettingsPresenterProvider = DoubleCheck.provider(NotificationSettingsPresenter_Factory.create());
      this.openDebitSmsPresenterProvider = DoubleCheck.provider(OpenDebitSmsPresenter_Factory.create());
      this.requestMoneyDetailPresenterProvider = DoubleCheck.provider(RequestMoneyDetailPresenter_Factory.create());
      this.requestMoneyListPresenterProvider = DoubleCheck.provider(RequestMoneyListPresenter_Factory.create());
      this.requestMoneyMainPresenterProvider = DoubleCheck.provider(RequestMoneyMainPresenter_Factory.create());
      // The three insurance presenters are assigned next to each other but are independent; each
      // has its own cache.
      this.insurancePresenterProvider = DoubleCheck.provider(InsurancePresenter_Factory.create());
      this.insuranceCalculatePresenterProvider = DoubleCheck.provider(InsuranceCalculatePresenter_Factory.create());
      this.insuranceDetailPresenterProvider = DoubleCheck.provider(InsuranceDetailPresenter_Factory.create());
      this.selectEnumPresenterProvider = DoubleCheck.provider(SelectEnumPresenter_Factory.create());
      this.selectQuestionPresenterProvider = DoubleCheck.provider(SelectQuestionPresenter_Factory.create());
      this.selectProductPresenterProvider = DoubleCheck.provider(SelectProductPresenter_Factory.create());
      this.selectTaxesDataPresenterProvider = DoubleCheck.provider(SelectTaxesDataPresenter_Factory.create());
      this.selectTransferTypePresenterProvider = DoubleCheck.provider(SelectTransferTypePresenter_Factory.create());
      this.signInPresenterProvider = DoubleCheck.provider(SignInPresenter_Factory.create());
      this.signUpSmsCodePresenterProvider = DoubleCheck.provider(SignUpSmsCodePresenter_Factory.create());
      this.signUpStep1PresenterProvider = DoubleCheck.provider(SignUpStep1Presenter_Factory.create());
      this.signUpStep2PresenterProvider = DoubleCheck.provider(SignUpStep2Presenter_Factory.create());
      this.signUpTypePresenterProvider = DoubleCheck.provider(SignUpTypePresenter_Factory.create());
      this.smsCodePresenterProvider = DoubleCheck.provider(SmsCodePresenter_Factory.create());
      this.statementFilterPresenterProvider = DoubleCheck.provider(StatementFilterPresenter_Factory.create());
      this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenter_Factory.create());
      this.smsPushPresenterProvider = DoubleCheck.provider(SmsPushPresenter_Factory.create());
      this.taxRecoupmentCertificateListPresenterProvider = DoubleCheck.provider(TaxRecoupmentCertificateListPresenter_Factory.create());
      this.taxRecoupmentnfoPresenterProvider = DoubleCheck.provider(TaxRecoupmentnfoPresenter_Factory.create());
      this.taxesPresenterProvider = DoubleCheck.provider(TaxesPresenter_Factory.create());
      this.templatesListPresenterProvider = DoubleCheck.provider(TemplatesListPresenter_Factory.create());
      this.smsInfoPresenterProvider = DoubleCheck.provider(SmsInfoPresenter_Factory.create());
      this.transferOwnAccountPresenterProvider = DoubleCheck.provider(TransferOwnAccountPresenter_Factory.create());
      this.unAuthorizedPresenterProvider = DoubleCheck.provider(UnAuthorizedPresenter_Factory.create());
      this.transferOwnAccountSmsPresenterProvider = DoubleCheck.provider(TransferOwnAccountSmsPresenter_Factory.create());
      this.transferOwnAccountSuccessPresenterProvider = DoubleCheck.provider(TransferOwnAccountSuccessPresenter_Factory.create());
      // Serves SplashScreenActivity through ActivityComponentImpl.
      this.splashScreenPresenterProvider = DoubleCheck.provider(SplashScreenPresenter_Factory.create());
      // Serves UpdateAppActivity and is the last assignment of this batch.
      this.updateAppPresenterProvider = DoubleCheck.provider(UpdateAppPresenter_Factory.create());
    }

    /**
     * Second batch of presenter providers. Three of them, UserProfilePresenter,
     * ChildMoneyBoxEditPresenter and CreateChildDebitPresenter, take the outer component's Context
     * provider. That provider is already assigned, because the outer constructor finished before
     * this object could exist.
     */
    private void initialize2() {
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
      // The first MoneySendNewFragment injection builds this presenter, and it is then reused for
      // the life of this object.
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
      this.closeAccountPresenterProvider = DoubleCheck.provider(CloseAccountPresenter_Factory.create());
      this.confirmCloseAccountPresenterProvider = DoubleCheck.provider(ConfirmCloseAccountPresenter_Factory.create());
      // Cached like the others; the fragment helper casts the result to this concrete type.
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
      this.billsPresenterProvider = DoubleCheck.provider(BillsPresenter_Factory.create());
      this.billDetailPresenterProvider = DoubleCheck.provider(BillDetailPresenter_Factory.create());
      this.selectIdentifierPresenterProvider = DoubleCheck.provider(SelectIdentifierPresenter_Factory.create());
      this.uinPaymentPresenterProvider = DoubleCheck.provider(UinPaymentPresenter_Factory.create());
      this.billPaymentConfirmPresenterProvider = DoubleCheck.provider(BillPaymentConfirmPresenter_Factory.create());
      this.billPaymentSuccessPresenterProvider = DoubleCheck.provider(BillPaymentSuccessPresenter_Factory.create());
      this.selectProductNewPresenterProvider = DoubleCheck.provider(SelectProductNewPresenter_Factory.create());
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
      this.myReferencesPresenterProvider = DoubleCheck.provider(MyReferencesPresenter_Factory.create());
      this.orderReferencePresenterProvider = DoubleCheck.provider(OrderReferencePresenter_Factory.create());
      this.readyReferencesPresenterProvider = DoubleCheck.provider(ReadyReferencesPresenter_Factory.create());
      this.referenceDetailPresenterProvider = DoubleCheck.provider(ReferenceDetailPresenter_Factory.create());
      this.orderReferenceDetailPresenterProvider = DoubleCheck.provider(OrderReferenceDetailPresenter_Factory.create());
      // Captures the outer Context provider. Since that provider is not cached, ApplicationModule
      // supplies a Context when the presenter is first built; after that the presenter, and the
      // Context it received, are reused.
      this.userProfilePresenterProvider = DoubleCheck.provider(UserProfilePresenter_Factory.create(DaggerApplicationComponent.this.provideContextProvider));
      this.userDocumentsPresenterProvider = DoubleCheck.provider(UserDocumentsPresenter_Factory.create());
      this.documentDetailPresenterProvider = DoubleCheck.provider(DocumentDetailPresenter_Factory.create());
      this.settingsSecurityPresenterProvider = DoubleCheck.provider(SettingsSecurityPresenter_Factory.create());
      this.childMoneyBoxListPresenterProvider = DoubleCheck.provider(ChildMoneyBoxListPresenter_Factory.create());
      this.childMoneyBoxDetailPresenterProvider = DoubleCheck.provider(ChildMoneyBoxDetailPresenter_Factory.create());
      // Takes the outer Context provider as well; like the others, the presenter is built once on
      // first get() and then cached.
      this.childMoneyBoxEditPresenterProvider = DoubleCheck.provider(ChildMoneyBoxEditPresenter_Factory.create(DaggerApplicationComponent.this.provideContextProvider));
      this.childDebitDetailPresenterProvider = DoubleCheck.provider(ChildDebitDetailPresenter_Factory.create());
      this.childDebitsPresenterProvider = DoubleCheck.provider(ChildDebitsPresenter_Factory.create());
      // Third and last presenter in this class that takes a Context, read from the outer provider
      // when the presenter is first built.
      this.createChildDebitPresenterProvider = DoubleCheck.provider(CreateChildDebitPresenter_Factory.create(DaggerApplicationComponent.this.provideContextProvider));
      this.createChildDebitSuccessPresenterProvider = DoubleCheck.provider(CreateChildDebitSuccessPresenter_Factory.create());
      this.createTemplatePresenterProvider = DoubleCheck.provider(CreateTemplatePresenter_Factory.create());
      this.saveCardPresenterProvider = DoubleCheck.provider(SaveCardPresenter_Factory.create());
      this.orderReferenceSuccessPresenterProvider = DoubleCheck.provider(OrderReferenceSuccessPresenter_Factory.create());
      this.paymentCategoryNewPresenterProvider = DoubleCheck.provider(PaymentCategoryNewPresenter_Factory.create());
      this.paymentSubCategoryPresenterProvider = DoubleCheck.provider(PaymentSubCategoryPresenter_Factory.create());
      // Last assignment of this batch. initialize3 continues with the payment providers presenter.
      this.categoriesSearchPresenterProvider = DoubleCheck.provider(CategoriesSearchPresenter_Factory.create());
    }

    @SuppressWarnings("unchecked")
    private void initialize3() {
      // Last batch: the payment providers and SBP screen presenters, the session-control presenter
      // for ServiceComponentImpl, and the block presenters for ViewComponentImpl.
      this.paymentProvidersPresenterProvider = DoubleCheck.provider(PaymentProvidersPresenter_Factory.create());
      // The SBP presenters are independent of each other; each fragment or dialog gets its own
      // cached instance.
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
      // Read only by ServiceComponentImpl, so SessionControlService gets the same presenter on
      // every injection through this object.
      this.sessionControlPresenterProvider = DoubleCheck.provider(SessionControlPresenter_Factory.create());
      // From here on the providers serve ViewComponentImpl's block views, not fragments.
      this.offerBlockPresenterProvider = DoubleCheck.provider(OfferBlockPresenter_Factory.create());
      this.newsBlockPresenterProvider = DoubleCheck.provider(NewsBlockPresenter_Factory.create());
      this.exchangeBlockPresenterProvider = DoubleCheck.provider(ExchangeBlockPresenter_Factory.create());
      this.atmBlockPresenterProvider = DoubleCheck.provider(AtmBlockPresenter_Factory.create());
      this.myProductBlockPresenterProvider = DoubleCheck.provider(MyProductBlockPresenter_Factory.create());
      // Last provider assigned anywhere in this class. Once this runs, every provider the
      // subcomponents read is non-null.
      this.functionBlockPresenterProvider = DoubleCheck.provider(FunctionBlockPresenter_Factory.create());
    }

    /**
     * Each call builds a new ActivityComponentImpl. A null module throws NullPointerException from
     * checkNotNull; otherwise the module is not kept. Presenters still come from this
     * ConfigPersistentComponentImpl, so two SplashScreenActivity injections through different
     * activity components of this object share one presenter.
     */
    @Override
    public ActivityComponent activityComponent(ActivityModule activityModule) {
      return new ActivityComponentImpl(Preconditions.checkNotNull(activityModule));
    }

    /**
     * Returns a new, stateless FragmentComponentImpl after the null check. Presenters are shared
     * by every fragment component made from this object, while adapters and the presenters created
     * with new are not shared.
     */
    @Override
    public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
      return new FragmentComponentImpl(Preconditions.checkNotNull(fragmentModule));
    }

    /**
     * Returns a new ServiceComponentImpl after rejecting a null module. The session presenter it
     * injects is this object's cached one.
     */
    @Override
    public ServiceComponent serviceComponent(ServiceModule serviceModule) {
      return new ServiceComponentImpl(Preconditions.checkNotNull(serviceModule));
    }

    /**
     * Returns a new ViewComponentImpl after rejecting a null module. All view components from this
     * object share its block presenters.
     */
    @Override
    public ViewComponent viewComponent(ViewModule viewModule) {
      return new ViewComponentImpl(Preconditions.checkNotNull(viewModule));
    }

    /**
     * Injects presenters into the main-screen block views. Each of its six inject methods sets one
     * member, mPresenter, from a provider assigned in initialize3.
     */
    private final class ViewComponentImpl implements ViewComponent {
      /**
       * The module only has to pass the null check in viewComponent; nothing is read from it and
       * it is not stored.
       */
      private ViewComponentImpl(ViewModule viewModule) {
      }

      /**
       * Writes the cached OfferBlockPresenter into mPresenter. The same instance is returned so
       * the public inject can call this as one step.
       */
      private OffersBlockView injectOffersBlockView(OffersBlockView instance) {
        OffersBlockView_MembersInjector.injectMPresenter(instance, offerBlockPresenterProvider.get());
        return instance;
      }

      /**
       * Delegates to the private helper and discards its return value.
       */
      @Override
      public void inject(OffersBlockView offersBlockView) {
        injectOffersBlockView(offersBlockView);
      }

      /**
       * Gives NewsBlockView this object's cached NewsBlockPresenter. Two NewsBlockView objects
       * injected here hold the same presenter.
       */
      private NewsBlockView injectNewsBlockView(NewsBlockView instance) {
        NewsBlockView_MembersInjector.injectMPresenter(instance, newsBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(NewsBlockView newsBlockView) {
        injectNewsBlockView(newsBlockView);
      }

      /**
       * Writes the cached ExchangeBlockPresenter. The provider is set in initialize3, which has
       * finished by the time any view component exists.
       */
      private ExchangeBlockView injectExchangeBlockView(ExchangeBlockView instance) {
        ExchangeBlockView_MembersInjector.injectMPresenter(instance, exchangeBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(ExchangeBlockView exchangeBlockView) {
        injectExchangeBlockView(exchangeBlockView);
      }

      /**
       * Writes the cached AtmBlockPresenter into AtmBlockView, separate from the AtmPresenter that
       * AtmFragment gets fresh on each injection.
       */
      private AtmBlockView injectAtmBlockView(AtmBlockView instance) {
        AtmBlockView_MembersInjector.injectMPresenter(instance, atmBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(AtmBlockView atmBlockView) {
        injectAtmBlockView(atmBlockView);
      }

      /**
       * Gives MyProductBlockView the cached MyProductBlockPresenter shared by every view component
       * of this object.
       */
      private MyProductBlockView injectMyProductBlockView(MyProductBlockView instance) {
        MyProductBlockView_MembersInjector.injectMPresenter(instance, myProductBlockPresenterProvider.get());
        return instance;
      }

      @Override
      public void inject(MyProductBlockView myProductBlockView) {
        injectMyProductBlockView(myProductBlockView);
      }

      /**
       * Writes the cached FunctionBlockPresenter, the last provider assigned in initialize3.
       */
      private FunctionBlockView injectFunctionBlockView(FunctionBlockView instance) {
        FunctionBlockView_MembersInjector.injectMPresenter(instance, functionBlockPresenterProvider.get());
        return instance;
      }

      /**
       * Public entry for FunctionBlockView; it injects only mPresenter.
       */
      @Override
      public void inject(FunctionBlockView functionBlockView) {
        injectFunctionBlockView(functionBlockView);
      }
    }

    /**
     * Injects SessionControlService. Its one member comes from the sessionControlPresenterProvider
     * of this object.
     */
    private final class ServiceComponentImpl implements ServiceComponent {
      /**
       * The module is checked for null by serviceComponent and then dropped.
       */
      private ServiceComponentImpl(ServiceModule serviceModule) {
      }

      /**
       * Because the provider is cached, a service that is stopped and injected again through the
       * same object gets back the presenter it had before.
       */
      private SessionControlService injectSessionControlService(SessionControlService instance) {
        SessionControlService_MembersInjector.injectMPresenter(instance, sessionControlPresenterProvider.get());
        return instance;
      }

      /**
       * Public entry for SessionControlService; it delegates to the helper.
       */
      @Override
      public void inject(SessionControlService sessionControlService) {
        injectSessionControlService(sessionControlService);
      }
    }

    /**
     * Injects fragments and dialogs. Most helpers read a cached presenter from the enclosing
     * ConfigPersistentComponentImpl. A few build a presenter with new each time, and
     * NewsListFragment and OfferListFragment also get an adapter built on each injection.
     */
    private final class FragmentComponentImpl implements FragmentComponent {
      /**
       * Keeps nothing from the module; all state lives in the enclosing
       * ConfigPersistentComponentImpl and the outer component.
       */
      private FragmentComponentImpl(FragmentModule fragmentModule) {
      }

      /**
       * Builds a new OfferListAdapter on every call with a Context taken straight from
       * applicationModule through the static factory method. Two OfferListFragment injections
       * therefore share a presenter but never an adapter.
       */
      private OfferListAdapter getOfferListAdapter() {
        return new OfferListAdapter(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      }

      /**
       * Same approach for news: a fresh adapter each call, with the Context taken from the outer
       * applicationModule.
       */
      private NewsListAdapter getNewsListAdapter() {
        return new NewsListAdapter(ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      }

      /**
       * Writes the cached AttachDeviceMainPresenter, assigned in initialize. The helper returns
       * the fragment so the public inject is a single call.
       */
      private AttachDeviceMainFragment injectAttachDeviceMainFragment(AttachDeviceMainFragment instance) {
        AttachDeviceMainFragment_MembersInjector.injectMPresenter(instance, attachDeviceMainPresenterProvider.get());
        return instance;
      }

      /**
       * Builds a new AtmPresenter on each call instead of using a provider. Injecting two
       * AtmFragment objects gives two presenters with separate state.
       */
      private AtmFragment injectAtmFragment(AtmFragment instance) {
        AtmFragment_MembersInjector.injectMPresenter(instance, new AtmPresenter());
        return instance;
      }

      /**
       * The dialog receives the cached AtmDetailPresenter, so reopening it through the same
       * component reuses earlier presenter state.
       */
      private AtmDetailDialog injectAtmDetailDialog(AtmDetailDialog instance) {
        AtmDetailDialog_MembersInjector.injectMPresenter(instance, atmDetailPresenterProvider.get());
        return instance;
      }

      /**
       * Writes the cached AccountDetailPresenter from initialize into mPresenter.
       */
      private AccountDetailFragment injectAccountDetailFragment(AccountDetailFragment instance) {
        AccountDetailFragment_MembersInjector.injectMPresenter(instance, accountDetailPresenterProvider.get());
        return instance;
      }

      /**
       * Uses the initialize2 provider; the presenter is built on the first
       * AccountActionsInfoFragment injection.
       */
      private AccountActionsInfoFragment injectAccountActionsInfoFragment(AccountActionsInfoFragment instance) {
        AccountActionsInfoFragment_MembersInjector.injectMPresenter(instance, accountActionsInfoPresenterProvider.get());
        return instance;
      }

      /**
       * Writes through injectPresenter, not injectMPresenter, because the fragment's member has a
       * different name. The presenter is cached from initialize2.
       */
      private AccountActionsManagementFragment injectAccountActionsManagementFragment(AccountActionsManagementFragment instance) {
        AccountActionsManagementFragment_MembersInjector.injectPresenter(instance, accountActionsManagementPresenterProvider.get());
        return instance;
      }

      /**
       * Child-device screen; its cached presenter comes from initialize2.
       */
      private AttachChildDeviceMainFragment injectAttachChildDeviceMainFragment(AttachChildDeviceMainFragment instance) {
        AttachChildDeviceMainFragment_MembersInjector.injectMPresenter(instance, attachChildDeviceMainPresenterProvider.get());
        return instance;
      }

      /**
       * Writes the cached AddRequestMoneyPresenter assigned in initialize.
       */
      private AddRequestMoneyFragment injectAddRequestMoneyFragment(AddRequestMoneyFragment instance) {
        AddRequestMoneyFragment_MembersInjector.injectMPresenter(instance, addRequestMoneyPresenterProvider.get());
        return instance;
      }

      /**
       * Uses the AddParticipantPresenter provider from initialize2, with no cast.
       */
      private AddParticipantFragment injectAddParticipantFragment(AddParticipantFragment instance) {
        AddParticipantFragment_MembersInjector.injectMPresenter(instance, addParticipantPresenterProvider.get());
        return instance;
      }

      /**
       * The cast changes only the static type to IAuthorizedContract.Presenter, which the injector
       * takes; the object is still the cached presenter. The outer instance is named explicitly,
       * but it resolves to the same field an unqualified name would.
       */
      private AuthorizedFragment injectAuthorizedFragment(AuthorizedFragment fragment) {
        AuthorizedFragment_MembersInjector.injectMPresenter(fragment,
            (IAuthorizedContract.Presenter) ConfigPersistentComponentImpl.this.authorizedPresenterProvider.get());
        return fragment;
      }

      /**
       * Hands over the cached presenter typed as IBankOffersContract.Presenter. A recreated
       * BankOffersFragment injected through the same object gets the same presenter.
       */
      private BankOffersFragment injectBankOffersFragment(BankOffersFragment fragment) {
        BankOffersFragment_MembersInjector.injectMPresenter(fragment,
            (IBankOffersContract.Presenter) ConfigPersistentComponentImpl.this.bankOffersPresenterProvider.get());
        return fragment;
      }

      /**
       * Casts the cached BankSupportPresenter to IBankSupportContract.Presenter for the injector.
       */
      private BankSupportFragment injectBankSupportFragment(BankSupportFragment fragment) {
        BankSupportFragment_MembersInjector.injectMPresenter(fragment,
            (IBankSupportContract.Presenter) ConfigPersistentComponentImpl.this.bankSupportPresenterProvider.get());
        return fragment;
      }

      /**
       * Filter screen for Bbo; its presenter is cached separately from the one for BboFragment.
       */
      private BboFilterFragment injectBboFilterFragment(BboFilterFragment fragment) {
        BboFilterFragment_MembersInjector.injectMPresenter(fragment,
            (IBboFilterContract.Presenter) ConfigPersistentComponentImpl.this.bboFilterPresenterProvider.get());
        return fragment;
      }

      /**
       * Uses bboPresenterProvider, so BboFragment and BboFilterFragment never share a presenter.
       */
      private BboFragment injectBboFragment(BboFragment fragment) {
        BboFragment_MembersInjector.injectMPresenter(fragment,
            (IBboContract.Presenter) ConfigPersistentComponentImpl.this.bboPresenterProvider.get());
        return fragment;
      }

      /**
       * Casts the initialize2 presenter to IBillDetailContract.Presenter.
       */
      private BillDetailFragment injectBillDetailFragment(BillDetailFragment fragment) {
        BillDetailFragment_MembersInjector.injectMPresenter(fragment,
            (IBillDetailContract.Presenter) ConfigPersistentComponentImpl.this.billDetailPresenterProvider.get());
        return fragment;
      }

      /**
       * Confirmation screen presenter from initialize2, typed as
       * IBillPaymentConfirmContract.Presenter.
       */
      private BillPaymentConfirmFragment injectBillPaymentConfirmFragment(
          BillPaymentConfirmFragment fragment) {
        BillPaymentConfirmFragment_MembersInjector.injectMPresenter(fragment,
            (IBillPaymentConfirmContract.Presenter) ConfigPersistentComponentImpl.this.billPaymentConfirmPresenterProvider.get());
        return fragment;
      }

      /**
       * Success screen presenter, separate from the confirm presenter, so state does not carry
       * between the two screens through this component.
       */
      private BillPaymentSuccessFragment injectBillPaymentSuccessFragment(
          BillPaymentSuccessFragment fragment) {
        BillPaymentSuccessFragment_MembersInjector.injectMPresenter(fragment,
            (IBillPaymentSuccessContract.Presenter) ConfigPersistentComponentImpl.this.billPaymentSuccessPresenterProvider.get());
        return fragment;
      }

      /**
       * Writes the cached BillsPresenter typed as IBillsContract.Presenter.
       */
      private BillsFragment injectBillsFragment(BillsFragment fragment) {
        BillsFragment_MembersInjector.injectMPresenter(fragment,
            (IBillsContract.Presenter) ConfigPersistentComponentImpl.this.billsPresenterProvider.get());
        return fragment;
      }

      /**
       * Block settings presenter from initialize, cast to the contract type.
       */
      private BlockSettingsFragment injectBlockSettingsFragment(BlockSettingsFragment fragment) {
        BlockSettingsFragment_MembersInjector.injectMPresenter(fragment,
            (IBlockSettingsContract.Presenter) ConfigPersistentComponentImpl.this.blockSettingsPresenterProvider.get());
        return fragment;
      }

      /**
       * Cached BudgetTransferPresenter, typed as IBudgetTransferContract.Presenter.
       */
      private BudgetTransferFragment injectBudgetTransferFragment(BudgetTransferFragment fragment) {
        BudgetTransferFragment_MembersInjector.injectMPresenter(fragment,
            (IBudgetTransferContract.Presenter) ConfigPersistentComponentImpl.this.budgetTransferPresenterProvider.get());
        return fragment;
      }

      /**
       * Card actions info presenter from initialize2, cast to ICardActionsInfoContract.Presenter.
       */
      private CardActionsInfoFragment injectCardActionsInfoFragment(
          CardActionsInfoFragment fragment) {
        CardActionsInfoFragment_MembersInjector.injectMPresenter(fragment,
            (ICardActionsInfoContract.Presenter) ConfigPersistentComponentImpl.this.cardActionsInfoPresenterProvider.get());
        return fragment;
      }

      /**
       * Card actions management writes through injectMPresenter, unlike the account and debit
       * management screens, which use injectPresenter.
       */
      private CardActionsManagementFragment injectCardActionsManagementFragment(
          CardActionsManagementFragment fragment) {
        CardActionsManagementFragment_MembersInjector.injectMPresenter(fragment,
            (ICardActionsManagementContract.Presenter) ConfigPersistentComponentImpl.this.cardActionsManagementPresenterProvider.get());
        return fragment;
      }

      /**
       * Confirm step of card blocking; its presenter is cached separately from the main and
       * success steps.
       */
      private CardBlockConfirmFragment injectCardBlockConfirmFragment(
          CardBlockConfirmFragment fragment) {
        CardBlockConfirmFragment_MembersInjector.injectMPresenter(fragment,
            (ICardBlockConfirmContract.Presenter) ConfigPersistentComponentImpl.this.cardBlockConfirmPresenterProvider.get());
        return fragment;
      }

      /**
       * Main card-block presenter from initialize, typed as ICardBlockContract.Presenter.
       */
      private CardBlockFragment injectCardBlockFragment(CardBlockFragment fragment) {
        CardBlockFragment_MembersInjector.injectMPresenter(fragment,
            (ICardBlockContract.Presenter) ConfigPersistentComponentImpl.this.cardBlockPresenterProvider.get());
        return fragment;
      }

      /**
       * Success step presenter, cast to ICardBlockSuccessContract.Presenter.
       */
      private CardBlockSuccessFragment injectCardBlockSuccessFragment(
          CardBlockSuccessFragment fragment) {
        CardBlockSuccessFragment_MembersInjector.injectMPresenter(fragment,
            (ICardBlockSuccessContract.Presenter) ConfigPersistentComponentImpl.this.cardBlockSuccessPresenterProvider.get());
        return fragment;
      }

      /**
       * A dialog injected through the fragment component; it gets the cached CardDepositPresenter
       * typed as ICardDepositContract.Presenter.
       */
      private CardDepositDialog injectCardDepositDialog(CardDepositDialog cardDepositDialog) {
        CardDepositDialog_MembersInjector.injectMPresenter(cardDepositDialog,
            (ICardDepositContract.Presenter) ConfigPersistentComponentImpl.this.cardDepositPresenterProvider.get());
        return cardDepositDialog;
      }

      /**
       * Uses injectPresenter. The presenter is the cached CardDetailPresenter typed as
       * ICardDetailContract.Presenter.
       */
      private CardDetailFragment injectCardDetailFragment(CardDetailFragment fragment) {
        CardDetailFragment_MembersInjector.injectPresenter(fragment,
            (ICardDetailContract.Presenter) ConfigPersistentComponentImpl.this.cardDetailPresenterProvider.get());
        return fragment;
      }

      /**
       * Cached CardPrivilegePresenter cast to ICardPrivilegeContract.Presenter.
       */
      private CardPrivilegeFragment injectCardPrivilegeFragment(
          CardPrivilegeFragment fragment) {
        CardPrivilegeFragment_MembersInjector.injectMPresenter(fragment,
            (ICardPrivilegeContract.Presenter) ConfigPersistentComponentImpl.this.cardPrivilegePresenterProvider.get());
        return fragment;
      }

      /**
       * Search presenter from initialize2, typed as ICategoriesSearchContract.Presenter.
       */
      private CategoriesSearchFragment injectCategoriesSearchFragment(
          CategoriesSearchFragment fragment) {
        CategoriesSearchFragment_MembersInjector.injectMPresenter(fragment,
            (ICategoriesSearchContract.Presenter) ConfigPersistentComponentImpl.this.categoriesSearchPresenterProvider.get());
        return fragment;
      }

      /**
       * Change-password presenter from initialize, cached per ConfigPersistentComponentImpl.
       */
      private ChangePasswordFragment injectChangePasswordFragment(
          ChangePasswordFragment fragment) {
        ChangePasswordFragment_MembersInjector.injectMPresenter(fragment,
            (IChangePasswordContract.Presenter) ConfigPersistentComponentImpl.this.changePasswordPresenterProvider.get());
        return fragment;
      }

      /**
       * Separate success presenter, so the main change-password presenter is not reused here.
       */
      private ChangePasswordSuccessFragment injectChangePasswordSuccessFragment(
          ChangePasswordSuccessFragment fragment) {
        ChangePasswordSuccessFragment_MembersInjector.injectMPresenter(fragment,
            (IChangePasswordSuccessContract.Presenter) ConfigPersistentComponentImpl.this.changePasswordSuccessPresenterProvider.get());
        return fragment;
      }

      /**
       * PIN-change presenter assigned in initialize2.
       */
      private ChangePinFragment injectChangePinFragment(ChangePinFragment fragment) {
        ChangePinFragment_MembersInjector.injectMPresenter(fragment,
            (IChangePinContract.Presenter) ConfigPersistentComponentImpl.this.changePinPresenterProvider.get());
        return fragment;
      }

      /**
       * ChargeListPresenter from initialize, cast to IChargeListContract.Presenter.
       */
      private ChargeListFragment injectChargeListFragment(ChargeListFragment fragment) {
        ChargeListFragment_MembersInjector.injectMPresenter(fragment,
            (IChargeListContract.Presenter) ConfigPersistentComponentImpl.this.chargeListPresenterProvider.get());
        return fragment;
      }

      /**
       * Child-choose presenter from initialize2, typed as IChildChooseContract.Presenter.
       */
      private ChildChooseFragment injectChildChooseFragment(ChildChooseFragment fragment) {
        ChildChooseFragment_MembersInjector.injectMPresenter(fragment,
            (IChildChooseContract.Presenter) ConfigPersistentComponentImpl.this.childChoosePresenterProvider.get());
        return fragment;
      }

      /**
       * Reads the provider by plain field name; the cached presenter is cast to
       * ICongratulationsContract.Presenter.
       */
      private CongratulationsFragment injectCongratulationsFragment(
          CongratulationsFragment fragment) {
        CongratulationsFragment_MembersInjector.injectMPresenter(
            fragment, (ICongratulationsContract.Presenter) congratulationsPresenterProvider.get());
        return fragment;
      }

      /**
       * Template-creation presenter from initialize2, cast to ICreateTemplateContract.Presenter.
       */
      private CreateTemplateFragment injectCreateTemplateFragment(
          CreateTemplateFragment fragment) {
        CreateTemplateFragment_MembersInjector.injectMPresenter(
            fragment, (ICreateTemplateContract.Presenter) createTemplatePresenterProvider.get());
        return fragment;
      }

      /**
       * Confirm step of account closing; cached separately from the close and success steps.
       */
      private ConfirmCloseAccountFragment injectConfirmCloseAccountFragment(
          ConfirmCloseAccountFragment fragment) {
        ConfirmCloseAccountFragment_MembersInjector.injectMPresenter(
            fragment, (IConfirmCloseAccountContract.Presenter) confirmCloseAccountPresenterProvider.get());
        return fragment;
      }

      // This presenter is created directly rather than taken from a provider
      private ConnectMirAcceptFragment injectConnectMirAcceptFragment(
          ConnectMirAcceptFragment fragment) {
        // Each injection gets a fresh ConnectMirAcceptPresenter, while its confirm screen below
        // uses a cached one, so state set here is not seen again after re-injection.
        ConnectMirAcceptFragment_MembersInjector.injectMPresenter(
            fragment, new ConnectMirAcceptPresenter());
        return fragment;
      }

      /**
       * Cached ContactBankPresenter typed as IContactBankContract.Presenter.
       */
      private ContactBankFragment injectContactBankFragment(ContactBankFragment fragment) {
        ContactBankFragment_MembersInjector.injectMPresenter(
            fragment, (IContactBankContract.Presenter) contactBankPresenterProvider.get());
        return fragment;
      }

      /**
       * Client-transfer success presenter from initialize, one of three separate transfer-step
       * presenters.
       */
      private ClientTransferSuccessFragment injectClientTransferSuccessFragment(
          ClientTransferSuccessFragment fragment) {
        ClientTransferSuccessFragment_MembersInjector.injectMPresenter(
            fragment, (IClientTransferSuccessContract.Presenter) clientTransferSuccessPresenterProvider.get());
        return fragment;
      }

      /**
       * SMS step presenter for client transfers, cast to IClientTransferSmsContract.Presenter.
       */
      private ClientTransferSmsFragment injectClientTransferSmsFragment(
          ClientTransferSmsFragment fragment) {
        ClientTransferSmsFragment_MembersInjector.injectMPresenter(
            fragment, (IClientTransferSmsContract.Presenter) clientTransferSmsPresenterProvider.get());
        return fragment;
      }

      /**
       * Main client-transfer presenter, cached independently from the SMS and success steps.
       */
      private ClientTransferFragment injectClientTransferFragment(ClientTransferFragment fragment) {
        ClientTransferFragment_MembersInjector.injectMPresenter(
            fragment, (IClientTransferContract.Presenter) clientTransferPresenterProvider.get());
        return fragment;
      }

      /**
       * Success step for child debit creation; its presenter comes from initialize2.
       */
      private CreateChildDebitSuccessFragment injectCreateChildDebitSuccessFragment(
          CreateChildDebitSuccessFragment fragment) {
        CreateChildDebitSuccessFragment_MembersInjector.injectMPresenter(
            fragment, (ICreateChildDebitSuccessContract.Presenter) createChildDebitSuccessPresenterProvider.get());
        return fragment;
      }

      /**
       * Money-box list presenter from initialize2, cast to IChildMoneyBoxListContract.Presenter.
       */
      private ChildMoneyBoxListFragment injectChildMoneyBoxListFragment(
          ChildMoneyBoxListFragment fragment) {
        ChildMoneyBoxListFragment_MembersInjector.injectMPresenter(
            fragment, (IChildMoneyBoxListContract.Presenter) childMoneyBoxListPresenterProvider.get());
        return fragment;
      }

      /**
       * Child debit detail presenter, typed as IChildDebitDetailContract.Presenter.
       */
      private ChildDebitDetailFragment injectChildDebitDetailFragment(
          ChildDebitDetailFragment fragment) {
        ChildDebitDetailFragment_MembersInjector.injectMPresenter(
            fragment, (IChildDebitDetailContract.Presenter) childDebitDetailPresenterProvider.get());
        return fragment;
      }

      /**
       * Presenter built with a Context from the outer module on first get(); later injections
       * reuse it.
       */
      private CreateChildDebitFragment injectCreateChildDebitFragment(
          CreateChildDebitFragment fragment) {
        CreateChildDebitFragment_MembersInjector.injectMPresenter(
            fragment, (ICreateChildDebitContract.Presenter) createChildDebitPresenterProvider.get());
        return fragment;
      }

      /**
       * Child debits list presenter from initialize2.
       */
      private ChildDebitsFragment injectChildDebitsFragment(ChildDebitsFragment fragment) {
        ChildDebitsFragment_MembersInjector.injectMPresenter(
            fragment, (IChildDebitsContract.Presenter) childDebitsPresenterProvider.get());
        return fragment;
      }

      /**
       * Its presenter also took a Context when it was first built; the cast only narrows the type.
       */
      private ChildMoneyBoxEditFragment injectChildMoneyBoxEditFragment(
          ChildMoneyBoxEditFragment fragment) {
        ChildMoneyBoxEditFragment_MembersInjector.injectMPresenter(
            fragment, (IChildMoneyBoxEditContract.Presenter) childMoneyBoxEditPresenterProvider.get());
        return fragment;
      }

      /**
       * Money-box detail presenter from initialize2, separate from the list and edit presenters.
       */
      private ChildMoneyBoxDetailFragment injectChildMoneyBoxDetailFragment(
          ChildMoneyBoxDetailFragment fragment) {
        ChildMoneyBoxDetailFragment_MembersInjector.injectMPresenter(
            fragment, (IChildMoneyBoxDetailContract.Presenter) childMoneyBoxDetailPresenterProvider.get());
        return fragment;
      }

      /**
       * Child PIN presenter, independent of the PinCodePresenter used by PinCodeFragment.
       */
      private ChildPinCodeFragment injectChildPinCodeFragment(ChildPinCodeFragment fragment) {
        ChildPinCodeFragment_MembersInjector.injectMPresenter(
            fragment, (IChildPinCodeContract.Presenter) childPinCodePresenterProvider.get());
        return fragment;
      }

      /**
       * Child SMS-code presenter, independent of SmsCodePresenter.
       */
      private ChildSmsCodeFragment injectChildSmsCodeFragment(ChildSmsCodeFragment fragment) {
        ChildSmsCodeFragment_MembersInjector.injectMPresenter(
            fragment, (IChildSmsCodeContract.Presenter) childSmsCodePresenterProvider.get());
        return fragment;
      }

      /**
       * Child sign-in presenter, separate from SignInPresenter.
       */
      private ChildSignInFragment injectChildSignInFragment(ChildSignInFragment fragment) {
        ChildSignInFragment_MembersInjector.injectMPresenter(
            fragment, (IChildSignInContract.Presenter) childSignInPresenterProvider.get());
        return fragment;
      }

      /**
       * Cached confirm presenter, in contrast to the fresh presenter ConnectMirAcceptFragment
       * gets.
       */
      private ConfirmConnectMirAcceptFragment injectConfirmConnectMirAcceptFragment(
          ConfirmConnectMirAcceptFragment fragment) {
        ConfirmConnectMirAcceptFragment_MembersInjector.injectMPresenter(
            fragment, (IConfirmConnectMirAcceptContract.Presenter) confirmConnectMirAcceptPresenterProvider.get());
        return fragment;
      }

      /**
       * Confirm step for SMS info, cached separately from SmsInfoPresenter.
       */
      private ConfirmSmsInfoFragment injectConfirmSmsInfoFragment(ConfirmSmsInfoFragment fragment) {
        ConfirmSmsInfoFragment_MembersInjector.injectMPresenter(
            fragment, (IConfirmSmsInfoContract.Presenter) confirmSmsInfoPresenterProvider.get());
        return fragment;
      }

      /**
       * Child payment success presenter from initialize2.
       */
      private ChildPaymentSuccessFragment injectChildPaymentSuccessFragment(
          ChildPaymentSuccessFragment fragment) {
        ChildPaymentSuccessFragment_MembersInjector.injectMPresenter(
            fragment, (IChildPaymentSuccessContract.Presenter) childPaymentSuccessPresenterProvider.get());
        return fragment;
      }

      /**
       * Main child payment presenter, cached; the confirm step between them is not.
       */
      private ChildPaymentFragment injectChildPaymentFragment(ChildPaymentFragment fragment) {
        ChildPaymentFragment_MembersInjector.injectMPresenter(
            fragment, (IChildPaymentContract.Presenter) childPaymentPresenterProvider.get());
        return fragment;
      }

      // This presenter is created directly rather than taken from a provider
      private ChildPaymentConfirmFragment injectChildPaymentConfirmFragment(
          ChildPaymentConfirmFragment fragment) {
        // Each call constructs a new ChildPaymentConfirmPresenter, so every injection starts with
        // no earlier presenter state.
        ChildPaymentConfirmFragment_MembersInjector.injectMPresenter(
            fragment, new ChildPaymentConfirmPresenter());
        return fragment;
      }

      /**
       * Close-account presenter from initialize2, typed as ICloseAccountContract.Presenter.
       */
      private CloseAccountFragment injectCloseAccountFragment(CloseAccountFragment fragment) {
        CloseAccountFragment_MembersInjector.injectMPresenter(
            fragment, (ICloseAccountContract.Presenter) closeAccountPresenterProvider.get());
        return fragment;
      }

      /**
       * Gets a fresh DearPeopleDetailPresenter on each call; no provider field exists for this
       * type.
       */
      private DearPeopleDetailFragment injectDearPeopleDetailFragment(
          DearPeopleDetailFragment dearPeopleDetailFragment) {
        DearPeopleDetailFragment_MembersInjector.injectMPresenter(
            dearPeopleDetailFragment, new DearPeopleDetailPresenter());
        return dearPeopleDetailFragment;
      }

      /**
       * Gets a fresh DearPeoplePresenter on each call; two injections never share it.
       */
      private DearPeopleFragment injectDearPeopleFragment(
          DearPeopleFragment dearPeopleFragment) {
        DearPeopleFragment_MembersInjector.injectMPresenter(
            dearPeopleFragment, new DearPeoplePresenter());
        return dearPeopleFragment;
      }

      /**
       * No cast: the cached EmptyChildCardPresenter is passed as is.
       */
      private EmptyChildCardFragment injectEmptyChildCardFragment(
          EmptyChildCardFragment emptyChildCardFragment) {
        EmptyChildCardFragment_MembersInjector.injectMPresenter(
            emptyChildCardFragment, emptyChildCardPresenterProvider.get());
        return emptyChildCardFragment;
      }

      /**
       * CreditDetailPresenter from initialize, passed without a cast.
       */
      private CreditDetailFragment injectCreditDetailFragment(
          CreditDetailFragment creditDetailFragment) {
        CreditDetailFragment_MembersInjector.injectMPresenter(
            creditDetailFragment, creditDetailPresenterProvider.get());
        return creditDetailFragment;
      }

      /**
       * SMS step of credit repayment; its presenter is cached from initialize2.
       */
      private CreditRepaymentSmsFragment injectCreditRepaymentSmsFragment(
          CreditRepaymentSmsFragment creditRepaymentSmsFragment) {
        CreditRepaymentSmsFragment_MembersInjector.injectMPresenter(
            creditRepaymentSmsFragment, creditRepaymentSmsPresenterProvider.get());
        return creditRepaymentSmsFragment;
      }

      /**
       * Cached ExchangePresenter, distinct from the ExchangeBlockPresenter the block view uses.
       */
      private ExchangeFragment injectExchangeFragment(ExchangeFragment instance) {
        ExchangeFragment_MembersInjector.injectMPresenter(
            instance, exchangePresenterProvider.get());
        return instance;
      }

      /**
       * Uses injectPresenter with the cached FaqCategoriesPresenter.
       */
      private FaqCategoriesFragment injectFaqCategoriesFragment(FaqCategoriesFragment instance) {
        FaqCategoriesFragment_MembersInjector.injectPresenter(
            instance, faqCategoriesPresenterProvider.get());
        return instance;
      }

      /**
       * Extract detail presenter from initialize, with no cast.
       */
      private ExtractDetailFragment injectExtractDetailFragment(ExtractDetailFragment instance) {
        ExtractDetailFragment_MembersInjector.injectMPresenter(
            instance, extractDetailPresenterProvider.get());
        return instance;
      }

      /**
       * Debit list presenter from initialize, separate from NewDebitListPresenter.
       */
      private DebitListFragment injectDebitListFragment(DebitListFragment instance) {
        DebitListFragment_MembersInjector.injectMPresenter(
            instance, debitListPresenterProvider.get());
        return instance;
      }

      /**
       * DebitRateListPresenter from initialize, cached per ConfigPersistentComponentImpl.
       */
      private DebitRateListFragment injectDebitRateListFragment(DebitRateListFragment instance) {
        DebitRateListFragment_MembersInjector.injectMPresenter(
            instance, debitRateListPresenterProvider.get());
        return instance;
      }

      /**
       * DebitWithAccountPresenter from initialize2.
       */
      private DebitWithAccountFragment injectDebitWithAccountFragment(
          DebitWithAccountFragment instance) {
        DebitWithAccountFragment_MembersInjector.injectMPresenter(
            instance, debitWithAccountPresenterProvider.get());
        return instance;
      }

      /**
       * Debit actions info presenter, written through injectMPresenter.
       */
      private DebitActionsInfoFragment injectDebitActionsInfoFragment(
          DebitActionsInfoFragment instance) {
        DebitActionsInfoFragment_MembersInjector.injectMPresenter(
            instance, debitActionsInfoPresenterProvider.get());
        return instance;
      }

      /**
       * Debit actions management writes through injectPresenter, as the account management screen
       * does.
       */
      private DebitActionsManagementFragment injectDebitActionsManagementFragment(
          DebitActionsManagementFragment instance) {
        DebitActionsManagementFragment_MembersInjector.injectPresenter(
            instance, debitActionsManagementPresenterProvider.get());
        return instance;
      }

      /**
       * Document detail presenter from initialize2.
       */
      private DocumentDetailFragment injectDocumentDetailFragment(
          DocumentDetailFragment instance) {
        DocumentDetailFragment_MembersInjector.injectMPresenter(
            instance, documentDetailPresenterProvider.get());
        return instance;
      }

      /**
       * ForgetPasswordPresenter from initialize2, under the child-mode packages.
       */
      private ForgetPasswordFragment injectForgetPasswordFragment(
          ForgetPasswordFragment instance) {
        ForgetPasswordFragment_MembersInjector.injectMPresenter(
            instance, forgetPasswordPresenterProvider.get());
        return instance;
      }

      /**
       * Credit actions management writes through injectMPresenter, unlike the account and debit
       * management screens.
       */
      private CreditActionsManagementFragment injectCreditActionsManagementFragment(
          CreditActionsManagementFragment instance) {
        CreditActionsManagementFragment_MembersInjector.injectMPresenter(
            instance, creditActionsManagementPresenterProvider.get());
        return instance;
      }

      /**
       * Credit actions info presenter from initialize2.
       */
      private CreditActionsInfoFragment injectCreditActionsInfoFragment(
          CreditActionsInfoFragment instance) {
        CreditActionsInfoFragment_MembersInjector.injectMPresenter(
            instance, creditActionsInfoPresenterProvider.get());
        return instance;
      }

      /**
       * Main early-repayment presenter; the full and partial screens each have their own cached
       * presenter.
       */
      private EarlyCreditRepaymentFragment injectEarlyCreditRepaymentFragment(
          EarlyCreditRepaymentFragment instance) {
        EarlyCreditRepaymentFragment_MembersInjector.injectMPresenter(
            instance, earlyCreditRepaymentPresenterProvider.get());
        return instance;
      }

      /**
       * Partial repayment presenter, independent of the full one, so values entered on one screen
       * do not reach the other through the presenter.
       */
      private EarlyCreditRepaymentPartialFragment injectEarlyCreditRepaymentPartialFragment(
          EarlyCreditRepaymentPartialFragment instance) {
        EarlyCreditRepaymentPartialFragment_MembersInjector.injectMPresenter(
            instance, earlyCreditRepaymentPartialPresenterProvider.get());
        return instance;
      }

      /**
       * Full repayment presenter from initialize2.
       */
      private EarlyCreditRepaymentFullFragment injectEarlyCreditRepaymentFullFragment(
          EarlyCreditRepaymentFullFragment instance) {
        EarlyCreditRepaymentFullFragment_MembersInjector.injectMPresenter(
            instance, earlyCreditRepaymentFullPresenterProvider.get());
        return instance;
      }

      /**
       * Event list presenter from initialize, cached separately from the detail presenter.
       */
      private EventListFragment injectEventListFragment(EventListFragment instance) {
        EventListFragment_MembersInjector.injectMPresenter(
            instance, eventListPresenterProvider.get());
        return instance;
      }

      /**
       * Event detail presenter from initialize.
       */
      private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
        EventDetailFragment_MembersInjector.injectMPresenter(
            instance, eventDetailPresenterProvider.get());
        return instance;
      }

      /**
       * Cached FinePresenter, distinct from the GisGmpFinePresenter used by GisGmpFineFragment.
       */
      private FineFragment injectFineFragment(FineFragment instance) {
        FineFragment_MembersInjector.injectMPresenter(
            instance, finePresenterProvider.get());
        return instance;
      }

      /**
       * Favorite providers presenter from initialize.
       */
      private FavoriteProviderListFragment injectFavoriteProviderListFragment(
          FavoriteProviderListFragment instance) {
        FavoriteProviderListFragment_MembersInjector.injectMPresenter(
            instance, favoriteProviderListPresenterProvider.get());
        return instance;
      }

      /**
       * Builds a new FilterAtmPresenter on each call, matching AtmFragment, which also gets a
       * fresh presenter.
       */
      private FilterAtmFragment injectFilterAtmFragment(FilterAtmFragment instance) {
        FilterAtmFragment_MembersInjector.injectMPresenter(
            instance, new FilterAtmPresenter());
        return instance;
      }

      /**
       * Qualified field access to the initialize2 provider; the presenter is passed without a
       * cast.
       */
      private MoneySendNewFragment injectMoneySendNewFragment(MoneySendNewFragment instance) {
        MoneySendNewFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.moneySendNewPresenterProvider.get());
        return instance;
      }

      /**
       * Injects two members in order: the cached presenter first, then a new adapter.
       */
      private NewsListFragment injectNewsListFragment(NewsListFragment instance) {
        NewsListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.newsListPresenterProvider.get());

        // getNewsListAdapter returns a new adapter on every call, so a re-injected fragment gets a
        // new adapter even though it keeps the same presenter.
        NewsListFragment_MembersInjector.injectMNewsListAdapter(instance, getNewsListAdapter());
        return instance;
      }

      /**
       * Cached MyBonusPresenter from initialize.
       */
      private MyBonusFragment injectMyBonusFragment(MyBonusFragment instance) {
        MyBonusFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myBonusPresenterProvider.get());
        return instance;
      }

      /**
       * Presenter from the cached provider, then a new adapter, the same two-step pattern as the
       * news list.
       */
      private OfferListFragment injectOfferListFragment(OfferListFragment instance) {
        OfferListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.offerListPresenterProvider.get());

        // A fresh OfferListAdapter is built for each injection, with its Context taken from the
        // outer module.
        OfferListFragment_MembersInjector.injectMOfferListAdapter(instance, getOfferListAdapter());
        return instance;
      }

      /**
       * OpenVirtualCardPresenter from initialize.
       */
      private OpenVirtualCardFragment injectOpenVirtualCardFragment(
          OpenVirtualCardFragment instance) {
        OpenVirtualCardFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openVirtualCardPresenterProvider.get());
        return instance;
      }

      /**
       * Presenter for the references screen, from initialize2, separate from the order and ready
       * reference presenters.
       */
      private MyReferencesFragment injectMyReferencesFragment(MyReferencesFragment instance) {
        MyReferencesFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myReferencesPresenterProvider.get());
        return instance;
      }

      /**
       * NewDebitInfoPresenter from initialize2.
       */
      private NewDebitInfoFragment injectNewDebitInfoFragment(NewDebitInfoFragment instance) {
        NewDebitInfoFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.newDebitInfoPresenterProvider.get());
        return instance;
      }

      /**
       * SMS step presenter for opening a debit, from initialize.
       */
      private OpenDebitSmsFragment injectOpenDebitSmsFragment(OpenDebitSmsFragment instance) {
        OpenDebitSmsFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openDebitSmsPresenterProvider.get());
        return instance;
      }

      /**
       * Success presenter for sending money, from initialize2.
       */
      private MoneySendSuccessNewFragment injectMoneySendSuccessNewFragment(
          MoneySendSuccessNewFragment instance) {
        MoneySendSuccessNewFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.moneySendSuccessNewPresenterProvider.get());
        return instance;
      }

      /**
       * NewDebitListPresenter, cached separately from DebitListPresenter.
       */
      private NewDebitListFragment injectNewDebitListFragment(NewDebitListFragment instance) {
        NewDebitListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.newDebitListPresenterProvider.get());
        return instance;
      }

      /**
       * Credit graph presenter from initialize2.
       */
      private NewCreditGraphFragment injectNewCreditGraphFragment(NewCreditGraphFragment instance) {
        NewCreditGraphFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.newCreditGraphPresenterProvider.get());
        return instance;
      }

      /**
       * Operation list presenter from initialize.
       */
      private OperationListFragment injectOperationListFragment(OperationListFragment instance) {
        OperationListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.operationListPresenterProvider.get());
        return instance;
      }

      /**
       * MyCreditListPresenter from initialize.
       */
      private MyCreditListFragment injectMyCreditListFragment(MyCreditListFragment instance) {
        MyCreditListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myCreditListPresenterProvider.get());
        return instance;
      }

      /**
       * OpenDebitPresenter, distinct from OpenDebitNewPresenter.
       */
      private OpenDebitFragment injectOpenDebitFragment(OpenDebitFragment instance) {
        OpenDebitFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openDebitPresenterProvider.get());
        return instance;
      }

      /**
       * Success presenter for opening a debit, from initialize.
       */
      private OpenDebitSuccessFragment injectOpenDebitSuccessFragment(
          OpenDebitSuccessFragment instance) {
        OpenDebitSuccessFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openDebitSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * OpenDebitNewPresenter from initialize2.
       */
      private OpenDebitNewFragment injectOpenDebitNewFragment(OpenDebitNewFragment instance) {
        OpenDebitNewFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openDebitNewPresenterProvider.get());
        return instance;
      }

      /**
       * Cached OpenAccountBankOfferPresenter.
       */
      private OpenAccountBankOfferFragment injectOpenAccountBankOfferFragment(
          OpenAccountBankOfferFragment instance) {
        OpenAccountBankOfferFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.openAccountBankOfferPresenterProvider.get());
        return instance;
      }

      /**
       * Order reference main presenter, separate from its detail and success steps.
       */
      private OrderReferenceFragment injectOrderReferenceFragment(OrderReferenceFragment instance) {
        OrderReferenceFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.orderReferencePresenterProvider.get());
        return instance;
      }

      /**
       * Order reference detail presenter from initialize2.
       */
      private OrderReferenceDetailFragment injectOrderReferenceDetailFragment(
          OrderReferenceDetailFragment instance) {
        OrderReferenceDetailFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.orderReferenceDetailPresenterProvider.get());
        return instance;
      }

      /**
       * Order reference success presenter, also from initialize2.
       */
      private OrderReferenceSuccessFragment injectOrderReferenceSuccessFragment(
          OrderReferenceSuccessFragment instance) {
        OrderReferenceSuccessFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.orderReferenceSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * Operation detail presenter, separate from the list presenter.
       */
      private OperationDetailFragment injectOperationDetailFragment(
          OperationDetailFragment instance) {
        OperationDetailFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.operationDetailPresenterProvider.get());
        return instance;
      }

      /**
       * MyInvoicesPresenter from initialize2.
       */
      private MyInvoicesFragment injectMyInvoicesFragment(MyInvoicesFragment instance) {
        MyInvoicesFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myInvoicesPresenterProvider.get());
        return instance;
      }

      /**
       * A fresh OnBoardingPresenter on each call; no provider field exists for it here.
       */
      private OnBoardingFragment injectOnBoardingFragment(OnBoardingFragment instance) {
        OnBoardingFragment_MembersInjector.injectMPresenter(
            instance, new OnBoardingPresenter());
        return instance;
      }

      /**
       * MyCardListPresenter from initialize.
       */
      private MyCardListFragment injectMyCardListFragment(MyCardListFragment instance) {
        MyCardListFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.myCardListPresenterProvider.get());
        return instance;
      }

      /**
       * Notification settings presenter, cached separately from SettingsPresenter.
       */
      private NotificationSettingsFragment injectNotificationSettingsFragment(
          NotificationSettingsFragment instance) {
        NotificationSettingsFragment_MembersInjector.injectMPresenter(
            instance, ConfigPersistentComponentImpl.this.notificationSettingsPresenterProvider.get());
        return instance;
      }

      /**
       * Cached RegularPaymentPresenter cast to IRegularPaymentContract.Presenter; it is separate
       * from the list presenter.
       */
      private RegularPaymentFragment injectRegularPaymentFragment(RegularPaymentFragment instance) {
        RegularPaymentFragment_MembersInjector.injectMPresenter(instance, (IRegularPaymentContract.Presenter) regularPaymentPresenterProvider.get());
        return instance;
      }

      /**
       * Ready references presenter from initialize2, cast to its contract type.
       */
      private ReadyReferencesFragment injectReadyReferencesFragment(ReadyReferencesFragment instance) {
        ReadyReferencesFragment_MembersInjector.injectMPresenter(instance, (IReadyReferencesContract.Presenter) readyReferencesPresenterProvider.get());
        return instance;
      }

      /**
       * Reference detail presenter, typed as IReferenceDetailContract.Presenter.
       */
      private ReferenceDetailFragment injectReferenceDetailFragment(ReferenceDetailFragment instance) {
        ReferenceDetailFragment_MembersInjector.injectMPresenter(instance, (IReferenceDetailContract.Presenter) referenceDetailPresenterProvider.get());
        return instance;
      }

      /**
       * QuestionPresenter from initialize, cast to IQuestionContract.Presenter.
       */
      private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
        QuestionFragment_MembersInjector.injectMPresenter(instance, (IQuestionContract.Presenter) questionPresenterProvider.get());
        return instance;
      }

      /**
       * QR category presenter from initialize, distinct from the QrScanActivity presenter.
       */
      private QrCategoryFragment injectQrCategoryFragment(QrCategoryFragment instance) {
        QrCategoryFragment_MembersInjector.injectMPresenter(instance, (IQrCategoryContract.Presenter) qrCategoryPresenterProvider.get());
        return instance;
      }

      /**
       * Push list presenter, separate from the push filter presenter.
       */
      private PushListFragment injectPushListFragment(PushListFragment instance) {
        PushListFragment_MembersInjector.injectMPresenter(instance, (IPushListContract.Presenter) pushListPresenterProvider.get());
        return instance;
      }

      /**
       * Push filter presenter cast to IPushFilterContract.Presenter.
       */
      private PushFilterFragment injectPushFilterFragment(PushFilterFragment instance) {
        PushFilterFragment_MembersInjector.injectMPresenter(instance, (IPushFilterContract.Presenter) pushFilterPresenterProvider.get());
        return instance;
      }

      /**
       * Product requisites presenter from initialize.
       */
      private ProductRequisitesFragment injectProductRequisitesFragment(ProductRequisitesFragment instance) {
        ProductRequisitesFragment_MembersInjector.injectMPresenter(instance, (IProductRequisitesContract.Presenter) productRequisitesPresenterProvider.get());
        return instance;
      }

      /**
       * ProductActionsPresenter from initialize2, cast to IProductActionsContract.Presenter.
       */
      private ProductActionsFragment injectProductActionsFragment(ProductActionsFragment instance) {
        ProductActionsFragment_MembersInjector.injectMPresenter(instance, (IProductActionsContract.Presenter) productActionsPresenterProvider.get());
        return instance;
      }

      /**
       * Rename presenter from initialize2.
       */
      private ProductRenameFragment injectProductRenameFragment(ProductRenameFragment instance) {
        ProductRenameFragment_MembersInjector.injectMPresenter(instance, (IProductRenameContract.Presenter) productRenamePresenterProvider.get());
        return instance;
      }

      /**
       * Product info presenter from initialize2.
       */
      private ProductInfoFragment injectProductInfoFragment(ProductInfoFragment instance) {
        ProductInfoFragment_MembersInjector.injectMPresenter(instance, (IProductInfoContract.Presenter) productInfoPresenterProvider.get());
        return instance;
      }

      /**
       * Participant detail presenter from initialize2.
       */
      private ParticipantDetailFragment injectParticipantDetailFragment(ParticipantDetailFragment instance) {
        ParticipantDetailFragment_MembersInjector.injectMPresenter(instance, (IParticipantDetailContract.Presenter) participantDetailPresenterProvider.get());
        return instance;
      }

      /**
       * Other-tab presenter from initialize2, typed as IOtherTabContract.Presenter.
       */
      private OtherTabFragment injectOtherTabFragment(OtherTabFragment instance) {
        OtherTabFragment_MembersInjector.injectMPresenter(instance, (IOtherTabContract.Presenter) otherTabPresenterProvider.get());
        return instance;
      }

      /**
       * A fresh PrivilegesPresenter on each call.
       */
      private PrivilegesFragment injectPrivilegesFragment(PrivilegesFragment instance) {
        PrivilegesFragment_MembersInjector.injectMPresenter(instance, new PrivilegesPresenter());
        return instance;
      }

      /**
       * A fresh PrivilegesDetailPresenter on each call, independent of the list presenter built
       * above.
       */
      private PrivilegesDetailFragment injectPrivilegesDetailFragment(PrivilegesDetailFragment instance) {
        PrivilegesDetailFragment_MembersInjector.injectMPresenter(instance, new PrivilegesDetailPresenter());
        return instance;
      }

      /**
       * PinCodePresenter from initialize, cast to IPinCodeContract.Presenter.
       */
      private PinCodeFragment injectPinCodeFragment(PinCodeFragment instance) {
        PinCodeFragment_MembersInjector.injectMPresenter(instance, (IPinCodeContract.Presenter) pinCodePresenterProvider.get());
        return instance;
      }

      /**
       * Personal office presenter from initialize2.
       */
      private PersonalOfficeFragment injectPersonalOfficeFragment(PersonalOfficeFragment instance) {
        PersonalOfficeFragment_MembersInjector.injectMPresenter(instance, (IPersonalOfficeContract.Presenter) personalOfficePresenterProvider.get());
        return instance;
      }

      /**
       * Payment success presenter from initialize.
       */
      private PaymentSuccessFragment injectPaymentSuccessFragment(PaymentSuccessFragment instance) {
        PaymentSuccessFragment_MembersInjector.injectMPresenter(instance, (IPaymentSuccessContract.Presenter) paymentSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * Subcategory presenter from initialize2.
       */
      private PaymentSubCategoryFragment injectPaymentSubCategoryFragment(PaymentSubCategoryFragment instance) {
        PaymentSubCategoryFragment_MembersInjector.injectMPresenter(instance, (IPaymentSubCategoryContract.Presenter) paymentSubCategoryPresenterProvider.get());
        return instance;
      }

      /**
       * Payment SMS presenter from initialize.
       */
      private PaymentSmsFragment injectPaymentSmsFragment(PaymentSmsFragment instance) {
        PaymentSmsFragment_MembersInjector.injectMPresenter(instance, (IPaymentSmsContract.Presenter) paymentSmsPresenterProvider.get());
        return instance;
      }

      /**
       * Its provider is the first one assigned in initialize3; it is separate from
       * PaymentProviderPresenter.
       */
      private PaymentProvidersFragment injectPaymentProvidersFragment(PaymentProvidersFragment instance) {
        PaymentProvidersFragment_MembersInjector.injectMPresenter(instance, (IPaymentProvidersContract.Presenter) paymentProvidersPresenterProvider.get());
        return instance;
      }

      /**
       * Single-provider payment presenter from initialize.
       */
      private PaymentProviderFragment injectPaymentProviderFragment(PaymentProviderFragment instance) {
        PaymentProviderFragment_MembersInjector.injectMPresenter(instance, (IPaymentProviderContract.Presenter) paymentProviderPresenterProvider.get());
        return instance;
      }

      /**
       * PaymentExecutePresenter from initialize, cast to IPaymentExecuteContract.Presenter.
       */
      private PaymentExecuteFragment injectPaymentExecuteFragment(PaymentExecuteFragment instance) {
        PaymentExecuteFragment_MembersInjector.injectMPresenter(instance, (IPaymentExecuteContract.Presenter) paymentExecutePresenterProvider.get());
        return instance;
      }

      /**
       * New-style category presenter from initialize2, separate from PaymentCategoryPresenter.
       */
      private PaymentCategoryNewFragment injectPaymentCategoryNewFragment(PaymentCategoryNewFragment instance) {
        PaymentCategoryNewFragment_MembersInjector.injectMPresenter(instance, (IPaymentCategoryNewContract.Presenter) paymentCategoryNewPresenterProvider.get());
        return instance;
      }

      /**
       * Original category presenter from initialize.
       */
      private PaymentCategoryFragment injectPaymentCategoryFragment(PaymentCategoryFragment instance) {
        PaymentCategoryFragment_MembersInjector.injectMPresenter(instance, (IPaymentCategoryContract.Presenter) paymentCategoryPresenterProvider.get());
        return instance;
      }

      /**
       * Password reset presenter from initialize2, typed as IPassResetContract.Presenter.
       */
      private PassResetFragment injectPassResetFragment(PassResetFragment instance) {
        PassResetFragment_MembersInjector.injectMPresenter(instance, (IPassResetContract.Presenter) passResetPresenterProvider.get());
        return instance;
      }

      /**
       * Regular payment list presenter, separate from the single regular payment presenter.
       */
      private RegularPaymentListFragment injectRegularPaymentListFragment(RegularPaymentListFragment regularPaymentListFragment) {
        RegularPaymentListFragment_MembersInjector.injectMPresenter(regularPaymentListFragment, (IRegularPaymentListContract.Presenter) regularPaymentListPresenterProvider.get());
        return regularPaymentListFragment;
      }

      /**
       * The contract interface is named IRurTransferSmsContact, and the cast must use that exact
       * name.
       */
      private RurTransferSmsFragment injectRurTransferSmsFragment(RurTransferSmsFragment rurTransferSmsFragment) {
        RurTransferSmsFragment_MembersInjector.injectMPresenter(rurTransferSmsFragment, (IRurTransferSmsContact.Presenter) rurTransferSmsPresenterProvider.get());
        return rurTransferSmsFragment;
      }

      /**
       * RUR transfer success presenter from initialize.
       */
      private RurTransferSuccessFragment injectRurTransferSuccessFragment(RurTransferSuccessFragment rurTransferSuccessFragment) {
        RurTransferSuccessFragment_MembersInjector.injectMPresenter(rurTransferSuccessFragment, (IRurTransferSuccessContract.Presenter) rurTransferSuccessPresenterProvider.get());
        return rurTransferSuccessFragment;
      }

      /**
       * SelectQuestionPresenter from initialize.
       */
      private SelectQuestionFragment injectSelectQuestionFragment(SelectQuestionFragment selectQuestionFragment) {
        SelectQuestionFragment_MembersInjector.injectMPresenter(selectQuestionFragment, (ISelectQuestionContract.Presenter) selectQuestionPresenterProvider.get());
        return selectQuestionFragment;
      }

      /**
       * SaveCardPresenter from initialize2.
       */
      private SaveCardFragment injectSaveCardFragment(SaveCardFragment saveCardFragment) {
        SaveCardFragment_MembersInjector.injectMPresenter(saveCardFragment, (ISaveCardContract.Presenter) saveCardPresenterProvider.get());
        return saveCardFragment;
      }

      /**
       * Main request-money presenter, cached apart from the list and detail presenters.
       */
      private RequestMoneyMainFragment injectRequestMoneyMainFragment(RequestMoneyMainFragment requestMoneyMainFragment) {
        RequestMoneyMainFragment_MembersInjector.injectMPresenter(requestMoneyMainFragment, (IRequestMoneyMainContract.Presenter) requestMoneyMainPresenterProvider.get());
        return requestMoneyMainFragment;
      }

      /**
       * Request-money list presenter from initialize.
       */
      private RequestMoneyListFragment injectRequestMoneyListFragment(RequestMoneyListFragment requestMoneyListFragment) {
        RequestMoneyListFragment_MembersInjector.injectMPresenter(requestMoneyListFragment, (IRequestMoneyListContract.Presenter) requestMoneyListPresenterProvider.get());
        return requestMoneyListFragment;
      }

      /**
       * Request-money detail presenter from initialize.
       */
      private RequestMoneyDetailFragment injectRequestMoneyDetailFragment(RequestMoneyDetailFragment requestMoneyDetailFragment) {
        RequestMoneyDetailFragment_MembersInjector.injectMPresenter(requestMoneyDetailFragment, (IRequestMoneyDetailContract.Presenter) requestMoneyDetailPresenterProvider.get());
        return requestMoneyDetailFragment;
      }

      /**
       * SelectIdentifierPresenter from initialize2.
       */
      private SelectIdentifierFragment injectSelectIdentifierFragment(SelectIdentifierFragment selectIdentifierFragment) {
        SelectIdentifierFragment_MembersInjector.injectMPresenter(selectIdentifierFragment, (ISelectIdentifierContract.Presenter) selectIdentifierPresenterProvider.get());
        return selectIdentifierFragment;
      }

      /**
       * SelectFineDataPresenter from initialize.
       */
      private SelectFineDataFragment injectSelectFineDataFragment(SelectFineDataFragment selectFineDataFragment) {
        SelectFineDataFragment_MembersInjector.injectMPresenter(selectFineDataFragment, (ISelectFineDataContract.Presenter) selectFineDataPresenterProvider.get());
        return selectFineDataFragment;
      }

      /**
       * A fresh SearchResultPresenter for each dialog injection.
       */
      private SearchResultDialog injectSearchResultDialog(SearchResultDialog searchResultDialog) {
        SearchResultDialog_MembersInjector.injectMPresenter(searchResultDialog, new SearchResultPresenter());
        return searchResultDialog;
      }

      /**
       * Dialog injected through the fragment component; it gets the cached
       * SelectProductNewPresenter.
       */
      private SelectProductNewDialog injectSelectProductNewDialog
          (SelectProductNewDialog selectProductNewDialog) {
        SelectProductNewDialog_MembersInjector.injectMPresenter
            (selectProductNewDialog, (ISelectProductNewContract.Presenter) selectProductNewPresenterProvider.get());
        return selectProductNewDialog;
      }

      /**
       * SBP product dialog presenter, cached in initialize3 with the other SBP presenters.
       */
      private SbpSelectProductDialog injectSbpSelectProductDialog
          (SbpSelectProductDialog sbpSelectProductDialog) {
        SbpSelectProductDialog_MembersInjector.injectMPresenter
            (sbpSelectProductDialog, (ISbpSelectProductContract.Presenter) sbpSelectProductPresenterProvider.get());
        return sbpSelectProductDialog;
      }

      /**
       * SelectEnumPresenter from initialize.
       */
      private SelectEnumFragment injectSelectEnumFragment(SelectEnumFragment selectEnumFragment) {
        SelectEnumFragment_MembersInjector.injectMPresenter(selectEnumFragment, (ISelectEnumContract.Presenter) selectEnumPresenterProvider.get());
        return selectEnumFragment;
      }

      /**
       * Product selection dialog presenter from initialize, separate from
       * SelectProductNewPresenter.
       */
      private SelectProductDialog injectSelectProductDialog
          (SelectProductDialog selectProductDialog) {
        SelectProductDialog_MembersInjector.injectMPresenter(selectProductDialog, (ISelectProductContract.Presenter) selectProductPresenterProvider.get());
        return selectProductDialog;
      }

      /**
       * Dialog presenter for choosing a product to open a debit, from initialize.
       */
      private SelectProductForOpenDebitDialog injectSelectProductForOpenDebitDialog
          (SelectProductForOpenDebitDialog selectProductForOpenDebitDialog) {
        SelectProductForOpenDebitDialog_MembersInjector.injectMPresenter
            (selectProductForOpenDebitDialog, (ISelectProductForOpenDebitContract.Presenter) selectProductForOpenDebitPresenterProvider.get());
        return selectProductForOpenDebitDialog;
      }

      /**
       * SBP success presenter from initialize3.
       */
      private SbpSuccessFragment injectSbpSuccessFragment(SbpSuccessFragment sbpSuccessFragment) {
        SbpSuccessFragment_MembersInjector.injectMPresenter(sbpSuccessFragment, (ISbpSuccessContract.Presenter) sbpSuccessPresenterProvider.get());
        return sbpSuccessFragment;
      }

      /**
       * SBP check presenter from initialize3.
       */
      private SbpCheckFragment injectSbpCheckFragment(SbpCheckFragment sbpCheckFragment) {
        SbpCheckFragment_MembersInjector.injectMPresenter(sbpCheckFragment, (ISbpCheckContract.Presenter) sbpCheckPresenterProvider.get());
        return sbpCheckFragment;
      }

      /**
       * SBP OTP presenter from initialize3.
       */
      private SbpOtpFragment injectSbpOtpFragment(SbpOtpFragment sbpOtpFragment) {
        SbpOtpFragment_MembersInjector.injectMPresenter(sbpOtpFragment, (ISbpOtpContract.Presenter) sbpOtpPresenterProvider.get());
        return sbpOtpFragment;
      }

      /**
       * Success presenter for the default-bank flow, separate from SbpSuccessPresenter.
       */
      private SbpDefaultBankSuccessFragment injectSbpDefaultBankSuccessFragment(SbpDefaultBankSuccessFragment sbpDefaultBankSuccessFragment) {
        SbpDefaultBankSuccessFragment_MembersInjector.injectMPresenter(sbpDefaultBankSuccessFragment, (ISbpDefaultBankSuccessContract.Presenter) sbpDefaultBankSuccessPresenterProvider.get());
        return sbpDefaultBankSuccessFragment;
      }

      /**
       * Default-bank confirm presenter from initialize3.
       */
      private SbpDefaultBankConfirmFragment injectSbpDefaultBankConfirmFragment(SbpDefaultBankConfirmFragment sbpDefaultBankConfirmFragment) {
        SbpDefaultBankConfirmFragment_MembersInjector.injectMPresenter(sbpDefaultBankConfirmFragment, (ISbpDefaultBankConfirmContract.Presenter) sbpDefaultBankConfirmPresenterProvider.get());
        return sbpDefaultBankConfirmFragment;
      }

      /**
       * Main default-bank presenter from initialize3.
       */
      private SbpDefaultBankFragment injectSbpDefaultBankFragment(SbpDefaultBankFragment sbpDefaultBankFragment) {
        SbpDefaultBankFragment_MembersInjector.injectMPresenter(sbpDefaultBankFragment, (ISbpDefaultBankContract.Presenter) sbpDefaultBankPresenterProvider.get());
        return sbpDefaultBankFragment;
      }

      /**
       * The parameter is named sbpDefaultBankListFragment but its type is SbpBankListFragment; it
       * receives the bank list presenter.
       */
      private SbpBankListFragment injectSbpBankListFragment(SbpBankListFragment sbpDefaultBankListFragment) {
        SbpBankListFragment_MembersInjector.injectMPresenter(sbpDefaultBankListFragment, (ISbpBankListContract.Presenter) sbpBankListPresenterProvider.get());
        return sbpDefaultBankListFragment;
      }

      /**
       * SBP phone presenter from initialize3.
       */
      private SbpPhoneFragment injectSbpPhoneFragment(SbpPhoneFragment sbpPhoneFragment) {
        SbpPhoneFragment_MembersInjector.injectMPresenter(sbpPhoneFragment, (ISbpPhoneContract.Presenter) sbpPhonePresenterProvider.get());
        return sbpPhoneFragment;
      }

      /**
       * SBP main presenter from initialize3.
       */
      private SbpMainFragment injectSbpMainFragment(SbpMainFragment sbpMainFragment) {
        SbpMainFragment_MembersInjector.injectMPresenter(sbpMainFragment, (ISbpMainContract.Presenter) sbpMainPresenterProvider.get());
        return sbpMainFragment;
      }

      /**
       * SelectRecipientPresenter from initialize2, cast to ISelectRecipientContract.Presenter.
       */
      private SelectRecipientFragment injectSelectRecipientFragment(SelectRecipientFragment fragment) {
        SelectRecipientFragment_MembersInjector.injectMPresenter(fragment,
            (ISelectRecipientContract.Presenter) ConfigPersistentComponentImpl.this.selectRecipientPresenterProvider.get());
        return fragment;
      }

      /**
       * SelectTaxesDataPresenter from initialize.
       */
      private SelectTaxesDataFragment injectSelectTaxesDataFragment(SelectTaxesDataFragment fragment) {
        SelectTaxesDataFragment_MembersInjector.injectMPresenter(fragment,
            (ISelectTaxesDataContract.Presenter) ConfigPersistentComponentImpl.this.selectTaxesDataPresenterProvider.get());
        return fragment;
      }

      /**
       * Transfer-type presenter from initialize.
       */
      private SelectTransferTypeFragment injectSelectTransferTypeFragment(SelectTransferTypeFragment fragment) {
        SelectTransferTypeFragment_MembersInjector.injectMPresenter(fragment,
            (ISelectTransferTypeContract.Presenter) ConfigPersistentComponentImpl.this.selectTransferTypePresenterProvider.get());
        return fragment;
      }

      /**
       * SettingsPresenter from initialize, separate from the security and notification presenters.
       */
      private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        SettingsFragment_MembersInjector.injectMPresenter(fragment,
            (ISettingsContract.Presenter) ConfigPersistentComponentImpl.this.settingsPresenterProvider.get());
        return fragment;
      }

      /**
       * Security settings presenter from initialize2.
       */
      private SettingsSecurityFragment injectSettingsSecurityFragment(SettingsSecurityFragment fragment) {
        SettingsSecurityFragment_MembersInjector.injectMPresenter(fragment,
            (ISettingsSecurityContract.Presenter) ConfigPersistentComponentImpl.this.settingsSecurityPresenterProvider.get());
        return fragment;
      }

      /**
       * SignInPresenter from initialize, cast to ISignInContract.Presenter.
       */
      private SignInFragment injectSignInFragment(SignInFragment fragment) {
        SignInFragment_MembersInjector.injectMPresenter(fragment,
            (ISignInContract.Presenter) ConfigPersistentComponentImpl.this.signInPresenterProvider.get());
        return fragment;
      }

      /**
       * Sign-up SMS presenter, separate from the SmsCodePresenter for device attachment.
       */
      private SignUpSmsCodeFragment injectSignUpSmsCodeFragment(SignUpSmsCodeFragment fragment) {
        SignUpSmsCodeFragment_MembersInjector.injectMPresenter(fragment,
            (ISignUpSmsCodeContract.Presenter) ConfigPersistentComponentImpl.this.signUpSmsCodePresenterProvider.get());
        return fragment;
      }

      /**
       * Step 1 sign-up presenter from initialize.
       */
      private SignUpStep1Fragment injectSignUpStep1Fragment(SignUpStep1Fragment fragment) {
        SignUpStep1Fragment_MembersInjector.injectMPresenter(fragment,
            (ISignUpStep1Contract.Presenter) ConfigPersistentComponentImpl.this.signUpStep1PresenterProvider.get());
        return fragment;
      }

      /**
       * Step 2 sign-up presenter, cached separately from step 1.
       */
      private SignUpStep2Fragment injectSignUpStep2Fragment(SignUpStep2Fragment fragment) {
        SignUpStep2Fragment_MembersInjector.injectMPresenter(fragment,
            (ISignUpStep2Contract.Presenter) ConfigPersistentComponentImpl.this.signUpStep2PresenterProvider.get());
        return fragment;
      }

      /**
       * Sign-up type presenter from initialize.
       */
      private SignUpTypeFragment injectSignUpTypeFragment(SignUpTypeFragment fragment) {
        SignUpTypeFragment_MembersInjector.injectMPresenter(fragment,
            (ISignUpTypeContract.Presenter) ConfigPersistentComponentImpl.this.signUpTypePresenterProvider.get());
        return fragment;
      }

      /**
       * SmsCodePresenter from initialize.
       */
      private SmsCodeFragment injectSmsCodeFragment(SmsCodeFragment fragment) {
        SmsCodeFragment_MembersInjector.injectMPresenter(fragment,
            (ISmsCodeContract.Presenter) ConfigPersistentComponentImpl.this.smsCodePresenterProvider.get());
        return fragment;
      }

      /**
       * SMS info presenter from initialize.
       */
      private SmsInfoFragment injectSmsInfoFragment(SmsInfoFragment fragment) {
        SmsInfoFragment_MembersInjector.injectMPresenter(fragment,
            (ISmsInfoContract.Presenter) ConfigPersistentComponentImpl.this.smsInfoPresenterProvider.get());
        return fragment;
      }

      /**
       * SMS push presenter from initialize.
       */
      private SmsPushFragment injectSmsPushFragment(SmsPushFragment fragment) {
        SmsPushFragment_MembersInjector.injectMPresenter(fragment,
            (ISmsPushContract.Presenter) ConfigPersistentComponentImpl.this.smsPushPresenterProvider.get());
        return fragment;
      }

      /**
       * Statement filter presenter from initialize.
       */
      private StatementFilterFragment injectStatementFilterFragment(StatementFilterFragment fragment) {
        StatementFilterFragment_MembersInjector.injectMPresenter(fragment,
            (IStatementFilterContract.Presenter) ConfigPersistentComponentImpl.this.statementFilterPresenterProvider.get());
        return fragment;
      }

      /**
       * Step-one registration presenter from initialize2.
       */
      private StepOneRegistrationFragment injectStepOneRegistrationFragment(StepOneRegistrationFragment fragment) {
        StepOneRegistrationFragment_MembersInjector.injectMPresenter(fragment,
            (IStepOneRegistrationContract.Presenter) ConfigPersistentComponentImpl.this.stepOneRegistrationPresenterProvider.get());
        return fragment;
      }

      /**
       * Step-two registration presenter from initialize2.
       */
      private StepTwoRegistrationFragment injectStepTwoRegistrationFragment(StepTwoRegistrationFragment fragment) {
        StepTwoRegistrationFragment_MembersInjector.injectMPresenter(fragment,
            (IStepTwoRegistrationContract.Presenter) ConfigPersistentComponentImpl.this.stepTwoRegistrationPresenterProvider.get());
        return fragment;
      }

      /**
       * The only cast here to a concrete presenter class rather than a contract interface; the
       * cached object is passed unchanged.
       */
      private SuccessCloseAccountFragment injectSuccessCloseAccountFragment(SuccessCloseAccountFragment fragment) {
        SuccessCloseAccountFragment_MembersInjector.injectMPresenter(fragment,
            (SuccessCloseAccountPresenter) ConfigPersistentComponentImpl.this.successCloseAccountPresenterProvider.get());
        return fragment;
      }

      /**
       * Password-reset success presenter from initialize2.
       */
      private SuccessPassResetFragment injectSuccessPassResetFragment(SuccessPassResetFragment fragment) {
        SuccessPassResetFragment_MembersInjector.injectMPresenter(fragment,
            (ISuccessPassResetContract.Presenter) ConfigPersistentComponentImpl.this.successPassResetPresenterProvider.get());
        return fragment;
      }

      /**
       * Tax recoupment detail presenter, the first provider assigned in initialize2.
       */
      private TaxRecoupmentCertificateDetailFragment injectTaxRecoupmentCertificateDetailFragment(TaxRecoupmentCertificateDetailFragment fragment) {
        TaxRecoupmentCertificateDetailFragment_MembersInjector.injectMPresenter(fragment,
            (ITaxRecoupmentCertificateDetailContract.Presenter) ConfigPersistentComponentImpl.this.taxRecoupmentCertificateDetailPresenterProvider.get());
        return fragment;
      }

      /**
       * Tax recoupment list presenter from initialize.
       */
      private TaxRecoupmentCertificateListFragment injectTaxRecoupmentCertificateListFragment(TaxRecoupmentCertificateListFragment fragment) {
        TaxRecoupmentCertificateListFragment_MembersInjector.injectMPresenter(fragment,
            (ITaxRecoupmentCertificateListContract.Presenter) ConfigPersistentComponentImpl.this.taxRecoupmentCertificateListPresenterProvider.get());
        return fragment;
      }

      /**
       * The info contract is ITaxRecoupmentInfoContract, while the presenter and fragment are
       * named TaxRecoupmentnfo; the cast uses the contract name.
       */
      private TaxRecoupmentnfoFragment injectTaxRecoupmentnfoFragment(TaxRecoupmentnfoFragment fragment) {
        TaxRecoupmentnfoFragment_MembersInjector.injectMPresenter(fragment,
            (ITaxRecoupmentInfoContract.Presenter) ConfigPersistentComponentImpl.this.taxRecoupmentnfoPresenterProvider.get());
        return fragment;
      }

      /**
       * TaxesPresenter from initialize.
       */
      private TaxesFragment injectTaxesFragment(TaxesFragment fragment) {
        TaxesFragment_MembersInjector.injectMPresenter(fragment,
            (ITaxesContract.Presenter) ConfigPersistentComponentImpl.this.taxesPresenterProvider.get());
        return fragment;
      }

      /**
       * TemplatesListPresenter from initialize.
       */
      private TemplatesListFragment injectTemplatesListFragment(TemplatesListFragment fragment) {
        TemplatesListFragment_MembersInjector.injectMPresenter(fragment,
            (ITemplatesListContract.Presenter) ConfigPersistentComponentImpl.this.templatesListPresenterProvider.get());
        return fragment;
      }

      /**
       * Tour bonus confirm presenter from initialize2.
       */
      private TourBonusConfirmFragment injectTourBonusConfirmFragment(TourBonusConfirmFragment fragment) {
        TourBonusConfirmFragment_MembersInjector.injectMPresenter(fragment,
            (ITourBonusConfirmContract.Presenter) ConfigPersistentComponentImpl.this.tourBonusConfirmPresenterProvider.get());
        return fragment;
      }

      /**
       * UnAuthorizedPresenter from initialize, separate from AuthorizedPresenter.
       */
      private UnAuthorizedFragment injectUnAuthorizedFragment(UnAuthorizedFragment instance) {
        UnAuthorizedFragment_MembersInjector.injectMPresenter(instance,
            (IUnAuthorizedContract.Presenter) ConfigPersistentComponentImpl.this.unAuthorizedPresenterProvider.get());
        return instance;
      }

      /**
       * UIN payment presenter from initialize2.
       */
      private UinPaymentFragment injectUinPaymentFragment(UinPaymentFragment instance) {
        UinPaymentFragment_MembersInjector.injectMPresenter(instance,
            (IUinPaymentContract.Presenter) ConfigPersistentComponentImpl.this.uinPaymentPresenterProvider.get());
        return instance;
      }

      /**
       * Its presenter was built with a Context from the outer module on first get(); later
       * injections reuse it.
       */
      private UserProfileFragment injectUserProfileFragment(UserProfileFragment instance) {
        UserProfileFragment_MembersInjector.injectMPresenter(instance,
            (IUserProfileContract.Presenter) ConfigPersistentComponentImpl.this.userProfilePresenterProvider.get());
        return instance;
      }

      /**
       * User documents presenter from initialize2.
       */
      private UserDocumentsFragment injectUserDocumentsFragment(UserDocumentsFragment instance) {
        UserDocumentsFragment_MembersInjector.injectMPresenter(instance,
            (IUserDocumentsContract.Presenter) ConfigPersistentComponentImpl.this.userDocumentsPresenterProvider.get());
        return instance;
      }

      /**
       * Tour bonus info presenter from initialize2.
       */
      private TourBonusInfoFragment injectTourBonusInfoFragment(TourBonusInfoFragment instance) {
        TourBonusInfoFragment_MembersInjector.injectMPresenter(instance,
            (ITourBonusInfoContract.Presenter) ConfigPersistentComponentImpl.this.tourBonusInfoPresenterProvider.get());
        return instance;
      }

      /**
       * Tour bonus success presenter from initialize2.
       */
      private TourBonusSuccessFragment injectTourBonusSuccessFragment(
          TourBonusSuccessFragment instance) {
        TourBonusSuccessFragment_MembersInjector.injectMPresenter(instance,
            (ITourBonusSuccessContract.Presenter) ConfigPersistentComponentImpl.this.tourBonusSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * Main tour bonus presenter, cached apart from the info, confirm and success presenters.
       */
      private TourBonusFragment injectTourBonusFragment(TourBonusFragment instance) {
        TourBonusFragment_MembersInjector.injectMPresenter(instance,
            (ITourBonusContract.Presenter) ConfigPersistentComponentImpl.this.tourBonusPresenterProvider.get());
        return instance;
      }

      /**
       * Own-account transfer presenter from initialize.
       */
      private TransferOwnAccountFragment injectTransferOwnAccountFragment(
          TransferOwnAccountFragment instance) {
        TransferOwnAccountFragment_MembersInjector.injectMPresenter(instance,
            (ITransferOwnAccountContract.Presenter) ConfigPersistentComponentImpl.this.transferOwnAccountPresenterProvider.get());
        return instance;
      }

      /**
       * The contract is named ITransferOwnAccountSmsContact, and the cast must use that exact
       * name.
       */
      private TransferOwnAccountSmsFragment injectTransferOwnAccountSmsFragment(
          TransferOwnAccountSmsFragment instance) {
        TransferOwnAccountSmsFragment_MembersInjector.injectMPresenter(instance,
            (ITransferOwnAccountSmsContact.Presenter) ConfigPersistentComponentImpl.this.transferOwnAccountSmsPresenterProvider.get());
        return instance;
      }

      /**
       * Own-account transfer success presenter from initialize.
       */
      private TransferOwnAccountSuccessFragment injectTransferOwnAccountSuccessFragment(
          TransferOwnAccountSuccessFragment instance) {
        TransferOwnAccountSuccessFragment_MembersInjector.injectMPresenter(instance,
            (ITransferOwnAccountSuccessContract.Presenter) ConfigPersistentComponentImpl.this.transferOwnAccountSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * Public entry; it delegates to the private helper, which does all the work.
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

      /**
       * Injects both the presenter and a new adapter through the helper.
       */
      @Override
      public void inject(NewsListFragment newsListFragment) {
        injectNewsListFragment(newsListFragment);
      }

      /**
       * Injects both the presenter and a new adapter through the helper.
       */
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

      /**
       * Each call gets a new presenter, not a cached one.
       */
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

      @Override
      public void inject(TransferOwnAccountFragment transferOwnAccountFragment) {
        injectTransferOwnAccountFragment(transferOwnAccountFragment);
      }

      /**
       * Each call gets a new AtmPresenter.
       */
      @Override
      public void inject(AtmFragment atmFragment) {
        injectAtmFragment(atmFragment);
      }

      /**
       * Each call gets a new FilterAtmPresenter.
       */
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

      /**
       * Calls a helper defined further down; each call gets a new ListPresenter.
       */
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

      /**
       * Each call gets a new ChildPaymentConfirmPresenter.
       */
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
       * Performs no injection: the dialog gets nothing from this component.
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

      /**
       * Performs no injection; the fragment is left as it is.
       */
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

      /**
       * Performs no injection for ChooseImageDialog.
       */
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

      /**
       * Performs no injection for ClientTransferDataFragment.
       */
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

      /**
       * Performs no injection for MoneySendSelectProductDialog.
       */
      @Override
      public void inject(MoneySendSelectProductDialog dialog) {
      }

      @Override
      public void inject(SbpDefaultBankSuccessFragment fragment) {
        injectSbpDefaultBankSuccessFragment(fragment);
      }

      /**
       * Performs no injection for DrawerViewFragment.
       */
      @Override
      public void inject(DrawerViewFragment fragment) {
      }

      /**
       * HistoryTabPresenter and ListPresenter carry no scope, so, as with AtmPresenter, each
       * injection builds a new one; the other presenters come from the cached providers.
       */
      private GisGmpFineFragment injectGisGmpFineFragment(GisGmpFineFragment instance) {
        // Gives GisGmpFineFragment the cached GisGmpFinePresenter from initialize2, passed without
        // a cast.
        GisGmpFineFragment_MembersInjector.injectMPresenter(instance, gisGmpFinePresenterProvider.get());
        return instance;
      }

      /**
       * GIS GMP tax presenter from initialize2, cached separately from the fine presenter.
       */
      private GisGmpTaxFragment injectGisGmpTaxFragment(GisGmpTaxFragment instance) {
        GisGmpTaxFragment_MembersInjector.injectMPresenter(instance, gisGmpTaxPresenterProvider.get());
        return instance;
      }

      /**
       * Builds the presenter with new inside this call, so the value differs on each injection.
       */
      private HistoryTabFragment injectHistoryTabFragment(HistoryTabFragment instance) {
        HistoryTabFragment_MembersInjector.injectMPresenter(instance, new HistoryTabPresenter());
        return instance;
      }

      /**
       * IndividualTransferPresenter from initialize.
       */
      private IndividualTransferFragment injectIndividualTransferFragment(IndividualTransferFragment instance) {
        IndividualTransferFragment_MembersInjector.injectMPresenter(instance, individualTransferPresenterProvider.get());
        return instance;
      }

      /**
       * Info step of the password reset, from initialize2.
       */
      private InfoPassResetFragment injectInfoPassResetFragment(InfoPassResetFragment instance) {
        InfoPassResetFragment_MembersInjector.injectMPresenter(instance, infoPassResetPresenterProvider.get());
        return instance;
      }

      /**
       * Insurance calculation presenter from initialize.
       */
      private InsuranceCalculateFragment injectInsuranceCalculateFragment(InsuranceCalculateFragment instance) {
        InsuranceCalculateFragment_MembersInjector.injectMPresenter(instance, insuranceCalculatePresenterProvider.get());
        return instance;
      }

      /**
       * Insurance detail presenter from initialize.
       */
      private InsuranceDetailFragment injectInsuranceDetailFragment(InsuranceDetailFragment instance) {
        InsuranceDetailFragment_MembersInjector.injectMPresenter(instance, insuranceDetailPresenterProvider.get());
        return instance;
      }

      /**
       * Main insurance presenter from initialize.
       */
      private InsuranceFragment injectInsuranceFragment(InsuranceFragment instance) {
        InsuranceFragment_MembersInjector.injectMPresenter(instance, insurancePresenterProvider.get());
        return instance;
      }

      /**
       * KibCodePresenter from initialize2.
       */
      private KibCodeFragment injectKibCodeFragment(KibCodeFragment instance) {
        KibCodeFragment_MembersInjector.injectMPresenter(instance, kibCodePresenterProvider.get());
        return instance;
      }

      /**
       * Kind card detail presenter from initialize2.
       */
      private KindCardDetailFragment injectKindCardDetailFragment(KindCardDetailFragment instance) {
        KindCardDetailFragment_MembersInjector.injectMPresenter(instance, kindCardDetailPresenterProvider.get());
        return instance;
      }

      /**
       * Kind card info presenter from initialize2.
       */
      private KindCardInfoFragment injectKindCardInfoFragment(KindCardInfoFragment instance) {
        KindCardInfoFragment_MembersInjector.injectMPresenter(instance, kindCardInfoPresenterProvider.get());
        return instance;
      }

      /**
       * Kind card limits presenter from initialize2.
       */
      private KindCardLimitsFragment injectKindCardLimitsFragment(KindCardLimitsFragment instance) {
        KindCardLimitsFragment_MembersInjector.injectMPresenter(instance, kindCardLimitsPresenterProvider.get());
        return instance;
      }

      /**
       * Kind card registration presenter from initialize2.
       */
      private KindCardRegistrationFragment injectKindCardRegistrationFragment(KindCardRegistrationFragment instance) {
        KindCardRegistrationFragment_MembersInjector.injectMPresenter(instance, kindCardRegistrationPresenterProvider.get());
        return instance;
      }

      /**
       * Registration success presenter, separate from the registration presenter.
       */
      private KindCardRegistrationSuccessFragment injectKindCardRegistrationSuccessFragment(KindCardRegistrationSuccessFragment instance) {
        KindCardRegistrationSuccessFragment_MembersInjector.injectMPresenter(instance, kindCardRegistrationSuccessPresenterProvider.get());
        return instance;
      }

      /**
       * Operator selection presenter from initialize2.
       */
      private KindCardSelectOperatorFragment injectKindCardSelectOperatorFragment(KindCardSelectOperatorFragment instance) {
        KindCardSelectOperatorFragment_MembersInjector.injectMPresenter(instance, kindCardSelectOperatorPresenterProvider.get());
        return instance;
      }

      /**
       * Kind themes presenter from initialize2.
       */
      private KindThemesFragment injectKindThemesFragment(KindThemesFragment instance) {
        KindThemesFragment_MembersInjector.injectMPresenter(instance, kindThemesPresenterProvider.get());
        return instance;
      }

      /**
       * Legal support certificate detail presenter from initialize2.
       */
      private LegalSupportCertificateDetailFragment injectLegalSupportCertificateDetailFragment(LegalSupportCertificateDetailFragment instance) {
        LegalSupportCertificateDetailFragment_MembersInjector.injectMPresenter(instance, legalSupportCertificateDetailPresenterProvider.get());
        return instance;
      }

      /**
       * Legal support certificate list presenter from initialize2.
       */
      private LegalSupportCertificateListFragment injectLegalSupportCertificateListFragment(LegalSupportCertificateListFragment instance) {
        LegalSupportCertificateListFragment_MembersInjector.injectMPresenter(instance, legalSupportCertificateListPresenterProvider.get());
        return instance;
      }

      /**
       * Legal support info presenter from initialize2.
       */
      private LegalSupportInfoFragment injectLegalSupportInfoFragment(LegalSupportInfoFragment instance) {
        LegalSupportInfoFragment_MembersInjector.injectMPresenter(instance, legalSupportInfoPresenterProvider.get());
        return instance;
      }

      /**
       * LegalTransferPresenter from initialize.
       */
      private LegalTransferFragment injectLegalTransferFragment(LegalTransferFragment instance) {
        LegalTransferFragment_MembersInjector.injectMPresenter(instance, legalTransferPresenterProvider.get());
        return instance;
      }

      /**
       * Called from the ListFragment inject entry above; defined later with no effect on behavior.
       */
      private ListFragment injectListFragment(ListFragment instance) {
        ListFragment_MembersInjector.injectMPresenter(instance, new ListPresenter());
        return instance;
      }

      /**
       * Main tab presenter from initialize2.
       */
      private MainTabFragment injectMainTabFragment(MainTabFragment instance) {
        MainTabFragment_MembersInjector.injectMPresenter(instance, mainTabPresenterProvider.get());
        return instance;
      }

      /**
       * MakeMainCardPresenter from initialize2.
       */
      private MakeMainCardFragment injectMakeMainCardFragment(MakeMainCardFragment instance) {
        MakeMainCardFragment_MembersInjector.injectMPresenter(instance, makeMainCardPresenterProvider.get());
        return instance;
      }

      /**
       * Money send confirm presenter from initialize2.
       */
      private MoneySendConfirmNewFragment injectMoneySendConfirmNewFragment(MoneySendConfirmNewFragment instance) {
        MoneySendConfirmNewFragment_MembersInjector.injectMPresenter(instance, moneySendConfirmNewPresenterProvider.get());
        return instance;
      }

      /**
       * Dialog injected through the fragment component with the cached MoneySendInfoPresenter.
       */
      private MoneySendInfoDialog injectMoneySendInfoDialog(MoneySendInfoDialog instance) {
        MoneySendInfoDialog_MembersInjector.injectMPresenter(instance, moneySendInfoPresenterProvider.get());
        return instance;
      }

      /**
       * Public entry points, through FragmentComponent, for the helpers above.
       */
      @Override
      public void inject(AccountActionsInfoFragment fragment) {
        injectAccountActionsInfoFragment(fragment);
      }

      @Override
      public void inject(AccountActionsManagementFragment fragment) {
        injectAccountActionsManagementFragment(fragment);
      }

      @Override
      public void inject(AddParticipantFragment fragment) {
        injectAddParticipantFragment(fragment);
      }

      @Override
      public void inject(AddRequestMoneyFragment fragment) {
        injectAddRequestMoneyFragment(fragment);
      }

      @Override
      public void inject(AttachChildDeviceMainFragment fragment) {
        injectAttachChildDeviceMainFragment(fragment);
      }

      @Override
      public void inject(BankOffersFragment fragment) {
        injectBankOffersFragment(fragment);
      }

      @Override
      public void inject(BboFilterFragment fragment) {
        injectBboFilterFragment(fragment);
      }

      @Override
      public void inject(BboFragment fragment) {
        injectBboFragment(fragment);
      }

      @Override
      public void inject(CardActionsInfoFragment fragment) {
        injectCardActionsInfoFragment(fragment);
      }

      @Override
      public void inject(CardActionsManagementFragment fragment) {
        injectCardActionsManagementFragment(fragment);
      }

      @Override
      public void inject(CardBlockConfirmFragment fragment) {
        injectCardBlockConfirmFragment(fragment);
      }

      @Override
      public void inject(CardBlockFragment fragment) {
        injectCardBlockFragment(fragment);
      }

      @Override
      public void inject(CardBlockSuccessFragment fragment) {
        injectCardBlockSuccessFragment(fragment);
      }

      @Override
      public void inject(CardDepositDialog dialog) {
        injectCardDepositDialog(dialog);
      }

      @Override
      public void inject(CardPrivilegeFragment fragment) {
        injectCardPrivilegeFragment(fragment);
      }

      @Override
      public void inject(ChangePasswordFragment fragment) {
        injectChangePasswordFragment(fragment);
      }

      @Override
      public void inject(ChangePasswordSuccessFragment fragment) {
        injectChangePasswordSuccessFragment(fragment);
      }

      @Override
      public void inject(ChildSmsCodeFragment fragment) {
        injectChildSmsCodeFragment(fragment);
      }

      @Override
      public void inject(ClientTransferFragment fragment) {
        injectClientTransferFragment(fragment);
      }

      @Override
      public void inject(ClientTransferSmsFragment fragment) {
        injectClientTransferSmsFragment(fragment);
      }

      @Override
      public void inject(ClientTransferSuccessFragment fragment) {
        injectClientTransferSuccessFragment(fragment);
      }

      @Override
      public void inject(CloseAccountFragment fragment) {
        injectCloseAccountFragment(fragment);
      }

      @Override
      public void inject(ConfirmCloseAccountFragment fragment) {
        injectConfirmCloseAccountFragment(fragment);
      }

      @Override
      public void inject(CongratulationsFragment fragment) {
        injectCongratulationsFragment(fragment);
      }

      @Override
      public void inject(CreditActionsInfoFragment fragment) {
        injectCreditActionsInfoFragment(fragment);
      }

      @Override
      public void inject(CreditActionsManagementFragment fragment) {
        injectCreditActionsManagementFragment(fragment);
      }

      @Override
      public void inject(CreditRepaymentSmsFragment fragment) {
        injectCreditRepaymentSmsFragment(fragment);
      }

      /**
       * Each call gets a new DearPeopleDetailPresenter.
       */
      @Override
      public void inject(DearPeopleDetailFragment fragment) {
        injectDearPeopleDetailFragment(fragment);
      }

      /**
       * Each call gets a new DearPeoplePresenter.
       */
      @Override
      public void inject(DearPeopleFragment fragment) {
        injectDearPeopleFragment(fragment);
      }

      @Override
      public void inject(DebitActionsInfoFragment fragment) {
        injectDebitActionsInfoFragment(fragment);
      }

      @Override
      public void inject(DebitActionsManagementFragment fragment) {
        injectDebitActionsManagementFragment(fragment);
      }

      @Override
      public void inject(DebitListFragment fragment) {
        injectDebitListFragment(fragment);
      }

      @Override
      public void inject(DebitRateListFragment fragment) {
        injectDebitRateListFragment(fragment);
      }

      @Override
      public void inject(DebitWithAccountFragment fragment) {
        injectDebitWithAccountFragment(fragment);
      }

      @Override
      public void inject(EarlyCreditRepaymentFragment fragment) {
        injectEarlyCreditRepaymentFragment(fragment);
      }

      @Override
      public void inject(EarlyCreditRepaymentFullFragment fragment) {
        injectEarlyCreditRepaymentFullFragment(fragment);
      }

      @Override
      public void inject(EarlyCreditRepaymentPartialFragment fragment) {
        injectEarlyCreditRepaymentPartialFragment(fragment);
      }

      @Override
      public void inject(ExtractDetailFragment fragment) {
        injectExtractDetailFragment(fragment);
      }

      @Override
      public void inject(FaqCategoriesFragment fragment) {
        injectFaqCategoriesFragment(fragment);
      }

      /**
       * Each call gets a new HistoryTabPresenter.
       */
      @Override
      public void inject(HistoryTabFragment fragment) {
        injectHistoryTabFragment(fragment);
      }

      @Override
      public void inject(InsuranceCalculateFragment fragment) {
        injectInsuranceCalculateFragment(fragment);
      }

      @Override
      public void inject(InsuranceDetailFragment fragment) {
        injectInsuranceDetailFragment(fragment);
      }

      @Override
      public void inject(InsuranceFragment fragment) {
        injectInsuranceFragment(fragment);
      }

      @Override
      public void inject(KindCardDetailFragment fragment) {
        injectKindCardDetailFragment(fragment);
      }

      @Override
      public void inject(KindCardLimitsFragment fragment) {
        injectKindCardLimitsFragment(fragment);
      }

      @Override
      public void inject(KindThemesFragment fragment) {
        injectKindThemesFragment(fragment);
      }

      @Override
      public void inject(LegalSupportCertificateDetailFragment fragment) {
        injectLegalSupportCertificateDetailFragment(fragment);
      }

      @Override
      public void inject(LegalSupportCertificateListFragment fragment) {
        injectLegalSupportCertificateListFragment(fragment);
      }

      @Override
      public void inject(LegalSupportInfoFragment fragment) {
        injectLegalSupportInfoFragment(fragment);
      }

      @Override
      public void inject(MainTabFragment fragment) {
        injectMainTabFragment(fragment);
      }

      @Override
      public void inject(MoneySendConfirmNewFragment fragment) {
        injectMoneySendConfirmNewFragment(fragment);
      }

      @Override
      public void inject(MoneySendInfoDialog dialog) {
        injectMoneySendInfoDialog(dialog);
      }

      @Override
      public void inject(MoneySendNewFragment fragment) {
        injectMoneySendNewFragment(fragment);
      }

      @Override
      public void inject(MoneySendSuccessNewFragment fragment) {
        injectMoneySendSuccessNewFragment(fragment);
      }

      @Override
      public void inject(NewCreditGraphFragment fragment) {
        injectNewCreditGraphFragment(fragment);
      }

      @Override
      public void inject(NewDebitInfoFragment fragment) {
        injectNewDebitInfoFragment(fragment);
      }

      @Override
      public void inject(NewDebitListFragment fragment) {
        injectNewDebitListFragment(fragment);
      }

      /**
       * Each call gets a new OnBoardingPresenter.
       */
      @Override
      public void inject(OnBoardingFragment fragment) {
        injectOnBoardingFragment(fragment);
      }

      @Override
      public void inject(OpenAccountBankOfferFragment fragment) {
        injectOpenAccountBankOfferFragment(fragment);
      }

      @Override
      public void inject(OpenDebitFragment fragment) {
        injectOpenDebitFragment(fragment);
      }

      @Override
      public void inject(OpenDebitNewFragment fragment) {
        injectOpenDebitNewFragment(fragment);
      }

      @Override
      public void inject(OpenDebitSmsFragment fragment) {
        injectOpenDebitSmsFragment(fragment);
      }

      @Override
      public void inject(OpenDebitSuccessFragment fragment) {
        injectOpenDebitSuccessFragment(fragment);
      }

      @Override
      public void inject(OpenVirtualCardFragment fragment) {
        injectOpenVirtualCardFragment(fragment);
      }

      @Override
      public void inject(OtherTabFragment fragment) {
        injectOtherTabFragment(fragment);
      }

      @Override
      public void inject(ParticipantDetailFragment fragment) {
        injectParticipantDetailFragment(fragment);
      }

      @Override
      public void inject(PersonalOfficeFragment fragment) {
        injectPersonalOfficeFragment(fragment);
      }

      /**
       * Each call gets a new PrivilegesDetailPresenter.
       */
      @Override
      public void inject(PrivilegesDetailFragment fragment) {
        injectPrivilegesDetailFragment(fragment);
      }

      /**
       * Each call gets a new PrivilegesPresenter.
       */
      @Override
      public void inject(PrivilegesFragment fragment) {
        injectPrivilegesFragment(fragment);
      }

      @Override
      public void inject(ProductActionsFragment fragment) {
        injectProductActionsFragment(fragment);
      }

      @Override
      public void inject(ProductInfoFragment fragment) {
        injectProductInfoFragment(fragment);
      }

      @Override
      public void inject(PushFilterFragment fragment) {
        injectPushFilterFragment(fragment);
      }

      @Override
      public void inject(PushListFragment fragment) {
        injectPushListFragment(fragment);
      }

      @Override
      public void inject(RequestMoneyDetailFragment fragment) {
        injectRequestMoneyDetailFragment(fragment);
      }

      @Override
      public void inject(RequestMoneyListFragment fragment) {
        injectRequestMoneyListFragment(fragment);
      }

      @Override
      public void inject(RequestMoneyMainFragment fragment) {
        injectRequestMoneyMainFragment(fragment);
      }

      /**
       * Each call gets a new SearchResultPresenter.
       */
      @Override
      public void inject(SearchResultDialog dialog) {
        injectSearchResultDialog(dialog);
      }

      @Override
      public void inject(SelectProductForOpenDebitDialog dialog) {
        injectSelectProductForOpenDebitDialog(dialog);
      }

      @Override
      public void inject(SelectRecipientFragment fragment) {
        injectSelectRecipientFragment(fragment);
      }

      @Override
      public void inject(SignUpSmsCodeFragment fragment) {
        injectSignUpSmsCodeFragment(fragment);
      }

      @Override
      public void inject(SmsInfoFragment fragment) {
        injectSmsInfoFragment(fragment);
      }

      @Override
      public void inject(SmsPushFragment fragment) {
        injectSmsPushFragment(fragment);
      }

      @Override
      public void inject(StepOneRegistrationFragment fragment) {
        injectStepOneRegistrationFragment(fragment);
      }

      @Override
      public void inject(StepTwoRegistrationFragment fragment) {
        injectStepTwoRegistrationFragment(fragment);
      }

      @Override
      public void inject(SuccessCloseAccountFragment fragment) {
        injectSuccessCloseAccountFragment(fragment);
      }

      @Override
      public void inject(TaxRecoupmentCertificateDetailFragment fragment) {
        injectTaxRecoupmentCertificateDetailFragment(fragment);
      }

      @Override
      public void inject(TaxRecoupmentCertificateListFragment fragment) {
        injectTaxRecoupmentCertificateListFragment(fragment);
      }

      @Override
      public void inject(TaxRecoupmentnfoFragment fragment) {
        injectTaxRecoupmentnfoFragment(fragment);
      }

      @Override
      public void inject(TourBonusConfirmFragment fragment) {
        injectTourBonusConfirmFragment(fragment);
      }

      @Override
      public void inject(TourBonusFragment fragment) {
        injectTourBonusFragment(fragment);
      }

      @Override
      public void inject(TourBonusInfoFragment fragment) {
        injectTourBonusInfoFragment(fragment);
      }

      @Override
      public void inject(TourBonusSuccessFragment fragment) {
        injectTourBonusSuccessFragment(fragment);
      }
    }

    /**
     * Injects the activities. Its presenters come from this ConfigPersistentComponentImpl's cached
     * providers, so recreating an activity and injecting it through the same object hands back the
     * earlier presenter.
     */
    private final class ActivityComponentImpl implements ActivityComponent {
      /**
       * The module passes the null check in activityComponent and is then dropped.
       */
      private ActivityComponentImpl(ActivityModule activityModuleParam) {
      }

      /**
       * Delegates to the splash helper defined further down.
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
       * Performs no injection for MainActivity.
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
       * Writes the cached KindModePresenter from initialize.
       */
      private KindModeActivity injectKindModeActivity(KindModeActivity instance) {
        KindModeActivity_MembersInjector.injectMPresenter(instance, kindModePresenterProvider.get());
        return instance;
      }

      /**
       * Writes the cached QrScanPresenter from initialize.
       */
      private QrScanActivity injectQrScanActivity(QrScanActivity instance) {
        QrScanActivity_MembersInjector.injectMPresenter(instance, qrScanPresenterProvider.get());
        return instance;
      }

      /**
       * Writes the cached SplashScreenPresenter from initialize.
       */
      private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
        SplashScreenActivity_MembersInjector.injectMPresenter(instance, splashScreenPresenterProvider.get());
        return instance;
      }

      /**
       * Writes the cached UpdateAppPresenter from initialize.
       */
      private UpdateAppActivity injectUpdateAppActivity(UpdateAppActivity instance) {
        UpdateAppActivity_MembersInjector.injectMPresenter(instance, updateAppPresenterProvider.get());
        return instance;
      }

      /**
       * Writes the cached DrawerMenuPresenter from initialize.
       */
      private DrawerMenuActivity injectDrawerMenuActivity(DrawerMenuActivity instance) {
        DrawerMenuActivity_MembersInjector.injectMPresenter(instance, drawerMenuPresenterProvider.get());
        return instance;
      }
    }
  }

  /**
   * Collects the three modules. Only ApplicationModule is required; the other two fall back to
   * default instances in build().
   */
  public static final class Builder {
    /**
     * Required: build() throws IllegalStateException if it is still null.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional: build() substitutes new NetModule() when it is null.
     */
    private NetModule netModule;

    /**
     * Optional: build() substitutes new LogNetModule() when it is null.
     */
    private LogNetModule logNetModule;

    /**
     * Private; builder() is the only way to get one.
     */
    private Builder() {
    }

    /**
     * Passing null throws NullPointerException at once. Calling it twice keeps the last module.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Passing null throws NullPointerException at once rather than falling back to the default.
     */
    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }

    /**
     * Passing null throws NullPointerException at once rather than falling back to the default.
     */
    public Builder logNetModule(LogNetModule logNetModule) {
      this.logNetModule = Preconditions.checkNotNull(logNetModule);
      return this;
    }

    /**
     * Each call builds a new component. A second build() reuses the default modules stored by the
     * first, so both components share those module objects.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule if applicationModule(...) was never
      // called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Storing the default in the field means later builds from this Builder reuse the same
      // NetModule.
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      // Same defaulting for the log module: it is stored, so a later build reuses it.
      if (logNetModule == null) {
        this.logNetModule = new LogNetModule();
      }
      // By this point all three modules are non-null, as the private constructor expects.
      return new DaggerApplicationComponent(applicationModule, netModule, logNetModule);
    }
  }
}
