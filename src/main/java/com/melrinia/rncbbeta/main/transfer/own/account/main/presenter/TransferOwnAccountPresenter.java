/*
 * Drives a transfer between two of the user's own cards or accounts. It loads exchange cross
 * rates, sets the source and target products and the entry currency, shows converted amounts,
 * validates the form, and builds a TransferContent that goes through a chain of requests. Control
 * flows onCreate → initView → loadCrossData; the cross-rate result fills mCrossObjectList and only
 * then runs initData. transferRequest fills the content and calls createDocument; its result
 * copies the document number and date, then either saves a template or saves the document, which
 * leads to the confirm screen directly or after an SMS request. Every request result comes back
 * through onEvent, filtered by the view's unique id. Large objects persist through StateManager
 * and primitives through the Bundle.
 */
package com.melrinia.rncbbeta.main.transfer.own.account.main.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.annimon.stream.Stream;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseMelriniaRequestDataController;
import com.melrinia.rncbbeta.dataclasses.date.CustomDate;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.operation.Operation;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.dataclasses.transfer.CrossObject;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferContent;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferTypeContent;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.templates.event.CreatedTemplateEvent;
import com.melrinia.rncbbeta.main.transfer.own.account.main.ITransferOwnAccountContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.SaveTransferDocumentResponse;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps all form state in fields between view calls and reacts to request results that arrive as
 * bus events rather than as return values.
 */
@ConfigPersistent
public class TransferOwnAccountPresenter extends BaseEventBusPresenter<ITransferOwnAccountContract.View> implements ITransferOwnAccountContract.Presenter
{
	/**
	 * Keys for saved state. Products, content, document, type content, cross list and regular
	 * payment go to StateManager; the boolean and string fields go into the Bundle, as
	 * saveInstanceState shows.
	 */
	private static final String TEMPLATE_NAME = "TransferOwnAccountPresenter.TEMPLATE_NAME";
	private static final String SAVE_SOURCE_PRODUCT = "TransferOwnAccountPresenter.SAVE_SOURCE_PRODUCT";
	private static final String SAVE_TARGET_PRODUCT = "TransferOwnAccountPresenter.SAVE_TARGET_PRODUCT";
	private static final String SAVE_TRANSFER_CONTENT = "TransferOwnAccountPresenter.SAVE_TRANSFER_CONTENT";
	private static final String SAVE_DOCUMENT_DATA = "TransferOwnAccountPresenter.SAVE_DOCUMENT_DATA";
	private static final String SAVE_TRANSFER_TYPE_CONTENT = "TransferOwnAccountPresenter.SAVE_TRANSFER_TYPE_CONTENT";
	private static final String SAVE_IS_TARGET = "TransferOwnAccountPresenter.SAVE_IS_TARGET";
	private static final String SAVE_CURRENT_CURRENCY = "TransferOwnAccountPresenter.SAVE_CURRENT_CURRENCY";
	/**
	 * Field key compared case-insensitively with server validation errors, so that amount errors
	 * go to the amount field instead of the progress dialog.
	 */
	private static final String AMOUNT = "AMOUNT";
	private static final String SAVE_AMOUNT = "TransferOwnAccountPresenter.SAVE_AMOUNT";
	private static final String SAVE_CROSS_DATA = "TransferOwnAccountPresenter.SAVE_CROSS_DATA";
	private static final String CREATE_TEMPLATE_MODE = "TransferOwnAccountPresenter.CREATE_TEMPLATE_MODE";
	private static final String SAVE_REGULAR_PAYMENT_DATA = "TransferOwnAccountPresenter.SAVE_REGULAR_PAYMENT_DATA";
	/**
	 * Comes from setArguments, is overwritten by transferRequest with the name the user typed, and
	 * is sent as the template name in saveTemplate.
	 */
	private String templateName;

	/**
	 * Holds only the most recent request. Each request method overwrites it and also registers it
	 * with addDisposable, and the event handlers pass it to undisposable when a result arrives.
	 */
	private Disposable mDisposable = Disposables.empty();
	private BaseProduct mSourceProduct;
	private BaseProduct mTargetProduct;
	/**
	 * Created lazily in transferRequest and reused on later attempts, so each setter that fills it
	 * must also clear fields a previous attempt may have set.
	 */
	private TransferContent mTransferContent;
	/**
	 * Operation returned by the create-document request; its content supplies NUMDOC and DATEDOC.
	 */
	private Operation mDocumentData;
	/**
	 * When non-null, initData takes both products, the currency and the amount from its operation
	 * content instead of from mSourceProduct and mTargetProduct.
	 */
	private TransferTypeContent mTransferTypeContent;
	/**
	 * Set in setArguments to whether a target product was passed in.
	 */
	private boolean isTarget;
	/**
	 * Chooses between saveTemplate and transferExecute after the document is created, and is
	 * passed to the view for setup and amount checking.
	 */
	private boolean isCreateTemplateMode;
	/**
	 * Currency the entered amount is in. isDebitCalculation compares it with the source currency
	 * to decide which side's amount is computed.
	 */
	private String mCurrentCurrency;
	private String mAmount;
	/**
	 * Cross rates from the GET_CROSS_DATA result. It stays null until they load, and while it is
	 * null getCross finds nothing, so every conversion yields 0.
	 */
	private ArrayList<CrossObject> mCrossObjectList;
	/**
	 * Kept so the confirm screen can receive it through StateManager under "transfer_response",
	 * both right away and after the SMS step.
	 */
	private SaveTransferDocumentResponse mSaveTransferDocumentResponse;
	/**
	 * When non-null, addRegularPayment writes schedule fields and getTransferContent clears the
	 * rate fields. setRegularPaymentData changes it.
	 */
	private RegularPaymentData mRegularPaymentData;

	/**
	 * Takes no arguments; state comes later from setArguments or from restoreInstanceState.
	 */
	@Inject
	public TransferOwnAccountPresenter() {}

	/**
	 * Writes the schedule onto mTransferContent, which must already exist; transferRequest creates
	 * it before calling here. The start day, month and year come from the selected timestamp, and
	 * the end is that timestamp plus repeatCount months, of which only the month and year are
	 * stored. When there is no schedule data, all seven fields are set to null so that a reused
	 * content does not keep an earlier schedule.
	 */
	private void addRegularPayment()
	{
		if (mRegularPaymentData != null)
		{
			CustomDate regularPaymentStartDate = DateTimeUtils.formatToCustomDate(mRegularPaymentData.getSelectData());
			Calendar regularPaymentEndDateCalendar = Calendar.getInstance();
			regularPaymentEndDateCalendar.setTimeInMillis(mRegularPaymentData.getSelectData());
			// Calendar.add carries into the year, so a start in November with repeatCount 3 gives
			// a February end, and YEARTILL is one greater than YEARFROM.
			regularPaymentEndDateCalendar.add(Calendar.MONTH, mRegularPaymentData.getRepeatCount());
			CustomDate regularPaymentEndDate = DateTimeUtils.formatToCustomDate(regularPaymentEndDateCalendar.getTime().getTime());

			mTransferContent.setSCHEDULE_NAME(mRegularPaymentData.getPaymentTitle());
			// "1" switches the schedule on; the else branch sets it to null instead.
			mTransferContent.setSCHEDULE("1");
			mTransferContent.setSCHEDULEDAY(String.valueOf(regularPaymentStartDate.getDay()));
			mTransferContent.setSCHEDULEMONTHFROM(String.valueOf(regularPaymentStartDate.getMonth()));
			mTransferContent.setSCHEDULEYEARFROM(String.valueOf(regularPaymentStartDate.getYear()));
			mTransferContent.setSCHEDULEMONTHTILL(String.valueOf(regularPaymentEndDate.getMonth()));
			mTransferContent.setSCHEDULEYEARTILL(String.valueOf(regularPaymentEndDate.getYear()));
		} else
		{
			mTransferContent.setSCHEDULE_NAME(null);
			mTransferContent.setSCHEDULE(null);
			mTransferContent.setSCHEDULEDAY(null);
			mTransferContent.setSCHEDULEMONTHFROM(null);
			mTransferContent.setSCHEDULEYEARFROM(null);
			mTransferContent.setSCHEDULEMONTHTILL(null);
			mTransferContent.setSCHEDULEYEARTILL(null);
		}
	}

