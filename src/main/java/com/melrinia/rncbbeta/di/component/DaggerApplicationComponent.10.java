package com.melrinia.rncbbeta.di.component;
import com.melrinia.rncbbeta.main.atm.searchresult.presenter.SearchResultPresenter;
import com.melrinia.rncbbeta.main.atm.searchresult.view.SearchResultDialog;
import com.melrinia.rncbbeta.main.atm.searchresult.view.SearchResultDialog_MembersInjector;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.ISelectQuestionContract;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.presenter.SelectQuestionPresenter;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view.SelectQuestionFragment;
import com.melrinia.rncbbeta.main.authorization.signup.question.selectquestion.view.SelectQuestionFragment_MembersInjector;
import com.melrinia.rncbbeta.main.fine.selectdata.ISelectFineDataContract;
import com.melrinia.rncbbeta.main.fine.selectdata.presenter.SelectFineDataPresenter;
import com.melrinia.rncbbeta.main.fine.selectdata.view.SelectFineDataFragment;
import com.melrinia.rncbbeta.main.fine.selectdata.view.SelectFineDataFragment_MembersInjector;
import com.melrinia.rncbbeta.main.gmp.select_identifier.ISelectIdentifierContract;
import com.melrinia.rncbbeta.main.gmp.select_identifier.presenter.SelectIdentifierPresenter;
import com.melrinia.rncbbeta.main.gmp.select_identifier.view.SelectIdentifierFragment;
import com.melrinia.rncbbeta.main.gmp.select_identifier.view.SelectIdentifierFragment_MembersInjector;
import com.melrinia.rncbbeta.main.moneysendnew.save.ISaveCardContract;
import com.melrinia.rncbbeta.main.moneysendnew.save.presenter.SaveCardPresenter;
import com.melrinia.rncbbeta.main.moneysendnew.save.view.SaveCardFragment;
import com.melrinia.rncbbeta.main.moneysendnew.save.view.SaveCardFragment_MembersInjector;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.ISelectProductForOpenDebitContract;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.presenter.SelectProductForOpenDebitPresenter;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.view.SelectProductForOpenDebitDialog;
import com.melrinia.rncbbeta.main.myproduct.opendebit.product.view.SelectProductForOpenDebitDialog_MembersInjector;
import com.melrinia.rncbbeta.main.payment.selectenum.ISelectEnumContract;
import com.melrinia.rncbbeta.main.payment.selectenum.presenter.SelectEnumPresenter;
import com.melrinia.rncbbeta.main.payment.selectenum.view.SelectEnumFragment;
import com.melrinia.rncbbeta.main.payment.selectenum.view.SelectEnumFragment_MembersInjector;
import com.melrinia.rncbbeta.main.requestmoney.detail.IRequestMoneyDetailContract;
import com.melrinia.rncbbeta.main.requestmoney.detail.presenter.RequestMoneyDetailPresenter;
import com.melrinia.rncbbeta.main.requestmoney.detail.view.RequestMoneyDetailFragment;
import com.melrinia.rncbbeta.main.requestmoney.detail.view.RequestMoneyDetailFragment_MembersInjector;
import com.melrinia.rncbbeta.main.requestmoney.list.IRequestMoneyListContract;
import com.melrinia.rncbbeta.main.requestmoney.list.presenter.RequestMoneyListPresenter;
import com.melrinia.rncbbeta.main.requestmoney.list.view.RequestMoneyListFragment;
import com.melrinia.rncbbeta.main.requestmoney.list.view.RequestMoneyListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.requestmoney.main.IRequestMoneyMainContract;
import com.melrinia.rncbbeta.main.requestmoney.main.presenter.RequestMoneyMainPresenter;
import com.melrinia.rncbbeta.main.requestmoney.main.view.RequestMoneyMainFragment;
import com.melrinia.rncbbeta.main.requestmoney.main.view.RequestMoneyMainFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.banklist.ISbpBankListContract;
import com.melrinia.rncbbeta.main.sbp.banklist.presenter.SbpBankListPresenter;
import com.melrinia.rncbbeta.main.sbp.banklist.view.SbpBankListFragment;
import com.melrinia.rncbbeta.main.sbp.banklist.view.SbpBankListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.check.ISbpCheckContract;
import com.melrinia.rncbbeta.main.sbp.check.presenter.SbpCheckPresenter;
import com.melrinia.rncbbeta.main.sbp.check.view.SbpCheckFragment;
import com.melrinia.rncbbeta.main.sbp.check.view.SbpCheckFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.ISbpDefaultBankConfirmContract;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.presenter.SbpDefaultBankConfirmPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view.SbpDefaultBankConfirmFragment;
import com.melrinia.rncbbeta.main.sbp.defaultbank.confirm.view.SbpDefaultBankConfirmFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.ISbpDefaultBankContract;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.presenter.SbpDefaultBankPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.view.SbpDefaultBankFragment;
import com.melrinia.rncbbeta.main.sbp.defaultbank.main.view.SbpDefaultBankFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.ISbpDefaultBankSuccessContract;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.presenter.SbpDefaultBankSuccessPresenter;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.view.SbpDefaultBankSuccessFragment;
import com.melrinia.rncbbeta.main.sbp.defaultbank.success.view.SbpDefaultBankSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.main.ISbpMainContract;
import com.melrinia.rncbbeta.main.sbp.main.presenter.SbpMainPresenter;
import com.melrinia.rncbbeta.main.sbp.main.view.SbpMainFragment;
import com.melrinia.rncbbeta.main.sbp.main.view.SbpMainFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.otp.ISbpOtpContract;
import com.melrinia.rncbbeta.main.sbp.otp.presenter.SbpOtpPresenter;
import com.melrinia.rncbbeta.main.sbp.otp.view.SbpOtpFragment;
import com.melrinia.rncbbeta.main.sbp.otp.view.SbpOtpFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.phone.ISbpPhoneContract;
import com.melrinia.rncbbeta.main.sbp.phone.presenter.SbpPhonePresenter;
import com.melrinia.rncbbeta.main.sbp.phone.view.SbpPhoneFragment;
import com.melrinia.rncbbeta.main.sbp.phone.view.SbpPhoneFragment_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.selectproduct.ISbpSelectProductContract;
import com.melrinia.rncbbeta.main.sbp.selectproduct.presenter.SbpSelectProductPresenter;
import com.melrinia.rncbbeta.main.sbp.selectproduct.view.SbpSelectProductDialog;
import com.melrinia.rncbbeta.main.sbp.selectproduct.view.SbpSelectProductDialog_MembersInjector;
import com.melrinia.rncbbeta.main.sbp.success.ISbpSuccessContract;
import com.melrinia.rncbbeta.main.sbp.success.presenter.SbpSuccessPresenter;
import com.melrinia.rncbbeta.main.sbp.success.view.SbpSuccessFragment;
import com.melrinia.rncbbeta.main.sbp.success.view.SbpSuccessFragment_MembersInjector;
import com.melrinia.rncbbeta.main.selectproduct.ISelectProductContract;
import com.melrinia.rncbbeta.main.selectproduct.presenter.SelectProductPresenter;
import com.melrinia.rncbbeta.main.selectproduct.view.SelectProductDialog;
import com.melrinia.rncbbeta.main.selectproduct.view.SelectProductDialog_MembersInjector;
import com.melrinia.rncbbeta.main.selectproductnew.ISelectProductNewContract;
import com.melrinia.rncbbeta.main.selectproductnew.presenter.SelectProductNewPresenter;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog;
import com.melrinia.rncbbeta.main.selectproductnew.view.SelectProductNewDialog_MembersInjector;
import com.melrinia.rncbbeta.main.templates.regular.payment.IRegularPaymentListContract;
import com.melrinia.rncbbeta.main.templates.regular.payment.presenter.RegularPaymentListPresenter;
import com.melrinia.rncbbeta.main.templates.regular.payment.view.RegularPaymentListFragment;
import com.melrinia.rncbbeta.main.templates.regular.payment.view.RegularPaymentListFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.IRurTransferSmsContact;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.presenter.RurTransferSmsPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersms.view.RurTransferSmsFragment_MembersInjector;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.IRurTransferSuccessContract;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.presenter.RurTransferSuccessPresenter;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view.RurTransferSuccessFragment;
import com.melrinia.rncbbeta.main.transfer.ruble.transfersuccess.view.RurTransferSuccessFragment_MembersInjector;

