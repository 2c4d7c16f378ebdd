package com.melrinia.rncbbeta.di.component;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.ICardPrivilegeContract;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.presenter.CardPrivilegePresenter;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.view.CardPrivilegeFragment;
import com.melrinia.rncbbeta.main.bankoffers.card_privilege.view.CardPrivilegeFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bankoffers.offers.IBankOffersContract;
import com.melrinia.rncbbeta.main.bankoffers.offers.presenter.BankOffersPresenter;
import com.melrinia.rncbbeta.main.bankoffers.offers.view.BankOffersFragment;
import com.melrinia.rncbbeta.main.bankoffers.offers.view.BankOffersFragment_MembersInjector;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.IBankSupportContract;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.presenter.BankSupportPresenter;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.view.BankSupportFragment;
import com.melrinia.rncbbeta.main.banksupport.sendmessage.view.BankSupportFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bbo.filter.IBboFilterContract;
import com.melrinia.rncbbeta.main.bbo.filter.presenter.BboFilterPresenter;
import com.melrinia.rncbbeta.main.bbo.filter.view.BboFilterFragment;
import com.melrinia.rncbbeta.main.bbo.filter.view.BboFilterFragment_MembersInjector;
import com.melrinia.rncbbeta.main.bbo.main.IBboContract;
import com.melrinia.rncbbeta.main.bbo.main.presenter.BboPresenter;
import com.melrinia.rncbbeta.main.bbo.main.view.BboFragment;
import com.melrinia.rncbbeta.main.bbo.main.view.BboFragment_MembersInjector;
import com.melrinia.rncbbeta.main.charge.IChargeListContract;
import com.melrinia.rncbbeta.main.charge.presenter.ChargeListPresenter;
import com.melrinia.rncbbeta.main.charge.view.ChargeListFragment;
import com.melrinia.rncbbeta.main.charge.view.ChargeListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.IBillPaymentConfirmContract;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.presenter.BillPaymentConfirmPresenter;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view.BillPaymentConfirmFragment;
import com.melrinia.rncbbeta.main.gmp.bill_payment_confirm.view.BillPaymentConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.IBillPaymentSuccessContract;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.presenter.BillPaymentSuccessPresenter;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.view.BillPaymentSuccessFragment;
import com.melrinia.rncbbeta.main.gmp.bill_payment_success.view.BillPaymentSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.billdetail.IBillDetailContract;
import com.melrinia.rncbbeta.main.gmp.billdetail.presenter.BillDetailPresenter;
import com.melrinia.rncbbeta.main.gmp.billdetail.view.BillDetailFragment;
import com.melrinia.rncbbeta.main.gmp.billdetail.view.BillDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.bills.IBillsContract;
import com.melrinia.rncbbeta.main.gmp.bills.presenter.BillsPresenter;
import com.melrinia.rncbbeta.main.gmp.bills.view.BillsFragment;
import com.melrinia.rncbbeta.main.gmp.bills.view.BillsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.IChildChooseContract;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.presenter.ChildChoosePresenter;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view.ChildChooseFragment;
import com.melrinia.rncbbeta.main.kindmode.authorization.child_choose.view.ChildChooseFragment_MembersInjector;
import com.melrinia.rncbbeta.main.main.authorized.IAuthorizedContract;
import com.melrinia.rncbbeta.main.main.authorized.presenter.AuthorizedPresenter;
import com.melrinia.rncbbeta.main.main.authorized.view.AuthorizedFragment;
import com.melrinia.rncbbeta.main.main.authorized.view.AuthorizedFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.ICardBlockConfirmContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.presenter.CardBlockConfirmPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view.CardBlockConfirmFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.confirm.view.CardBlockConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.ICardBlockContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.presenter.CardBlockPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view.CardBlockFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view.CardBlockFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.ICardBlockSuccessContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.presenter.CardBlockSuccessPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view.CardBlockSuccessFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.success.view.CardBlockSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.IChangePinContract;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.presenter.ChangePinPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view.ChangePinFragment;
import com.melrinia.rncbbeta.main.myproduct.card.actions.changepin.view.ChangePinFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.ICardDepositContract;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.presenter.CardDepositPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.view.CardDepositDialog;
import com.melrinia.rncbbeta.main.myproduct.card.deposit.view.CardDepositDialog_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.card.detail.ICardDetailContract;
import com.melrinia.rncbbeta.main.myproduct.card.detail.presenter.CardDetailPresenter;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailFragment;
import com.melrinia.rncbbeta.main.myproduct.card.detail.view.CardDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.ICardActionsInfoContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.presenter.CardActionsInfoPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.view.CardActionsInfoFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.info.card.view.CardActionsInfoFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.ICardActionsManagementContract;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.presenter.CardActionsManagementPresenter;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.view.CardActionsManagementFragment;
import com.melrinia.rncbbeta.main.myproduct.product_actions.management.card.view.CardActionsManagementFragment_MembersInjector;
import com.melrinia.rncbbeta.main.payment.categories.search.ICategoriesSearchContract;
import com.melrinia.rncbbeta.main.payment.categories.search.presenter.CategoriesSearchPresenter;
import com.melrinia.rncbbeta.main.payment.categories.search.view.CategoriesSearchFragment;
import com.melrinia.rncbbeta.main.payment.categories.search.view.CategoriesSearchFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.blocksettings.IBlockSettingsContract;
import com.melrinia.rncbbeta.main.settings.blocksettings.presenter.BlockSettingsPresenter;
import com.melrinia.rncbbeta.main.settings.blocksettings.view.BlockSettingsFragment;
import com.melrinia.rncbbeta.main.settings.blocksettings.view.BlockSettingsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.change_password.main.IChangePasswordContract;
import com.melrinia.rncbbeta.main.settings.change_password.main.presenter.ChangePasswordPresenter;
import com.melrinia.rncbbeta.main.settings.change_password.main.view.ChangePasswordFragment;
import com.melrinia.rncbbeta.main.settings.change_password.main.view.ChangePasswordFragment_MembersInjector;
import com.melrinia.rncbbeta.main.settings.change_password.success.IChangePasswordSuccessContract;
import com.melrinia.rncbbeta.main.settings.change_password.success.presenter.ChangePasswordSuccessPresenter;
import com.melrinia.rncbbeta.main.settings.change_password.success.view.ChangePasswordSuccessFragment;
import com.melrinia.rncbbeta.main.settings.change_password.success.view.ChangePasswordSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.IBudgetTransferContract;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.presenter.BudgetTransferPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.budgettransfer.view.BudgetTransferFragment_MembersInjector;

