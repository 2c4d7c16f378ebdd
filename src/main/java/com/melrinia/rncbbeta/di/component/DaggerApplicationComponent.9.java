package com.melrinia.rncbbeta.di.component;

import com.melrinia.rncbbeta.azbuka.participant_detail.IParticipantDetailContract;
import com.melrinia.rncbbeta.azbuka.participant_detail.presenter.ParticipantDetailPresenter;
import com.melrinia.rncbbeta.azbuka.participant_detail.view.ParticipantDetailFragment;
import com.melrinia.rncbbeta.azbuka.participant_detail.view.ParticipantDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.azbuka.personal_office.IPersonalOfficeContract;
import com.melrinia.rncbbeta.azbuka.personal_office.presenter.PersonalOfficePresenter;
import com.melrinia.rncbbeta.azbuka.personal_office.view.PersonalOfficeFragment;
import com.melrinia.rncbbeta.azbuka.personal_office.view.PersonalOfficeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.IPinCodeContract;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.presenter.PinCodePresenter;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeFragment;
import com.melrinia.rncbbeta.main.authorization.attachdevice.pincode.view.PinCodeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.IQuestionContract;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.presenter.QuestionPresenter;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.view.QuestionFragment;
import com.melrinia.rncbbeta.main.authorization.signup.question.main.view.QuestionFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.privileges.presenter.PrivilegesPresenter;
import com.melrinia.rncbbeta.main.bankoffers.privileges.view.PrivilegesFragment;
import com.melrinia.rncbbeta.main.bankoffers.privileges.view.PrivilegesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.presenter.PrivilegesDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.view.PrivilegesDetailFragment;
import com.melrinia.rncbbeta.main.bankoffers.privileges_detail.view.PrivilegesDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.other_tab.IOtherTabContract;
import com.melrinia.rncbbeta.main.kindmode.other_tab.presenter.OtherTabPresenter;
import com.melrinia.rncbbeta.main.kindmode.other_tab.view.OtherTabFragment;
import com.melrinia.rncbbeta.main.kindmode.other_tab.view.OtherTabFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.IProductRenameContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.presenter.ProductRenamePresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view.ProductRenameFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.rename.view.ProductRenameFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.IProductActionsContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.presenter.ProductActionsPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.main.view.ProductActionsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_info.IProductInfoContract;
import com.melrinia.rncbbeta.main.myproduct.product_info.presenter.ProductInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_info.view.ProductInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_info.view.ProductInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.IReferenceDetailContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.presenter.ReferenceDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view.ReferenceDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.detail.view.ReferenceDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.IReadyReferencesContract;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.presenter.ReadyReferencesPresenter;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.view.ReadyReferencesFragment;
import com.melrinia.rncbbeta.main.myproduct.productreferences.readyreferences.main.view.ReadyReferencesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.requsites.IProductRequisitesContract;
import com.melrinia.rncbbeta.main.myproduct.requsites.presenter.ProductRequisitesPresenter;
import com.melrinia.rncbbeta.main.myproduct.requsites.view.ProductRequisitesFragment;
import com.melrinia.rncbbeta.main.myproduct.requsites.view.ProductRequisitesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.category.IPaymentCategoryContract;
import com.melrinia.rncbbeta.main.payment.categories.category.presenter.PaymentCategoryPresenter;
import com.melrinia.rncbbeta.main.payment.categories.category.view.PaymentCategoryFragment;
import com.melrinia.rncbbeta.main.payment.categories.category.view.PaymentCategoryFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.IPaymentCategoryNewContract;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.presenter.PaymentCategoryNewPresenter;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.view.PaymentCategoryNewFragment;
import com.melrinia.rncbbeta.main.payment.categories.categorynew.view.PaymentCategoryNewFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.providers.IPaymentProvidersContract;
import com.melrinia.rncbbeta.main.payment.categories.providers.presenter.PaymentProvidersPresenter;
import com.melrinia.rncbbeta.main.payment.categories.providers.view.PaymentProvidersFragment;
import com.melrinia.rncbbeta.main.payment.categories.providers.view.PaymentProvidersFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.IPaymentSubCategoryContract;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.presenter.PaymentSubCategoryPresenter;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.view.PaymentSubCategoryFragment;
import com.melrinia.rncbbeta.main.payment.categories.subcategory.view.PaymentSubCategoryFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.paymentexecute.IPaymentExecuteContract;
import com.melrinia.rncbbeta.main.payment.paymentexecute.presenter.PaymentExecutePresenter;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteFragment;
import com.melrinia.rncbbeta.main.payment.paymentexecute.view.PaymentExecuteFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.paymentsms.IPaymentSmsContract;
import com.melrinia.rncbbeta.main.payment.paymentsms.presenter.PaymentSmsPresenter;
import com.melrinia.rncbbeta.main.payment.paymentsms.view.PaymentSmsFragment;
import com.melrinia.rncbbeta.main.payment.paymentsms.view.PaymentSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.IPaymentSuccessContract;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.presenter.PaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.view.PaymentSuccessFragment;
import com.melrinia.rncbbeta.main.payment.paymentsuccess.view.PaymentSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.provider.IPaymentProviderContract;
import com.melrinia.rncbbeta.main.payment.provider.presenter.PaymentProviderPresenter;
import com.melrinia.rncbbeta.main.payment.provider.view.PaymentProviderFragment;
import com.melrinia.rncbbeta.main.payment.provider.view.PaymentProviderFragment_MembersInjector;
import com.melrinia.rncbbeta.main.push.filter.IPushFilterContract;
import com.melrinia.rncbbeta.main.push.filter.presenter.PushFilterPresenter;
import com.melrinia.rncbbeta.main.push.filter.view.PushFilterFragment;
import com.melrinia.rncbbeta.main.push.filter.view.PushFilterFragment_MembersInjector;
import com.melrinia.rncbbeta.main.push.list.IPushListContract;
import com.melrinia.rncbbeta.main.push.list.presenter.PushListPresenter;
import com.melrinia.rncbbeta.main.push.list.view.PushListFragment;
import com.melrinia.rncbbeta.main.push.list.view.PushListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.qr.qrcategory.IQrCategoryContract;
import com.melrinia.rncbbeta.main.qr.qrcategory.presenter.QrCategoryPresenter;
import com.melrinia.rncbbeta.main.qr.qrcategory.view.QrCategoryFragment;
import com.melrinia.rncbbeta.main.qr.qrcategory.view.QrCategoryFragment_MembersInjector;
import com.melrinia.rncbbeta.main.regular.payment.IRegularPaymentContract;
import com.melrinia.rncbbeta.main.regular.payment.presenter.RegularPaymentPresenter;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentFragment;
import com.melrinia.rncbbeta.main.regular.payment.view.RegularPaymentFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.IPassResetContract;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.presenter.PassResetPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.view.PassResetFragment;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.view.PassResetFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Top-level component object. Everything shown here is nested inside it, and the presenter wiring
 * for fragments sits two levels down, in FragmentComponentImpl.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * A non-static inner class, so each instance is tied to one enclosing
     * DaggerApplicationComponent. It owns one Provider per presenter type, and every
     * FragmentComponentImpl created from this instance draws its presenters from these same
     * Provider objects.
     */
    private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
        /**
         * None of these provider fields is final, and none is assigned in this class body. Each
         * one must hold a non-null Provider before any fragment that reads it is injected;
         * otherwise the get() call in the matching inject method throws NullPointerException.
         * Whether two fragments receive the same presenter object or separate ones is decided by
         * the Provider stored here, not by the inject methods below, which simply call get().
         */
        private Provider<QuestionPresenter> questionPresenterProvider;
        private Provider<ReadyReferencesPresenter> readyReferencesPresenterProvider;
        private Provider<ReferenceDetailPresenter> referenceDetailPresenterProvider;
        private Provider<RegularPaymentPresenter> regularPaymentPresenterProvider;
        private Provider<PassResetPresenter> passResetPresenterProvider;
        private Provider<PaymentCategoryNewPresenter> paymentCategoryNewPresenterProvider;
        private Provider<PaymentCategoryPresenter> paymentCategoryPresenterProvider;
        private Provider<PaymentExecutePresenter> paymentExecutePresenterProvider;
        private Provider<PaymentProviderPresenter> paymentProviderPresenterProvider;
        private Provider<PaymentProvidersPresenter> paymentProvidersPresenterProvider;
        private Provider<PaymentSmsPresenter> paymentSmsPresenterProvider;
        private Provider<PaymentSubCategoryPresenter> paymentSubCategoryPresenterProvider;
        private Provider<PaymentSuccessPresenter> paymentSuccessPresenterProvider;
        private Provider<PersonalOfficePresenter> personalOfficePresenterProvider;
        private Provider<PinCodePresenter> pinCodePresenterProvider;
        private Provider<OtherTabPresenter> otherTabPresenterProvider;
        private Provider<ParticipantDetailPresenter> participantDetailPresenterProvider;
        private Provider<ProductInfoPresenter> productInfoPresenterProvider;
        private Provider<ProductRenamePresenter> productRenamePresenterProvider;
        private Provider<ProductActionsPresenter> productActionsPresenterProvider;
        private Provider<ProductRequisitesPresenter> productRequisitesPresenterProvider;
        private Provider<PushFilterPresenter> pushFilterPresenterProvider;
        private Provider<PushListPresenter> pushListPresenterProvider;
        private Provider<QrCategoryPresenter> qrCategoryPresenterProvider;

        /**
         * Also a non-static inner class. It reads the provider fields through its enclosing
         * ConfigPersistentComponentImpl rather than holding copies, so any number of fragment
         * components under one config-persistent component see the same providers. Replacing a
         * provider field later would affect injections made after the change.
         */
        private final class FragmentComponentImpl implements FragmentComponent {

            /**
             * All provider-backed inject methods follow this shape: one get() per call, then a
             * cast to the feature contract's Presenter interface, then the same fragment object is
             * returned. Because the same object is returned, a caller can use either the argument
             * or the result. Calling the method twice on one fragment calls get() twice, and the
             * second presenter replaces whatever the first call set.
             */
            private RegularPaymentFragment injectRegularPaymentFragment(RegularPaymentFragment instance) {
                // The cast is to the interface, not the concrete presenter class. If
                // RegularPaymentPresenter stopped implementing IRegularPaymentContract.Presenter,
                // this line would fail: at compile time if the class is final, otherwise with
                // ClassCastException when the fragment is injected. The same holds for every cast
                // in the methods below.
                RegularPaymentFragment_MembersInjector.injectMPresenter(instance, (IRegularPaymentContract.Presenter) regularPaymentPresenterProvider.get());
                return instance;
            }

            private ReadyReferencesFragment injectReadyReferencesFragment(ReadyReferencesFragment instance) {
                ReadyReferencesFragment_MembersInjector.injectMPresenter(instance, (IReadyReferencesContract.Presenter) readyReferencesPresenterProvider.get());
                return instance;
            }

            private ReferenceDetailFragment injectReferenceDetailFragment(ReferenceDetailFragment instance) {
                ReferenceDetailFragment_MembersInjector.injectMPresenter(instance, (IReferenceDetailContract.Presenter) referenceDetailPresenterProvider.get());
                return instance;
            }

            private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
                QuestionFragment_MembersInjector.injectMPresenter(instance, (IQuestionContract.Presenter) questionPresenterProvider.get());
                return instance;
            }

            private QrCategoryFragment injectQrCategoryFragment(QrCategoryFragment instance) {
                QrCategoryFragment_MembersInjector.injectMPresenter(instance, (IQrCategoryContract.Presenter) qrCategoryPresenterProvider.get());
                return instance;
            }

            private PushListFragment injectPushListFragment(PushListFragment instance) {
                PushListFragment_MembersInjector.injectMPresenter(instance, (IPushListContract.Presenter) pushListPresenterProvider.get());
                return instance;
            }

            private PushFilterFragment injectPushFilterFragment(PushFilterFragment instance) {
                PushFilterFragment_MembersInjector.injectMPresenter(instance, (IPushFilterContract.Presenter) pushFilterPresenterProvider.get());
                return instance;
            }

            private ProductRequisitesFragment injectProductRequisitesFragment(ProductRequisitesFragment instance) {
                ProductRequisitesFragment_MembersInjector.injectMPresenter(instance, (IProductRequisitesContract.Presenter) productRequisitesPresenterProvider.get());
                return instance;
            }

            private ProductActionsFragment injectProductActionsFragment(ProductActionsFragment instance) {
                ProductActionsFragment_MembersInjector.injectMPresenter(instance, (IProductActionsContract.Presenter) productActionsPresenterProvider.get());
                return instance;
            }

            private ProductRenameFragment injectProductRenameFragment(ProductRenameFragment instance) {
                ProductRenameFragment_MembersInjector.injectMPresenter(instance, (IProductRenameContract.Presenter) productRenamePresenterProvider.get());
                return instance;
            }

            private ProductInfoFragment injectProductInfoFragment(ProductInfoFragment instance) {
                ProductInfoFragment_MembersInjector.injectMPresenter(instance, (IProductInfoContract.Presenter) productInfoPresenterProvider.get());
                return instance;
            }

            private ParticipantDetailFragment injectParticipantDetailFragment(ParticipantDetailFragment instance) {
                ParticipantDetailFragment_MembersInjector.injectMPresenter(instance, (IParticipantDetailContract.Presenter) participantDetailPresenterProvider.get());
                return instance;
            }

            private OtherTabFragment injectOtherTabFragment(OtherTabFragment instance) {
                OtherTabFragment_MembersInjector.injectMPresenter(instance, (IOtherTabContract.Presenter) otherTabPresenterProvider.get());
                return instance;
            }

            /**
             * This method and the next are the only ones that take no provider from the enclosing
             * component.
             */
            private PrivilegesFragment injectPrivilegesFragment(PrivilegesFragment instance) {
                // A new PrivilegesPresenter is constructed on every call, so each
                // PrivilegesFragment instance gets its own presenter. This component keeps no
                // reference to it, and re-injecting the same fragment replaces the presenter with
                // a fresh one. No cast is needed because the concrete object is passed directly.
                // Moving this to a provider field would change both sharing and lifetime to
                // whatever that provider yields.
                PrivilegesFragment_MembersInjector.injectMPresenter(instance, new PrivilegesPresenter());
                return instance;
            }

            private PrivilegesDetailFragment injectPrivilegesDetailFragment(PrivilegesDetailFragment instance) {
                // Same rule as for PrivilegesPresenter: a fresh PrivilegesDetailPresenter per
                // call, with no state shared between fragments or kept by this component.
                PrivilegesDetailFragment_MembersInjector.injectMPresenter(instance, new PrivilegesDetailPresenter());
                return instance;
            }

            /**
             * The PIN code presenter comes from the shared provider like the others. Any state it
             * keeps is therefore only as fresh as the provider makes it, and this method does
             * nothing to reset it between fragments.
             */
            private PinCodeFragment injectPinCodeFragment(PinCodeFragment instance) {
                PinCodeFragment_MembersInjector.injectMPresenter(instance, (IPinCodeContract.Presenter) pinCodePresenterProvider.get());
                return instance;
            }

            private PersonalOfficeFragment injectPersonalOfficeFragment(PersonalOfficeFragment instance) {
                PersonalOfficeFragment_MembersInjector.injectMPresenter(instance, (IPersonalOfficeContract.Presenter) personalOfficePresenterProvider.get());
                return instance;
            }

            private PaymentSuccessFragment injectPaymentSuccessFragment(PaymentSuccessFragment instance) {
                PaymentSuccessFragment_MembersInjector.injectMPresenter(instance, (IPaymentSuccessContract.Presenter) paymentSuccessPresenterProvider.get());
                return instance;
            }

            private PaymentSubCategoryFragment injectPaymentSubCategoryFragment(PaymentSubCategoryFragment instance) {
                PaymentSubCategoryFragment_MembersInjector.injectMPresenter(instance, (IPaymentSubCategoryContract.Presenter) paymentSubCategoryPresenterProvider.get());
                return instance;
            }

            private PaymentSmsFragment injectPaymentSmsFragment(PaymentSmsFragment instance) {
                PaymentSmsFragment_MembersInjector.injectMPresenter(instance, (IPaymentSmsContract.Presenter) paymentSmsPresenterProvider.get());
                return instance;
            }

            private PaymentProvidersFragment injectPaymentProvidersFragment(PaymentProvidersFragment instance) {
                PaymentProvidersFragment_MembersInjector.injectMPresenter(instance, (IPaymentProvidersContract.Presenter) paymentProvidersPresenterProvider.get());
                return instance;
            }

            /**
             * PaymentProviderPresenter and PaymentProvidersPresenter, in the method above, are
             * distinct types from distinct fields. Swapping the two provider references would
             * still compile only if the casts happened to match, so check both the field and the
             * cast when editing either method.
             */
            private PaymentProviderFragment injectPaymentProviderFragment(PaymentProviderFragment instance) {
                PaymentProviderFragment_MembersInjector.injectMPresenter(instance, (IPaymentProviderContract.Presenter) paymentProviderPresenterProvider.get());
                return instance;
            }

            private PaymentExecuteFragment injectPaymentExecuteFragment(PaymentExecuteFragment instance) {
                PaymentExecuteFragment_MembersInjector.injectMPresenter(instance, (IPaymentExecuteContract.Presenter) paymentExecutePresenterProvider.get());
                return instance;
            }

            /**
             * PaymentCategoryNewPresenter and PaymentCategoryPresenter (below) come from two
             * separate provider fields. The two fragments never receive each other's presenter,
             * even though the types and names are close.
             */
            private PaymentCategoryNewFragment injectPaymentCategoryNewFragment(PaymentCategoryNewFragment instance) {
                PaymentCategoryNewFragment_MembersInjector.injectMPresenter(instance, (IPaymentCategoryNewContract.Presenter) paymentCategoryNewPresenterProvider.get());
                return instance;
            }

            private PaymentCategoryFragment injectPaymentCategoryFragment(PaymentCategoryFragment instance) {
                PaymentCategoryFragment_MembersInjector.injectMPresenter(instance, (IPaymentCategoryContract.Presenter) paymentCategoryPresenterProvider.get());
                return instance;
            }

            private PassResetFragment injectPassResetFragment(PassResetFragment instance) {
                PassResetFragment_MembersInjector.injectMPresenter(instance, (IPassResetContract.Presenter) passResetPresenterProvider.get());
                return instance;
            }
        }
    }
}
