/*
 * Drives a mobile-phone top-up paid from a card as a chain of server requests, where each request
 * is started by the success event of the one before. loadPaymentProvider fetches the provider
 * details and then the provider fields. Those fields fill the payment content, which is used to
 * create a document, save it and confirm it, after which the view shows success. Every request
 * reuses the shared mDisposable and a request controller tagged with the view's unique id. onEvent
 * handles only events carrying that id, and a failure of any of the five actions stops the chain
 * and is reported through the progress dialog or a logout.
 */
package com.melrinia.rncbbeta.main.kindmode.payment.confirm.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.kindcard.PhoneOperator;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.operation.Prop;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentContent;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentDocument;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentSmsCode;
import com.melrinia.rncbbeta.dataclasses.payment.ProviderField;
import com.melrinia.rncbbeta.main.kindmode.payment.confirm.IChildPaymentConfirmContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.SavePaymentDocumentResponse;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChildPaymentConfirmPresenter extends BaseEventBusPresenter<IChildPaymentConfirmContract.View> implements IChildPaymentConfirmContract.Presenter
{
	/**
	 * Operator read from the data source manager in initView; its code selects the provider, and
	 * its phone number fills the ACCOUNT field.
	 */
	private PhoneOperator mPhoneOperator;
	/**
	 * Payment sum before commission, set by setArguments or restored from the Bundle.
	 */
	private Double amount;
	private Card card;
	private PaymentContent mPaymentContent;
	/**
	 * Field values sent as the content's PROPS; each fillPaymentFields call replaces this list.
	 */
	private ArrayList<Prop> props = new ArrayList<>();
	private PaymentProvider mPaymentProvider;
	/**
	 * Save response kept so that, after the filtering task, the document content, its id and the
	 * confirmation type can be read from it.
	 */
	private SavePaymentDocumentResponse mSavePaymentDocumentResponse;

	/**
	 * Handle of the request or task in flight; each step overwrites it, and each result handler
	 * disposes it before moving on.
	 */
	private Disposable mDisposable = Disposables.empty();

	/**
	 * StateManager key for the card, which is kept there instead of in the Bundle.
	 */
	public static final String SAVE_CARD_DATA = "ChildPaymentConfirmPresenter.SAVE_CARD_DATA";
	public static final String SAVE_AMOUNT_DATA = "ChildPaymentConfirmPresenter.SAVE_AMOUNT_DATA";

	@Inject
	public ChildPaymentConfirmPresenter()
	{
	}

	//Заполняем данные в jsone для объекта поля
	private void fillPaymentFields(ArrayList<ProviderField> puFields)
	{
		// A fresh list, so a repeated fields response does not append to older values.
		props = new ArrayList<>();

		for (ProviderField puField : puFields)
		{
			Prop prop = new Prop();

			prop.setFIELDNAME(puField.getFieldName());

			// Only PHONE_PAYER (the profile phone) and ACCOUNT (the operator phone) are kept;
			// every other field name is left out of props.
			switch (puField.getFieldName())
			{
				case "PHONE_PAYER":
					prop.setFIELDVALUE(Utils.formatContactBookPhoneNumber(getDataManager().getUserProfile().getPhone()));
					props.add(prop);
					break;
				case "ACCOUNT":
					prop.setFIELDVALUE(Utils.formatContactBookPhoneNumber(mPhoneOperator.getPhoneNumber()));
					props.add(prop);
					break;
			}
		}
	}

	@Override
	public void destroyObject()
	{
		// Removes the card that saveInstanceState stored in StateManager.
		StateManager.getInstance().deleteState(SAVE_CARD_DATA);

	}

	/**
	 * Copies the OWNER, FIRST and MIDLE values from the server's props into the content's name
	 * fields; null content or empty props are returned unchanged.
	 */
	private PaymentContent filterPaymentContent(PaymentContent content)
	{

		if (content != null && content.getPROPS() != null && content.getPROPS().size() != 0)
		{

			for (Prop prop : content.getPROPS())
			{
				fillPaymentContentObject(content, prop);
			}

		}

		return content;

	}

	/**
	 * Puts the filtered content back into the saved document, then sends the confirm request,
	 * which reads that document's id.
	 */
	private void successFilterPaymentContent(PaymentContent content)
	{
		undisposable(mDisposable);

		PaymentDocument document = mSavePaymentDocumentResponse.getDocument();
		document.setContent(content);

		mSavePaymentDocumentResponse.setDocument(document);

		confirmPayment();

	}

	@Override
	public void detachView()
	{
		// Releases the held references before the base class detaches; amount is kept.
		mDisposable = null;
		card = null;
		mPaymentContent = null;
		props = null;
		mPaymentProvider = null;
		mPhoneOperator = null;
		mSavePaymentDocumentResponse = null;

		super.detachView();
	}

	@Override
	public void restoreInstanceState(Bundle savedState)
	{
		// The card comes from StateManager and the amount from the Bundle, mirroring
		// saveInstanceState.
		card = StateManager.getInstance().getData(SAVE_CARD_DATA, Card.class);
		amount = savedState.getDouble(SAVE_AMOUNT_DATA);
	}

	@Override
	public void saveInstanceState(Bundle saveState)
	{
		StateManager.getInstance().setData(SAVE_CARD_DATA, card);
		saveState.putDouble(SAVE_AMOUNT_DATA, amount);
	}

	@Override
	public void setArguments(Object... arguments)
	{

		// Expects the amount (a boxed double) first and the Card second; any other order fails
		// these casts.
		amount = (double) arguments[0];
		card = (Card) arguments[1];

	}

	//Совершаем платеж ( погашение )
	private void paymentExecute()
	{
		// Sends the filled content; the SAVE_PAYMENT_DOCUMENT_ACTION event continues the chain.
		mDisposable = getDataManager().getRequestManager().savePaymentDocument("struct_payment"
				, mPaymentContent
				, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager()
						, getEventBusController(), Action.SAVE_PAYMENT_DOCUMENT_ACTION
						, getMvpView().getClassUniqueDeviceId()));

		addDisposable(mDisposable);
	}

	private void initPaymentContent(Operation operation)
	{

		// The created document's number and date are copied only when the server returned content;
		// the save request is sent either way.
		if (operation.getContent() != null)
		{
			mPaymentContent.setNUM_DOC(operation.getContent().getNUMDOC());
			mPaymentContent.setDATE_DOC(operation.getContent().getDATEDOC());
		}

		paymentExecute();

	}

	//Когда получили из справочника полей заполненные данные, то начинаем заполнять свой объект в PaymentContent
	private PaymentContent fillPaymentContentObject(PaymentContent content, Prop prop)
	{

		// Any other field name leaves the content untouched.
		switch (prop.getFIELDNAME())
		{

			case "OWNER":
				content.setOwnerName(prop.getFIELDVALUE());
				break;

			case "FIRST":
				content.setFirstName(prop.getFIELDVALUE());
				break;

			case "MIDLE":
				content.setMiddleName(prop.getFIELDVALUE());
				break;

		}

		return content;

	}

	//Заполняем paymentContent данными после того как получили payment provider из которого достаем
	//Данные для погашения
	private void toPay()
	{

		// An existing content object is reused, so fields set by an earlier pass are overwritten
		// but not cleared.
		if (mPaymentContent == null)
		{
			mPaymentContent = new PaymentContent();
		}

		// A null or empty tax code is sent as null.
		mPaymentContent.setPAYER_INN((getDataManager().getUserProfile().getTaxCode() != null && !getDataManager().getUserProfile().getTaxCode().isEmpty()) ? getDataManager().getUserProfile().getTaxCode() : null);
		mPaymentContent.setPAYMENT_CATEGORY(mPaymentProvider.getCategoryName());
		mPaymentContent.setRCPT_BANK_NAME(mPaymentProvider.getBankName());
		mPaymentContent.setRCPT_BANK_BIC(mPaymentProvider.getBankBic());
		mPaymentContent.setRCPT_NAME(mPaymentProvider.getRcptName());
		mPaymentContent.setRCPT_ACCOUNT(mPaymentProvider.getAccount());
		mPaymentContent.setAGREEMENT("1");
		mPaymentContent.setPAYMENT_RCPT(mPaymentProvider.getRecipientName());
		mPaymentContent.setRCPT_INN(mPaymentProvider.getInn());
		// Payer details come from the card, so setArguments or a state restore must have supplied
		// it.
		mPaymentContent.setCARD_NUMBER(card.getNumber());
		mPaymentContent.setCARD_TYPE(card.getType());
		mPaymentContent.setACCOUNT_NUMBER(null);
		mPaymentContent.setPAYER_BANK_NAME(card.getBankName());
		mPaymentContent.setPAYER_BANK_BIC(card.getBankBic());
		mPaymentContent.setPAYER_BANK_ACC(card.getBankCorrAccount());
		mPaymentContent.setPAYER_NAME(getDataManager().getUserProfile().getFullName());
		mPaymentContent.setCURRENCY(card.getCurrencyCode());
		mPaymentContent.setPROPS(props);

		// Amounts are set before the create request; the create reply later leads to saving this
		// content.
		initEnrollAmount(amount);
		createDocument();

	}

	//Высчитываем коммиссию в зависимости от коммиссии( процент, фикс, нет )
	private void initEnrollAmount(Double amount)
	{

		// Example with a percent commission: an amount of 100 at 1.5 percent gives commissionSum
		// 1.5. If the provider's minimum sum is set and non-zero and the commission minimum is 3,
		// ENROLL_AMOUNT is 103; otherwise it is 101.5. AMOUNT stays 100 in both cases.
		if (mPaymentProvider != null && mPaymentProvider.getCommission() != null)

			if (mPaymentProvider.getCommission().equalsIgnoreCase("percent"))
			{
				double commissionSum = (amount / 100) * mPaymentProvider.getCommissionPercent();

				if (mPaymentProvider.getMinSum() != null && mPaymentProvider.getMinSum() != 0 && mPaymentProvider.getCommissionMinSum() != null
						&& commissionSum < mPaymentProvider.getCommissionMinSum())
				{
					double enroll = amount + mPaymentProvider.getCommissionMinSum();
					mPaymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(enroll));
					mPaymentContent.setAMOUNT(Utils.formatServerMoneyValue(amount));
				} else
				{
					mPaymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(amount + commissionSum));
					mPaymentContent.setAMOUNT(Utils.formatServerMoneyValue(amount));
				}
			} else if (mPaymentProvider.getCommission().equalsIgnoreCase("fixed"))
			{
				// A fixed commission adds getCommissionSum, so 100 plus 5 gives 105; a missing sum
				// is handled as no commission.
				if (mPaymentProvider.getCommissionSum() != null)
				{
					double enroll = amount + mPaymentProvider.getCommissionSum();
					mPaymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(enroll));
					mPaymentContent.setAMOUNT(Utils.formatServerMoneyValue(amount));
				} else
				{
					setEmptyCommission(amount);
				}
			} else if (mPaymentProvider.getCommission().equalsIgnoreCase("no"))
			{
				setEmptyCommission(amount);
			} else
			{
				setEmptyCommission(amount);
			}
		else
		{
			// A missing or unknown commission type is handled the same as "no".
			setEmptyCommission(amount);
		}

	}

	private void setEmptyCommission(Double amount)
	{
		// Clears the provider's commission type and makes ENROLL_AMOUNT equal to AMOUNT, for
		// example both 100.
		mPaymentProvider.setCommission(null);
		mPaymentContent.setENROLL_AMOUNT(Utils.formatServerMoneyValue(amount));
		mPaymentContent.setAMOUNT(Utils.formatServerMoneyValue(amount));
	}

	//Запрашиваем от сревра данные о том как заполнять платежнку
	private void loadProviderFields()
	{
		// The reply arrives in onEvent as GET_PAYMENT_PROVIDER_FIELDS_ACTION and triggers toPay.
		mDisposable = getDataManager().getRequestManager().getPaymentProviderFields("com_mob"
				, mPhoneOperator.getCode()
				, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager()
						, getEventBusController()
						, Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION
						, getMvpView().getClassUniqueDeviceId()));

		addDisposable(mDisposable);
	}

	private void createDocument()
	{
		// The returned Operation supplies the document number and date used in initPaymentContent.
		mDisposable = getDataManager().getRequestManager().createPaymentDocument("struct_payment"
				, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager()
						, getEventBusController()
						, Action.CREATE_PAYMENT_DOCUMENT_ACTION
						, getMvpView().getClassUniqueDeviceId())
		);

		addDisposable(mDisposable);
	}

	//Подтверждение платежданых
	private void confirmPayment()
	{
		// Uses the first confirmation type offered in the save response, the saved document id and
		// an empty SMS code; the confirmation types list must not be empty.
		mDisposable = getDataManager().getRequestManager().confirmPaymentSms(mSavePaymentDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType()
				, "struct_payment"
				, String.valueOf(mSavePaymentDocumentResponse.getDocument().getId())
				, new PaymentSmsCode("")
				, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager()
						, getEventBusController()
						, Action.CONFIRM_PAYMENT_ACTION
						, getMvpView().getClassUniqueDeviceId()));

		addDisposable(mDisposable);

	}

	private void initView()
	{
		// Must run before loadPaymentProvider, whose request reads the operator code set here.
		mPhoneOperator = getDataManager().getDataSourceManager().getPhoneOperator();
		getMvpView().initView(mPhoneOperator, amount);

	}

	//Запрашиваем параметры платежки у сервера
	@Override
	public void loadPaymentProvider()
	{
		// The dialog opened here stays up through the whole chain, until the confirm result or a
		// failure closes it.
		getMvpView().startProgressDialog();

		mDisposable = getDataManager().getRequestManager().getPaymentProvider("com_mob"
				, mPhoneOperator.getCode()
				, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager()
						, getEventBusController()
						, Action.GET_DETAIL_PAYMENT_PROVIDER_ACTION
						, getMvpView().getClassUniqueDeviceId()));

		addDisposable(mDisposable);

	}

	@Override
	public void onCreate(Bundle savedState)
	{
		super.onCreate(savedState);

		// State is restored before initView, so the view shows the restored amount.
		if (savedState != null)
			restoreInstanceState(savedState);

		initView();

	}

	//Получаем данные с сервера
	@Override
	public void onEvent(Event event)
	{
		// Events tagged for other screens are ignored.
		if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId())
		{
			switch (event.getEventType())
			{
				case SUCCESS_REQUEST:
					EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;

					switch (event.getActionCode())
					{
						//Получили поля провайдера
						case Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION:

							undisposable(mDisposable);

							// Copies the fields list; with no user profile the chain stops here
							// and the progress dialog stays open.
							ArrayList<ProviderField> puFields = new ArrayList<>((List<ProviderField>) eventSuccess.getData().getValue());

							if (getDataManager().getUserProfile() != null)
							{
								fillPaymentFields(puFields);

								toPay();
							}
							break;

						//Документ платежа создан
						case Action.CREATE_PAYMENT_DOCUMENT_ACTION:
							undisposable(mDisposable);

							Operation operation = (Operation) eventSuccess.getData().getValue();

							initPaymentContent(operation);
							break;

						//Документ сохранен, заполняем контент и подтверждаем
						case Action.SAVE_PAYMENT_DOCUMENT_ACTION:

							undisposable(mDisposable);

							mSavePaymentDocumentResponse = (SavePaymentDocumentResponse) eventSuccess.getData().getValue();

							// The content filter runs through Utils.makeObservable, and its result
							// goes to successFilterPaymentContent, which sends the confirmation.
							mDisposable = Utils.makeObservable(() -> filterPaymentContent(mSavePaymentDocumentResponse.getDocument().getContent()))
									.subscribe(content -> successFilterPaymentContent(content));

							addDisposable(mDisposable);
							break;

						//Подтверждаем платеж
						case Action.CONFIRM_PAYMENT_ACTION:
							undisposable(mDisposable);

							getMvpView().completeProgressDialog();
							// Last step of the chain.
							getMvpView().showSuccessScreen();

							break;
						//Приходит ответ от сервера с данными о платежке и вообще
						case Action.GET_DETAIL_PAYMENT_PROVIDER_ACTION:
							undisposable(mDisposable);

							mPaymentProvider = (PaymentProvider) eventSuccess.getData().getValue();

							loadProviderFields();
							break;

					}

					break;
				case FAIL_REQUEST:
					EventFailRequestData eventFail = (EventFailRequestData) event;
					switch (event.getActionCode())
					{
						//Получили плохой ответ от сервера
						case Action.GET_DETAIL_PAYMENT_PROVIDER_ACTION:
						case Action.CREATE_PAYMENT_DOCUMENT_ACTION:
						case Action.SAVE_PAYMENT_DOCUMENT_ACTION:
						case Action.CONFIRM_PAYMENT_ACTION:
						case Action.GET_PAYMENT_PROVIDER_FIELDS_ACTION:
							// A failure at any step disposes the current request and ends the
							// chain; error kinds other than these four show nothing.
							undisposable(mDisposable);

							switch (eventFail.getErrorKind())
							{

								case DEFAULT_ERROR:
									getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
									break;

								case REQUEST_ERROR:
									getMvpView().errorProgressDialog(eventFail.getThrowable());
									break;

								// An unauthorized error asks the user through the logout dialog,
								// while LOGOUT_ERROR logs out directly.
								case UNAUTHORIZED_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().showLogoutDialog();
									break;

								case LOGOUT_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().logout();
									break;
							}

							break;
					}

					break;
			}
		}
	}
}
