package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.azbuka.registration.u441ongratulations.ICongratulationsContract;
import com.melrinia.rncbbeta.azbuka.registration.u441ongratulations.presenter.CongratulationsPresenter;
import com.melrinia.rncbbeta.azbuka.registration.u441ongratulations.view.CongratulationsFragment;
import com.melrinia.rncbbeta.azbuka.registration.u441ongratulations.view.CongratulationsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.banksupport.contactbank.IContactBankContract;
import com.melrinia.rncbbeta.main.banksupport.contactbank.presenter.ContactBankPresenter;
import com.melrinia.rncbbeta.main.banksupport.contactbank.view.ContactBankFragment;
import com.melrinia.rncbbeta.main.banksupport.contactbank.view.ContactBankFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.IChildPinCodeContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.presenter.ChildPinCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.pincode.view.ChildPinCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.IChildSmsCodeContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.presenter.ChildSmsCodePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view.ChildSmsCodeFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.smscode.view.ChildSmsCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.IChildSignInContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.presenter.ChildSignInPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.view.ChildSignInFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.signin.view.ChildSignInFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.ICreateChildDebitContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.presenter.CreateChildDebitPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.view.CreateChildDebitFragment;
import com.melrinia.rncbbeta.main.kindmode.childdebit.create.view.CreateChildDebitFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.IChildDebitsContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.presenter.ChildDebitsPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.view.ChildDebitsFragment;
import com.melrinia.rncbbeta.main.kindmode.childdebit.main.view.ChildDebitsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.ICreateChildDebitSuccessContract;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.presenter.CreateChildDebitSuccessPresenter;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.view.CreateChildDebitSuccessFragment;
import com.melrinia.rncbbeta.main.kindmode.childdebit.success.view.CreateChildDebitSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.IChildDebitDetailContract;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.presenter.ChildDebitDetailPresenter;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.view.ChildDebitDetailFragment;
import com.melrinia.rncbbeta.main.kindmode.debitdetail.view.ChildDebitDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.presenter.ChildPaymentConfirmPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.view.ChildPaymentConfirmFragment;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.view.ChildPaymentConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.payment.main.IChildPaymentContract;
import com.melrinia.rncbbeta.main.kindmode.payment.main.presenter.ChildPaymentPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.main.view.ChildPaymentFragment;
import com.melrinia.rncbbeta.main.kindmode.payment.main.view.ChildPaymentFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.payment.success.IChildPaymentSuccessContract;
import com.melrinia.rncbbeta.main.kindmode.payment.success.presenter.ChildPaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.kindmode.payment.success.view.ChildPaymentSuccessFragment;
import com.melrinia.rncbbeta.main.kindmode.payment.success.view.ChildPaymentSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.account.close.ICloseAccountContract;
import com.melrinia.rncbbeta.main.myproduct.account.close.presenter.CloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.close.view.CloseAccountFragment;
import com.melrinia.rncbbeta.main.myproduct.account.close.view.CloseAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.IConfirmCloseAccountContract;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.presenter.ConfirmCloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view.ConfirmCloseAccountFragment;
import com.melrinia.rncbbeta.main.myproduct.account.confirm_close.view.ConfirmCloseAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.IConfirmConnectMirAcceptContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.presenter.ConfirmConnectMirAcceptPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view.ConfirmConnectMirAcceptFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.confirm.view.ConfirmConnectMirAcceptFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.presenter.ConnectMirAcceptPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view.ConnectMirAcceptFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.connectmiraccept.main.view.ConnectMirAcceptFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.IConfirmSmsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.presenter.ConfirmSmsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view.ConfirmSmsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.confirm.view.ConfirmSmsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.IChildMoneyBoxDetailContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.presenter.ChildMoneyBoxDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view.ChildMoneyBoxDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.moneybox.detail.view.ChildMoneyBoxDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.IChildMoneyBoxEditContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.presenter.ChildMoneyBoxEditPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view.ChildMoneyBoxEditFragment;
import com.melrinia.rncbbeta.main.myproduct.moneybox.edit.view.ChildMoneyBoxEditFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.IChildMoneyBoxListContract;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.presenter.ChildMoneyBoxListPresenter;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.view.ChildMoneyBoxListFragment;
import com.melrinia.rncbbeta.main.myproduct.moneybox.list.view.ChildMoneyBoxListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.createtemplate.ICreateTemplateContract;
import com.melrinia.rncbbeta.main.payment.createtemplate.presenter.CreateTemplatePresenter;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateFragment;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.IClientTransferSmsContract;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.presenter.ClientTransferSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view.ClientTransferSmsFragment;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_sms.view.ClientTransferSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.IClientTransferSuccessContract;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.presenter.ClientTransferSuccessPresenter;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view.ClientTransferSuccessFragment;
import com.melrinia.rncbbeta.main.transfer.client.client_transfer_success.view.ClientTransferSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.IClientTransferContract;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.presenter.ClientTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view.ClientTransferFragment;
import com.melrinia.rncbbeta.main.transfer.client.clienttransfer.view.ClientTransferFragment_MembersInjector;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The fields hold one Provider per presenter type reached through a provider.
   * ConnectMirAcceptPresenter and ChildPaymentConfirmPresenter have no field here because their
   * fragments construct them directly.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * The provider fields are read only inside the inject methods, so get() runs once per fragment
     * injection rather than once per component.
     */
    private Provider<CongratulationsPresenter> congratulationsPresenterProvider;
    private Provider<CreateTemplatePresenter> createTemplatePresenterProvider;
    private Provider<ContactBankPresenter> contactBankPresenterProvider;
    private Provider<ClientTransferSuccessPresenter>
        clientTransferSuccessPresenterProvider;
    private Provider<ClientTransferSmsPresenter> clientTransferSmsPresenterProvider;
    private Provider<ClientTransferPresenter> clientTransferPresenterProvider;
    private Provider<CreateChildDebitSuccessPresenter>
        createChildDebitSuccessPresenterProvider;
    private Provider<ChildMoneyBoxListPresenter> childMoneyBoxListPresenterProvider;
    private Provider<CreateChildDebitPresenter> createChildDebitPresenterProvider;
    private Provider<ChildDebitDetailPresenter> childDebitDetailPresenterProvider;
    private Provider<ChildDebitsPresenter> childDebitsPresenterProvider;
    private Provider<ChildMoneyBoxEditPresenter> childMoneyBoxEditPresenterProvider;
    private Provider<ChildMoneyBoxDetailPresenter> childMoneyBoxDetailPresenterProvider;
    private Provider<ChildPinCodePresenter> childPinCodePresenterProvider;
    private Provider<ChildSmsCodePresenter> childSmsCodePresenterProvider;
    private Provider<ChildSignInPresenter> childSignInPresenterProvider;
    private Provider<ConfirmConnectMirAcceptPresenter>
        confirmConnectMirAcceptPresenterProvider;
    private Provider<ConfirmSmsInfoPresenter> confirmSmsInfoPresenterProvider;
    private Provider<ChildPaymentSuccessPresenter> childPaymentSuccessPresenterProvider;
    private Provider<ChildPaymentPresenter> childPaymentPresenterProvider;
    private Provider<ConfirmCloseAccountPresenter> confirmCloseAccountPresenterProvider;
    private Provider<CloseAccountPresenter> closeAccountPresenterProvider;

    /**
     * This is a non-static inner class, so each instance is bound to one
     * ConfigPersistentComponentImpl and reads that instance's provider fields. Whether fragments
     * share a presenter depends on what that outer instance's provider returns from get(), not on
     * this class.
     */
    private final class FragmentComponentImpl implements FragmentComponent {

      /**
       * Each inject method sets only mPresenter and returns the same fragment it was given, so a
       * caller can inject and use the result in one expression. The fragment must not touch
       * mPresenter before this runs.
       */
      private CongratulationsFragment injectCongratulationsFragment(
          CongratulationsFragment fragment) {
        // The cast to the contract's Presenter interface is checked at run time. If the provided
        // presenter does not implement ICongratulationsContract.Presenter, injection fails here
        // with a ClassCastException, not later when the fragment first uses mPresenter. Every cast
        // in the methods below behaves the same way.
        CongratulationsFragment_MembersInjector.injectMPresenter(
            fragment, (ICongratulationsContract.Presenter) congratulationsPresenterProvider.get());
        return fragment;
      }

      private CreateTemplateFragment injectCreateTemplateFragment(
          CreateTemplateFragment fragment) {
        CreateTemplateFragment_MembersInjector.injectMPresenter(
            fragment, (ICreateTemplateContract.Presenter) createTemplatePresenterProvider.get());
        return fragment;
      }

      /**
       * Confirming an account closure uses its own contract and provider, separate from
       * CloseAccountPresenter, so the two screens get distinct presenter instances.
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
        // A new presenter is built on every call. Two fragments never share it, and a fragment
        // injected a second time gets a fresh one, so nothing the presenter holds carries over
        // between injections.
        ConnectMirAcceptFragment_MembersInjector.injectMPresenter(
            fragment, new ConnectMirAcceptPresenter());
        return fragment;
      }

      private ContactBankFragment injectContactBankFragment(ContactBankFragment fragment) {
        ContactBankFragment_MembersInjector.injectMPresenter(
            fragment, (IContactBankContract.Presenter) contactBankPresenterProvider.get());
        return fragment;
      }

      private ClientTransferSuccessFragment injectClientTransferSuccessFragment(
          ClientTransferSuccessFragment fragment) {
        ClientTransferSuccessFragment_MembersInjector.injectMPresenter(
            fragment, (IClientTransferSuccessContract.Presenter) clientTransferSuccessPresenterProvider.get());
        return fragment;
      }

      private ClientTransferSmsFragment injectClientTransferSmsFragment(
          ClientTransferSmsFragment fragment) {
        ClientTransferSmsFragment_MembersInjector.injectMPresenter(
            fragment, (IClientTransferSmsContract.Presenter) clientTransferSmsPresenterProvider.get());
        return fragment;
      }

      private ClientTransferFragment injectClientTransferFragment(ClientTransferFragment fragment) {
        ClientTransferFragment_MembersInjector.injectMPresenter(
            fragment, (IClientTransferContract.Presenter) clientTransferPresenterProvider.get());
        return fragment;
      }

      private CreateChildDebitSuccessFragment injectCreateChildDebitSuccessFragment(
          CreateChildDebitSuccessFragment fragment) {
        CreateChildDebitSuccessFragment_MembersInjector.injectMPresenter(
            fragment, (ICreateChildDebitSuccessContract.Presenter) createChildDebitSuccessPresenterProvider.get());
        return fragment;
      }

      private ChildMoneyBoxListFragment injectChildMoneyBoxListFragment(
          ChildMoneyBoxListFragment fragment) {
        ChildMoneyBoxListFragment_MembersInjector.injectMPresenter(
            fragment, (IChildMoneyBoxListContract.Presenter) childMoneyBoxListPresenterProvider.get());
        return fragment;
      }

      private ChildDebitDetailFragment injectChildDebitDetailFragment(
          ChildDebitDetailFragment fragment) {
        ChildDebitDetailFragment_MembersInjector.injectMPresenter(
            fragment, (IChildDebitDetailContract.Presenter) childDebitDetailPresenterProvider.get());
        return fragment;
      }

      private CreateChildDebitFragment injectCreateChildDebitFragment(
          CreateChildDebitFragment fragment) {
        CreateChildDebitFragment_MembersInjector.injectMPresenter(
            fragment, (ICreateChildDebitContract.Presenter) createChildDebitPresenterProvider.get());
        return fragment;
      }

      private ChildDebitsFragment injectChildDebitsFragment(ChildDebitsFragment fragment) {
        ChildDebitsFragment_MembersInjector.injectMPresenter(
            fragment, (IChildDebitsContract.Presenter) childDebitsPresenterProvider.get());
        return fragment;
      }

      private ChildMoneyBoxEditFragment injectChildMoneyBoxEditFragment(
          ChildMoneyBoxEditFragment fragment) {
        ChildMoneyBoxEditFragment_MembersInjector.injectMPresenter(
            fragment, (IChildMoneyBoxEditContract.Presenter) childMoneyBoxEditPresenterProvider.get());
        return fragment;
      }

      private ChildMoneyBoxDetailFragment injectChildMoneyBoxDetailFragment(
          ChildMoneyBoxDetailFragment fragment) {
        ChildMoneyBoxDetailFragment_MembersInjector.injectMPresenter(
            fragment, (IChildMoneyBoxDetailContract.Presenter) childMoneyBoxDetailPresenterProvider.get());
        return fragment;
      }

      private ChildPinCodeFragment injectChildPinCodeFragment(ChildPinCodeFragment fragment) {
        ChildPinCodeFragment_MembersInjector.injectMPresenter(
            fragment, (IChildPinCodeContract.Presenter) childPinCodePresenterProvider.get());
        return fragment;
      }

      private ChildSmsCodeFragment injectChildSmsCodeFragment(ChildSmsCodeFragment fragment) {
        ChildSmsCodeFragment_MembersInjector.injectMPresenter(
            fragment, (IChildSmsCodeContract.Presenter) childSmsCodePresenterProvider.get());
        return fragment;
      }

      private ChildSignInFragment injectChildSignInFragment(ChildSignInFragment fragment) {
        ChildSignInFragment_MembersInjector.injectMPresenter(
            fragment, (IChildSignInContract.Presenter) childSignInPresenterProvider.get());
        return fragment;
      }

      /**
       * The confirm screen for MIR Accept takes its presenter from a provider, unlike
       * ConnectMirAcceptFragment above, whose presenter is built directly.
       */
      private ConfirmConnectMirAcceptFragment injectConfirmConnectMirAcceptFragment(
          ConfirmConnectMirAcceptFragment fragment) {
        ConfirmConnectMirAcceptFragment_MembersInjector.injectMPresenter(
            fragment, (IConfirmConnectMirAcceptContract.Presenter) confirmConnectMirAcceptPresenterProvider.get());
        return fragment;
      }

      private ConfirmSmsInfoFragment injectConfirmSmsInfoFragment(ConfirmSmsInfoFragment fragment) {
        ConfirmSmsInfoFragment_MembersInjector.injectMPresenter(
            fragment, (IConfirmSmsInfoContract.Presenter) confirmSmsInfoPresenterProvider.get());
        return fragment;
      }

      private ChildPaymentSuccessFragment injectChildPaymentSuccessFragment(
          ChildPaymentSuccessFragment fragment) {
        ChildPaymentSuccessFragment_MembersInjector.injectMPresenter(
            fragment, (IChildPaymentSuccessContract.Presenter) childPaymentSuccessPresenterProvider.get());
        return fragment;
      }

      private ChildPaymentFragment injectChildPaymentFragment(ChildPaymentFragment fragment) {
        ChildPaymentFragment_MembersInjector.injectMPresenter(
            fragment, (IChildPaymentContract.Presenter) childPaymentPresenterProvider.get());
        return fragment;
      }

      // This presenter is created directly rather than taken from a provider
      private ChildPaymentConfirmFragment injectChildPaymentConfirmFragment(
          ChildPaymentConfirmFragment fragment) {
        // Every injection builds a fresh ChildPaymentConfirmPresenter, so its state is never
        // shared between fragment instances or kept across a repeated injection.
        ChildPaymentConfirmFragment_MembersInjector.injectMPresenter(
            fragment, new ChildPaymentConfirmPresenter());
        return fragment;
      }

      private CloseAccountFragment injectCloseAccountFragment(CloseAccountFragment fragment) {
        CloseAccountFragment_MembersInjector.injectMPresenter(
            fragment, (ICloseAccountContract.Presenter) closeAccountPresenterProvider.get());
        return fragment;
      }
    }
  }
}