import javax.inject.Provider;

/*
 * Dagger component. The config-persistent subcomponent holds the presenter providers,
 * and its fragment subcomponent injects each presenter into its view.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

    /**
     * Holds one provider per presenter type. Fragment components created from the same instance of
     * this class all read these same fields, so whatever reuse a provider applies is shared by
     * every view injected through that instance.
     */
    private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
        /**
         * None of these fields is final, and nothing here assigns them. Each one must be set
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
        private Provider<CardDepositPresenter> cardDepositPresenterProvider;
        private Provider<CardDetailPresenter> cardDetailPresenterProvider;
        private Provider<CardPrivilegePresenter> cardPrivilegePresenterProvider;
        private Provider<CategoriesSearchPresenter> categoriesSearchPresenterProvider;
        private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
        private Provider<ChangePasswordSuccessPresenter> changePasswordSuccessPresenterProvider;
        private Provider<ChangePinPresenter> changePinPresenterProvider;
        private Provider<ChargeListPresenter> chargeListPresenterProvider;
        private Provider<ChildChoosePresenter> childChoosePresenterProvider;

        /**
         * This is a non-static inner class, so it can only exist inside a
         * ConfigPersistentComponentImpl instance. It reaches the providers through
         * ConfigPersistentComponentImpl.this rather than holding copies. Replacing a provider
         * field after a fragment component exists changes what later injections receive.
         */
        private final class FragmentComponentImpl implements FragmentComponent {

            /**
             * Each inject method follows the same pattern. It takes a view that already exists,
             * sets its presenter member from the enclosing provider, and returns the same object
             * it received, so callers can inject and use the result in one expression. Until this
             * runs, the view's presenter member holds nothing injected by this component.
             */
            private AuthorizedFragment injectAuthorizedFragment(AuthorizedFragment fragment) {
                // The provider is queried on every call, not once per fragment component.
                // Injecting two views, or one view twice, calls get() twice. Whether both views
                // end up with one presenter or two depends entirely on how the provider was built.
                AuthorizedFragment_MembersInjector.injectMPresenter(fragment,
                        (IAuthorizedContract.Presenter) ConfigPersistentComponentImpl.this.authorizedPresenterProvider.get());
                return fragment;
            }

            private BankOffersFragment injectBankOffersFragment(BankOffersFragment fragment) {
                BankOffersFragment_MembersInjector.injectMPresenter(fragment,
                        (IBankOffersContract.Presenter) ConfigPersistentComponentImpl.this.bankOffersPresenterProvider.get());
                return fragment;
            }

            private BankSupportFragment injectBankSupportFragment(BankSupportFragment fragment) {
                BankSupportFragment_MembersInjector.injectMPresenter(fragment,
                        (IBankSupportContract.Presenter) ConfigPersistentComponentImpl.this.bankSupportPresenterProvider.get());
                return fragment;
            }

            private BboFilterFragment injectBboFilterFragment(BboFilterFragment fragment) {
                BboFilterFragment_MembersInjector.injectMPresenter(fragment,
                        (IBboFilterContract.Presenter) ConfigPersistentComponentImpl.this.bboFilterPresenterProvider.get());
                return fragment;
            }

            private BboFragment injectBboFragment(BboFragment fragment) {
                BboFragment_MembersInjector.injectMPresenter(fragment,
                        (IBboContract.Presenter) ConfigPersistentComponentImpl.this.bboPresenterProvider.get());
                return fragment;
            }

            private BillDetailFragment injectBillDetailFragment(BillDetailFragment fragment) {
                BillDetailFragment_MembersInjector.injectMPresenter(fragment,
                        (IBillDetailContract.Presenter) ConfigPersistentComponentImpl.this.billDetailPresenterProvider.get());
                return fragment;
            }

            /**
             * The long contract names force the parameter onto its own line. The behaviour is
             * identical to the shorter methods above.
             */
            private BillPaymentConfirmFragment injectBillPaymentConfirmFragment(
                    BillPaymentConfirmFragment fragment) {
                BillPaymentConfirmFragment_MembersInjector.injectMPresenter(fragment,
                        (IBillPaymentConfirmContract.Presenter) ConfigPersistentComponentImpl.this.billPaymentConfirmPresenterProvider.get());
                return fragment;
            }

            private BillPaymentSuccessFragment injectBillPaymentSuccessFragment(
                    BillPaymentSuccessFragment fragment) {
                BillPaymentSuccessFragment_MembersInjector.injectMPresenter(fragment,
                        (IBillPaymentSuccessContract.Presenter) ConfigPersistentComponentImpl.this.billPaymentSuccessPresenterProvider.get());
                return fragment;
            }

            private BillsFragment injectBillsFragment(BillsFragment fragment) {
                BillsFragment_MembersInjector.injectMPresenter(fragment,
                        (IBillsContract.Presenter) ConfigPersistentComponentImpl.this.billsPresenterProvider.get());
                return fragment;
            }

            private BlockSettingsFragment injectBlockSettingsFragment(BlockSettingsFragment fragment) {
                BlockSettingsFragment_MembersInjector.injectMPresenter(fragment,
                        (IBlockSettingsContract.Presenter) ConfigPersistentComponentImpl.this.blockSettingsPresenterProvider.get());
                return fragment;
            }

            private BudgetTransferFragment injectBudgetTransferFragment(BudgetTransferFragment fragment) {
                BudgetTransferFragment_MembersInjector.injectMPresenter(fragment,
                        (IBudgetTransferContract.Presenter) ConfigPersistentComponentImpl.this.budgetTransferPresenterProvider.get());
                return fragment;
            }

            private CardActionsInfoFragment injectCardActionsInfoFragment(
                    CardActionsInfoFragment fragment) {
                CardActionsInfoFragment_MembersInjector.injectMPresenter(fragment,
                        (ICardActionsInfoContract.Presenter) ConfigPersistentComponentImpl.this.cardActionsInfoPresenterProvider.get());
                return fragment;
            }

            private CardActionsManagementFragment injectCardActionsManagementFragment(
                    CardActionsManagementFragment fragment) {
                CardActionsManagementFragment_MembersInjector.injectMPresenter(fragment,
                        (ICardActionsManagementContract.Presenter) ConfigPersistentComponentImpl.this.cardActionsManagementPresenterProvider.get());
                return fragment;
            }

            /**
             * The card block flow uses three separate presenters: confirm, main and success, each
             * with its own provider. Injecting one step never touches the presenter of another
             * step.
             */
            private CardBlockConfirmFragment injectCardBlockConfirmFragment(
                    CardBlockConfirmFragment fragment) {
                CardBlockConfirmFragment_MembersInjector.injectMPresenter(fragment,
                        (ICardBlockConfirmContract.Presenter) ConfigPersistentComponentImpl.this.cardBlockConfirmPresenterProvider.get());
                return fragment;
            }

            private CardBlockFragment injectCardBlockFragment(CardBlockFragment fragment) {
                CardBlockFragment_MembersInjector.injectMPresenter(fragment,
                        (ICardBlockContract.Presenter) ConfigPersistentComponentImpl.this.cardBlockPresenterProvider.get());
                return fragment;
            }

            private CardBlockSuccessFragment injectCardBlockSuccessFragment(
                    CardBlockSuccessFragment fragment) {
                CardBlockSuccessFragment_MembersInjector.injectMPresenter(fragment,
                        (ICardBlockSuccessContract.Presenter) ConfigPersistentComponentImpl.this.cardBlockSuccessPresenterProvider.get());
                return fragment;
            }

            /**
             * This target is a dialog, not a fragment, yet the same fragment component injects it.
             * Views of any kind can share this component as long as a members injector exists for
             * them. The parameter keeps the class name, unlike the other methods, which use
             * "fragment".
             */
            private CardDepositDialog injectCardDepositDialog(CardDepositDialog cardDepositDialog) {
                CardDepositDialog_MembersInjector.injectMPresenter(cardDepositDialog,
                        (ICardDepositContract.Presenter) ConfigPersistentComponentImpl.this.cardDepositPresenterProvider.get());
                return cardDepositDialog;
            }

            /**
             * The shared presenter is requested from cardDetailPresenterProvider only here. The
             * card action screens below use their own providers, so they do not receive the card
             * detail presenter.
             */
            private CardDetailFragment injectCardDetailFragment(CardDetailFragment fragment) {
                // This view's injector method is injectPresenter, while every other view uses
                // injectMPresenter. Members injectors name each method after the injected member,
                // so this view's member is named differently. Renaming that member on either side
                // means this call must change to match.
                CardDetailFragment_MembersInjector.injectPresenter(fragment,
                        (ICardDetailContract.Presenter) ConfigPersistentComponentImpl.this.cardDetailPresenterProvider.get());
                return fragment;
            }

            private CardPrivilegeFragment injectCardPrivilegeFragment(
                    CardPrivilegeFragment fragment) {
                CardPrivilegeFragment_MembersInjector.injectMPresenter(fragment,
                        (ICardPrivilegeContract.Presenter) ConfigPersistentComponentImpl.this.cardPrivilegePresenterProvider.get());
                return fragment;
            }

            private CategoriesSearchFragment injectCategoriesSearchFragment(
                    CategoriesSearchFragment fragment) {
                CategoriesSearchFragment_MembersInjector.injectMPresenter(fragment,
                        (ICategoriesSearchContract.Presenter) ConfigPersistentComponentImpl.this.categoriesSearchPresenterProvider.get());
                return fragment;
            }

            /**
             * The change password and change password success screens take different presenters.
             * Sharing state between them must happen through whatever those presenters depend on,
             * not through injection here.
             */
            private ChangePasswordFragment injectChangePasswordFragment(
                    ChangePasswordFragment fragment) {
                ChangePasswordFragment_MembersInjector.injectMPresenter(fragment,
                        (IChangePasswordContract.Presenter) ConfigPersistentComponentImpl.this.changePasswordPresenterProvider.get());
                return fragment;
            }

            private ChangePasswordSuccessFragment injectChangePasswordSuccessFragment(
                    ChangePasswordSuccessFragment fragment) {
                ChangePasswordSuccessFragment_MembersInjector.injectMPresenter(fragment,
                        (IChangePasswordSuccessContract.Presenter) ConfigPersistentComponentImpl.this.changePasswordSuccessPresenterProvider.get());
                return fragment;
            }

            private ChangePinFragment injectChangePinFragment(ChangePinFragment fragment) {
                ChangePinFragment_MembersInjector.injectMPresenter(fragment,
                        (IChangePinContract.Presenter) ConfigPersistentComponentImpl.this.changePinPresenterProvider.get());
                return fragment;
            }

            private ChargeListFragment injectChargeListFragment(ChargeListFragment fragment) {
                ChargeListFragment_MembersInjector.injectMPresenter(fragment,
                        (IChargeListContract.Presenter) ConfigPersistentComponentImpl.this.chargeListPresenterProvider.get());
                return fragment;
            }

            /**
             * This is the last provider-backed injection. A new view added to this component needs
             * three things together: a provider field above, an inject method here, and the
             * matching contract cast.
             */
            private ChildChooseFragment injectChildChooseFragment(ChildChooseFragment fragment) {
                ChildChooseFragment_MembersInjector.injectMPresenter(fragment,
                        (IChildChooseContract.Presenter) ConfigPersistentComponentImpl.this.childChoosePresenterProvider.get());
                return fragment;
            }
        }
    }
}