	/**
	 * Converts an amount, or returns a rate when isRate is set, using one cross pair. sellProduct
	 * is the currency the amount is in; sellCurrency and buyCurrency are used only to look up the
	 * pair when crossObject is null. An amount in the non-base currency is multiplied by the
	 * nominal and divided by a rate; an amount in the base currency is multiplied by a rate and
	 * divided by the nominal. isSell picks sellRate for the non-base case and buyRate for the base
	 * case; when isSell is false the two are swapped.
	 */
	private double convert(String sellProduct, String sellCurrency, String buyCurrency, double amount, boolean isSell, CrossObject crossObject, boolean isRound, boolean isRate)
	{
		BigDecimal convertValueBigDecimal = BigDecimal.ZERO;
		double result = 0;

		if (crossObject == null)
		{
			crossObject = getCross(sellCurrency, buyCurrency);
		}
		// Without a usable pair or base currency, the value stays ZERO and the method returns 0,
		// which callers treat as "no conversion".
		if ((crossObject != null) && (crossObject.getBankCurrencyPair() != null) && (crossObject.getBankCurrencyPair().getBaseCurrency() != null) && (!crossObject.getBankCurrencyPair().getBaseCurrency().isEmpty()))
		{
			if (isSell)
			{
				if (!sellProduct.equalsIgnoreCase(crossObject.getBankCurrencyPair().getBaseCurrency()))
				{
					if (isRate)
					{
						// Only the rate is returned and amount is ignored, which is why
						// getTransferContent passes 0D with isRate true.
						convertValueBigDecimal = new BigDecimal(String.valueOf(crossObject.getSellRate()));
					} else
					{
						// BigDecimal is built from String.valueOf so that a double such as 75.5
						// becomes exactly 75.5 rather than its binary expansion.
						final BigDecimal current = new BigDecimal(String.valueOf(amount));
						final BigDecimal sellRate = new BigDecimal(String.valueOf(crossObject.getSellRate()));

						// Example: base USD, nominal 1, sellRate 75.50, 1000 in RUR gives 1000 × 1
						// ÷ 75.50 = 13.245… → 13.25. The divide needs a scale, because
						// BigDecimal.divide without one throws ArithmeticException for a
						// non-terminating quotient like this one.
						convertValueBigDecimal = current.multiply(new BigDecimal(String.valueOf(crossObject.getBankCurrencyPair().getNominal()))).divide(sellRate, 2, RoundingMode.HALF_UP);
					}
				} else
				{
					if (isRate)
					{
						convertValueBigDecimal = new BigDecimal(String.valueOf(crossObject.getBuyRate()));
					} else
					{
						final BigDecimal current = new BigDecimal(String.valueOf(amount));
						final BigDecimal buyRate = new BigDecimal(String.valueOf(crossObject.getBuyRate()));
						final BigDecimal nominal = new BigDecimal(String.valueOf(crossObject.getBankCurrencyPair().getNominal()));
						// Example: 100 in the base currency with buyRate 73.20 and nominal 1 gives
						// 100 × 73.20 ÷ 1 = 7320.00.
						convertValueBigDecimal = current.multiply(buyRate).divide(nominal, 2, RoundingMode.HALF_UP);
					}
				}
			} else
			{
				if (!sellProduct.equalsIgnoreCase(crossObject.getBankCurrencyPair().getBaseCurrency()))
				{
					if (isRate)
					{
						convertValueBigDecimal = new BigDecimal(String.valueOf(crossObject.getBuyRate()));
					} else
					{
						final BigDecimal current = new BigDecimal(String.valueOf(amount));
						final BigDecimal buyRate = new BigDecimal(String.valueOf(crossObject.getBuyRate()));

						convertValueBigDecimal = current.multiply(new BigDecimal(String.valueOf(crossObject.getBankCurrencyPair().getNominal()))).divide(buyRate, 2, RoundingMode.HALF_UP);
					}
				} else
				{
					if (isRate)
					{
						convertValueBigDecimal = new BigDecimal(String.valueOf(crossObject.getSellRate()));
					} else
					{
						final BigDecimal current = new BigDecimal(String.valueOf(amount));
						final BigDecimal sellRate = new BigDecimal(String.valueOf(crossObject.getSellRate()));
						final BigDecimal nominal = new BigDecimal(String.valueOf(crossObject.getBankCurrencyPair().getNominal()));

						// Example: 100 USD with base USD, sellRate 75.50 and nominal 1 gives
						// 7550.00, the debit shown by checkConvertValue when the amount is entered
						// in the target currency.
						convertValueBigDecimal = current.multiply(sellRate).divide(nominal, 2, RoundingMode.HALF_UP);
					}
				}
			}
		}

		// Amount results already have scale 2, so isRound mainly matters for rates, which
		// otherwise keep their full precision.
		if (isRound)
		{
			result = convertValueBigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
		} else
		{
			result = convertValueBigDecimal.doubleValue();
		}

		return result;
	}

	/**
	 * Rounds to the given number of decimals. When the first dropped digit is 5, it rounds to the
	 * even neighbour; otherwise it uses formatDecimal's half-up rounding. Example with decimals 2:
	 * 0.375 gives 375 % 10 == 5, integer 37 is odd, so it becomes 38 and the result is 0.38. 0.125
	 * gives 12, which is even, so the result is 0.12. The sign is removed for the check and put
	 * back afterwards, so -0.375 gives -0.38.
	 */
	private double convertToBankAmount(double amount, int decimals)
	{
		double result;
		double tmp = Math.pow(10, decimals);
		if (((int) (Math.abs(amount) * tmp * 10) % 10) == 5)
		{
			int integer = (int) (Math.abs(amount) * tmp);

			if (integer % 2 != 0)
			{
				integer++;
			}

			if (amount < 0)
			{
				integer = 0 - integer;
			}

			result = (double) integer / tmp;
		} else
		{
			result = formatDecimal(amount, decimals);
		}

		return result;
	}