import javax.inject.Provider;

/**
 * Top-level component for the application. The shown code only implements ApplicationComponent and
 * nests the per-configuration component inside it, so every ConfigPersistentComponentImpl belongs
 * to one DaggerApplicationComponent instance.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {

  /**
   * This is a non-static inner class, so it holds a reference to the enclosing
   * DaggerApplicationComponent. It owns one Provider per presenter, and every
   * FragmentComponentImpl created inside it reads these same fields. A fragment or dialog injected
   * twice under the same instance therefore draws its presenter from the same Provider. Whether
   * that yields the same presenter object depends on how the Provider behaves, not on anything in
   * this class.
   */
  private final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
	  
	/**
	 * The presenter providers are instance fields of this component rather than of
	 * FragmentComponentImpl. That lets presenters be resolved from a scope that outlives any
	 * single fragment component. Each field must be non-null before the matching inject method
	 * runs, or the get() call throws a NullPointerException.
	 */
	private Provider<SelectQuestionPresenter> selectQuestionPresenterProvider;
	private Provider<SaveCardPresenter> saveCardPresenterProvider;
	private Provider<RequestMoneyMainPresenter> requestMoneyMainPresenterProvider;
	private Provider<RequestMoneyListPresenter> requestMoneyListPresenterProvider;
	private Provider<RequestMoneyDetailPresenter> requestMoneyDetailPresenterProvider;
	private Provider<SelectIdentifierPresenter> selectIdentifierPresenterProvider;
	private Provider<SelectFineDataPresenter> selectFineDataPresenterProvider;
	private Provider<RurTransferSuccessPresenter> rurTransferSuccessPresenterProvider;
	private Provider<RurTransferSmsPresenter> rurTransferSmsPresenterProvider;
	private Provider<RegularPaymentListPresenter> regularPaymentListPresenterProvider;
	private Provider<SelectProductNewPresenter> selectProductNewPresenterProvider;
	private Provider<SbpSelectProductPresenter> sbpSelectProductPresenterProvider;
	private Provider<SelectEnumPresenter> selectEnumPresenterProvider;
	private Provider<SelectProductPresenter> selectProductPresenterProvider;
	private Provider<SelectProductForOpenDebitPresenter> selectProductForOpenDebitPresenterProvider;
	private Provider<SbpSuccessPresenter> sbpSuccessPresenterProvider; 
	private Provider<SbpCheckPresenter> sbpCheckPresenterProvider;
	private Provider<SbpOtpPresenter> sbpOtpPresenterProvider;
	private Provider<SbpDefaultBankSuccessPresenter> sbpDefaultBankSuccessPresenterProvider;
	private Provider<SbpDefaultBankConfirmPresenter> sbpDefaultBankConfirmPresenterProvider;
	private Provider<SbpDefaultBankPresenter> sbpDefaultBankPresenterProvider;
	private Provider<SbpBankListPresenter> sbpBankListPresenterProvider;
	private Provider<SbpPhonePresenter> sbpPhonePresenterProvider;
	private Provider<SbpMainPresenter> sbpMainPresenterProvider;
    
    /**
     * Also a non-static inner class. It has no provider fields of its own and reaches the
     * presenter providers through the enclosing ConfigPersistentComponentImpl. A
     * FragmentComponentImpl cannot exist without one.
     */
    private final class FragmentComponentImpl implements FragmentComponent {

    /**
     * Every inject method follows one pattern. It calls Provider.get() immediately, so the
     * presenter is resolved when injection runs, not when the view first uses it. It writes the
     * result into the view's mPresenter through the view's MembersInjector. It then returns the
     * same instance it was given, so a caller can inject and keep using the object in one
     * expression.
     */
    private RegularPaymentListFragment injectRegularPaymentListFragment(RegularPaymentListFragment regularPaymentListFragment) {
  	    // The cast narrows the provided presenter to the contract interface that the injector's
  	    // parameter and the view's field are declared with. If the provided object does not
  	    // implement that interface, the cast throws ClassCastException here, at injection time,
  	    // rather than later inside the view.
  	    RegularPaymentListFragment_MembersInjector.injectMPresenter(regularPaymentListFragment, (IRegularPaymentListContract.Presenter) regularPaymentListPresenterProvider.get());
  	    return regularPaymentListFragment;
    }
    
    private RurTransferSmsFragment injectRurTransferSmsFragment(RurTransferSmsFragment rurTransferSmsFragment) {
    	RurTransferSmsFragment_MembersInjector.injectMPresenter(rurTransferSmsFragment, (IRurTransferSmsContact.Presenter) rurTransferSmsPresenterProvider.get());
  	    return rurTransferSmsFragment;
    }
    
    private RurTransferSuccessFragment injectRurTransferSuccessFragment(RurTransferSuccessFragment rurTransferSuccessFragment) {
  	    RurTransferSuccessFragment_MembersInjector.injectMPresenter(rurTransferSuccessFragment, (IRurTransferSuccessContract.Presenter) rurTransferSuccessPresenterProvider.get());
  	    return rurTransferSuccessFragment;
    }
    
    private SelectQuestionFragment injectSelectQuestionFragment(SelectQuestionFragment selectQuestionFragment) {
    	SelectQuestionFragment_MembersInjector.injectMPresenter(selectQuestionFragment, (ISelectQuestionContract.Presenter) selectQuestionPresenterProvider.get());
  	   	return selectQuestionFragment;
    }
    
    private SaveCardFragment injectSaveCardFragment(SaveCardFragment saveCardFragment) {
  	  	SaveCardFragment_MembersInjector.injectMPresenter(saveCardFragment, (ISaveCardContract.Presenter) saveCardPresenterProvider.get());
    	return saveCardFragment;
    }
    
    private RequestMoneyMainFragment injectRequestMoneyMainFragment(RequestMoneyMainFragment requestMoneyMainFragment) {
  	  	RequestMoneyMainFragment_MembersInjector.injectMPresenter(requestMoneyMainFragment, (IRequestMoneyMainContract.Presenter) requestMoneyMainPresenterProvider.get());
    	return requestMoneyMainFragment;
    }
    
    private RequestMoneyListFragment injectRequestMoneyListFragment(RequestMoneyListFragment requestMoneyListFragment) {
  	  	RequestMoneyListFragment_MembersInjector.injectMPresenter(requestMoneyListFragment, (IRequestMoneyListContract.Presenter) requestMoneyListPresenterProvider.get());
    	return requestMoneyListFragment;
    }

    private RequestMoneyDetailFragment injectRequestMoneyDetailFragment(RequestMoneyDetailFragment requestMoneyDetailFragment) {
  	  	RequestMoneyDetailFragment_MembersInjector.injectMPresenter(requestMoneyDetailFragment, (IRequestMoneyDetailContract.Presenter) requestMoneyDetailPresenterProvider.get());
    	return requestMoneyDetailFragment;
    }
    
    private SelectIdentifierFragment injectSelectIdentifierFragment(SelectIdentifierFragment selectIdentifierFragment) {
    	SelectIdentifierFragment_MembersInjector.injectMPresenter(selectIdentifierFragment, (ISelectIdentifierContract.Presenter) selectIdentifierPresenterProvider.get());
  	   	return selectIdentifierFragment;
    }
    
    
    private SelectFineDataFragment injectSelectFineDataFragment(SelectFineDataFragment selectFineDataFragment) {
    	SelectFineDataFragment_MembersInjector.injectMPresenter(selectFineDataFragment, (ISelectFineDataContract.Presenter) selectFineDataPresenterProvider.get());
  	   	return selectFineDataFragment;
    }
    
    
    /**
     * The only injection here that does not go through a Provider. A new SearchResultPresenter is
     * constructed on every call, so each SearchResultDialog instance gets its own presenter. A
     * dialog that is recreated and injected again starts with a fresh one, and nothing is shared
     * through ConfigPersistentComponentImpl.
     */
    private SearchResultDialog injectSearchResultDialog(SearchResultDialog searchResultDialog) {
    	// No cast is needed because the concrete SearchResultPresenter is passed directly. The
    	// presenter's state lives only as long as the dialog that holds it.
    	SearchResultDialog_MembersInjector.injectMPresenter(searchResultDialog, new SearchResultPresenter());
  	   	return searchResultDialog;
    }
    
    
    /**
     * Dialogs are injected the same way as fragments. The presenter comes from
     * selectProductNewPresenterProvider in the enclosing component, so its lifetime follows that
     * Provider, not the dialog.
     */
    private SelectProductNewDialog injectSelectProductNewDialog
    (SelectProductNewDialog selectProductNewDialog) {
    	SelectProductNewDialog_MembersInjector.injectMPresenter
    	(selectProductNewDialog, (ISelectProductNewContract.Presenter) selectProductNewPresenterProvider.get());
  	   	return selectProductNewDialog;
    }
    
    
    /**
     * SbpSelectProductDialog and SelectProductDialog use separate providers and separate contract
     * interfaces. Keep them separate when changing either one, because the casts are to different
     * Presenter types.
     */
    private SbpSelectProductDialog injectSbpSelectProductDialog
	    (SbpSelectProductDialog sbpSelectProductDialog) {
	    	SbpSelectProductDialog_MembersInjector.injectMPresenter
	    	(sbpSelectProductDialog, (ISbpSelectProductContract.Presenter) sbpSelectProductPresenterProvider.get());
	  	   	return sbpSelectProductDialog;
    }
    
    
    private SelectEnumFragment injectSelectEnumFragment(SelectEnumFragment selectEnumFragment) {
    	SelectEnumFragment_MembersInjector.injectMPresenter(selectEnumFragment, (ISelectEnumContract.Presenter) selectEnumPresenterProvider.get());
  	   	return selectEnumFragment;
    }
    
    private SelectProductDialog injectSelectProductDialog
    (SelectProductDialog selectProductDialog) {
    	SelectProductDialog_MembersInjector.injectMPresenter(selectProductDialog, (ISelectProductContract.Presenter) selectProductPresenterProvider.get());
  	   	return selectProductDialog;
    }
    
    /**
     * The presenter is obtained through selectProductForOpenDebitPresenterProvider and cast to
     * ISelectProductForOpenDebitContract.Presenter. This is the type the dialog's injector
     * expects.
     */
    private SelectProductForOpenDebitDialog injectSelectProductForOpenDebitDialog
    (SelectProductForOpenDebitDialog selectProductForOpenDebitDialog) {
    	SelectProductForOpenDebitDialog_MembersInjector.injectMPresenter
    	(selectProductForOpenDebitDialog, (ISelectProductForOpenDebitContract.Presenter) selectProductForOpenDebitPresenterProvider.get());
  	   	return selectProductForOpenDebitDialog;
    }
    
    /**
     * The Sbp screens (main, phone, bank list, default bank, confirm, success, check, otp) each
     * have their own provider field and contract interface. Injecting one screen does not touch
     * another screen's provider.
     */
    private SbpSuccessFragment injectSbpSuccessFragment(SbpSuccessFragment sbpSuccessFragment) {
    	SbpSuccessFragment_MembersInjector.injectMPresenter(sbpSuccessFragment, (ISbpSuccessContract.Presenter) sbpSuccessPresenterProvider.get());
  	   	return sbpSuccessFragment;
    }
    
    private SbpCheckFragment injectSbpCheckFragment(SbpCheckFragment sbpCheckFragment) {
    	SbpCheckFragment_MembersInjector.injectMPresenter(sbpCheckFragment, (ISbpCheckContract.Presenter) sbpCheckPresenterProvider.get());
  	   	return sbpCheckFragment;
    }
    
    
    private SbpOtpFragment injectSbpOtpFragment(SbpOtpFragment sbpOtpFragment) {
    	SbpOtpFragment_MembersInjector.injectMPresenter(sbpOtpFragment, (ISbpOtpContract.Presenter) sbpOtpPresenterProvider.get());
  	   	return sbpOtpFragment;
    }
    
    private SbpDefaultBankSuccessFragment injectSbpDefaultBankSuccessFragment(SbpDefaultBankSuccessFragment sbpDefaultBankSuccessFragment) {
    	SbpDefaultBankSuccessFragment_MembersInjector.injectMPresenter(sbpDefaultBankSuccessFragment, (ISbpDefaultBankSuccessContract.Presenter) sbpDefaultBankSuccessPresenterProvider.get());
  	   	return sbpDefaultBankSuccessFragment;
    }
    
    private SbpDefaultBankConfirmFragment injectSbpDefaultBankConfirmFragment(SbpDefaultBankConfirmFragment sbpDefaultBankConfirmFragment) {
    	SbpDefaultBankConfirmFragment_MembersInjector.injectMPresenter(sbpDefaultBankConfirmFragment, (ISbpDefaultBankConfirmContract.Presenter) sbpDefaultBankConfirmPresenterProvider.get());
  	   	return sbpDefaultBankConfirmFragment;
    }
    
    private SbpDefaultBankFragment injectSbpDefaultBankFragment(SbpDefaultBankFragment sbpDefaultBankFragment) {
    	SbpDefaultBankFragment_MembersInjector.injectMPresenter(sbpDefaultBankFragment, (ISbpDefaultBankContract.Presenter) sbpDefaultBankPresenterProvider.get());
  	   	return sbpDefaultBankFragment;
    }
    
    /**
     * The parameter is named sbpDefaultBankListFragment, but its type is SbpBankListFragment. It
     * is injected from sbpBankListPresenterProvider, not from any of the default-bank providers.
     */
    private SbpBankListFragment injectSbpBankListFragment(SbpBankListFragment sbpDefaultBankListFragment) {
    	SbpBankListFragment_MembersInjector.injectMPresenter(sbpDefaultBankListFragment, (ISbpBankListContract.Presenter) sbpBankListPresenterProvider.get());
  	   	return sbpDefaultBankListFragment;
    }
    
    private SbpPhoneFragment injectSbpPhoneFragment(SbpPhoneFragment sbpPhoneFragment) {
    	SbpPhoneFragment_MembersInjector.injectMPresenter(sbpPhoneFragment, (ISbpPhoneContract.Presenter) sbpPhonePresenterProvider.get());
  	   	return sbpPhoneFragment;
    }
    
    
    private SbpMainFragment injectSbpMainFragment(SbpMainFragment sbpMainFragment) {
    	SbpMainFragment_MembersInjector.injectMPresenter(sbpMainFragment, (ISbpMainContract.Presenter) sbpMainPresenterProvider.get());
  	   	return sbpMainFragment;
    }
    }   
 
  }
}
