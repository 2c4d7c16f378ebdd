/*
 * Holds thirty-one text fields of an SBP request as plain Strings and moves them through two
 * channels: Android Parcel transfer and Gson JSON. The static key constants supply the JSON names
 * to both the field annotations and the nested SbpRequestContentAdapter, which Gson uses because
 * of the class-level @JsonAdapter. writeToParcel and the protected Parcel constructor must visit
 * the fields in one identical order, since a parcel carries no names. The adapter builds instances
 * through the no-argument constructor and the setters, and serializes through the getters, writing
 * each key in turn with its value or a null.
 */
package com.melrinia.rncbbeta.dataclasses.sbp;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Registering the adapter on the class makes Gson use SbpRequestContentAdapter for this type
 * instead of its reflective field mapping, so JSON key matching and null handling are decided in
 * the adapter's read and write methods.
 */
@JsonAdapter(SbpRequestContent.SbpRequestContentAdapter.class)
public class SbpRequestContent implements Parcelable {

	public static final String DATE_DOC = "DATE_DOC";
	public static final String NUM_DOC = "NUM_DOC";
	public static final String AGREEMENT = "AGREEMENT";
	public static final String AGREEMENT_TEXT = "AGREEMENT_TEXT";
	public static final String CLIENT_LAST_NAME = "CLIENT_LAST_NAME";
	public static final String CLIENT_FIRST_NAME = "CLIENT_FIRST_NAME";
	public static final String CLIENT_MIDDLE_NAME = "CLIENT_MIDDLE_NAME";
	public static final String PAYER_ID_TYPE = "PAYER_ID_TYPE";
	public static final String CLIENT_INN = "CLIENT_INN";
	public static final String CLIENT_ADDR = "CLIENT_ADDR";
	public static final String PAYER_ID = "PAYER_ID";
	public static final String CLIENT_BANK_NAME = "CLIENT_BANK_NAME";
	public static final String CLIENT_BANK_BIC = "CLIENT_BANK_BIC";
	public static final String CLIENT_CARD = "CLIENT_CARD";
	public static final String CLIENT_CARD_TYPE = "CLIENT_CARD_TYPE";
	public static final String CLIENT_ACCOUNT = "CLIENT_ACCOUNT";
	public static final String CLIENT_CARD_ACCOUNT = "CLIENT_CARD_ACCOUNT";
	public static final String RCPT_NAME = "RCPT_NAME";
	public static final String RCPT_ID_TYPE = "RCPT_ID_TYPE";
	public static final String RCPT_ID = "RCPT_ID";
	public static final String RCPT_BANK_SBP_MEMBER_ID = "RCPT_BANK_SBP_MEMBER_ID";
	public static final String RCPT_BANK_SBP_NAME = "RCPT_BANK_SBP_NAME";
	public static final String CLIENT_BANK_SBP_MEMBER_ID = "CLIENT_BANK_SBP_MEMBER_ID";
	public static final String SBP_OPER_ID = "SBP_OPER_ID";
	public static final String SBP_OPER_CONTROL_VALUE = "SBP_OPER_CONTROL_VALUE";
	public static final String COMMISSION = "COMMISSION";
	public static final String COMMISSION_CURRENCY = "COMMISSION_CURRENCY";
	public static final String COMMISSION_TYPE = "COMMISSION_TYPE";
	public static final String AMOUNT = "AMOUNT";
	public static final String DETAILS = "DETAILS";
	public static final String SBP_OPER_TIME = "SBP_OPER_TIME";

	/**
	 * Every field is a String, including dates, amounts and commission, so nothing is parsed or
	 * range-checked in this class; a field stays null until a setter, the Parcel constructor or
	 * the adapter assigns it.
	 */
	@Expose
	@SerializedName(DATE_DOC)
	private String dateDoc;

	@Expose
	@SerializedName(NUM_DOC)
	private String numDoc;

	@Expose
	@SerializedName(AGREEMENT)
	private String agreement;