	/**
	 * Going through String.valueOf gives the shortest decimal form of the double. Thus 1.005
	 * becomes "1.005" and rounds to 1.01, whereas new BigDecimal(1.005) holds 1.00499… and would
	 * round to 1.00.
	 */
	private double formatDecimal(double amount, int decimals)
	{
		BigDecimal convertValueBigDecimal = new BigDecimal(String.valueOf(amount));

		return convertValueBigDecimal.setScale(decimals, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * Picks the currency offered in the currency menu, always RUR, USD or EUR. It returns null
	 * when a product is missing or both currencies match, and showSelectCurrencyMenu then shows
	 * nothing. Examples: USD and EUR give RUR; RUR and USD give EUR; EUR and RUR give USD.
	 */
	private String getNotUseCurrency()
	{
		if ((mSourceProduct == null) || (mTargetProduct == null))
		{
			return null;
		}

		if (mSourceProduct.getCurrencyCode().equalsIgnoreCase(mTargetProduct.getCurrencyCode()))
		{
			return null;
		}

		// When neither side is in roubles, as in a USD to EUR pair, RUR is the answer.
		if (!mSourceProduct.getCurrencyCode().equalsIgnoreCase("RUR") && !mTargetProduct
				.getCurrencyCode().equalsIgnoreCase("RUR"))
		{
			return "RUR";
		}

		if (!mSourceProduct.getCurrencyCode().equalsIgnoreCase("RUR"))
		{
			if (mSourceProduct.getCurrencyCode().equalsIgnoreCase("USD"))
			{
				return "EUR";
			} else
			{
				return "USD";
			}
		} else
		{
			if (mTargetProduct.getCurrencyCode().equalsIgnoreCase("USD"))
			{
				return "EUR";
			} else
			{
				return "USD";
			}
		}
	}

	/**
	 * Fills the debit and entry amounts and the rate fields of content. It requires both products
	 * and mCurrentCurrency to be non-null. The side in the entered currency gets requestAmount as
	 * typed, and the other side gets the converted value. Example: 1000 RUR from a RUR account to
	 * a USD account with sellRate 75.50 and nominal 1. isDebitCalculation is false, so DEBITAMOUNT
	 * = 1000; RUR differs from USD, so convert with isSell true gives ENTRY_AMOUNT = 13.25.
	 */
	private TransferContent getTransferContent(TransferContent content, double requestAmount)
	{
		CrossObject crossObject = getCross(mSourceProduct.getCurrencyCode(), mTargetProduct.getCurrencyCode());
		boolean isFromCurrentCurrency;
		String isFromProduct;

		if (isDebitCalculation())
		{
			content.setENTRY_AMOUNT(Utils.formatServerMoneyValue(requestAmount));
			isFromProduct = mSourceProduct.getCurrencyCode();
		} else
		{
			content.setDEBITAMOUNT(Utils.formatServerMoneyValue(requestAmount));
			isFromProduct = mTargetProduct.getCurrencyCode();
		}

		// When source, target and entered currency are all the same, there is no conversion and
		// both amount fields get the same value.
		if (!mCurrentCurrency.equalsIgnoreCase(isFromProduct))
		{
			isFromCurrentCurrency = mSourceProduct.getCurrencyCode().equalsIgnoreCase(mCurrentCurrency);
			requestAmount = convert(mCurrentCurrency, mSourceProduct.getCurrencyCode(), mTargetProduct.getCurrencyCode(), requestAmount, isFromCurrentCurrency, crossObject, false, false);
		}

		// The value is rounded again to 2 places HALF_UP, because an unconverted requestAmount is
		// the user's raw input.
		BigDecimal convertAmount = new BigDecimal(requestAmount);
		double amount = convertAmount.setScale(2, RoundingMode.HALF_UP).doubleValue();

		if (isDebitCalculation())
		{
			content.setDEBITAMOUNT(Utils.formatServerMoneyValue(amount));
		} else
		{
			content.setENTRY_AMOUNT(Utils.formatServerMoneyValue(amount));
		}

		// Any schedule data clears the base currency, nominal and rate, even when the currencies
		// differ.
		if (mRegularPaymentData != null)
		{
			content.setBASECURRENCY(null);
			content.setBASECURRENCYNOMINAL(null);
			content.setRATE(null);
		} else
		{
			if (!mSourceProduct.getCurrencyCode().equalsIgnoreCase(mTargetProduct.getCurrencyCode()))
			{
				if ((crossObject != null) && (crossObject.getBankCurrencyPair() != null))
				{
					if ((crossObject.getBankCurrencyPair().getBaseCurrency() != null) && (!crossObject.getBankCurrencyPair().getBaseCurrency().isEmpty()))
					{
						content.setBASECURRENCY(crossObject.getBankCurrencyPair().getBaseCurrency());
					}
					// A nominal of 0 is not written, so BASECURRENCYNOMINAL keeps whatever the
					// content already held.
					if (crossObject.getBankCurrencyPair().getNominal() != 0)
					{
						content.setBASECURRENCYNOMINAL(String.valueOf(crossObject.getBankCurrencyPair().getNominal()));
					}

					final boolean isFromCurrentCurrencyFinal = mSourceProduct.getCurrencyCode().equalsIgnoreCase(mCurrentCurrency);
					// The rate uses the same sell/buy choice as the amount conversion, so RATE
					// matches the rate that produced the computed amount.
					double rate = convert(mCurrentCurrency, mSourceProduct.getCurrencyCode(), mTargetProduct.getCurrencyCode(), 0D, isFromCurrentCurrencyFinal, crossObject, false, true);

					String convertRate = Utils.formatServerRateValue(rate);

					content.setRATE(convertRate);
				}
			} else
			{
				content.setBASECURRENCY(null);
				content.setBASECURRENCYNOMINAL(null);
				content.setRATE(null);
			}
		}
		return content;
	}

	/**
	 * Runs once the cross rates are loaded. For each side, a non-empty card type means a card
	 * lookup by card number; otherwise a non-empty account number means an account lookup. The
	 * boolean arguments differ between debit and credit lookups.
	 */
	private void initData()
	{
		if (mTransferTypeContent != null) // Если замена счета на кнопку, то берем счета из content
		{
			BaseProduct from = null;
			BaseProduct to = null;

			if (mTransferTypeContent.getOperationContent() != null && mTransferTypeContent.getOperationContent().getDEBIT_CARD_TYPE() != null && !mTransferTypeContent.getOperationContent().getDEBIT_CARD_TYPE().isEmpty())
			{
				from = getDataManager().getDataSourceManager().getEnableCardByCardNumber(mTransferTypeContent.getOperationContent().getDEBIT_CARD_NUMBER(), false);
			} else if (mTransferTypeContent.getOperationContent() != null && mTransferTypeContent.getOperationContent().getDEBIT_ACCOUNT_NUMBER() != null && !mTransferTypeContent.getOperationContent().getDEBIT_ACCOUNT_NUMBER().isEmpty())
			{
				from = getDataManager().getDataSourceManager().getEnableAccountByAccountNumber(mTransferTypeContent.getOperationContent().getDEBIT_ACCOUNT_NUMBER(), true, false);
			}

			if (mTransferTypeContent.getOperationContent() != null && mTransferTypeContent.getOperationContent().getCREDIT_CARD_TYPE() != null && !mTransferTypeContent.getOperationContent().getCREDIT_CARD_TYPE()
					.isEmpty())
			{
				to = getDataManager().getDataSourceManager().getEnableCardByCardNumber(mTransferTypeContent.getOperationContent().getCREDIT_CARD_NUMBER(), true);
			} else if (mTransferTypeContent.getOperationContent() != null && mTransferTypeContent.getOperationContent().getCREDIT_ACCOUNT_NUMBER() != null && !mTransferTypeContent.getOperationContent()
					.getCREDIT_ACCOUNT_NUMBER().isEmpty())
			{
				to = getDataManager().getDataSourceManager().getEnableAccountByAccountNumber(mTransferTypeContent.getOperationContent().getCREDIT_ACCOUNT_NUMBER(), true, true);
			}

			// If either lookup returns null, neither setter runs and the currency is not
			// initialised, but the amount below is still pushed to the view.
			if ((from != null) && (to != null))
			{
				setSourceProduct(from);
				setTargetProduct(to);

				if (mTransferTypeContent.getOperationContent() != null && mTransferTypeContent.getOperationContent().getAMOUNTCURRENCY() != null && !mTransferTypeContent.getOperationContent()
						.getAMOUNTCURRENCY().isEmpty())
				{
					initCurrency(mTransferTypeContent.getOperationContent().getAMOUNTCURRENCY());
				} else
				{
					// Passing null leaves mCurrentCurrency null and shows no currency, whatever
					// value it had before.
					initCurrency(null);
				}
			}

			if (mTransferTypeContent.getOperationContent() != null && mTransferTypeContent.getOperationContent().getAMOUNT() != null && !mTransferTypeContent.getOperationContent().getAMOUNT()
					.isEmpty())
			{
				getMvpView().setAmount(mTransferTypeContent.getOperationContent().getAMOUNT());
			}
		} else
		{
			// Products come from setArguments; any that are null are skipped.
			initSourceOrTargetProductData(mSourceProduct, mTargetProduct);
		}
	}

	/**
	 * Redisplays the schedule after a restore, since restoreInstanceState does not run initView.
	 */
	private void initRegularPayment()
	{
		getMvpView().showRegularPaymentData(mRegularPaymentData);
	}

	/**
	 * A null product is skipped rather than pushed, so a missing argument does not clear a side in
	 * the view. The currency is then derived from the products by initCurrencyValue.
	 */
	private void initSourceOrTargetProductData(BaseProduct from, BaseProduct to)
	{
		if (from != null)
		{
			setSourceProduct(from);
		}

		if (to != null)
		{
			setTargetProduct(to);
		}

		initCurrencyValue(null);
	}

	/**
	 * The document number and date must be copied before the next request, because that request
	 * sends mTransferContent and the server refers to the created document through them.
	 */
	private void initTransferContent(Operation responseOperation)
	{
		if (responseOperation.getContent() != null)
		{
			mTransferContent.setNUMDOC(responseOperation.getContent().getNUMDOC());
			mTransferContent.setDATEDOC(responseOperation.getContent().getDATEDOC());
		}

		if (isCreateTemplateMode)
		{
			saveTemplate();
		} else
		{
			transferExecute();
		}
	}

	/**
	 * Products are not set here; initData runs only after the cross rates arrive, so that
	 * conversions and rates are available when the products appear.
	 */
	private void initView()
	{
		getMvpView().initView(isCreateTemplateMode, templateName);
		loadCrossData();
	}

	/**
	 * True when the amount is entered in a currency other than the source's, so the amount is what
	 * the target receives and the debit must be computed. Example: source RUR, entered USD gives
	 * true. mSourceProduct must be non-null.
	 */
	private boolean isDebitCalculation()
	{
		return !mSourceProduct.getCurrencyCode().equalsIgnoreCase(mCurrentCurrency);
	}

	/**
	 * The replace turns "doc/int_fund_transfer" into "int_fund_transfer", the same type name the
	 * other requests use. The "overwrite" flag is sent as true. The result comes back as
	 * SAVE_TRANSFER_TEMPLATE_ACTION.
	 */
	private void saveTemplate()
	{
		getMvpView().startProgressDialog();
		LinkedHashMap<String, Boolean> params = new LinkedHashMap<>();
		params.put("overwrite", true);
		final String typeName = "doc/int_fund_transfer".replace("doc/", "");
		mDisposable = getDataManager().getRequestManager().saveTransferTemplate(typeName, templateName, params, mTransferContent,
				new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.SAVE_TRANSFER_TEMPLATE_ACTION, getMvpView().getClassUniqueDeviceId()));
		addDisposable(mDisposable);
	}

	/**
	 * Builds the product picker lists for one side. The product currently on that side is passed
	 * to the data source, and the product on the other side is then filtered out by id, so the
	 * same product cannot appear on both sides. The numeric argument is 0 for the target list and
	 * 0.01 for the source list.
	 */
	private void showChooseProductDialog(boolean isTargetProduct)
	{
		List<Card> cards;
		List<Account> accounts = null;
		if (isTargetProduct)
		{
			cards = getDataManager().getDataSourceManager()
					.getEnabledCardsWithoutProduct((mTargetProduct != null && mTargetProduct instanceof Card) ? (Card) mTargetProduct : null, 0D, true, false);
			if ((mSourceProduct != null) && (mSourceProduct instanceof Card))
			{
				final BaseProduct finalSourceProduct = mSourceProduct;
				// Stream.ofNullable turns a null list into an empty one before filtering.
				cards = Stream.ofNullable(cards).filter(card -> card.getId() != finalSourceProduct.getId()).toList();
			}
			if ((mSourceProduct != null) && (mSourceProduct instanceof Account))
			{
				// A source account whose deposit type id equals CUMULATIVE_DEIT_DEPOSIT_ID leaves
				// accounts null, so only cards are offered as targets.
				if (((Account) mSourceProduct).getDepositTypeId().longValue() != Account.CUMULATIVE_DEIT_DEPOSIT_ID)
				{
					accounts = getDataManager().getDataSourceManager().getAccountsWithoutCurrentForTransfer((mTargetProduct != null && mTargetProduct instanceof Account) ? (Account) mTargetProduct : null, 0D, isTargetProduct);
					final BaseProduct finalSourceProduct2 = mSourceProduct;
					if ((mSourceProduct != null) && (mSourceProduct instanceof Account))
					{
						accounts = Stream.ofNullable(accounts).filter(account -> account.getId() != finalSourceProduct2.getId()).toList();
					}
				}
			} else
			{
				accounts = getDataManager().getDataSourceManager().getAccountsWithoutCurrentForTransfer((mTargetProduct != null && mTargetProduct instanceof Account) ? (Account) mTargetProduct : null, 0D, isTargetProduct);
				final BaseProduct finalSourceProduct2 = mSourceProduct;
				if ((mSourceProduct != null) && (mSourceProduct instanceof Account))
				{
					accounts = Stream.ofNullable(accounts).filter(account -> account.getId() != finalSourceProduct2.getId()).toList();
				}
			}
		} else
		{
			cards = getDataManager().getDataSourceManager()
					.getEnabledCardsWithoutProduct((mSourceProduct != null && mSourceProduct instanceof Card) ? (Card) mSourceProduct : null, 0.01, false, false);
			if ((mTargetProduct != null) && (mTargetProduct instanceof Card))
			{
				final BaseProduct finalTargetProduct = mTargetProduct;
				cards = Stream.ofNullable(cards).filter(card -> card.getId() != finalTargetProduct.getId()).toList();
			}
			// For the source list, accounts are always fetched, with the current source account
			// passed in and the target account removed by id.
			accounts = getDataManager().getDataSourceManager().getAccountsWithoutCurrentForTransfer((mSourceProduct != null && mSourceProduct instanceof Account) ? (Account) mSourceProduct : null, 0.01, isTargetProduct);
			final BaseProduct finalTargetProduct = mTargetProduct;
			if ((mTargetProduct != null) && (mTargetProduct instanceof Account))
			{
				accounts = Stream.ofNullable(accounts).filter(account -> account.getId() != finalTargetProduct.getId()).toList();
			}
		}
		getMvpView().showChooseProductDialog(cards, accounts, isTargetProduct);
	}

	/**
	 * Unlike initCurrency, this always sets and shows the currency, and it also decides whether
	 * the currency menu is enabled.
	 */
	private void showCurrencyValue(String currency, boolean enableMenu)
	{
		mCurrentCurrency = currency;
		getMvpView().showCurrency(mCurrentCurrency);
		getMvpView().enableSelectCurrency(enableMenu);
	}

	/**
	 * Проверка ввода суммы и вызов сообщения о не корректности ввода
	 */
	@Override
	public boolean checkAmount(boolean showError)
	{
		// The view does the actual amount check; null products and the template-mode flag are
		// passed on unchanged.
		return getMvpView().checkAmount((mSourceProduct == null ? null : mSourceProduct), (mTargetProduct == null ? null : mTargetProduct), showError, mCurrentCurrency, isCreateTemplateMode);
	}

	/**
	 * Расчет конвертируемой суммы
	 */
	@Override
	public double checkConvertValue(double amount)
	{
		// Shows a converted-amount hint and returns it. An amount entered in the source currency
		// is converted with isSell true and shown as an enrollment amount in the target currency.
		// Otherwise it is converted with isSell false and shown as a write-off amount in the
		// source currency. A zero amount, a missing product, matching currencies or a missing
		// cross rate hide the hint and return 0.
		double result = 0;

		// Убираем конвертацию
		if (amount == 0)
		{
			getMvpView().showConvertValue(false, null);
			return result;
		}

		if ((mSourceProduct == null) || (mTargetProduct == null))
		{
			getMvpView().showConvertValue(false, null);
			return result;
		}

		if (mSourceProduct.getCurrencyCode().equalsIgnoreCase(mTargetProduct.getCurrencyCode()))
		{
			getMvpView().showConvertValue(false, null);
			return result;
		}

		if (mSourceProduct.getCurrencyCode().equalsIgnoreCase(mCurrentCurrency))
		{
			result = convert(mCurrentCurrency, mSourceProduct.getCurrencyCode(), mTargetProduct.getCurrencyCode(), amount, true, null, true, false);

			// A zero result here means no cross pair was found, so the hint is hidden rather than
			// showing "0".
			if (result != 0)
			{
				String value = Utils.formatMoneyValue(result);
				String currency = FieldConverter.getCurrency(mTargetProduct.getCurrencyCode());

				String convertValue = String.format(FieldConverter.getString(R.string.transfer_enrollment_amount), value + " " + currency);
				getMvpView().showConvertValue(true, convertValue);
			} else
			{
				getMvpView().showConvertValue(false, null);
			}
		} else
		{
			result = convert(mCurrentCurrency, mSourceProduct.getCurrencyCode(), mTargetProduct.getCurrencyCode(), amount, false, null, true, false);

			if (result != 0)
			{
				String value = Utils.formatMoneyValue(result);
				String currency = FieldConverter.getCurrency(mSourceProduct.getCurrencyCode());
				String convertValue = String.format(FieldConverter.getString(R.string.transfer_write_off_amount), value + " " + currency);
				getMvpView().showConvertValue(true, convertValue);
			} else
			{
				getMvpView().showConvertValue(false, null);
			}
		}

		return result;
	}

	/**
	 * Проверка совпадение валют
	 */
	@Override
	public boolean checkCurrency()
	{
		// Allows a pair when the currencies match or at least one of them is RUR. Example: USD to
		// EUR returns false and makes the product setters call showCurrencyError. A missing
		// product returns false.
		if ((mSourceProduct == null) || (mTargetProduct == null))
		{
			return false;
		}

		// Равны
		if (mSourceProduct.getCurrencyCode().equalsIgnoreCase(mTargetProduct.getCurrencyCode()))
		{
			return true;
		}

		// Хотябы один рубль
		return mSourceProduct.getCurrencyCode().equalsIgnoreCase("RUR") || mTargetProduct.getCurrencyCode().equalsIgnoreCase("RUR");
	}

	/**
	 * Проверка полей на корректность ввода
	 */
	@Override
	public boolean checkValidField()
	{
		// Счета не установлены
		if ((mSourceProduct == null) || (mTargetProduct == null))
		{
			// Each missing side is flagged separately, and the flag is cleared on a side that is
			// present. The amount is checked, with errors shown, only when both products are set.
			if (mSourceProduct == null)
			{
				getMvpView().showSourceProductEmptyError(true);
			} else
			{
				getMvpView().showSourceProductEmptyError(false);
			}

			if (mTargetProduct == null)
			{
				getMvpView().showTargetProductEmptyError(true);
			} else
			{
				getMvpView().showTargetProductEmptyError(false);
			}
			return false;
		}

		// Случай когда оба счета указаны
		getMvpView().showSourceProductEmptyError(false);
		getMvpView().showTargetProductEmptyError(false);
		return checkAmount(true);
	}

	/**
	 * First request of the transfer chain. Its success runs initTransferContent, which goes on to
	 * save the template or the document.
	 */
	@Override
	public void createDocument()
	{
		final String typeName = "int_fund_transfer";
		mDisposable = getDataManager().getRequestManager().createPaymentDocument(typeName, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.CREATE_TRANSFER_DOCUMENT_ACTION, getMvpView().getClassUniqueDeviceId()));
		addDisposable(mDisposable);
	}

