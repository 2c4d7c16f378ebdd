package com.melrinia.rncbbeta.di.component;
import com.melrinia.rncbbeta.main.atm.filteratm.presenter.FilterAtmPresenter;
import com.melrinia.rncbbeta.main.atm.filteratm.view.FilterAtmFragment;
import com.melrinia.rncbbeta.main.atm.filteratm.view.FilterAtmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.presenter.DearPeoplePresenter;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.view.DearPeopleFragment;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.view.DearPeopleFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.presenter.DearPeopleDetailPresenter;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view.DearPeopleDetailFragment;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view.DearPeopleDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.event.detail.presenter.EventDetailPresenter;
import com.melrinia.rncbbeta.main.event.detail.view.EventDetailFragment;
import com.melrinia.rncbbeta.main.event.detail.view.EventDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.event.list.presenter.EventListPresenter;
import com.melrinia.rncbbeta.main.event.list.view.EventListFragment;
import com.melrinia.rncbbeta.main.event.list.view.EventListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.exchange.presenter.ExchangePresenter;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeFragment;
import com.melrinia.rncbbeta.main.exchange.view.ExchangeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.faq.presenter.FaqCategoriesPresenter;
import com.melrinia.rncbbeta.main.faq.view.FaqCategoriesFragment;
import com.melrinia.rncbbeta.main.faq.view.FaqCategoriesFragment_MembersInjector;
import com.melrinia.rncbbeta.main.favoriteprovider.presenter.FavoriteProviderListPresenter;
import com.melrinia.rncbbeta.main.favoriteprovider.view.FavoriteProviderListFragment;
import com.melrinia.rncbbeta.main.favoriteprovider.view.FavoriteProviderListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.fine.main.presenter.FinePresenter;
import com.melrinia.rncbbeta.main.fine.main.view.FineFragment;
import com.melrinia.rncbbeta.main.fine.main.view.FineFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.presenter.ForgetPasswordPresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view.ForgetPasswordFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.attachdevice.forgetpassword.view.ForgetPasswordFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.empty_card.presenter.EmptyChildCardPresenter;
import com.melrinia.rncbbeta.main.kindmode.empty_card.view.EmptyChildCardFragment;
import com.melrinia.rncbbeta.main.kindmode.empty_card.view.EmptyChildCardFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.presenter.CreditDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.view.CreditDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.detail.view.CreditDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.presenter.EarlyCreditRepaymentFullPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.view.EarlyCreditRepaymentFullFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.view.EarlyCreditRepaymentFullFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.presenter.EarlyCreditRepaymentPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view.EarlyCreditRepaymentFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.view.EarlyCreditRepaymentFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.presenter.EarlyCreditRepaymentPartialPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.view.EarlyCreditRepaymentPartialFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.view.EarlyCreditRepaymentPartialFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.presenter.CreditRepaymentSmsPresenter;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view.CreditRepaymentSmsFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.sms.view.CreditRepaymentSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.presenter.DebitWithAccountPresenter;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.view.DebitWithAccountFragment;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.view.DebitWithAccountFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.presenter.ExtractDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.view.ExtractDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.view.ExtractDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.presenter.DebitListPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view.DebitListFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitlist.view.DebitListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.presenter.DebitRateListPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view.DebitRateListFragment;
import com.melrinia.rncbbeta.main.myproduct.opendebit.debitratelist.view.DebitRateListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.presenter.CreditActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.view.CreditActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.credit.view.CreditActionsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.presenter.DebitActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.view.DebitActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.debit.view.DebitActionsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.presenter.CreditActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.view.CreditActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.credit.view.CreditActionsManagementFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.presenter.DebitActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.view.DebitActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.debit.view.DebitActionsManagementFragment_MembersInjector;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.presenter.DocumentDetailPresenter;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.view.DocumentDetailFragment;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.view.DocumentDetailFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Top-level component for ApplicationComponent. Its only content here is the config-persistent
 * component below, which is a non-static inner class and so can exist only alongside an instance
 * of this class.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Holds one Provider per presenter type, and fragment injections made through its
     * FragmentComponentImpl take their presenters from these fields. Whether a fragment injected
     * again receives the same presenter depends on the Provider object stored in the field, not on
     * any code in this class.
     */
    private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {

        /**
         * Every Provider field here must be assigned before an inject method that reads it runs. A
         * null field makes get() throw NullPointerException, and the fragment is left without its
         * presenter. The fields are not final, so reassigning one changes what later injections
         * receive but not what earlier fragments already hold.
         */
        private Provider<FavoriteProviderListPresenter> favoriteProviderListPresenterProvider;
        private Provider<FinePresenter> finePresenterProvider;
        private Provider<FaqCategoriesPresenter> faqCategoriesPresenterProvider;
        private Provider<ExtractDetailPresenter> extractDetailPresenterProvider;
        private Provider<ExchangePresenter> exchangePresenterProvider;
        private Provider<EventListPresenter> eventListPresenterProvider;
        private Provider<EventDetailPresenter> eventDetailPresenterProvider;
        private Provider<EmptyChildCardPresenter> emptyChildCardPresenterProvider;

        private Provider<DocumentDetailPresenter> documentDetailPresenterProvider;
        private Provider<DebitWithAccountPresenter> debitWithAccountPresenterProvider;
        private Provider<DebitRateListPresenter> debitRateListPresenterProvider;
        private Provider<DebitListPresenter> debitListPresenterProvider;
        private Provider<DebitActionsManagementPresenter> debitActionsManagementPresenterProvider;
        private Provider<DebitActionsInfoPresenter> debitActionsInfoPresenterProvider;

        private Provider<CreditRepaymentSmsPresenter> creditRepaymentSmsPresenterProvider;
        private Provider<CreditDetailPresenter> creditDetailPresenterProvider;
        private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;
        private Provider<CreditActionsInfoPresenter> creditActionsInfoPresenterProvider;
        private Provider<CreditActionsManagementPresenter> creditActionsManagementPresenterProvider;
        private Provider<EarlyCreditRepaymentPresenter> earlyCreditRepaymentPresenterProvider;
        private Provider<EarlyCreditRepaymentPartialPresenter> earlyCreditRepaymentPartialPresenterProvider;
        private Provider<EarlyCreditRepaymentFullPresenter> earlyCreditRepaymentFullPresenterProvider;

        /**
         * Non-static inner class, so each instance reads the provider fields of the
         * ConfigPersistentComponentImpl that created it. Fragments injected through different
         * config-persistent instances never draw from the same fields.
         */
        private final class FragmentComponentImpl implements FragmentComponent {

            /**
             * Each inject method stores a presenter on the fragment it is given and returns that
             * same fragment, never a different instance, so a caller can use the result in place
             * of its argument.
             */
            private DearPeopleDetailFragment injectDearPeopleDetailFragment(
                    DearPeopleDetailFragment dearPeopleDetailFragment) {
                // Built with new rather than taken from a provider field. Every injection of this
                // fragment gets a presenter of its own, never one shared with another fragment,
                // and no provider field has to be assigned first.
                DearPeopleDetailFragment_MembersInjector.injectMPresenter(
                        dearPeopleDetailFragment, new DearPeopleDetailPresenter());
                return dearPeopleDetailFragment;
            }

            private DearPeopleFragment injectDearPeopleFragment(
                    DearPeopleFragment dearPeopleFragment) {
                // Also built with new, so replacing this with a provider field would make sharing
                // depend on that provider instead.
                DearPeopleFragment_MembersInjector.injectMPresenter(
                        dearPeopleFragment, new DearPeoplePresenter());
                return dearPeopleFragment;
            }

            private EmptyChildCardFragment injectEmptyChildCardFragment(
                    EmptyChildCardFragment emptyChildCardFragment) {
                // The presenter is fetched from the provider at injection time, not when the
                // fragment first uses it. Whatever get() returns at that moment is what the
                // fragment keeps.
                EmptyChildCardFragment_MembersInjector.injectMPresenter(
                        emptyChildCardFragment, emptyChildCardPresenterProvider.get());
                return emptyChildCardFragment;
            }

            private CreditDetailFragment injectCreditDetailFragment(
                    CreditDetailFragment creditDetailFragment) {
                CreditDetailFragment_MembersInjector.injectMPresenter(
                        creditDetailFragment, creditDetailPresenterProvider.get());
                return creditDetailFragment;
            }

            private CreditRepaymentSmsFragment injectCreditRepaymentSmsFragment(
                    CreditRepaymentSmsFragment creditRepaymentSmsFragment) {
                // Taken from creditRepaymentSmsPresenterProvider. It is independent of the three
                // early-repayment providers even though the screens belong to the same flow.
                CreditRepaymentSmsFragment_MembersInjector.injectMPresenter(
                        creditRepaymentSmsFragment, creditRepaymentSmsPresenterProvider.get());
                return creditRepaymentSmsFragment;
            }

            private ExchangeFragment injectExchangeFragment(ExchangeFragment instance) {
                ExchangeFragment_MembersInjector.injectMPresenter(
                        instance, exchangePresenterProvider.get());
                return instance;
            }

            private FaqCategoriesFragment injectFaqCategoriesFragment(FaqCategoriesFragment instance) {
                // This injector method is injectPresenter, not injectMPresenter as in most other
                // methods here. The call must match the method name that
                // FaqCategoriesFragment_MembersInjector defines.
                FaqCategoriesFragment_MembersInjector.injectPresenter(
                        instance, faqCategoriesPresenterProvider.get());
                return instance;
            }

            private ExtractDetailFragment injectExtractDetailFragment(ExtractDetailFragment instance) {
                ExtractDetailFragment_MembersInjector.injectMPresenter(
                        instance, extractDetailPresenterProvider.get());
                return instance;
            }

            private DebitListFragment injectDebitListFragment(DebitListFragment instance) {
                DebitListFragment_MembersInjector.injectMPresenter(
                        instance, debitListPresenterProvider.get());
                return instance;
            }

            private DebitRateListFragment injectDebitRateListFragment(DebitRateListFragment instance) {
                DebitRateListFragment_MembersInjector.injectMPresenter(
                        instance, debitRateListPresenterProvider.get());
                return instance;
            }

            private DebitWithAccountFragment injectDebitWithAccountFragment(
                    DebitWithAccountFragment instance) {
                DebitWithAccountFragment_MembersInjector.injectMPresenter(
                        instance, debitWithAccountPresenterProvider.get());
                return instance;
            }

            private DebitActionsInfoFragment injectDebitActionsInfoFragment(
                    DebitActionsInfoFragment instance) {
                DebitActionsInfoFragment_MembersInjector.injectMPresenter(
                        instance, debitActionsInfoPresenterProvider.get());
                return instance;
            }

            private DebitActionsManagementFragment injectDebitActionsManagementFragment(
                    DebitActionsManagementFragment instance) {
                // As with the FAQ screen, this injector method is injectPresenter. The name must
                // match the one DebitActionsManagementFragment_MembersInjector defines.
                DebitActionsManagementFragment_MembersInjector.injectPresenter(
                        instance, debitActionsManagementPresenterProvider.get());
                return instance;
            }

            private DocumentDetailFragment injectDocumentDetailFragment(
                    DocumentDetailFragment instance) {
                DocumentDetailFragment_MembersInjector.injectMPresenter(
                        instance, documentDetailPresenterProvider.get());
                return instance;
            }

            private ForgetPasswordFragment injectForgetPasswordFragment(
                    ForgetPasswordFragment instance) {
                // Draws from forgetPasswordPresenterProvider. That field sits among the credit
                // providers in the field list, but nothing depends on field order.
                ForgetPasswordFragment_MembersInjector.injectMPresenter(
                        instance, forgetPasswordPresenterProvider.get());
                return instance;
            }

            private CreditActionsManagementFragment injectCreditActionsManagementFragment(
                    CreditActionsManagementFragment instance) {
                CreditActionsManagementFragment_MembersInjector.injectMPresenter(
                        instance, creditActionsManagementPresenterProvider.get());
                return instance;
            }

            private CreditActionsInfoFragment injectCreditActionsInfoFragment(
                    CreditActionsInfoFragment instance) {
                CreditActionsInfoFragment_MembersInjector.injectMPresenter(
                        instance, creditActionsInfoPresenterProvider.get());
                return instance;
            }

            /**
             * The main, partial and full early-repayment screens each read a separate provider
             * field. Changing one of those fields affects only its own screen.
             */
            private EarlyCreditRepaymentFragment injectEarlyCreditRepaymentFragment(
                    EarlyCreditRepaymentFragment instance) {
                EarlyCreditRepaymentFragment_MembersInjector.injectMPresenter(
                        instance, earlyCreditRepaymentPresenterProvider.get());
                return instance;
            }

            private EarlyCreditRepaymentPartialFragment injectEarlyCreditRepaymentPartialFragment(
                    EarlyCreditRepaymentPartialFragment instance) {
                // Partial repayment has its own presenter type, so it does not receive the
                // presenter held by the main repayment fragment through this method.
                EarlyCreditRepaymentPartialFragment_MembersInjector.injectMPresenter(
                        instance, earlyCreditRepaymentPartialPresenterProvider.get());
                return instance;
            }

            private EarlyCreditRepaymentFullFragment injectEarlyCreditRepaymentFullFragment(
                    EarlyCreditRepaymentFullFragment instance) {
                EarlyCreditRepaymentFullFragment_MembersInjector.injectMPresenter(
                        instance, earlyCreditRepaymentFullPresenterProvider.get());
                return instance;
            }

            private EventListFragment injectEventListFragment(EventListFragment instance) {
                EventListFragment_MembersInjector.injectMPresenter(
                        instance, eventListPresenterProvider.get());
                return instance;
            }

            private EventDetailFragment injectEventDetailFragment(EventDetailFragment instance) {
                EventDetailFragment_MembersInjector.injectMPresenter(
                        instance, eventDetailPresenterProvider.get());
                return instance;
            }

            private FineFragment injectFineFragment(FineFragment instance) {
                FineFragment_MembersInjector.injectMPresenter(
                        instance, finePresenterProvider.get());
                return instance;
            }

            private FavoriteProviderListFragment injectFavoriteProviderListFragment(
                    FavoriteProviderListFragment instance) {
                FavoriteProviderListFragment_MembersInjector.injectMPresenter(
                        instance, favoriteProviderListPresenterProvider.get());
                return instance;
            }

            private FilterAtmFragment injectFilterAtmFragment(FilterAtmFragment instance) {
                // Like the DearPeople screens, this presenter is created with new. It does not
                // depend on any provider field of the enclosing class and is never shared between
                // FilterAtmFragment instances.
                FilterAtmFragment_MembersInjector.injectMPresenter(
                        instance, new FilterAtmPresenter());
                return instance;
            }
        }
    }

}