	@Expose
	@SerializedName(AGREEMENT_TEXT)
	private String agreementText;

	@Expose
	@SerializedName(CLIENT_LAST_NAME)
	private String clientLastName;

	@Expose
	@SerializedName(CLIENT_FIRST_NAME)
	private String clientFirstName;

	@Expose
	@SerializedName(CLIENT_MIDDLE_NAME)
	private String clientMiddleName;

	@Expose
	@SerializedName(PAYER_ID_TYPE)
	private String payerIdType;

	@Expose
	@SerializedName(CLIENT_INN)
	private String clientInn;

	@Expose
	@SerializedName(CLIENT_ADDR)
	private String clientAddr;

	@Expose
	@SerializedName(PAYER_ID)
	private String payerId;

	@Expose
	@SerializedName(CLIENT_BANK_NAME)
	private String clientBankName;

	@Expose
	@SerializedName(CLIENT_BANK_BIC)
	private String clientBankBic;

	@Expose
	@SerializedName(CLIENT_CARD)
	private String clientCard;

	@Expose
	@SerializedName(CLIENT_CARD_TYPE)
	private String clientCardType;

	@Expose
	@SerializedName(CLIENT_ACCOUNT)
	private String clientAccount;

	@Expose
	@SerializedName(CLIENT_CARD_ACCOUNT)
	private String clientCardAccount;

	@Expose
	@SerializedName(RCPT_NAME)
	private String rcptName;

	@Expose
	@SerializedName(RCPT_ID_TYPE)
	private String rcptIdType;

	@Expose
	@SerializedName(RCPT_ID)
	private String rcptId;

	@Expose
	@SerializedName(RCPT_BANK_SBP_MEMBER_ID)
	private String rcptBankSbpMemberId;

	@Expose
	@SerializedName(RCPT_BANK_SBP_NAME)
	private String rcptBankSbpName;

	@Expose
	@SerializedName(CLIENT_BANK_SBP_MEMBER_ID)
	private String clientBankSbpMemberId;

	@Expose
	@SerializedName(SBP_OPER_ID)
	private String sbpOperId;

	@Expose
	@SerializedName(SBP_OPER_CONTROL_VALUE)
	private String sbpOperControlValue;

	@Expose
	@SerializedName(COMMISSION)
	private String commission;

	@Expose
	@SerializedName(COMMISSION_CURRENCY)
	private String commissionCurrency;

	@Expose
	@SerializedName(COMMISSION_TYPE)
	private String commissionType;

	/**
	 * When reading, the adapter keeps a JSON number as its text, so an incoming AMOUNT of 150.00
	 * is stored as the String "150.00" with no numeric conversion.
	 */
	@Expose
	@SerializedName(AMOUNT)
	private String amount;

	@Expose
	@SerializedName(DETAILS)
	private String details;

	@Expose
	@SerializedName(SBP_OPER_TIME)
	private String sbpOperTime;

	/**
	 * Leaves all thirty-one fields null; the adapter's read starts from this state, so any key
	 * absent from the JSON leaves its field null.
	 */
	public SbpRequestContent(){

	}

	/**
	 * The adapter's write reads values only through these getters, while writeToParcel reads the
	 * fields directly, so logic added to a getter would change the JSON output but not the parcel.
	 */
	public String getAgreement() {
		return agreement;
	}

	public String getAgreementText() {
		return agreementText;
	}

	public String getAmount() {
		return amount;
	}

	public String getClientAccount() {
		return clientAccount;
	}

	public String getClientAddr() {
		return clientAddr;
	}

	public String getClientBankBic() {
		return clientBankBic;
	}

	public String getClientBankName() {
		return clientBankName;
	}

	public String getClientBankSbpMemberId() {
		return clientBankSbpMemberId;
	}

	public String getClientCard() {
		return clientCard;
	}

	public String getClientCardAccount() {
		return clientCardAccount;
	}

	public String getClientCardType() {
		return clientCardType;
	}