	/**
	 * Clears only the StateManager entries, including the literal "transfer_response" key; values
	 * kept in the Bundle are not touched.
	 */
	@Override
	public void destroyObject()
	{
		StateManager.getInstance().deleteState(SAVE_SOURCE_PRODUCT);
		StateManager.getInstance().deleteState(SAVE_TARGET_PRODUCT);
		StateManager.getInstance().deleteState(SAVE_TRANSFER_CONTENT);
		StateManager.getInstance().deleteState(SAVE_DOCUMENT_DATA);
		StateManager.getInstance().deleteState(SAVE_TRANSFER_TYPE_CONTENT);
		StateManager.getInstance().deleteState(SAVE_CROSS_DATA);
		StateManager.getInstance().deleteState("transfer_response");
		StateManager.getInstance().deleteState(SAVE_REGULAR_PAYMENT_DATA);
	}

	/**
	 * Drops the object references before the base class detaches. isCreateTemplateMode,
	 * mCurrentCurrency, mAmount, templateName and isTarget are not reset here.
	 */
	@Override
	public void detachView()
	{
		// Очищаем данные
		mDisposable = null;
		mSourceProduct = null;
		mTargetProduct = null;
		mTransferContent = null;
		mTransferTypeContent = null;
		mDocumentData = null;
		mSaveTransferDocumentResponse = null;
		mRegularPaymentData = null;
		mCrossObjectList = null;
		super.detachView();
	}

