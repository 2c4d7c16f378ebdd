package com.melrinia.rncbbeta.di.component;
import com.melrinia.rncbbeta.azbuka.registration.step_one.IStepOneRegistrationContract;
import com.melrinia.rncbbeta.azbuka.registration.step_one.presenter.StepOneRegistrationPresenter;
import com.melrinia.rncbbeta.azbuka.registration.step_one.view.StepOneRegistrationFragment;
import com.melrinia.rncbbeta.azbuka.registration.step_one.view.StepOneRegistrationFragment_MembersInjector;
import com.melrinia.rncbbeta.azbuka.registration.step_two.IStepTwoRegistrationContract;
import com.melrinia.rncbbeta.azbuka.registration.step_two.presenter.StepTwoRegistrationPresenter;
import com.melrinia.rncbbeta.azbuka.registration.step_two.view.StepTwoRegistrationFragment;
import com.melrinia.rncbbeta.azbuka.registration.step_two.view.StepTwoRegistrationFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.ISmsCodeContract;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.presenter.SmsCodePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view.SmsCodeFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.smscode.view.SmsCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signin.ISignInContract;
import com.melrinia.rncbbeta.main.authorization.signin.presenter.SignInPresenter;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInFragment;
import com.melrinia.rncbbeta.main.authorization.signin.view.SignInFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.ISignUpStep1Contract;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.presenter.SignUpStep1Presenter;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view.SignUpStep1Fragment;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep1.view.SignUpStep1Fragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.ISignUpStep2Contract;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.presenter.SignUpStep2Presenter;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view.SignUpStep2Fragment;
import com.melrinia.rncbbeta.main.authorization.signup.signupstep2.view.SignUpStep2Fragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.ISignUpTypeContract;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.presenter.SignUpTypePresenter;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.view.SignUpTypeFragment;
import com.melrinia.rncbbeta.main.authorization.signup.signuptype.view.SignUpTypeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.ISignUpSmsCodeContract;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.presenter.SignUpSmsCodePresenter;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.view.SignUpSmsCodeFragment;
import com.melrinia.rncbbeta.main.authorization.signup.smscode.view.SignUpSmsCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.ITaxRecoupmentCertificateListContract;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.presenter.TaxRecoupmentCertificateListPresenter;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view.TaxRecoupmentCertificateListFragment;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.certificate.view.TaxRecoupmentCertificateListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.ITaxRecoupmentCertificateDetailContract;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.presenter.TaxRecoupmentCertificateDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view.TaxRecoupmentCertificateDetailFragment;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.detail.view.TaxRecoupmentCertificateDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.ITaxRecoupmentInfoContract;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.presenter.TaxRecoupmentnfoPresenter;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view.TaxRecoupmentnfoFragment;
import com.melrinia.rncbbeta.main.bankoffers.tax_recoupment.info.view.TaxRecoupmentnfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.event.smspush.ISmsPushContract;
import com.melrinia.rncbbeta.main.event.smspush.presenter.SmsPushPresenter;
import com.melrinia.rncbbeta.main.event.smspush.view.SmsPushFragment;
import com.melrinia.rncbbeta.main.event.smspush.view.SmsPushFragment_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.ISelectRecipientContract;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.presenter.SelectRecipientPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.view.SelectRecipientFragment;
import com.melrinia.rncbbeta.main.moneysendnew.selectrecipient.view.SelectRecipientFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.presenter.SuccessCloseAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.view.SuccessCloseAccountFragment;
import com.melrinia.rncbbeta.main.myproduct.account.success_close.view.SuccessCloseAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.ISmsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.presenter.SmsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view.SmsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.smsinfo.main.view.SmsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.filter.IStatementFilterContract;
import com.melrinia.rncbbeta.main.myproduct.filter.presenter.StatementFilterPresenter;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterFragment;
import com.melrinia.rncbbeta.main.myproduct.filter.view.StatementFilterFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.main.ISettingsContract;
import com.melrinia.rncbbeta.main.settings.main.presenter.SettingsPresenter;
import com.melrinia.rncbbeta.main.settings.main.view.SettingsFragment;
import com.melrinia.rncbbeta.main.settings.main.view.SettingsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.ISuccessPassResetContract;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.presenter.SuccessPassResetPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view.SuccessPassResetFragment;
import com.melrinia.rncbbeta.main.settings.passreset.successpassreset.view.SuccessPassResetFragment_MembersInjector;
import com.melrinia.rncbbeta.main.taxes.main.ITaxesContract;
import com.melrinia.rncbbeta.main.taxes.main.presenter.TaxesPresenter;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesFragment;
import com.melrinia.rncbbeta.main.taxes.main.view.TaxesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.taxes.selectdata.ISelectTaxesDataContract;
import com.melrinia.rncbbeta.main.taxes.selectdata.presenter.SelectTaxesDataPresenter;
import com.melrinia.rncbbeta.main.taxes.selectdata.view.SelectTaxesDataFragment;
import com.melrinia.rncbbeta.main.taxes.selectdata.view.SelectTaxesDataFragment_MembersInjector;
import com.melrinia.rncbbeta.main.templates.template.ITemplatesListContract;
import com.melrinia.rncbbeta.main.templates.template.presenter.TemplatesListPresenter;
import com.melrinia.rncbbeta.main.templates.template.view.TemplatesListFragment;
import com.melrinia.rncbbeta.main.templates.template.view.TemplatesListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.ITourBonusConfirmContract;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.presenter.TourBonusConfirmPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.view.TourBonusConfirmFragment;
import com.melrinia.rncbbeta.main.tour_bonus.confirm.view.TourBonusConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.ISelectTransferTypeContract;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.presenter.SelectTransferTypePresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view.SelectTransferTypeFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.selecttypetransfer.view.SelectTransferTypeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.userprofile.security.ISettingsSecurityContract;
import com.melrinia.rncbbeta.main.userprofile.security.presenter.SettingsSecurityPresenter;
import com.melrinia.rncbbeta.main.userprofile.security.view.SettingsSecurityFragment;
import com.melrinia.rncbbeta.main.userprofile.security.view.SettingsSecurityFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Root application component. The code here only holds the nested per-configuration and
 * per-fragment scopes that hand presenters to their fragments.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * Non-static inner class, so each instance owns its own set of presenter providers. Fragments
   * injected through two different instances draw from two different sets. Whether a presenter
   * survives a configuration change depends on how each provider is bound, not on this class.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    /**
     * One provider per screen presenter. No field is assigned in this class body, so each must be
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
     * This is the only presenter handed to its fragment as its concrete class rather than through
     * a contract interface. The fragment's mPresenter field must therefore accept
     * SuccessCloseAccountPresenter itself, and changing this type means changing that field too.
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
     * Non-static inner class of ConfigPersistentComponentImpl. It keeps no providers of its own
     * and reads the enclosing instance's fields through ConfigPersistentComponentImpl.this at call
     * time. A provider replaced on the outer instance is therefore seen by every later injection.
     */
    private final class FragmentComponentImpl implements FragmentComponent {

      /**
       * Every inject method here follows one pattern. It fetches one presenter from the matching
       * provider, stores it in the fragment's mPresenter, and returns the same fragment so the
       * call can be chained. Only mPresenter is set; all other fragment fields are left as they
       * were.
       */
      private SelectRecipientFragment injectSelectRecipientFragment(SelectRecipientFragment fragment) {
        // get() runs once per injection, so injecting the same fragment twice overwrites its
        // presenter with whatever the provider returns the second time. For example, injecting one
        // SelectRecipientFragment twice calls selectRecipientPresenterProvider.get() twice.
        SelectRecipientFragment_MembersInjector.injectMPresenter(fragment,
            (ISelectRecipientContract.Presenter) ConfigPersistentComponentImpl.this.selectRecipientPresenterProvider.get());
        // Returns the argument itself, not a new fragment.
        return fragment;
      }

      /**
       * The cast target must match the parameter type of the injector's injectMPresenter. If the
       * fragment's field type changes, this cast and the provider's type parameter must change
       * with it.
       */
      private SelectTaxesDataFragment injectSelectTaxesDataFragment(SelectTaxesDataFragment fragment) {
        SelectTaxesDataFragment_MembersInjector.injectMPresenter(fragment,
            (ISelectTaxesDataContract.Presenter) ConfigPersistentComponentImpl.this.selectTaxesDataPresenterProvider.get());
        return fragment;
      }

      private SelectTransferTypeFragment injectSelectTransferTypeFragment(SelectTransferTypeFragment fragment) {
        SelectTransferTypeFragment_MembersInjector.injectMPresenter(fragment,
            (ISelectTransferTypeContract.Presenter) ConfigPersistentComponentImpl.this.selectTransferTypePresenterProvider.get());
        return fragment;
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        SettingsFragment_MembersInjector.injectMPresenter(fragment,
            (ISettingsContract.Presenter) ConfigPersistentComponentImpl.this.settingsPresenterProvider.get());
        return fragment;
      }

      private SettingsSecurityFragment injectSettingsSecurityFragment(SettingsSecurityFragment fragment) {
        SettingsSecurityFragment_MembersInjector.injectMPresenter(fragment,
            (ISettingsSecurityContract.Presenter) ConfigPersistentComponentImpl.this.settingsSecurityPresenterProvider.get());
        return fragment;
      }

      /**
       * SignIn, SignUpType, SignUpStep1, SignUpStep2 and SignUpSmsCode are each wired to a
       * separate provider field and a separate contract. Adding a screen to this flow needs a new
       * field, a new inject method and a new cast.
       */
      private SignInFragment injectSignInFragment(SignInFragment fragment) {
        SignInFragment_MembersInjector.injectMPresenter(fragment,
            (ISignInContract.Presenter) ConfigPersistentComponentImpl.this.signInPresenterProvider.get());
        return fragment;
      }

      private SignUpSmsCodeFragment injectSignUpSmsCodeFragment(SignUpSmsCodeFragment fragment) {
        SignUpSmsCodeFragment_MembersInjector.injectMPresenter(fragment,
            (ISignUpSmsCodeContract.Presenter) ConfigPersistentComponentImpl.this.signUpSmsCodePresenterProvider.get());
        return fragment;
      }

      private SignUpStep1Fragment injectSignUpStep1Fragment(SignUpStep1Fragment fragment) {
        SignUpStep1Fragment_MembersInjector.injectMPresenter(fragment,
            (ISignUpStep1Contract.Presenter) ConfigPersistentComponentImpl.this.signUpStep1PresenterProvider.get());
        return fragment;
      }

      private SignUpStep2Fragment injectSignUpStep2Fragment(SignUpStep2Fragment fragment) {
        SignUpStep2Fragment_MembersInjector.injectMPresenter(fragment,
            (ISignUpStep2Contract.Presenter) ConfigPersistentComponentImpl.this.signUpStep2PresenterProvider.get());
        return fragment;
      }

      private SignUpTypeFragment injectSignUpTypeFragment(SignUpTypeFragment fragment) {
        SignUpTypeFragment_MembersInjector.injectMPresenter(fragment,
            (ISignUpTypeContract.Presenter) ConfigPersistentComponentImpl.this.signUpTypePresenterProvider.get());
        return fragment;
      }

      /**
       * SmsCodeFragment and SignUpSmsCodeFragment use separate providers and separate contracts.
       * Pointing one at the other's provider would need both presenter types to satisfy the same
       * injector parameter.
       */
      private SmsCodeFragment injectSmsCodeFragment(SmsCodeFragment fragment) {
        SmsCodeFragment_MembersInjector.injectMPresenter(fragment,
            (ISmsCodeContract.Presenter) ConfigPersistentComponentImpl.this.smsCodePresenterProvider.get());
        return fragment;
      }

      /**
       * SmsInfoFragment and SmsPushFragment are also wired independently. Both read from the same
       * enclosing instance, so they share its lifetime but not its provider fields.
       */
      private SmsInfoFragment injectSmsInfoFragment(SmsInfoFragment fragment) {
        SmsInfoFragment_MembersInjector.injectMPresenter(fragment,
            (ISmsInfoContract.Presenter) ConfigPersistentComponentImpl.this.smsInfoPresenterProvider.get());
        return fragment;
      }

      private SmsPushFragment injectSmsPushFragment(SmsPushFragment fragment) {
        SmsPushFragment_MembersInjector.injectMPresenter(fragment,
            (ISmsPushContract.Presenter) ConfigPersistentComponentImpl.this.smsPushPresenterProvider.get());
        return fragment;
      }

      private StatementFilterFragment injectStatementFilterFragment(StatementFilterFragment fragment) {
        StatementFilterFragment_MembersInjector.injectMPresenter(fragment,
            (IStatementFilterContract.Presenter) ConfigPersistentComponentImpl.this.statementFilterPresenterProvider.get());
        return fragment;
      }

      /**
       * The StepOne/StepTwo registration screens are wired separately from
       * SignUpStep1/SignUpStep2, and each pair has its own provider fields. Changing one flow does
       * not touch the other's wiring here.
       */
      private StepOneRegistrationFragment injectStepOneRegistrationFragment(StepOneRegistrationFragment fragment) {
        StepOneRegistrationFragment_MembersInjector.injectMPresenter(fragment,
            (IStepOneRegistrationContract.Presenter) ConfigPersistentComponentImpl.this.stepOneRegistrationPresenterProvider.get());
        return fragment;
      }

      private StepTwoRegistrationFragment injectStepTwoRegistrationFragment(StepTwoRegistrationFragment fragment) {
        StepTwoRegistrationFragment_MembersInjector.injectMPresenter(fragment,
            (IStepTwoRegistrationContract.Presenter) ConfigPersistentComponentImpl.this.stepTwoRegistrationPresenterProvider.get());
        return fragment;
      }

      /**
       * This cast targets the concrete presenter class, matching the provider's type parameter,
       * because no contract interface is used for this screen.
       */
      private SuccessCloseAccountFragment injectSuccessCloseAccountFragment(SuccessCloseAccountFragment fragment) {
        SuccessCloseAccountFragment_MembersInjector.injectMPresenter(fragment,
            (SuccessCloseAccountPresenter) ConfigPersistentComponentImpl.this.successCloseAccountPresenterProvider.get());
        return fragment;
      }

      private SuccessPassResetFragment injectSuccessPassResetFragment(SuccessPassResetFragment fragment) {
        SuccessPassResetFragment_MembersInjector.injectMPresenter(fragment,
            (ISuccessPassResetContract.Presenter) ConfigPersistentComponentImpl.this.successPassResetPresenterProvider.get());
        return fragment;
      }

      /**
       * The certificate detail and certificate list screens each get a presenter from their own
       * provider. Nothing in this class passes data between the two presenters.
       */
      private TaxRecoupmentCertificateDetailFragment injectTaxRecoupmentCertificateDetailFragment(TaxRecoupmentCertificateDetailFragment fragment) {
        TaxRecoupmentCertificateDetailFragment_MembersInjector.injectMPresenter(fragment,
            (ITaxRecoupmentCertificateDetailContract.Presenter) ConfigPersistentComponentImpl.this.taxRecoupmentCertificateDetailPresenterProvider.get());
        return fragment;
      }

      private TaxRecoupmentCertificateListFragment injectTaxRecoupmentCertificateListFragment(TaxRecoupmentCertificateListFragment fragment) {
        TaxRecoupmentCertificateListFragment_MembersInjector.injectMPresenter(fragment,
            (ITaxRecoupmentCertificateListContract.Presenter) ConfigPersistentComponentImpl.this.taxRecoupmentCertificateListPresenterProvider.get());
        return fragment;
      }

      /**
       * The fragment, presenter and provider are spelled TaxRecoupmentnfo, while the contract is
       * ITaxRecoupmentInfoContract. Renaming either side means updating this method, its injector
       * call and the provider field together.
       */
      private TaxRecoupmentnfoFragment injectTaxRecoupmentnfoFragment(TaxRecoupmentnfoFragment fragment) {
        TaxRecoupmentnfoFragment_MembersInjector.injectMPresenter(fragment,
            (ITaxRecoupmentInfoContract.Presenter) ConfigPersistentComponentImpl.this.taxRecoupmentnfoPresenterProvider.get());
        return fragment;
      }

      private TaxesFragment injectTaxesFragment(TaxesFragment fragment) {
        TaxesFragment_MembersInjector.injectMPresenter(fragment,
            (ITaxesContract.Presenter) ConfigPersistentComponentImpl.this.taxesPresenterProvider.get());
        return fragment;
      }

      private TemplatesListFragment injectTemplatesListFragment(TemplatesListFragment fragment) {
        TemplatesListFragment_MembersInjector.injectMPresenter(fragment,
            (ITemplatesListContract.Presenter) ConfigPersistentComponentImpl.this.templatesListPresenterProvider.get());
        return fragment;
      }

      /**
       * Same pattern as the other inject methods: one get() on tourBonusConfirmPresenterProvider
       * per call, stored in mPresenter, and the same fragment returned.
       */
      private TourBonusConfirmFragment injectTourBonusConfirmFragment(TourBonusConfirmFragment fragment) {
        TourBonusConfirmFragment_MembersInjector.injectMPresenter(fragment,
            (ITourBonusConfirmContract.Presenter) ConfigPersistentComponentImpl.this.tourBonusConfirmPresenterProvider.get());
        return fragment;
      }
    }
  }
}