	public String getClientFirstName() {
		return clientFirstName;
	}

	public String getClientInn() {
		return clientInn;
	}

	public String getClientLastName() {
		return clientLastName;
	}

	public String getClientMiddleName() {
		return clientMiddleName;
	}

	public String getCommission() {
		return commission;
	}

	public String getCommissionCurrency() {
		return commissionCurrency;
	}

	public String getCommissionType() {
		return commissionType;
	}

	public String getDateDoc() {
		return dateDoc;
	}

	public String getDetails() {
		return details;
	}

	public String getNumDoc() {
		return numDoc;
	}

	public String getPayerId() {
		return payerId;
	}

	public String getPayerIdType() {
		return payerIdType;
	}

	public String getRcptBankSbpMemberId() {
		return rcptBankSbpMemberId;
	}

	public String getRcptBankSbpName() {
		return rcptBankSbpName;
	}

	public String getRcptId() {
		return rcptId;
	}

	public String getRcptIdType() {
		return rcptIdType;
	}

	public String getRcptName() {
		return rcptName;
	}

	public String getSbpOperControlValue() {
		return sbpOperControlValue;
	}

	public String getSbpOperId() {
		return sbpOperId;
	}

	public String getSbpOperTime() {
		return sbpOperTime;
	}

	/**
	 * Setters store the argument exactly as given, with no trimming or validation; the adapter's
	 * read assigns every recognised key through them, null included.
	 */
	public void setAgreement(String agreement) {
		this.agreement = agreement;
	}