	/**
	 * Вычисление конвертации из одной валюты в другую
	 *
	 * @param amount       Сумма
	 * @param sellCurrency Указана валюта А
	 * @param buyCurrency  Необходимо перевести в валюту Б
	 * @return Конвертированная сумма
	 */
	@Override
	public double getConvertedValue(double amount, String sellCurrency, String buyCurrency)
	{
		// Converts between two currencies using the pair's rates and returns 0 when no usable pair
		// is found. When the currencies differ and the target is the base currency, the result is
		// amount × sellRate ÷ nominal; otherwise it is amount × nominal ÷ buyRate. Example: amount
		// 10, target base, sellRate 75.5, nominal 1 gives 755.00. The matching-currency branch
		// uses the opposite formulas.
		BigDecimal convertValueBigDecimal = BigDecimal.ZERO;

		final CrossObject crossObject = getCross(sellCurrency, buyCurrency);

		if ((crossObject != null) && (crossObject.getBankCurrencyPair() != null) && (crossObject.getBankCurrencyPair().getBaseCurrency() != null) && (!crossObject.getBankCurrencyPair().getBaseCurrency().isEmpty()))
		{
			if (sellCurrency.equalsIgnoreCase(buyCurrency))
			{
				if (crossObject.getBankCurrencyPair().getBaseCurrency().equalsIgnoreCase(buyCurrency))
				{ // Т.е. из базовой валюты в поле currency - по умолчанию по покупку
					final BigDecimal current = new BigDecimal(String.valueOf(amount));
					final BigDecimal nominal = new BigDecimal(String.valueOf(crossObject.getBankCurrencyPair().getNominal()));
					final BigDecimal buyRate = new BigDecimal(String.valueOf(crossObject.getBuyRate()));

					convertValueBigDecimal = current.multiply(buyRate).divide(nominal, 2, RoundingMode.HALF_UP);
				} else
				{ // Т.е. в базовую валюту из поля currency - по умолчанию по продажу
					final BigDecimal current = new BigDecimal(String.valueOf(amount));
					final BigDecimal nominal = new BigDecimal(String.valueOf(crossObject.getBankCurrencyPair().getNominal()));
					final BigDecimal sellRate = new BigDecimal(String.valueOf(crossObject.getSellRate()));

					convertValueBigDecimal = current.multiply(nominal).divide(sellRate, 2, RoundingMode.HALF_UP);
				}
			} else
			{
				if (crossObject.getBankCurrencyPair().getBaseCurrency().equalsIgnoreCase(buyCurrency))
				{// В базовую валюту - по продажу
					final BigDecimal current = new BigDecimal(String.valueOf(amount));
					final BigDecimal sellRate = new BigDecimal(String.valueOf(crossObject.getSellRate()));
					final BigDecimal nominal = new BigDecimal(String.valueOf(crossObject.getBankCurrencyPair().getNominal()));

					convertValueBigDecimal = current.multiply(sellRate).divide(nominal, 2, RoundingMode.HALF_UP);
				} else
				{ // Обратный перевод - по покупку
					final BigDecimal current = new BigDecimal(String.valueOf(amount));
					final BigDecimal nominal = new BigDecimal(String.valueOf(crossObject.getBankCurrencyPair().getNominal()));
					final BigDecimal buyRate = new BigDecimal(String.valueOf(crossObject.getBuyRate()));

					convertValueBigDecimal = current.multiply(nominal).divide(buyRate, 2, RoundingMode.HALF_UP);
				}
			}
		}
		return convertValueBigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	/**
	 * Linear search that returns the first pair whose base and counter currencies each match
	 * either argument, case-insensitively. Argument order therefore does not matter: ("RUR",
	 * "USD") and ("USD", "RUR") find the same pair. Returns null when the list is null, empty or
	 * has no match.
	 */
	public CrossObject getCross(String sellCurrency, String buyCurrency)
	{
		if ((mCrossObjectList != null) && (mCrossObjectList.size() != 0))
		{
			for (CrossObject current : mCrossObjectList)
			{
				if ((current.getBankCurrencyPair() != null) && ((current.getBankCurrencyPair().getBaseCurrency()
						.equalsIgnoreCase(sellCurrency)) || (current.getBankCurrencyPair().getBaseCurrency()
						.equalsIgnoreCase(buyCurrency))))
				{
					if ((current.getBankCurrencyPair().getCounterCurrency().equalsIgnoreCase(sellCurrency)) ||
							(current.getBankCurrencyPair().getCounterCurrency().equalsIgnoreCase(buyCurrency)) )
					{
						return current;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Инициализация валюты
	 *
	 * @param currency Валюта
	 */
	@Override
	public void initCurrency(String currency)
	{
		// Updates and shows the currency only when it changes, compared case-insensitively. A null
		// current value always updates.
		if ((mCurrentCurrency == null) || (!mCurrentCurrency.equalsIgnoreCase(currency)))
		{
			mCurrentCurrency = currency;
			getMvpView().showCurrency(mCurrentCurrency);
		}
	}

	@Override
	public void initCurrencyValue(String currency)
	{
		// With no explicit currency: no products gives null and the menu off; matching currencies
		// give the source currency with the menu off; different currencies give the source
		// currency with the menu on; a single product gives its own currency with the menu off. An
		// explicit currency is applied only when both products are set, and the menu is enabled if
		// their currencies differ; otherwise it is ignored.
		if (currency == null || currency.isEmpty())
		{
			if ((mSourceProduct == null) && (mTargetProduct == null))
			{
				showCurrencyValue(null, false);
			} else if ((mSourceProduct != null) && (mTargetProduct != null))
			{
				if (mSourceProduct.getCurrencyCode().equalsIgnoreCase(mTargetProduct.getCurrencyCode()))
				{
					showCurrencyValue(mSourceProduct.getCurrencyCode(), false);
				} else
				{
					showCurrencyValue(mSourceProduct.getCurrencyCode(), true);
				}
			} else if (mSourceProduct != null)
			{
				showCurrencyValue(mSourceProduct.getCurrencyCode(), false);
			} else
			{
				showCurrencyValue(mTargetProduct.getCurrencyCode(), false);
			}
		} else if ((mSourceProduct != null) && (mTargetProduct != null))
		{
			showCurrencyValue(currency, !mSourceProduct.getCurrencyCode().equalsIgnoreCase(mTargetProduct.getCurrencyCode()));
		}
	}

	/**
	 * Загрузка данных о кроссах (курс валют)
	 */
	@Override
	public void loadCrossData()
	{
		// Loading stays visible until GET_CROSS_DATA_ACTION succeeds or fails in onEvent.
		getMvpView().startLoading();
		mDisposable = getDataManager().getRequestManager().getCrossData(new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(), getEventBusController(), Action.GET_CROSS_DATA_ACTION, getMvpView()
				.getClassUniqueDeviceId()));
		addDisposable(mDisposable);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// On restore the cross list comes back from StateManager, so the rates are not requested
		// again and initData does not run.
		if (savedInstanceState != null)
		{
			restoreInstanceState(savedInstanceState);
		} else
		{
			initView();
		}
	}

	@Override
	public void onEvent(Event event)
	{
		// Results for other screens on the same bus are ignored by comparing the event's id with
		// this view's id.
		if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId())
		{
			switch (event.getEventType())
			{
				case SUCCESS_REQUEST:
				{
					EventSuccessRequestData eventSuccess = (EventSuccessRequestData) event;

					switch (event.getActionCode())
					{
						case Action.GET_CROSS_DATA_ACTION:
						{
							undisposable(mDisposable);
							// The list is copied into a new ArrayList, and initData must come
							// after it, because setting products and currency relies on the rates
							// for conversion hints.
							mCrossObjectList = new ArrayList<>((List<CrossObject>) eventSuccess.getData().getValue());
							getMvpView().completeLoading();
							initData();
							break;
						}
						case Action.CREATE_TRANSFER_DOCUMENT_ACTION:
						{
							undisposable(mDisposable);
							mDocumentData = (Operation) eventSuccess.getData().getValue();
							// The returned operation feeds its number and date into the content
							// before the next request.
							initTransferContent(mDocumentData);
							break;
						}
						case Action.SAVE_TRANSFER_DOCUMENT_ACTION:
						{
							undisposable(mDisposable);
							mSaveTransferDocumentResponse = (SaveTransferDocumentResponse) eventSuccess.getData().getValue();

							// The save step needs document content. When the first confirmation
							// type is "NONE", the confirm screen opens at once; for any other type
							// an SMS is requested for the document number, and the confirm screen
							// opens when that succeeds. An empty confirmation list leads to no
							// further step.
							if ((mSaveTransferDocumentResponse.getDocument() != null) && (mSaveTransferDocumentResponse.getDocument().getContent() != null))
							{
								if ((mSaveTransferDocumentResponse.getConfirmation().getConfirmationTypesList() != null) && (mSaveTransferDocumentResponse.getConfirmation()
										.getConfirmationTypesList().size() > 0))
								{
									if (mSaveTransferDocumentResponse.getConfirmation().getConfirmationTypesList().get(0).getType().equalsIgnoreCase("NONE"))
									{
										getMvpView().completeProgressDialog();
										// Stored under the same key that saveInstanceState writes
										// and destroyObject deletes.
										StateManager.getInstance().setData("transfer_response", mSaveTransferDocumentResponse);
										getMvpView().openConfirmScreen();
										break;
									}

									sendSms(mSaveTransferDocumentResponse.getDocument().getContent().getNUMDOC());
								}
							} else
							{
								getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
								break;
							}
							break;
						}
						case Action.SEND_SMS_TRANSFER_ACTION:
						{
							undisposable(mDisposable);
							getMvpView().completeProgressDialog();
							StateManager.getInstance().setData("transfer_response", mSaveTransferDocumentResponse);
							getMvpView().openConfirmScreen();
							break;
						}
						case Action.SAVE_TRANSFER_TEMPLATE_ACTION:
						{
							undisposable(mDisposable);
							getMvpView().completeProgressDialog();
							// Other screens learn of the new template through the bus before this
							// view reports success.
							getEventBusController().notifyEvent(new CreatedTemplateEvent());
							getMvpView().transferSuccess();
						}
					}
					break;
				}

				// Each action maps error kinds to the view in the same way. A request error passes
				// on the throwable, a default error passes on the server message, and unauthorized
				// or logout errors close the dialog first and then route. The cross-rate load uses
				// the loading views instead of the progress dialog.
				case FAIL_REQUEST:
				{
					EventFailRequestData eventFail = (EventFailRequestData) event;

					switch (event.getActionCode())
					{
						case Action.GET_CROSS_DATA_ACTION:
						{
							undisposable(mDisposable);
							switch (eventFail.getErrorKind())
							{
								case REQUEST_ERROR:
									getMvpView().errorLoading(eventFail.getThrowable());
									break;
								case DEFAULT_ERROR:
									getMvpView().errorLoading(eventFail.getErrorData().getErrorMessage());
									break;
								case UNAUTHORIZED_ERROR:
									getMvpView().completeLoading();
									getMvpView().unAuthorized();
									break;
								case LOGOUT_ERROR:
									getMvpView().completeLoading();
									getMvpView().logout();
							}
							break;
						}
						case Action.CREATE_TRANSFER_DOCUMENT_ACTION:
						{
							undisposable(mDisposable);
							switch (eventFail.getErrorKind())
							{
								case REQUEST_ERROR:
									getMvpView().errorProgressDialog(eventFail.getThrowable());
									break;
								case DEFAULT_ERROR:
									getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
									break;
								case UNAUTHORIZED_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().unAuthorized();
									break;
								case LOGOUT_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().logout();
							}
							break;
						}
						case Action.SAVE_TRANSFER_DOCUMENT_ACTION:
						{
							undisposable(mDisposable);
							switch (eventFail.getErrorKind())
							{
								case DEFAULT_ERROR:
									getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
									break;
								// A single field error on the AMOUNT key closes the dialog and
								// marks the amount field. Any other key shows its message in the
								// dialog, and a missing key-value shows the generic bad-request
								// text.
								case FIELD_DOCUMENT_SINGLE_ERROR:
									if (eventFail.getErrorData().getKeyValueObject() != null) {
										if (eventFail.getErrorData().getKeyValueObject().getKey().equalsIgnoreCase(AMOUNT))
										{
											getMvpView().completeProgressDialog();
											getMvpView().errorAmount(true, eventFail.getErrorData().getKeyValueObject().getValue());
											break;
										}
										getMvpView().errorProgressDialog(eventFail.getErrorData().getKeyValueObject().getValue());
									} else {
										getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
									}
									break;
								// Amount errors go to the amount field, and the rest are joined
								// with ", ". Example: keys AMOUNT, A, B mark the amount and show
								// "msgA, msgB". If every error is an amount error, the builder
								// stays empty and the dialog is simply closed.
								case FIELD_DOCUMENT_SEVERAL_ERROR:
									if (eventFail.getErrorData().getKeyValueObjectList() != null && eventFail.getErrorData().getKeyValueObjectList().size() != 0) {
										StringBuilder stringBuilder = new StringBuilder();
										for (int i = 0; i < eventFail.getErrorData().getKeyValueObjectList().size(); i++) {
											if (eventFail.getErrorData().getKeyValueObjectList().get(i).getKey().equalsIgnoreCase(AMOUNT)) {
												getMvpView().errorAmount(true, eventFail.getErrorData().getKeyValueObjectList().get(i).getValue());
											} else {
												if (i == eventFail.getErrorData().getKeyValueObjectList().size() - 1) {
													stringBuilder.append(eventFail.getErrorData().getKeyValueObjectList().get(i).getValue());
												} else {
													stringBuilder.append(eventFail.getErrorData().getKeyValueObjectList().get(i).getValue() + ", ");
												}
											}
										}
										if (!stringBuilder.toString().isEmpty()) {
											getMvpView().errorProgressDialog(stringBuilder.toString());
										} else {
											getMvpView().completeProgressDialog();
										}
									} else {
										getMvpView().errorProgressDialog(FieldConverter.getString(R.string.message_error_bad_request));
									}
									break;
								case REQUEST_ERROR:
									getMvpView().errorProgressDialog(eventFail.getThrowable());
									break;
								case UNAUTHORIZED_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().unAuthorized();
									break;
								case LOGOUT_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().logout();
							}
							break;
						}
						case Action.SEND_SMS_TRANSFER_ACTION:
						{
							undisposable(mDisposable);
							switch (eventFail.getErrorKind())
							{
								case REQUEST_ERROR:
									getMvpView().errorProgressDialog(eventFail.getThrowable());
									break;
								case DEFAULT_ERROR:
									getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
									break;
								case UNAUTHORIZED_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().unAuthorized();
									break;
								case LOGOUT_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().logout();
							}
							break;
						}
						case Action.SAVE_TRANSFER_TEMPLATE_ACTION:
						{
							undisposable(mDisposable);
							switch (eventFail.getErrorKind())
							{
								case REQUEST_ERROR:
									getMvpView().errorProgressDialog(eventFail.getThrowable());
									break;
								case DEFAULT_ERROR:
									getMvpView().errorProgressDialog(eventFail.getErrorData().getErrorMessage());
									break;
								case UNAUTHORIZED_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().unAuthorized();
									break;
								case LOGOUT_ERROR:
									getMvpView().completeProgressDialog();
									getMvpView().logout();
							}
							break;
						}
					}
					break;
				}

				// Re-enables the button that transferRequest disabled, whatever request has
				// finished.
				case FINISH_REQUEST:
				{
					getMvpView().enableTransferButton(true);
					break;
				}
			}
		}
	}

	@Override
	public void restoreInstanceState(@NonNull Bundle savedInstanceState)
	{
		// Mirrors saveInstanceState: objects come from StateManager and primitives from the
		// Bundle. Afterwards only the currency and the schedule are pushed back to the view.
		mSourceProduct = StateManager.getInstance().getData(SAVE_SOURCE_PRODUCT, BaseProduct.class);
		mTargetProduct = StateManager.getInstance().getData(SAVE_TARGET_PRODUCT, BaseProduct.class);
		mTransferContent = StateManager.getInstance().getData(SAVE_TRANSFER_CONTENT, TransferContent.class);
		mDocumentData = StateManager.getInstance().getData(SAVE_DOCUMENT_DATA, Operation.class);
		mTransferTypeContent = StateManager.getInstance().getData(SAVE_TRANSFER_TYPE_CONTENT, TransferTypeContent.class);
		isTarget = savedInstanceState.getBoolean(SAVE_IS_TARGET);
		isCreateTemplateMode = savedInstanceState.getBoolean(CREATE_TEMPLATE_MODE);
		mCurrentCurrency = savedInstanceState.getString(SAVE_CURRENT_CURRENCY);
		mAmount = savedInstanceState.getString(SAVE_AMOUNT);
		templateName = savedInstanceState.getString(TEMPLATE_NAME);
		mCrossObjectList = StateManager.getInstance().getDataList(SAVE_CROSS_DATA, new TypeToken<ArrayList<CrossObject>>() {
		}.getType());
		mSaveTransferDocumentResponse = StateManager.getInstance().getData("transfer_response", SaveTransferDocumentResponse.class);
		mRegularPaymentData = StateManager.getInstance().getData(SAVE_REGULAR_PAYMENT_DATA, RegularPaymentData.class);
		getMvpView().showCurrency(mCurrentCurrency);
		initRegularPayment();
	}

	@Override
	public void saveInstanceState(Bundle outState)
	{
		// Must stay in step with restoreInstanceState and destroyObject; a key added here needs
		// matching reads and deletes there.
		StateManager.getInstance().setData(SAVE_SOURCE_PRODUCT, mSourceProduct, BaseProduct.class);
		StateManager.getInstance().setData(SAVE_TARGET_PRODUCT, mTargetProduct, BaseProduct.class);
		StateManager.getInstance().setData(SAVE_TRANSFER_CONTENT, mTransferContent);
		StateManager.getInstance().setData(SAVE_DOCUMENT_DATA, mDocumentData);
		StateManager.getInstance().setData(SAVE_TRANSFER_TYPE_CONTENT, mTransferTypeContent);
		outState.putBoolean(SAVE_IS_TARGET, isTarget);
		outState.putString(SAVE_CURRENT_CURRENCY, mCurrentCurrency);
		outState.putString(SAVE_AMOUNT, mAmount);
		outState.putString(TEMPLATE_NAME, templateName);
		outState.putBoolean(CREATE_TEMPLATE_MODE, isCreateTemplateMode);
		StateManager.getInstance().setDataList(SAVE_CROSS_DATA, mCrossObjectList);
		StateManager.getInstance().setData("transfer_response", mSaveTransferDocumentResponse);
		StateManager.getInstance().setData(SAVE_REGULAR_PAYMENT_DATA, mRegularPaymentData);
	}

	@Override
	public void sendSms(String documentNumber)
	{
		// Called from the save-document success handler with the saved document's NUMDOC. Its
		// success opens the confirm screen.
		final String typeOperation = "int_fund_transfer";
		mDisposable = getDataManager().getRequestManager().sendPaymentSms(typeOperation, documentNumber, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
				getEventBusController(), Action.SEND_SMS_TRANSFER_ACTION, getMvpView().getClassUniqueDeviceId()));
		addDisposable(mDisposable);
	}

	@Override
	public void setAmount(String amount)
	{
		// A null or empty value keeps the previous amount.
		if (amount != null && !amount.isEmpty()) {
			mAmount = amount;
		}
	}

	@Override
	public void setArguments(Object... objects)
	{
		// Positional contract: [0] TransferTypeContent, [1] target product, [2] source product,
		// [3] template-mode flag, [4] template name. Target comes before source. Index 3 must be a
		// non-null Boolean, because unboxing null throws, and fewer than five elements throws on
		// indexing.
		if (objects != null)
		{
			mTransferTypeContent = (TransferTypeContent) objects[0];
			mTargetProduct = (BaseProduct) objects[1];
			mSourceProduct = (BaseProduct) objects[2];
			isCreateTemplateMode = (boolean) objects[3];
			templateName = (String) objects[4];

			isTarget = mTargetProduct != null;
		}
	}

	@Override
	public void setRegularPaymentData(RegularPaymentData data)
	{
		// A null value removes the schedule from the next transferRequest and clears its fields.
		mRegularPaymentData = data;
		getMvpView().showRegularPaymentData(mRegularPaymentData);
	}

	@Override
	public void setSourceProduct(BaseProduct product)
	{
		// The product is kept even when checkCurrency rejects the pair; only an error is shown.
		// Null is accepted, as swapProducts may pass it.
		mSourceProduct = product;
		getMvpView().initProduct(mSourceProduct, false);

		if ((mSourceProduct != null) && (mTargetProduct != null))
		{ // Не позволяем оставить валюты разными
			if (!checkCurrency())
			{
				getMvpView().showCurrencyError();
			}
		}
	}

	@Override
	public void setTargetProduct(BaseProduct product)
	{
		mTargetProduct = product;
		getMvpView().initProduct(mTargetProduct, true);

		if ((mSourceProduct != null) && (mTargetProduct != null))
		{ // Не позволяем оставить валюты разными
			if (!checkCurrency())
			{
				getMvpView().showCurrencyError();
			}
		}
	}

	@Override
	public void showRegularPaymentScreen()
	{
		// Passes the current schedule, possibly null, so the screen can start from it.
		getMvpView().openRegularPaymentScreen(mRegularPaymentData);
	}

	@Override
	public void showSelectCurrencyMenu()
	{
		// Opens the currency dialog with the currency chosen by getNotUseCurrency; nothing opens
		// when both products share a currency.
		if ((mSourceProduct != null) && (mTargetProduct != null))
		{
			String currency = getNotUseCurrency();

			if ((currency != null) && (!currency.isEmpty()))
			{
				getMvpView().createSelectCurrencyDialog(currency);
			}
		}
	}

	@Override
	public void sourceChangeClick()
	{
		// Without a data manager or access token, the user is sent to unAuthorized instead of the
		// picker.
		if ((getDataManager() == null) || (getDataManager().getAccessToken() == null))
		{
			getMvpView().unAuthorized();
		} else
		{
			showChooseProductDialog(false);
		}
	}

	@Override
	public void swapProducts()
	{
		// Меняем местами продукты списания и зачисления
		BaseProduct tmpSource = (mTargetProduct == null ? null : mTargetProduct);
		// Swaps the two sides, with guards. A credit card cannot become the source: a message is
		// shown and nothing changes. A new source with a balance below 0.01 is dropped. A new
		// source of the CUMULATIVE_DEIT_DEPOSIT_ID type drops an account target. A target account
		// whose canCredit is false is dropped, while a null canCredit is kept. Example: card with
		// 500 → account with 0 becomes no source → card.
		BaseProduct tmpTarget = (mSourceProduct == null ? null : mSourceProduct);

		if ((tmpSource == null) && (tmpTarget == null))
		{
			return;
		}

		if ((tmpSource != null) && (tmpSource instanceof Card) && (((Card) tmpSource).isCreditCard()))
		{
			getMvpView().showMessage(FieldConverter.getString(R.string.transfer_own_account_credit_card_error));
			return;
		}

		if (tmpSource != null)
		{
			if (tmpSource.getBalance() < 0.01)
			{
				tmpSource = null;
			}
		}

		if ((tmpSource != null) && (tmpSource instanceof Account))
		{
			if (((Account) tmpSource).getDepositTypeId().longValue() == Account.CUMULATIVE_DEIT_DEPOSIT_ID)
			{
				if ((tmpTarget != null) && (tmpTarget instanceof Account))
				{
					tmpTarget = null;
				}
			}
		}

		if ((tmpTarget != null) && (tmpTarget instanceof Account))
		{
			if (((Account) tmpTarget).getCanCredit() != null && !((Account) tmpTarget).getCanCredit())
			{
				tmpTarget = null;
			}
		}

		setSourceProduct(tmpSource);
		setTargetProduct(tmpTarget);

		// Validation runs silently only when a source remains; otherwise old amount errors are
		// cleared.
		if (tmpSource != null)
		{
			checkAmount(false);
		} else
		{
			getMvpView().clearAmountValidation();
		}
	}

	@Override
	public void targetChangeClick()
	{
		// Same token guard as sourceChangeClick, but opens the target-side picker.
		if ((getDataManager() == null) || (getDataManager().getAccessToken() == null))
		{
			getMvpView().unAuthorized();
		} else
		{
			showChooseProductDialog(true);
		}
	}

	@Override
	public void transferExecute()
	{
		// Sends the filled content; the result is handled as SAVE_TRANSFER_DOCUMENT_ACTION.
		final String typeOperation = "int_fund_transfer";
		mDisposable = getDataManager().getRequestManager().saveTransferDocument(typeOperation, mTransferContent, new BaseMelriniaRequestDataController(getDataManager().getAppDataManager(),
				getEventBusController(), Action.SAVE_TRANSFER_DOCUMENT_ACTION, getMvpView().getClassUniqueDeviceId()));
		addDisposable(mDisposable);
	}

	@Override
	public void transferRequest(String amount, String name)
	{
		// Fills mTransferContent and starts the request chain. Both products and mCurrentCurrency
		// must already be set, and each product must be a Card or an Account, because anything
		// else is cast to Account. Without a user profile, the user is sent to unAuthorized.
		if (getDataManager().getUserProfile() != null)
		{
			templateName = name;
			// In template mode, templateName must be non-null. A blank name opens the dialog only
			// to show the error in it, then returns before anything is sent.
			if (isCreateTemplateMode && templateName.trim().isEmpty())
			{
				getMvpView().startProgressDialog();
				getMvpView().errorProgressDialog(FieldConverter.getString(R.string.template_name_dialog_error));
				return;
			}
			// The button stays disabled until FINISH_REQUEST arrives in onEvent.
			getMvpView().enableTransferButton(false);
			getMvpView().startProgressDialog();

			if (mTransferContent == null)
			{
				mTransferContent = new TransferContent();
			}

			String inn = null;

			if ((getDataManager().getUserProfile().getTaxCode() != null) && (!getDataManager().getUserProfile().getTaxCode().isEmpty()))
			{
				inn = getDataManager().getUserProfile().getTaxCode();
			}

			mTransferContent.setINN(inn);
			mTransferContent.setAGREEMENT("1");
			mTransferContent.setFIO(getDataManager().getUserProfile().getFullName());

			// Double.parseDouble needs a plain number with a dot separator; "1000,50" throws
			// NumberFormatException.
			final double transferValue = Double.parseDouble(amount);

			mTransferContent.setAMOUNT(Utils.formatServerMoneyValue(transferValue));
			mTransferContent.setAMOUNTCURRENCY(mCurrentCurrency);
			// Amounts and rates must be set after AMOUNT and AMOUNTCURRENCY, and only once the
			// products are chosen, because getTransferContent reads both products and the current
			// currency.
			mTransferContent = getTransferContent(mTransferContent, transferValue);

			if (mSourceProduct instanceof Card)
			{
				mTransferContent.setDEBITCARDNUMBER(mSourceProduct.getNumber());
				mTransferContent.setDEBITCARDTYPE(((Card) mSourceProduct).getType());
				// The unused identifier is cleared because the content is reused. Switching the
				// source from an account to a card then leaves no stale account number, and the
				// credit side does the same.
				mTransferContent.setDEBITACCOUNTNUMBER(null);
				mTransferContent.setDEBITBANKNAME(((Card) mSourceProduct).getBankName());
				mTransferContent.setDEBITBANKACC(((Card) mSourceProduct).getBankCorrAccount());
				mTransferContent.setDEBITCURRENCY(mSourceProduct.getCurrencyCode());
				mTransferContent.setDEBITBANKBIC(((Card) mSourceProduct).getBankBic());
			} else
			{
				mTransferContent.setDEBITACCOUNTNUMBER(mSourceProduct.getNumber());
				mTransferContent.setDEBITCARDNUMBER(null);
				mTransferContent.setDEBITCARDTYPE(null);
				mTransferContent.setDEBITBANKNAME(((Account) mSourceProduct).getBankName());
				mTransferContent.setDEBITBANKACC(((Account) mSourceProduct).getBankCorrAccount());
				mTransferContent.setDEBITCURRENCY(mSourceProduct.getCurrencyCode());
				mTransferContent.setDEBITBANKBIC(((Account) mSourceProduct).getBankBic());
			}

			if (mTargetProduct instanceof Card)
			{
				mTransferContent.setCREDITCARDNUMBER(mTargetProduct.getNumber());
				mTransferContent.setCREDITCARDTYPE(((Card) mTargetProduct).getType());
				mTransferContent.setCREDITACCOUNTNUMBER(null);
				mTransferContent.setCREDITBANKNAME(((Card) mTargetProduct).getBankName());
				mTransferContent.setCREDITBANKACC(((Card) mTargetProduct).getBankCorrAccount());
				mTransferContent.setCREDITCURRENCY(mTargetProduct.getCurrencyCode());
				mTransferContent.setCREDITBANKBIC(((Card) mTargetProduct).getBankBic());
			} else
			{
				mTransferContent.setCREDITACCOUNTNUMBER(mTargetProduct.getNumber());
				mTransferContent.setCREDITCARDNUMBER(null);
				mTransferContent.setCREDITCARDTYPE(null);
				mTransferContent.setCREDITBANKNAME(((Account) mTargetProduct).getBankName());
				mTransferContent.setCREDITBANKACC(((Account) mTargetProduct).getBankCorrAccount());
				mTransferContent.setCREDITCURRENCY(mTargetProduct.getCurrencyCode());
				mTransferContent.setCREDITBANKBIC(((Account) mTargetProduct).getBankBic());
			}

			// The schedule is written last, just before document creation, so the created document
			// carries the final content.
			addRegularPayment();
			createDocument();
		} else
		{
			getMvpView().unAuthorized();
		}
	}

	@Override
	public void updateProduct()
	{
		// Re-derives the currency from the current products and re-validates the amount without
		// showing errors.
		initCurrencyValue(null);
		checkAmount(false);
	}
}