	public void setAgreementText(String agreementText) {
		this.agreementText = agreementText;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setClientAccount(String clientAccount) {
		this.clientAccount = clientAccount;
	}

	public void setClientAddr(String clientAddr) {
		this.clientAddr = clientAddr;
	}

	public void setClientBankBic(String clientBankBic) {
		this.clientBankBic = clientBankBic;
	}

	public void setClientBankName(String clientBankName) {
		this.clientBankName = clientBankName;
	}

	public void setClientBankSbpMemberId(String clientBankSbpMemberId) {
		this.clientBankSbpMemberId = clientBankSbpMemberId;
	}

	public void setClientCard(String clientCard) {
		this.clientCard = clientCard;
	}

	public void setClientCardAccount(String clientCardAccount) {
		this.clientCardAccount = clientCardAccount;
	}

	public void setClientCardType(String clientCardType) {
		this.clientCardType = clientCardType;
	}

	public void setClientFirstName(String clientFirstName) {
		this.clientFirstName = clientFirstName;
	}

	public void setClientInn(String clientInn) {
		this.clientInn = clientInn;
	}

	public void setClientLastName(String clientLastName) {
		this.clientLastName = clientLastName;
	}

	public void setClientMiddleName(String clientMiddleName) {
		this.clientMiddleName = clientMiddleName;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public void setCommissionCurrency(String commissionCurrency) {
		this.commissionCurrency = commissionCurrency;
	}

	public void setCommissionType(String commissionType) {
		this.commissionType = commissionType;
	}

	public void setDateDoc(String dateDoc) {
		this.dateDoc = dateDoc;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public void setNumDoc(String numDoc) {
		this.numDoc = numDoc;
	}

	public void setPayerId(String payerId) {
		this.payerId = payerId;
	}

	public void setPayerIdType(String payerIdType) {
		this.payerIdType = payerIdType;
	}

	public void setRcptBankSbpMemberId(String rcptBankSbpMemberId) {
		this.rcptBankSbpMemberId = rcptBankSbpMemberId;
	}

	public void setRcptBankSbpName(String rcptBankSbpName) {
		this.rcptBankSbpName = rcptBankSbpName;
	}

	public void setRcptId(String rcptId) {
		this.rcptId = rcptId;
	}

	public void setRcptIdType(String rcptIdType) {
		this.rcptIdType = rcptIdType;
	}

	public void setRcptName(String rcptName) {
		this.rcptName = rcptName;
	}

	public void setSbpOperControlValue(String sbpOperControlValue) {
		this.sbpOperControlValue = sbpOperControlValue;
	}

	public void setSbpOperId(String sbpOperId) {
		this.sbpOperId = sbpOperId;
	}

	public void setSbpOperTime(String sbpOperTime) {
		this.sbpOperTime = sbpOperTime;
	}

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors that would call for
	 * the CONTENTS_FILE_DESCRIPTOR flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not consulted, so the output is the same for every flag value.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields are written by position, each as a possibly-null string, and this sequence is the
		// parcel format: dropping the clientInn write alone would make the reader put the client
		// address into clientInn and payerId into clientAddr, shifting every later field as well.
		dest.writeString(dateDoc);
		dest.writeString(numDoc);
		dest.writeString(agreement);
		dest.writeString(agreementText);
		dest.writeString(clientLastName);
		dest.writeString(clientFirstName);
		dest.writeString(clientMiddleName);
		dest.writeString(payerIdType);
		dest.writeString(clientInn);
		dest.writeString(clientAddr);
		dest.writeString(payerId);
		dest.writeString(clientBankName);
		dest.writeString(clientBankBic);
		dest.writeString(clientCard);
		dest.writeString(clientCardType);
		dest.writeString(clientAccount);
		dest.writeString(clientCardAccount);
		dest.writeString(rcptName);
		dest.writeString(rcptIdType);
		dest.writeString(rcptId);
		dest.writeString(rcptBankSbpMemberId);
		dest.writeString(rcptBankSbpName);
		dest.writeString(clientBankSbpMemberId);
		dest.writeString(sbpOperId);
		dest.writeString(sbpOperControlValue);
		dest.writeString(commission);
		dest.writeString(commissionCurrency);
		dest.writeString(commissionType);
		dest.writeString(amount);
		dest.writeString(details);
		dest.writeString(sbpOperTime);
	}

	/**
	 * Reads the strings back in the same sequence writeToParcel wrote them; readString returns
	 * null where null was written, so null fields survive the round trip, and unlike the JSON
	 * write path no value is replaced by null here.
	 */
	protected SbpRequestContent(Parcel in) {
		dateDoc = in.readString();
		numDoc = in.readString();
		agreement = in.readString();
		agreementText = in.readString();
		clientLastName = in.readString();
		clientFirstName = in.readString();
		clientMiddleName = in.readString();
		payerIdType = in.readString();
		clientInn = in.readString();
		clientAddr = in.readString();
		payerId = in.readString();
		clientBankName = in.readString();
		clientBankBic = in.readString();
		clientCard = in.readString();
		clientCardType = in.readString();
		clientAccount = in.readString();
		clientCardAccount = in.readString();
		rcptName = in.readString();
		rcptIdType = in.readString();
		rcptId = in.readString();
		rcptBankSbpMemberId = in.readString();
		rcptBankSbpName = in.readString();
		clientBankSbpMemberId = in.readString();
		sbpOperId = in.readString();
		sbpOperControlValue = in.readString();
		commission = in.readString();
		commissionCurrency = in.readString();
		commissionType = in.readString();
	    amount = in.readString();
		details = in.readString();
		// Reading exactly as many strings as were written leaves the parcel positioned just past
		// this object, so whatever the caller parcelled after it is read from the right place.
		sbpOperTime = in.readString();
	}

	/**
	 * Android locates this public static field by the name CREATOR to rebuild instances from a
	 * Parcel and to allocate typed arrays of them.
	 */
	public static final Creator<SbpRequestContent> CREATOR = new Creator<SbpRequestContent>() {
		@Override
		public SbpRequestContent createFromParcel(Parcel in) {
			return new SbpRequestContent(in);
		}

		@Override
		public SbpRequestContent[] newArray(int size) {
			return new SbpRequestContent[size];
		}
	};

	/**
	 * Converts between a JSON object and SbpRequestContent key by key, using the same constants as
	 * the annotations. Reading tolerates absent, null and unknown keys, and writing visits all
	 * thirty-one fields in the same order as writeToParcel.
	 */
	public static class SbpRequestContentAdapter extends TypeAdapter<SbpRequestContent> {

		@Override
		public SbpRequestContent read(JsonReader jsonReader) throws IOException {
			// Starting from an all-null instance means each case only has to set its own field,
			// and keys that never appear need no handling.
			SbpRequestContent sbpRequestContent = new SbpRequestContent();
			// beginObject requires the next token to open an object; any other token makes
			// JsonReader throw IllegalStateException before any field is set.
			jsonReader.beginObject();

			// Members are handled in whatever order they arrive, because the switch matches by key
			// rather than position; if a key repeats, the later value overwrites the earlier one
			// through the setter.
			while (jsonReader.hasNext()) {
				switch (jsonReader.nextName()) {
					case DATE_DOC:
						// Each case peeks first because nextString throws on a JSON null;
						// consuming the null with nextNull keeps the reader in step, so
						// {"DATE_DOC": null} leaves dateDoc null while {"DATE_DOC": "A1"} stores
						// "A1".
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setDateDoc(null);
						} else {
							// nextString also accepts a JSON number and returns its text, so a
							// NUM_DOC of 17 is stored as "17"; a boolean, array or object in this
							// position makes it throw instead.
							sbpRequestContent.setDateDoc(jsonReader.nextString());
						}
						break;
					case NUM_DOC:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setNumDoc(null);
						} else {
							sbpRequestContent.setNumDoc(jsonReader.nextString());
						}
						break;
					case AGREEMENT:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setAgreement(null);
						} else {
							sbpRequestContent.setAgreement(jsonReader.nextString());
						}
						break;
					case AGREEMENT_TEXT:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setAgreementText(null);
						} else {
							sbpRequestContent.setAgreementText(jsonReader.nextString());
						}
						break;
					// The three name parts are independent keys, so a JSON object without
					// CLIENT_MIDDLE_NAME leaves only clientMiddleName null and the other two parts
					// as sent.
					case CLIENT_LAST_NAME:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientLastName(null);
						} else {
							sbpRequestContent.setClientLastName(jsonReader.nextString());
						}
						break;
					case CLIENT_FIRST_NAME:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientFirstName(null);
						} else {
							sbpRequestContent.setClientFirstName(jsonReader.nextString());
						}
						break;
					case CLIENT_MIDDLE_NAME:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientMiddleName(null);
						} else {
							sbpRequestContent.setClientMiddleName(jsonReader.nextString());
						}
						break;
					case PAYER_ID_TYPE:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setPayerIdType(null);
						} else {
							sbpRequestContent.setPayerIdType(jsonReader.nextString());
						}
						break;
					case CLIENT_INN:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientInn(null);
						} else {
							sbpRequestContent.setClientInn(jsonReader.nextString());
						}
						break;
					case CLIENT_ADDR:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientAddr(null);
						} else {
							sbpRequestContent.setClientAddr(jsonReader.nextString());
						}
						break;
					// PAYER_ID and PAYER_ID_TYPE are read independently; nothing here checks that
					// both are present together, so either can end up set while the other stays
					// null.
					case PAYER_ID:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setPayerId(null);
						} else {
							sbpRequestContent.setPayerId(jsonReader.nextString());
						}
						break;
					case CLIENT_BANK_NAME:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientBankName(null);
						} else {
							sbpRequestContent.setClientBankName(jsonReader.nextString());
						}
						break;
					case CLIENT_BANK_BIC:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientBankBic(null);
						} else {
							sbpRequestContent.setClientBankBic(jsonReader.nextString());
						}
						break;
					case CLIENT_CARD:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientCard(null);
						} else {
							sbpRequestContent.setClientCard(jsonReader.nextString());
						}
						break;
					case CLIENT_CARD_TYPE:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientCardType(null);
						} else {
							sbpRequestContent.setClientCardType(jsonReader.nextString());
						}
						break;
					case CLIENT_ACCOUNT:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientAccount(null);
						} else {
							sbpRequestContent.setClientAccount(jsonReader.nextString());
						}
						break;
					case CLIENT_CARD_ACCOUNT:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientCardAccount(null);
						} else {
							sbpRequestContent.setClientCardAccount(jsonReader.nextString());
						}
						break;
					case RCPT_NAME:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setRcptName(null);
						} else {
							sbpRequestContent.setRcptName(jsonReader.nextString());
						}
						break;
					case RCPT_ID_TYPE:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setRcptIdType(null);
						} else {
							sbpRequestContent.setRcptIdType(jsonReader.nextString());
						}
						break;
					case RCPT_ID:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setRcptId(null);
						} else {
							sbpRequestContent.setRcptId(jsonReader.nextString());
						}
						break;
					case RCPT_BANK_SBP_MEMBER_ID:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setRcptBankSbpMemberId(null);
						} else {
							sbpRequestContent.setRcptBankSbpMemberId(jsonReader.nextString());
						}
						break;
					case RCPT_BANK_SBP_NAME:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setRcptBankSbpName(null);
						} else {
							sbpRequestContent.setRcptBankSbpName(jsonReader.nextString());
						}
						break;
					// The client and recipient SBP member IDs use distinct keys and setters;
					// because both are plain strings, crossing two case labels would store each
					// value in the other field without any error.
					case CLIENT_BANK_SBP_MEMBER_ID:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setClientBankSbpMemberId(null);
						} else {
							sbpRequestContent.setClientBankSbpMemberId(jsonReader.nextString());
						}
						break;
					case SBP_OPER_ID:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setSbpOperId(null);
						} else {
							sbpRequestContent.setSbpOperId(jsonReader.nextString());
						}
						break;
					case SBP_OPER_CONTROL_VALUE:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setSbpOperControlValue(null);
						} else {
							sbpRequestContent.setSbpOperControlValue(jsonReader.nextString());
						}
						break;
					case COMMISSION:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setCommission(null);
						} else {
							sbpRequestContent.setCommission(jsonReader.nextString());
						}
						break;
					case COMMISSION_CURRENCY:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setCommissionCurrency(null);
						} else {
							sbpRequestContent.setCommissionCurrency(jsonReader.nextString());
						}
						break;
					case COMMISSION_TYPE:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setCommissionType(null);
						} else {
							sbpRequestContent.setCommissionType(jsonReader.nextString());
						}
						break;
					case AMOUNT:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setAmount(null);
						} else {
							sbpRequestContent.setAmount(jsonReader.nextString());
						}
						break;
					case DETAILS:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setDetails(null);
						} else {
							sbpRequestContent.setDetails(jsonReader.nextString());
						}
						break;
					case SBP_OPER_TIME:
						if (jsonReader.peek() == JsonToken.NULL) {
							jsonReader.nextNull();
							sbpRequestContent.setSbpOperTime(null);
						} else {
							sbpRequestContent.setSbpOperTime(jsonReader.nextString());
						}
						break;
					// skipValue discards the whole value, nested objects and arrays included, so
					// the loop resumes at the next key rather than stopping inside the unknown
					// value.
					default:
						// unknown keys are ignored
						jsonReader.skipValue();
						break;
				}
			}
			// endObject consumes the closing brace and must follow the loop, since hasNext turns
			// false at the brace without consuming it.
			jsonReader.endObject();
			// The result has only the fields whose keys were present set; missing keys and
			// explicit JSON nulls both leave their field null, so a caller cannot tell the two
			// apart.
			return sbpRequestContent;
		}

		@Override
		public void write(JsonWriter out, SbpRequestContent value) throws IOException {
			// Fields are written in the same order as writeToParcel, each key followed by either
			// value or nullValue.
			out.beginObject();
			// Whenever Utils.isNullOrEmpty accepts the value, the key gets nullValue instead of
			// the string; JsonWriter emits such a name-null pair only when its serializeNulls
			// setting is on and drops the key otherwise, so the presence of null keys in the
			// output depends on how the writer was configured.
			if (Utils.isNullOrEmpty(value.getDateDoc())) {
				out.name(DATE_DOC).nullValue();
			} else {
				out.name(DATE_DOC).value(value.getDateDoc());
			}
			if (Utils.isNullOrEmpty(value.getNumDoc())) {
				out.name(NUM_DOC).nullValue();
			} else {
				out.name(NUM_DOC).value(value.getNumDoc());
			}
			if (Utils.isNullOrEmpty(value.getAgreement())) {
				out.name(AGREEMENT).nullValue();
			} else {
				out.name(AGREEMENT).value(value.getAgreement());
			}
			if (Utils.isNullOrEmpty(value.getAgreementText())) {
				out.name(AGREEMENT_TEXT).nullValue();
			} else {
				out.name(AGREEMENT_TEXT).value(value.getAgreementText());
			}
			if (Utils.isNullOrEmpty(value.getClientLastName())) {
				out.name(CLIENT_LAST_NAME).nullValue();
			} else {
				out.name(CLIENT_LAST_NAME).value(value.getClientLastName());
			}
			if (Utils.isNullOrEmpty(value.getClientFirstName())) {
				out.name(CLIENT_FIRST_NAME).nullValue();
			} else {
				out.name(CLIENT_FIRST_NAME).value(value.getClientFirstName());
			}
			// With clientMiddleName left null, this branch takes nullValue, and reading that
			// output back leaves the field null again, so null fields round-trip unchanged.
			if (Utils.isNullOrEmpty(value.getClientMiddleName())) {
				out.name(CLIENT_MIDDLE_NAME).nullValue();
			} else {
				out.name(CLIENT_MIDDLE_NAME).value(value.getClientMiddleName());
			}
			if (Utils.isNullOrEmpty(value.getPayerIdType())) {
				out.name(PAYER_ID_TYPE).nullValue();
			} else {
				out.name(PAYER_ID_TYPE).value(value.getPayerIdType());
			}
			if (Utils.isNullOrEmpty(value.getClientInn())) {
				out.name(CLIENT_INN).nullValue();
			} else {
				out.name(CLIENT_INN).value(value.getClientInn());
			}
			if (Utils.isNullOrEmpty(value.getClientAddr())) {
				out.name(CLIENT_ADDR).nullValue();
			} else {
				out.name(CLIENT_ADDR).value(value.getClientAddr());
			}
			if (Utils.isNullOrEmpty(value.getPayerId())) {
				out.name(PAYER_ID).nullValue();
			} else {
				out.name(PAYER_ID).value(value.getPayerId());
			}
			if (Utils.isNullOrEmpty(value.getClientBankName())) {
				out.name(CLIENT_BANK_NAME).nullValue();
			} else {
				out.name(CLIENT_BANK_NAME).value(value.getClientBankName());
			}
			if (Utils.isNullOrEmpty(value.getClientBankBic())) {
				out.name(CLIENT_BANK_BIC).nullValue();
			} else {
				out.name(CLIENT_BANK_BIC).value(value.getClientBankBic());
			}
			if (Utils.isNullOrEmpty(value.getClientCard())) {
				out.name(CLIENT_CARD).nullValue();
			} else {
				out.name(CLIENT_CARD).value(value.getClientCard());
			}
			if (Utils.isNullOrEmpty(value.getClientCardType())) {
				out.name(CLIENT_CARD_TYPE).nullValue();
			} else {
				out.name(CLIENT_CARD_TYPE).value(value.getClientCardType());
			}
			if (Utils.isNullOrEmpty(value.getClientAccount())) {
				out.name(CLIENT_ACCOUNT).nullValue();
			} else {
				out.name(CLIENT_ACCOUNT).value(value.getClientAccount());
			}
			if (Utils.isNullOrEmpty(value.getClientCardAccount())) {
				out.name(CLIENT_CARD_ACCOUNT).nullValue();
			} else {
				out.name(CLIENT_CARD_ACCOUNT).value(value.getClientCardAccount());
			}
			// Recipient fields follow the client fields here exactly as in writeToParcel, which
			// makes it easy to check that no field is missing from either path when one is added.
			if (Utils.isNullOrEmpty(value.getRcptName())) {
				out.name(RCPT_NAME).nullValue();
			} else {
				out.name(RCPT_NAME).value(value.getRcptName());
			}
			if (Utils.isNullOrEmpty(value.getRcptIdType())) {
				out.name(RCPT_ID_TYPE).nullValue();
			} else {
				out.name(RCPT_ID_TYPE).value(value.getRcptIdType());
			}
			if (Utils.isNullOrEmpty(value.getRcptId())) {
				out.name(RCPT_ID).nullValue();
			} else {
				out.name(RCPT_ID).value(value.getRcptId());
			}
			if (Utils.isNullOrEmpty(value.getRcptBankSbpMemberId())) {
				out.name(RCPT_BANK_SBP_MEMBER_ID).nullValue();
			} else {
				out.name(RCPT_BANK_SBP_MEMBER_ID).value(value.getRcptBankSbpMemberId());
			}
			if (Utils.isNullOrEmpty(value.getRcptBankSbpName())) {
				out.name(RCPT_BANK_SBP_NAME).nullValue();
			} else {
				out.name(RCPT_BANK_SBP_NAME).value(value.getRcptBankSbpName());
			}
			if (Utils.isNullOrEmpty(value.getClientBankSbpMemberId())) {
				out.name(CLIENT_BANK_SBP_MEMBER_ID).nullValue();
			} else {
				out.name(CLIENT_BANK_SBP_MEMBER_ID).value(value.getClientBankSbpMemberId());
			}
			if (Utils.isNullOrEmpty(value.getSbpOperId())) {
				out.name(SBP_OPER_ID).nullValue();
			} else {
				out.name(SBP_OPER_ID).value(value.getSbpOperId());
			}
			if (Utils.isNullOrEmpty(value.getSbpOperControlValue())) {
				out.name(SBP_OPER_CONTROL_VALUE).nullValue();
			} else {
				out.name(SBP_OPER_CONTROL_VALUE).value(value.getSbpOperControlValue());
			}
			if (Utils.isNullOrEmpty(value.getCommission())) {
				out.name(COMMISSION).nullValue();
			} else {
				out.name(COMMISSION).value(value.getCommission());
			}
			if (Utils.isNullOrEmpty(value.getCommissionCurrency())) {
				out.name(COMMISSION_CURRENCY).nullValue();
			} else {
				out.name(COMMISSION_CURRENCY).value(value.getCommissionCurrency());
			}
			if (Utils.isNullOrEmpty(value.getCommissionType())) {
				out.name(COMMISSION_TYPE).nullValue();
			} else {
				out.name(COMMISSION_TYPE).value(value.getCommissionType());
			}
			// value(String) always writes a quoted JSON string, so an amount held as "150.00" goes
			// out as "150.00" rather than as the number 150.00, even if it arrived as a number.
			if (Utils.isNullOrEmpty(value.getAmount())) {
				out.name(AMOUNT).nullValue();
			} else {
				out.name(AMOUNT).value(value.getAmount());
			}
			if (Utils.isNullOrEmpty(value.getDetails())) {
				out.name(DETAILS).nullValue();
			} else {
				out.name(DETAILS).value(value.getDetails());
			}
			if (Utils.isNullOrEmpty(value.getSbpOperTime())) {
				out.name(SBP_OPER_TIME).nullValue();
			} else {
				out.name(SBP_OPER_TIME).value(value.getSbpOperTime());
			}
			// endObject closes the object opened at the top; each name call above is paired with
			// exactly one value or nullValue, which JsonWriter requires before the object can
			// close.
			out.endObject();
		}
	}
}
